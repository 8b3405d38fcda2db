/*
 * Loads a user's saved search-query ASINs, computes search-query performance with
 * period-over-period changes, filters the results by keyword and saves a new ASIN after a usage
 * check. Every call runs its network work on the io scheduler and handles results on the main
 * thread. Results reach the UI through the LiveData getters, and errors and messages go to
 * loadStateHolder from DateRangeViewModel. loadPerformance feeds filterAsins when it has a search
 * key, so filteredList is refreshed only after both period requests finish.
 */
package sales.searchquery

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.R
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.module.performance.AsinPerformanceData
import com.garrotec.app.module.performance.ShopPerformanceAsinBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SearchQueryViewModel : DateRangeViewModel() {
    /**
     * A single service instance built from the shared authenticated client and used by every
     * request in this class.
     */
    private val salesService: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * Typed as a list of Any because the saved-ASIN response is passed to observers without
     * conversion.
     */
    private var searchQueryAsinList = MutableLiveData<ArrayList<Any>>()

    private var performanceList = MutableLiveData<ArrayList<ShopPerformanceAsinBean>>()

    private var filteredList = MutableLiveData<ArrayList<ShopPerformanceAsinBean>>()

    private var saveResult = MutableLiveData<String>()

    fun getPerformanceList(): MutableLiveData<ArrayList<ShopPerformanceAsinBean>> = performanceList

    fun getSearchQueryAsinList(): MutableLiveData<ArrayList<Any>> = searchQueryAsinList

    fun getSaveResult(): MutableLiveData<String> = saveResult

    fun getFilteredList(): MutableLiveData<ArrayList<ShopPerformanceAsinBean>> = filteredList

    /**
     * Fetches the saved ASINs and posts the list unchanged on success.
     */
    fun loadSearchQueryAsins() {
        salesService.getSearchQueryAsins()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<Any>>() {
                override fun onSuccess(list: ArrayList<Any>) {
                    searchQueryAsinList.postValue(list)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Posts the error text so the screen can show the failure, on top of the base
                    // observer's own handling.
                    loadStateHolder.postValue(e.toString())
                }
            })
    }

    /**
     * Requests the chosen range and an equally long window just before it, then adds the
     * percentage change for each ASIN before posting.
     */
    fun loadPerformance(startDate: String, endDate: String, type: String, searchKey: String) {
        val params = hashMapOf("startDate" to startDate, "endDate" to endDate, "type" to type)

        val daysDiff = DateUtil.getDaysBetweenCeil(startDate, endDate)
        val prevEnd = DateUtil.subtractDaysFromDate(startDate, 1)
        // If startDate is day 10 and daysDiff is 6, prevEnd is day 9 and prevStart is day 3, so
        // the previous window ends the day before the current one starts.
        val prevStart = DateUtil.subtractDaysFromDate(startDate, daysDiff + 1)
        val popParams = hashMapOf("startDate" to prevStart, "endDate" to prevEnd, "type" to type)

        // Both requests run in parallel on io. zip pairs their results, so a failure in either one
        // goes straight to the error consumer.
        val nowObs = salesService.getSearchQueryList(params)
            .subscribeOn(Schedulers.io())
        val popObs = salesService.getSearchQueryList(popParams)
            .subscribeOn(Schedulers.io())

        // A null content becomes an empty list, so the merge below never has to handle null lists.
        Observable.zip(nowObs, popObs, BiFunction { now: BaseEntity<ArrayList<ShopPerformanceAsinBean>>, pop: BaseEntity<ArrayList<ShopPerformanceAsinBean>> -> AsinPerformanceData(now.content ?: arrayListOf(), pop.content ?: arrayListOf()) })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                try {
                    val pops = it.pop
                    // When ids repeat, associateBy keeps the last bean for each id.
                    val popAsins = pops.associateBy { it.id }
                    for (bean in it.now) {
                        // An ASIN missing from the previous window is matched with a new empty
                        // bean, and each Pop field is set only when its guard below passes.
                        val popBean = popAsins[bean.id] ?: ShopPerformanceAsinBean()

                        // 搜索词量变化
                        if (popBean.searchQueryVolume != null && bean.searchQueryVolume != null
                                && (popBean.searchQueryVolume?.toInt() != 0)) {
                            val oldValue = popBean.searchQueryVolume!!.toFloat()
                            val newValue = bean.searchQueryVolume!!.toFloat()
                            // The growth rate is scaled by 100 to give a percentage.
                            bean.searchQueryVolumePop = Ama4sellerUtils.growthRateFloat(oldValue, newValue) * 100
                        }

                        if (popBean.asinImpressionCount != null && bean.asinImpressionCount != null
                                && (popBean.asinImpressionCount?.toInt() != 0)) {
                            val oldValue = popBean.asinImpressionCount!!.toFloat()
                            val newValue = bean.asinImpressionCount!!.toFloat()
                            bean.asinImpressionCountPop = Ama4sellerUtils.growthRateFloat(oldValue, newValue) * 100
                        }

                        if (popBean.asinCtr != null && bean.asinCtr != null && popBean.asinCtr != 0.0) {
                            val oldValue = popBean.asinCtr!!.toFloat()
                            val newValue = bean.asinCtr!!.toFloat()
                            bean.asinCtrPop = Ama4sellerUtils.growthRateFloat(oldValue, newValue) * 100
                        }

                        if (popBean.asinPurchaseRate != null && bean.asinPurchaseRate != null && popBean.asinPurchaseRate != 0.0) {
                            val oldValue = popBean.asinPurchaseRate!!.toFloat()
                            val newValue = bean.asinPurchaseRate!!.toFloat()
                            bean.asinPurchaseRatePop = Ama4sellerUtils.growthRateFloat(oldValue, newValue) * 100
                        }
                    }

                    // The beans in it.now were changed in place, so the posted copy already
                    // carries the Pop fields.
                    performanceList.postValue(ArrayList(it.now))

                    // With an empty key, filteredList is not posted at all.
                    if (searchKey.isNotEmpty()) {
                        filterAsins(searchKey, ArrayList(it.now))
                    }
                } catch (e: Exception) {
                    // A failure while merging clears the list and reports the message, so the UI
                    // never shows half-merged data.
                    performanceList.postValue(ArrayList())
                    loadStateHolder.postValue(e.toString())
                }
            }, Consumer {
                // Network or zip errors are handled the same way as merge errors.
                performanceList.postValue(ArrayList())
                loadStateHolder.postValue(it.toString())
            })
    }

    /**
     * Matches case-sensitively on title, asin or parentAsin. An empty key posts the list as given.
     */
    fun filterAsins(searchKey: String, list: ArrayList<ShopPerformanceAsinBean>) {
        if (searchKey.isEmpty()) {
            filteredList.postValue(list)
            return
        }

        val filtered = list.filter {
            it.title.contains(searchKey) || it.asin.contains(searchKey)
                    || it.parentAsin.contains(searchKey)
        }
        filteredList.postValue(ArrayList(filtered))
    }

    /**
     * Checks the remaining quota for the search_query_performance item before saving.
     */
    fun saveSearchQueryAsin(id: Int) {
        val args = HashMap<String, Any>()
        args["includeItemNames"] = "search_query_performance"
        salesService.getUserPackageUsages(args)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<NewMyPackageBean>>() {
                override fun onSuccess(list: ArrayList<NewMyPackageBean>) {
                    if (list.isNotEmpty()) {
                        // Only the first package entry is checked. An empty response posts
                        // nothing.
                        if (list.first().margin > 0) {
                            // The saved ASIN is sent as a one-element list together with the
                            // constant 1.
                            salesService.putSearchQueryAsins(
                                1,
                                arrayListOf(id)
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : BaseObserver<String>() {
                                    override fun onSuccess(str: String) {
                                        saveResult.postValue(str)
                                    }

                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        loadStateHolder.postValue(e.toString())
                                    }
                                })
                        } else {
                            // With no margin left, a localized error tip is posted in place of a
                            // save result.
                            loadStateHolder.postValue(FilterRadioLabels.getLocalizedString(R.string.app_search_err_tip_02))
                        }
                    }
                }
            })
    }
}
