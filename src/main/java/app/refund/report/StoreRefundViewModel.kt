/*
 * Loads a shop's refund report for a start/end time range through SalesService and publishes each
 * response into its own LiveData for the screen to observe. loadRefundByDay fills the daily chart
 * series, and loadRefundDetails fires three independent requests for the summary, the reason
 * breakdown and the suggestions. Those three requests can finish in any order, so each LiveData
 * updates on its own. Every request runs on the IO scheduler and is observed on the main thread,
 * which is why results are delivered with setValue. Failures of the daily and summary requests set
 * the inherited loadStateHolder to an empty string.
 */
package app.refund.report

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.refund.retport.bean.RefundReasonPercentBean
import com.garrotec.app.module.refund.retport.bean.RefundSuggestionsBean
import com.garrotec.app.module.refund.retport.bean.StoreRefundBean
import com.garrotec.app.module.refund.retport.bean.StoreRefundDayBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Shop refund related data
 */
class StoreRefundViewModel : DateRangeViewModel() {

    /**
     * Created once when the ViewModel is built and reused by every load call below.
     */
    private val salesService = AuthApiClient.getInstance().createService(SalesService::class.java)

    // Refund overview
    val storeRefundData = MutableLiveData<StoreRefundBean>()

    // the refund reason
    val reasonData = MutableLiveData<ArrayList<RefundReasonPercentBean>>()

    // Suggestions for reimbursement
    val suggestionData = MutableLiveData<ArrayList<RefundSuggestionsBean>>()

    // Day-by-day refund chart
    val dayRefundData = MutableLiveData<ArrayList<StoreRefundDayBean>>()

    /**
     * Trend of refund every day
     */
    fun loadRefundByDay(startTime: String, endTime: String) {
        // Each call starts a new subscription and keeps no Disposable, so if ranges change
        // quickly, whichever response arrives last sets dayRefundData.
        salesService.getRefundStoreDay(startTime, endTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ArrayList<StoreRefundDayBean>>() {
                    override fun onSuccess(result: ArrayList<StoreRefundDayBean>) {
                        handleList(result)
                    }

                    override fun onError(e: Throwable) {
                        // Failure is signalled only through loadStateHolder, and dayRefundData
                        // keeps its previous list, so the chart still holds the last successful
                        // range.
                        loadStateHolder.setValue("")
                    }

                    private fun handleList(result: ArrayList<StoreRefundDayBean>){
                        dayRefundData.setValue(result)
                    }
                })

    }

    /**
     * Refund-related data
     */
    fun loadRefundDetails(startTime: String, endTime: String) {
        // The three requests below share one range but are not chained, so a failure in one does
        // not stop or undo the others.
        salesService.getRefundStore(startTime, endTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<StoreRefundBean>() {
                    override fun onSuccess(result: StoreRefundBean) {
                        handleBean(result)
                    }

                    override fun onError(e: Throwable) {
                        // Only this summary request and the daily one report failure through
                        // loadStateHolder.
                        loadStateHolder.setValue("")
                    }

                    private fun handleBean(result: StoreRefundBean){
                        storeRefundData.setValue(result)
                    }
                })
        // refund reason
        salesService.getRefundStoreReason(startTime, endTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ArrayList<RefundReasonPercentBean>>() {
                    // Only success is handled by this observer, so on failure reasonData keeps its
                    // previous list and loadStateHolder is not set here.
                    override fun onSuccess(result: ArrayList<RefundReasonPercentBean>) {
                        handleList(result)
                    }

                    private fun handleList(result: ArrayList<RefundReasonPercentBean>){
                        reasonData.setValue(result)
                    }
                })
        // Suggestions for returns
        salesService.getRefundStoreSuggestions(startTime, endTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ArrayList<RefundSuggestionsBean>>() {
                    // As with reasons, a failed suggestions request leaves suggestionData
                    // unchanged and sets no load state from this observer.
                    override fun onSuccess(result: ArrayList<RefundSuggestionsBean>) {
                        handleList(result)
                    }

                    private fun handleList(result: ArrayList<RefundSuggestionsBean>){
                        suggestionData.setValue(result)
                    }
                })
    }
}
