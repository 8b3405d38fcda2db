/*
 * Loads and shapes advertising metrics for one plan: a campaign list, and a dashboard of nine
 * summary metrics with chart series. fetchCampaignList and getAdPerformanceTargetKeyword first
 * call setTimeBeanWithZone, which fills the inherited date fields their request maps read.
 * getAdPerformanceTargetKeyword runs up to four requests in parallel and zips them into a map
 * published on dashBoardData. The observer is expected to pass that map back to renderDashBoard
 * with a period mode. renderDashBoard buckets the chart rows by that mode, then publishes
 * dateLabels before summaryItems.
 */
package com.garrotec.app.module.analysis.ad.ai.detail

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds LiveData for one ad-target detail screen; each fetch method replaces its LiveData value
 * wholesale rather than merging.
 */
class AdAiTargetDetailViewModel : BaseViewModel() {

    /**
     * One SalesService instance, created once per ViewModel, is shared by every request made here.
     */
    private val salesService: SalesService =
        ApiClient.getInstance().createApi(SalesService::class.java)
    /**
     * Chart x-axis labels, one per entry of the aggregated series, so their count matches each
     * summary item's chart list.
     */
    val dateLabels = MutableLiveData<List<String>>()
    /**
     * Nine summary rows in a fixed order: impressions, clicks, CTR, orders, sales, spend, CPC,
     * ROAS, ACoS.
     */
    val summaryItems = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    /**
     * Always carries the keys "now", "pop", "yoy" and "chart" when set by
     * getAdPerformanceTargetKeyword; renderDashBoard depends on all four being present.
     */
    val dashBoardData = MutableLiveData<HashMap<String, Any>>()
    /**
     * Last labels built by renderDashBoard, kept so they are replaced only as a whole list.
     */
    private var dateLabelList: List<String> = listOf()
    /**
     * Receives popFlag, not nowFlag, from getAdPerformanceTargetKeyword.
     */
    val permissionFlag = MutableLiveData<Boolean>()
    /**
     * Campaign rows after their name, id and type fields have been copied from the
     * campaign-specific fields.
     */
    val campaignList = MutableLiveData<ArrayList<AdManagerBean>>()

    /**
     * Requests campaigns for planId over the range that setTimeBeanWithZone derives from sBean and
     * timeZone, then normalizes each row before publishing it.
     */
    fun fetchCampaignList(sBean: IntentTimeBean, timeZone: String, planId: String) {
        // Must run first: startDate and endDate below are read from state this call sets.
        setTimeBeanWithZone(sBean, timeZone)
        val map = HashMap<String, Any>()
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["planId"] = planId
        // Network work runs on the IO scheduler; results come back on the main thread, which the
        // setValue in onSuccess requires.
        salesService.getAdAiTargetCampaignList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<ArrayList<AdManagerBean>>() {
                override fun onSuccess(list: ArrayList<AdManagerBean>) {
                    list.forEach {
                        // adType is replaced only when it is empty, so a row with adType "" and
                        // targetingType "X" ends up with adType "X".
                        if (it.adType.isEmpty()) it.adType = it.targetingType
                        // Unlike adType, these three fields are always overwritten, even when the
                        // source field is empty.
                        it.campaignType = it.oldCampaignType
                        it.name = it.campaignName
                        it.id = it.campaignId
                    }
                    campaignList.setValue(list)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // postValue is used here, so the message is delivered even if this callback
                    // were off the main thread.
                    errorMessage.postValue(e.message)
                }
            })
    }

    /**
     * Builds three date-range requests for the same plan, plus a daily chart request over the
     * first range. It fetches only the ranges that nowFlag and popFlag allow, and publishes one
     * combined map.
     */
    fun getAdPerformanceTargetKeyword(sBean: IntentTimeBean, timeZone: String, planId: String) {
        setTimeBeanWithZone(sBean, timeZone)

        // All three maps share planId but use different inherited date pairs: startDate/endDate,
        // startDate2/endDate2 and startTime/endTime.
        val nowMap = HashMap<String, Any>()
        val popMap = HashMap<String, Any>()
        val yoyMap = HashMap<String, Any>()

        nowMap["startDate"] = startDate
        nowMap["endDate"] = endDate
        nowMap["planId"] = planId

        popMap["startDate"] = startDate2
        popMap["endDate"] = endDate2
        popMap["planId"] = planId

        yoyMap["startDate"] = startTime
        yoyMap["endDate"] = endTime
        yoyMap["planId"] = planId

        // startLabel and startTimeLabel must hold numeric text; toLong throws
        // NumberFormatException otherwise, before any request is made.
        val nowFlag =
            UserAccountManager.shouldShowAdArchive(startLabel.toLong(), 541)
        val popFlag =
            UserAccountManager.shouldShowAdArchive(startTimeLabel.toLong(), 541)
        // Published synchronously, so observers see the flag before the dashboard data arrives.
        permissionFlag.setValue(popFlag)

        // Each source subscribes on its own IO worker, so the zipped requests run in parallel.
        // Only the sources passed to zip are ever subscribed.
        val nowObservable: Observable<BaseEntity<AdDayDashBoard>> = salesService.getAdAiTargetSum(nowMap).subscribeOn(Schedulers.io())
        val popObservable: Observable<BaseEntity<AdDayDashBoard>> =
            salesService.getAdAiTargetSum(popMap).subscribeOn(Schedulers.io())
        val yoyObservable: Observable<BaseEntity<AdDayDashBoard>> =
            salesService.getAdAiTargetSum(yoyMap).subscribeOn(Schedulers.io())
        val chartObservable: Observable<BaseEntity<ArrayList<AdDayDashBoard>>> =
            salesService.getAdAiTargetDay(nowMap).subscribeOn(Schedulers.io())

        val observable: Observable<HashMap<String, Any>>
        // nowFlag is checked first, so when both flags are true only the now and chart requests
        // run.
        when {
            nowFlag -> {
                observable = Observable.zip(
                    nowObservable,
                    chartObservable
                ) { now, chart ->
                    val map = HashMap<String, Any>()
                    // A response with null content still counts as success; an empty
                    // AdDayDashBoard or empty list stands in, so the map always holds all four
                    // keys.
                    map["now"] = now.content ?: AdDayDashBoard()
                    map["pop"] = AdDayDashBoard()
                    map["yoy"] = AdDayDashBoard()
                    map["chart"] = chart.content ?: arrayListOf<AdDayDashBoard>()
                    map
                }
            }
            popFlag -> {
                observable = Observable.zip(
                    nowObservable,
                    popObservable,
                    chartObservable
                ) { now, pop, chart ->
                    val map = HashMap<String, Any>()
                    map["now"] = now.content ?: AdDayDashBoard()
                    map["pop"] = pop.content ?: AdDayDashBoard()
                    map["yoy"] = AdDayDashBoard()
                    map["chart"] = chart.content ?: arrayListOf<AdDayDashBoard>()
                    map
                }
            }
            else -> {
                // Only here are all four requests issued; any single failure makes zip fail the
                // whole result.
                observable = Observable.zip(
                    nowObservable,
                    popObservable,
                    yoyObservable,
                    chartObservable
                ) { now, pop, yoy, chart ->
                    val map = HashMap<String, Any>()
                    map["now"] = now.content ?: AdDayDashBoard()
                    map["pop"] = pop.content ?: AdDayDashBoard()
                    map["yoy"] = yoy.content ?: AdDayDashBoard()
                    map["chart"] = chart.content ?: arrayListOf<AdDayDashBoard>()
                    map
                }
            }
        }

        // Errors from any zipped request land in errorMessage, and dashBoardData keeps its
        // previous value.
        observable.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { dashBoardData.setValue(it) },
                { errorMessage.setValue(it.message) }
            )
    }

    /**
     * Expects the map from dashBoardData and a mode i: 0 and 3 keep rows as they are, 1 sums them
     * per week, 2 sums them per month. Any other value yields no chart rows and no labels.
     */
    fun renderDashBoard(map: HashMap<String, Any>, i: Int) {
        // The !! and unchecked casts throw if a key is missing or holds another type, so the map
        // must come from getAdPerformanceTargetKeyword.
        val nowData = map["now"]!! as AdDayDashBoard
        val popData = map["pop"]!! as AdDayDashBoard
        val yoyData = map["yoy"]!! as AdDayDashBoard
        val chartData = map["chart"]!! as ArrayList<AdDayDashBoard>
        val convertList = aggregateByPeriod(chartData, i)
        // Mode 3 labels rows by their hour field, so a row with hour 14 is labelled "14:00". Other
        // modes use the date string that aggregateByPeriod set or kept.
        when (i) {
            3 -> {
                dateLabelList = convertList.map { "${it.hour}:00"}
            }
            else -> {
                dateLabelList = convertList.map { it.date }
            }
        }
        // Labels are set before summaryItems, so an observer of summaryItems can already read the
        // matching labels.
        dateLabels.setValue(dateLabelList)
        generateDashBoardList(nowData, popData, yoyData, convertList)
    }

    /**
     * Turns the three period totals into nine summary rows in a fixed order. Each row holds the
     * current value, two growth figures multiplied by 100, a label and the per-period chart series
     * from convertList.
     */
    private fun generateDashBoardList(
        nowData: AdDayDashBoard,
        popData: AdDayDashBoard,
        yoyData: AdDayDashBoard,
        convertList: java.util.ArrayList<AdDayDashBoard>
    ) {
        val infoBean = ArrayList<ProductSummaryItemBean>()
        // impression
        var nowValue = nowData.impressions.toDouble()
        // growthRate receives the comparison value first and the current value second; both
        // branches that skip pop or yoy pass an empty AdDayDashBoard here.
        var popRatio = Ama4sellerUtils.growthRate(
            popData.impressions.toDouble(),
            nowData.impressions.toDouble()
        ) * 100
        var yoyRatio = Ama4sellerUtils.growthRate(
            yoyData.impressions.toDouble(),
            nowData.impressions.toDouble()
        ) * 100
        var name = ResourceHelper.getString(R.string.global_ad_impression)
        infoBean.add(
            ProductSummaryItemBean(
                nowValue,
                popRatio,
                yoyRatio,
                false,
                name,
                false,
                convertList.map { it.impressions.toFloat() }.toCollection(java.util.ArrayList())
            )
        )
        // click
        nowValue = nowData.clicks.toDouble()
        popRatio = Ama4sellerUtils.growthRate(
            popData.clicks.toDouble(),
            nowData.clicks.toDouble()
        ) * 100
        yoyRatio = Ama4sellerUtils.growthRate(
            yoyData.clicks.toDouble(),
            nowData.clicks.toDouble()
        ) * 100
        name = ResourceHelper.getString(R.string.global_ad_click)
        infoBean.add(
            ProductSummaryItemBean(
                nowValue,
                popRatio,
                yoyRatio,
                false,
                name,
                false,
                convertList.map { it.clicks.toFloat() }.toCollection(java.util.ArrayList())
            )
        )

        // ctr
        nowValue = (nowData.ctr * 100).toDouble()
        // CTR and ACoS are the only rows whose current value is multiplied by 100 and whose fourth
        // constructor argument is true; their growth figures still use the unscaled ratios.
        popRatio = Ama4sellerUtils.growthRate(popData.ctr, nowData.ctr) * 100
        yoyRatio = Ama4sellerUtils.growthRate(yoyData.ctr, nowData.ctr) * 100
        name = ResourceHelper.getString(R.string._COMMON_TH_CTR)
        infoBean.add(
            ProductSummaryItemBean(
                nowValue,
                popRatio,
                yoyRatio,
                true,
                name,
                false,
                convertList.map { it.ctr.toFloat() }.toCollection(java.util.ArrayList())
            )
        )

        // orders
        nowValue = nowData.orders.toDouble()
        popRatio = Ama4sellerUtils.growthRate(
            popData.orders.toDouble(),
            nowData.orders.toDouble()
        ) * 100
        yoyRatio = Ama4sellerUtils.growthRate(
            yoyData.orders.toDouble(),
            nowData.orders.toDouble()
        ) * 100
        name = ResourceHelper.getString(R.string.global_ad_order)
        infoBean.add(
            ProductSummaryItemBean(
                nowValue,
                popRatio,
                yoyRatio,
                false,
                name,
                false,
                convertList.map { it.orders.toFloat() }.toCollection(java.util.ArrayList())
            )
        )

        // sales
        nowValue = nowData.sales.toDouble()
        // Sales, spend and CPC are the three rows whose sixth constructor argument is true. Their
        // series are passed without a toFloat conversion.
        popRatio = Ama4sellerUtils.growthRate(
            popData.sales,
            nowData.sales
        ) * 100
        yoyRatio = Ama4sellerUtils.growthRate(
            yoyData.sales,
            nowData.sales
        ) * 100
        name = ResourceHelper.getString(R.string.global_ad_revenue)
        infoBean.add(
            ProductSummaryItemBean(
                nowValue,
                popRatio,
                yoyRatio,
                false,
                name,
                true,
                convertList.map { it.sales }.toCollection(java.util.ArrayList())
            )
        )

        // spending
        nowValue = nowData.spend.toDouble()
        popRatio = Ama4sellerUtils.growthRate(
            popData.spend,
            nowData.spend
        ) * 100
        yoyRatio = Ama4sellerUtils.growthRate(
            yoyData.spend,
            nowData.spend
        ) * 100
        name = ResourceHelper.getString(R.string.global_ad_spend)
        infoBean.add(
            ProductSummaryItemBean(
                nowValue,
                popRatio,
                yoyRatio,
                false,
                name,
                true,
                convertList.map { it.spend }.toCollection(java.util.ArrayList())
            )
        )

        // cpc
        nowValue = nowData.cpc.toDouble()
        popRatio = Ama4sellerUtils.growthRate(popData.cpc, nowData.cpc) * 100
        yoyRatio = Ama4sellerUtils.growthRate(yoyData.cpc, nowData.cpc) * 100
        name = ResourceHelper.getString(R.string._COMMON_TH_AD_CPC)
        infoBean.add(
            ProductSummaryItemBean(
                nowValue,
                popRatio,
                yoyRatio,
                false,
                name,
                true,
                convertList.map { it.cpc }.toCollection(java.util.ArrayList())
            ).apply {
                // CPC is the only row that sets reservedDecimal.
                reservedDecimal = true
            }

        )

        // roas
        nowValue = nowData.roas.toDouble()
        popRatio = Ama4sellerUtils.growthRate(popData.roas, nowData.roas) * 100
        yoyRatio = Ama4sellerUtils.growthRate(yoyData.roas, nowData.roas) * 100
        name = ResourceHelper.getString(R.string._COMMON_TH_AD_ROAS)
        infoBean.add(
            ProductSummaryItemBean(
                nowValue,
                popRatio,
                yoyRatio,
                false,
                name,
                false,
                convertList.map { it.roas }.toCollection(java.util.ArrayList())
            )
        )

        // ACoS
        nowValue = (nowData.acos * 100).toDouble()
        popRatio = Ama4sellerUtils.growthRate(popData.acos, nowData.acos) * 100
        yoyRatio = Ama4sellerUtils.growthRate(yoyData.acos, nowData.acos) * 100
        name = ResourceHelper.getString(R.string.global_Ad_ACoS)
        infoBean.add(
            ProductSummaryItemBean(
                nowValue,
                popRatio,
                yoyRatio,
                true,
                name,
                false,
                convertList.map { it.acos }.toCollection(java.util.ArrayList())
            )
        )

        // One setValue for the whole list, so observers never see a partially built summary.
        summaryItems.setValue(infoBean)
    }

    /**
     * Returns a new list and leaves chartData untouched. Weekly and monthly buckets sum the
     * additive fields and rebuild the ratio fields from those sums; they do not average the daily
     * ratios.
     */
    private fun aggregateByPeriod(
        chartData: ArrayList<AdDayDashBoard>,
        i: Int
    ): java.util.ArrayList<AdDayDashBoard> {
        val aggregatedList = ArrayList<AdDayDashBoard>()
        when (i) {
            // Mode 3 is the hourly view, so its rows pass through unchanged, like mode 0.
            0, 3 -> {
                // 日数据保持不变
                aggregatedList.addAll(chartData)
            }

            1 -> {
                // 按周聚合
                val weeklyData = chartData.groupBy {
                    // Days are keyed by their year-week. groupBy keeps first-seen order, but the
                    // result is re-sorted by year and week number afterwards.
                    DateUtils2.getYearWeek(it.date)
                }.mapValues { (_, list) ->
                    list.groupBy {
                        // Rows are split again by runtime class, and only the first class group is
                        // kept. For a list of plain AdDayDashBoard rows that group holds the whole
                        // bucket.
                        it::class.java
                    }.mapValues { (_, innerList) ->
                        innerList.reduce { acc, ad ->
                            val totalSpend = acc.spend + ad.spend
                            val totalSales = acc.sales + ad.sales
                            val totalClicks = acc.clicks + ad.clicks
                            val totalImpressions = acc.impressions + ad.impressions

                            AdDayDashBoard().apply {
                                // Worked example: days with 10 clicks on 1000 impressions and 30
                                // clicks on 1000 impressions give a ctr computed from 40 and 2000,
                                // not the mean of the two daily ratios. A bucket with a single day
                                // is returned as-is by reduce, keeping its own ratios.
                                ctr = Ama4sellerUtils.safeDivideFloat(totalClicks.toDouble(), totalImpressions.toDouble())
                                spend = totalSpend
                                cpc = Ama4sellerUtils.safeDivideFloat(totalSpend, totalClicks.toDouble())
                                clicks = totalClicks
                                orders = acc.orders + ad.orders
                                roas = Ama4sellerUtils.safeDivideFloat(totalSales, totalSpend)
                                impressions = totalImpressions
                                acos = Ama4sellerUtils.safeDivideFloat(totalSpend, totalSales)
                                sales = totalSales
                                quantity = acc.quantity + ad.quantity
                                // Conversion and cost per order use the summed orders from just
                                // this pair, matching the orders field set above.
                                cr = Ama4sellerUtils.safeDivideFloat((acc.orders + ad.orders).toDouble(), totalClicks.toDouble())
                                cpa = Ama4sellerUtils.safeDivideFloat(totalSpend, (acc.orders + ad.orders).toDouble())
                            }
                        }
                    }.values.toList().first()
                }

                // 处理聚合后的每周数据
                weeklyData.entries
                    .sortedBy { it.key }
                    .forEach { (week, dataList) ->
                    val dataBean = AdDayDashBoard().apply {
                        // Copies into a fresh bean, so the label set below never reaches the
                        // reduced object.
                        ctr = dataList.ctr
                        spend = dataList.spend
                        cpc = dataList.cpc
                        clicks = dataList.clicks
                        orders = dataList.orders
                        roas = dataList.roas
                        impressions = dataList.impressions
                        acos = dataList.acos
                        sales = dataList.sales
                        quantity = dataList.quantity
                        cr = dataList.cr
                        cpa = dataList.cpa
                        // The label drops the first four characters of the week key: a key whose
                        // text is "202405" is formatted with "05". A key of four or fewer
                        // characters gets an empty label.
                        date = if (week.toString().length > 4) {
                            ResourceHelper.getString(R.string.ae_year_week)
                                .format(week.toString().substring(4, week.toString().length))
                        } else ""
                    }
                    aggregatedList.add(dataBean)
                }
                // Rows were added above in year and week-number order.
            }

            2 -> {
                // 按月聚合
                val monthlyData = chartData.groupBy {
                    // Same reduction as the weekly branch, but keyed by year-month.
                    DateUtils2.getYearMonth(it.date)
                }.mapValues { (_, list) ->
                    list.groupBy {
                        it::class.java
                    }.mapValues { (_, innerList) ->
                        innerList.reduce { acc, ad ->
                            val totalSpend = acc.spend + ad.spend
                            val totalSales = acc.sales + ad.sales
                            val totalClicks = acc.clicks + ad.clicks
                            val totalImpressions = acc.impressions + ad.impressions

                            AdDayDashBoard().apply {
                                ctr = Ama4sellerUtils.safeDivideFloat(
                                    totalClicks.toDouble(),
                                    totalImpressions.toDouble()
                                )
                                spend = totalSpend
                                cpc = Ama4sellerUtils.safeDivideFloat(
                                    totalSpend,
                                    totalClicks.toDouble()
                                )
                                clicks = totalClicks
                                orders = acc.orders + ad.orders
                                roas = Ama4sellerUtils.safeDivideFloat(
                                    totalSales,
                                    totalSpend
                                )
                                impressions = totalImpressions
                                acos = Ama4sellerUtils.safeDivideFloat(
                                    totalSpend,
                                    totalSales
                                )
                                sales = totalSales
                                quantity = acc.quantity + ad.quantity
                                cr = Ama4sellerUtils.safeDivideFloat(
                                    (acc.orders + ad.orders).toDouble(),
                                    totalClicks.toDouble()
                                )
                                cpa = Ama4sellerUtils.safeDivideFloat(
                                    totalSpend,
                                    (acc.orders + ad.orders).toDouble()
                                )
                            }
                        }
                    }.values.toList().first()
                }

                // Rows are added in groupBy's first-seen order and re-sorted once the loop ends.
                monthlyData.forEach { (month, dataList) ->
                    val dataBean = AdDayDashBoard().apply {
                        ctr = dataList.ctr
                        spend = dataList.spend
                        cpc = dataList.cpc
                        clicks = dataList.clicks
                        orders = dataList.orders
                        roas = dataList.roas
                        impressions = dataList.impressions
                        acos = dataList.acos
                        sales = dataList.sales
                        quantity = dataList.quantity
                        cr = dataList.cr
                        cpa = dataList.cpa
                        // The sort below compares these formatted label strings as text, not as
                        // dates.
                        date = DateUtils2.getDateByMonthNoDay(month.toString())
                    }
                    aggregatedList.add(dataBean)
                }
                // 根据日期进行排序
                aggregatedList.sortWith(compareBy { it.date })
            }
        }
        // For an i outside 0 to 3 no branch matches, and the list comes back empty.
        return aggregatedList
    }
}
