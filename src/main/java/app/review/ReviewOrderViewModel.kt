/*
 * Sends two order review requests through CommonService and publishes the results as LiveData.
 * loadReviewLocale fills localeResult with the locale from the BuyerLocalLanguage response, and
 * postReviewReply fills replyResult with the returned string. Each call builds a parameter map,
 * runs the request on the IO scheduler and handles the result on the main thread. Because the
 * result arrives on the main thread, the observers can set the LiveData values directly.
 */
package app.review

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.connection.BuyerLocalLanguage
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReviewOrderViewModel : DateRangeViewModel() {
    val localeResult = MutableLiveData<String>()
    val replyResult = MutableLiveData<String>()

    /**
     * One API instance from the shared authorised client serves both requests.
     */
    private val api = AuthApiClient.getInstance().createApi(CommonService::class.java)

    /**
     * 获取买家所在国家
     * @param sellerId String
     * @param marketplaceId String
     * @param orderId String
     */
    fun loadReviewLocale(sellerId: String, marketplaceId: String, orderId: String) {
        val map = HashMap<String, Any>()
        map["sellerId"] = sellerId
        map["marketplaceId"] = marketplaceId
        map["orderId"] = orderId
        api.getReviewOrderLocale(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSuccess(e: Any?) {
                        // The response is cast to BuyerLocalLanguage; a response of any other type
                        // makes the cast throw.
                        showLocale(e as BuyerLocalLanguage)
                    }

                    protected fun showLocale(bean: BuyerLocalLanguage) {
                        localeResult.setValue(bean.locale)
                    }
                })
    }

    /**
     * 推送订单评论反馈信息
     * @param sellerId String
     * @param marketplaceId String
     * @param orderId String
     * @param content String
     */
    fun postReviewReply(sellerId: String, marketplaceId: String, orderId: String, content: String) {
        val map = HashMap<String, Any>()
        map["sellerId"] = sellerId
        map["marketplaceId"] = marketplaceId
        map["orderId"] = orderId
        map["message"] = content
        // The message type is always sent as "unexpectedProblem", whatever the content.
        map["messageType"] = "unexpectedProblem"
        api.getReviewOrderReply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSuccess(e: Any?) {
                        showReply(e as String)
                    }

                    protected fun showReply(bean: String) {
                        replyResult.setValue(bean)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // After the base handling runs, the error message is posted to the
                        // inherited loadStateHolder so observers can show the failure. Success
                        // uses setValue here, while the error path uses postValue.
                        loadStateHolder.postValue(e.message)
                    }
                })
    }
}
