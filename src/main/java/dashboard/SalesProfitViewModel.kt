/*
 * Loads a shop's sales and profit figures and publishes them as LiveData for dashboard views.
 * loadChartData picks a range from dateType (0 a dateScope span, 1 the current week, 2 the current
 * month) and runs two independent chains. The totals chain requests the range's totals and, once
 * they arrive, the totals of a comparison range, filling principalCompare, quantityCompare and
 * totalQuantityCompare. The per-day chain turns daily rows into three histogram series and their
 * labels. loadComparison instead reads ranges from the inherited DateRangeParams state and zips
 * three requests into summary items.
 */
package dashboard

import androidx.lifecycle.MutableLiveData

import app.base.DateRangeParams

import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.report.bean.CompareBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.graph.HistogramChart

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

/**
 * Extends DateRangeParams, which supplies setTimeBean, startDate, startDate2, endDate, endDate2
 * and errorMessage as used by loadComparison; none of them is declared here.
 */
class SalesProfitViewModel : DateRangeParams() {

    /**
     * Both services come from the same AuthApiClient instance; pullShopProfit on this service
     * gives the totals of a date range.
     */
    private val salesService: SalesService = AuthApiClient.getInstance()!!.createApi(SalesService::class.java)

    /**
     * loadChartData reads per-day rows from this service, while loadComparison reads them from
     * salesService.pullDayProfit instead.
     */
    private val analyticsService: AnalyticsService = AuthApiClient.getInstance().createApi(AnalyticsService::class.java)

    //净销售额对比
    private val principalCompare = MutableLiveData<CompareBean>()
    //净销量对比
    private val quantityCompare = MutableLiveData<CompareBean>()
    //总销量对比
    private val totalQuantityCompare = MutableLiveData<CompareBean>()

    /**
     * Net-sales series, one ChartItem per day. It is built in the same loop as the quantity and
     * total-quantity series below, so index i is the same day in all three.
     */
    private val principalChart = MutableLiveData<List<HistogramChart.ChartItem>>()

    private val quantityChart = MutableLiveData<List<HistogramChart.ChartItem>>()

    private val totalQuantityChart = MutableLiveData<List<HistogramChart.ChartItem>>()

    /**
     * Month-day labels of the days that had data. For dateType 1 and 2 a label is added only when
     * a response row matches a slot, so this list can be shorter than the series.
     */
    private val dateLabels = MutableLiveData<List<String>>()

    /**
     * The raw per-day rows of the latest loadChartData reply. They are set before the series are
     * built, so an observer of this field sees them first.
     */
    private val dayProfit = MutableLiveData<ArrayList<DayAsinProfit>>()

    /**
     * Net sales per day from loadComparison, in the same order as summaryDates.
     */
    private var salesChart = MutableLiveData<List<Float>>()

    /** 利润分析 - 汇总列表 */
    private var summaryTotals = MutableLiveData<ArrayList<ProductSummaryItemBean>>()

    /** 利润分析 - 汇总日期 */
    private var summaryDates = MutableLiveData<List<String>>()


    /**
     * These getters hand out the MutableLiveData objects themselves, so the caller can observe
     * them and can also write to them.
     */
    fun getPrincipalCompare() = principalCompare

    fun getQuantityCompare() = quantityCompare

    fun getTotalQuantityCompare() = totalQuantityCompare

    /**
     * Returns nothing; results land in the LiveData fields as replies arrive on the main thread.
     * Any dateType other than 0, 1 or 2 starts no request.
     */
    fun loadChartData(dateType: Int, dateScope: Int) {
        when (dateType) {
            0 -> {
                // For dateType 0 the range is sent only as dateScope, and this same map feeds both
                // the totals request and the per-day request.
                val params = hashMapOf<String, Any>().also {
                    it["dateScope"] = dateScope
                }
                salesService.pullShopProfit(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(element: Any) {
                        handleResult(element as SalesProfitSummary)
                    }

                    // Only the nested callbacks write the compare LiveData. If this first request
                    // fails, nothing is published for this call.
                    fun handleResult(data: SalesProfitSummary) {
                        val quantityBean = CompareBean()
                        val totalQuantityBean = CompareBean()
                        val principalBean = CompareBean()

                        // current holds this range's totals. The nested request later fills
                        // lastCyc on these same three beans.
                        quantityBean.current = data.quantity.toDouble()
                        totalQuantityBean.current = data.totalQuantity.toDouble()
                        principalBean.current = data.principal

                        // The comparison range is derived from dateScope. With dateScope 7,
                        // prevEnd is getDaysAgoFromShopDate(8) and prevStart is
                        // subtractDaysFromDate(prevEnd, 6), which is seven days when both ends
                        // count.
                        val prevEnd = DateUtils2.getDaysAgoFromShopDate(dateScope + 1)
                        val prevStart = DateUtils2.subtractDaysFromDate(prevEnd, dateScope - 1)

                        val prevParams = hashMapOf<String, Any>().also {
                            it["startDate"] = prevStart
                            it["endDate"] = prevEnd
                        }
                        salesService.pullShopProfit(prevParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(element: Any) {
                                handleResult2(element as SalesProfitSummary)
                            }

                            fun handleResult2(data: SalesProfitSummary) {
                                principalBean.lastCyc = data.principal
                                quantityBean.lastCyc = data.quantity.toDouble()
                                totalQuantityBean.lastCyc = data.totalQuantity.toDouble()
                                principalCompare.setValue(principalBean)
                                quantityCompare.setValue(quantityBean)
                                totalQuantityCompare.setValue(totalQuantityBean)
                            }

                            // A failed comparison request counts as zero. All three beans are
                            // still published, so once the current totals have arrived the view
                            // always gets a compare value.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                principalBean.lastCyc = 0.0
                                quantityBean.lastCyc = 0.0
                                totalQuantityBean.lastCyc = 0.0
                                principalCompare.setValue(principalBean)
                                quantityCompare.setValue(quantityBean)
                                totalQuantityCompare.setValue(totalQuantityBean)
                            }
                        })
                    }
                })

                analyticsService.pullDayProfit(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any>() {

                    override fun onSuccess(element: Any) {
                        handleResult(element as ArrayList<DayAsinProfit>)
                    }

                    // Each valid row yields one item in each of the three series and one label,
                    // all in response order.
                    fun handleResult(result: ArrayList<DayAsinProfit>) {
                        val principalData = arrayListOf<HistogramChart.ChartItem>()
                        val quantityData = arrayListOf<HistogramChart.ChartItem>()
                        val totalQuantityData = arrayListOf<HistogramChart.ChartItem>()
                        val labels = arrayListOf<String>()
                        dayProfit.setValue(result)
                        result.forEach { d ->
                            val date = d.date.split("-").toTypedArray()
                            if (date.size > 2) {
                                val label = date[1] + "-" + date[2]
                                val principal = HistogramChart.ChartItem(label, d.principal.toFloat())
                                val quantity = HistogramChart.ChartItem(label, d.quantity.toFloat())
                                val totalQuantity = HistogramChart.ChartItem(label, d.totalQuantity.toFloat())
                                // detail keeps the full date string and clickable marks the bar as
                                // selectable. Both are set on each of the three items.
                                principal.detail = d.date
                                principal.clickable = true
                                quantity.detail = d.date
                                quantity.clickable = true
                                totalQuantity.detail = d.date
                                totalQuantity.clickable = true
                                labels.add(label)
                                principalData.add(principal)
                                quantityData.add(quantity)
                                totalQuantityData.add(totalQuantity)
                            }
                        }
                        principalChart.setValue(principalData)
                        quantityChart.setValue(quantityData)
                        totalQuantityChart.setValue(totalQuantityData)
                        dateLabels.setValue(labels)
                    }
                })
            }
            //最近7天
            1 -> {
                // dateType 1 runs from getWeekMonday to getShopDate. Its comparison range moves
                // both ends back 7 days with subtractDaysFromDate.
                val endDate = DateUtils2.getShopDate()
                val startDate = DateUtils2.getWeekMonday()
                val params = hashMapOf<String, Any>().also {
                    it["startDate"] = startDate
                    it["endDate"] = endDate
                }
                salesService.pullShopProfit(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(element: Any) {
                        handleResult(element as SalesProfitSummary)
                    }

                    fun handleResult(data: SalesProfitSummary) {
                        val quantityBean = CompareBean()
                        val totalQuantityBean = CompareBean()
                        val principalBean = CompareBean()

                        quantityBean.current = data.quantity.toDouble()
                        totalQuantityBean.current = data.totalQuantity.toDouble()
                        principalBean.current = data.principal

                        val prevStart = DateUtils2.subtractDaysFromDate(startDate, 7)
                        val prevEnd = DateUtils2.subtractDaysFromDate(endDate, 7)

                        val prevParams = hashMapOf<String, Any>().also {
                            it["startDate"] = prevStart
                            it["endDate"] = prevEnd
                        }
                        salesService.pullShopProfit(prevParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(element: Any) {
                                handleResult2(element as SalesProfitSummary)
                            }

                            fun handleResult2(data: SalesProfitSummary) {
                                principalBean.lastCyc = data.principal
                                quantityBean.lastCyc = data.quantity.toDouble()
                                totalQuantityBean.lastCyc = data.totalQuantity.toDouble()
                                principalCompare.setValue(principalBean)
                                quantityCompare.setValue(quantityBean)
                                totalQuantityCompare.setValue(totalQuantityBean)
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                principalBean.lastCyc = 0.0
                                principalCompare.setValue(principalBean)
                                quantityBean.lastCyc = 0.0
                                totalQuantityBean.lastCyc = 0.0
                                quantityCompare.setValue(quantityBean)
                                totalQuantityCompare.setValue(totalQuantityBean)
                            }
                        })
                    }
                })
                // Placeholder slots are built before the request so every weekday gets a bar even
                // without data. There are seven slots, getWeekMonday plus j days for j = 0..6,
                // each keyed by its month-day in time with value 0 and getWeekdayName in extra.
                val temChartData = arrayListOf<HistogramChart.ChartItem>()
                val temQuantityData = arrayListOf<HistogramChart.ChartItem>()
                val temTotalQuantityData = arrayListOf<HistogramChart.ChartItem>()
                val temDate = DateUtils2.getWeekMonday()
                for (j in 0 until 7) {
                    val dateItem = DateUtils2.addDays(temDate, j)!!
                    val date = dateItem.split("-").toTypedArray()
                    if (date.size > 2) {
                        val label = date[1] + "-" + date[2]
                        val principal = HistogramChart.ChartItem(label, 0F)
                        val quantity = HistogramChart.ChartItem(label, 0F)
                        val totalQuantity = HistogramChart.ChartItem(label, 0F)
                        principal.extra = DateUtils2.getWeekdayName(dateItem)
                        quantity.extra = DateUtils2.getWeekdayName(dateItem)
                        totalQuantity.extra = DateUtils2.getWeekdayName(dateItem)
                        temChartData.add(principal)
                        temQuantityData.add(quantity)
                        temTotalQuantityData.add(totalQuantity)
                    }
                }
                // Shared with the callback below and filled only during the net-sales pass.
                val labels = arrayListOf<String>()

                analyticsService.pullDayProfit(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any>() {

                    override fun onSuccess(element: Any) {
                        handleResult(element as ArrayList<DayAsinProfit>)
                    }

                    fun handleResult(result: ArrayList<DayAsinProfit>) {
                        dayProfit.setValue(result)
                        // Each slot is matched to response rows by comparing its month-day time
                        // with the row's month-day. A match copies the value and full date and
                        // makes the bar clickable. If two rows share a month-day, the later row
                        // wins and the label is added twice.
                        temChartData.forEach { hp ->
                            result.forEach { d ->
                                val endDate = d.date.split("-").toTypedArray()
                                if (endDate.size > 2) {
                                    val end = endDate[1] + "-" + endDate[2]
                                    if (hp.time == end) {
                                        labels.add(end)
                                        hp.detail = d.date
                                        hp.value = d.principal.toFloat()
                                        hp.clickable = true
                                    }
                                }
                            }
                            // time is swapped for the weekday name only after the inner loop,
                            // because matching reads time. Doing the swap first would leave every
                            // slot unmatched at zero.
                            hp.time = hp.extra
                        }

                        // Same matching for net quantity; labels are not touched here, so they are
                        // added once per match.
                        temQuantityData.forEach { hp ->
                            result.forEach { d ->
                                val endDate = d.date.split("-").toTypedArray()
                                if (endDate.size > 2) {
                                    val end = endDate[1] + "-" + endDate[2]
                                    if (hp.time == end) {
                                        hp.detail = d.date
                                        hp.value = d.quantity.toFloat()
                                        hp.clickable = true
                                    }
                                }
                            }
                            hp.time = hp.extra
                        }

                        // Same matching for total quantity, again ending by swapping time for the
                        // weekday name.
                        temTotalQuantityData.forEach { hp ->
                            result.forEach { d ->
                                val endDate = d.date.split("-").toTypedArray()
                                if (endDate.size > 2) {
                                    val end = endDate[1] + "-" + endDate[2]
                                    if (hp.time == end) {
                                        hp.detail = d.date
                                        hp.value = d.totalQuantity.toFloat()
                                        hp.clickable = true
                                    }
                                }
                            }
                            hp.time = hp.extra
                        }

                        // A slot with no matching row stays at 0 and is not clickable.
                        principalChart.setValue(temChartData)
                        quantityChart.setValue(temQuantityData)
                        totalQuantityChart.setValue(temTotalQuantityData)
                        dateLabels.setValue(labels)
                    }
                })
            }
            2 -> {
                // dateType 2 covers the month start up to getShopDate. rangeDays is the
                // getDaysBetween count used to line up the comparison range.
                val endDate = DateUtils2.getShopDate()
                val startDate = DateUtils2.getMonthStart()
                val rangeDays = DateUtils2.getDaysBetween(startDate, endDate)
                val params = hashMapOf<String, Any>().also {
                    it["startDate"] = startDate
                    it["endDate"] = endDate
                }
                salesService.pullShopProfit(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(element: Any) {
                        handleResult(element as SalesProfitSummary)
                    }

                    fun handleResult(data: SalesProfitSummary) {
                        val quantityBean = CompareBean()
                        val totalQuantityBean = CompareBean()
                        val principalBean = CompareBean()

                        totalQuantityBean.current = data.totalQuantity.toDouble()
                        quantityBean.current = data.quantity.toDouble()
                        principalBean.current = data.principal

                        // The comparison range starts at last month's first day and runs rangeDays
                        // further, but stops at last month's last day. If rangeDays is 30 and last
                        // month had 28 days, prevEnd would pass the month end, so prevMonthEnd is
                        // sent.
                        val prevStart = DateUtils2.getLastMonthFirstDay()
                        val prevEnd = DateUtils2.addDays(prevStart, rangeDays)
                        val prevMonthEnd = DateUtils2.getLastMonthLastDay()

                        // The >= compares strings, which matches date order only when both use the
                        // same zero-padded year-month-day layout. prevMonthEnd!! throws if
                        // getLastMonthLastDay returns null.
                        val prevParams = hashMapOf<String, Any>().also {
                            it["startDate"] = prevStart
                            // 对比期结束日期取两者中较早的一个
                            it["endDate"] = if (prevEnd >= prevMonthEnd!!) prevMonthEnd else prevEnd
                        }
                        salesService.pullShopProfit(prevParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(element: Any) {
                                handleResult2(element as SalesProfitSummary)
                            }

                            fun handleResult2(data: SalesProfitSummary) {
                                principalBean.lastCyc = data.principal
                                quantityBean.lastCyc = data.quantity.toDouble()
                                totalQuantityBean.lastCyc = data.totalQuantity.toDouble()
                                principalCompare.setValue(principalBean)
                                quantityCompare.setValue(quantityBean)
                                totalQuantityCompare.setValue(totalQuantityBean)
                            }

                            // As in the other ranges, a failed comparison publishes the beans with
                            // lastCyc 0.0.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                principalBean.lastCyc = 0.0
                                principalCompare.setValue(principalBean)
                                quantityBean.lastCyc = 0.0
                                totalQuantityBean.lastCyc = 0.0
                                quantityCompare.setValue(quantityBean)
                                totalQuantityCompare.setValue(totalQuantityBean)

                            }
                        })
                    }
                })
                // Slots span the whole month from getMonthStart to getMonthEnd inclusive, which is
                // differDay + 1 slots, so days after today show as zero bars. A negative differDay
                // yields no slots.
                val temChartData = arrayListOf<HistogramChart.ChartItem>()
                val temQuantityData = arrayListOf<HistogramChart.ChartItem>()
                val temTotalQuantityData = arrayListOf<HistogramChart.ChartItem>()
                val startDateTime = DateUtils2.getMonthStart()
                val differDay = DateUtils2.getDaysBetween(startDateTime, DateUtils2.getMonthEnd())
                val labels = arrayListOf<String>()
                if (differDay >= 0) {
                    for (j in 0..differDay) {
                        val dateItem = DateUtils2.addDays(startDateTime, j)!!
                        val date = dateItem.split("-").toTypedArray()
                        if (date.size > 2) {
                            val label = date[1] + "-" + date[2]
                            val principal = HistogramChart.ChartItem(label, 0F)
                            val quantity = HistogramChart.ChartItem(label, 0F)
                            val totalQuantity = HistogramChart.ChartItem(label, 0F)
                            temChartData.add(principal)
                            temQuantityData.add(quantity)
                            temTotalQuantityData.add(totalQuantity)
                        }
                    }
                }

                analyticsService.pullDayProfit(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any>() {

                    override fun onSuccess(element: Any) {
                        handleResult(element as ArrayList<DayAsinProfit>)
                    }

                    fun handleResult(result: ArrayList<DayAsinProfit>) {
                        dayProfit.setValue(result)
                        // Same matching as the week view, except that time is never replaced, so
                        // the bars keep their month-day labels.
                        temChartData.forEach { hp ->
                            result.forEach { d ->
                                val endDate = d.date.split("-").toTypedArray()
                                if (endDate.size > 2) {
                                    val end = endDate[1] + "-" + endDate[2]
                                    if (hp.time == end) {
                                        labels.add(end)
                                        hp.detail = d.date
                                        hp.clickable = true
                                        hp.value = d.principal.toFloat()
                                    }
                                }
                            }
                        }
                        // The net-sales series is published before the quantity series are filled,
                        // so principalChart observers are notified first.
                        principalChart.setValue(temChartData)

                        temQuantityData.forEach { hp ->
                            result.forEach { d ->
                                val endDate = d.date.split("-").toTypedArray()
                                if (endDate.size > 2) {
                                    val end = endDate[1] + "-" + endDate[2]
                                    if (hp.time == end) {
                                        hp.detail = d.date
                                        hp.clickable = true
                                        hp.value = d.quantity.toFloat()
                                    }
                                }
                            }
                        }

                        temTotalQuantityData.forEach { hp ->
                            result.forEach { d ->
                                val endDate = d.date.split("-").toTypedArray()
                                if (endDate.size > 2) {
                                    val end = endDate[1] + "-" + endDate[2]
                                    if (hp.time == end) {
                                        hp.detail = d.date
                                        hp.clickable = true
                                        hp.value = d.totalQuantity.toFloat()
                                    }
                                }
                            }
                        }

                        quantityChart.setValue(temQuantityData)
                        totalQuantityChart.setValue(temTotalQuantityData)
                        dateLabels.setValue(labels)
                    }
                })
            }
            else -> {
            }
        }
    }

    /**
     * setTimeBean must run before the maps are filled, because the dates come from inherited
     * fields. Current totals and per-day rows use startDate2 to endDate, and comparison totals use
     * startDate to endDate2.
     */
    fun loadComparison(param: IntentTimeBean) {
        setTimeBean(param)
        val currentParams = hashMapOf<String, Any>()
        val prevParams = hashMapOf<String, Any>()
        currentParams["startDate"] = startDate2
        currentParams["endDate"] = endDate
        prevParams["startDate"] = startDate
        prevParams["endDate"] = endDate2
        val current = salesService.pullShopProfit(currentParams).subscribeOn(Schedulers.io())
        val prev = salesService.pullShopProfit(prevParams).subscribeOn(Schedulers.io())
        val dayProfit = salesService.pullDayProfit(currentParams).subscribeOn(Schedulers.io())
        // zip waits for one reply from each of the three requests. If any request fails, or a null
        // content makes a !! throw inside the zipper, the error callback sets errorMessage to the
        // throwable's message instead.
        Observable.zip(current, prev, dayProfit) { now: BaseEntity<SalesProfitSummary>, pop: BaseEntity<SalesProfitSummary>, chart: BaseEntity<ArrayList<DayAsinProfit>> ->
            buildSummaryItems(now.content!!, pop.content!!, chart.content!!)
        }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // chartDates and chartPrincipals were written by buildSummaryItems inside the
                    // zipper, which runs before this callback. summaryDates and salesChart are set
                    // at once, while postValue delivers summaryTotals on a later main-thread pass.
                    summaryDates.setValue(chartDates)
                    salesChart.setValue(chartPrincipals)
                    summaryTotals.postValue(it)
                }, {
                    errorMessage.setValue(it.message)
                })
    }

    /**
     * Scratch results of the latest buildSummaryItems call, read by the loadComparison success
     * callback.
     */
    private var chartDates = listOf<String>()
    private var chartPrincipals = listOf<Float>()
    /**
     * Builds two items, net sales then net quantity. Each gets the current value, growthRate(pop,
     * now) times 100 (a rate of 0.25 becomes 25.0), a localized title and its per-day series in
     * chart order.
     */
    private fun buildSummaryItems(now: SalesProfitSummary, pop: SalesProfitSummary, chart: ArrayList<DayAsinProfit>): ArrayList<ProductSummaryItemBean> {
        // 记录当前数据
        chartDates = chart.map { it.date }
        val resultList = arrayListOf<ProductSummaryItemBean>()
        // 净销售额
        chartPrincipals = chart.map { it.principal.toFloat() }
        // Only the net-sales item passes true in the sixth argument; the quantity item passes
        // false.
        val principalItemBean = ProductSummaryItemBean(now.principal, Ama4sellerUtils.growthRate(pop.principal, now.principal) * 100, 0.0, false, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES), true, chartPrincipals)
        resultList.add(principalItemBean)
        // 净销量
        val quantityItemBean = ProductSummaryItemBean(now.quantity.toDouble(), Ama4sellerUtils.growthRate(pop.quantity, now.quantity) * 100, 0.0, false,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES_COUNT), false, chart.map { it.quantity.toFloat() })
        resultList.add(quantityItemBean)
        return resultList
    }

    /**
     * Series getters; each load replaces the whole list rather than changing the previous one.
     */
    fun getPrincipalChart() = principalChart

    fun getQuantityChart() = quantityChart

    fun getTotalQuantityChart() = totalQuantityChart

    fun getDateLabels() = dateLabels

    fun getDayProfit() = dayProfit

    fun getSummaryDates() = summaryDates

    /**
     * Exposes the SalesService built in this class, so a caller can send its own requests through
     * the same AuthApiClient.
     */
    fun getSalesService() = salesService

    fun getSalesChart() = salesChart

    /**
     * Summary items from loadComparison; this is the only field here written with postValue.
     */
    fun getSummaryTotals() = summaryTotals
}
