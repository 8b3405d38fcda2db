/*
 * Loads one page of ad prompts for the chosen time range, paged by 10, and hands it to
 * postPageResult. Unlike the product loader, it sends startDate and endDate rather than
 * timestamps.
 */
package com.garrotec.app.module.analysis.ad.manager.product

import com.garrotec.app.base.PageResult
import app.base.SalesPageViewModel
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdPromptViewModel : SalesPageViewModel() {

    fun loadAdPrompts(timeBean: IntentTimeBean, queryMap: HashMap<String, Any>) {
        applyIntentTime(timeBean)
        queryMap["startDate"] = startDate
        queryMap["endDate"] = endDate
        queryMap["pageSize"] = 10
        // Read before the request, so the page number posted is the one asked for even if the map
        // changes in the meantime. It must be an Int, or this line throws.
        val requestedPage = queryMap["currentPage"] as Int
        salesService.getAdPrompt(queryMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any) {
                    onPageLoaded(data as PageResult<AdManagerBean>)
                }

                private fun onPageLoaded(pageResult: PageResult<AdManagerBean>) {
                    postPageResult(pageResult, requestedPage)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The error message is set with value rather than postValue, because this
                    // observer runs on the main thread.
                    loadStateHolder.value = e.message
                }
            })
    }
}
