/*
 * Loads paged ad product and ad target lists for a date range, then follows each page with more
 * requests that fill in per-row serving status and, for SP targets, bid recommendations. Each load
 * writes the time bounds and page size into the caller's query map. It runs the call on an IO
 * thread, handles the reply on the main thread, and hands the page to postPageResult. Target
 * loading asks the SD endpoint first; an empty page for type 6 or 11 switches the view model to SP
 * targets from then on. Results reach the UI only through the LiveData fields.
 */
package com.garrotec.app.module.analysis.ad.manager.product

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.base.PageResult
import app.base.SalesPageViewModel
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.ListTextUtils as ListUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdProductViewModel : SalesPageViewModel() {

    /**
     * Reports which path a target page took: true after falling back to SP targets, false after a
     * normal SD page.
     */
    private val bidLoadedState = MutableLiveData<Boolean>()

    /**
     * Only setUseSpTargets changes this, and SdTargetCallback sets it to true. While it is true,
     * loadTargets skips the SD endpoint entirely.
     */
    private var useSpTargets = false

    /**
     * Rows from the serving status request. It is set to an empty list when the page is empty or
     * that request fails.
     */
    val targetList = MutableLiveData<List<AdManagerBean>>()
    /**
     * Bid recommendations for the current SP target page. It is empty when the page is empty or
     * the request fails.
     */
    val bidRecommend = MutableLiveData<HashMap<String, String>>()

    /**
     * Exposes the inherited salesService so the nested callback classes can send the fallback
     * request.
     */
    fun getSalesService2(): SalesService {
        return salesService
    }

    fun getBidLoaded(): MutableLiveData<Boolean> {
        return bidLoadedState
    }

    /**
     * queryMap must already hold currentPage as an Int, or the cast in the callback throws. The
     * map is changed in place, so the caller sees the added keys.
     */
    fun loadProducts(timeBean: IntentTimeBean, queryMap: HashMap<String, Any>) {
        applyIntentTime(timeBean)
        queryMap["startTimestamp"] = startTimestamp
        queryMap["endTimestamp"] = endTimestamp
        // Products are paged by 10 and targets by 20.
        queryMap["pageSize"] = 10
        salesService.getAdProduct(queryMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any) {
                    onPageLoaded(data as PageResult<AdManagerBean>)
                }

                private fun onPageLoaded(pageResult: PageResult<AdManagerBean>) {
                    val vm: AdProductViewModel = this@AdProductViewModel
                    vm.postPageResult(pageResult, queryMap["currentPage"] as Int)
                    // Status is requested after the page has been posted, and its answer arrives
                    // later through targetList.
                    this@AdProductViewModel.requestServingStatusFor("productManage", pageResult)
                }
            })
    }

    /**
     * type picks the id key that is sent: productManage sends adIds, keywordManage sends
     * keywordIds and targetManage sends targetIds. Any other type still sends the request, with an
     * empty map.
     */
    private fun requestServingStatusFor(type: String, result: PageResult<AdManagerBean>) {
        // An empty page skips the network call and clears targetList at once.
        if (result.result.isEmpty()) {
            targetList.value = arrayListOf()
        } else {
            val map = hashMapOf<String, Any>()
            when (type) {
                "productManage" -> map["adIds"] =
                    ListUtils.joinStrings(result.result.map { it.id.toString() }, "")
                "keywordManage" -> map["keywordIds"] =
                    ListUtils.joinStrings(result.result.map { it.id.toString() }, "")
                "targetManage" -> map["targetIds"] =
                    ListUtils.joinStrings(result.result.map { it.id.toString() }, "")
            }
            // type is passed to the service as well as choosing the key.
            salesService.getAdServingStatusRemote(type, map).subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(data: Any) {
                        onListLoaded(data as ArrayList<AdManagerBean>)
                    }

                    private fun onListLoaded(list: ArrayList<AdManagerBean>) {
                        targetList.value = list
                    }

                    // On failure, targetList still gets a value, an empty list, after the base
                    // handling runs.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        targetList.value = arrayListOf()
                    }
                })
        }
    }

    /**
     * type is used only to decide the SD fallback, and only the values 6 and 11 allow it.
     */
    fun loadTargets(
        timeBean: IntentTimeBean,
        queryMap: HashMap<String, Any>,
        type: Int
    ) {
        applyIntentTime(timeBean)
        queryMap["startTimestamp"] = startTimestamp
        queryMap["endTimestamp"] = endTimestamp
        queryMap["pageSize"] = 20
        // After a fallback, the SP endpoint is queried directly, using the same callback that
        // handles fallback replies.
        if (useSpTargets) {
            salesService.getAdSpTarget(queryMap).subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(SdTargetCallback.SpTargetFallbackCallback(this, queryMap))
        } else {
            salesService.getAdSdAtTarget(queryMap).subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(SdTargetCallback(type, this, queryMap))
        }
    }

    /**
     * Handles an SD target page. It either falls back to SP targets or finishes the page with a
     * status lookup and posting.
     */
    class SdTargetCallback(
        private val fallbackType: Int,
        private val viewModel: AdProductViewModel,
        private val queryMap: HashMap<String, Any>
    ) : BaseObserver<Any>() {

        override fun onSuccess(data: Any) {
            onPageLoaded(data as PageResult<AdManagerBean>)
        }

        private fun onPageLoaded(pageResult: PageResult<AdManagerBean>) {
            // Example: fallbackType 6 with zero rows falls back. fallbackType 6 with 3 rows, or
            // any other type with zero rows, takes the else branch.
            if (pageResult.result.size == 0 && (fallbackType == 6 || fallbackType == 11)) {
                // SD target empty → fall back to SP targets (version 1.0)
                viewModel.setUseSpTargets(true)
                viewModel.getBidLoaded().value = true
                // The version key is written into the caller's queryMap and stays there after this
                // call.
                queryMap["version"] = "1.0"
                viewModel.getSalesService2().getAdSpTarget(queryMap).subscribeOn(
                    Schedulers.io()
                ).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(SpTargetFallbackCallback(viewModel, queryMap))
            } else {
                viewModel.getBidLoaded().value = false
                // SD rows are flagged as bid loaded up front, because no bid recommendation
                // request is made for them.
                pageResult.result.forEach { it.isBidLoaded = true }
                viewModel.requestServingStatusFor("targetManage", pageResult)
                viewModel.postPageResult(pageResult, queryMap["currentPage"] as Int)
            }
        }

        /**
         * Completes an SP target page, whether it was reached by fallback or directly from
         * loadTargets.
         */
        class SpTargetFallbackCallback(
            private val viewModel: AdProductViewModel,
            private val queryMap: HashMap<String, Any>
        ) : BaseObserver<Any>() {

            override fun onSuccess(data: Any) {
                onPageLoaded(data as PageResult<AdManagerBean>)
            }

            private fun onPageLoaded(pageResult: PageResult<AdManagerBean>) {
                // Bid recommendations, keyword serving status and the page itself are requested or
                // posted independently, and their results arrive on separate LiveData.
                viewModel.loadBidRecommend(pageResult)
                viewModel.requestServingStatusFor("keywordManage", pageResult)
                viewModel.postPageResult(pageResult, queryMap["currentPage"] as Int)
            }
        }
    }

    /**
     * Uses the same empty-page shortcut as requestServingStatusFor: it sets an empty map and makes
     * no network call.
     */
    private fun loadBidRecommend(result: PageResult<AdManagerBean>) {
        if (result.result.isEmpty()) {
            bidRecommend.value = hashMapOf()
        } else {
            val joinStrings =
                ListUtils.joinStrings(result.result.map { it.id.toString() }, "")
            salesService.getAdBidRecommend(joinStrings).subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(data: Any) {
                        onMapLoaded(data as HashMap<String, String>)
                    }

                    private fun onMapLoaded(map: HashMap<String, String>) {
                        bidRecommend.value = map
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        bidRecommend.value = hashMapOf()
                        // Besides clearing the map, the error message is also handed to
                        // loadStateHolder.
                        loadStateHolder.postValue(e.message)
                    }
                })
        }
    }

    /**
     * Called by SdTargetCallback with true. It affects only later loadTargets calls.
     */
    fun setUseSpTargets(useSpTargets: Boolean) {
        this.useSpTargets = useSpTargets
    }
}
