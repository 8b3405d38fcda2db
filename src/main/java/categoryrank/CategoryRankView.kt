package categoryrank

import com.garrotec.app.module.analysis.categoryrank.bean.SaleRankBean

/**
 * The category-rank tab list (my products or competitors) as its presenter sees it.
 */
interface CategoryRankView {
    fun showFirstPage(rankBeans: ArrayList<SaleRankBean>)

    fun appendPage(rankBeans: ArrayList<SaleRankBean>)

    /** Nothing is tracked: shows the empty page. */
    fun showEmpty()

    fun hideEmpty()

    /** The last page was loaded. */
    fun showNoMore()

    /** Shows the server's answer to a restore or remove, then reloads. */
    fun showError(msg: String)

    /** A restore or remove failed. */
    fun showRequestFailed()

    /** A page load ended with an error. */
    fun stopRefreshing()
}
