/*
 * Looks up one ASIN's tracking status and adds ASINs to tracking, through the `AtService` API.
 * `acceptAsin` posts the status bean to `beanLiveData`. Only when that bean reports `isTracked ==
 * 1` does it chain `loadCategory`, which posts category data for the inherited
 * `startTimestamp`/`endTimestamp` range to `dataLiveData`. `acceptBeans` reports its outcome
 * through `asinLiveData`. Every request runs on the io scheduler and delivers on the main thread,
 * so the callbacks set LiveData values directly.
 */
package app.asin.viewmodel

import androidx.lifecycle.MutableLiveData
import ad.dashboard.AdKeywordSummaryViewModel
import com.garrotec.app.module.analysis.ad.target.detail.AdTargetAsinStatusBean
import com.garrotec.app.module.analysis.ad.target.detail.AdTargetQueryStatusBody
import com.garrotec.app.module.at.spy.bean.ATAsinAddBody
import com.garrotec.app.module.at.spy.bean.ATCategoryBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AtService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AsinViewModel : AdKeywordSummaryViewModel() {

    /**
     * Holds null when the status response has no entry for the requested ASIN.
     */
    val beanLiveData = MutableLiveData<AdTargetAsinStatusBean?>()
    var dataLiveData = MutableLiveData<ATCategoryBean>()
        private set
    val asinLiveData = MutableLiveData<String>()

    private val atService: AtService = AuthApiClient.getInstance().createApi(AtService::class.java)

    /**
     * Adds the ASINs to tracking; posts null on success, the server's message on failure.
     */
    fun acceptBeans(beans: ArrayList<*>) {
        // The cast is unchecked, so element types are not verified at this point.
        @Suppress("UNCHECKED_CAST")
        atService.addATAsin(beans as ArrayList<ATAsinAddBody>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(content: String?) {
                    asinLiveData.value = null
                }

                override fun showError(message: String?) {
                    asinLiveData.value = message
                }
            })
    }

    /**
     * Loads the tracking status of the ASIN; a tracked one also gets its category rank for the
     * current range.
     */
    fun acceptAsin(asin: String, marketPlaceId: String) {
        atService.getAdCategoryStatus(AdTargetQueryStatusBody(marketPlaceId, arrayListOf(asin)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<HashMap<String, AdTargetAsinStatusBean>>() {
                override fun onSuccess(content: HashMap<String, AdTargetAsinStatusBean>?) {
                    // The map is keyed by ASIN, so only the requested one is read. A missing key
                    // gives null, which is still posted so observers drop the previous status.
                    val bean = content?.get(asin)
                    beanLiveData.value = bean
                    // A null bean or any value other than 1 skips the category request.
                    if (bean?.isTracked == 1) {
                        loadCategory(asin, marketPlaceId)
                    }
                }

                override fun showError(message: String?) {
                    // A null error message is posted as an empty string.
                    loadStateHolder.value = message ?: ""
                }
            })
    }

    private fun loadCategory(asin: String, marketPlaceId: String) {
        // The range timestamps are read when the request starts, so they must be set before
        // `acceptAsin` runs.
        atService.getCategoryInfo(asin, marketPlaceId, startTimestamp, endTimestamp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ATCategoryBean>() {
                override fun onSuccess(content: ATCategoryBean?) {
                    // A null body leaves the previous category value in place. No error handler is
                    // given for this request.
                    content?.let { dataLiveData.value = it }
                }
            })
    }

}
