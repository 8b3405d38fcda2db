/*
 * Fetches per-ASIN sales figures for a chosen period and publishes them through LiveData fields
 * for a screen to observe. loadAsinProfit is the main path. For the period picked by profitType,
 * it requests a current-period total and chains a previous-period request off that result to fill
 * one CompareBeanAsin. In parallel, it fetches per-day rows that become HistogramChart bars and
 * MM-dd labels. itemCheck picks the metric (principal, quantity or totalQuantity) used by both the
 * comparison and the bars. Every request subscribes on the IO scheduler and observes on the main
 * thread, where LiveData.setValue is allowed. mContext must be assigned before loadAsinProfit
 * runs; loadSalesSummary and loadChildProfits are independent one-shot loads.
 */
package app.salesprofit.adapter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.bean.AsinSDueProfitBody
import com.garrotec.app.module.analysis.ad.bean.AsinSProfitBody
import com.garrotec.app.module.analysis.ad.bean.DueAdBody
import com.garrotec.app.module.analysis.salesprofit.bean.ProfitPageData
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfileBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.analysis.salesprofit.day.single.CompareBeanAsin
import com.garrotec.app.module.rank.bean.ProfitDueRankBody
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.widget.graph.HistogramChart
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * None of the methods below read members inherited from DateRangeViewModel; their dates come from
 * call arguments and the DateUtils2 helpers.
 */
class AsinProfitViewModel : DateRangeViewModel() {

    /**
     * Only used to read tip strings. For profitType 1 and 2 it is read synchronously while
     * placeholder bars are built, and otherwise inside callbacks; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * Shared by loadAsinProfit and loadSalesSummary; loadChildProfits creates its own instance.
     */
    val salesService: SalesService = AuthApiClient.getInstance()!!.createApi(SalesService::class.java)
    /**
     * Set only on success of loadSalesSummary, so a failed request leaves the previous summary in
     * place.
     */
    val summaryLiveData = MutableLiveData<SalesProfitSummary>()
    /**
     * Always receives a list: the response's result, or an empty list when that result is null or
     * the request fails.
     */
    val childProfitLiveData = MutableLiveData<ArrayList<SalesProfileBean>>()

    /**
     * Supplies the per-day series (pullDayProfit, pullDayDueProfit) that the chart is built from.
     */
    private val analyticsService: AnalyticsService = AuthApiClient.getInstance().createApi(AnalyticsService::class.java)
    /**
     * Set once per loadAsinProfit call, after the previous-period request ends, with both current
     * and lastCyc filled in.
     */
    val compareAsinLiveData = MutableLiveData<CompareBeanAsin>()
    /**
     * Pairs the asin with its bars so an observer can tell which item the chart belongs to; the
     * list is empty after a failed per-day request.
     */
    val pairLiveData = MutableLiveData<Pair<String, ArrayList<HistogramChart.ChartItem>>>()
    /**
     * MM-dd labels of the bars that received data, in bar order; not updated when the per-day
     * request fails.
     */
    val dateListLiveData = MutableLiveData<ArrayList<String>>()
    /**
     * Raw per-day rows, set before the bars are built, so it is delivered ahead of pairLiveData.
     */
    val dayProfitLiveData = MutableLiveData<ArrayList<DayAsinProfit>>()

    /**
     * 请求Asin 利润数据
     */
    fun loadAsinProfit(profitType : Int, day: Int, parentAsin: String, asin: String, itemCheck: Int) {
        // profitType 0 sends day as-is for a rolling window, 1 covers this week from Monday to the
        // shop date, and 2 covers this month from its first day to the shop date. Any other value
        // sends no request and publishes nothing.
        when (profitType) {
            0 -> {
                // One body feeds both the total request and pullDayProfit below, so the comparison
                // and the chart cover the same window.
                val body = AsinSProfitBody(day, asin, parentAsin)
                // The previous-window request is started inside this success handler, so it only
                // runs after this one succeeds. This observer does not override onError, so a
                // failure here publishes nothing to compareAsinLiveData.
                salesService.pullAsinProfits(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(data: Any) {
                                handleProfit(data as SalesProfileBean)
                            }

                            private fun handleProfit(data: SalesProfileBean) {
                                // A new bean per response, captured by the nested observer that
                                // later fills lastCyc and publishes it.
                                val compareBean = CompareBeanAsin()
                                compareBean.asin = asin
                                // 0 takes principal, 1 quantity and 2 totalQuantity, widened to
                                // Double; any other itemCheck leaves current at the bean's
                                // default.
                                when (itemCheck) {
                                    0 ->  compareBean.current = data.principal
                                    1 -> compareBean.current = data.quantity.toDouble()
                                    2 -> compareBean.current = data.totalQuantity.toDouble()
                                }

                                // The end is asked for day + 1 days back, and the start a further
                                // day - 1 days back from that end; with day = 7, that is
                                // getDaysAgoFromShopDate(8) and then 6 days subtracted.
                                val subDay = DateUtils2.getDaysAgoFromShopDate(day + 1)
                                val prev = DateUtils2.subtractDaysFromDate(subDay, day - 1)
                                // The !! turns a null date from either helper into a
                                // NullPointerException thrown inside this success callback.
                                val prevDueBody = AsinSDueProfitBody(prev!!, subDay!!, asin, parentAsin)
                                salesService.pullDueAsinProfits(prevDueBody)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(object : BaseObserver<Any>() {
                                            override fun onSuccess(data: Any) {
                                                handleLastCycle(data as SalesProfileBean)
                                            }

                                            private fun handleLastCycle(data: SalesProfileBean) {
                                                // Same itemCheck mapping as current, so both numbers
                                                // describe one metric.
                                                when (itemCheck) {
                                                    0 ->  compareBean.lastCyc = data.principal
                                                    1 -> compareBean.lastCyc  = data.quantity.toDouble()
                                                    2 -> compareBean.lastCyc = data.totalQuantity.toDouble()
                                                }
                                                compareAsinLiveData.setValue(compareBean)
                                            }

                                            // lastCyc is forced to 0.0 and the bean is still
                                            // published, so the current value reaches the screen
                                            // even when the earlier period can't be loaded.
                                            override fun onError(e: Throwable) {
                                                super.onError(e)
                                                compareBean.lastCyc = 0.0
                                                compareAsinLiveData.setValue(compareBean)
                                            }
                                        })
                            }
                        })

                // 查新day的profit 数据 并更新 请求profit数据
                analyticsService.pullDayProfit(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(data: Any) {
                                handleDayProfits(data as ArrayList<DayAsinProfit>)
                            }

                            // Publishes an empty chart for this asin instead of leaving the old
                            // one; dayProfitLiveData and dateListLiveData keep their previous
                            // values.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                postEmptyPair(asin)
                            }

                            // Builds one bar per usable row in server order, so barList and
                            // timeList stay index-aligned.
                            private fun handleDayProfits(dayAsinProfits: java.util.ArrayList<DayAsinProfit>) {

                                val barList = ArrayList<HistogramChart.ChartItem>()
                                val timeList = ArrayList<String>()
                                dayProfitLiveData.setValue(dayAsinProfits)
                                // 根据接口返回的值 遍历添加chartItem
                                dayAsinProfits.forEach {
                                    val d = it.date
                                    // Splits the date on '-', so a date shaped yyyy-MM-dd gives
                                    // three parts. For an empty date, the predicate holds for
                                    // every part and the array comes back empty.
                                    val time = Regex("-").split(d, 0).dropLastWhile { d.isEmpty() }.toTypedArray()

                                    // Rows whose date splits into fewer than three parts get
                                    // neither a bar nor a label.
                                    if (time.size > 2) {
                                        // Keeps month and day only: parts [yyyy, MM, dd] become
                                        // MM-dd.
                                        val str = time[1] + "-" + time[2]
                                        // Starts from principal. itemCheck 1 and 2 overwrite value
                                        // below, while 0 keeps principal and shows salesText in
                                        // the tip.
                                        val chartItem = HistogramChart.ChartItem(str, it.principal.toFloat())
                                        when(itemCheck){
                                            0 -> chartItem.tip =  String.format(mContext.getString(R.string.tip_day_sale), str, it.salesText)
                                            1 -> {
                                                chartItem.tip = String.format(mContext.getString(R.string.tip_day_net_quantity), str, it.quantityText)
                                                chartItem.value = it.quantity.toFloat()
                                            }
                                            2 -> {
                                                chartItem.tip = String.format(mContext.getString(R.string.tip_day_quantity), str, it.quantityText)
                                                chartItem.value = it.totalQuantity.toFloat()
                                            }
                                        }

                                        // detail keeps the full date, while time holds only the
                                        // MM-dd label.
                                        chartItem.detail = it.date
                                        // Negative values are drawn but not clickable; zero stays
                                        // clickable.
                                        chartItem.clickable = chartItem.value >= 0
                                        timeList.add(str)
                                        barList.add(chartItem)
                                    }
                                }
                                // Bars are published before labels, so an observer of both sees
                                // pairLiveData change first.
                                pairLiveData.setValue(Pair(asin, barList))
                                dateListLiveData.setValue(timeList)
                            }
                        })
            }
            1 -> {
                // The current window runs from this week's Monday to the shop date; body is reused
                // for the per-day request below.
                val yesDay = DateUtils2.getShopDate()
                val monday = DateUtils2.getWeekMonday()
                val body = AsinSDueProfitBody(monday!!, yesDay!!, asin, parentAsin)

                // Same current-then-previous chaining as profitType 0, using the week body.
                salesService.pullDueAsinProfits(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(data: Any) {
                                handleProfit(data as SalesProfileBean)
                            }

                            private fun handleProfit(data: SalesProfileBean) {
                                val compareBean = CompareBeanAsin()
                                compareBean.asin = asin
                                when (itemCheck) {
                                    0 ->  compareBean.current = data.principal
                                    1 -> compareBean.current = data.quantity.toDouble()
                                    2 -> compareBean.current = data.totalQuantity.toDouble()
                                }
                                // Both ends move back 7 days, which keeps the span length and the
                                // weekdays it starts and ends on.
                                val prevMon = DateUtils2.subtractDaysFromDate(monday, 7)
                                val prev = DateUtils2.subtractDaysFromDate(yesDay, 7)
                                val prevDueBody = AsinSDueProfitBody(prevMon!!, prev!!, asin, parentAsin)
                                salesService.pullDueAsinProfits(prevDueBody)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(object : BaseObserver<Any>() {
                                            override fun onSuccess(data: Any) {
                                                handleLastCycle(data as SalesProfileBean)
                                            }

                                            private fun handleLastCycle(data: SalesProfileBean) {
                                                when (itemCheck) {
                                                    0 ->  compareBean.lastCyc = data.principal
                                                    1 -> compareBean.lastCyc  = data.quantity.toDouble()
                                                    2 -> compareBean.lastCyc = data.totalQuantity.toDouble()
                                                }
                                                compareAsinLiveData.setValue(compareBean)
                                            }

                                            override fun onError(e: Throwable) {
                                                super.onError(e)
                                                compareBean.lastCyc = 0.0
                                                compareAsinLiveData.setValue(compareBean)
                                            }
                                        })
                            }
                        })

                // Placeholder bars exist before any data arrives, so days without a row still
                // appear, with value 0 and an empty amount in the tip.
                val barList = ArrayList<HistogramChart.ChartItem>()
                val monDay = DateUtils2.getWeekMonday()
                // Seven bars, for Monday plus 0 through 6 days.
                for (ind in 0..6) {
                    val str = DateUtils2.addDaysToDate(monDay, ind)!!
                    val itemData = DateUtils2.getWeekdayName(str)
                    val view = Regex("-").split(str, 0).dropLastWhile { str.isEmpty() }.toTypedArray()
                    // view[1] and view[2] form the MM-dd label that rows are matched against
                    // below.
                    val  strData = view[1] + "-" + view[2]
                    val chartItem = HistogramChart.ChartItem(strData, 0f)
                    // extra holds the weekday name, which replaces the label once matching is
                    // done.
                    chartItem.extra = itemData

                    when (itemCheck) {
                        0 ->  chartItem.tip =  String.format(mContext.getString(R.string.tip_day_sale), strData, "")
                        1 -> chartItem.tip = String.format(mContext.getString(R.string.tip_day_net_quantity), strData, "")
                        2 -> chartItem.tip = String.format(mContext.getString(R.string.tip_day_quantity), strData, "")
                    }
                    barList.add(chartItem)
                }

                // Collects labels only for bars that some row matched.
                val timeList = ArrayList<String>()
                // 请求原生profit数据 后最后更新
                analyticsService.pullDayDueProfit(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(data: Any) {
                                handleDayDueProfits(data as ArrayList<DayAsinProfit>)
                            }

                            private fun handleDayDueProfits(dayAsinProfits: java.util.ArrayList<DayAsinProfit>) {
                                // Raw rows are published before the bars are updated.
                                dayProfitLiveData.setValue(dayAsinProfits)
                                // For every bar, scans every row (7 × n comparisons). If two rows
                                // share a label, the later one overwrites the bar and the label is
                                // added to timeList twice.
                                barList.forEach {
                                    dayAsinProfits.forEach { dayitem ->
                                        val d = dayitem.date
                                        val time = Regex("-").split(d, 0).dropLastWhile { d.isEmpty() }.toTypedArray()
                                        // time[1] and time[2] are read without a size check, so
                                        // each row's date must split into at least three parts.
                                        val str = time[1] + "-" + time[2]
                                        if (it.time == str) {
                                            it.detail = dayitem.date
                                            when (itemCheck) {
                                                0 -> it.tip = String.format(mContext.getString(R.string.tip_day_sale), str, dayitem.salesText)
                                                1 -> {
                                                    it.tip = String.format(mContext.getString(R.string.tip_day_net_quantity), str, dayitem.quantityText)
                                                    it.value = dayitem.quantity.toFloat()
                                                }
                                                2 -> {
                                                    it.tip = String.format(mContext.getString(R.string.tip_day_quantity), str, dayitem.quantityText)
                                                    it.value = dayitem.totalQuantity.toFloat()
                                                }
                                            }
                                            // Only matched bars get clickable set here; unmatched
                                            // bars keep whatever ChartItem starts with.
                                            it.clickable = it.value >= 0
                                            timeList.add(str)
                                        }
                                    }
                                    // The swap to the weekday name must follow the inner loop,
                                    // because matching compares against the MM-dd label. It runs
                                    // for every bar, matched or not.
                                    it.time = it.extra
                                }
                                pairLiveData.setValue(Pair(asin, barList))
                                dateListLiveData.setValue(timeList)
                            }

                            // On failure, the prepared placeholders are dropped and an empty list
                            // is published instead.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                postEmptyPair(asin)
                            }
                        })
            }
            2 -> {
                val yesDay = DateUtils2.getShopDate()
                val monthStart = DateUtils2.getMonthStart()
                // days measures month start to shop date and later sizes last month's comparison
                // window.
                val days = DateUtils2.getDaysBetweenCeil(monthStart, yesDay)
                val body = AsinSDueProfitBody(monthStart!!, yesDay!!, asin, parentAsin)

                // Same current-then-previous chaining as the other periods, using the month body.
                salesService.pullDueAsinProfits(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(data: Any) {
                                handleProfit(data as SalesProfileBean)
                            }

                            private fun handleProfit(data: SalesProfileBean) {
                                val compareBean = CompareBeanAsin()
                                compareBean.asin = asin
                                when (itemCheck) {
                                    0 ->  compareBean.current = data.principal
                                    1 -> compareBean.current = data.quantity.toDouble()
                                    2 -> compareBean.current = data.totalQuantity.toDouble()
                                }
                                // The previous window starts on last month's first day and ends
                                // days later, capped at last month's last day. For example, with
                                // days = 30 and a 28-day last month, the end becomes that month's
                                // last day.
                                val lastMonthFirstDay = DateUtils2.getLastMonthFirstDay()
                                val currentDay = DateUtils2.addDaysToDate(lastMonthFirstDay, days)
                                var dueBody : AsinSDueProfitBody
                                val lastMonthLastDay = DateUtils2.getLastMonthLastDay()
                                // Compares the date strings lexicographically, which orders them
                                // by date only while both use the same zero-padded year-month-day
                                // layout. Equal strings take the else branch, which gives the same
                                // end.
                                if (currentDay < lastMonthLastDay!!) {
                                    dueBody = AsinSDueProfitBody(lastMonthFirstDay!!, currentDay!!, asin, parentAsin)
                                } else {
                                    dueBody = AsinSDueProfitBody(lastMonthFirstDay!!, lastMonthLastDay, asin, parentAsin)
                                }
                                salesService.pullDueAsinProfits(dueBody)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(object : BaseObserver<Any>() {
                                            override fun onSuccess(data: Any) {
                                                handleLastCycle(data as SalesProfileBean)
                                            }

                                            private fun handleLastCycle(data: SalesProfileBean) {
                                                when (itemCheck) {
                                                    0 ->  compareBean.lastCyc = data.principal
                                                    1 -> compareBean.lastCyc  = data.quantity.toDouble()
                                                    2 -> compareBean.lastCyc = data.totalQuantity.toDouble()
                                                }
                                                compareAsinLiveData.setValue(compareBean)
                                            }

                                            override fun onError(e: Throwable) {
                                                super.onError(e)
                                                compareBean.lastCyc = 0.0
                                                compareAsinLiveData.setValue(compareBean)
                                            }
                                        })
                            }
                        })

                val barList = ArrayList<HistogramChart.ChartItem>()
                // The bar range is taken from its own getMonthStart and getMonthEnd calls,
                // separate from the request window above.
                val monthStt = DateUtils2.getMonthStart()
                // 获取maxDate
                val maxDate = DateUtils2.getMonthEnd()
                val num = DateUtils2.getDaysBetweenCeil(monthStt, maxDate)
                // The inclusive range 0..num builds num + 1 placeholder bars, starting on the
                // month's first day.
                for (i in 0..num) {
                    val str = DateUtils2.addDaysToDate(monthStt, i)!!
                    val view = Regex("-").split(str, 0).dropLastWhile { str.isEmpty() }.toTypedArray()
                    val strData = view[1] + "-" + view[2]
                    // Monthly bars set no extra, so their labels stay MM-dd after matching.
                    val chartItem = HistogramChart.ChartItem(strData, 0f)
                    when (itemCheck) {
                        0 ->  chartItem.tip =  String.format(mContext.getString(R.string.tip_day_sale), strData, "")
                        1 -> chartItem.tip = String.format(mContext.getString(R.string.tip_day_net_quantity), strData, "")
                        2 -> chartItem.tip = String.format(mContext.getString(R.string.tip_day_quantity), strData, "")
                    }
                    barList.add(chartItem)
                }
                val timeList = ArrayList<String>()
                analyticsService.pullDayDueProfit(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(data: Any) {
                                handleDayDueProfits(data as ArrayList<DayAsinProfit>)
                            }

                            // Same matching as the weekly case. Bars with no matching row keep
                            // value 0, the empty-amount tip and no detail.
                            private fun handleDayDueProfits(dayList: java.util.ArrayList<DayAsinProfit>) {
                                dayProfitLiveData.setValue(dayList)
                                // 更新系列数据
                                barList.forEach {
                                    dayList.forEach { dayitem ->
                                        val d = dayitem.date
                                        val time = Regex("-").split(d, 0).dropLastWhile { d.isEmpty() }.toTypedArray()
                                        // As in the weekly case, each row's date must split into
                                        // at least three parts, since time[1] and time[2] are read
                                        // unchecked.
                                        val str = time[1] + "-" + time[2]
                                        if (it.time == str) {
                                            it.detail = dayitem.date
                                            when (itemCheck) {
                                                0 -> it.tip = String.format(mContext.getString(R.string.tip_day_sale), str, dayitem.salesText)
                                                1 -> {
                                                    it.tip = String.format(mContext.getString(R.string.tip_day_net_quantity), str, dayitem.quantityText)
                                                    it.value = dayitem.quantity.toFloat()
                                                }
                                                2 -> {
                                                    it.tip = String.format(mContext.getString(R.string.tip_day_quantity), str, dayitem.quantityText)
                                                    it.value = dayitem.totalQuantity.toFloat()
                                                }
                                            }
                                            it.clickable = it.value >= 0
                                            timeList.add(str)
                                        }
                                    }
                                }

                                pairLiveData.setValue(Pair(asin, barList))
                                dateListLiveData.setValue(timeList)
                            }

                            // On failure, the prepared month bars are dropped and an empty list is
                            // published.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                postEmptyPair(asin)
                            }
                        })
            }
        }
    }

    /**
     * 请求失败时发送空的图表数据
     */
    private fun postEmptyPair(parentAsin: String) {
        // Keyed by the string passed in, which loadAsinProfit supplies as asin, so the observer
        // clears that item's chart.
        pairLiveData.setValue(Pair(parentAsin, ArrayList<HistogramChart.ChartItem>()))
    }

    /**
     * Sends day as both ends of the range, so the summary covers that single day. No onError is
     * overridden, so a failure leaves summaryLiveData unchanged.
     */
    fun loadSalesSummary(day: String) {
        val body = DueAdBody(day, day)
        salesService.pullSalesProfits(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(data: Any) {
                        handleSummary(data as SalesProfitSummary)
                    }

                    private fun handleSummary(data: SalesProfitSummary) {
                        summaryLiveData.setValue(data)
                    }

                })
    }

    /**
     * Every branch sends the same day range, the fixed arguments 1 and 5 and descending order;
     * only the sort key changes with profitType. Any unknown profitType sorts by principal, like
     * 0.
     */
    fun loadChildProfits(day: String, profitType: Int) {
        val body: ProfitDueRankBody
        when (profitType) {
            0 -> body = ProfitDueRankBody(day, day, 1, 5, "principal", "desc")
            1 -> body = ProfitDueRankBody(day, day, 1, 5, "quantity", "desc")
            2 -> body = ProfitDueRankBody(day, day, 1, 5, "totalQuantity", "desc")
            else -> body = ProfitDueRankBody(day, day, 1, 5, "principal", "desc")
        }
        // Builds its own SalesService from AuthApiClient instead of using the salesService field.
        val salesService1 = AuthApiClient.getInstance()!!.createApi(SalesService::class.java)
        salesService1.pullSalesChildProfits(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(data: Any) {
                        handleChildProfits(data as ProfitPageData)
                    }


                    private fun handleChildProfits(data: ProfitPageData) {
                        // A null result is replaced by an empty list, so observers never receive
                        // null.
                        childProfitLiveData.setValue(if(data.result==null) ArrayList<SalesProfileBean>() else data.result)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // An error also yields an empty list, so the child list is cleared rather
                        // than left showing the earlier ranking.
                        childProfitLiveData.setValue(ArrayList<SalesProfileBean>())
                    }

                })
    }
}
