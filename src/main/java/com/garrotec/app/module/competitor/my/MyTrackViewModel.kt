/*
 * Each loader sends one CommonService request on the io scheduler, observed on the main thread,
 * and posts the body into its own LiveData. Every failure first runs BaseObserver's onError and
 * then posts the exception message to errorLiveData, which is inherited from SalesPageViewModel.
 * The getters hand out the mutable LiveData objects themselves. Track-list results also go to
 * postPageResult together with the requested page.
 */
package com.garrotec.app.module.competitor.my

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.competitor.my.group.MyTrackGroupBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the tracked-ASIN list (paged), the tracker quota and the track groups, and deletes
 * trackers. Failures go to errorLiveData, which is also the screen's message data.
 */
class MyTrackViewModel : SalesPageViewModel() {
    private val commonService: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)

    private val trackNumData = MutableLiveData<MyTrackNumBean>()
    private val deleteData = MutableLiveData<String>()
    private val trackListData = MutableLiveData<PageResult<MyTrackBean>>()
    private val groupData = MutableLiveData<ArrayList<MyTrackGroupBean>>()

    fun getMessageData() = errorLiveData
    fun getTrackNumData() = trackNumData
    fun getDeleteData() = deleteData
    fun getTrackListData() = trackListData
    fun getGroupData() = groupData

    /**
     * queryMap is passed to the service as it is and must hold an Int under "currentPage"; without
     * it, or with another type, the cast in onSuccess throws.
     */
    fun loadTrackList(queryMap: HashMap<String, Any>) {
        commonService.getMyCompetitorList(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<MyTrackBean>>() {
                    override fun onSuccess(result: PageResult<MyTrackBean>?) {
                        // A null page is posted as it is.
                        trackListData.postValue(result)
                        postPageResult(result, queryMap["currentPage"] as Int)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // e.message can be null, so observers of errorLiveData may receive null.
                        errorLiveData.postValue(e.message)
                    }
                })
    }

    fun loadTrackNum() {
        commonService.getTrackerCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<MyTrackNumBean>() {
                    // postValue hands the value to the main thread, so observers get it on a later
                    // pass, not inside this callback.
                    override fun onSuccess(bean: MyTrackNumBean) {
                        trackNumData.postValue(bean)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }
                })
    }

    /** Groups of one marketplace (all when empty), with the ungrouped entry. */
    fun loadGroups(marketplaceId: String) {
        val map = HashMap<String, Any>()
        // Always sent, so the list includes the entry for ungrouped products.
        map["includeUngroupedProduct"] = true
        // An empty marketplaceId leaves the key out: "" gives {includeUngroupedProduct=true},
        // while a site id adds marketplaceId with that id.
        if (marketplaceId.isNotEmpty()) {
            map["marketplaceId"] = marketplaceId
        }
        commonService.getTrackerGroup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ArrayList<MyTrackGroupBean>>() {
                    override fun onSuccess(list: ArrayList<MyTrackGroupBean>) {
                        groupData.postValue(list)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }
                })
    }

    fun deleteTracks(body: HashMap<String, Any>) {
        // The body goes to the service unchanged; its keys are set by the caller.
        commonService.deleteTracker(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(str: String) {
                        // The server's text is posted as the delete result; a failure leaves
                        // deleteData unchanged.
                        deleteData.postValue(str)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }
                })
    }
}
