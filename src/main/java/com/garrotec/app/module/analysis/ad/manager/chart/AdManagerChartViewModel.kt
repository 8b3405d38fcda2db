/*
 * Loads advertising metrics for a campaign, an ad group or a portfolio and turns them into chart
 * labels and summary items for the screen. Each get method starts the current, previous-period and
 * year-over-year metric requests plus the daily and hourly chart requests in parallel, zips them
 * into one HashMap and posts it to resultData. applyResult later reads that map back by key, folds
 * the daily rows into weeks or months when asked, and publishes the x-axis labels and summary
 * items. The two halves share only the map's key set: now, pop, yoy, chart and hour.
 */
package com.garrotec.app.module.analysis.ad.manager.chart

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.PackageInfoManager
import app.auth.PackageState
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Comparator

/**
 * 广告图表分析
 */
class AdManagerChartViewModel : BaseViewModel() {

    /**
     * Created once per view model and reused by every request method below.
     */
    private val salesService: SalesService = ApiClient.getInstance().createApi(SalesService::class.java)

    // 指标和图表的数据
    private val summaryData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    /**
     * Holds the zipped response map; the keys written by buildResultMap and buildQuantityResultMap
     * are the ones applyResult casts back, so both sides must use the same names.
     */
    private val resultData = MutableLiveData<HashMap<String, Any>>()
    /**
     * Returns the MutableLiveData itself, so callers can observe it and could also write to it.
     */
    fun getResultData() = resultData

    // x轴标签
    private val labelsData = MutableLiveData<ArrayList<String>>()
    fun getLabelsData() = labelsData

    fun getSummaryData() = summaryData
    
    // 日期范围文本
    private val dateRangeText = MutableLiveData<String>()
    fun getDateRangeText() = dateRangeText
    
    // 标签列表缓存
    private var labelList: List<String> = emptyList()

    // 按天/周/月/小时整理图表数据
    private fun aggregateByPeriod(
        chart: Array<AdDayDashBoard>,
        hour: Array<AdDayDashBoard>,
        type: Int,
    ): ArrayList<AdDayDashBoard> {
        // Types 0 and 3 copy an input array unchanged, and types 1 and 2 build one merged row per
        // week or month. Any other type returns an empty list, which gives empty labels and empty
        // chart series.
        val list = ArrayList<AdDayDashBoard>()
        when (type) {
            0 -> list.addAll(chart)          // 天
            1 -> {                           // 周
                // Rows with equal getYearWeek keys land in one group; groupBy keeps first-seen
                // order, so the sort on the next line sets the final order.
                val weekMap = chart.groupBy { DateUtils2.getYearWeek(it.date) }
                // Each week is placed by the smallest date text among its rows, with a null date
                // counting as an empty string; the comparison is on text, not on parsed dates.
                for ((week, boards) in weekMap.entries.sortedBy { entry -> entry.value.minOf { it.date ?: "" } }) {
                    // 同一周的数据合并为一条
                    val total = boards.groupBy { it.javaClass }.mapValues { entry ->
                        entry.value.reduce { acc, board ->
                            AdDayDashBoard().apply {
                                // Grouping by runtime class gives one group when all rows share a
                                // class, and first() takes that group's total. The reduce lambda
                                // builds a fresh board from the running total and the next row:
                                // counts and money are summed, and every ratio is recomputed from
                                // the summed parts instead of being averaged. Example: 10 clicks
                                // over 100 impressions plus 30 clicks over 100 impressions give
                                // ctr from 40 and 200, not the mean of two ratios. A group with
                                // one row comes back from reduce as that same row.
                                ctr = Ama4sellerUtils.safeDivideFloat(acc.clicks + board.clicks, acc.impressions + board.impressions)
                                spend = acc.spend + board.spend
                                cpc = Ama4sellerUtils.safeDivideFloat(acc.spend + board.spend, acc.clicks + board.clicks)
                                clicks = acc.clicks + board.clicks
                                orders = acc.orders + board.orders
                                roas = Ama4sellerUtils.safeDivideFloat(acc.sales + board.sales, acc.spend + board.spend)
                                impressions = acc.impressions + board.impressions
                                acos = Ama4sellerUtils.safeDivideFloat(acc.spend + board.spend, acc.sales + board.sales)
                                sales = acc.sales + board.sales
                                cr = Ama4sellerUtils.safeDivideFloat(acc.orders + board.orders, acc.clicks + board.clicks)
                                cpa = Ama4sellerUtils.safeDivideFloat(acc.spend + board.spend, acc.orders + board.orders)
                            }
                        }
                    }.values.toList().first()
                    // If the key text is longer than four characters, the first four are dropped
                    // and the rest goes into the ae_year_week format; shorter key text leaves the
                    // label empty. For key text 202405 the part passed to the format is 05.
                    val weekText = week.toString()
                    // The merged total is copied field by field into a new row, so only these
                    // eleven metrics and the label carry over; every other field keeps the value a
                    // new AdDayDashBoard starts with.
                    val item = AdDayDashBoard().apply {
                        ctr = total.ctr
                        spend = total.spend
                        cpc = total.cpc
                        clicks = total.clicks
                        orders = total.orders
                        roas = total.roas
                        impressions = total.impressions
                        acos = total.acos
                        sales = total.sales
                        cr = total.cr
                        cpa = total.cpa
                        // 年份之后的部分为周数
                        date = if (weekText.length > 4)
                            String.format(ResourceHelper.getString(R.string.ae_year_week), weekText.substring(4, weekText.length))
                        else ""
                    }
                    list.add(item)
                }
                // Rows are ordered by the earliest date text within each week.
            }
            2 -> {                           // 月
                // The merge is the same as in the weekly branch, keyed by getYearMonth; the loop
                // follows first-seen order, and the sort after it reorders the rows.
                val monthMap = chart.groupBy { DateUtils2.getYearMonth(it.date) }
                for ((month, boards) in monthMap) {
                    // 同一月的数据合并为一条
                    val total = boards.groupBy { it.javaClass }.mapValues { entry ->
                        entry.value.reduce { acc, board ->
                            AdDayDashBoard().apply {
                                ctr = Ama4sellerUtils.safeDivideFloat(acc.clicks + board.clicks, acc.impressions + board.impressions)
                                spend = acc.spend + board.spend
                                cpc = Ama4sellerUtils.safeDivideFloat(acc.spend + board.spend, acc.clicks + board.clicks)
                                clicks = acc.clicks + board.clicks
                                orders = acc.orders + board.orders
                                roas = Ama4sellerUtils.safeDivideFloat(acc.sales + board.sales, acc.spend + board.spend)
                                impressions = acc.impressions + board.impressions
                                acos = Ama4sellerUtils.safeDivideFloat(acc.spend + board.spend, acc.sales + board.sales)
                                sales = acc.sales + board.sales
                                cr = Ama4sellerUtils.safeDivideFloat(acc.orders + board.orders, acc.clicks + board.clicks)
                                cpa = Ama4sellerUtils.safeDivideFloat(acc.spend + board.spend, acc.orders + board.orders)
                            }
                        }
                    }.values.toList().first()
                    val item = AdDayDashBoard().apply {
                        ctr = total.ctr
                        spend = total.spend
                        cpc = total.cpc
                        clicks = total.clicks
                        orders = total.orders
                        roas = total.roas
                        impressions = total.impressions
                        acos = total.acos
                        sales = total.sales
                        cr = total.cr
                        cpa = total.cpa
                        // The month key's text becomes the row's label through
                        // getDateByMonthNoDay; that label is also the value the comparator sorts
                        // on.
                        date = DateUtils2.getDateByMonthNoDay(month.toString())
                    }
                    list.add(item)
                }
                // Orders month rows by comparing their date text as strings, so the result follows
                // the text form of the label built above.
                list.sortWith(MonthDateComparator())
            }
            // Hourly rows come straight from the hour array, which buildQuantityResultMap's orders
            // rewrite does not touch.
            3 -> list.addAll(hour)           // 小时
        }
        return list
    }
    
    // 构建 summary 列表
    private fun buildSummaryItems(
        bean: AdManagerBean,
        prev: AdManagerBean,
        yoy: AdManagerBean,
        chartList: ArrayList<AdDayDashBoard>,
        type: Int,
    ) {
        // Each item gets the current value, the growth against the previous period and against the
        // year-earlier period (each scaled by 100), a flag, the localized title, a second flag and
        // a per-point series from chartList. The first flag is true exactly for CTR, ACoS and CR,
        // the three values multiplied by 100 here; the second flag is true for sales, spend, CPC
        // and CPA.
        val item = ArrayList<ProductSummaryItemBean>().apply {
            add(ProductSummaryItemBean(
                bean.impressions.toDouble(),
                Ama4sellerUtils.growthRate(prev.impressions, bean.impressions) * 100,
                Ama4sellerUtils.growthRate(yoy.impressions, bean.impressions) * 100,
                false, ResourceHelper.getString(R.string.global_ad_impression), false,
                chartList.mapTo(ArrayList()) { it.impressions.toFloat() })
            )
            add(ProductSummaryItemBean(
                bean.clicks.toDouble(),
                Ama4sellerUtils.growthRate(prev.clicks, bean.clicks) * 100,
                Ama4sellerUtils.growthRate(yoy.clicks, bean.clicks) * 100,
                false, ResourceHelper.getString(R.string.global_ad_click), false,
                chartList.mapTo(ArrayList()) { it.clicks.toFloat() })
            )
            add(ProductSummaryItemBean(
                (bean.ctr * 100).toDouble(),
                Ama4sellerUtils.growthRate(prev.ctr, bean.ctr) * 100,
                Ama4sellerUtils.growthRate(yoy.ctr, bean.ctr) * 100,
                true, ResourceHelper.getString(R.string._COMMON_TH_CTR), false,
                ArrayList(chartList.map { it.ctr }))
            )
            add(ProductSummaryItemBean(
                bean.orders.toDouble(),
                Ama4sellerUtils.growthRate(prev.orders, bean.orders) * 100,
                Ama4sellerUtils.growthRate(yoy.orders, bean.orders) * 100,
                false, ResourceHelper.getString(R.string.global_ad_order), false,
                chartList.mapTo(ArrayList()) { it.orders.toFloat() })
            )
            add(ProductSummaryItemBean(
                bean.sales.toDouble(),
                Ama4sellerUtils.growthRate(prev.sales, bean.sales) * 100,
                Ama4sellerUtils.growthRate(yoy.sales, bean.sales) * 100,
                false, ResourceHelper.getString(R.string.global_ad_revenue), true,
                ArrayList(chartList.map { it.sales }))
            )
            add(ProductSummaryItemBean(
                bean.spend.toDouble(),
                Ama4sellerUtils.growthRate(prev.spend, bean.spend) * 100,
                Ama4sellerUtils.growthRate(yoy.spend, bean.spend) * 100,
                false, ResourceHelper.getString(R.string.global_ad_spend), true,
                ArrayList(chartList.map { it.spend }))
            )
            add(ProductSummaryItemBean(
                bean.cpc.toDouble(),
                Ama4sellerUtils.growthRate(prev.cpc, bean.cpc) * 100,
                Ama4sellerUtils.growthRate(yoy.cpc, bean.cpc) * 100,
                false, ResourceHelper.getString(R.string._COMMON_TH_AD_CPC), true,
                ArrayList(chartList.map { it.cpc }))
            )
            add(ProductSummaryItemBean(
                bean.roas.toDouble(),
                Ama4sellerUtils.growthRate(prev.roas, bean.roas) * 100,
                Ama4sellerUtils.growthRate(yoy.roas, bean.roas) * 100,
                false, ResourceHelper.getString(R.string._COMMON_TH_AD_ROAS), false,
                ArrayList(chartList.map { it.roas }))
            )
            add(ProductSummaryItemBean(
                (bean.acos * 100).toDouble(),
                Ama4sellerUtils.growthRate(prev.acos, bean.acos) * 100,
                Ama4sellerUtils.growthRate(yoy.acos, bean.acos) * 100,
                true, ResourceHelper.getString(R.string.global_Ad_ACoS), false,
                ArrayList(chartList.map { it.acos }))
            )
            // The list holds eight items when type is 3 and ten otherwise, so anything reading
            // items by position must handle both counts.
            if (type != 3) { // 小时数据不计算转化率和CPA
                add(ProductSummaryItemBean(
                    (bean.cr * 100).toDouble(),
                    Ama4sellerUtils.growthRate(prev.cr, bean.cr) * 100,
                    Ama4sellerUtils.growthRate(yoy.cr, bean.cr) * 100,
                    true, ResourceHelper.getString(R.string._COMMON_TH_AD_RATE), false,
                    ArrayList(chartList.map { it.cr }))
                )
                add(ProductSummaryItemBean(
                    bean.cpa.toDouble(),
                    Ama4sellerUtils.growthRate(prev.cpa, bean.cpa) * 100,
                    Ama4sellerUtils.growthRate(yoy.cpa, bean.cpa) * 100,
                    false, ResourceHelper.getString(R.string.global_ad_CPA), true,
                    ArrayList(chartList.map { it.cpa }))
                )
            }
        }
        // Written with value rather than postValue, so this must run on the main thread;
        // applyResult's callers carry that requirement.
        summaryData.value = item
    }
    
    // 构建结果
    private fun buildResultMap(
        bean: AdManagerBean,
        prev: AdManagerBean,
        yoy: AdManagerBean,
        chart: Array<AdDayDashBoard>,
        hour: Array<AdDayDashBoard>,
    ): HashMap<String, Any> {
        // Stores the five parts unchanged under the keys applyResult reads.
        return HashMap<String, Any>().apply {
            put("now", bean)
            put("pop", prev)
            put("yoy", yoy)
            put("chart", chart)
            put("hour", hour)
        }
    }
    
    // 按数量构建结果（订单数替换）
    private fun buildQuantityResultMap(
        bean: AdManagerBean,
        prev: AdManagerBean,
        yoy: AdManagerBean,
        chart: Array<AdDayDashBoard>,
        hour: Array<AdDayDashBoard>,
    ): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            put("now", bean)
            put("pop", prev)
            put("yoy", yoy)
            // Each daily row's orders is replaced in place by its quantity before storing. As a
            // result, the Orders chart series and the weekly and monthly CR and CPA built from
            // orders reflect quantity. Hour rows and the three summary beans keep their own orders
            // values.
            for (data in chart) {
                data.orders = data.quantity
            }
            put("chart", chart)
            put("hour", hour)
        }
    }

    // 应用结果到界面
    fun  applyResult(map: HashMap<String,Any>, dateType: Int) {
        // Each key must be present with the expected type: a missing key throws on !!, and a wrong
        // type throws on the cast.
        val bean = map["now"]!! as AdManagerBean
        val prev = map["pop"]!! as AdManagerBean
        val yoy = map["yoy"]!! as AdManagerBean
        val chartList = aggregateByPeriod(
            map["chart"]!! as Array<AdDayDashBoard>,
            map["hour"]!! as Array<AdDayDashBoard>,
            dateType
        )

        // 生成 X 轴标签
        val labels = if (dateType == 3)
            // Hourly labels come from each row's hour field, so hour 9 becomes 9:00. Other views
            // use each row's date text, which for weeks and months is the label built in
            // aggregateByPeriod.
            ArrayList(chartList.map { "${it.hour}:00" })
        else ArrayList(chartList.map { it.date })
        // The same list is cached in labelList and published. It has one entry per chartList row,
        // which matches the length of every summary series.
        labelList = labels
        labelsData.value = labels

        // 构建 summary
        buildSummaryItems(bean, prev, yoy, chartList, dateType)
    }
    

    // 加载广告活动（AdManager 模式）
    fun getAdCampaign(campaignId: String, campaignName: String, timeBean: IntentTimeBean, timeZone: String) {
        // Runs before any date or timestamp value below is read, because all three request ranges
        // are taken from those values.
        setTimeBeanWithZone(timeBean, timeZone)
        // 指标数据参数
        val above = HashMap<String,Any>().apply {
            put("campaignId", campaignId)
            put("campaignName", campaignName)
            put("startTimestamp", startTimestamp)
            put("endTimestamp", endTimestamp)
        }
        // 小时
        val hourMap = HashMap<String,Any>().apply {
            put("campaignId", campaignId)
            // The hourly request gets the date text with its dashes removed, while the metric and
            // daily requests use the timestamps.
            put("startDate", startDate.replace("-", ""))
            put("endDate", endDate.replace("-", ""))
        }
        //时间
        val text =
            String.format(ResourceHelper.getString(R.string.start_to_end), startDate,endDate)
        // Set right away with value, so the range text shows before any data arrives; this call
        // also requires the main thread.
        dateRangeText.value = text
        // 图表范围的上一个周期数据
        val bottom = HashMap<String,Any>().apply {
            put("campaignId", campaignId)
            put("campaignName", campaignName)
            put("startTimestamp", startLabel)
            put("endTimestamp", endLabel)
        }
        // 图表范围的同期数据
        val bottomYoy = HashMap<String,Any>().apply {
            put("campaignId", campaignId)
            put("campaignName", campaignName)
            put("startTimestamp", startTimeLabel)
            put("endTimestamp", endTimeLabel)
        }
        // All five requests subscribe on the io scheduler. zip emits once every source has
        // emitted, pairing their first items, so the map holds now from o1, pop from o2, yoy from
        // o3, chart from o4 and hour from o5.
        val o1 = salesService.getAdManager(campaignId,above).subscribeOn(Schedulers.io())
        val o2 = salesService.getAdManager(campaignId,bottom).subscribeOn(Schedulers.io())
        val o3 =salesService.getAdManager(campaignId,bottomYoy).subscribeOn(Schedulers.io())
        val o4 =salesService.pullAdShopDay(above).subscribeOn(Schedulers.io())
        val o5 =salesService.pullAdHourPerformance(hourMap).subscribeOn(Schedulers.io())
        // An error from any source, including null content reaching !!, goes to the empty error
        // handler, and nothing is posted. The subscription is kept in disposables.
        disposables.add(Observable.zip(o1,o2,o3,o4,o5)
        { t1,t2,t3,t4,t5-> buildQuantityResultMap(t1.content!!,t2.content!!,
            t3.content!!,t4.content!!,t5.content!!) }
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // postValue hands the map to resultData observers on the main thread.
                resultData.postValue(it)
            },{
            }))
    }

    // 加载广告组（AdManager 模式）
    fun getAdGroup(campaignId: String, campaignName: String, groupId: String, groupName: String, timeBean: IntentTimeBean,timeZone: String) {
        // Resets the time range first, as in getAdCampaign, before the maps below read it.
        setTimeBeanWithZone(timeBean, timeZone)
        // 指标数据参数
        val above = HashMap<String,Any>().apply {
            // Group metric requests filter by group and campaign names, while the hourly map below
            // uses ids.
            put("groupName", groupName)
            put("campaignName", campaignName)
            put("startTimestamp", startTimestamp)
            put("endTimestamp", endTimestamp)
        }
        // 小时参数
        val hourMap = HashMap<String,Any>().apply {
            put("campaignId", campaignId)
            put("groupId", groupId)
            put("startDate", startDate.replace("-", ""))
            put("endDate", endDate.replace("-", ""))
        }
        val text =
            String.format(ResourceHelper.getString(R.string.start_to_end), startDate,endDate)
        dateRangeText.value = text
        // 图表范围的上一个周期数据
        val bottom = HashMap<String,Any>().apply {
            put("groupName", groupName)
            put("campaignName", campaignName)
            put("startTimestamp", startLabel)
            put("endTimestamp", endLabel)
        }
        // 图表范围的同期数据
        val bottomYoy = HashMap<String,Any>().apply {
            put("groupName", groupName)
            put("campaignName", campaignName)
            put("startTimestamp", startTimeLabel)
            put("endTimestamp", endTimeLabel)
        }
        val o1 = salesService.getAdManagerGroup(campaignId,groupId,above).subscribeOn(Schedulers.io())
        val o2 = salesService.getAdManagerGroup(campaignId,groupId,bottom).subscribeOn(Schedulers.io())
        val o3 =salesService.getAdManagerGroup(campaignId,groupId,bottomYoy).subscribeOn(Schedulers.io())
        // The plus operator returns a new map with campaignId and groupId added for the daily
        // request, so above itself is sent unchanged to o1.
        val o4 =salesService.pullAdShopDay(above + mapOf("campaignId" to campaignId, "groupId" to groupId)).subscribeOn(Schedulers.io())
        val o5 =salesService.pullAdHourPerformance(hourMap).subscribeOn(Schedulers.io())
        // The zip, result-map shape and posting match getAdCampaign.
        Observable.zip(o1,o2,o3,o4,o5)
        { t1,t2,t3,t4,t5 -> buildQuantityResultMap(t1.content!!,t2.content!!,
            t3.content!!,t4.content!!,t5.content!!) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                resultData.postValue(it)
            },{
            })
    }

    // 加载组合（Portfolio 模式）
    fun getAdPortfolio(portfolioId: String, timeBean: IntentTimeBean,timeZone: String) {
        setTimeBeanWithZone(timeBean, timeZone)
        // 指标数据参数
        val above = HashMap<String,Any>().apply {
            // Portfolio requests take date text rather than timestamps and ask for the first page
            // of ten rows; only the first result row is used later.
            put("portfolioId", portfolioId)
            put("startDate", startDate)
            put("endDate", endDate)
            put("currentPage", 1)
            put("pageSize", 10)
        }
        val hourMap = HashMap<String,Any>().apply {
            put("portfolioId", portfolioId)
            put("startDate", startDate.replace("-", ""))
            put("endDate", endDate.replace("-", ""))
        }
        //时间
        val text =
            String.format(ResourceHelper.getString(R.string.start_to_end), startDate,endDate)
        dateRangeText.value = text
        // 图表范围的上一个周期数据
        val bottom = HashMap<String,Any>().apply {
            put("portfolioId", portfolioId)
            // startDate2/endDate2 feed the pop slot and startTime/endTime feed the yoy slot of the
            // result map.
            put("startDate", startDate2)
            put("endDate", endDate2)
            put("currentPage", 1)
            put("pageSize", 10)
        }
        val bottomYoy = HashMap<String,Any>().apply {
            put("portfolioId", portfolioId)
            put("startDate", startTime)
            put("endDate", endTime)
            put("currentPage", 1)
            put("pageSize", 10)
        }
        // 无广告报告流权限时不请求小时数据
        if (!PackageState.hasHighPackageLevel()) {
            val user = UserAccountManager.getCurrentAccount()
            if (user?.userInfo?.hasAdReportStream() == false) {
                val o1 = salesService.getAdPortfolioList(above).subscribeOn(Schedulers.io())
                val o2 = salesService.getAdPortfolioList(bottom).subscribeOn(Schedulers.io())
                val o3 = salesService.getAdPortfolioList(bottomYoy).subscribeOn(Schedulers.io())
                val o4 = salesService.getAdPortfolioDay(above).subscribeOn(Schedulers.io())
                // An empty result list yields a blank AdManagerBean instead of an error, but null
                // daily content still throws. hour is an empty array, so the hourly view gets no
                // rows and no labels.
                Observable.zip(o1, o2, o3, o4)
                { t1, t2, t3, t4 ->
                    buildResultMap(
                        t1.content?.result?.firstOrNull() ?: AdManagerBean(),
                        t2.content?.result?.firstOrNull() ?: AdManagerBean(),
                        t3.content?.result?.firstOrNull() ?: AdManagerBean(),
                        t4.content!!,
                        emptyArray()
                    )
                }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        resultData.postValue(it)
                    }, {
                    })
                // Returning here keeps the five-request path below from also starting.
                return
            }
        }
        // Sends the same four requests as the short path, plus the hourly one as o5.
        val o1 = salesService.getAdPortfolioList(above).subscribeOn(Schedulers.io())
        val o2 = salesService.getAdPortfolioList(bottom).subscribeOn(Schedulers.io())
        val o3 = salesService.getAdPortfolioList(bottomYoy).subscribeOn(Schedulers.io())
        val o4 = salesService.getAdPortfolioDay(above).subscribeOn(Schedulers.io())
        val o5 = salesService.pullAdHourPerformance(hourMap).subscribeOn(Schedulers.io())
        Observable.zip(o1, o2, o3, o4, o5)
        { t1, t2, t3, t4, t5 ->
            buildResultMap(
                t1.content?.result?.firstOrNull() ?: AdManagerBean(),
                t2.content?.result?.firstOrNull() ?: AdManagerBean(),
                t3.content?.result?.firstOrNull() ?: AdManagerBean(),
                t4.content!!, t5.content!!
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                resultData.postValue(it)
            }, {
            })
    }

    // 折线图排序器
    class MonthDateComparator : Comparator<AdDayDashBoard> {
        /**
         * Compares the date text.
         */
        override fun compare(o1: AdDayDashBoard, o2: AdDayDashBoard): Int {
            // compareValues uses natural String order, and a null date sorts before any non-null
            // one.
            return compareValues(o1.date, o2.date)
        }
    }
}
