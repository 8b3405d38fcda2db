/*
 * Loads and changes tracker history through CommonService and publishes the results as LiveData
 * for the screen. Each request runs on the IO scheduler and is observed on the main thread. On
 * success, results go to deleteResult, to the base class's paged-result handling, or to trackNum.
 * On failure, the BaseObserver's own error handling runs first and then the exception message is
 * posted to errorLiveData.
 */
package com.garrotec.app.module.competitor.history

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.competitor.my.MyTrackNumBean
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HistoryTrackViewModel : SalesPageViewModel() {
    private val commonService: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)

    /*删除结果*/
    private val deleteResult = MutableLiveData<String>()
    /**
     * Exposes the mutable LiveData itself, so observers receive the server's reply string for each
     * delete.
     */
    fun getDeleteResult() = deleteResult
    fun deleteTracker(queryMap: HashMap<String, Any>) {
        commonService.deleteTracker(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(str: String) {
                        deleteResult.postValue(str)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }
                })
    }

    fun loadNewHistoryList(queryMap: HashMap<String, Any>) {
        commonService.getNewHistoryList(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<HistoryTrackBean>>() {
                    override fun onSuccess(result: PageResult<HistoryTrackBean>?) {
                        // The page number is read back from the same query map so the base class
                        // knows which page arrived. The map must hold an Int under "currentPage",
                        // otherwise this cast throws.
                        val page = queryMap["currentPage"] as Int
                        postPageResult(result, page)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }
                })
    }

    /*跟踪数*/
    private val trackNum = MutableLiveData<MyTrackNumBean>()
    /**
     * Holds the latest tracker count posted by loadTrackerCount.
     */
    fun getTrackNum() = trackNum

    /**
     * The count request carries no query parameters.
     */
    fun loadTrackerCount() {
        commonService.getTrackerCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<MyTrackNumBean>() {
                    override fun onSuccess(bean: MyTrackNumBean) {
                        trackNum.postValue(bean)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }
                })
    }
}
