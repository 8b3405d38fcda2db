/*
 * Loads one page of tracked listings, filtered by site and search text. Each call picks one of
 * four AtService requests. The request runs on an IO thread, and its result comes back on the main
 * thread. A page goes to postPageResult, and a failure goes to errorLiveData.
 */
package com.garrotec.app.module.at.spy

import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.at.spy.bean.SpyAsinBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AtService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The tracked listings (ATListActivity), one page at a time, by site and search text. */
class ATSpyViewModel : SalesPageViewModel() {

    private val service = AuthApiClient.getInstance().createApi(AtService::class.java)

    /** An empty site or search text leaves that filter out of the request. */
    fun getSpyList(page: Int, marketplaceId: String, searchKey: String) {
        // Each empty argument drops its parameter. For example, site "X" with empty search text
        // calls homeListingsOnlyMarketplaceId(page, 10, "X").
        val call = when {
            marketplaceId.isEmpty() && searchKey.isEmpty() -> service.homeListings(page, PAGE_SIZE)
            searchKey.isEmpty() -> service.homeListingsOnlyMarketplaceId(page, PAGE_SIZE, marketplaceId)
            marketplaceId.isEmpty() -> service.homeListingsOnlySearch(page, PAGE_SIZE, searchKey)
            else -> service.homeListings(page, PAGE_SIZE, marketplaceId, searchKey)
        }
        // Callbacks are observed on the main thread, so onGenericError can assign
        // errorLiveData.value directly.
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<SpyAsinBean>>() {
                override fun onSuccess(content: PageResult<SpyAsinBean>?) {
                    // The page number goes along with the content so postPageResult knows which
                    // page it received; content may be null.
                    postPageResult(content, page)
                }

                override fun onGenericError() {
                    errorLiveData.value = "error"
                }
            })
    }

    companion object {
        /**
         * Every request asks for 10 listings per page.
         */
        private const val PAGE_SIZE = 10
    }
}
