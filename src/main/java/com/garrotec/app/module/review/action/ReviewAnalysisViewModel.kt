/*
 * Backs a review-analysis screen by running network requests and putting each result into its own
 * LiveData field for observers. Four calls (detail, credits, report, add-on) go through the `api`
 * service as RxJava streams. They are subscribed on the IO scheduler and observed on the Android
 * main thread, so their success handlers can call setValue directly. Two calls use Retrofit
 * Callbacks instead: one pages through reviews via amazonApi and one fetches a config document via
 * xmlApi, and both hand back the raw body text. Every failure path posts to errorLiveData instead
 * of throwing.
 */
package com.garrotec.app.module.review.action

import androidx.lifecycle.MutableLiveData

import app.base.CreditManager
import com.garrotec.app.module.review.AIReviewHistoryBean
import com.garrotec.app.module.review.detail.AiReviewAnalysisDetailBean
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.StaticApiClient
import com.garrotec.app.network.api.WebAPIService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReviewAnalysisViewModel : CreditManager() {

    /**
     * Used only by loadReviewsPage. It has the same interface type as xmlApi below but is built by
     * a different client factory.
     */
    private val amazonApi: WebAPIService = ApiClient.getInstance().createApi(WebAPIService::class.java)

    private val xmlApi: WebAPIService = StaticApiClient.getInstance().createApi(WebAPIService::class.java)

    private val statusLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * The getter is public and the setter private, so callers can observe the raw response text of
     * a reviews page but cannot swap out the LiveData instance.
     */
    var reviewsAjaxLiveData = MutableLiveData<String>()
        private set

    var xmlLiveData: MutableLiveData<String> = MutableLiveData()
        private set

    val detailLiveData: MutableLiveData<AiReviewAnalysisDetailBean> = MutableLiveData()

    val historyLiveData: MutableLiveData<AIReviewHistoryBean> = MutableLiveData()

    val addOnLiveData: MutableLiveData<AIReviewHistoryBean> = MutableLiveData()

    val creditsLiveData: MutableLiveData<Float> = MutableLiveData()

    /**
     * Fetches one analysis task by id and delivers it to detailLiveData through onDetailLoaded. On
     * error, BaseObserver's own handling runs first via super.onError, then the exception message
     * is posted to errorLiveData.
     */
    fun loadAnalysisDetail(id: String) {
        api.getAiReviewAnalysisTask(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<AiReviewAnalysisDetailBean>() {
            override fun onSuccess(obj: AiReviewAnalysisDetailBean) {
                onDetailLoaded(obj)
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                errorLiveData.postValue(e.message)
            }
        })
    }

    private fun onDetailLoaded(result: AiReviewAnalysisDetailBean) {
        detailLiveData.setValue(result)
    }

    /**
     * Requests one page of reviews filtered by star and publishes the untouched body text; no
     * parsing happens here.
     */
    fun loadReviewsPage(page: Int, asin: String, star: String) {
        // Page 1 gets the fixed prev_1 tag, and any other page builds a next tag from its number,
        // e.g. page 3 gives cm_cr_getr_d_paging_btm_next_3. The same value is passed both as the
        // first call argument and inside the query map.
        val reftag = if (page == 1) "cm_cr_getr_d_paging_btm_prev_1" else "cm_cr_getr_d_paging_btm_next_$page"
        val queryMap = hashMapOf<String, Any?>()
        queryMap["sortBy"] = ""
        queryMap["reviewerType"] = "all_reviews"
        queryMap["formatType"] = ""
        queryMap["mediaType"] = ""
        queryMap["filterByStar"] = star
        queryMap["filterByAge"] = ""
        queryMap["pageNumber"] = page
        queryMap["filterByLanguage"] = ""
        queryMap["filterByKeyword"] = ""
        queryMap["shouldAppend"] = "true"
        queryMap["deviceType"] = "desktop"
        queryMap["canShowIntHeader"] = "true"
        queryMap["reftag"] = reftag
        queryMap["pageSize"] = 10
        queryMap["asin"] = asin
        // Scope is zero-based while pageNumber is one-based: page 1 gives reviewsAjax0 and page 4
        // gives reviewsAjax3.
        queryMap["scope"] = "reviewsAjax${page - 1}"
        amazonApi.getAmazonReviewsAjx(reftag, queryMap).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                errorLiveData.postValue("error")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Retrofit returns a null body for unsuccessful HTTP codes, so server errors take
                // this branch as well and post the same generic "error" message as a network
                // failure.
                val body = response.body()
                if (body == null) {
                    errorLiveData.postValue("error")
                    return
                }
                // string() reads the whole body into memory and closes it, so the body cannot be
                // read a second time.
                val responseString = body.string()
                reviewsAjaxLiveData.setValue(responseString)
            }
        })
    }

    fun loadXmlConfig() {
        // Follows the same flow as loadReviewsPage but with no parameters, and the raw text goes
        // to xmlLiveData.
        xmlApi.getXmlParse().enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                errorLiveData.postValue("error")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val body = response.body()
                if (body == null) {
                    errorLiveData.postValue("error")
                    return
                }
                val responseString = body.string()
                xmlLiveData.setValue(responseString)
            }
        })
    }

    /**
     * Fetches a Float from getUserCredits and publishes it to creditsLiveData. Errors follow the
     * same super.onError-then-post path as the other Rx calls.
     */
    fun loadUserCredits() {
        api.getUserCredits().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Float>() {
            override fun onSuccess(obj: Float) {
                onCreditsLoaded(obj)
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                errorLiveData.postValue(e.message)
            }
        })
    }

    private fun onCreditsLoaded(result: Float) {
        creditsLiveData.setValue(result)
    }

    /**
     * Sends the caller-built query map unchanged and publishes the returned AIReviewHistoryBean to
     * historyLiveData. Nothing is checked or added to the map here.
     */
    fun reportAnalysis(queryMap: HashMap<String, Any>) {
        api.reportAiReviewAnalysis(queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<AIReviewHistoryBean>() {
            override fun onSuccess(obj: AIReviewHistoryBean) {
                onHistoryLoaded(obj)
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                errorLiveData.postValue(e.message)
            }
        })
    }

    private fun onHistoryLoaded(result: AIReviewHistoryBean) {
        historyLiveData.setValue(result)
    }

    /**
     * Works like reportAnalysis but targets a record by id. The result goes to addOnLiveData, so
     * observers can tell the two responses apart.
     */
    fun reportAnalysisAddOn(id: String, queryMap: HashMap<String, Any>) {
        api.reportAiReviewAnalysisAddOn(id, queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<AIReviewHistoryBean>() {
            override fun onSuccess(obj: AIReviewHistoryBean) {
                onAddOnLoaded(obj)
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                errorLiveData.postValue(e.message)
            }
        })
    }

    private fun onAddOnLoaded(result: AIReviewHistoryBean) {
        addOnLiveData.setValue(result)
    }
}
