/*
 * Sends three kinds of review requests through one SalesService and publishes each result to
 * LiveData that the screen observes. Every request runs on the io scheduler and delivers its
 * result on the main thread. Linking a review to orders fills aiSearchResult, and looking up
 * orders by review IDs fills aiSearchOrders. Pulling the comment list first applies the time
 * range, then reports paging and, for type 0 only, the list itself.
 */
package com.garrotec.app.module.notification.comment.multi.score

import androidx.lifecycle.MutableLiveData

import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.connection.BadOrderBean
import com.garrotec.app.module.connection.OrderBean
import com.garrotec.app.module.notification.comment.bean.CommentBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.base.SalesPageViewModel

class CommentScoreViewModel : SalesPageViewModel() {

    /**
     * All three requests share this one service, built from the authenticated client.
     */
    private val salesService13: SalesService = AuthApiClient.getInstance()
        .createService(SalesService::class.java)

    val aiSearchResult = MutableLiveData<String>()

    val aiSearchOrders = MutableLiveData<ArrayList<BadOrderBean>>()

    val commentListResult = MutableLiveData<ArrayList<CommentBean>>()

    /**
     * 关联订单
     */
    fun createAiSearchOrder(marketId: String, bean: CommentBean) {
        val map = HashMap<String, Any>()
        // Both childAsin and parentAsin take the review's asin, while the marketplace comes from
        // the caller.
        val orderBean = OrderBean()
        orderBean.buyerName = bean.author
        orderBean.childAsin = bean.asin
        orderBean.marketplaceId = marketId
        orderBean.parentAsin = bean.asin
        orderBean.reviewDate = bean.getReviewDateValue()
        orderBean.reviewId = bean.getAmazonReviewIdValue()
        // The request body holds a single-entry list under "reviews".
        map["reviews"] = listOf(orderBean)
        salesService13.createAiSearchOrder(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any) {
                    // The response body is expected to be a String and is passed on unchanged.
                    onAiSearchResult(t as String)
                }

                protected fun onAiSearchResult(string: String) {
                    aiSearchResult.setValue(string)
                }
            })
    }

    /**
     * 按评论 ID 查询订单
     */
    fun fetchAiSearchOrders(list: List<Any>) {
        val map = HashMap<String, Any>()
        // The IDs go under "reviewIds", and an empty list still makes the call.
        map["reviewIds"] = list
        salesService13.getAiSearchOrder(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any) {
                    onAiSearchOrders(t as ArrayList<*>)
                }

                protected fun onAiSearchOrders(list: ArrayList<*>) {
                    aiSearchOrders.setValue(list as ArrayList<BadOrderBean>)
                }
            })
    }

    /**
     * 获取评论列表数据
     */
    fun pullCommentList(timeBean: IntentTimeBean, queryMap: HashMap<String, Any>, type: Int, timezone: String) {
        // This runs before startDate and endDate are read below, so that they reflect this
        // timeBean and timezone.
        applyIntentTimeZone(timeBean, timezone)
        // The caller's queryMap is changed in place and keeps startDate, endDate and type after
        // the call.
        queryMap["startDate"] = this.startDate
        queryMap["endDate"] = this.endDate
        queryMap["type"] = type
        salesService13.pullCommentList(queryMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any) {
                    onPageResult(t as PageResult<Any>)
                }
                protected fun onPageResult(pageResult: PageResult<Any>) {
                    // queryMap must hold "currentPage" as an Int, or this cast throws.
                    postPageResult(pageResult, (queryMap["currentPage"] as Int))
                    // Only type 0 pushes the list to commentListResult; other types reach the
                    // screen only through postPageResult.
                    if (type == 0) {
                        commentListResult.setValue(pageResult.result as ArrayList<CommentBean>)

                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // After the base handling, the error message, which may be null, goes to
                    // loadStateHolder.
                    loadStateHolder.postValue(e.message)
                }
            })
    }
}
