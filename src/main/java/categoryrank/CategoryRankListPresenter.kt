package categoryrank

import app.base.BasePresenter

/**
 * Loads the tracked-category pages of a category-rank tab and restores or removes an entry.
 */
interface CategoryRankListPresenter : BasePresenter {
    fun loadCategoryList(page: Int, pageSize: Int)

    fun restoreCategory(id: Long)

    fun removeCategory(id: Long)
}

/** The competitor tab names the same contract RankPresenter. */
typealias RankPresenter = CategoryRankListPresenter
