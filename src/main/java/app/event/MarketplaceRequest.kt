package app.event

/**
 * Posted on RxEventBus after the user switched to another shop, with the shop id and the
 * marketplace/switch type, so the screens showing shop data reload.
 */
class MarketplaceRequest(val shopId: Int, val type: Int)
