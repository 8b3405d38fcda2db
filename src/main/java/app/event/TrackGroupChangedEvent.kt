package app.event

/**
 * Posted on RxEventBus after the competitor-track groups changed, so the screens showing the groups reload them.
 */
class TrackGroupChangedEvent
