package analysis.filter.base

/**
 * View side of a BaseAnalyticsFragment list, told by its presenter how a page load ended.
 */
interface AnalyticsView {

    fun stopLoading()

    fun showEmpty(isAuthError: Boolean)

    fun onPageRefresh()

    fun onDataLoaded(list: ArrayList<*>)

    fun onMoreLoaded(moreList: ArrayList<*>)

    fun onNoData()

    fun onErrorRetry()

    fun showEmptyState()
}

/** The list presenters name the same view AdSkuView. */
typealias AdSkuView = AnalyticsView
