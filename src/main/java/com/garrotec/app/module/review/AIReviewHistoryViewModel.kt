/*
 * Loads two lists for the AI review screen and exposes them as LiveData. loadHistory fetches past
 * reports through the authenticated CommonService and sets historyLiveData. searchAsins sends a
 * keyword query through its own Retrofit client, maps each result into an ExploreScanBean and sets
 * searchResultLiveData. Failures are reported through loadStateHolder, inherited from
 * DateRangeViewModel, and observers reach the lists through the two getters.
 */
package com.garrotec.app.module.review

import app.marketplace.MarketplaceUtils
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.R
import com.garrotec.app.module.explore.Details
import com.garrotec.app.module.explore.ExploreScanBean
import com.garrotec.app.module.explore.ExploreSearchBean
import com.garrotec.app.module.explore.Result
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.api.WebAPIService
import com.garrotec.app.util.AppState
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import app.home.FeatureManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.marketplace2.Marketplace
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AIReviewHistoryViewModel : DateRangeViewModel() {

    // 网络请求
    private val commonService = AuthApiClient.getInstance().createApi(CommonService::class.java)
    /**
     * Set only on success, so a failed request leaves the previous value in place.
     */
    private var historyLiveData = MutableLiveData<ArrayList<AIReviewHistoryBean>>()
    private val searchResultLiveData = MutableLiveData<ArrayList<ExploreScanBean>>()

    /**
     * 加载历史记录
     */
    fun loadHistory() {
        // Work runs on the IO scheduler and results arrive on the main thread, which setValue in
        // bindList requires.
        commonService.getAiReviewAnalysisHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ArrayList<AIReviewHistoryBean>>() {
                    override fun onSuccess(list: ArrayList<AIReviewHistoryBean>) {
                        bindList(list)
                    }

                    protected fun bindList(list: ArrayList<AIReviewHistoryBean>) {
                        historyLiveData.setValue(list)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Runs BaseObserver's own error handling first, then posts the throwable's
                        // message, which may be null.
                        loadStateHolder.postValue(e.message)
                    }
                })
    }

    // 站点搜索
    fun searchAsins(keywords: String, mMarketplaceId: String, page: Int) {
        var marketplaceId = mMarketplaceId
        // When FeatureManager.isChecked() is true, the marketplace and, further down, the keywords
        // are both replaced by localized demo values, so the caller's arguments are ignored.
        if (FeatureManager.isChecked()) {
            marketplaceId = FilterRadioLabels.getLocalizedString(R.string.ar_demo_marketplaceid)
        }
        // A new Retrofit instance is built on every call, separate from the authenticated
        // commonService client; it follows the app's base-URL setting like the other clients.
        val retrofitAmSearch = Retrofit.Builder()
                .baseUrl(AppState.fallbackUrl.ifEmpty { "http://search.example/" })
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        val map = hashMapOf<String, Any>()
        // This map is passed to getAmazonAsinDetail along with the region code. multipageStart
        // takes the caller's page, and multipageCount fixes 20 results per page.
        map["callback"] = "search_callback"
        map["TemplateId"] = "PubStudio"
        map["MarketPlace"] = Marketplace.getCountryCode(marketplaceId)
        map["Operation"] = "ItemSearch"
        map["InstanceId"] = 0
        map["dataType"] = "json"
        map["ServiceVersion"] = "20070822"
        // 判断关键字
        map["Keywords"] = if (FeatureManager.isChecked()) FilterRadioLabels.getLocalizedString(R.string.ar_demo_asin) else keywords
        map["SearchIndex"] = "All"
        map["multipageStart"] = page
        map["multipageCount"] = 20
        // The current time gives each request a different value for this parameter.
        map["_"] = DateUtils.currentTimeMillis()
        val service = retrofitAmSearch.create(WebAPIService::class.java)
        val regionCode = MarketplaceUtils.getAmazonRegionCode(marketplaceId)
        // Captured after the demo substitution, so every result bean carries the marketplace that
        // was actually queried.
        val resultMarketplaceId = marketplaceId
        service.getAmazonAsinDetail(regionCode, map).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                loadStateHolder.postValue("error")
            }

            // Retrofit delivers enqueue callbacks on the Android main thread, so setValue is used
            // below. A null body, which also happens for non-2xx responses, is posted as "error".
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val body = response.body()
                if (body == null) {
                    loadStateHolder.postValue("error")
                    return
                }
                // The body can be read only once. An empty string posts nothing to either LiveData
                // or to loadStateHolder.
                val json = body.string()
                if (!TextUtils.isEmpty(json)) {
                    try {
                        val exploreSearchBean = Gson().fromJson(json, ExploreSearchBean::class.java)
                        val list = arrayListOf<ExploreScanBean>()
                        // Example: a response with three results yields a list of three
                        // ExploreScanBean objects, each with ASIN, category, image URL and title
                        // copied into a new Details.
                        for (result: Result in exploreSearchBean.results) {
                            val bean = ExploreScanBean()
                            bean.asin = result.ASIN
                            val details = Details()
                            details.category = result.category
                            details.imageUrl = result.ImageUrl
                            details.title = result.Title
                            bean.details = details
                            bean.marketplaceId = resultMarketplaceId
                            list.add(bean)
                        }
                        searchResultLiveData?.setValue(list)
                    } catch (e: Exception) {
                        // Any exception while parsing or mapping sets an empty result list instead
                        // of posting an error.
                        searchResultLiveData?.setValue(arrayListOf())
                    }
                }
            }
        })
    }


    fun getHistoryLiveData(): MutableLiveData<ArrayList<AIReviewHistoryBean>> {
        return historyLiveData
    }

    /**
     * Both getters return the MutableLiveData itself, so callers can also set values on it.
     */
    fun getSearchResultLiveData(): MutableLiveData<ArrayList<ExploreScanBean>> {
        return searchResultLiveData
    }
}
