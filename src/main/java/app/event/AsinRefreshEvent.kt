package app.event

/**
 * Posted on RxEventBus after an explore product was collected or uncollected, so the collect list reloads.
 */
class AsinRefreshEvent
