package app.event

/**
 * Posted on RxEventBus when the shops or monitored products of the account changed, so the lists
 * that show them reload.
 */
class AccountChangeEvent2
