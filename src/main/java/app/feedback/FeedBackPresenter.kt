/*
 * Loads one page of feedback, ten items at a time, filtered by rating types. The request runs on
 * the io scheduler and the result comes back on the Android main thread to FeedBackCallback. The
 * callback uses the page number and the result to choose the view call. Page 1 either replaces the
 * list or shows the empty state. Later pages either append rows or call onLoadMore to signal that
 * there is nothing more.
 */
package app.feedback

import android.annotation.SuppressLint
import com.garrotec.app.module.notification.feedback.bean.FeedBackBean
import com.garrotec.app.module.notification.feedback.bean.FeedBackPage
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import feedback.FeedBackPresenter as IFeedBackPresenter
import feedback.FeedBackView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FeedBackPresenter(val mView: FeedBackView) : IFeedBackPresenter {

    @SuppressLint("CheckResult")
    override fun loadFeedBack(rateType: Array<Int>, page: Int) {
        val request = AuthApiClient.getInstance().createService(AnalyticsService::class.java)
        // Joins the types with commas: [1, 2, 3] builds "1,2,3," and the substring then trims it
        // to "1,2,3". An empty array leaves no comma, so substring(0, -1) throws.
        var ratingTypesStr = ""
        rateType.map { element ->
            ratingTypesStr+="$element,"
        }
        ratingTypesStr=ratingTypesStr.substring(0,ratingTypesStr.lastIndexOf(","))
        request.pullFeedBack(ratingTypesStr, page, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FeedBackCallback(page))
    }
    inner class FeedBackCallback(val page: Int) : BaseObserver<FeedBackPage>() {
        override fun onSuccess(result: FeedBackPage) {
            val operationList: ArrayList<FeedBackBean> = result.result
            when {
                operationList.isEmpty() -> {
                    // An empty result on page 1 means there is no feedback at all. On a later page
                    // it means the end has been reached.
                    if (1 == page) mView.showEmpty()
                    else mView.onLoadMore()
                }
                // Uses the same page size of 10 as the request. For example, total 25 gives
                // ceil(2.5) = 3 pages, so a non-empty page 4 still goes to onLoadMore. Page 1
                // never takes this branch.
                page > Math.ceil(result.total * 1.0 / 10).toInt() && page != 1 -> mView.onLoadMore()
                else -> {
                    if (1 == page) mView.showList(ArrayList<Any>(operationList))
                    else mView.appendList(ArrayList<Any>(operationList))
                }
            }
        }
    }


}
