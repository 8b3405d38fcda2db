package events

/**
 * Bus event (RxBus) that switches SalesProfitActivity between its two sales modes: type is the new
 * mode, tabType picks the tab selected after the pages are rebuilt.
 */
class SaleModeSwitchEvent(val type: Int, val tabType: Int)
