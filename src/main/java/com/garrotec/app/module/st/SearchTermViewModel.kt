/*
 * Fetches search-term usage and per-product search results from SalesService on an IO thread and
 * publishes them on the main thread through LiveData. loadUsages fills usagesResult and
 * searchByAsin fills searchResult. On failure, both write the error message to the inherited
 * loadStateHolder. Each call starts its own subscription, and nothing orders the results of
 * overlapping calls.
 */
package com.garrotec.app.module.st

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchTermViewModel : DateRangeViewModel() {

    private var salesService: SalesService = AuthApiClient.getInstance()
        .createService(SalesService::class.java)
    // count
    private val countLiveData = MutableLiveData<SearchTermCountBean>()

    val usagesResult = MutableLiveData<SearchTermCountBean>()

    fun loadUsages() {
        salesService.getSearchTermUsages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<SearchTermCountBean>() {
                override fun onSuccess(bean: SearchTermCountBean) {
                    usagesResult.value = bean
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.value = e.message
                }
            })
    }

    val searchResult = MutableLiveData<SearchTermCountBean>()

    /**
     * Keeps the request's asin and marketplaceId and stamps them onto the response bean before
     * publishing it, so observers of searchResult can tell which product the terms belong to.
     */
    inner class SearchResultObserver(private val asin: String, private val marketplaceId: String) : BaseObserver<SearchTermCountBean>() {
        override fun onSuccess(bean: SearchTermCountBean) {
            bean.asin = asin
            bean.marketplaceId = marketplaceId
            searchResult.value = bean
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            loadStateHolder.value = e.message
        }
    }

    fun searchByAsin(asin: String, marketplaceId: String) {
        val params = HashMap<String, Any>().apply {
            put("asin", asin)
            put("marketplaceId", marketplaceId)
        }
        // The same observer class handles every search, each instance carrying the asin and
        // marketplaceId it was created with.
        salesService.getSearchTermSearch(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SearchResultObserver(asin, marketplaceId))
    }
}
