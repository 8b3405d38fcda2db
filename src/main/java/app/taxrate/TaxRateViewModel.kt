/*
 * Loads, saves and syncs a tax-rate setting through AnalyticsService. Each request runs on the io
 * scheduler and delivers its result on the main thread, so LiveData values are set directly. A
 * loaded rate goes to taxRateData, and the string responses of save and sync go to messageData.
 * When save or sync fails in onError, messageData is set to an empty string.
 */
package app.taxrate

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.analysis.salesprofit.setting.TaxRateBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TaxRateViewModel : DateRangeViewModel() {

    /**
     * One API instance is created for each view model from the shared AuthApiClient and reused by
     * all three requests.
     */
    private val api: AnalyticsService = AuthApiClient.getInstance()
        .createApi(AnalyticsService::class.java)

    val taxRateData = MutableLiveData<TaxRateBean>()
    val messageData = MutableLiveData<String>()

    fun loadTaxRate() {
        api.getTaxRate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(result: Any?) {
                    // The untyped result is cast to TaxRateBean; any other response type throws
                    // ClassCastException here.
                    handleTaxRate(result as TaxRateBean)
                }
            })
    }

    private fun handleTaxRate(result: TaxRateBean) {
        taxRateData.value = result
    }

    fun saveTaxRate(bean: TaxRateBean) {
        api.setTaxRate(bean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(result: Any?) {
                    handleMessage(result as String)
                }

                // The base observer's handling runs first, then an empty string tells messageData
                // observers that the save failed.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    messageData.value = ""
                }

                // Show the message, then reload the current rate
                override fun showError(message: String) {
                    messageData.value = message
                    loadTaxRate()
                }
            })
    }

    private fun handleMessage(result: String) {
        messageData.value = result
    }

    /**
     * Unlike saveTaxRate, this leaves showError to the base observer, so an error message neither
     * reaches messageData nor triggers a reload.
     */
    fun syncTaxRateToServer(bean: TaxRateBean) {
        api.syncTaxRate(bean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(result: Any?) {
                    handleMessage(result as String)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    messageData.value = ""
                }
            })
    }

}
