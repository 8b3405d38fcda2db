package app.event

/**
 * Posted on RxEventBus after a listing's price was changed, so the listing screens reload.
 */
class ListingUpdatedEvent
