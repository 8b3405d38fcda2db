package app.asin.adjunction2

import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.asin.adjunction.TelveLiaBean

/**
 * The add-a-competitor-to-category-rank screen as TelveLiaPresenter sees it.
 */
interface TelveLiaView {
    fun onAddedAsinsLoaded(bean: SaleTrackedBean)

    fun showTelveLia(bean: TelveLiaBean)

    fun onAddSuccess(msg: String, asin: String)

    /** A request failed. */
    fun hideLoading()
}
