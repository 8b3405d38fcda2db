package app.event

/**
 * Posted on RxEventBus after a source product (offer) was collected (true) or uncollected (false).
 */
data class CollectEvent(val productId: Long, val collected: Boolean)
