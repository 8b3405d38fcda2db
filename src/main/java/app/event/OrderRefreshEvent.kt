package app.event

/**
 * Posted on RxEventBus after an order was tagged or marked (OrderTagActivity), so order lists
 * reload.
 */
class OrderRefreshEvent
