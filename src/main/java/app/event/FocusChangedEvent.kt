package app.event

/**
 * Posted on RxEventBus after an ad suggestion was followed or unfollowed.
 */
class FocusChangedEvent
