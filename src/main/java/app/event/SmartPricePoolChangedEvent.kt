package app.event

/**
 * Posted on RxEventBus after the smart-pricing product pool changed, so the rule lists reload.
 */
class SmartPricePoolChangedEvent
