/*
 * Loads the review data for one order and hands it to the view. requestReviewOrder calls
 * findFeedBackOrder on the sales service and runs the request on the IO scheduler. The result is
 * delivered on the main thread, where onSuccess passes it to showReviewOrder.
 */
package orderinfo

import com.garrotec.app.module.notification.comment.bean.ReviewOrder
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReviewOrderPresenter(private val mView: OrderDetailView) : OrderDetailPresenter {

    override fun requestReviewOrder(orderId: String) {
        AuthApiClient.getInstance()!!.createService(SalesService::class.java)
            .findFeedBackOrder(orderId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ReviewOrder>() {
                override fun onSuccess(reviewOrder: ReviewOrder) {
                    mView.showReviewOrder(reviewOrder)
                }
            })
    }

}
