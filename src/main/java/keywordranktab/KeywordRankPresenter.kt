package keywordranktab

import app.base.BasePresenter

/**
 * Loads the pages of a keyword-rank tab.
 */
interface KeywordRankPresenter : BasePresenter {
    /** My tracked ASINs; asinMode picks child ASINs over parent ASINs. */
    fun loadData(page: Int, pageSize: Int, asinMode: Boolean)

    /** The tracked competitor ASINs. */
    fun loadCompetitorData(page: Int, pageSize: Int)
}
