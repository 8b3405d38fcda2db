package app.event

/**
 * Posted on RxEventBus when the selection mode of the buyer-message list turns on or off, so the
 * action menu is shown or hidden.
 */
class ActionMenuEvent(val visible: Boolean)
