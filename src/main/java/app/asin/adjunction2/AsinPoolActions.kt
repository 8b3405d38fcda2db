package app.asin.adjunction2

import app.base.BasePresenter

/**
 * Looks up a competitor ASIN and adds it to category-rank tracking.
 */
interface AsinPoolActions : BasePresenter {
    fun loadTrackedCategories()

    fun searchCompetitorAsin(asin: String)

    fun addAsinToCategory(asin: String, parentAsin: String)
}
