/*
 * Fetches a tracked competitor's detail and sends top, untop and delete requests for it through
 * CommonService, exposing each result as LiveData. Every request follows the same path. It builds
 * a parameter map from asin and marketplaceId, runs the call on the IO scheduler and observes on
 * the main thread. On success it posts the response to the matching LiveData. On failure it runs
 * the base observer's error handling and posts the exception message to the inherited
 * loadStateHolder.
 */
package competitor.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.competitor.detail.CompetitorTrackDetailBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CompetitorTrackViewModel: DateRangeViewModel() {

    /**
     * One service instance is created when the view model is built and is shared by all four
     * requests.
     */
    private val service:CommonService = AuthApiClient.getInstance().createService(CommonService::class.java)

    private val detailData = MutableLiveData<CompetitorTrackDetailBean>()

    fun getDetailData():MutableLiveData<CompetitorTrackDetailBean> = detailData

    /**
     * Each call starts its own subscription, so if two calls overlap, observers end up with
     * whichever response arrives last.
     */
    fun loadCompetitorDetail(asin:String,marketplaceId:String){
        val map = HashMap<String,Any>()
        map["marketplaceId"] = marketplaceId
        map["asin"] = asin
        service.getCompetitorDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<CompetitorTrackDetailBean>() {
                    override fun onSuccess(data: CompetitorTrackDetailBean) {
                        getDetailData().postValue(data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // All four requests report errors to the same loadStateHolder, so an
                        // observer cannot tell from it which request failed.
                        loadStateHolder.postValue(e.message)
                    }
                })
    }

    private val groupData = MutableLiveData<String>()

    fun getGroupData():MutableLiveData<String> = groupData

    /**
     * Untop and top both post their response to groupData, so an observer of getGroupData sees the
     * server's string but not which of the two actions produced it.
     */
    fun untopGroup(asin:String,marketplaceId: String){
        val param = HashMap<String,Any>()
        param["marketplaceId"] = marketplaceId
        param["asin"] = asin
        service.putTrackerGroupUntop(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(data: String) {
                        getGroupData().postValue(data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue(e.message)
                    }
                })
    }

    fun topGroup(asin:String,marketplaceId: String){
        val param = HashMap<String,Any>()
        param["marketplaceId"] = marketplaceId
        param["asin"] = asin
        service.putTrackerGroupTop(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(data: String) {
                        getGroupData().postValue(data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue(e.message)
                    }
                })
    }

    private val deleteData = MutableLiveData<String>()

    fun getDeleteData():MutableLiveData<String> = deleteData

    /**
     * The delete endpoint takes a list, so the single asin and marketplaceId pair is wrapped as
     * asinList = [{marketplaceId, asin}], a one-element array.
     */
    fun deleteTracker(asin:String,marketplaceId:String){
        val param = HashMap<String,Any>()
        val array = ArrayList<HashMap<String,String>>()
        val map = HashMap<String,String>()
        map["marketplaceId"] = marketplaceId
        map["asin"] = asin
        array.add(map)
        param["asinList"] = array
        service.deleteTracker(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(data: String) {
                        getDeleteData().postValue(data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue(e.message)
                    }
                })
    }

}
