package app.event

/**
 * Posted on RxEventBus after an explore product was viewed, so the explore history shows and reloads.
 */
class DataChangeEvent
