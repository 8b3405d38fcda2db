package events

/**
 * Posted on RxEventBus by MultiShopSwitchAdapter after the user reordered or switched the shops
 * shown on the multi-shop home card.
 */
class ShopOrderChangedEvent
