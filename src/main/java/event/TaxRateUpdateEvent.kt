package event

/**
 * Posted on RxEventBus by SaleSettingActivity after the tax-rate setting was saved or synced, so
 * profit screens can reload with the new rate.
 */
class TaxRateUpdateEvent
