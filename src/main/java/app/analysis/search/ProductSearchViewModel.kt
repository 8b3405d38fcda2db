/*
 * Runs one product search as three parallel requests to the same sales endpoint that differ only
 * in "type" (parent ASIN, ASIN, SKU), each asking for page 1 with up to two rows sorted descending
 * by the chosen column. search() sets the date range's time zone, bumps the generation counter,
 * resets slots 0, 1 and 2 in loadingFlags and emptyFlags, then starts the three queries. Each
 * success handler publishes at most two rows to its own LiveData, marks its slot, and calls
 * checkAllLoaded, which posts to searchFinishedLiveData once every slot is loaded. Errors post an
 * empty string to loadStateHolder, which comes from the base class.
 */
package app.analysis.search

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import app.marketplace.MarketplaceUtils
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.AppState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProductSearchViewModel : DateRangeViewModel() {


    /**
     * Created once per view model and shared by all three queries.
     */
    private val salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * Rows from the parent ASIN query, which uses slot 0 in the flag maps.
     */
    val parentAsinLiveData = MutableLiveData<ArrayList<Any>>()

    /**
     * Rows from the ASIN query, slot 1.
     */
    val asinLiveData = MutableLiveData<ArrayList<Any>>()

    /**
     * Rows from the SKU query, slot 2.
     */
    val skuLiveData = MutableLiveData<ArrayList<Any>>()

    /**
     * Posted once per search, when the last slot turns loaded: true if all three queries returned
     * no rows, false if at least one had rows.
     */
    val searchFinishedLiveData = MutableLiveData<Boolean>()

    // Incremented by each search; responses tagged with an older value are ignored.
    private var searchGeneration = 0

    /**
     * Keys 0, 1 and 2 are set to false by search() and only a success handler sets its key to
     * true.
     */
    val loadingFlags = HashMap<Int, Boolean>()

    /**
     * True for a slot whose response had a null or empty result list.
     */
    val emptyFlags = HashMap<Int, Boolean>()

    // once all three queries are done, reports whether every one of them came back empty
    private fun checkAllLoaded() {
        // Any false slot blocks the post; with {0=true, 1=true, 2=false} nothing is posted until
        // the SKU response arrives.
        var allLoaded = true
        for (flag in loadingFlags.entries) {
            if (!flag.value) {
                allLoaded = false
            }
        }
        if (allLoaded) {
            // With emptyFlags {0=true, 1=false, 2=true} this ends false, so observers learn that
            // at least one list has rows.
            var allEmpty = true
            for (flag in emptyFlags.entries) {
                if (!flag.value) {
                    allEmpty = false
                }
            }
            searchFinishedLiveData.postValue(allEmpty)
        }
    }

    /**
     * startDate and endDate come from the base class; sortType is fixed to "desc".
     */
    private fun queryAsinProducts(sortValue: String, searchKey: String) {
        val map = HashMap<String, Any>().apply {
            put("startDate", startDate)
            put("endDate", endDate)
            put("sortColumn", sortValue)
            put("sortType", "desc")
            put("searchKey", searchKey)
            put("currentPage", 1)
            // Two rows per page, which matches the two-row cap in the handler.
            put("pageSize", 2)
            put("type", "asin")
        }
        // Captured at request time so the callback can compare it with the counter's value when
        // the response arrives.
        val generation = searchGeneration

        salesService.pullProductList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any?>() {

                    override fun onSuccess(res: Any?) {
                        // A newer search has started, so this response must not overwrite its
                        // lists or mark its flags.
                        if (generation != searchGeneration) return
                        handleAsinResult(res as PageResult<Any>?)
                    }

                    // Copies at most the first two rows: a result of 5 rows yields rows 0 and 1, a
                    // result of 1 row yields only row 0.
                    fun handleAsinResult(res: PageResult<Any>?) {
                        val list = arrayListOf<Any>()
                        loadingFlags[1] = true
                        if (res?.result == null || res.result.size == 0) {
                            emptyFlags[1] = true
                            // Observers still receive an empty list, so a previous search's rows
                            // are replaced; setValue is used because observeOn delivers this on
                            // the main thread.
                            asinLiveData.value = list
                        } else {
                            emptyFlags[1] = false
                            if (res.result.size > 0) {
                                list.add(res.result[0])
                            }
                            if (res.result.size > 1) {
                                list.add(res.result[1])
                            }
                            asinLiveData.value = list
                        }
                        // Runs after this slot's flags are written so this response is counted.
                        checkAllLoaded()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Posted from the error path; the slot's loading flag is left as search()
                        // set it.
                        loadStateHolder.postValue("")
                    }

                })
    }

    /**
     * Same request as the ASIN query with type "parentAsin"; its results go to slot 0 and
     * parentAsinLiveData.
     */
    private fun queryParentAsinProducts(sortValue: String, searchKey: String) {
        val map = HashMap<String, Any>().apply {
            put("startDate", startDate)
            put("endDate", endDate)
            put("sortColumn", sortValue)
            put("sortType", "desc")
            put("searchKey", searchKey)
            put("currentPage", 1)
            put("pageSize", 2)
            put("type", "parentAsin")
        }
        val generation = searchGeneration
        salesService.pullProductList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any?>() {

                    override fun onSuccess(res: Any?) {
                        if (generation != searchGeneration) return
                        handleParentAsinResult(res as PageResult<Any>?)
                    }

                    fun handleParentAsinResult(res: PageResult<Any>?) {
                        val list = arrayListOf<Any>()
                        loadingFlags[0] = true
                        if (res?.result == null || res.result.size == 0) {
                            emptyFlags[0] = true
                            parentAsinLiveData.value = list
                        } else {
                            emptyFlags[0] = false
                            if (res.result.size > 0) {
                                list.add(res.result[0])
                            }
                            if (res.result.size > 1) {
                                list.add(res.result[1])
                            }
                            parentAsinLiveData.value = list
                        }
                        checkAllLoaded()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue("")
                    }
                })
    }

    /**
     * Same request as the ASIN query with type "sku"; its results go to slot 2 and skuLiveData.
     */
    private fun querySkuProducts(sortValue: String, searchKey: String) {
        val map = HashMap<String, Any>().apply {
            put("startDate", startDate)
            put("endDate", endDate)
            put("sortColumn", sortValue)
            put("sortType", "desc")
            put("searchKey", searchKey)
            put("currentPage", 1)
            put("pageSize", 2)
            put("type", "sku")
        }
        val generation = searchGeneration
        salesService.pullProductList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any?>() {

                    override fun onSuccess(res: Any?) {
                        if (generation != searchGeneration) return
                        handleSkuResult(res as PageResult<Any>?)
                    }

                    fun handleSkuResult(res: PageResult<Any>?) {
                        val list = arrayListOf<Any>()
                        loadingFlags[2] = true
                        if (res?.result == null || res.result.size == 0) {
                            emptyFlags[2] = true
                            skuLiveData.value = list
                        } else {
                            emptyFlags[2] = false
                            if (res.result.size > 0) {
                                list.add(res.result[0])
                            }
                            if (res.result.size > 1) {
                                list.add(res.result[1])
                            }
                            skuLiveData.value = list
                        }
                        checkAllLoaded()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue("")
                    }
                })
    }

    /**
     * On first run the time zone is the account's own, defaulting to "America/Los_Angeles";
     * otherwise it is the marketplace time zone of the current shop, looked up with -1 when there
     * is no account.
     */
    fun search(timeBean: IntentTimeBean, sortColumn: String, key: String) {
        val timezone = if (AppState.isFirstRun) {
            UserAccountManager.getCurrentAccount()?.userInfo?.timezone
                    ?: "America/Los_Angeles"
        } else {
            val mId = UserAccountManager.getMarketplaceIdByShopId(UserAccountManager.getCurrentAccount()?.localShopId
                    ?: -1)
            MarketplaceUtils.getTimeZoneId(mId)
        }
        // The !! throws NullPointerException if the chosen time zone is null.
        applyIntentTimeZone(timeBean, timezone!!)

        // Incremented before the flags are reset and the queries start, so responses from earlier
        // searches fail the generation check.
        searchGeneration++
        loadingFlags[0] = false
        loadingFlags[1] = false
        loadingFlags[2] = false

        // Reset so a slot from the previous search cannot make the new one look empty or
        // non-empty.
        emptyFlags[0] = false
        emptyFlags[1] = false
        emptyFlags[2] = false

        // Start order does not fix completion order; checkAllLoaded works whichever response
        // arrives last.
        queryParentAsinProducts(sortColumn, key)
        queryAsinProducts(sortColumn, key)
        querySkuProducts(sortColumn, key)
    }
}
