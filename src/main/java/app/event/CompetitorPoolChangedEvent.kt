package app.event

/**
 * Posted on RxEventBus after the competitor pool changed, so the competitor alert list reloads.
 */
class CompetitorPoolChangedEvent
