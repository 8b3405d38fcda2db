/*
 * Loads and derives the ad comparison metrics for one product on the multi-product detail screen.
 * pullDueProfitsWithShop fetches sales-profit and ad summaries for the now, pop and yoy periods,
 * together with daily sales and ad series. For tabs other than sku it chains getTrendDate, which
 * adds traffic summaries and a daily traffic series to the same map. buildSummaryItems reads that
 * map and stores the daily dates that every chart series follows. It then publishes the date
 * labels, followed by the sales, traffic, cost and order lists. Each item holds the current value,
 * two growth percentages and a per-day series from buildAdChartSeries or buildTrendChartSeries.
 */
package com.garrotec.app.module.product.multi.detail.ad

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Function4
import io.reactivex.functions.Function8
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SaleProfitBaseBean
import com.garrotec.app.module.flow.bean.AsinBean
import com.garrotec.app.module.flow.bean.AsinChartBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.util.AppState as AccountFlags
import app.marketplace.MarketplaceUtils as TimezoneUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MultiAdViewModel : BaseViewModel() {
    private val salesService: SalesService = ApiClient.getInstance().createApi(SalesService::class.java)
    private val summaryItems = MutableLiveData<List<ProductSummaryItemBean>>()
    private val trendItems = MutableLiveData<List<ProductSummaryItemBean>>()
    private val adCostItems = MutableLiveData<List<ProductSummaryItemBean>>()
    private val orderItems = MutableLiveData<List<ProductSummaryItemBean>>()
    /**
     * Set before the four item lists, so observers of those lists can read labels that match the
     * series.
     */
    private val dateLabels = MutableLiveData<List<String>>()
    /**
     * Dates of the daily sales series. Every chart series has one value per entry, in this order.
     * Both series builders depend on this field, so it must be set before they run.
     */
    private var dates: List<String> = arrayListOf()

    fun getTrendItems(): MutableLiveData<List<ProductSummaryItemBean>> {
        return trendItems
    }

    fun getOrderItems(): MutableLiveData<List<ProductSummaryItemBean>> {
        return orderItems
    }

    fun getAdCostItems(): MutableLiveData<List<ProductSummaryItemBean>> {
        return adCostItems
    }

    fun getSummaryItems(): MutableLiveData<List<ProductSummaryItemBean>> {
        return summaryItems
    }

    fun getDateLabels(): MutableLiveData<List<String>> {
        return dateLabels
    }

    /**
     * tabType is both the request key for the product identifier (for example sku, asin or
     * parentAsin) and the switch for the flow. sku goes straight to buildSummaryItems, while any
     * other value fetches traffic data first.
     */
    fun pullDueProfitsWithShop(bean: ProductBean, timeBean: IntentTimeBean, tabType: String) {
        val now = hashMapOf<String, Any>()
        val pop = hashMapOf<String, Any>()
        val yoy = hashMapOf<String, Any>()
        val adNow = hashMapOf<String, Any>()
        val adPop = hashMapOf<String, Any>()
        val adYoy = hashMapOf<String, Any>()
        val timezone: String
        // When AccountFlags.isFirstRun is set, the time zone comes from the current account,
        // defaulting to America/Los_Angeles. Otherwise it comes from the product's marketplace.
        if (AccountFlags.isFirstRun) {
            timezone = UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            timezone = TimezoneUtils.getTimeZoneId(bean.marketplaceId)
        }
        val params = bean.getAsinOrSku(tabType)
        // The maps below read startDate/endDate, startDate2/endDate2 and startTime/endTime after
        // this call, so it has to come first. getTrendDate reads the same fields later.
        setTimeBeanWithZone(timeBean, timezone)
        now[tabType] = params
        now["startDate"] = startDate
        now["endDate"] = endDate
        pop[tabType] = params
        pop["startDate"] = startDate2
        pop["endDate"] = endDate2
        yoy[tabType] = params
        yoy["startDate"] = startTime
        yoy["endDate"] = endTime

        // The ad requests carry the shop id in their map as dasCurrentShop. The profit requests
        // take it as a separate argument.
        adNow[tabType] = params
        adNow["dasCurrentShop"] = bean.shopId
        adNow["startDate"] = startDate
        adNow["endDate"] = endDate
        adPop[tabType] = params
        adPop["dasCurrentShop"] = bean.shopId
        adPop["startDate"] = startDate2
        adPop["endDate"] = endDate2
        adYoy[tabType] = params
        adYoy["dasCurrentShop"] = bean.shopId
        adYoy["startDate"] = startTime
        adYoy["endDate"] = endTime

        // Each request subscribes on the IO scheduler, so the eight requests can run at the same
        // time.
        val resNow = salesService.pullDueProfitsWithShop(bean.shopId, now)
                .subscribeOn(Schedulers.io())
        val resPop = salesService.pullDueProfitsWithShop(bean.shopId, pop)
                .subscribeOn(Schedulers.io())
        val resYoy = salesService.pullDueProfitsWithShop(bean.shopId, yoy)
                .subscribeOn(Schedulers.io())

        val resAdNow = salesService.pullAdSummary(adNow)
                .subscribeOn(Schedulers.io())
        val resAdPop = salesService.pullAdSummary(adPop)
                .subscribeOn(Schedulers.io())
        val resAdYoy = salesService.pullAdSummary(adYoy)
                .subscribeOn(Schedulers.io())
        // The daily profit series uses the current-period map, so chart dates cover only the now
        // period. The daily ad series below does the same.
        val resChart = salesService.pullDayProfit(bean.shopId, now)
                .subscribeOn(Schedulers.io())

        val resAdChart = salesService.pullAdShopDay(adNow)
                .subscribeOn(Schedulers.io())

        // zip waits for all eight results and emits once. If any request fails, or any content is
        // null so that !! throws, the error goes to the empty handler and nothing is published.
        Observable.zip(resNow,
                resPop,
                resYoy,
                resAdNow,
                resAdPop,
                resAdYoy,
                resChart,
                resAdChart,
                Function8 { now: BaseEntity<SaleProfitBaseBean>, pop: BaseEntity<SaleProfitBaseBean>, yoy: BaseEntity<SaleProfitBaseBean>, adNow: BaseEntity<AdDashBoard>, adPop: BaseEntity<AdDashBoard>, adYoy: BaseEntity<AdDashBoard>, chart: BaseEntity<ArrayList<DayAsinProfit>>, adChart: BaseEntity<Array<AdDayDashBoard>> ->
                    val map = hashMapOf<String, Any>()
                    // These string keys must match the casts in buildSummaryItems.
                    map["now"] = now.content!!
                    map["pop"] = pop.content!!
                    map["yoy"] = yoy.content!!
                    map["adNow"] = adNow.content!!
                    map["adPop"] = adPop.content!!
                    map["adYoy"] = adYoy.content!!
                    map["chart"] = chart.content!!
                    map["adChart"] = adChart.content!!
                    map
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // sku results are built at once. Any other tab first needs traffic data, which
                    // getTrendDate adds to the same map.
                    if (tabType != "sku") {
                        getTrendDate(bean, tabType, it)
                    } else {
                        buildSummaryItems(it, tabType)
                    }
                }, {})

    }

    /**
     * Fetches traffic summaries for the three periods and a daily traffic series. It adds them to
     * dataMap under trend, trendPop, trendYoy and trendChart, then builds the items. It reads the
     * date fields set during the preceding pullDueProfitsWithShop call.
     */
    private fun getTrendDate(bean: ProductBean, tabType: String, dataMap: HashMap<String, Any>) {
        val trendNow = hashMapOf<String, Any>()
        val trendPop = hashMapOf<String, Any>()
        val trendYoy = hashMapOf<String, Any>()
        val asin = bean.getAsinOrSku(tabType)
        trendNow["startDate"] = startDate
        trendNow["endDate"] = endDate
        trendNow["asin"] = asin
        trendPop["startDate"] = startDate2
        trendPop["endDate"] = endDate2
        trendPop["asin"] = asin
        trendYoy["startDate"] = startTime
        trendYoy["endDate"] = endTime
        trendYoy["asin"] = asin
        // isParent is 1 for parentAsin and 0 for asin. Any other non-sku tabType sends no
        // isParent.
        if (tabType == "parentAsin") {
            trendNow["isParent"] = 1
            trendPop["isParent"] = 1
            trendYoy["isParent"] = 1
        } else if (tabType == "asin") {
            trendNow["isParent"] = 0
            trendPop["isParent"] = 0
            trendYoy["isParent"] = 0
        }
        val res1 = salesService.pullStoreVolumeData(trendNow)
                .subscribeOn(Schedulers.io())
        val res2 = salesService.pullStoreVolumeData(trendPop)
                .subscribeOn(Schedulers.io())
        val res3 = salesService.pullStoreVolumeData(trendYoy)
                .subscribeOn(Schedulers.io())

        // The daily traffic series uses the current-period map only, matching the daily profit
        // series.
        val res4 = salesService.pullAsinData(asin,trendNow)
                .subscribeOn(Schedulers.io())
        // As with the first zip, a failed request or null content skips building, and no list is
        // updated.
        Observable.zip(res1,
                res2,
                res3,
                res4,
                Function4 { trend: BaseEntity<AsinBean>, trendPop: BaseEntity<AsinBean>, trendYoy: BaseEntity<AsinBean>, trendChart: BaseEntity<ArrayList<AsinChartBean>> ->
                    dataMap["trend"] = trend.content!!
                    dataMap["trendPop"] = trendPop.content!!
                    dataMap["trendYoy"] = trendYoy.content!!
                    dataMap["trendChart"] = trendChart.content!!
                    dataMap
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    buildSummaryItems(it, tabType)
                }, {
                })
    }

    /**
     * Expects the keys written by the zips: eight for sku, twelve otherwise. For sku the trend
     * values stay as empty AsinBean defaults and are never read. Everything is published with
     * setValue, which must run on the main thread; the observeOn calls ensure this.
     */
    private fun buildSummaryItems(map: HashMap<String, Any>, tabType: String?) {
        val dueProfits = arrayListOf<ProductSummaryItemBean>()
        val adProfits = arrayListOf<ProductSummaryItemBean>()
        val adShares = arrayListOf<ProductSummaryItemBean>()
        val adCosts = arrayListOf<ProductSummaryItemBean>()
        var trend = AsinBean()
        var trendPop = AsinBean()
        var trendYoy = AsinBean()
        var trendChart = arrayListOf<AsinChartBean>()
        val summaryNow = map["now"] as SaleProfitBaseBean
        val summaryPop = map["pop"] as SaleProfitBaseBean
        val summaryYoy = map["yoy"] as SaleProfitBaseBean

        val adSummaryNow = map["adNow"] as AdDashBoard
        val adSummaryPop = map["adPop"] as AdDashBoard
        val adSummaryYoy = map["adYoy"] as AdDashBoard

        val chart = map["chart"] as ArrayList<DayAsinProfit>
        val adChart = map["adChart"] as Array<AdDayDashBoard>
        if (tabType != "sku") {
            trend = map["trend"] as AsinBean
            trendPop = map["trendPop"] as AsinBean
            trendYoy = map["trendYoy"] as AsinBean
            trendChart = map["trendChart"] as ArrayList<AsinChartBean>
        }

        // dates sets the x axis for every series. A date missing from adChart or trendChart
        // contributes a value built from zeros, and ad days that are absent from chart are never
        // plotted.
        dates = chart.map { it.date }
        dateLabels.setValue(dates)

        val salesMoney = summaryNow.totalPrincipal
        // growthRate takes the earlier period first and the current one second, and its result is
        // multiplied by 100. Every growth value in this method follows the same pattern.
        val salesPop = Ama4sellerUtils.growthRate(summaryPop.totalPrincipal, summaryNow.totalPrincipal) * 100
        val salesYaY = Ama4sellerUtils.growthRate(summaryYoy.totalPrincipal, summaryNow.totalPrincipal) * 100
        dueProfits.add(ProductSummaryItemBean(salesMoney, salesPop, salesYaY, percentage = false, name = ResourceHelper.getString(R.string._COMMON_TH_SALES_MOUNT), showCurrency = true, chartDate = chart.map { it.totalPrincipal.toFloat() }))

        //广告销售额
        val adSaleMoney = adSummaryNow.sales.toDouble()
        val adSalePop = Ama4sellerUtils.growthRate(adSummaryPop.sales.toDouble(), adSummaryNow.sales.toDouble()) * 100
        val adSaleYoy = Ama4sellerUtils.growthRate(adSummaryYoy.sales.toDouble(), adSummaryNow.sales.toDouble()) * 100
        dueProfits.add(ProductSummaryItemBean(adSaleMoney, adSalePop, adSaleYoy, percentage = false, name = ResourceHelper.getString(R.string._COMMON_TH_AD_SALES), showCurrency = true, chartDate = buildAdChartSeries(chart, adChart, 0)))

        //自然销售额
        val naturalMoney = summaryNow.totalPrincipal - adSummaryNow.sales
        // Natural sales is total principal minus ad sales and can be negative. For example, 1000
        // with 300 ad sales gives 700, and the same subtraction is done for each earlier period.
        val naturalPop = Ama4sellerUtils.growthRate(summaryPop.totalPrincipal - adSummaryPop.sales, summaryNow.totalPrincipal - adSummaryNow.sales) * 100
        val naturalYoY = Ama4sellerUtils.growthRate(summaryYoy.totalPrincipal - adSummaryYoy.sales, summaryNow.totalPrincipal - adSummaryNow.sales) * 100
        dueProfits.add(ProductSummaryItemBean(naturalMoney, naturalPop, naturalYoY, percentage = false, name = ResourceHelper.getString(R.string._AD_PERFORM_NATURE_SALE), showCurrency = true, chartDate = buildAdChartSeries(chart, adChart, 1)))

        //广告销售占比
        val adShareMoney = Ama4sellerUtils.safeDivideFloat(adSummaryNow.sales, summaryNow.totalPrincipal.toFloat()) * 100.0
        val adShareRate = Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivideFloat(adSummaryPop.sales, summaryPop.totalPrincipal.toFloat()).toDouble(),
                Ama4sellerUtils.safeDivideFloat(adSummaryNow.sales, summaryNow.totalPrincipal.toFloat()).toDouble()) * 100
        val adShareYoY = Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivideFloat(adSummaryYoy.sales, summaryYoy.totalPrincipal.toFloat()).toDouble(),
                Ama4sellerUtils.safeDivideFloat(adSummaryNow.sales, summaryNow.totalPrincipal.toFloat()).toDouble()) * 100
        dueProfits.add(ProductSummaryItemBean(adShareMoney, adShareRate, adShareYoY, percentage = true, name = ResourceHelper.getString(R.string._AD_PERFORM_AD_SALE_RATE), showCurrency = false, chartDate = buildAdChartSeries(chart, adChart, 2)))

        // The sales list is published before the traffic items are built, so observers receive the
        // lists in this order.
        summaryItems.setValue(dueProfits)

        //广告点击量
        val adClick = adSummaryNow.clicks.toDouble()
        val adClickPop = Ama4sellerUtils.growthRate(adSummaryPop.clicks.toDouble(), adSummaryNow.clicks.toDouble()) * 100
        val adClickYoY = Ama4sellerUtils.growthRate(adSummaryYoy.clicks.toDouble(), adSummaryNow.clicks.toDouble()) * 100
        adProfits.add(ProductSummaryItemBean(adClick, adClickPop, adClickYoY, false, name = ResourceHelper.getString(R.string._COMMON_TH_AD_CLICK), showCurrency = false, chartDate = buildAdChartSeries(chart, adChart, 3)))

        // sku shows ad clicks and ad conversion rate. Other tabs show ad clicks, then the
        // positiveDifference of sessions and ad clicks, then ad click rate, then page views.
        if (tabType == "sku") {
            //广告转化率
            val adCR = adSummaryNow.cr * 100.0
            // The current value is cr multiplied by 100, so 0.12 becomes 12.0. Growth compares the
            // unscaled rates.
            val adCRPop = Ama4sellerUtils.growthRate(adSummaryPop.cr.toDouble(), adSummaryNow.cr.toDouble()) * 100
            val adCRYoY = Ama4sellerUtils.growthRate(adSummaryYoy.cr.toDouble(), adSummaryNow.cr.toDouble()) * 100
            adProfits.add(ProductSummaryItemBean(adCR, adCRPop, adCRYoY, percentage = true, name = ResourceHelper.getString(R.string._COMMON_TH_AD_RATE), showCurrency = false, chartDate = buildAdChartSeries(chart, adChart, 4)))
        } else {
            //点击量
            val clickMoney = Ama4sellerUtils.positiveDifference(trend.sessions ?: 0, adSummaryNow.clicks).toDouble()
            // Missing sessions count as 0 in every period.
            val clickPop = Ama4sellerUtils.growthRate(Ama4sellerUtils.positiveDifference(trendPop.sessions ?: 0, adSummaryPop.clicks).toDouble(), Ama4sellerUtils.positiveDifference(trend.sessions ?: 0, adSummaryNow.clicks).toDouble()) * 100
            val clickYoy = Ama4sellerUtils.growthRate(Ama4sellerUtils.positiveDifference(trendYoy.sessions ?: 0, adSummaryYoy.clicks).toDouble(), Ama4sellerUtils.positiveDifference(trend.sessions ?: 0, adSummaryNow.clicks).toDouble()) * 100
            adProfits.add(ProductSummaryItemBean(clickMoney, clickPop, clickYoy, percentage = false, name = ResourceHelper.getString(R.string._COMMON_TH_CLICK), showCurrency = false, chartDate = buildTrendChartSeries(trendChart, adChart, 0)))

            //广告点击率
            val adClickRate = Ama4sellerUtils.safeDivide(adSummaryNow.clicks.toDouble(), trend.sessions?.toDouble()
                    ?: 0.toDouble()) * 100
            val adClickRatePop = Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivide(adSummaryPop.clicks.toDouble(), trendPop.sessions?.toDouble()
                    ?: 0.toDouble()), Ama4sellerUtils.safeDivide(adSummaryNow.clicks.toDouble(), trend.sessions?.toDouble()
                    ?: 0.toDouble())) * 100
            val adClickRateYoy = Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivide(adSummaryYoy.clicks.toDouble(), trendYoy.sessions?.toDouble()
                    ?: 0.toDouble()), Ama4sellerUtils.safeDivide(adSummaryNow.clicks.toDouble(), trend.sessions?.toDouble()
                    ?: 0.toDouble())) * 100
            adProfits.add(ProductSummaryItemBean(adClickRate, adClickRatePop, adClickRateYoy, percentage = true, name = ResourceHelper.getString(R.string._AD_PERFORM_AD_CLICK_RATE), showCurrency = false, chartDate = buildTrendChartSeries(trendChart, adChart, 2)))

            //Sessions
            val sessionsCount = trend.pageViews?.toDouble() ?: 0.0
            // This item uses the sessions label, but its values come from pageViews, both in the
            // total and in the daily series (type 1).
            val sessionsPop = Ama4sellerUtils.growthRate(trendPop.pageViews?.toDouble() ?: 0.0, trend.pageViews?.toDouble() ?: 0.0) * 100
            val sessionsYoY = Ama4sellerUtils.growthRate(trendYoy.pageViews?.toDouble() ?: 0.0, trend.pageViews?.toDouble() ?: 0.0) * 100
            adProfits.add(ProductSummaryItemBean(sessionsCount, sessionsPop, sessionsYoY, percentage = false, name = ResourceHelper.getString(R.string._COMMON_TH_SESSIONS), showCurrency = false, chartDate = buildTrendChartSeries(trendChart, adChart, 1)))
        }
        trendItems.setValue(adProfits)

        // Non-sku tabs fill the cost list with ACOS, spend, CPC and ROAS. For sku the list stays
        // empty and is still published, and the fragment skips empty lists.
        if (tabType != "sku") {
            //广告ACOS
            val adAcos = adSummaryNow.acos * 100.0
            // The current ACOS is scaled by 100, so 0.3 gives 30.0. Its daily series (type 11)
            // copies acos unscaled.
            val adAcoPop = Ama4sellerUtils.growthRate(adSummaryPop.acos.toDouble(), adSummaryNow.acos.toDouble()) * 100
            val adAcoYoY = Ama4sellerUtils.growthRate(adSummaryYoy.acos.toDouble(), adSummaryNow.acos.toDouble()) * 100
            adCosts.add(ProductSummaryItemBean(adAcos, adAcoPop, adAcoYoY, true, name = ResourceHelper.getString(R.string._COMMON_TH_AD_ACOS), showCurrency = false, chartDate = buildAdChartSeries(chart, adChart, 11)))

            //广告花费
            val adCost = adSummaryNow.spend.toDouble()
            val adCostPop = Ama4sellerUtils.growthRate(adSummaryPop.spend.toDouble(), adSummaryNow.spend.toDouble()) * 100
            val adCostYoY = Ama4sellerUtils.growthRate(adSummaryYoy.spend.toDouble(), adSummaryNow.spend.toDouble()) * 100
            adCosts.add(ProductSummaryItemBean(adCost, adCostPop, adCostYoY, false, name = ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS), showCurrency = true, chartDate = buildAdChartSeries(chart, adChart, 5)))

            //CPC
            val cpcMoney = adSummaryNow.cpc.toDouble()
            val cpcPop = Ama4sellerUtils.growthRate(adSummaryPop.cpc.toDouble(), adSummaryNow.cpc.toDouble()) * 100
            val cpcYoY = Ama4sellerUtils.growthRate(adSummaryYoy.cpc.toDouble(), adSummaryNow.cpc.toDouble()) * 100
            adCosts.add(ProductSummaryItemBean(cpcMoney, cpcPop, cpcYoY, false, ResourceHelper.getString(R.string._COMMON_TH_AD_CPC), showCurrency = true, chartDate = buildAdChartSeries(chart, adChart, 6)))

            //Roas
            val roasNow = Ama4sellerUtils.safeDivideFloat(adSummaryNow.sales, adSummaryNow.spend).toDouble()
            // ROAS passes ad sales and spend to safeDivideFloat and is not scaled by 100.
            val roasPop = Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivideFloat(adSummaryPop.sales, adSummaryPop.spend).toDouble(), Ama4sellerUtils.safeDivideFloat(adSummaryNow.sales, adSummaryNow.spend).toDouble()).toDouble() * 100
            val roasYoy = Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivideFloat(adSummaryYoy.sales, adSummaryYoy.spend).toDouble(), Ama4sellerUtils.safeDivideFloat(adSummaryNow.sales, adSummaryNow.spend).toDouble()).toDouble() * 100
            adCosts.add(ProductSummaryItemBean(roasNow, roasPop, roasYoy, percentage = false, name = ResourceHelper.getString(R.string._COMMON_TH_AD_ROAS), showCurrency = false, chartDate = buildAdChartSeries(chart, adChart, 7)))
        }
        adCostItems.setValue(adCosts)

        // Non-sku tabs get total orders, natural orders, ad orders and ad order share. sku gets
        // ACOS, CPC, ad orders and ROAS instead, so its order chart carries cost metrics.
        if (tabType != "sku") {
            //总订单量
            val totalAdOrders = summaryNow.orders.toDouble()
            val totalAdOrderPop = Ama4sellerUtils.growthRate(summaryPop.orders.toDouble(), summaryNow.orders.toDouble()) * 100
            val totalAdOrderYoY = Ama4sellerUtils.growthRate(summaryYoy.orders.toDouble(), summaryNow.orders.toDouble()) * 100
            // The total-orders series comes straight from the daily profit entries, one per date.
            adShares.add(ProductSummaryItemBean(totalAdOrders, totalAdOrderPop, totalAdOrderYoY, percentage = false, name = ResourceHelper.getString(R.string._AD_PERFORM_TOTAL_ORDER), showCurrency = false, chartDate = chart.map { it.orders.toFloat() }))

            //自然订单量
            val naturalOrder = Ama4sellerUtils.positiveDifference(summaryNow.orders, adSummaryNow.quantity)
            val naturalOrderPop = Ama4sellerUtils.growthRate(Ama4sellerUtils.positiveDifference(summaryPop.orders, adSummaryPop.quantity).toDouble(),
                    Ama4sellerUtils.positiveDifference(summaryNow.orders, adSummaryNow.quantity).toDouble()) * 100
            val naturalOrderYoY = Ama4sellerUtils.growthRate(Ama4sellerUtils.positiveDifference(summaryYoy.orders, adSummaryYoy.quantity).toDouble(),
                    Ama4sellerUtils.positiveDifference(summaryNow.orders, adSummaryNow.quantity).toDouble()) * 100
            // Natural orders use positiveDifference of total orders and ad quantity, both for the
            // total and for the daily series (type 9).
            adShares.add(ProductSummaryItemBean(naturalOrder.toDouble(), naturalOrderPop, naturalOrderYoY, percentage = false, name = ResourceHelper.getString(R.string._COMMON_TH_NATURAL), showCurrency = false, chartDate = buildAdChartSeries(chart, adChart, 9)))

            //广告订单量
            val adOrders = adSummaryNow.quantity.toDouble()
            val adOrderPop = Ama4sellerUtils.growthRate(adSummaryPop.quantity.toDouble(), adSummaryNow.quantity.toDouble()) * 100
            val adOrderYoY = Ama4sellerUtils.growthRate(adSummaryYoy.quantity.toDouble(), adSummaryNow.quantity.toDouble()) * 100
            adShares.add(ProductSummaryItemBean(adOrders, adOrderPop, adOrderYoY, percentage = false, name = ResourceHelper.getString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER), showCurrency = false, chartDate = buildAdChartSeries(chart, adChart, 8)))

            //广告销量占比
            val adOrderShare = Ama4sellerUtils.safeDivideFloat(adSummaryNow.quantity.toFloat(), summaryNow.orders.toFloat()).toDouble() * 100
            val adOrderSharePop = Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivideFloat(adSummaryPop.quantity.toFloat(), summaryPop.orders.toFloat()).toDouble(),
                    Ama4sellerUtils.safeDivideFloat(adSummaryNow.quantity.toFloat(), summaryNow.orders.toFloat()).toDouble()) * 100
            val adOrderShareYoY = Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivideFloat(adSummaryYoy.quantity.toFloat(), summaryYoy.orders.toFloat()).toDouble(),
                    Ama4sellerUtils.safeDivideFloat(adSummaryNow.quantity.toFloat(), summaryNow.orders.toFloat()).toDouble()) * 100
            adShares.add(ProductSummaryItemBean(adOrderShare, adOrderSharePop, adOrderShareYoY, percentage = true, name = ResourceHelper.getString(R.string._AD_PERFORM_AD_ORDER_RATE), showCurrency = false, chartDate = buildAdChartSeries(chart, adChart, 10)))
        } else {
            //广告ACOS
            val adAcos = adSummaryNow.acos * 100.0
            val adAcoPop = Ama4sellerUtils.growthRate(adSummaryPop.acos.toDouble(), adSummaryNow.acos.toDouble()) * 100
            val adAcoYoY = Ama4sellerUtils.growthRate(adSummaryYoy.acos.toDouble(), adSummaryNow.acos.toDouble()) * 100
            adShares.add(ProductSummaryItemBean(adAcos, adAcoPop, adAcoYoY, true, name = ResourceHelper.getString(R.string._COMMON_TH_AD_ACOS), showCurrency = false, chartDate = buildAdChartSeries(chart, adChart, 11)))

            //CPC
            val cpcMoney = adSummaryNow.cpc.toDouble()
            val cpcPop = Ama4sellerUtils.growthRate(adSummaryPop.cpc.toDouble(), adSummaryNow.cpc.toDouble()) * 100
            val cpcYoY = Ama4sellerUtils.growthRate(adSummaryYoy.cpc.toDouble(), adSummaryNow.cpc.toDouble()) * 100
            adShares.add(ProductSummaryItemBean(cpcMoney, cpcPop, cpcYoY, false, ResourceHelper.getString(R.string._COMMON_TH_AD_CPC), showCurrency = true, chartDate = buildAdChartSeries(chart, adChart, 6)))

            // The sku branch repeats the ad order and ROAS items from the non-sku branch. Its
            // series types 11, 6, 8 and 7 match those used elsewhere.
            val adOrders = adSummaryNow.quantity.toDouble()
            val adOrderPop = Ama4sellerUtils.growthRate(adSummaryPop.quantity.toDouble(), adSummaryNow.quantity.toDouble()) * 100
            val adOrderYoY = Ama4sellerUtils.growthRate(adSummaryYoy.quantity.toDouble(), adSummaryNow.quantity.toDouble()) * 100
            adShares.add(ProductSummaryItemBean(adOrders, adOrderPop, adOrderYoY, percentage = false, name = ResourceHelper.getString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER), showCurrency = false, chartDate = buildAdChartSeries(chart, adChart, 8)))

            //Roas
            val roasNow = Ama4sellerUtils.safeDivideFloat(adSummaryNow.sales, adSummaryNow.spend).toDouble()
            val roasPop = Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivideFloat(adSummaryPop.sales, adSummaryPop.spend).toDouble(), Ama4sellerUtils.safeDivideFloat(adSummaryNow.sales, adSummaryNow.spend).toDouble()).toDouble() * 100
            val roasYoy = Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivideFloat(adSummaryYoy.sales, adSummaryYoy.spend).toDouble(), Ama4sellerUtils.safeDivideFloat(adSummaryNow.sales, adSummaryNow.spend).toDouble()).toDouble() * 100
            adShares.add(ProductSummaryItemBean(roasNow, roasPop, roasYoy, percentage = false, name = ResourceHelper.getString(R.string._COMMON_TH_AD_ROAS), showCurrency = false, chartDate = buildAdChartSeries(chart, adChart, 7)))
        }
        // The order list is published last, after the date labels and the other three lists.
        orderItems.setValue(adShares)
    }

    // Daily values of the traffic metric selected by type, one per entry of dates
    private fun buildTrendChartSeries(trendChart: ArrayList<AsinChartBean>, adChart: Array<AdDayDashBoard>, type: Int): List<Float> {
        // Each lookup is a linear find over the whole list. If a date repeats, the first matching
        // entry wins.
        val values = arrayListOf<Float>()
        when (type) {
            // Type 0 is the daily positiveDifference of sessions and ad clicks, with missing
            // entries counted as 0.
            0 -> {
                for (date in dates) {
                    val trendValue = trendChart.find { it.date == date }
                    val adValue = adChart.find { it.date == date }
                    values.add(Ama4sellerUtils.positiveDifference(trendValue?.sessions ?: 0, adValue?.clicks ?: 0).toFloat())
                }
            }
            // Type 1 is page views per day, or 0 when there is no traffic entry for that date.
            1 -> {
                for (date in dates) {
                    val trendValue = trendChart.find { it.date == date }
                    values.add((trendValue?.pageViews ?: 0).toFloat())
                }
            }
            // Type 2 passes ad clicks and sessions to safeDivide and is not scaled by 100, unlike
            // the summary value for the same item.
            2 -> {
                for (date in dates) {
                    val trendValue = trendChart.find { it.date == date }
                    val adValue = adChart.find { it.date == date }
                    values.add(Ama4sellerUtils.safeDivide(adValue?.clicks?.toDouble() ?: 0.0, trendValue?.sessions?.toDouble()
                            ?: 0.0).toFloat())
                }
            }
            else -> {
                // Any other type gives a flat zero series that is still one value per date, so
                // series lengths keep matching the labels.
                for (date in dates) {
                    values.add(0f)
                }
            }
        }
        return values.toList()
    }


    // Daily values of the sales or ad metric selected by type, one per entry of dates
    private fun buildAdChartSeries(chart: ArrayList<DayAsinProfit>, adChart: Array<AdDayDashBoard>, type: Int): List<Float> {
        // Every type walks dates in order, so each series has exactly one value per date label. A
        // day missing from adChart or chart counts as 0.
        val values = arrayListOf<Float>()
        when (type) {
            // Type 0 is ad sales per day.
            0 -> {
                for (date in dates) {
                    val adValue = adChart.find { it.date == date }
                    values.add(adValue?.sales ?: 0f)
                }
            }
            // Type 1 is total principal minus ad sales per day. For example, 500 and 120 give 380,
            // and a day with ad sales but no profit entry goes negative.
            1 -> {
                for (date in dates) {
                    val salesValue = adChart.find { it.date == date }?.sales ?: 0f
                    val profitValue = chart.find { it.date == date }
                    values.add((profitValue?.totalPrincipal?.toFloat() ?: 0f) - salesValue)
                }
            }
            // Type 2 passes ad sales and total principal to safeDivideFloat as a plain ratio, not
            // a percent.
            2 -> {
                for (date in dates) {
                    val salesValue = adChart.find { it.date == date }?.sales ?: 0f
                    val sales = chart.find { it.date == date }?.totalPrincipal?.toFloat() ?: 0f
                    values.add(Ama4sellerUtils.safeDivideFloat(salesValue, sales).toFloat())
                }
            }
            // Types 3, 4, 5, 6, 8 and 11 each copy one ad field per day: clicks, cr, spend, cpc,
            // quantity and acos respectively.
            3 -> {
                for (date in dates) {
                    val adValue = adChart.find { it.date == date }
                    values.add(adValue?.clicks?.toFloat() ?: 0f)
                }
            }
            4 -> {
                for (date in dates) {
                    val adValue = adChart.find { it.date == date }
                    values.add(adValue?.cr ?: 0f)
                }
            }
            5 -> {
                for (date in dates) {
                    val adValue = adChart.find { it.date == date }
                    values.add(adValue?.spend ?: 0f)
                }
            }
            6 -> {
                for (date in dates) {
                    val adValue = adChart.find { it.date == date }
                    values.add(adValue?.cpc ?: 0f)
                }
            }
            // Type 7 passes daily ad sales and spend to safeDivideFloat. The ad entry is looked up
            // twice for each date.
            7 -> {
                for (date in dates) {
                    values.add(Ama4sellerUtils.safeDivideFloat(adChart.find { it.date == date }?.sales ?: 0f,
                            adChart.find { it.date == date }?.spend ?: 0f).toFloat())
                }
            }
            8 -> {
                for (date in dates) {
                    val adValue = adChart.find { it.date == date }
                    values.add(adValue?.quantity?.toFloat() ?: 0f)
                }
            }
            // Type 9 is the positiveDifference of daily total orders and ad quantity.
            9 -> {
                for (date in dates) {
                    val adValue = adChart.find { it.date == date }
                    val orderValue = chart.find { it.date == date }
                    values.add(Ama4sellerUtils.positiveDifference(orderValue?.orders ?: 0, adValue?.quantity ?: 0).toFloat())
                }
            }
            // Type 10 passes ad quantity and total orders to safeDivide as a ratio, not scaled by
            // 100.
            10 -> {
                for (date in dates) {
                    val adValue = adChart.find { it.date == date }
                    val orderValue = chart.find { it.date == date }
                    values.add(Ama4sellerUtils.safeDivide(adValue?.quantity?.toDouble() ?: 0.0, orderValue?.orders?.toDouble()
                            ?: 0.0).toFloat())
                }
            }
            11 -> {
                for (date in dates) {
                    val adValue = adChart.find { it.date == date }
                    values.add(adValue?.acos ?: 0f)
                }
            }
            else -> {
                // Types that are not listed give zeros, one per date.
                for (date in dates) {
                    values.add(0f)
                }
            }
        }
        return values.toList()
    }
}
