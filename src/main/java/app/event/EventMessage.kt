package app.event

/**
 * Observed on RxEventBus by BaseV2Activity, which calls onReady for each one posted.
 */
class EventMessage
