package app.event

/**
 * Posted on RxEventBus when back is pressed on the source-recommend tab, so its open popup closes.
 */
class ExitEvent
