/*
 * Holds LiveData for a screen of tracked competitor products and fills it from CommonService
 * calls. Each method issues one request on the io scheduler, observes it on the main thread, and
 * posts the response to its own LiveData: the deletion result, the paged product list, the tracker
 * count or the group list. Any failure runs BaseObserver's error handling and then posts the
 * throwable's message to the inherited errorMessage, so observers watch a single error stream for
 * all four requests.
 */
package app.competitor.mytrack

import androidx.lifecycle.MutableLiveData

import com.garrotec.app.base.PageResult
import com.garrotec.app.module.competitor.my.MyTrackBean
import com.garrotec.app.module.competitor.my.MyTrackNumBean
import com.garrotec.app.module.competitor.my.group.MyTrackGroupBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService

import app.base.SalesPageViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TrackerViewModel: SalesPageViewModel() {

    private var commonService: CommonService

    /**
     * The service is created once per ViewModel and shared by every request method below.
     */
    init {
        commonService = AuthApiClient.getInstance().createService(CommonService::class.java)
    }

    val trackerCountData = MutableLiveData<MyTrackNumBean>()
    val deleteResultData = MutableLiveData<String>()
    val competitorListData = MutableLiveData<PageResult<MyTrackBean>>()
    val trackerGroupData = MutableLiveData<ArrayList<MyTrackGroupBean>>()



    fun deleteTracker(queryMap: HashMap<String, Any>) {
        commonService.deleteTracker(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(t: String) {
                        deleteResultData.postValue(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorMessage.postValue(e.message)
                    }
                })
    }


    fun loadMyCompetitors(queryMap: HashMap<String, Any>) {
        // The page number is read before the request is sent, so postPageResult receives the page
        // this request asked for even if the caller reuses and changes the map. The map must hold
        // an Int under currentPage, or the cast on success throws.
        val requestedPage = queryMap["currentPage"]
        commonService.getMyCompetitorList(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<MyTrackBean>>() {
                    override fun onSuccess(t: PageResult<MyTrackBean>?) {
                        // The whole page goes to competitorListData, and the inherited
                        // postPageResult also receives it together with the requested page.
                        competitorListData.postValue(t)
                        postPageResult(t, requestedPage as Int)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorMessage.postValue(e.message)
                    }
                })
    }

    fun loadTrackerCount() {
        commonService.getTrackerCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<MyTrackNumBean>() {
                    override fun onSuccess(t: MyTrackNumBean) {
                        trackerCountData.postValue(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorMessage.postValue(e.message)
                    }
                })
    }

    /**
     * 获取分组列表
     */
    fun loadTrackerGroups(marketplaceId: String) {
        val map = HashMap<String, Any>()
        // Ungrouped products are always requested here. marketplaceId is added only when it is
        // non-empty, so an empty string leaves the marketplace key out of the query.
        map["includeUngroupedProduct"] = true
        if (marketplaceId.isNotEmpty()) {
            map["marketplaceId"] = marketplaceId
        }
        commonService.getTrackerGroup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ArrayList<MyTrackGroupBean>>() {

                    override fun onSuccess(t: ArrayList<MyTrackGroupBean>) {
                        trackerGroupData.postValue(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorMessage.postValue(e.message)
                    }
                })
    }

}
