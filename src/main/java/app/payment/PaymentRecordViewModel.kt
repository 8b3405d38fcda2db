/*
 * Loads one page of payment records, ten at a time, filtered by a date range, a keyword and a
 * status. The request runs through CommonService on an IO thread, and results arrive on the main
 * thread. Page data goes to the inherited postPageResult. The summary, with its total copied from
 * the page result, is posted to summaryData. Failures post their message to errorMessage.
 */
package app.payment

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.base.NewPageResult
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.payment.PaymentRecordBean
import com.garrotec.app.module.payment.SummaryBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PaymentRecordViewModel : SalesPageViewModel() {

    /**
     * One service instance is created when the view model is built and is reused for every
     * request.
     */
    private val commonService =
        AuthApiClient.getInstance().createApi(CommonService::class.java) as CommonService
    /**
     * This holds the latest summary, and only this class can replace the LiveData instance.
     */
    var summaryData = MutableLiveData<SummaryBean>()
        private set

    fun loadPaymentRecords(
        page: Int,
        startTime: String,
        endTime: String,
        keyword: String,
        status: String
    ) {
        // The page size is fixed at 10, and the filter strings are passed through unchanged.
        commonService.getPaymentRecord(page, 10, startTime, endTime, keyword, status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any) {
                    handlePageResult(data as NewPageResult<SummaryBean, PageResult<PaymentRecordBean>>)
                }

                // the summary carries the total record count of the page result
                protected fun handlePageResult(pageResult: NewPageResult<SummaryBean, PageResult<PaymentRecordBean>>) {
                    // Both the fetched page and the requested page number are handed to the
                    // inherited postPageResult.
                    postPageResult(pageResult.page, page)
                    // A null page sets the total to 0. A null summary skips this assignment, and
                    // null is then posted.
                    pageResult.summary?.total = pageResult.page?.total ?: 0
                    summaryData.postValue(pageResult.summary)
                }

                override fun onError(e: Throwable) {
                    // The base handling runs first, and then the message, which may be null, is
                    // posted for the view.
                    super.onError(e)
                    errorMessage.postValue(e.message)
                }
            })
    }
}
