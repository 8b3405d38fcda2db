package app.event

/**
 * Posted on RxEventBus after the shop choice or the inventory settings changed, so the lists reload.
 */
class ShopChangedEvent
