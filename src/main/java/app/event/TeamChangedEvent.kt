package app.event

/**
 * Posted on RxEventBus after the team or its KPI targets changed, so the team KPI screens reload.
 */
class TeamChangedEvent
