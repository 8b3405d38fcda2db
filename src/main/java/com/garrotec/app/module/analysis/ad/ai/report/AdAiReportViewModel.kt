/*
 * Loads an AI ad report for a date range and asks the server to regenerate one. Each call builds a
 * request on the lazily created SalesService, runs it on the IO scheduler, and delivers results on
 * the main thread. Results reach observers through LiveData. The fetch puts its report in
 * reportLiveData and its failures in errorMessage. Regeneration puts a numeric status in
 * statusCodeLiveData and other text in errorMessageLiveData.
 */
package com.garrotec.app.module.analysis.ad.ai.report

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdAiReportViewModel : BaseViewModel() {

    private val reportLiveData = MutableLiveData<AdAiReportContent>()
    val statusCodeLiveData = MutableLiveData<Int>()
    val errorMessageLiveData = MutableLiveData<String?>()

    /**
     * The service is created on first use, not when the view model is built.
     */
    private val service by lazy { ApiClient.getInstance().createApi(SalesService::class.java) }

    fun fetchAdAiReport(startDate: String, endDate: String) {
        service.getAdAiReport(startDate, endDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<AdAiReportContent>() {
                override fun onSuccess(content: AdAiReportContent) {
                    reportLiveData.value = content
                }

                override fun showError(rawString: String?) {
                    super.showError(rawString)
                    // This writes to errorMessage, not errorMessageLiveData, so fetch errors and
                    // regeneration errors reach different observers.
                    errorMessage.value = rawString
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorMessage.value = e.message
                }
            })
    }
    /**
     * Returns the mutable instance itself, not a read-only view.
     */
    fun getReportLiveData(): MutableLiveData<AdAiReportContent> {
        return reportLiveData
    }

    fun regenerateAdAiReport2(startDate: String, endDate: String) {
        // 准备请求参数
        val bodyParams = hashMapOf(
            "startDate" to startDate,
            "endDate" to endDate
        )

        // The request body is a map holding only the startDate and endDate strings.
        service.regenerateAdAiReport(bodyParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(content: Any) {
                    // 根据返回的类型，更新对应的 LiveData
                    if (content is Number) {
                        statusCodeLiveData.value = content.toInt() // 更新状态码
                    } else if (content is String) {
                        // A string such as "200" becomes status 200. A string such as "busy" fails
                        // to parse and goes to errorMessageLiveData instead.
                        content.toIntOrNull()?.let {
                            statusCodeLiveData.value = it // 更新状态码
                        } ?: run {
                            errorMessageLiveData.value = content // 更新错误信息
                        }
                    }
                }

                override fun showError(rawString: String?) {
                    super.showError(rawString)
                    errorMessageLiveData.value = null
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A transport or parse failure publishes the exception message, which may be
                    // null.
                    errorMessageLiveData.value = e.message
                }
            })
    }

    companion object
}
