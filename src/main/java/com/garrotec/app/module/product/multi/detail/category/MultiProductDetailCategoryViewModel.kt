/*
 * Loads category analysis and product trend data through service interfaces from ApiClient and
 * publishes the results as LiveData. fetchCategoryAsins and fetchCategoryDetail each run one
 * request on an io thread, deliver on the main thread, and post either the result or the error
 * message. buildChartMap is a pure transform that turns a CategoryAnalysisDetailBean into three
 * parallel lists, chosen by a date-range code and a series index. loadProductSummary zips two or
 * four requests, depending on tabType, and passes the combined map to processTrendData.
 * processTrendData lines the responses up with the caller's dates and fills ratesData and
 * summaryData.
 */
package com.garrotec.app.module.product.multi.detail.category

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SaleProfitBaseBean
import com.garrotec.app.module.category.detail.CategoryAnalysisDetailBean
import com.garrotec.app.module.flow.bean.AsinBean
import com.garrotec.app.module.flow.bean.AsinChartBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.util.DateUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

class MultiProductDetailCategoryViewModel : BaseViewModel() {

    /**
     * Both services are created once per ViewModel instance; salesService feeds only
     * loadProductSummary, and commonService only the two category fetches.
     */
    private val salesService: SalesService = ApiClient.getInstance().createApi(SalesService::class.java)
    private val commonService: CommonService = ApiClient.getInstance().createApi(CommonService::class.java)
    /**
     * Holds [unitSessionPercentage or 0.0, refundRate] from the latest loadProductSummary result.
     */
    val ratesData = MutableLiveData<List<Double>>()
    /**
     * Three rows set by processTrendData in a fixed order: page views, total quantity, then
     * principal; the list is empty when dateType matches no branch.
     */
    val summaryData = MutableLiveData<List<ProductSummaryItemBean>>()
    /**
     * Latest list from fetchCategoryAsins; a failed request posts nothing here, so observers keep
     * the previous list.
     */
    val categoryAsinData = MutableLiveData<ArrayList<AsinBean>>()

    /**
     * queryMap goes to the request unchanged; the request runs on an io thread and its callbacks
     * run on the main thread.
     */
    fun fetchCategoryAsins(queryMap: HashMap<String, Any?>) {
        commonService.getCategoryAsinlList(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ArrayList<AsinBean>>() {
                    override fun onSuccess(list: ArrayList<AsinBean>) {
                        categoryAsinData.postValue(list)
                    }

                    // Runs BaseObserver's own error handling first, then also exposes the message
                    // through errorLiveData.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }
                })
    }

    /**
     * Latest bean from fetchCategoryDetail, of the same type that buildChartMap takes as input.
     */
    val detailData = MutableLiveData<CategoryAnalysisDetailBean>()

    /**
     * Same flow as fetchCategoryAsins; a failure leaves detailData unchanged and only posts the
     * error message.
     */
    fun fetchCategoryDetail(queryMap: HashMap<String, Any?>) {
        commonService.getCategoryDetailByKeywordId(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<CategoryAnalysisDetailBean>() {

                    override fun onSuccess(bean: CategoryAnalysisDetailBean) {
                        detailData.postValue(bean)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }
                })
    }

    /**
     * Picks one LongFunnelData list from bean.performance by dateType ("l90d", "l30d" or "l12m")
     * and selectIndex (0 glanceView, 1 unitSold, 2 netSale). It sorts that list by label and
     * returns "data" with each values as Float, plus "time" and "time1" of the same length. Any
     * other dateType or index, or a null list, gives three empty lists. Example: entry B (values
     * 3) listed before entry A (values 5), where A has the smaller label, gives data [5.0, 3.0].
     */
    fun buildChartMap(bean: CategoryAnalysisDetailBean, dateType: String, selectIndex: Int): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        // dataList is reassigned whole, while the two time lists are filled with addAll; for a
        // single call both give the same result.
        var dataList = listOf<Any>()
        val timeList = mutableListOf<Any>()
        val labelList = mutableListOf<Any>()
        val performance = bean.performance
        when (dateType) {
            "l90d" -> {
                when (selectIndex) {
                    0 -> {
                        // Each list is sorted three times with separate comparators; all of them
                        // compare only by label, so data, time and time1 stay index-aligned.
                        dataList = performance.glanceViewLast90D?.sortedWith(GlanceViewLast90DComparator())?.map { it.values.toFloat() }
                                ?: listOf()
                        // For 90 days, "time" takes each entry's weekValue.
                        timeList.addAll(performance.glanceViewLast90D?.sortedWith(GlanceViewLast90DTimeComparator())?.map { it.weekValue }
                                ?: listOf())
                        labelList.addAll(performance.glanceViewLast90D?.sortedWith(GlanceViewLast90DLabelComparator())?.map { it.labels }
                                ?: listOf())
                    }
                    1 -> {
                        dataList = performance.unitSoldLast90D?.sortedWith(UnitSoldLast90DComparator())?.map { it.values.toFloat() }
                                ?: listOf()
                        timeList.addAll(performance.unitSoldLast90D?.sortedWith(UnitSoldLast90DTimeComparator())?.map { it.weekValue }
                                ?: listOf())
                        labelList.addAll(performance.unitSoldLast90D?.sortedWith(UnitSoldLast90DLabelComparator())?.map { it.labels }
                                ?: listOf())
                    }
                    2 -> {
                        dataList = performance.netSaleLast90D?.sortedWith(NetSaleLast90DComparator())?.map { it.values.toFloat() }
                                ?: listOf()
                        timeList.addAll(performance.netSaleLast90D?.sortedWith(NetSaleLast90DTimeComparator())?.map { it.weekValue }
                                ?: listOf())
                        labelList.addAll(performance.netSaleLast90D?.sortedWith(NetSaleLast90DLabelComparator())?.map { it.labels }
                                ?: listOf())
                    }
                }
            }
            "l30d" -> {
                // For 30 days, both "time" and "time1" are built from labels, so the two lists
                // hold the same values.
                when (selectIndex) {
                    0 -> {
                        dataList = performance.glanceViewLast30D?.sortedWith(GlanceViewLast30DComparator())?.map { it.values.toFloat() }
                                ?: listOf()
                        timeList.addAll(performance.glanceViewLast30D?.sortedWith(GlanceViewLast30DTimeComparator())?.map { it.labels }
                                ?: listOf())
                        labelList.addAll(performance.glanceViewLast30D?.sortedWith(GlanceViewLast30DLabelComparator())?.map { it.labels }
                                ?: listOf())
                    }
                    1 -> {
                        dataList = performance.unitSoldLast30D?.sortedWith(UnitSoldLast30DComparator())?.map { it.values.toFloat() }
                                ?: listOf()
                        timeList.addAll(performance.unitSoldLast30D?.sortedWith(UnitSoldLast30DTimeComparator())?.map { it.labels }
                                ?: listOf())
                        labelList.addAll(performance.unitSoldLast30D?.sortedWith(UnitSoldLast30DLabelComparator())?.map { it.labels }
                                ?: listOf())
                    }
                    2 -> {
                        dataList = performance.netSaleLast30D?.sortedWith(NetSaleLast30DComparator())?.map { it.values.toFloat() }
                                ?: listOf()
                        timeList.addAll(performance.netSaleLast30D?.sortedWith(NetSaleLast30DTimeComparator())?.map { it.labels }
                                ?: listOf())
                        labelList.addAll(performance.netSaleLast30D?.sortedWith(NetSaleLast30DLabelComparator())?.map { it.labels }
                                ?: listOf())
                    }
                }
            }
            "l12m" -> {
                when (selectIndex) {
                    0 -> {
                        dataList = performance.glanceViewLast12M?.sortedWith(GlanceViewLast12MComparator())?.map { it.values.toFloat() }
                                ?: listOf()
                        // For 12 months, "time" takes each entry's monthValue.
                        timeList.addAll(performance.glanceViewLast12M?.sortedWith(GlanceViewLast12MTimeComparator())?.map { it.monthValue }
                                ?: listOf())
                        labelList.addAll(performance.glanceViewLast12M?.sortedWith(GlanceViewLast12MLabelComparator())?.map { it.labels }
                                ?: listOf())
                    }
                    1 -> {
                        dataList = performance.unitSoldLast12M?.sortedWith(UnitSoldLast12MComparator())?.map { it.values.toFloat() }
                                ?: listOf()
                        timeList.addAll(performance.unitSoldLast12M?.sortedWith(UnitSoldLast12MTimeComparator())?.map { it.monthValue }
                                ?: listOf())
                        labelList.addAll(performance.unitSoldLast12M?.sortedWith(UnitSoldLast12MLabelComparator())?.map { it.labels }
                                ?: listOf())
                    }
                    2 -> {
                        dataList = performance.netSaleLast12M?.sortedWith(NetSaleLast12MComparator())?.map { it.values.toFloat() }
                                ?: listOf()
                        timeList.addAll(performance.netSaleLast12M?.sortedWith(NetSaleLast12MTimeComparator())?.map { it.monthValue }
                                ?: listOf())
                        labelList.addAll(performance.netSaleLast12M?.sortedWith(NetSaleLast12MLabelComparator())?.map { it.labels }
                                ?: listOf())
                    }
                }
            }
        }
        // Values are typed Any, so callers must cast each list: data holds Float, and the others
        // hold the raw weekValue, monthValue or labels values.
        map["data"] = dataList
        map["time"] = timeList
        map["time1"] = labelList
        return map
    }

    /**
     * Builds two parameter maps from the product and the first and last entries of maxList. It
     * then zips two requests for tabType "sku", or four for any other tabType. The combined result
     * goes to processTrendData together with dateType, maxList and mTime.
     */
    fun loadProductSummary(bean: ProductBean, timeBean: IntentTimeBean, tabType: String, dateType: String, maxList: List<String>, mTime: List<List<String>>) {
        val salesHashMap = HashMap<String, Any?>()
        val requestParams = HashMap<String, Any?>()
        val typeId = bean.getAsinOrSku(tabType)
        // salesHashMap uses tabType itself as the key; for example, tabType "sku" stores typeId
        // under "sku".
        salesHashMap[tabType] = typeId
        // Start and end come from the first and last entries, so maxList is expected in date
        // order; maxList [a, b, c] gives a and c, and an empty list gives empty strings.
        salesHashMap["startDate"] = maxList.firstOrNull() ?: ""
        salesHashMap["endDate"] = maxList.lastOrNull() ?: ""

        requestParams["startDate"] = maxList.firstOrNull() ?: ""
        requestParams["endDate"] = maxList.lastOrNull() ?: ""
        // requestParams always keys the id as "asin", whatever tabType is.
        requestParams["asin"] = typeId
        // isParent is 1 for parentAsin, 0 for asin, and left out for any other tabType.
        if (tabType == "parentAsin") {
            requestParams["isParent"] = 1
        } else if (tabType == "asin") {
            requestParams["isParent"] = 0
        }
        if (tabType == "sku") {
            // Each source subscribes on an io thread, so the two requests can run at the same
            // time.
            val profit = salesService.pullDueProfitsWithShop(bean.shopId, salesHashMap).subscribeOn(Schedulers.io())
            val dayAsinProfit = salesService.pullDayProfit(bean.shopId, salesHashMap).subscribeOn(Schedulers.io())
            // zip emits only after both responses arrive. A failed request or a null content
            // (which makes !! throw) ends in the error consumer, so only errorLiveData is updated.
            Observable.zip(profit, dayAsinProfit,
                    BiFunction { data: BaseEntity<SaleProfitBaseBean>,
                                 chart1: BaseEntity<ArrayList<DayAsinProfit>> ->
                        val observableMap = HashMap<String, Any>()
                        observableMap["data"] = data.content!!
                        // The sku path makes no volume or chart request; a new AsinBean and an
                        // empty chart list fill those keys so that processTrendData's casts still
                        // succeed.
                        observableMap["data1"] = AsinBean()
                        observableMap["chart"] = arrayListOf<AsinChartBean>()
                        observableMap["chart1"] = chart1.content!!
                        observableMap
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { t -> processTrendData(t, dateType, maxList, mTime) }, Consumer<Throwable> { e -> errorLiveData.postValue(e.message) })
        } else {
            // Besides the two requests of the sku path, this fetches store volume data and ASIN
            // chart data using typeId and requestParams.
            val profit = salesService.pullDueProfitsWithShop(bean.shopId, salesHashMap).subscribeOn(Schedulers.io())
            val asinData = salesService.pullStoreVolumeData(requestParams).subscribeOn(Schedulers.io())
            val asinChartData = salesService.pullAsinData(typeId, requestParams).subscribeOn(Schedulers.io())
            val dayAsinProfit = salesService.pullDayProfit(bean.shopId, salesHashMap).subscribeOn(Schedulers.io())
            // All four responses must succeed with non-null content, or only the error is posted.
            Observable.zip(profit, asinData, asinChartData, dayAsinProfit,
                    Function4 { data: BaseEntity<SaleProfitBaseBean>,
                                data1: BaseEntity<AsinBean>,
                                chart: BaseEntity<ArrayList<AsinChartBean>>,
                                chart1: BaseEntity<ArrayList<DayAsinProfit>> ->
                        val observableMap = HashMap<String, Any>()
                        observableMap["data"] = data.content!!
                        observableMap["data1"] = data1.content!!
                        observableMap["chart"] = chart.content!!
                        observableMap["chart1"] = chart1.content!!
                        observableMap
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { t -> processTrendData(t, dateType, maxList, mTime) }, Consumer<Throwable> { e -> errorLiveData.postValue(e.message) })
        }
    }

    /**
     * Casts the four map entries built by loadProductSummary, posts ratesData, then builds three
     * summary rows whose points follow the caller's dates. It must run on the main thread because
     * summaryData is assigned through value, not postValue.
     */
    private fun processTrendData(map: HashMap<String, Any>, dateType: String, selectDate: List<String>, selectTime: List<List<String>>) {
        val saleProfitBaseBean = map["data"] as SaleProfitBaseBean
        val asinBean = map["data1"] as AsinBean
        val asinChartBeans = map["chart"] as ArrayList<AsinChartBean>
        val dayAsinProfits = map["chart1"] as ArrayList<DayAsinProfit>
        // On the sku path, the first rate comes from a newly constructed AsinBean rather than from
        // a response.
        ratesData.postValue(listOf(asinBean.unitSessionPercentage ?: 0.0, saleProfitBaseBean.refundRate))
        val summary = ArrayList<ProductSummaryItemBean>()
        when (dateType) {
            "l30d" -> {
                val asinChartBeanList = mutableListOf<AsinChartBean>()
                // For 30 days, selectTime needs at least three lists: [0] gives the chart dates,
                // [1] the quantity dates and [2] the principal dates. Each date takes the first
                // item with a matching date, or else a new bean, so a row has exactly one point
                // per date. Example: dates [d1, d2] with only d2 present at pageViews 7 give
                // [pageViews of a new AsinChartBean, 7.0].
                selectTime[0].forEach { timeKey ->
                    val result = asinChartBeans.firstOrNull { it.date == timeKey } ?: AsinChartBean()
                    asinChartBeanList.add(result)
                }
                val dayAsinProfitList = mutableListOf<DayAsinProfit>()
                selectTime[1].forEach { timeKey ->
                    val result = dayAsinProfits.firstOrNull { it.date == timeKey } ?: DayAsinProfit()
                    dayAsinProfitList.add(result)
                }
                val dayAsinProfitCompareList = mutableListOf<DayAsinProfit>()
                // Principal points use selectTime[2] against the same daily profit list, so they
                // can cover other dates than the quantity row.
                selectTime[2].forEach { timeKey ->
                    val result = dayAsinProfits.firstOrNull { it.date == timeKey } ?: DayAsinProfit()
                    dayAsinProfitCompareList.add(result)
                }

                // The three rows differ only in their data and their sixth argument, which is true
                // just for the principal row.
                summary.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, ResourceHelper.getString(R.string.cr_compare_me), false, asinChartBeanList.map { it.pageViews.toFloat() }))
                summary.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, ResourceHelper.getString(R.string.cr_compare_me), false, dayAsinProfitList.map { it.totalQuantity.toFloat() }))
                summary.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, ResourceHelper.getString(R.string.cr_compare_me), true, dayAsinProfitCompareList.map { it.principal.toFloat() }))
            }
            "l12m" -> {
                // For 12 months, each selectDate entry becomes a year-month key, and month!!
                // throws if DateUtil returns null. Items are bucketed by the same key; months with
                // no items get an empty list, which sums to 0.
                val keys = selectDate.map { DateUtil.toYearMonth(it) }
                val asinGroups = asinChartBeans.groupBy { DateUtil.toYearMonth(it.date) }
                val dayGroups = dayAsinProfits.groupBy { DateUtil.toYearMonth(it.date) }
                // Duplicate keys merge, so many dates in one month give one point, and items in
                // months outside selectDate are dropped.
                val asinMap = HashMap<String, List<AsinChartBean>>()
                val dayMap = HashMap<String, List<DayAsinProfit>>()
                keys.forEach { month ->
                    asinMap[month!!] = asinGroups[month] ?: listOf()
                    dayMap[month] = dayGroups[month] ?: listOf()
                }
                // toSortedMap orders points by ascending key, not by selectDate order. Each point
                // sums pageViews or totalQuantity as Int, or principal as Double, then converts
                // the sum to Float; for example, two items in one month with pageViews 4 and 6
                // give 10.0.
                summary.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, ResourceHelper.getString(R.string.cr_compare_me), false, asinMap.toSortedMap().map { it.value.sumBy { sumItem -> sumItem.pageViews }.toFloat() }))
                summary.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, ResourceHelper.getString(R.string.cr_compare_me), false, dayMap.toSortedMap().map { it.value.sumBy { sumItem -> sumItem.totalQuantity }.toFloat() }))
                summary.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, ResourceHelper.getString(R.string.cr_compare_me), true, dayMap.toSortedMap().map { it.value.sumByDouble { sumItem -> sumItem.principal }.toFloat() }))
            }
            "l90d" -> {
                // For 90 days, the same bucketing runs on Int keys from DateUtil.getYearWeek, and
                // the points are sorted by ascending key.
                val keys = selectDate.map { DateUtil.getYearWeek(it) }
                val asinGroups = asinChartBeans.groupBy { DateUtil.getYearWeek(it.date) }
                val dayGroups = dayAsinProfits.groupBy { DateUtil.getYearWeek(it.date) }
                val asinMap = HashMap<Int, List<AsinChartBean>>()
                val dayMap = HashMap<Int, List<DayAsinProfit>>()
                keys.forEach { weekOfYear ->
                    asinMap[weekOfYear] = asinGroups[weekOfYear] ?: listOf()
                    dayMap[weekOfYear] = dayGroups[weekOfYear] ?: listOf()
                }
                summary.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, ResourceHelper.getString(R.string.cr_compare_me), false, asinMap.toSortedMap().map { it.value.sumBy { sumItem -> sumItem.pageViews }.toFloat() }))
                summary.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, ResourceHelper.getString(R.string.cr_compare_me), false, dayMap.toSortedMap().map { it.value.sumBy { sumItem -> sumItem.totalQuantity }.toFloat() }))
                summary.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, ResourceHelper.getString(R.string.cr_compare_me), true, dayMap.toSortedMap().map { it.value.sumByDouble { sumItem -> sumItem.principal }.toFloat() }))
            }
        }
        // value is set at once on the main thread, while ratesData used postValue, so observers
        // see the new summaryData before the new ratesData.
        summaryData.value = summary
    }

}
