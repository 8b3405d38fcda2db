package app.event

/**
 * Posted on RxEventBus after the smart-pricing settings of a product changed, so the lists showing them reload.
 */
class SmartPriceChangedEvent
