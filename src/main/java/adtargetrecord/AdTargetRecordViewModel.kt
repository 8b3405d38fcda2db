/*
 * Loads one page of ad change records for the given time and posts the page, or the error text,
 * through the inherited page and load-state holders.
 */
package adtargetrecord

import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.target.detail.record.AdTargetRecordBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.base.SalesPageViewModel

class AdTargetRecordViewModel: SalesPageViewModel() {


    fun loadAdRecords(queryMap: HashMap<String,Any>, timeBean: IntentTimeBean) {
        // applyIntentTime derives the startDate and endDate that are read just after it.
        applyIntentTime(timeBean)
        queryMap["startDate"] = startDate
        queryMap["endDate"] = endDate

        // The page is captured before the request, so a change to the fragment's reused
        // queryParams in the meantime does not alter the page number posted; it must be an Int.
        val requestedPage = queryMap["currentPage"]
        salesService.getAdAmazonLogList(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {
                    // The response is cast unchecked, and because of type erasure the element type
                    // is not verified here.
                    override fun onSuccess(data: Any?) {
                        onPageResult(data as PageResult<AdTargetRecordBean>)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue(e.message)
                    }

                    private fun onPageResult(result: PageResult<AdTargetRecordBean>) {
                        postPageResult(result,requestedPage as Int)
                    }

                    override fun showError(errorMessage: String?) {
                        super.showError(errorMessage)
                        loadStateHolder.postValue(errorMessage)
                    }
                })
    }
}
