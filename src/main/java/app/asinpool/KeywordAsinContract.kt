package app.asinpool

import app.base.BasePresenter
import com.garrotec.app.module.asin.adjunction.AsinPoolBean

/**
 * Loads the shop's ASIN pool (parent or child ASINs) and adds the picked ASINs to keyword-rank
 * tracking.
 */
interface KeywordAsinContract : BasePresenter {
    fun loadKeywordTracked()

    fun loadAsinPage(page: Int, type: String)

    fun searchAsinPage(page: Int, searchKey: String, type: String)

    fun addAsinsToRank(beans: LinkedHashSet<AsinPoolBean>, type: String)
}
