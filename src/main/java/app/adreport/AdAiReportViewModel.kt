/*
 * Requests an AI ad report for a date range and triggers its regeneration through the sales
 * service, publishing the results through LiveData. Both requests run on the IO scheduler and are
 * observed on the main thread, which is why setValue is used. Failures of the report load go to
 * the inherited loadStateHolder. Regeneration results are split: a count goes to countLiveData,
 * and other text goes to statusLiveData.
 */
package app.adreport

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.analysis.ad.ai.report.AdAiReportContent
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdAiReportViewModel: DateRangeViewModel() {
    val reportLiveData: MutableLiveData<AdAiReportContent> = MutableLiveData()
    val countLiveData: MutableLiveData<Int> = MutableLiveData()
    val statusLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * The service is created on the first request and reused for later calls.
     */
    private val salesService by lazy {
        AuthApiClient.getInstance().createService(SalesService::class.java)
    }

    fun loadAdAiReport(startDate: String, endDate: String) {
        salesService.getAdAiReport(startDate, endDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<AdAiReportContent>() {
                override fun onSuccess(data: AdAiReportContent) {
                    reportLiveData.setValue(data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.setValue(e.message)
                }

                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.setValue(msg)
                }
            })
    }

    /**
     * Sends the dates as a map body. The response is untyped, so onSuccess inspects it at runtime.
     */
    fun regenerateAdAiReport2(startDate: String, endDate: String) {
        salesService.regenerateAdAiReport(hashMapOf(
            "startDate" to startDate,
            "endDate" to endDate
        ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any) {
                    // A Number, or a String that parses as an Int such as "3", becomes the count.
                    // Any other String goes to statusLiveData, and responses of any other type are
                    // ignored.
                    if (data is Number) {
                        countLiveData.setValue(data.toInt())
                    } else if (data is String) {
                        val number = data.toIntOrNull()
                        if (number != null) {
                            countLiveData.setValue(number)
                        } else {
                            statusLiveData.setValue(data)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    statusLiveData.setValue(e.message)
                }

                override fun showError(msg: String?) {
                    super.showError(msg)
                    // Unlike onError, this branch posts null rather than the message.
                    statusLiveData.setValue(null)
                }
            })
    }

    companion object
}
