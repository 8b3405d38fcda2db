package app.event

/**
 * Posted on RxEventBus after a competitor alert was taken off the ignore list.
 */
class IgnoreChangedEvent
