/*
 * Loads advertising, paid-sales and traffic figures for a store, a parent ASIN, a SKU, a campaign
 * or an ad group, and publishes them through LiveData for a dashboard screen. Summary loaders run
 * in two phases. The first request uses startTimestamp/endTimestamp and fills adVolumeLiveData. A
 * second request over startLabel/endLabel then fills campaignVolumeLiveData and sets
 * summaryLiveData to true. Chart loaders combine per-day ad rows with optional paid-sales and
 * traffic rows, and post numbered ChartPoint series in a SparseArray on dashboardLiveData.
 * Requests are subscribed on the io scheduler and results are set on the main thread, and the
 * chart builders need context assigned first.
 */
package ad.dashboard

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import app.base.DateRangeParams
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.module.analysis.ad.AdSaleVolumeBean
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.bean.AdSyncStatusBean
import com.garrotec.app.module.analysis.ad.bean.DueAdBody
import com.garrotec.app.module.analysis.ad.bean.DueAdSkuBody
import com.garrotec.app.module.analysis.ad.bean.ParentAsinDueProfitBody
import com.garrotec.app.module.analysis.ad.bean.ParentAsinProfitBody
import com.garrotec.app.module.analysis.ad.bean.SkuDueProfitBody
import com.garrotec.app.module.analysis.ad.bean.SkuProfitBody
import com.garrotec.app.module.analysis.salesprofit.bean.SaleProfitBaseBean
import com.garrotec.app.module.flow.bean.AsinBean
import com.garrotec.app.module.home.profile.ProfileSkuBody
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.widget.graph.LineChart2.ChartPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

/**
 * Every loader reads the current range fields when it is called. A range setter (scope, setRange,
 * applyDateRange) must therefore run before the request it should affect, and loaders that call no
 * setter reuse whatever range was set last.
 */
class AdDashboardViewModel : DateRangeParams() {

    /**
     * Carries every ad, summary, campaign, traffic and sync request here. Only the per-day
     * paid-sales series of the two ASIN dashboard loaders go through analyticsService.
     */
    val salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
    private val analyticsService = AuthApiClient.getInstance().createApi(AnalyticsService::class.java)
    /**
     * When false, the parent-ASIN and type 0 loaders skip the traffic request and pass null in its
     * place. The traffic-derived values (natural orders and clicks, click and order trends) then
     * come out as zero or fall back to the no-auth tips. SKU loaders never request traffic,
     * whatever this flag says.
     */
    var storeVolumeEnabled = false

    /**
     * Set to true when the second summary phase succeeds. Set to false when a zipped summary
     * request fails in either phase. Chart loads never touch it.
     */
    val summaryLiveData = MutableLiveData<Boolean>()
    /**
     * Holds the first-phase summary: the timestamp range for ASIN and campaign loaders.
     */
    val adVolumeLiveData = MutableLiveData<AdSaleVolumeBean>()
    /**
     * Holds the second-phase summary, built over the startLabel/endLabel range.
     */
    val campaignVolumeLiveData = MutableLiveData<AdSaleVolumeBean>()
    /**
     * Keys mean different series depending on which builder produced the array, so a consumer must
     * know which loader ran.
     */
    val dashboardLiveData = MutableLiveData<SparseArray<ArrayList<ChartPoint>>>()
    val syncStatusLiveData = MutableLiveData<AdSyncStatusBean>()

    /**
     * Read for the tip text of every chart point. It must be assigned before any chart loader
     * delivers data, or the access throws UninitializedPropertyAccessException.
     */
    lateinit var context : Context

    /**
     * Turns the per-day ad rows into chart series for type 0 or 1. It merges in paid sales from
     * salesList and page views and order totals from asinList when they are given. It walks
     * dayArray once and appends one point per day to each series, except profitPoint. Days are
     * matched to the other two lists by binary search on the date, so both lists must be sorted
     * ascending by date.
     */
    private fun buildChartSeries(dayArray: Array<AdDayDashBoard>, salesList: ArrayList<DayAsinProfit>?, asinList: Array<AsinBean>?, type: Int): SparseArray<ArrayList<ChartPoint>> {
        val resultArray = SparseArray<ArrayList<ChartPoint>>()
        // Types 0 and 1 share the eight-series layout. Type 2 switches to the six-series order
        // layout. Any other type returns an empty array.
        when(type){
            0,1 -> {
                if (dayArray.isNotEmpty()) {
                    val salesPoint = arrayListOf<ChartPoint>()
                    val profitPoint = arrayListOf<ChartPoint>()
                    val spendPoint = arrayListOf<ChartPoint>()
                    val acosPoint = arrayListOf<ChartPoint>()
                    val clickPoint = arrayListOf<ChartPoint>()
                    val clickTrendPoint = arrayListOf<ChartPoint>()
                    val orderPoint = arrayListOf<ChartPoint>()
                    val orderTrendPoint = arrayListOf<ChartPoint>()
                    dayArray.forEach {
                        // Keeps the second and third dash-separated parts of date, so a value
                        // shaped YYYY-MM-DD becomes the axis label MM-DD. A date with fewer than
                        // three parts throws ArrayIndexOutOfBoundsException. dropLastWhile drops
                        // trailing empty parts the way Java's split does.
                        val monthDay = it.date.split("-".toRegex()).dropLastWhile { y -> y.isEmpty() }.toTypedArray()[1] + "-" + it.date.split("-".toRegex()).dropLastWhile { y -> y.isEmpty() }.toTypedArray()[2]
                        val salesNode = ChartPoint(monthDay, it.sales)
                        salesPoint.add(salesNode)
                        val spendNode = ChartPoint(monthDay, it.spend.toFloat())
                        // acos is scaled by 100 for the percent axis, so 0.25 becomes 25. The
                        // spend and acos nodes carry the same tip text.
                        val acosNode = ChartPoint(monthDay, it.acos*100)
                        spendNode.tipText = it.getAcosTip(context)
                        acosNode.tipText = it.getAcosTip(context)
                        spendPoint.add(spendNode)
                        acosPoint.add(acosNode)
                        val clickNode = ChartPoint(monthDay, it.clicks.toFloat())
                        clickPoint.add(clickNode)
                        // Starts at zero and is replaced below only when a traffic record
                        // matches the day.
                        val clickTrendNode = ChartPoint(monthDay, 0f)
                        clickTrendPoint.add(clickTrendNode)
                        // Tips are first built with a trend of 0. They are rebuilt below once the
                        // traffic data gives the real trend or a fallback message.
                        clickTrendNode.tipText = it.getClickTip(context, 0)
                        clickNode.tipText = it.getClickTip(context, 0)
                        val orderNode = ChartPoint(monthDay, it.quantity.toFloat())
                        val orderTrendNode = ChartPoint(monthDay, 0f)
                        orderTrendNode.tipText = it.getOrderTip(context, 0)
                        orderTrendPoint.add(orderTrendNode)
                        orderNode.tipText = it.getOrderTip(context, 0)
                        orderPoint.add(orderNode)
                        // 已付款销售额
                        if (salesList != null) {
                            // Binary search over salesList by date string. It relies on salesList
                            // being sorted ascending and on dates comparing correctly as text,
                            // which holds for zero-padded year-month-day strings. A day that is
                            // not present is simply left unmatched. On a match the index is left
                            // in endS.
                            var indexS = 0
                            var endS = salesList.size - 1
                            var findS = false
                            while (indexS <= endS) {
                                val mid = indexS + (endS - indexS) / 2
                                if (it.date == salesList[mid].date) {
                                    endS = mid
                                    findS = true
                                    break
                                } else if (it.date.compareTo(salesList[mid].date) > 0) {
                                    indexS = mid + 1
                                } else {
                                    endS = mid - 1
                                }
                            }
                            // Only matched days add a paid-sales point, so profitPoint can be
                            // shorter than dayArray. When it is, its indexes no longer line up
                            // with the other series. The ad sales node also takes the paid-sales
                            // tip.
                            if (findS) {
                                val sales = ChartPoint(monthDay, salesList[endS].totalPrincipal.toFloat())
                                salesNode.tipText = it.getSalesTip(context, salesList[endS].totalPrincipal.toFloat())
                                sales.tipText = it.getSalesTip(context, salesList[endS].totalPrincipal.toFloat())
                                profitPoint.add(sales)
                            }
                        } else {
                            // With no paid-sales list at all, every day gets a zero point with the
                            // no-pay tip. This keeps profitPoint the same length as dayArray.
                            val sales = ChartPoint(monthDay, 0f)
                            sales.tipText = it.getSalesTipNoPay(context)
                            salesNode.tipText = it.getSalesTipNoPay(context)
                            profitPoint.add(sales)
                        }
                        // 流量
                        if (asinList != null) {
                            // Same binary search, this time over the traffic rows. asinList must
                            // be sorted ascending by the formatted date of each row.
                            var index = 0
                            var end = asinList.size - 1
                            var find = false
                            while (index <= end) {
                                val mid = (end - index) / 2 + index
                                // Each row's time is formatted into the same date text as it.date
                                // so the two can be compared. A null result fails the equality
                                // test and then throws at the !! in the next comparison.
                                val asinDate = DateUtils.formatShopDateString(asinList[mid].time.toString())
                                if (it.date == asinDate) {
                                    end = mid
                                    find = true
                                    break
                                } else if (it.date.compareTo(asinDate!!) > 0) {
                                    index = mid + 1
                                } else {
                                    end = mid - 1
                                }
                            }
                            if (find) {
                                val pageViews = asinList[end].pageViews?.toFloat() ?: 0f
                                // The click trend is page views minus ad clicks, floored at zero.
                                // For example, 120 views and 30 clicks give 90, while 20 views and
                                // 30 clicks give 0. A missing pageViews counts as 0, and both
                                // click tips then carry the trend as an integer.
                                val difference = pageViews - clickNode.getValue()
                                if (difference < 0) {
                                    clickTrendNode.setValue(0f)
                                } else {
                                    clickTrendNode.setValue(pageViews - clickNode.getValue())
                                }
                                clickTrendNode.tipText = it.getClickTip(context, clickTrendNode.getValue().toInt())
                                clickNode.tipText = it.getClickTip(context, clickTrendNode.getValue().toInt())
                                val totalOrderItems = asinList[end].totalOrderItems ?: 0
                                // The order trend is the row's total ordered items minus the day's
                                // ad quantity, floored at zero. For example, 5 items and 2 ad
                                // orders give 3. A missing total counts as 0, which always yields
                                // 0.
                                val orderDifference = if (totalOrderItems < it.quantity) 0 else totalOrderItems - it.quantity
                                orderTrendNode.setValue(orderDifference.toFloat())
                                orderTrendNode.tipText = it.getOrderTip(context, orderDifference)
                                orderNode.tipText = it.getOrderTip(context,orderDifference )
                            } else {
                                // A traffic list exists but has no row for this day. Both trends
                                // stay at 0, and the no-trend tips replace the defaults rather
                                // than the no-auth ones.
                                clickTrendNode.setValue(0f)
                                clickTrendNode.tipText = it.getClickTipNoTrend(context)
                                clickNode.tipText = it.getClickTipNoTrend(context)
                                orderTrendNode.setValue(0f)
                                orderNode.tipText = it.getOrderTipNoTrend(context)
                                orderTrendNode.tipText = it.getOrderTipNoTrend(context)
                            }
                        } else {
                            // Without traffic data only the tips change. clickTrendNode and
                            // orderTrendNode stay at 0.
                            clickTrendNode.tipText = it.getClickTipNoAuth(context)
                            clickNode.tipText = it.getClickTipNoAuth(context)
                            orderTrendNode.tipText = it.getOrderTipNoAuth(context)
                            orderNode.tipText = it.getOrderTipNoAuth(context)
                        }
                    }
                    // Key layout for types 0 and 1: 0 ad sales, 1 paid sales, 2 spend, 3 acos
                    // percent, 4 ad clicks, 5 click trend, 6 ad orders, 7 order trend. An empty
                    // dayArray puts no keys at all.
                    resultArray.put(0, salesPoint)
                    resultArray.put(1, profitPoint)
                    resultArray.put(2, spendPoint)
                    resultArray.put(3, acosPoint)
                    resultArray.put(4, clickPoint)
                    resultArray.put(5, clickTrendPoint)
                    resultArray.put(6, orderPoint)
                    resultArray.put(7, orderTrendPoint)
                }
            }
            // Type 2 ignores asinList entirely.
            2 -> {
                return buildOrderChartSeries(dayArray,salesList)
            }
        }
        return resultArray
    }

    /**
     * Builds the six-series layout from ad rows and paid sales only, with no traffic input. Each
     * day appends one point to every series except profitPoint. As in buildChartSeries,
     * profitPoint skips days that have no paid-sales match when salesList is given.
     */
    private fun buildOrderChartSeries(dayArray: Array<AdDayDashBoard>, salesList: ArrayList<DayAsinProfit>?): SparseArray<ArrayList<ChartPoint>> {
        val resultArray = SparseArray<ArrayList<ChartPoint>>()
        if (dayArray.isNotEmpty()) {
            val salesPoint = arrayListOf<ChartPoint>()
            val profitPoint = arrayListOf<ChartPoint>()
            val orderPoint = arrayListOf<ChartPoint>()
            val clickPoint = arrayListOf<ChartPoint>()
            val crPoint = arrayListOf<ChartPoint>()
            val acosPoint = arrayListOf<ChartPoint>()
            dayArray.forEach {
                // Same MM-DD label as in buildChartSeries, with the same need for three
                // dash-separated parts.
                val monthDay = it.date.split("-".toRegex()).dropLastWhile { y -> y.isEmpty() }.toTypedArray()[1] + "-" + it.date.split("-".toRegex()).dropLastWhile { y -> y.isEmpty() }.toTypedArray()[2]
                val orderNode = ChartPoint(monthDay, it.quantity.toFloat())
                orderPoint.add(orderNode)
                val acosNode = ChartPoint(monthDay, it.acos*100)
                // The order and acos nodes share one tip, and the click and cr nodes below share
                // another.
                acosNode.tipText = it.getOrderAcosTip(context)
                orderNode.tipText = it.getOrderAcosTip(context)
                acosPoint.add(acosNode)
                val clickNode = ChartPoint(monthDay, it.clicks.toFloat())
                clickPoint.add(clickNode)
                // cr is scaled by 100 for the percent axis.
                val crNode = ChartPoint(monthDay, it.cr.toFloat() * 100)
                crPoint.add(crNode)
                crNode.tipText = it.getClickCrTip(context)
                clickNode.tipText = it.getClickCrTip(context)
                val salesNode = ChartPoint(monthDay, it.sales.toFloat())
                salesPoint.add(salesNode)
                // 已付款销售额
                if (salesList != null) {
                    // Binary search identical to the one in buildChartSeries. salesList must be
                    // sorted ascending by date string, and a match leaves its index in endS.
                    var indexS = 0
                    var endS = salesList.size - 1
                    var findS = false
                    while (indexS <= endS) {
                        val mid = indexS + (endS - indexS) / 2
                        if (it.date == salesList[mid].date) {
                            endS = mid
                            findS = true
                            break
                        } else if (it.date.compareTo(salesList[mid].date) > 0) {
                            indexS = mid + 1
                        } else {
                            endS = mid - 1
                        }
                    }
                    if (findS) {
                        val sales = ChartPoint(monthDay, salesList[endS].totalPrincipal.toFloat())
                        salesNode.tipText = it.getSalesTip(context, salesList[endS].totalPrincipal.toFloat())
                        sales.tipText = it.getSalesTip(context, salesList[endS].totalPrincipal.toFloat())
                        profitPoint.add(sales)
                    }
                } else {
                    // A null salesList gives every day a zero paid-sales point, so profitPoint
                    // keeps the length of dayArray.
                    val sales = ChartPoint(monthDay, 0f)
                    sales.tipText = it.getSalesTipNoPay(context)
                    profitPoint.add(sales)
                    salesNode.tipText = it.getSalesTipNoPay(context)
                }
            }
            // Key layout: 0 ad sales, 1 paid sales, 2 clicks, 3 cr percent, 4 orders, 5 acos
            // percent. The same keys mean different series than in the eight-key layout.
            resultArray.put(0, salesPoint)
            resultArray.put(1, profitPoint)
            resultArray.put(2, clickPoint)
            resultArray.put(3, crPoint)
            resultArray.put(4, orderPoint)
            resultArray.put(5, acosPoint)
        }
        return resultArray
    }

    /**
     * Builds chart series for campaigns and ad groups from the ad rows alone. With no paid-sales
     * or traffic input, every series gets exactly one point per day, in dayArray order.
     */
    private fun buildSalesChartSeries(dayArray: Array<AdDayDashBoard>): SparseArray<ArrayList<ChartPoint>> {
        val array = SparseArray<ArrayList<ChartPoint>>()
        if (dayArray.isNotEmpty()) {
            val salesPoint = arrayListOf<ChartPoint>()
            val orderPoint = arrayListOf<ChartPoint>()
            val spendPoint = arrayListOf<ChartPoint>()
            val acosPoint = arrayListOf<ChartPoint>()
            val clickPoint = arrayListOf<ChartPoint>()
            val crPoint = arrayListOf<ChartPoint>()
            // Iterates by index. Each index appends one point to all six series, so the series
            // stay aligned.
            dayArray.indices.forEach { value ->
                val monthDay = dayArray[value].date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1] + "-" + dayArray[value].date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[2]
                val sales = ChartPoint(monthDay, dayArray[value].sales)
                // The sales and order nodes share the getSalesOrder tip. The spend/acos pair and
                // the clicks/cr pair below each share a tip the same way.
                sales.tipText = dayArray[value].getSalesOrder(context)
                salesPoint.add(sales)
                val orderNode = ChartPoint(monthDay, dayArray[value].quantity.toFloat())
                orderNode.tipText = dayArray[value].getSalesOrder(context)
                orderPoint.add(orderNode)
                val spendNode = ChartPoint(monthDay, dayArray[value].spend.toFloat())
                spendPoint.add(spendNode)
                spendNode.tipText = dayArray[value].getAcosTip(context)
                // acos is scaled to a percent as in the other builders.
                val acosNode = ChartPoint(monthDay, (dayArray[value].acos*100).toFloat())
                acosPoint.add(acosNode)
                acosNode.tipText = dayArray[value].getAcosTip(context)
                val clickNode = ChartPoint(monthDay, (dayArray[value].clicks).toFloat())
                clickPoint.add(clickNode)
                clickNode.tipText = dayArray[value].getClickCrTip(context)
                val crNode = ChartPoint(monthDay, (dayArray[value].cr * 100))
                crPoint.add(crNode)
                crNode.tipText = dayArray[value].getClickCrTip(context)
            }
            // Key layout: 0 sales, 1 orders, 2 spend, 3 acos percent, 4 clicks, 5 cr percent. An
            // empty dayArray yields an empty array.
            array.put(0, salesPoint)
            array.put(1, orderPoint)
            array.put(2, spendPoint)
            array.put(3, acosPoint)
            array.put(4, clickPoint)
            array.put(5, crPoint)
        }
        return array
    }

    /**
     * Combines the ad day rows with optional paid-sales and traffic responses and posts the built
     * series to dashboardLiveData. Which path runs depends on which observables are null, and
     * adObservable must be non-null on every path. In the zip paths the builder runs inside the
     * combiner, before observeOn, so it runs on the thread of the last source to emit. Only
     * setValue runs on the main thread, as LiveData requires.
     */
    private fun subscribeChartData(adObservable: Observable<BaseEntity<Array<AdDayDashBoard>>>?, salesObservable: Observable<out BaseEntity<*>>?, volumeObservable: Observable<out BaseEntity<*>>?, type: Int) {
        // Ad rows only. Building with no paid-sales and no traffic list gives type 0/1 series the
        // no-pay and no-auth tips. Only onSuccess is overridden here.
        if (salesObservable == null) {
            adObservable!!.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<Array<AdDayDashBoard>>() {
                        override fun onSuccess(t: Array<AdDayDashBoard>) {
                            BaseEntity<Array<AdDayDashBoard>>().content = t
                            BaseEntity<Any>().content = null
                            BaseEntity<Any>().content = null
                            val data = buildChartSeries(t, null, null, type)
                            dashboardLiveData.setValue(data)
                        }
                    })
            return
        }
        // No traffic source, so ad and sales responses are zipped pairwise and built with a null
        // traffic list. The ad content must be a non-null Array<AdDayDashBoard>, or the cast
        // throws and the zip errors. The empty error handler then leaves dashboardLiveData
        // unchanged.
        if (volumeObservable == null) {
            Observable.zip(adObservable, salesObservable, BiFunction { adT: BaseEntity<*>, salesT: BaseEntity<*> ->
                val asinEntity = BaseEntity<Array<AsinBean>>()
                asinEntity.content = null
                buildChartSeries(adT.content as Array<AdDayDashBoard>, salesT.content as ArrayList<DayAsinProfit>?, asinEntity.content, type)
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ value ->
                        dashboardLiveData.setValue(value)
                    }, { })
            return
        }
        // All three sources. zip waits for one response from each before building. A null traffic
        // content is allowed and yields the no-auth tips. Any failure ends in the empty error
        // handler, so no chart update is posted.
        Observable.zip(adObservable, salesObservable, volumeObservable, object : Function3<BaseEntity<*>, BaseEntity<*>, BaseEntity<*>, SparseArray<ArrayList<ChartPoint>>> {
            override fun apply(adT: BaseEntity<*>, salesT: BaseEntity<*>, volumeT: BaseEntity<*>): SparseArray<ArrayList<ChartPoint>> {
                return buildChartSeries(adT.content as Array<AdDayDashBoard>, salesT.content as ArrayList<DayAsinProfit>?, volumeT.content as Array<AsinBean>?, type)
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ x ->
                    dashboardLiveData.setValue(x)
                }, { })
    }

    /**
     * Merges the ad summary, sales-profit summary and optional traffic into one AdSaleVolumeBean.
     * With isCampaign false this is the first phase: the bean goes to adVolumeLiveData, and
     * loadAdVolume starts the second phase for the same parentAsin, sku and type. With isCampaign
     * true the bean goes to campaignVolumeLiveData and summaryLiveData becomes true. The zips
     * below take sales before ad, while buildAdSaleVolumeBean takes ad first.
     */
    private fun subscribeAdSaleVolume(salesObservable: Observable<out BaseEntity<*>>?, adObservable: Observable<BaseEntity<AdDashBoard>>?, volumeObservable: Observable<out BaseEntity<*>>?, parentAsin: String,
                                      sku: String, type: Int, isCampaign: Boolean) {
        // Ad-only path. Sales and traffic are treated as absent, so principal, natural orders and
        // natural clicks come out as zero. This path sets summaryLiveData only on success.
        if (salesObservable == null) {
            adObservable!!.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<AdDashBoard>() {
                        override fun onSuccess(dashBoard: AdDashBoard) {
                            val adEntity = BaseEntity<AdDashBoard>()
                            adEntity.content = dashBoard
                            val volumeEntity = BaseEntity<Any>()
                            volumeEntity.content = null
                            val salesEntity = BaseEntity<Any>()
                            salesEntity.content = null
                            // Only the isCampaign false branch calls loadAdVolume. The second
                            // phase therefore ends the chain instead of looping.
                            if (isCampaign) {
                                campaignVolumeLiveData.setValue(buildAdSaleVolumeBean(adEntity, salesEntity, volumeEntity))
                                summaryLiveData.setValue(true)
                            } else {
                                adVolumeLiveData.setValue(buildAdSaleVolumeBean(adEntity, salesEntity, volumeEntity))
                                loadAdVolume(parentAsin, sku, type)
                            }
                        }
                    })
            return
        }
        // No traffic source. A failure of either request sets summaryLiveData to false, in either
        // phase.
        if (volumeObservable == null) {
            Observable.zip(salesObservable, adObservable, BiFunction { salesT: BaseEntity<*>, adT: BaseEntity<*> ->
                val entity = BaseEntity<Any>()
                entity.content = null
                buildAdSaleVolumeBean(adT, salesT, entity)
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ value ->
                        if (isCampaign) {
                            campaignVolumeLiveData.setValue(value)
                            summaryLiveData.setValue(true)
                        } else {
                            adVolumeLiveData.setValue(value)
                            loadAdVolume(parentAsin, sku, type)
                        }
                    }, { summaryLiveData.setValue(false) })
            return
        }
        // All three sources. zip emits only after each one has answered, and any error sets
        // summaryLiveData to false.
        Observable.zip(salesObservable, adObservable, volumeObservable, Function3 { salesT: BaseEntity<*>, adT: BaseEntity<*>, volumeT: BaseEntity<*> ->
            buildAdSaleVolumeBean(adT, salesT, volumeT)
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ value ->
                    if (isCampaign) {
                        campaignVolumeLiveData.setValue(value)
                        summaryLiveData.setValue(true)
                    } else {
                        adVolumeLiveData.setValue(value)
                        loadAdVolume(parentAsin, sku, type)
                    }
                }, { summaryLiveData.setValue(false) })
    }

    /**
     * Second phase of an ASIN summary. It rebuilds the same kinds of requests over
     * startLabel/endLabel and startDate2/endDate2, then passes them to subscribeAdSaleVolume with
     * isCampaign true. Type 1 keys the requests by parentAsin, type 2 by sku, and type 0 sends no
     * ASIN or SKU argument.
     */
    private fun loadAdVolume(parentAsin: String, sku: String, type: Int) {
        var observable1: Observable<out BaseEntity<*>>? = null
        var observable2: Observable<BaseEntity<AdDashBoard>>? = null
        var observable3: Observable<out BaseEntity<*>>? = null
        when (type) {
            0 -> {
                observable2 = salesService.pullAdSkuSummary(startLabel, endLabel).subscribeOn(Schedulers.io())
                val body = DueAdBody(startDate2, endDate2)
                observable1 = salesService.pullSalesProfitsBase(body).subscribeOn(Schedulers.io())
                // Traffic is requested only when storeVolumeEnabled is true. Otherwise observable3
                // stays null and the two-source zip is used.
                if (storeVolumeEnabled) {
                    observable3 = salesService.pullStoreVolumeData(1, "", startLabel, endLabel,
                            startDate2, endDate2).subscribeOn(Schedulers.io())
                }
            }
            1 -> {
                val body = ParentAsinDueProfitBody(startDate2, endDate2, parentAsin)
                observable2 = salesService.pullAdFasinSummary(parentAsin, startLabel, endLabel).subscribeOn(Schedulers.io())
                observable1 = salesService.pullFatherAsinDueProfitsBase(body).subscribeOn(Schedulers.io())
                if (storeVolumeEnabled) {
                    observable3 = salesService.pullStoreVolumeData(1, parentAsin, startLabel, endLabel,
                            startDate2, endDate2).subscribeOn(Schedulers.io())
                }
            }
            // The SKU scope never requests traffic, so its natural counts are always zero.
            2 -> {
                val body = DueAdSkuBody(startDate2, endDate2, sku)
                observable2 = salesService.pullAdSkuSummary(sku, startLabel, endLabel).subscribeOn(Schedulers.io())
                observable1 = salesService.pullSalesProfitsBase(body).subscribeOn(Schedulers.io())
            }
        }
        // Passing true routes the result to campaignVolumeLiveData and summaryLiveData, and stops
        // the chain.
        subscribeAdSaleVolume(observable1, observable2, observable3, parentAsin, sku, type, true)
    }

    /**
     * Fills an AdSaleVolumeBean from three response wrappers, and any of their contents may be
     * null. Missing ad data zeroes every ad metric, and missing sales data zeroes principal.
     * Missing traffic zeroes the natural counts and leaves allClicks and allOrder unassigned.
     * Natural values are totals minus the ad share, floored at zero.
     */
    private fun buildAdSaleVolumeBean(adEntity: BaseEntity<*>, salesEntity: BaseEntity<*>, volumeEntity: BaseEntity<*>): AdSaleVolumeBean {
        val adVolume = AdSaleVolumeBean()
        val adBase = adEntity.content as AdDashBoard?
        if (adBase == null) {
            adVolume.acos = 0f
            adVolume.clicks = 0
            adVolume.orders = 0
            adVolume.sales = 0f
            adVolume.cpc = 0f
            adVolume.roas = 0f
            adVolume.spend = 0f
            adVolume.cr = 0f
        } else {
            adVolume.acos = adBase.acos
            adVolume.clicks = adBase.clicks
            adVolume.orders = adBase.quantity
            adVolume.roas = adBase.roasValue
            adVolume.cpc = adBase.cpc
            adVolume.sales = adBase.sales
            adVolume.spend = adBase.spend
            adVolume.cr = adBase.cr
        }
        val salesBase = salesEntity.content as SaleProfitBaseBean?
        if (salesBase == null) {
            adVolume.principal = 0f
        } else {
            adVolume.principal = salesBase.totalPrincipal.toFloat()
        }
        val asinBase = volumeEntity.content as AsinBean?
        if (asinBase == null) {
            adVolume.natureOrder = 0
            adVolume.natureClicks = 0
        } else {
            val pageViews = asinBase.pageViews ?: 0
            adVolume.allClicks = pageViews
            // Ad orders fall back to 0 when ad data is absent, and so do ad clicks below. The
            // natural figures then equal the totals.
            val adOrder = adBase?.quantity ?: 0
            val allOrder = salesBase?.quantity ?: 0
            adVolume.allOrder = allOrder
            // For example, 10 total orders and 4 ad orders give 6 natural orders. 3 total orders
            // against 4 ad orders give 0, not -1.
            if (allOrder < adOrder) {
                adVolume.natureOrder = 0
            } else {
                adVolume.natureOrder = allOrder - adOrder
            }
            val adClicks = adBase?.clicks ?: 0
            // The same floor applies to clicks. For example, 200 page views and 50 ad clicks give
            // 150 natural clicks.
            if (adClicks > pageViews) {
                adVolume.natureClicks = 0
            } else {
                adVolume.natureClicks = pageViews - adClicks
            }
        }
        return adVolume
    }

    /**
     * Loads a campaign's summary for a preset range index, then for the label range. The second
     * request starts only inside the first one's onSuccess. A failed first request therefore also
     * skips campaignVolumeLiveData and summaryLiveData.
     */
    fun loadCampaignManage(campaignId: String, date: Int) {
        // An empty id or a negative date index returns before scope can change the range.
        if (TextUtils.isEmpty(campaignId) || date < 0) {
            return
        }
        // scope(date) must run first, because both requests read the range fields right after it.
        scope(date)
        salesService.pullCampaignManage(campaignId, startTimestamp, endTimestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<AdSaleVolumeBean>() {
                    override fun onSuccess(adBean: AdSaleVolumeBean) {
                        adVolumeLiveData.setValue(adBean)
                        // Second step over startLabel/endLabel. Its success alone sets
                        // summaryLiveData to true.
                        salesService.pullCampaignManage(campaignId, startLabel, endLabel)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : BaseObserver<AdSaleVolumeBean>() {
                                    override fun onSuccess(adBean: AdSaleVolumeBean) {
                                        campaignVolumeLiveData.setValue(adBean)
                                        summaryLiveData.setValue(true)
                                    }
                                })
                    }
                })
    }

    /**
     * Same two-step campaign summary as loadCampaignManage, but over the explicit days given. All
     * three strings must be non-empty.
     */
    fun loadCampaignDateRange(campaignId: String, startDay: String, endDay: String) {
        if (TextUtils.isEmpty(campaignId) || TextUtils.isEmpty(startDay) || TextUtils.isEmpty(endDay)) {
            return
        }
        // setRange runs before either request reads the range fields.
        setRange(startDay, endDay)
        salesService.pullCampaignManage(campaignId, startTimestamp, endTimestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<AdSaleVolumeBean>() {
                    override fun onSuccess(adBean: AdSaleVolumeBean) {
                        adVolumeLiveData.setValue(adBean)
                        salesService.pullCampaignManage(campaignId, startLabel, endLabel).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : BaseObserver<AdSaleVolumeBean>() {
                                    override fun onSuccess(adBean: AdSaleVolumeBean) {
                                        campaignVolumeLiveData.setValue(adBean)
                                        summaryLiveData.setValue(true)
                                    }
                                })
                    }
                })
    }

    /**
     * Loads a campaign's per-day rows and charts them with buildSalesChartSeries. It sets no range
     * itself, so it uses whatever timestamps the last range call left.
     */
    fun loadDashboardCampaignData(campaign: String) {
        if (TextUtils.isEmpty(campaign)) {
            return
        }
        salesService.pullDashboardCampainDateData(campaign, startTimestamp, endTimestamp).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Array<AdDayDashBoard>>() {
                    override fun onSuccess(adDayBean: Array<AdDayDashBoard>) {
                        val data = buildSalesChartSeries(adDayBean)
                        dashboardLiveData.setValue(data)
                    }
                })
    }

    /**
     * Ad group version of loadCampaignManage. It has the same guard against empty ids and a
     * negative date, and the same two-step chain, with adGroup passed to the four-argument
     * pullCampaignManage.
     */
    fun loadAdGroupCampaign(campaign: String, adGroup: String, date: Int) {
        if (TextUtils.isEmpty(campaign) || TextUtils.isEmpty(adGroup) || date < 0) {
            return
        }
        scope(date)
        salesService.pullCampaignManage(campaign, adGroup, startTimestamp, endTimestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<AdSaleVolumeBean>() {
                    override fun onSuccess(adBean: AdSaleVolumeBean) {
                        adVolumeLiveData.setValue(adBean)
                        salesService.pullCampaignManage(campaign, adGroup, startLabel, endLabel)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : BaseObserver<AdSaleVolumeBean>() {
                                    override fun onSuccess(adBean: AdSaleVolumeBean) {
                                        campaignVolumeLiveData.setValue(adBean)
                                        summaryLiveData.setValue(true)
                                    }
                                })
                    }
                })
    }

    /**
     * Ad group version of loadCampaignDateRange. All four strings must be non-empty.
     */
    fun loadAdGroupDateRange(campaignId: String, groupId: String, startDay: String, endDay: String) {
        if (TextUtils.isEmpty(campaignId) || TextUtils.isEmpty(groupId) || TextUtils.isEmpty(startDay) || TextUtils.isEmpty(endDay)) {
            return
        }
        setRange(startDay, endDay)
        salesService.pullCampaignManage(campaignId, groupId, startTimestamp, endTimestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<AdSaleVolumeBean>() {
                    override fun onSuccess(adBean: AdSaleVolumeBean) {
                        adVolumeLiveData.setValue(adBean)
                        salesService.pullCampaignManage(campaignId, groupId, startLabel, endLabel).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : BaseObserver<AdSaleVolumeBean>() {
                                    override fun onSuccess(adBean: AdSaleVolumeBean) {
                                        campaignVolumeLiveData.setValue(adBean)
                                        summaryLiveData.setValue(true)
                                    }
                                })
                    }
                })
    }

    /**
     * Charts an ad group's per-day rows over the current range, as loadDashboardCampaignData does
     * for a campaign.
     */
    fun loadAdGroupDashboard(campaign: String, adGroup: String) {
        if (TextUtils.isEmpty(campaign) || TextUtils.isEmpty(adGroup)) {
            return
        }
        salesService.pullDashboardDateData(campaign, adGroup, startTimestamp, endTimestamp).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Array<AdDayDashBoard>>() {
                    override fun onSuccess(adDayBean: Array<AdDayDashBoard>) {
                        val data = buildSalesChartSeries(adDayBean)
                        dashboardLiveData.setValue(data)
                    }
                })
    }

    /**
     * Starts the two-phase summary for a parent ASIN (type 1) or a SKU (type 2) over a preset
     * range index. A negative index returns before any range change.
     */
    fun loadAsinProfit(asinBean: BaseAsinBean, date: Int) {
        if (date < 0) {
            return
        }
        scope(date)
        if (asinBean.isParent) {
            // Parent requests are the ad summary and the profit base. The sku argument is empty
            // because type 1 only uses parentAsin.
            val body = ParentAsinProfitBody(date, asinBean.parentAsin)
            val adObservable = salesService.pullAdFasinSummary(asinBean.parentAsin, startTimestamp, endTimestamp).subscribeOn(Schedulers.io())
            var volumeObservable: Observable<out BaseEntity<*>>? = null
            if (storeVolumeEnabled) {
                volumeObservable = salesService.pullStoreVolumeData(1, asinBean.parentAsin, startTimestamp, endTimestamp, startDate, endDate).subscribeOn(Schedulers.io())
            }
            subscribeAdSaleVolume(salesService.pullFatherAsinProfitsBase(body).subscribeOn(Schedulers.io()),
                    adObservable, volumeObservable, asinBean.parentAsin, "", 1, false)
        } else {
            // The SKU profit body takes the range index as text, while the ad summary uses the
            // timestamps.
            val body = ProfileSkuBody(date.toString(), asinBean.sku)
            val adObservable = salesService.pullAdSkuSummary(asinBean.sku, startTimestamp, endTimestamp).subscribeOn(Schedulers.io())
            subscribeAdSaleVolume(salesService.pullSalesProfitsBase(body).subscribeOn(Schedulers.io()),
                    adObservable, null, "", asinBean.sku, 2, false)
        }
    }

    /**
     * Same flow as loadAsinProfit, over explicit days. setRange runs first, so the bodies and
     * requests read the new startDate, endDate and timestamps.
     */
    fun loadAsinDueProfit(asinBean: BaseAsinBean, startDay: String, endDay: String) {
        if (TextUtils.isEmpty(startDay) || TextUtils.isEmpty(endDay)) {
            return
        }
        setRange(startDay, endDay)
        if (asinBean.isParent) {
            val body = ParentAsinDueProfitBody(this.startDate, this.endDate, asinBean.parentAsin)
            val adObservable = salesService.pullAdFasinSummary(asinBean.parentAsin, startTimestamp, endTimestamp).subscribeOn(Schedulers.io())
            var volumeObservable: Observable<out BaseEntity<*>>? = null
            if (storeVolumeEnabled) {
                volumeObservable = salesService.pullStoreVolumeData(1, asinBean.parentAsin, startTimestamp, endTimestamp, this.startDate, this.endDate).subscribeOn(Schedulers.io())
            }
            subscribeAdSaleVolume(salesService.pullFatherAsinDueProfitsBase(body).subscribeOn(Schedulers.io()),
                    adObservable, volumeObservable, asinBean.parentAsin, "", 1, false)
        } else {
            val body = DueAdSkuBody(this.startDate, this.endDate, asinBean.sku)
            val adObservable = salesService.pullAdSkuSummary(asinBean.sku, startTimestamp, endTimestamp).subscribeOn(Schedulers.io())
            // parentAsin is passed along, but type 2 in loadAdVolume only uses sku.
            subscribeAdSaleVolume(salesService.pullSalesProfitsBase(body).subscribeOn(Schedulers.io()),
                    adObservable, null, asinBean.parentAsin, asinBean.sku, 2, false)
        }
    }

    /**
     * Charts an ASIN over the current range without setting one. A parent uses type 1: the
     * eight-series layout, with traffic when storeVolumeEnabled. A SKU uses type 2: the six-series
     * layout, with no traffic.
     */
    fun loadAsinDashboard(asinBean: BaseAsinBean) {
        if (asinBean.isParent) {
            // The day-profit rows come from analyticsService and must be sorted by date for the
            // binary search in the builders.
            val body = ParentAsinProfitBody(dateScope, asinBean.parentAsin)
            subscribeChartData(
                    salesService.pullDashboardFAsinDateData(asinBean.parentAsin, startTimestamp, endTimestamp).subscribeOn(Schedulers.io()),
                    analyticsService.pullFatherAsinDayProfit(body).subscribeOn(Schedulers.io()),
                    if (storeVolumeEnabled) salesService.pullDashboardVolumeData(asinBean.parentAsin, 1, startTimestamp, endTimestamp,startDate,endDate).subscribeOn(Schedulers.io()) else null,
                    1)
        } else {
            val body = SkuProfitBody(dateScope, asinBean.sku, asinBean.sku)
            subscribeChartData(
                    salesService.pullDashboardDateData(asinBean.sku, startTimestamp, endTimestamp).subscribeOn(Schedulers.io()),
                    analyticsService.pullDayProfit(body).subscribeOn(Schedulers.io()), null, 2)
        }
    }

    /**
     * Range version of loadAsinDashboard, with the same type 1 and type 2 split.
     */
    fun loadAsinDueDashboard(asinBean: BaseAsinBean, startDay: String, endDay: String) {
        if (TextUtils.isEmpty(startDay) || TextUtils.isEmpty(endDay)) {
            return
        }
        // applyDateRange sets the range from the given days before the bodies and requests read
        // startDate, endDate and the timestamps.
        applyDateRange(startDay, endDay)
        if (asinBean.isParent) {
            val body = ParentAsinDueProfitBody(this.startDate, this.endDate, asinBean.parentAsin)
            subscribeChartData(
                    salesService.pullDashboardFAsinDateData(asinBean.parentAsin, startTimestamp, endTimestamp).subscribeOn(Schedulers.io()),
                    analyticsService.pullFatherAsinDueDayProfit(body).subscribeOn(Schedulers.io()),
                    if (storeVolumeEnabled) salesService.pullDashboardVolumeData(asinBean.parentAsin, 1, startTimestamp, endTimestamp,this.startDate,this.endDate).subscribeOn(Schedulers.io()) else null,
                    1)
        } else {
            val body = SkuDueProfitBody(this.startDate, this.endDate, asinBean.sku, asinBean.sku)
            subscribeChartData(
                    salesService.pullDashboardDateData(asinBean.sku, startTimestamp, endTimestamp).subscribeOn(Schedulers.io()),
                    analyticsService.pullSkuDueProfit(body).subscribeOn(Schedulers.io()),
                    null, 2)
        }
    }

    /**
     * Fetches the sync status for adType and posts it. Only onSuccess is overridden, so a failure
     * leaves syncStatusLiveData unchanged.
     */
    fun loadAdSyncStatus(adType: Int) {
        salesService.getAdSyncStatus(adType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<AdSyncStatusBean>() {
                    override fun onSuccess(bean: AdSyncStatusBean) {
                        syncStatusLiveData.setValue(bean)
                    }
                })
    }
}
