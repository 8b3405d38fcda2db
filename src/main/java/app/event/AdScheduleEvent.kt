package app.event

/**
 * Posted on RxEventBus after an ad put plan was saved, so the ad schedule list reloads.
 */
class AdScheduleEvent
