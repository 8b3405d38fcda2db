/*
 * Loads ad placement metrics for one campaign and turns them into summary and chart beans
 * published through LiveData. requestAdPlacement sends seven requests in parallel: current,
 * previous-period and year-ago totals, plus one daily series for each of four placements. It zips
 * the results into one map keyed by list name and posts it to mapLiveData. buildPlacementSeries
 * reads a map of that shape and builds the eleven-metric summary for one placement, or for the
 * summed total, by day, week or month; processDashboardData builds the multi-series breakdown
 * across all placements with pie shares. Throughout, aggregate sums counts and amounts and
 * recomputes every ratio from those sums, and every LiveData write uses setValue, so both builders
 * must run on the main thread.
 */
package app.ad.placement

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import app.base.DateRangeParams
import com.garrotec.app.module.analysis.ad.bean.AdPlacementBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function7
import io.reactivex.schedulers.Schedulers

/**
 * Extends DateRangeParams, whose startDate, endDate, startDate2, endDate2, startTime and endTime
 * fields supply the request ranges in requestAdPlacement.
 */
class AdPlacementViewModel : DateRangeParams() {

    /**
     * Created once per view model instance; every request in requestAdPlacement goes through it.
     */
    private val salesService: SalesService = AuthApiClient.getInstance().createService(SalesService::class.java)
    /**
     * Holds the seven-list map built by buildResultMap; its keys are the ones getList reads in
     * buildPlacementSeries and processDashboardData.
     */
    val mapLiveData = MutableLiveData<HashMap<String, Any>>()
    /**
     * Written by both builders: buildPlacementSeries posts bucket labels (day dates, week labels
     * or month abbreviations), while processDashboardData posts the raw sorted union of chart
     * dates.
     */
    val dateListLiveData = MutableLiveData<List<String>>()
    /**
     * The eleven single-series items from buildSummaryItems, in fixed order: impressions, clicks,
     * CTR, orders, sales, spend, CPC, ROAS, ACoS, conversion rate, CPA.
     */
    val summaryLiveData = MutableLiveData<List<ProductSummaryItemBean>>()
    /**
     * The same eleven metrics from buildDetailItems, each carrying five series and, for the summed
     * metrics, a pie breakdown.
     */
    val detailLiveData = MutableLiveData<List<ProductSummaryItemBean>>()
    /**
     * Copy of the labels last posted by buildPlacementSeries.
     */
    private var dateList = listOf<String>()

    /**
     * bean01 is the current period, bean02 the previous period and bean03 the year-ago period, and
     * dayList supplies one chart point per bucket. Each metric follows the same recipe: headline
     * value from bean01, growth against bean02 and against bean03 scaled by 100, and a series
     * mapped from dayList, so every chart has exactly as many points as there are buckets.
     * growthRate always takes the older value first and the current value second.
     */
    private fun buildSummaryItems(bean01: AdPlacementBean, bean02: AdPlacementBean, bean03: AdPlacementBean, dayList: ArrayList<AdPlacementBean>) {
        val items = ArrayList<ProductSummaryItemBean>()
        // 展示量
        val impressions = bean01.impressions.toDouble()
        val impressionsIncrementItem = Ama4sellerUtils.growthRate(bean02.impressions, bean01.impressions) * 100
        val impressionsYearOverYear = Ama4sellerUtils.growthRate(bean03.impressions, bean01.impressions) * 100
        // Count metrics are converted to Float for the chart; the remaining series are passed as
        // the bean stores them.
        val dayListImpressions = ArrayList(dayList.map { it.impressions.toFloat() })
        items.add(ProductSummaryItemBean(impressions, impressionsIncrementItem, impressionsYearOverYear, false, FilterRadioLabels.getLocalizedString(R.string.global_ad_impression), showCurrency = false, chartDate = dayListImpressions))
        // 点击量
        val clicks = bean01.clicks.toDouble()
        val clicksIncrementItem = Ama4sellerUtils.growthRate(bean02.clicks, bean01.clicks) * 100
        val clicksYearOverYear = Ama4sellerUtils.growthRate(bean03.clicks, bean01.clicks) * 100
        val dayListClicks = ArrayList(dayList.map { it.clicks.toFloat() })
        items.add(ProductSummaryItemBean(clicks, clicksIncrementItem, clicksYearOverYear, false, FilterRadioLabels.getLocalizedString(R.string.global_ad_click), showCurrency = false, chartDate = dayListClicks))
        // 点击率
        val ctr = bean01.ctr.toDouble() * 100
        val ctrIncrementItem = Ama4sellerUtils.growthRate(bean02.ctr, bean01.ctr) * 100
        val ctrYearOverYear = Ama4sellerUtils.growthRate(bean03.ctr, bean01.ctr) * 100
        val dayListCtr = ArrayList(dayList.map { it.ctr })
        // The fourth argument is true only for CTR, ACoS and conversion rate, the three items
        // whose headline ratio is multiplied by 100.
        items.add(ProductSummaryItemBean(ctr, ctrIncrementItem, ctrYearOverYear, true, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CTR), showCurrency = false, chartDate = dayListCtr))
        // 订单量
        val orders = bean01.orders.toDouble()
        val ordersIncrementItem = Ama4sellerUtils.growthRate(bean02.orders, bean01.orders) * 100
        val ordersYearOverYear = Ama4sellerUtils.growthRate(bean03.orders, bean01.orders) * 100
        val dayListOrders = ArrayList(dayList.map { it.orders.toFloat() })
        items.add(ProductSummaryItemBean(orders, ordersIncrementItem, ordersYearOverYear, false, FilterRadioLabels.getLocalizedString(R.string.global_ad_order), showCurrency = false, chartDate = dayListOrders))
        // 收入
        val sales = bean01.sales.toDouble()
        val salesIncrementItem = Ama4sellerUtils.growthRate(bean02.sales, bean01.sales) * 100
        val salesYearOverYear = Ama4sellerUtils.growthRate(bean03.sales, bean01.sales) * 100
        val dayListSales = ArrayList(dayList.map { it.sales })
        // showCurrency is true only for sales, spend, CPC and CPA, the money-valued metrics.
        items.add(ProductSummaryItemBean(sales, salesIncrementItem, salesYearOverYear, false, FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue), showCurrency = true, chartDate = dayListSales))
        // 开支
        val spend = bean01.spend.toDouble()
        val spendIncrementItem = Ama4sellerUtils.growthRate(bean02.spend, bean01.spend) * 100
        val spendYearOverYear = Ama4sellerUtils.growthRate(bean03.spend, bean01.spend) * 100
        val dayListSpend = ArrayList(dayList.map { it.spend })
        items.add(ProductSummaryItemBean(spend, spendIncrementItem, spendYearOverYear, false, FilterRadioLabels.getLocalizedString(R.string.global_ad_spend), showCurrency = true, chartDate = dayListSpend))
        // 点击花费
        val cpc = bean01.cpc.toDouble()
        val cpcIncrementItem = Ama4sellerUtils.growthRate(bean02.cpc, bean01.cpc) * 100
        val cpcYearOverYear = Ama4sellerUtils.growthRate(bean03.cpc, bean01.cpc) * 100
        val dayListCpc = ArrayList(dayList.map { it.cpc })
        items.add(ProductSummaryItemBean(cpc, cpcIncrementItem, cpcYearOverYear, false, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CPC), showCurrency = true, chartDate = dayListCpc))
        // 广告投资回报率
        val adRoas = bean01.roas.toDouble()
        val adRoasIncrementItem = Ama4sellerUtils.growthRate(bean02.roas, bean01.roas) * 100
        val adRoasYearOverYear = Ama4sellerUtils.growthRate(bean03.roas, bean01.roas) * 100
        val dayListAdRoas = ArrayList(dayList.map { it.roas })
        // ROAS is kept as a plain ratio, so its headline is not multiplied by 100 and its fourth
        // argument stays false.
        items.add(ProductSummaryItemBean(adRoas, adRoasIncrementItem, adRoasYearOverYear, false, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS), showCurrency = false, chartDate = dayListAdRoas))
        // 广告销售成本
        val acos = bean01.acos.toDouble() * 100
        val acosIncrementItem = Ama4sellerUtils.growthRate(bean02.acos, bean01.acos) * 100
        val acosYearOverYear = Ama4sellerUtils.growthRate(bean03.acos, bean01.acos) * 100
        val dayListAcos = ArrayList(dayList.map { it.acos })
        items.add(ProductSummaryItemBean(acos, acosIncrementItem, acosYearOverYear, true, FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS), showCurrency = false, chartDate = dayListAcos))
        // 点击转化率
        val cr = bean01.cr.toDouble() * 100
        val crIncrementItem = Ama4sellerUtils.growthRate(bean02.cr, bean01.cr) * 100
        val crYearOverYear = Ama4sellerUtils.growthRate(bean03.cr, bean01.cr) * 100
        val dayListCr = ArrayList(dayList.map { it.cr })
        items.add(ProductSummaryItemBean(cr, crIncrementItem, crYearOverYear, true, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_RATE), showCurrency = false, chartDate = dayListCr))
        // 订单成本
        val cpa = bean01.cpa.toDouble()
        val cpaIncrementItem = Ama4sellerUtils.growthRate(bean02.cpa, bean01.cpa) * 100
        val cpaYearOverYear = Ama4sellerUtils.growthRate(bean03.cpa, bean01.cpa) * 100
        val dayListCpa = ArrayList(dayList.map { it.cpa })
        items.add(ProductSummaryItemBean(cpa, cpaIncrementItem, cpaYearOverYear, false, FilterRadioLabels.getLocalizedString(R.string.global_ad_CPA), showCurrency = true, chartDate = dayListCpa))
        // setValue must be called on the main thread, so buildPlacementSeries has to be called
        // there too.
        summaryLiveData.setValue(items)
    }

    /**
     * Builds the summary for one placement string, or for all four summed when placement is
     * "total", with selectedType choosing day (0), week (1) or month (2) buckets. Any other
     * placement string leaves dayList empty, so every chart series is empty. Any other
     * selectedType produces no buckets at all. The headline beans fall back to a default
     * AdPlacementBean whenever no matching row exists.
     */
    fun buildPlacementSeries(responseMap: HashMap<String, Any>, placement: String, selectedType: Int) {
        // 现在
        val now = getList(responseMap, "nowList")
        // 上周期
        val pop = getList(responseMap, "popList")
        // 去年
        val yoy = getList(responseMap, "yoyList")
        // 搜索顶部
        val topChart = getList(responseMap, "topChart")
        // amazon广告
        val otherChart = getList(responseMap, "otherChart")
        // 产品广告
        val productChart = getList(responseMap, "productChart")
        // off amazon
        val offAmazonChart = getList(responseMap, "offAmazonChart")
        // Daily rows for the chosen placement, one per row the server returned for it.
        val dayList = ArrayList<AdPlacementBean>()
        when (placement) {
            "Top of Search on-Amazon" -> {
                dayList.addAll(topChart)
            }
            "Other on-Amazon" -> {
                dayList.addAll(otherChart)
            }
            "Detail Page on-Amazon" -> {
                dayList.addAll(productChart)
            }
            "Off Amazon" -> {
                dayList.addAll(offAmazonChart)
            }
            "total" -> {
                // For the total, every date seen in any placement series becomes one row, so a
                // date missing from some placements still gets a point; findByDate supplies a
                // default bean for each gap before the four are summed.
                val tempList = ArrayList<AdPlacementBean>()
                val mergeList = topChart.map { it.date } + otherChart.map { it.date } + productChart.map { it.date } + offAmazonChart.map { it.date }
                // 去重并排序
                val newList = mergeList.distinct().sorted()

                newList.forEach {
                    val top = findByDate(topChart, it)
                    val other = findByDate(otherChart, it)
                    val product = findByDate(productChart, it)
                    val off = findByDate(offAmazonChart, it)
                    val bean = aggregate(listOf(top, other, product, off))
                    // aggregate leaves date unset, so it is copied here; the week and month
                    // grouping below keys on it.
                    bean.date = it
                    tempList.add(bean)
                }
                dayList.addAll(tempList)
            }
        }
        val dateList = ArrayList<AdPlacementBean>()
        // For weeks and months, rows are grouped by bucket key; groupBy keeps keys in the order
        // they first appear, so buckets follow the order of dayList.
        when (selectedType) {
            0 -> dateList.addAll(dayList)
            1 -> {
                val map = dayList.groupBy { DateUtil.getYearWeek(it.date) }
                // groupBy never yields an empty group, so mergeByClass always returns a bean
                // inside this loop and the !! cannot throw.
                map.forEach { (key, value) ->
                    val originBean = mergeByClass(value)!!
                    // A one-row group makes mergeByClass return that very row, so copying first
                    // keeps the label written next from overwriting the date of a row still held
                    // in dayList and the chart lists.
                    val bean = copyMetrics(originBean)
                    val yearWeek = key.toString()
                    // The label keeps everything after the first four characters of the year-week
                    // key and formats it into the localized week string; a key of four characters
                    // or fewer gets an empty label.
                    bean.date = if (yearWeek.length > 4) String.format(FilterRadioLabels.getLocalizedString(R.string.ae_year_week), yearWeek.substring(4, yearWeek.length)) else ""
                    dateList.add(bean)
                }
                dateList.sortedWith(AdPlacementDateComparator())
            }
            2 -> {
                // Month buckets are keyed by the year-month form of each date and labelled with
                // that month's abbreviation.
                val map = dayList.groupBy { DateUtil.toYearMonthFormat(it.date) }
                map.forEach { (key, value) ->
                    val originBean = mergeByClass(value)!!
                    val bean = copyMetrics(originBean)
                    bean.date = DateUtil.getMonthAbbreviationOfMonth(key.toString())
                    dateList.add(bean)
                }
                dateList.sortedWith(AdPlacementDateComparatorAlt())
            }
        }
        val data01: AdPlacementBean
        val data02: AdPlacementBean
        val data03: AdPlacementBean
        // A single placement takes its row from each period list by exact placement match. The
        // total sums every row of each list instead. An empty list gives a default bean.
        if (placement != "total") {
            data01 = now.find { it.placement == placement } ?: AdPlacementBean()
            data02 = pop.find { it.placement == placement } ?: AdPlacementBean()
            data03 = yoy.find { it.placement == placement } ?: AdPlacementBean()
        } else {
            data01 = mergeByClass(now) ?: AdPlacementBean()
            data02 = mergeByClass(pop) ?: AdPlacementBean()
            data03 = mergeByClass(yoy) ?: AdPlacementBean()
        }
        // Labels are taken from the bucketed beans themselves, so they line up point for point
        // with the series passed to buildSummaryItems.
        this.dateList = dateList.map { it.date }
        dateListLiveData.setValue(this.dateList)
        // 构建折线图
        buildSummaryItems(data01, data02, data03, dateList)
    }

    /**
     * Headline values and growth come from the summed current, previous and year-ago lists, while
     * each metric's chart holds five series over one shared date axis built from the four daily
     * charts.
     */
    private fun buildDetailItems(now: ArrayList<AdPlacementBean>, pop: ArrayList<AdPlacementBean>, yoy: ArrayList<AdPlacementBean>,
                                 topChart: ArrayList<AdPlacementBean>, otherChart: ArrayList<AdPlacementBean>, productChart: ArrayList<AdPlacementBean>, offAmazonChart: ArrayList<AdPlacementBean>) {
        val items = ArrayList<ProductSummaryItemBean>()
        val totalNow = mergeByClass(now) ?: AdPlacementBean()
        val totalPop = mergeByClass(pop) ?: AdPlacementBean()
        val totalYoy = mergeByClass(yoy) ?: AdPlacementBean()

        // 构造totalList
        val mergeList = topChart.map { it.date } + otherChart.map { it.date } + productChart.map { it.date } + offAmazonChart.map { it.date }
        // 去重并排序
        val newList = mergeList.distinct().sorted()
        val tempList = ArrayList<AdPlacementBean>()
        // Publishes the raw sorted dates, which is the axis every series below is aligned to.
        dateListLiveData.setValue(newList)
        newList.forEach {
            val top = findByDate(topChart, it)
            val other = findByDate(otherChart, it)
            val product = findByDate(productChart, it)
            val off = findByDate(offAmazonChart, it)
            // One summed bean per date; its date field is never set here, because only its
            // position in newList matters.
            val bean = aggregate(listOf(top, other, product, off))
            tempList.add(bean)
        }

        // Series order is top of search, other, detail page, off Amazon, then the summed total.
        // The profit breakdown puts All first instead. Each placement series is aligned to newList
        // the way tempList is, so every series has one point per date.
        val dayListList = listOf(topChart, otherChart, productChart, offAmazonChart).map { chart -> newList.map { findByDate(chart, it) } } + listOf(tempList)

        // 展示量
        val impressions = totalNow.impressions.toDouble()
        val impressionsIncrementItem = Ama4sellerUtils.growthRate(totalPop.impressions, totalNow.impressions) * 100
        val impressionsYearOverYear = Ama4sellerUtils.growthRate(totalYoy.impressions, totalNow.impressions) * 100
        // Each of the five dayListList entries becomes one chart series with newList's length.
        val impressionsDayListList = dayListList.map { list -> ArrayList(list.map { it.impressions.toFloat() }) }
        // Positional arguments after the label are showCurrency, an empty single-series chart, and
        // two flags fixed at true and false for every detail item; the chart data travels in
        // manyChartDate and pieChartDate.
        items.add(ProductSummaryItemBean(impressions, impressionsIncrementItem, impressionsYearOverYear, false, FilterRadioLabels.getLocalizedString(R.string.global_ad_impression), false, ArrayList<Float>(), true, false, manyChartDate = impressionsDayListList, pieChartDate = profitInfoList(now, totalNow) { it.impressions.toDouble() }))
        // 点击量
        val clicks = totalNow.clicks.toDouble()
        val clicksIncrementItem = Ama4sellerUtils.growthRate(totalPop.clicks, totalNow.clicks) * 100
        val clicksYearOverYear = Ama4sellerUtils.growthRate(totalYoy.clicks, totalNow.clicks) * 100
        val clicksDayListList = dayListList.map { list -> ArrayList(list.map { it.clicks.toFloat() }) }
        items.add(ProductSummaryItemBean(clicks, clicksIncrementItem, clicksYearOverYear, false, FilterRadioLabels.getLocalizedString(R.string.global_ad_click), false, ArrayList<Float>(), true, false, manyChartDate = clicksDayListList, pieChartDate = profitInfoList(now, totalNow) { it.clicks.toDouble() }))
        // 点击率
        val ctr = totalNow.ctr.toDouble() * 100
        val ctrIncrementItem = Ama4sellerUtils.growthRate(totalPop.ctr, totalNow.ctr) * 100
        val ctrYearOverYear = Ama4sellerUtils.growthRate(totalYoy.ctr, totalNow.ctr) * 100
        val ctrDayListList = dayListList.map { list -> ArrayList(list.map { it.ctr }) }
        // Pie data is built only for impressions, clicks, orders, sales and spend, the metrics
        // that add up across placements; every ratio metric gets an empty list.
        items.add(ProductSummaryItemBean(ctr, ctrIncrementItem, ctrYearOverYear, true, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CTR), false, ArrayList<Float>(), true, false, manyChartDate = ctrDayListList, pieChartDate = emptyList()))
        // 订单量
        val orders = totalNow.orders.toDouble()
        val ordersIncrementItem = Ama4sellerUtils.growthRate(totalPop.orders, totalNow.orders) * 100
        val ordersYearOverYear = Ama4sellerUtils.growthRate(totalYoy.orders, totalNow.orders) * 100
        val ordersDayListList = dayListList.map { list -> ArrayList(list.map { it.orders.toFloat() }) }
        items.add(ProductSummaryItemBean(orders, ordersIncrementItem, ordersYearOverYear, false, FilterRadioLabels.getLocalizedString(R.string.global_ad_order), false, ArrayList<Float>(), true, false, manyChartDate = ordersDayListList, pieChartDate = profitInfoList(now, totalNow) { it.orders.toDouble() }))
        // 收入
        val sales = totalNow.sales.toDouble()
        val salesIncrementItem = Ama4sellerUtils.growthRate(totalPop.sales, totalNow.sales) * 100
        val salesYearOverYear = Ama4sellerUtils.growthRate(totalYoy.sales, totalNow.sales) * 100
        val salesDayListList = dayListList.map { list -> ArrayList(list.map { it.sales }) }
        items.add(ProductSummaryItemBean(sales, salesIncrementItem, salesYearOverYear, false, FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue), true, ArrayList<Float>(), true, false, manyChartDate = salesDayListList, pieChartDate = profitInfoList(now, totalNow) { it.sales.toDouble() }))
        // 开支
        val spend = totalNow.spend.toDouble()
        val spendIncrementItem = Ama4sellerUtils.growthRate(totalPop.spend, totalNow.spend) * 100
        val spendYearOverYear = Ama4sellerUtils.growthRate(totalYoy.spend, totalNow.spend) * 100
        val spendDayListList = dayListList.map { list -> ArrayList(list.map { it.spend }) }
        items.add(ProductSummaryItemBean(spend, spendIncrementItem, spendYearOverYear, false, FilterRadioLabels.getLocalizedString(R.string.global_ad_spend), true, ArrayList<Float>(), true, false, manyChartDate = spendDayListList, pieChartDate = profitInfoList(now, totalNow) { it.spend.toDouble() }))
        // 点击花费
        val cpc = totalNow.cpc.toDouble()
        val cpcIncrementItem = Ama4sellerUtils.growthRate(totalPop.cpc, totalNow.cpc) * 100
        val cpcYearOverYear = Ama4sellerUtils.growthRate(totalYoy.cpc, totalNow.cpc) * 100
        val cpcDayListList = dayListList.map { list -> ArrayList(list.map { it.cpc }) }
        items.add(ProductSummaryItemBean(cpc, cpcIncrementItem, cpcYearOverYear, false, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CPC), true, ArrayList<Float>(), true, false, manyChartDate = cpcDayListList, pieChartDate = emptyList()))
        // 广告投资回报率
        val adRoas = totalNow.roasValue.toDouble()
        val adRoasIncrementItem = Ama4sellerUtils.growthRate(totalPop.roasValue, totalNow.roasValue) * 100
        val adRoasYearOverYear = Ama4sellerUtils.growthRate(totalYoy.roasValue, totalNow.roasValue) * 100
        val adRoasDayListList = dayListList.map { list -> ArrayList(list.map { it.roasValue }) }
        items.add(ProductSummaryItemBean(adRoas, adRoasIncrementItem, adRoasYearOverYear, false, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS), false, ArrayList<Float>(), true, false, manyChartDate = adRoasDayListList, pieChartDate = emptyList()))
        // 广告销售成本
        val acos = totalNow.acos.toDouble() * 100
        val acosIncrementItem = Ama4sellerUtils.growthRate(totalPop.acos, totalNow.acos) * 100
        val acosYearOverYear = Ama4sellerUtils.growthRate(totalYoy.acos, totalNow.acos) * 100
        val acosDayListList = dayListList.map { list -> ArrayList(list.map { it.acos }) }
        items.add(ProductSummaryItemBean(acos, acosIncrementItem, acosYearOverYear, true, FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS), false, ArrayList<Float>(), true, false, manyChartDate = acosDayListList, pieChartDate = emptyList()))
        // 点击转化率
        val cr = totalNow.cr.toDouble() * 100
        val crIncrementItem = Ama4sellerUtils.growthRate(totalPop.cr, totalNow.cr) * 100
        val crYearOverYear = Ama4sellerUtils.growthRate(totalYoy.cr, totalNow.cr) * 100
        val crDayListList = dayListList.map { list -> ArrayList(list.map { it.cr }) }
        items.add(ProductSummaryItemBean(cr, crIncrementItem, crYearOverYear, true, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_RATE), false, ArrayList<Float>(), true, false, manyChartDate = crDayListList, pieChartDate = emptyList()))
        // 订单成本
        val cpa = totalNow.cpa.toDouble()
        val cpaIncrementItem = Ama4sellerUtils.growthRate(totalPop.cpa, totalNow.cpa) * 100
        val cpaYearOverYear = Ama4sellerUtils.growthRate(totalYoy.cpa, totalNow.cpa) * 100
        val cpaDayListList = dayListList.map { list -> ArrayList(list.map { it.cpa }) }
        items.add(ProductSummaryItemBean(cpa, cpaIncrementItem, cpaYearOverYear, false, FilterRadioLabels.getLocalizedString(R.string.global_ad_CPA), true, ArrayList<Float>(), true, false, manyChartDate = cpaDayListList, pieChartDate = emptyList()))

        // The same main-thread rule applies here as for summaryLiveData, so processDashboardData
        // must run on the main thread.
        detailLiveData.setValue(items)
    }

    /**
     * Returns five slices: All first, then the four placement strings in the order listed below.
     * Each slice's price is getAttr of the matching row and its proportion is that price over
     * getAttr of totalBean. For example, with total spend 200 and a top-of-search spend of 50,
     * that slice gets price 50 and proportion 0.25.
     */
    private fun profitInfoList(placements: List<AdPlacementBean>, totalBean: AdPlacementBean, getAttr: (AdPlacementBean) -> Double): List<ProfitInfoBean> {
        val profitInfoList = ArrayList<ProfitInfoBean>()
        // 全部
        val bean01 = ProfitInfoBean()
        bean01.name = FilterRadioLabels.getLocalizedString(R.string._COMMON_SELECTOR_ALL)
        bean01.price = getAttr.invoke(totalBean)
        // The All slice divides the total by itself, giving 1 whenever the total is nonzero; what
        // a zero total yields is left to safeDivide.
        bean01.proportion = Ama4sellerUtils.safeDivide(getAttr.invoke(totalBean), getAttr.invoke(totalBean))
        profitInfoList.add(bean01)
        // 位置
        profitInfoList.add(getProfitInfo("Top of Search on-Amazon", placements, totalBean, getAttr, R.string.ad_manager_first_page))
        profitInfoList.add(getProfitInfo("Other on-Amazon", placements, totalBean, getAttr, R.string.ad_manage_settings_RestOfSearch))
        profitInfoList.add(getProfitInfo("Detail Page on-Amazon", placements, totalBean, getAttr, R.string.ad_manager_product_detail))
        profitInfoList.add(getProfitInfo("Off Amazon", placements, totalBean, getAttr, R.string.ad_manage_placement_offAmazon))
        return profitInfoList
    }

    /**
     * Uses the first row whose placement string matches exactly. A placement absent from the list
     * gets price 0.0, so its share is zero whenever the total is nonzero.
     */
    private fun getProfitInfo(placement: String, placements: List<AdPlacementBean>, totalBean: AdPlacementBean, getAttr: (AdPlacementBean) -> Double, nameId: Int): ProfitInfoBean {
        val bean = ProfitInfoBean()
        bean.name = FilterRadioLabels.getLocalizedString(nameId)
        bean.price = placements.find { it.placement == placement }?.let { getAttr.invoke(it) } ?: 0.0
        bean.proportion = Ama4sellerUtils.safeDivide(bean.price, getAttr.invoke(totalBean))
        return bean
    }

    /**
     * Unpacks a map shaped like buildResultMap's output and hands the seven lists to
     * buildDetailItems; any missing key becomes an empty list.
     */
    fun processDashboardData(responseMap: HashMap<String, Any>) {
        val now = getList(responseMap, "nowList")
        val pop = getList(responseMap, "popList")
        val yoy = getList(responseMap, "yoyList")
        val topChart = getList(responseMap, "topChart")
        val otherChart = getList(responseMap, "otherChart")
        val productChart = getList(responseMap, "productChart")
        val offAmazonChart = getList(responseMap, "offAmazonChart")
        buildDetailItems(now, pop, yoy, topChart, otherChart, productChart, offAmazonChart)
    }

    /**
     * Builds seven parameter maps for entityId, sends them concurrently and posts the combined
     * lists to mapLiveData.
     */
    fun requestAdPlacement(timeBean: IntentTimeBean, entityId: Long, timeZone: String, isAmazonBusiness: Boolean) {
        // Runs before any map is filled, because every date field used below is read after this
        // call.
        setTimeBeanWithZone(timeBean, timeZone)
        val now = HashMap<String, Any>()
        val pop = HashMap<String, Any>()
        val yoy = HashMap<String, Any>()
        val top = HashMap<String, Any>()
        val other = HashMap<String, Any>()
        val productDetail = HashMap<String, Any>()
        val offAmazon = HashMap<String, Any>()

        // The period totals (now, pop, yoy) send their dates with dashes removed and carry no
        // placement, while the four daily requests send startDate and endDate unchanged plus a
        // placement string.
        now.run {
            put("campaignId", entityId)
            put("startDate", startDate.replace("-", ""))
            put("endDate", endDate.replace("-", ""))
        }
        // These four placement strings must match the ones buildPlacementSeries and getProfitInfo
        // compare against, or that placement's rows are never found.
        top.run {
            put("campaignId", entityId)
            put("placement", "Top of Search on-Amazon")
            put("startDate", startDate)
            put("endDate", endDate)
        }
        other.run {
            put("campaignId", entityId)
            put("placement", "Other on-Amazon")
            put("startDate", startDate)
            put("endDate", endDate)
        }
        productDetail.run {
            put("campaignId", entityId)
            put("placement", "Detail Page on-Amazon")
            put("startDate", startDate)
            put("endDate", endDate)
        }
        offAmazon.run {
            put("campaignId", entityId)
            put("placement", "Off Amazon")
            put("startDate", startDate)
            put("endDate", endDate)
        }

        // The previous period uses the startDate2/endDate2 pair, and the year-ago request uses
        // startTime/endTime.
        pop.run {
            put("campaignId", entityId)
            put("startDate", startDate2.replace("-", ""))
            put("endDate", endDate2.replace("-", ""))
        }
        yoy.run {
            put("campaignId", entityId)
            put("startDate", startTime.replace("-", ""))
            put("endDate", endTime.replace("-", ""))
        }

        // The flag is added only when isAmazonBusiness is true, and then to all seven maps alike.
        if (isAmazonBusiness) {
            listOf(now, pop, yoy, top, other, productDetail, offAmazon).forEach {
                it["isAmazonBusiness"] = true
            }
        }

        // zip waits until each of the seven sources has emitted and pairs them by position. The
        // source order must therefore match the lambda: chart1 to chart4 feed topChart,
        // otherChart, productChart and offAmazonChart. Each source subscribes on the io scheduler,
        // so the requests run in parallel.
        Observable.zip(salesService.pullAdPlacement(now).subscribeOn(Schedulers.io()),
                salesService.pullAdPlacement(pop).subscribeOn(Schedulers.io()),
                salesService.pullAdPlacement(yoy).subscribeOn(Schedulers.io()),
                salesService.pullAdPlacementDay(top).subscribeOn(Schedulers.io()),
                salesService.pullAdPlacementDay(other).subscribeOn(Schedulers.io()),
                salesService.pullAdPlacementDay(productDetail).subscribeOn(Schedulers.io()),
                salesService.pullAdPlacementDay(offAmazon).subscribeOn(Schedulers.io()),
                        Function7 { now: BaseEntity<*>, pop: BaseEntity<*>, yoy: BaseEntity<*>, chart1: BaseEntity<*>, chart2: BaseEntity<*>, chart3: BaseEntity<*>, chart4: BaseEntity<*> ->
                            return@Function7 buildResultMap(getList(now), getList(pop), getList(yoy),
                                    getList(chart1), getList(chart2), getList(chart3), getList(chart4))
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Delivered on the main thread by observeOn, as setValue requires.
                    mapLiveData.setValue(it)
                }, { })
    }

    /**
     * These keys are the contract for getList(map, key) in buildPlacementSeries and
     * processDashboardData; renaming a key on only one side yields empty lists with no error.
     */
    private fun buildResultMap(nowList: ArrayList<AdPlacementBean>, popList: ArrayList<AdPlacementBean>, yoyList: ArrayList<AdPlacementBean>,
                               topChart: ArrayList<AdPlacementBean>, otherChart: ArrayList<AdPlacementBean>, productChart: ArrayList<AdPlacementBean>,
                               offAmazonChart: ArrayList<AdPlacementBean>): HashMap<String, Any> {
        return hashMapOf("nowList" to nowList, "popList" to popList, "yoyList" to yoyList, "topChart" to topChart,
                "otherChart" to otherChart, "productChart" to productChart, "offAmazonChart" to offAmazonChart)
    }

    /**
     * The cast checks only that the value is an ArrayList and leaves the element type unchecked; a
     * missing key yields an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getList(map: HashMap<String, Any>, key: String): ArrayList<AdPlacementBean> {
        return map.get(key) as ArrayList<AdPlacementBean>? ?: arrayListOf()
    }

    private fun getList(data: BaseEntity<*>): ArrayList<AdPlacementBean> {
        // A null content yields an empty list, so every entity that emits still contributes an
        // entry and the result map always holds seven lists.
        return data.run { content as ArrayList<AdPlacementBean>? ?: arrayListOf() }
    }

    /**
     * A date with no row yields a default-constructed bean, which aggregate then sums like any
     * other row.
     */
    private fun findByDate(list: List<AdPlacementBean>, date: String): AdPlacementBean {
        return list.find { it.date == date } ?: AdPlacementBean()
    }

    /**
     * Returns null only for an empty list. When every row shares one class, the whole list is
     * summed; with mixed subclasses, only the class that appears first is summed and the other
     * rows are dropped. A one-row group returns that same object, not a copy.
     */
    private fun mergeByClass(list: List<AdPlacementBean>): AdPlacementBean? {
        // 按类型分组，每组依次两两合并，取第一组的结果
        return list.groupBy { it::class.java }
                .mapValues { (_, value) -> value.reduce { acc, bean -> aggregate(listOf(acc, bean)) } }
                .values.firstOrNull()
    }


    /**
     * Sums clicks, impressions, orders, spend and sales, then recomputes every ratio from those
     * sums rather than averaging the inputs' ratios. For example, 10 clicks on 100 impressions
     * plus 10 clicks on 900 gives ctr 20 / 1000 = 0.02, not the mean 0.056 of 0.1 and 0.011. The
     * sums are stored on the result, so pairwise reduction in mergeByClass reaches the same totals
     * as one call over the whole list. Date and placement stay as the constructor sets them.
     */
    private fun aggregate(list: List<AdPlacementBean>): AdPlacementBean {
        val bean = AdPlacementBean()
        val clicks = list.sumOf { it.clicks }
        val impressions = list.sumOf { it.impressions }
        val spend = list.map { it.spend }.sum()
        val orders = list.sumOf { it.orders }
        val sales = list.map { it.sales }.sum()

        bean.run {
            ctr = Ama4sellerUtils.safeDivideFloat(clicks, impressions)
            this.spend = spend
            cpc = Ama4sellerUtils.safeDivideFloat(spend, clicks)
            this.clicks = clicks
            this.orders = orders
            roas = Ama4sellerUtils.safeDivideFloat(sales, spend)
            this.impressions = impressions
            acos = Ama4sellerUtils.safeDivideFloat(spend, sales)
            this.sales = sales
            cr = Ama4sellerUtils.safeDivideFloat(orders, clicks)
            cpa = Ama4sellerUtils.safeDivideFloat(spend, orders)
        }
        return bean
    }

    /**
     * Copies the eleven fields that aggregate sets into a new bean, leaving date, placement and
     * every other field as the constructor sets them.
     */
    private fun copyMetrics(bean: AdPlacementBean): AdPlacementBean {
        val copyBean = AdPlacementBean()
        return copyBean.apply {
            ctr = bean.ctr
            spend = bean.spend
            cpc = bean.cpc
            clicks = bean.clicks
            orders = bean.orders
            roas = bean.roas
            impressions = bean.impressions
            acos = bean.acos
            sales = bean.sales
            cr = bean.cr
            cpa = bean.cpa
        }
    }

}
