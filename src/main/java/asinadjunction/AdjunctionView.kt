/*
 * Adds the ASIN-pool updates to the footer-state and load-more callbacks: page 1 clears or
 * replaces the list, later pages append. It also reports quota info, server messages and the add
 * result.
 */
package asinadjunction

import com.garrotec.app.module.analysis.keywordrank.bean.KeywordTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import liststate.ListDataView
import liststate.LoadStateView

/** The add-ASINs-to-review-monitoring screen as AdjunctionPresenterImpl sees it. */
interface AdjunctionView : LoadStateView, ListDataView {
    fun onMessage(message: String)

    fun onKeywordLoaded(bean: KeywordTrackedBean)

    fun onAddFinished(msg: String)

    fun clearPools()

    fun replacePools(pools: ArrayList<AsinPoolBean>)

    fun appendPools(pools: ArrayList<AsinPoolBean>)
}
