package analysis.filter.base

import app.base.BasePresenter

/**
 * Presenter of a BaseAnalyticsFragment list: loads one page for a preset date scope (days back)
 * or a custom startDay..endDay range, optionally sorted by a field and an order.
 */
interface AnalyticsPresenter : BasePresenter {

    fun loadByDateScope(page: Int, pageSize: Int, dateScope: Int)

    fun loadByDateRange(page: Int, pageSize: Int, startDay: String, endDay: String)

    fun loadByDateScopeSorted(page: Int, pageSize: Int, dateScope: Int, sortColumn: String, sortType: String)

    fun loadByDateRangeSorted(
        page: Int,
        pageSize: Int,
        startDay: String,
        endDay: String,
        sortColumn: String,
        sortType: String
    )
}

/** The list presenters name the same contract AdSkuDataSource. */
typealias AdSkuDataSource = AnalyticsPresenter
