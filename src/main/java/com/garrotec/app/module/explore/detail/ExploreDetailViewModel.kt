/*
 * Wraps the explore detail screen's server calls and publishes each result to its own LiveData for
 * the UI to observe. Every RxJava call on CommonService subscribes on the IO scheduler and
 * delivers on the Android main thread, so each onSuccess can assign LiveData.value directly.
 * Failures end in loadStateHolder, inherited from DateRangeViewModel. Rx errors carry the
 * throwable's message, while the XML fetch writes the literal "error". parseXml alone goes through
 * WebAPIService with a Retrofit Callback instead of Rx.
 */
package com.garrotec.app.module.explore.detail

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.base.PageResult
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.StaticApiClient
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.api.WebAPIService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.base.DateRangeViewModel

class ExploreDetailViewModel : DateRangeViewModel() {

    /**
     * The two services come from different clients: WebAPIService is built by StaticApiClient, and
     * CommonService by AuthApiClient. Collect, credit and list requests all use CommonService.
     */
    private val webApi: WebAPIService = StaticApiClient.getInstance().createService(WebAPIService::class.java)
    private val commonService: CommonService = AuthApiClient.getInstance().createService(CommonService::class.java)
    /**
     * Holds the raw text of the XML response body, not parsed here.
     */
    val xmlLiveData = MutableLiveData<String>()
    /**
     * Typed Any because it receives pageResult.result from the collect list, so observers must
     * cast it.
     */
    val exploreListLiveData = MutableLiveData<Any>()
    val deleteCollectLiveData = MutableLiveData<String>()
    val addCollectLiveData = MutableLiveData<String>()
    val consumeLiveData = MutableLiveData<String>()
    val creditsLiveData = MutableLiveData<Float>()

    /**
     * Sends the whole Details bean, and the server's reply string lands in addCollectLiveData.
     */
    fun addCollect(bean: Details) {
        commonService.addExploreCollect(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(content: String) {
                        addCollectLiveData.value = content
                    }

                    // super.onError runs first so BaseObserver's own error handling still happens,
                    // then the message goes to loadStateHolder. Every Rx call below follows the
                    // same pattern.
                    override fun onError(error: Throwable) {
                        super.onError(error)
                        loadStateHolder.value = error.message
                    }
                })
    }

    /**
     * ids goes to the service unchanged as one string, and the reply text goes to
     * deleteCollectLiveData.
     */
    fun deleteCollect(ids: String) {
        commonService.deleteExploreCollect(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(content: String) {
                        deleteCollectLiveData.value = content
                    }

                    override fun onError(error: Throwable) {
                        super.onError(error)
                        loadStateHolder.value = error.message
                    }
                })
    }

    fun loadExploreCollectList(marketplaceId: String) {
        val map = HashMap<String, Any>()
        // Always asks for page 1 with a page size of 999, so up to 999 collected items arrive in
        // one response and no further pages are requested.
        map["currentPage"] = 1
        map["pageSize"] = 999
        map["marketplaceId"] = marketplaceId
        commonService.getExploreCollectList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<Details>>() {
                    override fun onSuccess(pageResult: PageResult<Details>) {
                        // Only the result field of PageResult is published, and the rest of the
                        // page object is dropped.
                        exploreListLiveData.value = pageResult.result
                    }

                    override fun onError(error: Throwable) {
                        super.onError(error)
                        loadStateHolder.value = error.message
                    }
                })
    }

    fun loadUserCredits() {
        commonService.getUserCredits()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Float>() {
                    override fun onSuccess(credits: Float) {
                        // Uses postValue rather than value, so even though delivery is already on
                        // the main thread the update is queued rather than applied at once.
                        creditsLiveData.postValue(credits)
                    }

                    override fun onError(error: Throwable) {
                        super.onError(error)
                        loadStateHolder.value = error.message
                    }
                })
    }

    /**
     * Spends credits for one asin in one marketplace, with both values sent in the request map.
     * Nothing here refreshes creditsLiveData, so loadUserCredits has to be called again to see the
     * new balance.
     */
    fun consumeCredits(asin: String, marketplaceId: String) {
        val map = HashMap<String, Any>()
        map["asin"] = asin
        map["marketplaceId"] = marketplaceId
        commonService.getUserCreditsConsume(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(content: String) {
                        consumeLiveData.value = content
                    }

                    override fun onError(error: Throwable) {
                        super.onError(error)
                        loadStateHolder.value = error.message
                    }

                })
    }

    /**
     * Uses Retrofit's enqueue, whose callbacks Retrofit delivers on the Android main thread by
     * default.
     */
    fun parseXml() {
        webApi.getXmlParse().enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                loadStateHolder.value = "error"
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A response with no body, such as a non-2xx reply, is reported as "error" and
                // nothing is posted to xmlLiveData.
                val body = response.body()
                        ?: run {
                            loadStateHolder.value = "error"
                            return
                        }
                // string() reads the whole body into memory and consumes it, so the body can be
                // read only once.
                val content = body.string()
                xmlLiveData.postValue(content)
            }
        })
    }

}
