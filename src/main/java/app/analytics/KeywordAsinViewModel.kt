/*
 * Loads a paged keyword ASIN pool, loads the tracked-review list and adds ASINs to review tracking
 * through an AnalyticsService client. Each request subscribes on the IO scheduler and delivers its
 * callbacks on the Android main thread. Results go to LiveData for observers: pages through the
 * inherited postPageResult, the tracked list to trackedBean and the add result to addReviewResult.
 * After the base observer has run, every failure posts its message to the inherited errorLiveData.
 * The calls share no state besides this LiveData, so they can be made in any order.
 */
package app.analytics

import androidx.lifecycle.MutableLiveData

import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.keywordrank.bean.KeywordTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService

import app.auth.PackageState
import app.base.SalesPageViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class KeywordAsinViewModel : SalesPageViewModel() {
    /**
     * One service proxy is built per ViewModel instance from the shared AuthApiClient and is
     * reused by all three requests.
     */
    private val analyticsService: AnalyticsService =
        AuthApiClient.getInstance().createApi(AnalyticsService::class.java)
    val trackedBean = MutableLiveData<KeywordTrackedBean>()
    val addReviewResult = MutableLiveData<String>()

    fun loadKeywordAsinPool(queryMap: HashMap<String, Any>) {
        analyticsService.pullKeywordAsinPool(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<Any>>() {
                override fun onSuccess(payload: PageResult<Any>) {
                    // The caller's queryMap must hold "currentPage" as an Int, because the page
                    // number is read back from it here; a missing or non-Int entry makes this cast
                    // throw.
                    postPageResult(payload, queryMap["currentPage"] as Int)
                }

                override fun onError(e: Throwable) {
                    // The base error handling runs first, then the message (which may be null) is
                    // posted for observers.
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }
            })
    }

    fun loadReviewTrackedList(sellerId: String) {
        // The map starts empty, so new-package users send a request with no parameters at all.
        val map = HashMap<String, Any>()
        // Sellers on the new package are resolved server-side, so no seller id is sent
        if (!PackageState.isNewPackageUser()) {
            map["sellerId"] = sellerId
        }
        analyticsService.pullReviewRrackedList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<KeywordTrackedBean>() {
                override fun onSuccess(payload: KeywordTrackedBean) {
                    trackedBean.postValue(payload)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }
            })
    }

    fun addAsinReviews(beans: LinkedHashSet<AsinPoolBean>) {
        // Only the ASIN strings are sent, in the set's insertion order; the list is not
        // de-duplicated by ASIN.
        analyticsService.addAsinReview(
            beans.map { it.asin }.toCollection(ArrayList())
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(payload: String) {
                    addReviewResult.postValue(payload)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }
            })
    }
}
