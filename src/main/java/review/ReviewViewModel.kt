/*
 * Holds the review-tracking screen's data: each public method sends one request through
 * AnalyticsService on an io thread and publishes the result into its own LiveData on the main
 * thread. The two statistics loaders first set the date range through the inherited
 * applyIntentTimeZone and then send startDate and endDate. Delete, pin, unpin and reactivate
 * report only the server's string result. Failures of the statistics loads also post the error
 * message to the inherited loadStateHolder; the other calls handle only success.
 */
package review

import androidx.lifecycle.MutableLiveData

import app.base.DateRangeViewModel
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.keywordrank.bean.KeywordTrackedBean
import com.garrotec.app.module.notification.comment.bean.ReviewStatistic
import com.garrotec.app.module.notification.comment.bean.StatisticBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class ReviewViewModel : DateRangeViewModel() {

    /**
     * One service instance serves every request in this view model.
     */
    private val analyticsService = AuthApiClient.getInstance().createApi(AnalyticsService::class.java)

    /**
     * Both statistics loaders write here, so an observer sees whichever response is posted last.
     */
    private var statisticData = MutableLiveData<StatisticBean>()

    private var trackedList = MutableLiveData<KeywordTrackedBean>()

    private var deleteResult = MutableLiveData<String>()

    private var activeResult = MutableLiveData<String>()

    /**
     * Shared by setTop and setUnTop; it holds only the server's string, so this value alone does
     * not tell which of the two calls produced it.
     */
    private var topStatus = MutableLiveData<String>()

    /**
     * 拉取评论跟踪列表
     */
    fun pullTrackedList() {
        // Only success is overridden, so on failure trackedList keeps its previous value, apart
        // from whatever BaseObserver does itself.
        analyticsService.pullReviewRrackedList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<KeywordTrackedBean>() {
                    override fun onSuccess(data: KeywordTrackedBean) {
                        trackedList.postValue(data)
                    }
                })
    }


    /**
     * 拉取评论列表，不传 dasCurrentShops
     */
    fun pullDefaultReviewStatistics(timeBean: IntentTimeBean, timezone: String) {
        // Runs before startDate and endDate are read, so the request carries the range derived
        // from timeBean and timezone.
        super.applyIntentTimeZone(timeBean, timezone)
        val map = HashMap<String, Any>()
        map["startDate"] = startDate
        map["endDate"] = endDate


        analyticsService.pullReviewStatistics(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<StatisticBean>() {
                    override fun onSuccess(data: StatisticBean) {
                        statisticData.postValue(data)
                    }

                    // The base handling still runs first; the posted message can be null if the
                    // throwable carries none.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue(e.message)
                    }
                })
    }

    /**
     * 拉取评论列表
     */
    fun pullReviewStatistics(timeBean: IntentTimeBean, timezone: String, saleShop: Int) {
        super.applyIntentTimeZone(timeBean, timezone)
        val map = HashMap<String, Any>()
        map["startDate"] = startDate
        map["endDate"] = endDate

        // This shop filter is the only difference from pullDefaultReviewStatistics, which leaves
        // the key out.
        map["dasCurrentShops"] = saleShop

        analyticsService.pullReviewStatistics(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<StatisticBean>() {
                    override fun onSuccess(data: StatisticBean) {
                        statisticData.postValue(data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue(e.message)
                    }
                })
    }

    /**
     * 删除
     */
    fun removeReview(bean: ReviewStatistic) {
        val ids = HashMap<String, Any>()
        // A single id is sent, under the plural key "ids".
        ids["ids"] = bean.id
        analyticsService.removeReviewStatistics(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(data: String) {
                        // setValue is allowed here because observeOn moved delivery to the main
                        // thread; the postValue calls elsewhere would work from any thread.
                        deleteResult.setValue(data)
                    }
                })
    }

    /**
     * 置顶
     */
    fun setTop(bean: ReviewStatistic) {
        val map = HashMap<String, Any>()
        map["id"] = bean.id
        map["shopId"] = bean.shopId
        analyticsService.setReviewTop(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(data: String) {
                        topStatus.setValue(data)
                    }
                })
    }

    /**
     * 取消置顶
     */
    fun setUnTop(bean: ReviewStatistic) {
        val map = HashMap<String, Any>()
        map["id"] = bean.id
        map["shopId"] = bean.shopId
        analyticsService.setReviewUnTop(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(data: String) {
                        topStatus.setValue(data)
                    }
                })
    }

    /**
     * 重启
     */
    fun activeReview(bean: ReviewStatistic) {
        // Unlike the other calls, the id is passed directly instead of inside a map.
        analyticsService.activeReviewStatistics(bean.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(data: String) {
                        activeResult.setValue(data)
                    }
                })
    }

    /**
     * Returns the mutable holder itself, so observers could also write into it; the other getters
     * do the same.
     */
    fun getStatisticData(): MutableLiveData<StatisticBean> {
        return statisticData
    }

    fun getTrackedList(): MutableLiveData<KeywordTrackedBean> {
        return trackedList
    }

    fun getDeleteResult(): MutableLiveData<String> {
        return deleteResult
    }

    fun getActiveResult(): MutableLiveData<String> {
        return activeResult
    }

    fun getTopStatus(): MutableLiveData<String> {
        return topStatus
    }
}
