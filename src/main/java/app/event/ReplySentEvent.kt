package app.event

/**
 * Posted on RxEventBus after a reply to a buyer e-mail was sent.
 */
class ReplySentEvent
