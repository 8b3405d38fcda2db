/*
 * Loads listing change records through CommonService.getListingRecord, subscribing on the io
 * scheduler and delivering results on the main thread. searchListingRecord asks for the single
 * first record matching a key and posts it to pageListingRecordData, or posts null when there is
 * none or the request fails. The two page queries hand whole pages to postPageResult from
 * SalesPageViewModel, together with the query's currentPage, and both change the caller's map
 * before sending it.
 */
package listingrecord

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.management.record.ListingRecordBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ListingRecordViewModel : SalesPageViewModel() {

    private val commonService = AuthApiClient.getInstance().createApi(CommonService::class.java)

    val pageListingRecordData = MutableLiveData<ListingRecordBean>()

    fun searchListingRecord(searchKey : String) {
        val queryMap = HashMap<String, Any>()
        // One item on page one limits the search to its first match.
        queryMap["pageSize"] = 1
        queryMap["currentPage"] = 1
        queryMap["searchKey"] =searchKey
        commonService.getListingRecord(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(o: Any) {
                        with(o as PageResult<ListingRecordBean>) {
                            if(result.size==0){
                                pageListingRecordData.postValue(null)
                            }else{
                                pageListingRecordData.postValue(result[0])
                            }
                        }
                    }

                    // Errors also post null, so observers cannot tell a failed search from one
                    // with no result.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        pageListingRecordData.postValue(null)
                    }
                })
    }
    /**
     * 查询刊登记录
     */
    fun queryListingRecords(queryMap: HashMap<String, Any>) {
        // Removes time bounds, such as any putTimestampParams wrote into this same map earlier, so
        // the query goes out without a time range.
        queryMap.remove("startTimestamp")
        queryMap.remove("endTimestamp")
        commonService.getListingRecord(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(o: Any) {
                        with(o as PageResult<ListingRecordBean>) {
                            // currentPage must be present in the map and be an Int, or this cast
                            // throws inside onSuccess.
                            postPageResult(this, queryMap["currentPage"] as Int)
                        }
                    }
                })
    }

    /**
     * 查询刊登记录 -- 带有时间
     */
    fun queryListingRecordsByTime(queryMap: HashMap<String, Any>, timeBean: IntentTimeBean) {
        // timeBean and the same map go to putTimestampParams before the request; as above,
        // currentPage must be an Int for the cast below.
        putTimestampParams(timeBean, queryMap)
        commonService.getListingRecord(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(o: Any) {
                        with(o as PageResult<ListingRecordBean>) {
                            postPageResult(this, queryMap["currentPage"] as Int)
                        }
                    }
                })
    }
}
