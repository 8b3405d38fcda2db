package orderinfo

import app.base.BasePresenter

/**
 * Order detail actions; ReviewOrderPresenter carries them out.
 */
interface OrderDetailPresenter : BasePresenter {
    fun requestReviewOrder(orderId: String)
}
