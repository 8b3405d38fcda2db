package app.event

/**
 * Posted on RxEventBus with the smart-pricing prices just saved, so the detail screen shows them.
 */
data class PriceRangeEvent(val maxPrice: Double, val minPrice: Double, val standardPrice: Double)
