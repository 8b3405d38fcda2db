package app.event

/**
 * Posted on RxEventBus with the new review-monitoring status and rating of a product.
 */
class RatingStatusEvent(val status: Int, val rating: Float)
