package app.event

/**
 * Posted on RxEventBus when another seller account was picked in the permission user list.
 */
class AccountSwitchedEvent
