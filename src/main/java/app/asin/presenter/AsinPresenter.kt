package app.asin.presenter

import app.base.BasePresenter

/**
 * Looks up a competitor ASIN and adds a parent ASIN to keyword-rank tracking.
 */
interface AsinPresenter : BasePresenter {
    fun addKeywordAsin(parentAsin: String)

    fun searchCompetitorAsin(asin: String)
}
