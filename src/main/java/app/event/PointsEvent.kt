package app.event

/**
 * Posted on RxEventBus with the user's available credits after they were read or spent.
 */
class PointsEvent(val points: Float)
