package app.event

/**
 * Posted on RxEventBus with search data for a site/area; the explore list updates when either matches the current account.
 */
data class UnitEvent(val siteId: String, val areaId: String, val data: String)
