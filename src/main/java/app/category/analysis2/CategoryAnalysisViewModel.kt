/*
 * Loads category ASIN lists and category details from the network, turns a detail's performance
 * series into chart axis lists, and merges several product profit responses into summary chart
 * rows. Every request runs on the io scheduler and is observed on the main thread; successes land
 * in the LiveData fields, and error messages go to the inherited loadStateHolder.
 * loadProductProfit zips two or four requests into one map keyed data, data1, chart and chart1.
 * buildSummaryItems unpacks that map and buckets the values by day, week or month, depending on
 * the date type.
 */
package app.category.analysis2

import androidx.lifecycle.MutableLiveData

import app.base.DateRangeParams

import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SaleProfitBaseBean
import com.garrotec.app.module.category.detail.CategoryAnalysisDetailBean
import com.garrotec.app.module.category.list.CategoryAnalysisListBean
import com.garrotec.app.module.flow.bean.AsinBean
import com.garrotec.app.module.flow.bean.AsinChartBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

class CategoryAnalysisViewModel : DateRangeParams() {

    /**
     * Both service proxies are created once per ViewModel instance and shared by every load method
     * below.
     */
    private val commonApi: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)
    private val salesApi: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * Backing field for asinList; the getter hands out this same MutableLiveData object, so
     * whatever loadCategoryAsins posts is what observers of asinList see.
     */
    private val asinListLiveData = MutableLiveData<ArrayList<CategoryAnalysisListBean>>()
    val asinList: MutableLiveData<ArrayList<CategoryAnalysisListBean>>
        get() = asinListLiveData

    /**
     * Filled only by loadCategoryDetail; its value is what buildChartData is meant to be given.
     */
    val detailLiveData = MutableLiveData<CategoryAnalysisDetailBean>()
    /**
     * Set by buildSummaryItems with three rows in fixed order: page views, total quantity,
     * principal.
     */
    val summaryLiveData = MutableLiveData<List<ProductSummaryItemBean>>()
    /**
     * Holds exactly two numbers: the ASIN unit session percentage (0.0 when null) followed by the
     * profit refund rate.
     */
    val ratesLiveData = MutableLiveData<List<Double>>()

    /**
     * Posts the ASIN list on success and the error message to loadStateHolder on failure.
     * The cast assumes the response content is a list of CategoryAnalysisListBean.
     */
    fun loadCategoryAsins(queryMap: Map<String, Any?>) {
        // The request is subscribed on the io scheduler and its callbacks are delivered on the
        // main thread.
        commonApi.getCategoryAsinlList(queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(data: Any) {
                        // Because generics are erased, this cast checks only that the content is
                        // an ArrayList; a wrongly typed element fails later, when the observer
                        // reads it.
                        handleList(data as ArrayList<CategoryAnalysisListBean>)
                    }

                    protected fun handleList(data: ArrayList<CategoryAnalysisListBean>) {
                        // postValue hands the list to the main thread; if several posts arrive
                        // before it runs, observers receive only the latest one.
                        asinListLiveData.postValue(data)
                    }

                    override fun onError(e: Throwable) {
                        // The base observer's error handling runs first; the message is then
                        // published so the screen can show the failure state.
                        super.onError(e)
                        loadStateHolder.postValue(e.message)
                    }
                })
    }

    /**
     * Posts the category detail on success and the error message to loadStateHolder on
     * failure.
     */
    fun loadCategoryDetail(queryMap: Map<String, Any?>) {
        commonApi.getCategoryDetailByKeywordId(queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(data: Any) {
                        // Throws ClassCastException inside onSuccess if the content is not a
                        // CategoryAnalysisDetailBean.
                        handleDetail(data as CategoryAnalysisDetailBean)
                    }

                    protected fun handleDetail(data: CategoryAnalysisDetailBean) {
                        detailLiveData.postValue(data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue(e.message)
                    }
                })
    }

    /**
     * 构建折线图的X，Y轴的数据集
     */
    fun buildChartData(bean: CategoryAnalysisDetailBean, dateType: String, position: Int): HashMap<String, Any> {
        val maps = HashMap<String, Any>()
        val chartData = mutableListOf<Any>()
        val jListWeeks = mutableListOf<Any>()
        val jListDate = mutableListOf<Any>()
        // Only the time axis differs between the windows: l30d uses labels, l90d uses weekValue,
        // l12m uses monthValue; time1 always takes labels.
        when (dateType) {
            "l30d" -> when (position) {
                0 -> {
                    bean.performance.glanceViewLast30D?.sortedWith(compareBy { it.label })?.forEach {
                        chartData.add(it.values.toFloat())
                    }
                    bean.performance.glanceViewLast30D?.sortedWith(compareBy { it.label })?.forEach {
                        jListWeeks.add(it.labels)
                    }
                    bean.performance.glanceViewLast30D?.sortedWith(compareBy { it.label })?.forEach {
                        jListDate.add(it.labels)
                    }
                }
                1 -> {
                    bean.performance.unitSoldLast30D?.sortedWith(compareBy { it.label })?.forEach {
                        chartData.add(it.values.toFloat())
                    }
                    bean.performance.unitSoldLast30D?.sortedWith(compareBy { it.label })?.forEach {
                        jListWeeks.add(it.labels)
                    }
                    bean.performance.unitSoldLast30D?.sortedWith(compareBy { it.label })?.forEach {
                        jListDate.add(it.labels)
                    }
                }
                2 -> {
                    bean.performance.netSaleLast30D?.sortedWith(compareBy { it.label })?.forEach {
                        chartData.add(it.values.toFloat())
                    }
                    bean.performance.netSaleLast30D?.sortedWith(compareBy { it.label })?.forEach {
                        jListWeeks.add(it.labels)
                    }
                    bean.performance.netSaleLast30D?.sortedWith(compareBy { it.label })?.forEach {
                        jListDate.add(it.labels)
                    }
                }
            }
            "l90d" -> when (position) {
                // The 90-day window puts weekValue into the time list instead of labels.
                0 -> {
                    bean.performance.glanceViewLast90D?.sortedWith(compareBy { it.label })?.forEach {
                        chartData.add(it.values.toFloat())
                    }
                    bean.performance.glanceViewLast90D?.sortedWith(compareBy { it.label })?.forEach {
                        jListWeeks.add(it.weekValue)
                    }
                    bean.performance.glanceViewLast90D?.sortedWith(compareBy { it.label })?.forEach {
                        jListDate.add(it.labels)
                    }
                }
                1 -> {
                    bean.performance.unitSoldLast90D?.sortedWith(compareBy { it.label })?.forEach {
                        chartData.add(it.values.toFloat())
                    }
                    bean.performance.unitSoldLast90D?.sortedWith(compareBy { it.label })?.forEach {
                        jListWeeks.add(it.weekValue)
                    }
                    bean.performance.unitSoldLast90D?.sortedWith(compareBy { it.label })?.forEach {
                        jListDate.add(it.labels)
                    }
                }
                2 -> {
                    bean.performance.netSaleLast90D?.sortedWith(compareBy { it.label })?.forEach {
                        chartData.add(it.values.toFloat())
                    }
                    bean.performance.netSaleLast90D?.sortedWith(compareBy { it.label })?.forEach {
                        jListWeeks.add(it.weekValue)
                    }
                    bean.performance.netSaleLast90D?.sortedWith(compareBy { it.label })?.forEach {
                        jListDate.add(it.labels)
                    }
                }
            }
            "l12m" -> when (position) {
                // The 12-month window puts monthValue into the time list instead of labels.
                0 -> {
                    bean.performance.glanceViewLast12M?.sortedWith(compareBy { it.label })?.forEach {
                        chartData.add(it.values.toFloat())
                    }
                    bean.performance.glanceViewLast12M?.sortedWith(compareBy { it.label })?.forEach {
                        jListWeeks.add(it.monthValue)
                    }
                    bean.performance.glanceViewLast12M?.sortedWith(compareBy { it.label })?.forEach {
                        jListDate.add(it.labels)
                    }
                }
                1 -> {
                    bean.performance.unitSoldLast12M?.sortedWith(compareBy { it.label })?.forEach {
                        chartData.add(it.values.toFloat())
                    }
                    bean.performance.unitSoldLast12M?.sortedWith(compareBy { it.label })?.forEach {
                        jListWeeks.add(it.monthValue)
                    }
                    bean.performance.unitSoldLast12M?.sortedWith(compareBy { it.label })?.forEach {
                        jListDate.add(it.labels)
                    }
                }
                2 -> {
                    bean.performance.netSaleLast12M?.sortedWith(compareBy { it.label })?.forEach {
                        chartData.add(it.values.toFloat())
                    }
                    bean.performance.netSaleLast12M?.sortedWith(compareBy { it.label })?.forEach {
                        jListWeeks.add(it.monthValue)
                    }
                    bean.performance.netSaleLast12M?.sortedWith(compareBy { it.label })?.forEach {
                        jListDate.add(it.labels)
                    }
                }
            }
        }
        // data holds Float values; time and time1 hold the axis labels, each list the same length
        // as data.
        maps["data"] = chartData
        maps["time"] = jListWeeks
        maps["time1"] = jListDate
        return maps
    }

    //商品总览
    /**
     * 合并请求各接口的数据，sku只请求利润接口
     */
    fun loadProductProfit(bean: ProductBean, timeBean: IntentTimeBean, tabType: String, dateType: String, maxList: List<String>, mTime: List<List<String>>) {
        // hashMap1 is keyed by tabType itself; hashMap2 always uses the "asin" key plus an
        // isParent flag.
        val hashMap1 = HashMap<String, Any?>()
        val hashMap2 = HashMap<String, Any?>()
        var topID = bean.getAsinOrSku(tabType)
        hashMap1[tabType] = topID
        // maxList is taken as ordered: its first item is the start date and its last the end date.
        // An empty list sends empty strings, and a single item sends the same date for both.
        hashMap1["startDate"] = (maxList.firstOrNull() ?: "")
        hashMap1["endDate"] = (maxList.lastOrNull() ?: "")
        hashMap2["startDate"] = (maxList.firstOrNull() ?: "")
        hashMap2["endDate"] = (maxList.lastOrNull() ?: "")
        hashMap2["asin"] = topID
        // isParent is 1 for parentAsin and 0 for asin; for any other tabType the key is left out
        // of hashMap2.
        if (tabType == "parentAsin") {
            hashMap2["isParent"] = 1
        } else if (tabType == "asin") {
            hashMap2["isParent"] = 0
        }

        // Each source gets its own subscribeOn, so the zipped requests run concurrently on io
        // threads.
        if (tabType == "sku") {
            val api1 = salesApi.pullDueProfitsWithShop(bean.shopId, hashMap1)
                    .subscribeOn(Schedulers.io())
            val api2 = salesApi.pullDayProfit(bean.shopId, hashMap1)
                    .subscribeOn(Schedulers.io())
            // zip emits only once both requests have answered. If either one fails, the error
            // callback posts the message to loadStateHolder.
            Observable.zip(api1, api2, BiFunction<BaseEntity<SaleProfitBaseBean>, BaseEntity<ArrayList<DayAsinProfit>>, HashMap<String, Any?>> { data, data1 ->
                packTwoSources(data, data1)
            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ rates -> onSkuDataReceived(this, dateType, maxList, mTime, rates) }, { e -> loadStateHolder.postValue(e.message) })
            // Returning here keeps a sku request from also starting the four-request path below.
            return
        }

        //asin有父子之分
        val api1 = salesApi.pullDueProfitsWithShop(bean.shopId, hashMap1)
                .subscribeOn(Schedulers.io())
        // The volume and ASIN chart requests share hashMap2, and the ASIN chart request also
        // receives topID as its own argument.
        val api2 = salesApi.pullStoreVolumeData(hashMap2)
                .subscribeOn(Schedulers.io())
        val api3 = salesApi.pullAsinData(topID, hashMap2)
                .subscribeOn(Schedulers.io())
        val api4 = salesApi.pullDayProfit(bean.shopId, hashMap1)
                .subscribeOn(Schedulers.io())

        // All four requests must succeed before anything is published. A failure in any one of
        // them ends in the error callback, which posts the message to loadStateHolder.
        Observable.zip(api1, api2, api3, api4, Function4<BaseEntity<SaleProfitBaseBean>, BaseEntity<AsinBean>, BaseEntity<ArrayList<AsinChartBean>>, BaseEntity<ArrayList<DayAsinProfit>>, HashMap<String, Any?>> {
            // An exception thrown while packing, for example from a null content, goes to the
            // error callback rather than to onDataReceived.
            data, data1, data2, data3 ->
            packFourSources(data, data1, data2, data3)
        }).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // The subscriber runs on the main thread, and buildSummaryItems depends on that for
            // its setValue call.
            onDataReceived(this, dateType, maxList, mTime, it)
        }, { e -> loadStateHolder.postValue(e.message) })
    }

    /**
     * Pads the sku result to the same four keys as the full path, using a blank AsinBean and an
     * empty chart list, so buildSummaryItems can cast every key without branching. A null content
     * throws NullPointerException, which the zip reports as an error.
     */
    private fun packTwoSources(data: BaseEntity<*>, chart1: BaseEntity<*>): HashMap<String, Any?> {
        val rates = HashMap<String, Any?>()
        rates["data"] = data.content!!
        rates["data1"] = AsinBean()
        rates["chart"] = arrayListOf<Any>()
        rates["chart1"] = chart1.content!!
        return rates
    }

    /**
     * Maps each response's content to the fixed key that buildSummaryItems casts back; a null
     * content throws and ends in the error callback.
     */
    private fun packFourSources(data: BaseEntity<*>, data1: BaseEntity<*>, chart: BaseEntity<*>, chart1: BaseEntity<*>): HashMap<String, Any?> {
        val rates = HashMap<String, Any?>()
        rates["data"] = data.content!!
        rates["data1"] = data1.content!!
        rates["chart"] = chart.content!!
        rates["chart1"] = chart1.content!!
        return rates
    }

    /**
     * Forwards straight to buildSummaryItems; the ASIN path and the sku path currently take the
     * same route.
     */
    private fun onDataReceived(vm: CategoryAnalysisViewModel, dateType: String, labelList: List<String>, dateList: List<List<String>>, rates: HashMap<String, Any?>) {
        vm.buildSummaryItems(rates, dateType, labelList, dateList)
    }

    private fun onSkuDataReceived(vm: CategoryAnalysisViewModel, dateType: String, labelList: List<String>, dateList: List<List<String>>, rates: HashMap<String, Any?>) {
        vm.buildSummaryItems(rates, dateType, labelList, dateList)
    }

    /**
     * Builds three rows from the zipped map: page views from the ASIN chart list, then total
     * quantity and principal from the daily profit list. l30d aligns values one per date, while
     * l90d and l12m sum the values per week or per month label. The list is published at the end.
     */
    private fun buildSummaryItems(rates: HashMap<String, Any?>, dateType: String, labelList: List<String>, dateList: List<List<String>>) {

        // The casts match what packTwoSources and packFourSources stored; as with any erased
        // generic cast, the element types are not checked here.
        val rateDate = rates["data"] as SaleProfitBaseBean
        val rateParam = rates["data1"] as AsinBean
        val chartData = rates["chart"] as ArrayList<AsinChartBean>
        val chartList = rates["chart1"] as ArrayList<DayAsinProfit>

        // postValue delivers later on the main loop, whereas summaryLiveData below uses setValue,
        // so summary observers are notified before rates observers.
        ratesLiveData.postValue(listOf(rateParam.unitSessionPercentage
                ?: 0.0, rateDate.refundRate))


        val summaryItemList = arrayListOf<ProductSummaryItemBean>()

        // An unmatched dateType skips every branch and publishes an empty list.
        when (dateType) {
            "l30d" -> {
                val chartDataList = arrayListOf<AsinChartBean>()
                val chartList1 = arrayListOf<DayAsinProfit>()
                val chartList2 = arrayListOf<DayAsinProfit>()

                // dateList[0] drives the page view series, and dateList[1] and dateList[2] both
                // read from the daily profit list. Fewer than three date lists throws
                // IndexOutOfBoundsException. A date with no match gets a freshly constructed bean,
                // so every series has exactly one value per date.
                dateList[0].forEachIndexed { index, s ->
                    val bean = chartData.find { it.date == s }
                    if (bean != null) {
                        chartDataList.add(bean)
                    } else {
                        chartDataList.add(AsinChartBean())
                    }
                }

                dateList[1].forEachIndexed { index, s ->
                    val bean = chartList.find { it.date == s }
                    if (bean != null) {
                        chartList1.add(bean)
                    } else {
                        chartList1.add(DayAsinProfit())
                    }
                }

                dateList[2].forEachIndexed { index, s ->
                    val bean = chartList.find { it.date == s }
                    if (bean != null) {
                        chartList2.add(bean)
                    } else {
                        chartList2.add(DayAsinProfit())
                    }
                }

                // The three rows differ only in their series and in the sixth argument, which is
                // true only for the principal row.
                summaryItemList.add(
                        ProductSummaryItemBean(
                                0.0, 0.0, 0.0, false,
                                FilterRadioLabels.getLocalizedString(R.string.cr_compare_me),
                                false,
                                chartDataList.map {
                                    it.pageViews.toFloat()
                                }
                        )
                )
                summaryItemList.add(
                        ProductSummaryItemBean(
                                0.0, 0.0, 0.0, false,
                                FilterRadioLabels.getLocalizedString(R.string.cr_compare_me),
                                false,
                                chartList1.map {
                                    it.totalQuantity.toFloat()
                                }
                        )
                )
                summaryItemList.add(
                        ProductSummaryItemBean(
                                0.0, 0.0, 0.0, false,
                                FilterRadioLabels.getLocalizedString(R.string.cr_compare_me),
                                true,
                                chartList2.map {
                                    it.principal.toFloat()
                                }
                        )
                )
            }
            "l90d" -> {
                // getYearWeek gives an Int key. Labels, chart beans and daily profit beans are all
                // keyed the same way, so they can be matched week by week.
                val labelTemp = labelList.map {
                    DateUtil.getYearWeek(it)
                }
                val chartDataWeek = chartData.groupBy {
                    DateUtil.getYearWeek(it.date)
                }

                val chartListWeek = chartList.groupBy {
                    DateUtil.getYearWeek(it.date)
                }

                // insertion-ordered so the values follow the label order
                val mergeChartData = mutableMapOf<Int, List<AsinChartBean>>()
                val mergeChartList = mutableMapOf<Int, List<DayAsinProfit>>()
                // Several labels in the same week write the same key again, which keeps its first
                // position, so the series gets one value per distinct week. Weeks with no data get
                // an empty list and sum to 0. Data whose week matches no label is dropped.
                labelTemp.forEach {
                    if (chartDataWeek.containsKey(it)) {
                        mergeChartData[it] = chartDataWeek[it]!!
                    } else {
                        mergeChartData[it] = listOf()
                    }

                    if (chartListWeek.containsKey(it)) {
                        mergeChartList[it] = chartListWeek[it]!!
                    } else {
                        mergeChartList[it] = listOf()
                    }
                }

                summaryItemList.add(
                        ProductSummaryItemBean(
                                0.0, 0.0, 0.0, false,
                                FilterRadioLabels.getLocalizedString(R.string.cr_compare_me),
                                false,
                                mergeChartData.toMap().map {
                                    // Page views are summed as an Int and converted to Float once
                                    // per week.
                                    var sum = 0
                                    it.value.forEach {
                                        sum += it.pageViews
                                    }
                                    sum.toFloat()
                                }
                        )
                )
                summaryItemList.add(
                        ProductSummaryItemBean(
                                0.0, 0.0, 0.0, false,
                                FilterRadioLabels.getLocalizedString(R.string.cr_compare_me),
                                false,
                                mergeChartList.toMap().map {
                                    var sum = 0
                                    it.value.forEach {
                                        sum += it.totalQuantity
                                    }
                                    sum.toFloat()
                                }
                        )
                )
                summaryItemList.add(
                        ProductSummaryItemBean(
                                0.0, 0.0, 0.0, false,
                                FilterRadioLabels.getLocalizedString(R.string.cr_compare_me),
                                true,
                                mergeChartList.toMap().map {
                                    // Principal is summed as a Double and narrowed to Float only
                                    // after the week's total is known.
                                    var sum = 0.0
                                    it.value.forEach {
                                        sum += it.principal
                                    }
                                    sum.toFloat()
                                }
                        )
                )
            }
            "l12m" -> {
                // Same bucketing as the weekly branch, but the keys are year-month Strings from
                // toYearMonth. Labels in one month collapse into a single entry, and months
                // without data sum to 0.
                val labelTemp = labelList.map {
                    DateUtil.toYearMonth(it)
                }
                val chartDataWeek = chartData.groupBy {
                    DateUtil.toYearMonth(it.date)
                }

                val chartListWeek = chartList.groupBy {
                    DateUtil.toYearMonth(it.date)
                }

                // insertion-ordered so the values follow the label order
                val mergeChartData = mutableMapOf<String, List<AsinChartBean>>()
                val mergeChartList = mutableMapOf<String, List<DayAsinProfit>>()
                // The merge maps keep the order in which keys first appear, so the month order
                // follows labelList.
                labelTemp.forEach {
                    if (chartDataWeek.containsKey(it)) {
                        mergeChartData[it] = chartDataWeek[it]!!
                    } else {
                        mergeChartData[it] = listOf()
                    }

                    if (chartListWeek.containsKey(it)) {
                        mergeChartList[it] = chartListWeek[it]!!
                    } else {
                        mergeChartList[it] = listOf()
                    }
                }

                summaryItemList.add(
                        ProductSummaryItemBean(
                                0.0, 0.0, 0.0, false,
                                FilterRadioLabels.getLocalizedString(R.string.cr_compare_me),
                                false,
                                mergeChartData.toMap().map {
                                    // An empty month list leaves sum at 0, so that month plots as
                                    // 0.0.
                                    var sum = 0
                                    it.value.forEach {
                                        sum += it.pageViews
                                    }
                                    sum.toFloat()
                                }
                        )
                )
                summaryItemList.add(
                        ProductSummaryItemBean(
                                0.0, 0.0, 0.0, false,
                                FilterRadioLabels.getLocalizedString(R.string.cr_compare_me),
                                false,
                                mergeChartList.toMap().map {
                                    var sum = 0
                                    it.value.forEach {
                                        sum += it.totalQuantity
                                    }
                                    sum.toFloat()
                                }
                        )
                )
                summaryItemList.add(
                        ProductSummaryItemBean(
                                0.0, 0.0, 0.0, false,
                                FilterRadioLabels.getLocalizedString(R.string.cr_compare_me),
                                true,
                                mergeChartList.toMap().map {
                                    // Principal per month accumulates as a Double and then becomes
                                    // a Float.
                                    var sum = 0.0
                                    it.value.forEach {
                                        sum += it.principal
                                    }
                                    sum.toFloat()
                                }
                        )
                )
            }
        }

        // setValue must run on the main thread, which holds here only because both zip chains call
        // observeOn with the main thread before subscribing.
        summaryLiveData.setValue(summaryItemList)
    }
}
