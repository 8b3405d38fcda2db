package app.event

/**
 * Posted on RxEventBus after shop performance data was deleted, so the screens showing it reload.
 */
class SyncEvent
