package app.event

/**
 * Posted on RxEventBus after the ad schedule settings were saved, so the schedule list reloads.
 */
class ScheduleChangedEvent
