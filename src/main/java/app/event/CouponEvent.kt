package app.event

/**
 * Posted on RxEventBus by the coupon screens: type 0 closes the coupon screens, 1 reloads the coupon list.
 */
data class CouponEvent(val type: Int)
