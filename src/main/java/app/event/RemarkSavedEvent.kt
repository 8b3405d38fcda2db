package app.event

/**
 * Posted on RxEventBus after the remark of a payment record was saved, so the payment list reloads.
 */
class RemarkSavedEvent
