/*
 * Fetches tracker data and saves tracker settings through the inherited `service`, and publishes
 * each result to its own LiveData field. Every method follows the same path: a request runs on the
 * IO scheduler, is observed on the main thread, and on success posts its payload to that method's
 * result field. Every failure first runs the BaseObserver error handling and then posts the
 * exception message to the shared `errorMessage` inherited from TrackerGroupViewModel. Observers
 * tell the calls apart only by which field changes, because all errors end up in the same
 * `errorMessage` field.
 */
package app.competitor.tracker

import androidx.lifecycle.MutableLiveData

import com.garrotec.app.module.competitor.add.search.SearchTrackBean
import com.garrotec.app.module.competitor.my.MyTrackNumBean
import com.garrotec.app.module.competitor.my.group.MyTrackGroupBean
import com.garrotec.app.network.BaseObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.competitor.trackergroup.TrackerGroupViewModel

/**
 * 追踪器 ViewModel，继承 TrackerGroupViewModel
 * 提供：追踪保存、通知、搜索、追踪全部数量
 */
class TrackerViewModel : TrackerGroupViewModel() {

    // 追踪保存结果
    val traceSaveResult = MutableLiveData<String>()

    /**
     * Holds the group binding result as a String and is visible only inside this class.
     */
    private val groupBindResult = MutableLiveData<String>()

    // 通知保存结果
    val notificationResult = MutableLiveData<String>()

    // 追踪全部中的跟踪数量
    val trackerCountResult = MutableLiveData<MyTrackNumBean>()

    // 搜索追踪结果
    val searchAsinResult = MutableLiveData<ArrayList<SearchTrackBean>>()

    /**
     * 保存 Tracker Trace
     */
    fun saveTrackerTrace(queryMap: HashMap<String, Any>) {
        // The caller builds `queryMap`, and it is passed on without changes, so its keys must be
        // the ones the endpoint expects.
        service.addAndSaveTrackerTrace(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(str: String) {
                    // postValue hands the server string to observers of `traceSaveResult`; an
                    // unchanged string is still delivered again.
                    traceSaveResult.postValue(str)
                }

                // A failed save changes only `errorMessage`, so `traceSaveResult` keeps its last
                // value.
                override fun onError(e: Throwable) {
                    // The base handling runs first and the message is posted after it, so both
                    // happen on every failure.
                    super.onError(e)
                    // `e.message` can be null, and in that case observers receive null.
                    errorMessage.postValue(e.message)
                }
            })
    }

    /**
     * 保存 Tracker 通知
     */
    fun saveTrackerNotification(queryMap: HashMap<String, Any>) {
        // This follows the same pattern as saveTrackerTrace, but its success value goes to
        // `notificationResult`.
        service.addTrackerNotification(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(str: String) {
                    notificationResult.postValue(str)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorMessage.postValue(e.message)
                }
            })
    }

    /**
     * 搜索追踪列表
     *
     * @param asin          搜索 ASIN
     * @param marketplaceId 市场 ID
     */
    fun searchAsin(asin: String, marketplaceId: String) {
        // A new map is built on each call, so a search never carries over keys from an earlier
        // call.
        val queryMap = HashMap<String, Any>()
        queryMap["marketplaceId"] = marketplaceId
        // The `asin` argument is stored under the plural key "asins" as one string, for example
        // "B0001".
        queryMap["asins"] = asin
        service.getSearchAsinList(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<SearchTrackBean>>() {
                override fun onSuccess(bean: ArrayList<SearchTrackBean>) {
                    // The whole list is posted as the server returned it, including an empty list
                    // when nothing matches.
                    searchAsinResult.postValue(bean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorMessage.postValue(e.message)
                }
            })
    }

    /**
     * 加载追踪全部数量
     */
    fun loadTrackerCount() {
        // This request takes no parameters and fetches the tracker count for all trackers.
        service.getTrackerCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MyTrackNumBean>() {
                override fun onSuccess(bean: MyTrackNumBean) {
                    trackerCountResult.postValue(bean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorMessage.postValue(e.message)
                }
            })
    }

    /**
     * 将追踪ASIN绑定到追踪分组
     *
     * @param asins          要绑定的追踪ASIN列表
     * @param marketplaceId  市场 ID
     * @param trackerGroups  目标追踪分组列表
     */
    fun bindTrackerGroups(asins: ArrayList<String>, marketplaceId: String, trackerGroups: ArrayList<MyTrackGroupBean>) {
        // Keys are "groupIds", "asins" and "marketplaceId". For groups with ids 3 and 5,
        // "groupIds" becomes the list [3, 5].
        val queryMap = HashMap<String, Any>()
        // Only group ids are sent. The asins list is sent as given, without conversion.
        queryMap["groupIds"] = trackerGroups.map { it.id }
        queryMap["asins"] = asins
        queryMap["marketplaceId"] = marketplaceId
        service.postTrackerGroupBind(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(bean: String) {
                }

                // A bind failure reaches observers only through `errorMessage`.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorMessage.postValue(e.message)
                }
            })
    }

}
