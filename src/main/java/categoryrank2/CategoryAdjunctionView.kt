/*
 * Callbacks that a presenter drives on the category-rank add screen. They cover tracked info,
 * first and further pages of ASIN pools, the empty and loading states, the submit result and
 * errors.
 */
package categoryrank2

import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean

/**
 * The add-my-ASINs-to-category-rank screen as its presenter (CategoryAdjunctionPresenterImpl) sees it.
 */
interface CategoryAdjunctionView {
    fun onTrackedInfo(bean: SaleTrackedBean)

    fun onPoolsLoaded(pools: ArrayList<AsinPoolBean>)

    fun onMorePoolsLoaded(pools: ArrayList<AsinPoolBean>)

    fun onNoMoreData()

    fun showEmpty()

    fun hideEmpty()

    fun onLoadStart()

    fun onLoadError()

    fun onSubmitSuccess(msg: String)

    fun showError(message: String)
}
