/*
 * Loads one page of ad groups for the fragment, then fetches the serving statuses of that page's
 * groups. loadGroups adds the time range and page size to the caller's own map and calls
 * getAdManagerGroup. On success it hands the page to the base postPageResult and then to
 * fetchServingStatus, whose outcome goes to resultLiveData. Both requests run on the io scheduler
 * and deliver on the main thread, so LiveData values are set directly.
 */
package com.garrotec.app.module.analysis.ad.manager.group

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.ListTextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdGroupViewModel : SalesPageViewModel() {

    /**
     * Receives the serving-status list for the current page; it gets an empty list when the page
     * is empty or the status request fails.
     */
    val resultLiveData: MutableLiveData<ArrayList<AdManagerBean>> = MutableLiveData()



    companion object {

        // Entry point from the page callback into the private status fetch.
        fun deliverPageResult(viewModel: AdGroupViewModel, result: PageResult<AdManagerBean>, page: Int) {
            viewModel.fetchServingStatus(result,page)
        }
    }

    private fun fetchServingStatus(result: PageResult<AdManagerBean>, page: Int) {
        // Skips the network call for an empty page but still posts a value so observers update.
        if (result.result.isEmpty()){
            resultLiveData.value = ArrayList()
            return
        }
        val params = HashMap<String, Any>()
        // Sends the ids of every group on the page in one request.
        params["groupIds"] = ListTextUtils.joinStrings(result.result.map { it.id.toString() }, "")
        salesService.getAdServingStatusRemote("groupManage", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSuccess(t: Any?) {
                        mergeData(t as ArrayList<AdManagerBean>)
                    }

                    private fun mergeData(subList: ArrayList<AdManagerBean>) {
                        resultLiveData.value = subList
                    }

                    // Posts an empty list on failure, after the base observer's own error
                    // handling.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        resultLiveData.value = ArrayList()
                    }
                })
    }


    /**
     * A null timeBean makes this a no-op, so no request is sent.
     */
    fun loadGroups(timeBean: IntentTimeBean?, cache: HashMap<String, Any>) {
        timeBean?.let { formatTime ->
            applyIntentTime(formatTime)
            // applyIntentTime computes startTimestamp and endTimestamp from the bean before they
            // are copied into the request.
            cache["startTimestamp"] = startTimestamp
            cache["endTimestamp"] = endTimestamp
            // The page size is fixed at 10 per request.
            cache["pageSize"] = 10
            salesService.getAdManagerGroup(cache)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<Any?>() {
                        override fun onSuccess(t: Any?) {
                            responseData(t as PageResult<AdManagerBean>)
                        }

                        private fun responseData(result: PageResult<AdManagerBean>) {
                            // Expects the caller to have stored "currentPage" as an Int in the
                            // map, as refreshView does before each call.
                            postPageResult(result, cache["currentPage"] as Int)
                            deliverPageResult(this@AdGroupViewModel,result,cache["currentPage"] as Int)
                        }
                    })
        }
    }



}
