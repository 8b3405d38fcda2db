package app.event

/**
 * Posted on RxEventBus when shown data changed (credits, competitor alerts), so the listening screens reload.
 */
class RefreshEvent
