/*
 * Loads shop sales figures for a home-screen day-sales view and publishes them through LiveData
 * for comparison cards and histogram charts. loadDaySale picks one of three date windows by type
 * and requests a summary for it. Only when that succeeds does it request a second summary for an
 * earlier window, filling CompareBean pairs of current and lastCyc for principal, quantity and
 * totalQuantity. In parallel it requests per-day rows and turns them into three index-aligned bar
 * lists plus labels. loadTimeRange instead zips three requests for dates held by the view model,
 * and buildSummaryItems turns them into summary items while caching the day dates and principal
 * values that the main-thread consumer reads back. Every request subscribes on the io scheduler,
 * and results are applied on the main thread.
 */
package com.garrotec.app.module.home.sale.day

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.report.bean.CompareBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.graph.HistogramChart
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Reads startDate, endDate, startDate2, endDate2, setTimeBean and errorMessage, none of which are
 * declared in this class; type 2 of loadDaySale and all of loadTimeRange send those dates as they
 * stand when called.
 */
class HomeDaySaleViewModel : BaseViewModel() {

    /**
     * Public, unlike analyticsService; it serves every summary request here and, in loadTimeRange,
     * the daily chart request as well.
     */
    val salesService = ApiClient.getInstance().createApi(SalesService::class.java)
    /**
     * Used only for the per-day rows in loadDaySale; loadTimeRange fetches its daily rows through
     * salesService instead.
     */
    private val analyticsService = ApiClient.getInstance().createApi(AnalyticsService::class.java)


    /**
     * Each compare LiveData receives a CompareBean whose current comes from the selected window
     * and whose lastCyc comes from the comparison window, or 0.0 when that second request fails.
     * Nothing is posted when the first, current-window request fails.
     */
    val principalCompare = MutableLiveData<CompareBean>()
    /**
     * The three chart lists are built together and hold one bar per day in the same order, so
     * index i refers to the same day in the principal, quantity and total quantity lists.
     */
    val chartPrincipal = MutableLiveData<ArrayList<HistogramChart.HistogramBar>>()
    val quantityCompare = MutableLiveData<CompareBean>()
    val totalQuantityCompare = MutableLiveData<CompareBean>()
    val chartQuantity = MutableLiveData<ArrayList<HistogramChart.HistogramBar>>()
    val chartTotalQuantity = MutableLiveData<ArrayList<HistogramChart.HistogramBar>>()
    /**
     * In type 0 it has one entry per bar. In types 1 and 2 only bars that matched a returned row
     * add a label, so the list can be shorter than the bar lists, or longer if the response
     * repeats a date.
     */
    val chartLabels = MutableLiveData<ArrayList<String>>()

    /**
     * Filled only by loadTimeRange: index 0 is net sales, index 1 is sales count.
     */
    val summaryItems = MutableLiveData<ArrayList<ProductSummaryItemBean>>()

    val dateAxis = MutableLiveData<List<String>>()
    /**
     * Written by buildSummaryItems on the thread that runs the zip combiner, and handed to
     * dateAxis only in the main-thread success consumer.
     */
    private var dates: List<String> = emptyList()

    val principalAxis = MutableLiveData<List<Float>>()
    /**
     * Cached the same way as dates; this same list instance is also the series of the first
     * summary item.
     */
    private var principalValues: List<Float> = emptyList()

    /**
     * Raw per-day rows, posted before any bar is built, in every type of loadDaySale.
     */
    val dayProfitResult = MutableLiveData<ArrayList<DayAsinProfit>>()

    /**
     * type selects the window: 0 uses the scope passed in date, 1 runs from getWeekMonday to
     * getShopDate, and 2 uses the stored custom range; any other value does nothing. The summary
     * chain and the per-day request start independently, so compare and chart LiveData can arrive
     * in either order.
     */
    fun loadDaySale(type: Int, date: Int) {
        when (type) {
            0 -> {
                val map = hashMapOf<String, Any>()
                // date is sent as dateScope, and only type 0 reads it.
                map["dateScope"] = date
                // The comparison request is issued inside this success callback because the three
                // CompareBeans it completes are created there; if this request fails, no compare
                // value is posted.
                salesService
                    .pullShopProfit(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<SalesProfitSummary>() {
                        override fun onSuccess(data: SalesProfitSummary) {
                            val compareBean = CompareBean()
                            val compareQuantityBean = CompareBean()
                            val compareTotalQuantityBean = CompareBean()

                            compareTotalQuantityBean.current = data.totalQuantity.toDouble()
                            compareQuantityBean.current = data.quantity.toDouble()
                            compareBean.current = data.principal

                            // With date = 7, this passes 8 to getDaysAgoFromShopDate and 6 to
                            // subtractDaysFromDate, so the comparison end comes from date + 1 and
                            // its start lies date - 1 days before that end.
                            val lastEnd = DateUtils2.getDaysAgoFromShopDate(date + 1)
                            val lastStart = DateUtils2.subtractDaysFromDate(lastEnd, date - 1)
                            // 同比
                            val map = hashMapOf<String, Any>()
                            // This map shadows the outer one; the chart request below still uses
                            // the outer map, which carries dateScope.
                            map["startDate"] = lastStart
                            map["endDate"] = lastEnd
                            salesService
                                .pullShopProfit(map)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : BaseObserver<SalesProfitSummary>() {
                                    override fun onSuccess(data: SalesProfitSummary) {
                                        compareBean.lastCyc = data.principal
                                        compareQuantityBean.lastCyc = data.quantity.toDouble()
                                        compareTotalQuantityBean.lastCyc = data.totalQuantity.toDouble()
                                        // 对比
                                        principalCompare.value = compareBean
                                        quantityCompare.value = compareQuantityBean
                                        totalQuantityCompare.value = compareTotalQuantityBean
                                    }

                                    // On failure lastCyc is forced to 0.0 and all three beans are
                                    // still posted, so the cards keep their current values with a
                                    // zero comparison.
                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        compareBean.lastCyc = 0.0
                                        principalCompare.value = compareBean
                                        compareQuantityBean.lastCyc = 0.0
                                        compareTotalQuantityBean.lastCyc = 0.0
                                        quantityCompare.value = compareQuantityBean
                                        totalQuantityCompare.value = compareTotalQuantityBean
                                    }
                                })
                        }
                    })
                // Runs alongside the summary chain with the dateScope map, not the start/end map
                // built inside the callback.
                analyticsService
                    .pullDayProfit(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<ArrayList<DayAsinProfit>>() {
                        override fun onSuccess(result: ArrayList<DayAsinProfit>) {
                            val listPrincipal = ArrayList<HistogramChart.HistogramBar>()
                            val listQuantity = ArrayList<HistogramChart.HistogramBar>()
                            val listTotalQuantity = ArrayList<HistogramChart.HistogramBar>()
                            val labels = ArrayList<String>()
                            // Posted first, so observers of the raw rows get every row even when
                            // some are skipped below.
                            dayProfitResult.value = result
                            // one bar per returned day
                            for (bean in result) {
                                // The date is split on "-" with trailing empty parts dropped; a
                                // yyyy-MM-dd value gives three parts and the label MM-dd. Rows
                                // with fewer than three parts get neither a bar nor a label.
                                val split = bean.date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (split.size > 2) {
                                    val s = "${split[1]}-${split[2]}"
                                    val price = HistogramChart.HistogramBar(s, bean.principal.toFloat())
                                    val quantity = HistogramChart.HistogramBar(s, bean.quantity.toFloat())
                                    val totalQuantity = HistogramChart.HistogramBar(s, bean.totalQuantity.toFloat())
                                    price.setDate(bean.date)
                                    price.setHasData(true)
                                    quantity.setDate(bean.date)
                                    quantity.setHasData(true)
                                    totalQuantity.setDate(bean.date)
                                    totalQuantity.setHasData(true)
                                    labels.add(s)
                                    listPrincipal.add(price)
                                    listQuantity.add(quantity)
                                    listTotalQuantity.add(totalQuantity)
                                }
                            }
                            // Bars keep the response order, and every bar here has data, unlike
                            // types 1 and 2, where unmatched days stay as zero bars.
                            chartPrincipal.value = listPrincipal
                            chartQuantity.value = listQuantity
                            chartTotalQuantity.value = listTotalQuantity
                            chartLabels.value = labels
                        }
                    })
            }
            // The comparison window is the same start/end pair, each moved back 7 days.
            1 -> {
                // 近七天
                val endDate = DateUtils2.getShopDate()
                val startDate = DateUtils2.getWeekMonday()
                val map = hashMapOf<String, Any>()
                map["startDate"] = startDate
                map["endDate"] = endDate
                salesService
                    .pullShopProfit(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<SalesProfitSummary>() {
                        override fun onSuccess(data: SalesProfitSummary) {
                            val bean = CompareBean()
                            val quantityCompareBean = CompareBean()
                            val totalQuantityCompareBean = CompareBean()
                            quantityCompareBean.current = data.quantity.toDouble()
                            totalQuantityCompareBean.current = data.totalQuantity.toDouble()
                            bean.current = data.principal
                            // 同比时间段
                            val lastStart = DateUtils2.subtractDaysFromDate(startDate, 7)
                            val lastEnd = DateUtils2.subtractDaysFromDate(endDate, 7)
                            val map = hashMapOf<String, Any>()
                            map["startDate"] = lastStart
                            map["endDate"] = lastEnd
                            salesService
                                .pullShopProfit(map)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    object : BaseObserver<SalesProfitSummary>() {
                                        override fun onSuccess(data: SalesProfitSummary) {
                                            bean.lastCyc = data.principal
                                            quantityCompareBean.lastCyc = data.quantity.toDouble()
                                            totalQuantityCompareBean.lastCyc = data.totalQuantity.toDouble()
                                            // 对比
                                            principalCompare.value = bean
                                            quantityCompare.value = quantityCompareBean
                                            totalQuantityCompare.value = totalQuantityCompareBean
                                        }

                                        override fun onError(e: Throwable) {
                                            super.onError(e)
                                            bean.lastCyc = 0.0
                                            principalCompare.value = bean
                                            quantityCompareBean.lastCyc = 0.0
                                            totalQuantityCompareBean.lastCyc = 0.0
                                            quantityCompare.value = quantityCompareBean
                                            totalQuantityCompare.value = totalQuantityCompareBean
                                        }
                                    }
                                )
                        }
                    })
                // Seven zero bars are prepared right away, before any response, starting from a
                // separate getWeekMonday call. The day request later fills them in place, so the
                // bar count does not depend on how many rows come back.
                val listPrincipal = ArrayList<HistogramChart.HistogramBar>()
                val listQuantity = ArrayList<HistogramChart.HistogramBar>()
                val listTotalQuantity = ArrayList<HistogramChart.HistogramBar>()
                val start = DateUtils2.getWeekMonday()
                for (j in 0 until 7) {
                    val day = DateUtils2.addDaysToDate(start, j)

                    val split = day.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    if (split.size > 2) {
                        val s = "${split[1]}-${split[2]}"

                        val price = HistogramChart.HistogramBar(s, 0f)

                        val quantity = HistogramChart.HistogramBar(s, 0f)

                        val totalQuantity = HistogramChart.HistogramBar(s, 0f)

                        // Weekday names are set only in this branch; bars in type 0 and type 2
                        // carry none.
                        price.setWeekDay(DateUtils2.getWeekdayName(day))

                        quantity.setWeekDay(DateUtils2.getWeekdayName(day))

                        totalQuantity.setWeekDay(DateUtils2.getWeekdayName(day))

                        listPrincipal.add(price)
                        listQuantity.add(quantity)
                        listTotalQuantity.add(totalQuantity)
                    }
                }
                // Created outside the callback and filled only from principal matches, in bar
                // order.
                val labels = ArrayList<String>()
                analyticsService
                    .pullDayProfit(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<ArrayList<DayAsinProfit>>() {
                        override fun onSuccess(result: ArrayList<DayAsinProfit>) {
                            dayProfitResult.value = result
                            // Nested scan: each bar is compared with every returned row by its
                            // MM-dd label, which costs 7 × n comparisons for n rows. A later row
                            // with the same label overwrites the value of an earlier one.
                            for (item in listPrincipal) {
                                for (bean in result) {
                                    val split = bean.date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                    if (split.size > 2) {
                                        val text1 = "${split[1]}-${split[2]}"
                                        if (item.getLabel() == text1) {
                                            // Labels come only from this principal loop, so
                                            // duplicate dates in the response add the label twice.
                                            labels.add(text1)
                                            item.setDate(bean.date)
                                            item.setValue(bean.principal.toFloat())
                                            item.setHasData(true)
                                        }
                                    }
                                }
                                // Set after the scan, so the displayed value is the matched one,
                                // or the 0f the bar was built with when no row matched; type 2
                                // skips this step.
                                item.setDisplayValue(item.getValue())
                            }
                            // Same matching as the principal loop, but it takes quantity and adds
                            // no labels.
                            for (item in listQuantity) {
                                for (bean in result) {
                                    val split = bean.date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                    if (split.size > 2) {
                                        val text1 = "${split[1]}-${split[2]}"
                                        if (item.getLabel() == text1) {
                                            item.setDate(bean.date)
                                            item.setValue(bean.quantity.toFloat())
                                            item.setHasData(true)
                                        }
                                    }
                                }
                                item.setDisplayValue(item.getValue())
                            }
                            // Same again for totalQuantity.
                            for (item in listTotalQuantity) {
                                for (bean in result) {
                                    val split = bean.date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                    if (split.size > 2) {
                                        val text1 = "${split[1]}-${split[2]}"
                                        if (item.getLabel() == text1) {
                                            item.setDate(bean.date)
                                            item.setValue(bean.totalQuantity.toFloat())
                                            item.setHasData(true)
                                        }
                                    }
                                }
                                item.setDisplayValue(item.getValue())
                            }
                            // All four values are posted together, only after every list is
                            // filled.
                            chartPrincipal.value = listPrincipal
                            chartQuantity.value = listQuantity
                            chartTotalQuantity.value = listTotalQuantity
                            chartLabels.value = labels
                        }
                    })
            }
            // Custom range from the view model's startDate and endDate. The comparison window
            // starts at startDate2, spans the same dateSpace and is clipped to the shop date.
            2 -> {
                // 自定义
                val endDate = this@HomeDaySaleViewModel.endDate
                val startDate = this@HomeDaySaleViewModel.startDate
                // dateSpace sets both the comparison window's length and the number of bars built
                // below, so the two follow the same day count.
                val dateSpace = DateUtils2.getDaysBetween(startDate, endDate)
                val map = hashMapOf<String, Any>()
                map["startDate"] = startDate
                map["endDate"] = endDate
                salesService
                    .pullShopProfit(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<SalesProfitSummary>() {
                        override fun onSuccess(data: SalesProfitSummary) {
                            val compareBean = CompareBean()
                            val compareQuantityBean = CompareBean()
                            val compareTotalQuantityBean = CompareBean()

                            compareTotalQuantityBean.current = data.totalQuantity.toDouble()
                            compareQuantityBean.current = data.quantity.toDouble()
                            compareBean.current = data.principal
                            // Only the start of the comparison window comes from the view model;
                            // its end is newStart plus dateSpace, so a dateSpace of 6 ends it 6
                            // days after newStart.
                            val newStart = this@HomeDaySaleViewModel.startDate2
                            val newEnd = DateUtils2.addDaysToDate(newStart, dateSpace)
                            val endestDay = DateUtils2.getShopDate()
                            // 同比
                            val map = hashMapOf<String, Any>()
                            map["startDate"] = newStart
                            // Kotlin compares Strings lexicographically, so this picks the earlier
                            // day only when both strings share one zero-padded, year-first format;
                            // the result keeps the comparison window from ending after the shop
                            // date.
                            map["endDate"] = if (newEnd < endestDay) newEnd else endestDay
                            salesService.pullShopProfit(map).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : BaseObserver<SalesProfitSummary>() {
                                    override fun onSuccess(data: SalesProfitSummary) {
                                        compareBean.lastCyc = data.principal
                                        compareQuantityBean.lastCyc = data.quantity.toDouble()
                                        compareTotalQuantityBean.lastCyc = data.totalQuantity.toDouble()
                                        // 对比
                                        principalCompare.value = compareBean
                                        quantityCompare.value = compareQuantityBean
                                        totalQuantityCompare.value = compareTotalQuantityBean
                                    }

                                    // As in the other branches, a failed comparison still posts
                                    // the current values with lastCyc 0.0.
                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        compareBean.lastCyc = 0.0
                                        principalCompare.value = compareBean
                                        compareQuantityBean.lastCyc = 0.0
                                        compareTotalQuantityBean.lastCyc = 0.0
                                        quantityCompare.value = compareQuantityBean
                                        totalQuantityCompare.value = compareTotalQuantityBean
                                    }
                                })
                        }
                    })

                val listPrincipal = ArrayList<HistogramChart.HistogramBar>()
                val listQuantity = ArrayList<HistogramChart.HistogramBar>()
                val listTotalQuantity = ArrayList<HistogramChart.HistogramBar>()
                // 0..dateSpace is inclusive, so a daysBetween of 6 yields seven bars. The bars and
                // the chart request map both run to getCustomEndDate.
                // Bars with no matching returned day keep 0.

                val labels = ArrayList<String>()
                for (j in 0..dateSpace) {
                    // Bars are offsets from startDate, so the first bar is startDate itself.
                    val day = DateUtils2.addDaysToDate(startDate, j)
                    val split = day.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        //添加 单日条形图
                    if (split.size > 2) {
                        val s = "${split[1]}-${split[2]}"

                        // These bars get a date and hasData only when a row matches; they never
                        // get a weekday.
                        listPrincipal.add(HistogramChart.HistogramBar(s, 0f))

                        listQuantity.add(HistogramChart.HistogramBar(s, 0f))

                        listTotalQuantity.add(HistogramChart.HistogramBar(s, 0f))
                    }

                }
                // Uses the custom start/end map and runs alongside the summary chain.
                analyticsService.pullDayProfit(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        object : BaseObserver<ArrayList<DayAsinProfit>>() {
                            override fun onSuccess(result: ArrayList<DayAsinProfit>) {
                                dayProfitResult.value = result
                                //设置 主营业务额数据
                                listPrincipal.forEach { item ->
                                    result.forEach { bean ->
                                        val split =
                                            bean.date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                        // Matching by MM-dd ignores the year, so in a range longer
                                        // than a year, two rows with the same month and day both
                                        // land on every bar with that label, and the later row
                                        // wins.
                                        if (split.size > 2) {
                                            val text1 = "${split[1]}-${split[2]}"
                                            if (item.getLabel() == text1) {
                                                // As in type 1, labels come only from principal
                                                // matches.
                                                labels.add(text1)
                                                item.setDate(bean.date)
                                                item.setHasData(true)
                                                item.setValue(bean.principal.toFloat())
                                            }
                                        }
                                    }
                                }
                                // Principal bars are posted before the quantity loops run, unlike
                                // type 1, which posts all lists at the end.
                                chartPrincipal.value = listPrincipal
                                //设置 销量数据
                                listQuantity.forEach { item ->
                                    result.forEach { bean ->
                                        val split =
                                            bean.date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                        if (split.size > 2) {
                                            val text1 = "${split[1]}-${split[2]}"
                                            if (item.getLabel() == text1) {
                                                item.setDate(bean.date)
                                                item.setHasData(true)
                                                item.setValue(bean.quantity.toFloat())
                                            }
                                        }
                                    }
                                }
                                //设置 总销量数据
                                listTotalQuantity.forEach { item ->
                                    result.forEach { bean ->
                                        val split =
                                            bean.date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                        if (split.size > 2) {
                                            val text1 = "${split[1]}-${split[2]}"
                                            if (item.getLabel() == text1) {
                                                item.setDate(bean.date)
                                                item.setHasData(true)
                                                item.setValue(bean.totalQuantity.toFloat())
                                            }
                                        }
                                    }
                                }

                                // Quantity, total quantity and labels are posted only after both
                                // remaining loops finish.
                                chartQuantity.value = listQuantity
                                chartTotalQuantity.value = listTotalQuantity
                                chartLabels.value = labels
                            }
                        }
                    )
            }
        }
    }


    /**
     * Applies timeBean, then sends the current-summary, comparison-summary and daily-row requests
     * at once, and publishes summary items and chart axes only when all three succeed.
     */
    fun loadTimeRange(timeBean: IntentTimeBean) {
        // Runs before the four date fields are read below, so any change it makes to them is what
        // all three requests send.
        setTimeBean(timeBean)
        val map = hashMapOf<String, Any>()
        // mapPop carries the comparison window taken from startDate2 and endDate2.
        val mapPop = hashMapOf<String, Any>()
        map["startDate"] = startDate
        map["endDate"] = endDate
        mapPop["startDate"] = startDate2
        mapPop["endDate"] = endDate2

        // Each source subscribes on io by itself, so the three requests run at the same time;
        // observeOn is applied only after zip.
        val mainThenMain = salesService
            .pullShopProfit(map)
            .subscribeOn(Schedulers.io())

        val popThenMain = salesService
            .pullShopProfit(mapPop)
            .subscribeOn(Schedulers.io())

        // Daily rows come from salesService here, with the same window as the current summary.
        val chartThenMain = salesService
            .pullDayProfit(map)
            .subscribeOn(Schedulers.io())

        // zip emits once, after all three respond. If any of them fails, only the error consumer
        // runs and no data LiveData changes. The combiner runs on the thread of the last source to
        // emit, not on the main thread.
        Observable.zip(
            mainThenMain,
            popThenMain,
            chartThenMain
        ) { t1: BaseEntity<SalesProfitSummary>,
            t2: BaseEntity<SalesProfitSummary>,
            t3: BaseEntity<ArrayList<DayAsinProfit>> ->

            val main = t1.content!!
            // A null content throws NullPointerException inside the combiner, and RxJava routes it
            // to the error consumer, which puts its message into errorMessage.
            val pop = t2.content!!
            val chartList = t3.content!!

            // Besides building the items, this rewrites the dates and principalValues fields that
            // the success consumer reads.
            buildSummaryItems(main, pop, chartList)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    dateAxis.value = dates
                    // dateAxis and principalAxis are set right away while summaryItems uses
                    // postValue, so observers get both axes before the new summary items are
                    // dispatched on a later main-loop pass.
                    principalAxis.value = principalValues
                    summaryItems.postValue(result)
                },
                { throwable ->
                    errorMessage.value = throwable.message
                })
    }

    /**
     * Builds two items, net sales first and sales count second. Each holds the current value,
     * growthRate(comparison, current) * 100 and that metric's per-day series, so a growthRate of
     * 0.25 is stored as 25.0.
     */
    private fun buildSummaryItems(
        main: SalesProfitSummary,
        pop: SalesProfitSummary,
        chart: ArrayList<DayAsinProfit>
    ): ArrayList<ProductSummaryItemBean> {
        val utils = Ama4sellerUtils
        val mainResource = ResourceHelper
        // Both caches are replaced on each call and follow the chart's row order; an empty chart
        // leaves both empty.
        dates = chart.map { day -> day.date }
        principalValues = chart.map { day -> day.principal.toFloat() }
        val items = arrayListOf<ProductSummaryItemBean>()
        items.add(
            ProductSummaryItemBean(
                main.principal,
                utils.growthRate(pop.principal, main.principal) * 100,
                0.0,
                false,
                mainResource.getString(R.string._COMMON_TH_NET_SALES),
                true,
                principalValues
            )
        )
        // The quantity series is mapped fresh and not cached, so only principal has its own axis
        // LiveData.
        items.add(
            ProductSummaryItemBean(
                main.quantity.toDouble(),
                utils.growthRate(
                    pop.quantity,
                    main.quantity
                ) * 100,
                0.0,
                false,
                mainResource.getString(R.string._COMMON_TH_NET_SALES_COUNT),
                false,
                chart.map { day -> day.quantity.toFloat() }
            )
        );
        // Returned to the zip, which delivers it through summaryItems.
        return items
    }


}
