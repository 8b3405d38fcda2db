package app.asin.presenter

import com.garrotec.app.module.asin.adjunction.TelveLiaBean

/**
 * The add-a-competitor-to-keyword-rank screen as AsinKeywordPresenter sees it.
 */
interface AsinView {
    fun onTelveLiaLoaded(bean: TelveLiaBean)

    fun onAddSuccess(msg: String, parentAsin: String)

    /** A request failed. */
    fun hideLoading()
}
