package categoryrank2

import app.base.BasePresenter
import com.garrotec.app.module.asin.adjunction.AsinPoolBean

/**
 * Loads the shop's ASIN pool and the tracking limits, and adds the picked ASINs to category-rank
 * tracking.
 */
interface CategoryAdjunctionPresenter : BasePresenter {
    fun loadCategoryTracked()

    fun loadAsinPool(page: Int)

    fun loadAsinPoolBySearch(page: Int, searchKey: String)

    fun submitCategoryRank(selectedAd: LinkedHashSet<AsinPoolBean>)
}
