/*
 * Fetches shop search-query performance for a date range and for the same-length range just before
 * it, then computes the change between the two for four metrics and publishes the results through
 * LiveData. getSearchQueryList starts both requests in parallel on the IO scheduler and zips them
 * into one AsinPerformanceData. processPerformanceData then writes change fields into the
 * current-range beans, posts them and, when a search key is given, passes a copy to filterAsins.
 * filterAsins posts the matching rows to a separate LiveData. loadSearchQueryAsins reads the
 * tracked ASIN list, and addSearchQueryAsin adds an ASIN only after a package-margin check;
 * failures are posted as text to errorMessage.
 */
package com.garrotec.app.module.performance

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class ShopPerformanceViewModel: BaseViewModel(){

    /**
     * Created once per view model and shared by every request below.
     */
    private val salesService: SalesService = ApiClient.getInstance().createApi(SalesService::class.java)
    /**
     * Holds the list from loadSearchQueryAsins unchanged; its elements are untyped (Any).
     */
    private val searchQueryAsins = MutableLiveData<ArrayList<Any>>()
    /**
     * Current-range beans with their change fields filled in; it is set to an empty list on any
     * failure, so observers get an empty list rather than the previous result.
     */
    private val performanceData = MutableLiveData<ArrayList<ShopPerformanceAsinBean>>()
    /**
     * Written only by filterAsins; because processPerformanceData filters only for a non-empty
     * key, an empty key leaves the last filtered value in place.
     */
    private val filteredData = MutableLiveData<ArrayList<ShopPerformanceAsinBean>>()
    /**
     * Holds the server reply text from a successful add in addSearchQueryAsin.
     */
    private val resultMessage = MutableLiveData<String>()

    // Private method to process the performance data
    private fun processPerformanceData(performanceData: AsinPerformanceData, searchQuery: String) {
        // Any exception while computing the changes publishes an empty list and its error text,
        // even if some beans were already updated.
        try {

            // Create a map of id -> previous-period bean for lookups
            val asinMap: MutableMap<Int, ShopPerformanceAsinBean> = mutableMapOf()
            // If pop holds two beans with the same id, the later one overwrites the earlier, so
            // only that later bean is compared.
            performanceData.pop.forEach { asinBean ->
                asinMap[asinBean.id] = asinBean
            }

            // Calculate percentage changes for each bean in the current range
            performanceData.now.forEach { currentBean ->
                val previousBean = asinMap[currentBean.id] ?: ShopPerformanceAsinBean()

                // 计算search_query_volume的环比
                if (previousBean.searchQueryVolume != null && currentBean.searchQueryVolume != null) {
                    // Both values must be non-null and the previous value non-zero; otherwise the
                    // change field is left as it was, not reset. The same rule applies to all four
                    // metrics.
                    if (previousBean.searchQueryVolume != 0) {
                        // The result of growthRateFloat is scaled by 100, so a returned 0.25 is
                        // stored as 25.
                        currentBean.searchQueryVolumePop =
                            Ama4sellerUtils.growthRateFloat(
                                previousBean.searchQueryVolume!!.toFloat(),
                                currentBean.searchQueryVolume!!.toFloat()
                            ) * 100
                    }
                }

                // 计算asin_impression_count的环比
                if (previousBean.asinImpressionCount != null && currentBean.asinImpressionCount != null) {
                    if (previousBean.asinImpressionCount != 0) {
                        currentBean.asinImpressionCountPop =
                            Ama4sellerUtils.growthRateFloat(
                                previousBean.asinImpressionCount!!.toFloat(),
                                currentBean.asinImpressionCount!!.toFloat()
                            ) * 100
                    }
                }

                // 计算asin_ctr的环比
                if (previousBean.asinCtr != null && currentBean.asinCtr != null) {
                    // asinCtr is a Double, so only an exact 0.0 is skipped; a very small non-zero
                    // previous rate still gets a change value.
                    if (previousBean.asinCtr != 0.0) {
                        currentBean.asinCtrPop =
                            Ama4sellerUtils.growthRateFloat(
                                previousBean.asinCtr!!.toFloat(),
                                currentBean.asinCtr!!.toFloat()
                            ) * 100
                    }
                }

                // 计算asin_purchase_rate的环比
                if (previousBean.asinPurchaseRate != null && currentBean.asinPurchaseRate != null) {
                    if (previousBean.asinPurchaseRate != 0.0) {
                        currentBean.asinPurchaseRatePop =
                            Ama4sellerUtils.growthRateFloat(
                                previousBean.asinPurchaseRate!!.toFloat(),
                                currentBean.asinPurchaseRate!!.toFloat()
                            ) * 100
                    }
                }
            }

            // Update the performanceData LiveData
            this.performanceData.postValue(ArrayList(performanceData.now))

            // Filter if search query is provided
            if (searchQuery.isNotEmpty()) {
                // The copy passed here is a different list from the one posted to performanceData,
                // but both lists hold the same bean objects.
                filterAsins(searchQuery, ArrayList(performanceData.now))
            }
        } catch (e: Exception) {
            // If there's an error, publish an empty list and the error text
            this.performanceData.postValue(ArrayList())
            // This runs after the empty list has been posted.
            errorMessage.postValue(e.toString())
        }
    }

    /**
     * Returns the mutable holder itself, so a caller can also set its value.
     */
    fun getPerformanceData(): MutableLiveData<ArrayList<ShopPerformanceAsinBean>> {
        return performanceData
    }

    fun getSearchQueryAsins(): MutableLiveData<ArrayList<Any>> {
        return searchQueryAsins
    }
    fun getResultMessage(): MutableLiveData<String> {
        return resultMessage
    }
    fun getFilteredData(): MutableLiveData<ArrayList<ShopPerformanceAsinBean>> {
        return filteredData
    }

    /**
     * On success the list goes to searchQueryAsins; on failure BaseObserver's own onError runs
     * first, and then the text is posted.
     */
    fun loadSearchQueryAsins() {
        salesService.getSearchQueryAsins()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<Any>>() {
                override fun onSuccess(list: ArrayList<Any>) {
                    searchQueryAsins.postValue(list)
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorMessage.postValue(e.toString())
                }
            })
    }
    /**
     * searchKey is not sent to the server; it is used only to filter the merged result on the
     * device.
     */
    fun getSearchQueryList(startDate:String, endDate:String, type:String, searchKey:String) {
        val params = hashMapOf("startDate" to startDate, "endDate" to endDate, "type" to type)
        // If getDaysBetween returns 6 for a seven-day range, the previous range starts 7 days
        // before startDate and ends the day before it, so it has the same length and directly
        // precedes the current range.
        val dayDifference = DateUtils2.getDaysBetween(startDate, endDate)
        val previousEndDate = DateUtils2.getDateBefore(startDate, 1)
        val previousStartDate = DateUtils2.getDateBefore(startDate, dayDifference + 1)
        val previousParams = hashMapOf("startDate" to previousStartDate, "endDate" to previousEndDate, "type" to type)

        // 创建两个Observable
        val currentObservable = salesService.getSearchQueryList(params)
            .subscribeOn(Schedulers.io())
        // Both requests run concurrently on IO once the zip is subscribed. zip emits only when
        // both succeed, and a null content becomes an empty list.
        val previousObservable = salesService.getSearchQueryList(previousParams)
            .subscribeOn(Schedulers.io())

        // 使用zip操作符合并两个API请求结果
        val zippedObservable: Observable<AsinPerformanceData> = Observable.zip(
            currentObservable,
            previousObservable,
            BiFunction<BaseEntity<ArrayList<ShopPerformanceAsinBean>>, BaseEntity<ArrayList<ShopPerformanceAsinBean>>, AsinPerformanceData> { now, last ->
                AsinPerformanceData(now.content ?: emptyList(), last.content ?: emptyList())
            }
        ).observeOn(AndroidSchedulers.mainThread())

        // On a network failure an empty list and the error text are published.
        zippedObservable.subscribe(
            { performanceData ->
                processPerformanceData(performanceData, searchKey)
            },
            { e ->
                this.performanceData.postValue(ArrayList())
                // zip fails as soon as either request fails, so the data from the range that
                // succeeded is discarded as well.
                errorMessage.postValue(e.toString())
            }
        )
    }

    // Function to filter ASINs
    fun filterAsins(searchQuery: String, data: ArrayList<ShopPerformanceAsinBean>) {
        // Check if search query is empty
        if (searchQuery.isEmpty()) {
            // With an empty query, the given list itself is posted without copying.
            filteredData.postValue(data)
            return
        }

        val filteredResults = mutableListOf<ShopPerformanceAsinBean>()

        // Matching is a case-sensitive substring test, and a row is kept if any one of the three
        // fields matches. Rows keep their order from data.
        data.forEach { item ->
            // Check if search query appears in title, asin, or parentAsin
            val containsQuery = item.title.contains(searchQuery) ||
                    item.asin.contains(searchQuery) ||
                    item.parentAsin.contains(searchQuery)

            if (containsQuery) {
                filteredResults.add(item)
            }
        }

        // Update the filtered data LiveData
        filteredData.postValue(ArrayList(filteredResults))
    }
    /**
     * Reads the package usage for "search_query_performance" first, and sends the add request only
     * if the first entry's margin is positive.
     */
    fun addSearchQueryAsin(asinId:Int) {
        val params: HashMap<String, Any> = HashMap<String, Any>()
        params["includeItemNames"] = "search_query_performance"
        salesService.getUserPackageUsages(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<NewMyPackageBean>>() {
                override fun onSuccess(list: ArrayList<NewMyPackageBean>) {
                    // An empty usage list posts nothing to any LiveData.
                    if (list.isNotEmpty()) {
                        val margin = list.first().margin
                        if (margin > 0) {
                            // This nested request starts only from inside the usage check's
                            // success callback, so the two calls always run in sequence.
                            salesService.putSearchQueryAsins(1, arrayListOf(asinId))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : BaseObserver<String>() {
                                    override fun onSuccess(str: String) {
                                        resultMessage.postValue(str)
                                    }
                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        errorMessage.postValue(e.toString())
                                    }
                                })
                        } else {
                            // A margin of zero or less posts a localized tip to errorMessage, and
                            // no add request is made.
                            errorMessage.postValue(ResourceHelper.getString(R.string.app_search_err_tip_02))
                        }
                    }
                }
            })
    }
}
