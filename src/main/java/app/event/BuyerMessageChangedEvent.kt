package app.event

/**
 * Posted on RxEventBus after a buyer message was answered or marked, so the message lists reload.
 */
class BuyerMessageChangedEvent(val type: Int)
