package categoryrank2

import app.base.BasePresenter
import com.garrotec.app.module.asin.adjunction.TelveLiaBean

/**
 * Loads the shop's ASIN pool and the tracking limits, and adds the picked ASINs to category-rank
 * tracking.
 */
interface CategoryAdjunctionPresenter : BasePresenter {
    fun loadCategoryTracked()

    fun loadTelveLia(page: Int)

    fun loadTelveLiaBySearch(page: Int, searchKey: String)

    fun submitCategoryRank(selectedAd: LinkedHashSet<TelveLiaBean>)
}
