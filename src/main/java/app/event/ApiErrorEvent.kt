package app.event

/**
 * Posted on RxEventBus after an ad adjustment (VellaLin) detail was saved, so the schedule list reloads.
 */
class ApiErrorEvent
