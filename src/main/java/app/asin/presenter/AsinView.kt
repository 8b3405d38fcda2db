package app.asin.presenter

import com.garrotec.app.module.asin.adjunction.AsinPoolBean

/**
 * The add-a-competitor-to-keyword-rank screen as AsinKeywordPresenter sees it.
 */
interface AsinView {
    fun onAsinPoolLoaded(bean: AsinPoolBean)

    fun onAddSuccess(msg: String, parentAsin: String)

    /** A request failed. */
    fun hideLoading()
}
