/*
 * Requests one page of price-adjustment records and passes the result to the base class's
 * postPageResult. loadRecords adds the timestamp parameters from timeBean and a fixed version to
 * the caller's map, then runs the call on the io scheduler and receives onSuccess on the main
 * thread.
 */
package app.smartpricerecord

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.management.smart.record.SmartPriceRecordBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SmartPriceRecordViewModel : SalesPageViewModel() {

    private val api = AuthApiClient.getInstance().createApi(CommonService::class.java)

    private var liveData: MutableLiveData<PageResult<SmartPriceRecordBean>> = MutableLiveData()

    fun loadRecords(queryMap: HashMap<String, Any>, timeBean: IntentTimeBean) {
        // Writes into the caller's map, so the fragment's queryParams keep these keys for later
        // requests.
        putTimestampParams(timeBean, queryMap)
        queryMap["version"] = "1.0"
        val requestedPage = queryMap["currentPage"]
        // Only onSuccess is overridden here, so nothing in this class reacts to a failed call.
        api.getSmartPriceRecord(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<SmartPriceRecordBean>>() {
                override fun onSuccess(pageResult: PageResult<SmartPriceRecordBean>) {
                    // currentPage is read when the request is sent, not when the response arrives,
                    // and it must be an Int or the cast throws.
                    postPageResult(pageResult, requestedPage as Int)
                }
            })
    }
}
