package feedback

import app.base.BasePresenter

/**
 * Presenter contract of the seller-feedback list: loads one page of feedback for the given rating
 * types (1 negative, 2 neutral, 3 positive).
 */
interface FeedBackPresenter : BasePresenter {
    fun loadFeedBack(rateType: Array<Int>, page: Int)
}
