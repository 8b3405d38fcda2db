package orderinfo

import com.garrotec.app.module.notification.comment.bean.ReviewOrder

/**
 * What ReviewOrderPresenter tells the order detail screen.
 */
interface OrderDetailView {
    fun showReviewOrder(order: ReviewOrder)
}
