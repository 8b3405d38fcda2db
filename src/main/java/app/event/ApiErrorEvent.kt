package app.event

/**
 * Posted on RxEventBus after an ad adjustment (AdRule) detail was saved, so the schedule list reloads.
 */
class ApiErrorEvent
