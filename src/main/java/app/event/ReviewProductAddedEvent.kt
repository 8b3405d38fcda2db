package app.event

/**
 * Posted on RxEventBus when the shop selection for monitored products changed.
 */
class ReviewProductAddedEvent
