package app.asin.adjunction2

import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean

/**
 * The add-a-competitor-to-category-rank screen as AsinPoolPresenter sees it.
 */
interface AsinPoolView {
    fun onAddedAsinsLoaded(bean: SaleTrackedBean)

    fun showAsinPool(bean: AsinPoolBean)

    fun onAddSuccess(msg: String, asin: String)

    /** A request failed. */
    fun hideLoading()
}
