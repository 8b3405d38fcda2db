/*
 * Loads an advertising dashboard for a store, a parent ASIN or a SKU, and turns the answers into
 * summary rows, chart series and axis labels exposed through LiveData. pullAdData builds a request
 * map for the current period and a copy for the comparison period. Each stage (traffic charts, ad
 * summary, profit, then possibly hourly and campaign performance) zips its calls on the io
 * scheduler, merges the results into one shared HashMap on the main thread and starts the next
 * stage, and whichever stage ends the chain publishes that map through adPerformanceData.
 * buildSummaryData takes such a map, aligns its rows with combineChartData, stores the X-axis
 * labels in dateList and reads each metric's series through dataPicker. While isWithinRange is
 * true every stage skips its comparison call and stores empty beans instead, and both request maps
 * are edited along the chain, so the stages rely on running in the order the callbacks start them.
 */
package app.store

import androidx.lifecycle.MutableLiveData
import app.auth.PackageState
import app.base.DateRangeParams
import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.store.AdCombinedData
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.flow.bean.AsinBean
import com.garrotec.app.module.overview.rank.MultiAdOverViewRankBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

/**
 * AdDashBoardViewModel:广告Dashboard ViewModel
 */
class AdDashBoardViewModel : DateRangeParams() {
    // 为true时不请求对比周期数据
    private var isWithinRange = false
    /**
     * Rows for the summary cards, replaced as one whole list each time buildSummaryData finishes;
     * the getter below hands out this same MutableLiveData.
     */
    private val _summaryData = MutableLiveData<MutableList<ProductSummaryItemBean>>()
    val summaryData get() = _summaryData

    /**
     * One service proxy, created with the view model, serves every request in the chain.
     */
    private val salesService =
        AuthApiClient.getInstance().createService(SalesService::class.java)

    /**
     * Carries the same labels that buildSummaryData writes into dateList, so observers and the
     * chart series share one order.
     */
    private val _dateLabels = MutableLiveData<List<String>>()
    val dateLabels get() = _dateLabels

    /**
     * Written by buildSummaryData before any dataPicker call; dataPicker walks these labels to
     * build each series, so every series has exactly one value per label, and labels left over
     * from an earlier call would misalign the series.
     */
    private var dateList : MutableList<String> = arrayListOf()

    // dashboard广告数据
    private val _adDashboardData = MutableLiveData<AdDashBoard>()
    val adDashboardData get() = _adDashboardData
    /**
     * Latest current-period ad summary, assigned inside the zip function of pullAdSummaryData and
     * then handed to _adDashboardData by that stage's main-thread subscriber.
     */
    private var adDashBoard : AdDashBoard = AdDashBoard()
    // 广告绩效数据
    private val _adPerformanceData = MutableLiveData<HashMap<String, Any>>()
    /**
     * Receives the merged result map once per chain, set either by pullProfitData or by one of the
     * three callback classes below; it carries every key buildSummaryData reads.
     */
    val adPerformanceData get() = _adPerformanceData

    /**
     * Mirrors isWithinRange for observers; it is set before any request starts, so an observer
     * knows whether comparison data will come back empty before the data itself arrives.
     */
    private val _withinRangeData = MutableLiveData<Boolean>()
    val withinRangeData get() = _withinRangeData

    /**
     * 拉取广告数据
     */
    fun pullAdData(timeZone: String, timeBean: IntentTimeBean, tabType: String, asin: String, sku: String, isHour: Boolean = true, flag: Int = 541) {
        // Starts the chain. `now` and `pop` are the only two request maps; they are passed by
        // reference through every later stage, which edits them in place. Because
        // _withinRangeData.setValue runs synchronously below, this method has to be called on the
        // main thread.
        val now = HashMap<String, Any>()
        val pop = HashMap<String, Any>()
        // Must run first: it fills the inherited date and label fields that the lines below copy
        // into both maps.
        setTimeBeanWithZone(timeBean, timeZone)
        now["startDate"] = startDate
        now["endDate"] = endDate
        now["startTimestamp"] = startTimestamp
        now["endTimestamp"] = endTimestamp
        // Always false here; pullHourPerformance later removes the key from the current-period map
        // before its own request.
        now["skuPermission"] = false
        // A parentAsin tab sends parentAsin, isParent = 1 and asin; a sku tab sends sku and asin;
        // any other tabType value sends none of these keys.
        if( tabType == "parentAsin"){
            now["parentAsin"] = asin
            now["isParent"] = 1
            now["asin"] = asin
        }else if( tabType == "sku" ){
            now["sku"] = sku
            now["asin"] = asin
        }
        // The comparison map starts as a full copy, so it carries the same product keys and
        // skuPermission, and only its four date entries are overwritten below.
        pop.putAll(now)
        // isHour picks which inherited field set describes the comparison period; the chosen start
        // label also becomes the timestamp for the archive check.
        val timestamp = if(isHour) {
            pop["startDate"] = startDate2
            pop["endDate"] = endDate2
            pop["startTimestamp"] = startLabel
            pop["endTimestamp"] = endLabel
            // toLong throws NumberFormatException on a non-numeric label, before any request is
            // made or any LiveData is updated.
            startLabel.toLong()
        } else {
            pop["startDate"] = startTime
            pop["endDate"] = endTime
            pop["startTimestamp"] = startTimeLabel
            pop["endTimestamp"] = endTimeLabel
            startTimeLabel.toLong()
        }
        // Read again by pullAdSummaryData and pullProfitData when those stages start, not captured
        // here, so a second pullAdData call before a chain finishes changes what the older chain's
        // later stages request.
        isWithinRange =  UserAccountManager.shouldShowAdArchive(timestamp, 541)
        _withinRangeData.setValue(isWithinRange)
        // Each source gets its own io subscription, so the zipped calls run concurrently; zip
        // emits only after every source has answered, and the first error from any source ends the
        // stage.
        val chartNow = salesService.pullStoreVolumeData(now).subscribeOn(Schedulers.io())
        val chartPop = salesService.pullStoreVolumeData(pop).subscribeOn(Schedulers.io())
        val adDayData = salesService.pullDashboardVolumeDayData(now).subscribeOn(Schedulers.io())
        // When isWithinRange is true, chartPop is never subscribed, and an empty AsinBean fills
        // "pop" so the later casts in buildSummaryData still succeed.
        val zipped = if (isWithinRange) {
            Observable.zip(chartNow, adDayData,
                BiFunction <BaseEntity<*>, BaseEntity<*>, HashMap<String, Any>> {
                        // These lambda parameters shadow the request maps of the same names. A
                        // null content makes !! throw inside zip, which sends the stage to the
                        // error handler below instead of the next stage.
                        now, chart ->
                    val data = HashMap<String, Any>()
                    data["now"] = now.content!!
                    data["pop"] = AsinBean()
                    data["chart"] = chart.content!!
                    data
                })
        } else {
            // Both branches write the same three keys, so later code never needs to know which
            // branch ran.
            Observable.zip(chartNow, chartPop, adDayData,
                Function3 <BaseEntity<*>, BaseEntity<*>, BaseEntity<*>, HashMap<String, Any>> {
                        now, pop, chart ->
                    val data = HashMap<String, Any>()
                    data["now"] = now.content!!
                    data["pop"] = pop.content!!
                    data["chart"] = chart.content!!
                    data
                })
        }
        // The map merged here becomes the seed that pullAdSummaryData and pullProfitData keep
        // adding to; observers see it only when the last stage publishes it.
        zipped.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dataMap ->
                pullAdSummaryData(now, pop, dataMap, tabType)
            }, {
                // Errors from this step, the ad summary step and the profit step reach
                // getErrorMessage.
                errorMessage.setValue(it.message)
            })
    }

    /**
     * Builds one summary row per metric from the merged map: type 3 gives eight hourly ad rows,
     * and any other type gives twenty rows mixing profit, ad and traffic figures. Each row holds
     * the current total, the comparison growth times 100 and a chart series aligned with the
     * X-axis labels. A type outside 0 to 3 still yields the twenty rows, but with no labels and
     * empty series.
     */
    fun buildSummaryData(dataMap: HashMap<String, Any>, tabType: String, type: Int) {
        // An empty map returns without touching any LiveData, so the previous labels and rows stay
        // on screen.
        if(dataMap.isEmpty()) return
        // asin小图结果
        val now = dataMap["now"] as AsinBean
        // Plain casts of keys that every finished chain writes; a map without "now", "pop",
        // "adNow", "adPop", "profitNow" or "profitPop" throws here, while the four chart keys fall
        // back to empty collections.
        val pop = dataMap["pop"] as AsinBean
        val chart = if (dataMap["chart"] != null) dataMap["chart"] as Array<AsinBean> else arrayOf()
        // ad结果
        val adNow = dataMap["adNow"] as AdDashBoard
        val adPop = dataMap["adPop"] as AdDashBoard
        val adChart = if(dataMap["adChart"]!=null) dataMap["adChart"]  as Array<AdDayDashBoard> else arrayOf()
        // 利润结果
        val profitNow = dataMap["profitNow"] as SalesProfitSummary
        val profitPop = dataMap["profitPop"] as SalesProfitSummary
        val profitChart = if(dataMap["profitChart"]!=null) dataMap["profitChart"] as ArrayList<DayAsinProfit> else arrayListOf()
        // 小时结果
        val hour = if(dataMap["hour"]!=null) dataMap["hour"] as Array<AdDayDashBoard> else arrayOf()
        // summary数据
        val summaries: MutableList<ProductSummaryItemBean> = arrayListOf()
        // 图表真实数据集合
        val combineList = combineChartData(chart, adChart, profitChart, hour, type)
        // X轴标签集合
        val dateList: MutableList<String> = mutableListOf()
        // Hourly rows carry the bare hour as their date, so ":00" is appended for the label, e.g.
        // an hour "9" becomes "9:00"; other types use the row date unchanged.
        if (type == 3) {
            combineList.forEach {
                dateList.add("${it.date}:00")
            }
        }else {
            combineList.forEach {
                dateList.add(it.date)
            }
        }
        // Must happen before any dataPicker call below, because dataPicker builds every series by
        // walking this field. The ":00" labels never reach dataPicker, since the type 3 branch
        // maps combineList directly.
        this.dateList = dateList
        _dateLabels.setValue(dateList)

        // 小时单独处理
        if (type == 3) {
            // Hourly rows read only ad fields; combineChartData gives hour rows empty traffic and
            // profit beans.
            summaries.add(ProductSummaryItemBean(now = adNow.sales.toDouble(), pop = Ama4sellerUtils.growthRateFloat(adPop.sales, adNow.sales) * 100.0, yoy = 0.0, // 营收
                name = FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue), showCurrency = true, chartDate = combineList.map {it.adChart.sales }))
            summaries.add(ProductSummaryItemBean(now = adNow.acos * 100.0, pop = Ama4sellerUtils.growthRateFloat(adPop.acos, adNow.acos) * 100.0, yoy = 0.0, // ACoS
                percentage = true, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ACOS), chartDate = combineList.map {it.adChart.acos }))
            // ROAS is sales divided by spend and is not scaled by 100, e.g. sales 300 and spend
            // 100 give 3.0; only its growth rate is multiplied by 100.
            summaries.add(ProductSummaryItemBean(now = Ama4sellerUtils.safeDivideFloat(adNow.sales, adNow.spend).toDouble(), pop = Ama4sellerUtils.growthRateFloat(Ama4sellerUtils.safeDivideFloat(adPop.sales, adPop.spend), Ama4sellerUtils.safeDivideFloat(adNow.sales, adNow.spend)) * 100.0, yoy = 0.0, // ROAS
                name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS), chartDate = combineList.map {it.adChart.roas }))
            summaries.add(ProductSummaryItemBean(now = adNow.spend.toDouble(), pop = Ama4sellerUtils.growthRateFloat(adPop.spend, adNow.spend) * 100.0, yoy = 0.0, // 广告费用
                name = FilterRadioLabels.getLocalizedString(R.string.global_ad_spend), showCurrency = true, chartDate = combineList.map {it.adChart.spend }))
            summaries.add(ProductSummaryItemBean(now = adNow.quantity.toDouble(), pop = Ama4sellerUtils.growthRate(adPop.quantity.toDouble(), adNow.quantity.toDouble()) * 100, yoy = 0.0, // 广告订单量
                name = FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER), chartDate = combineList.map {it.adChart.orders.toFloat() }))
            summaries.add(ProductSummaryItemBean(now = adNow.impressions.toDouble(), pop = Ama4sellerUtils.growthRate(adPop.impressions.toDouble(), adNow.impressions.toDouble()) * 100, yoy = 0.0, // 广告量
                name = FilterRadioLabels.getLocalizedString(R.string.global_ad_impression), chartDate = combineList.map {it.adChart.impressions.toFloat() }))
            summaries.add(ProductSummaryItemBean(now = adNow.cpc.toDouble(), pop = Ama4sellerUtils.growthRateFloat(adPop.cpc, adNow.cpc) * 100.0, yoy = 0.0, showCurrency = true, // 平均单次点击成本
                name = FilterRadioLabels.getLocalizedString( R.string._COMMON_TH_AD_CPC), chartDate = combineList.map {it.adChart.cpc }).apply { reservedDecimal = true })
            summaries.add(ProductSummaryItemBean(now = adNow.clicks.toDouble(), pop = Ama4sellerUtils.growthRate(adPop.clicks.toDouble(), adNow.clicks.toDouble()) * 100.toDouble(), yoy = 0.0, // 广告点击量
                name = FilterRadioLabels.getLocalizedString( R.string._COMMON_TH_AD_CLICK), chartDate = combineList.map {it.adChart.clicks.toFloat() }))
            // Every row's yoy is overwritten with its pop value, so the 0.0 passed to each
            // constructor never survives.
            for (summary in summaries) {
                summary.yoy = summary.pop
            }
            // Published with setValue on the calling thread, so this method has to run on the main
            // thread.
            _summaryData.setValue(summaries)
        } else {
            // The first row reads profit data: its value is the profit summary's totalPrincipal,
            // and its series maps each combined row's profit bean directly instead of going
            // through dataPicker.
            summaries.add(ProductSummaryItemBean(now = profitNow.totalPrincipal, pop = Ama4sellerUtils.growthRate(profitPop.totalPrincipal, profitNow.totalPrincipal) * 100, yoy = 0.0, // 总销售额
                showCurrency = true, name = FilterRadioLabels.getLocalizedString(R.string.global_sales), chartDate = combineList.map {it.profitChart.totalPrincipal.toFloat() }))
            // dataPicker flag 0 supplies the ad sales of each label's row.
            summaries.add(ProductSummaryItemBean(now = adNow.sales.toDouble(), pop = Ama4sellerUtils.growthRateFloat(adPop.sales, adNow.sales) * 100.0, yoy = 0.0, // 营收
                showCurrency = true, name = FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue), chartDate = dataPicker(combineList, 0)))
            // Organic sales are total minus ad sales, e.g. totalPrincipal 1000 and ad sales 250
            // give 750; the growth rate compares the same difference across both periods.
            summaries.add(ProductSummaryItemBean(now = profitNow.totalPrincipal - adNow.sales, pop = Ama4sellerUtils.growthRate(profitPop.totalPrincipal - adPop.sales, profitNow.totalPrincipal - adNow.sales) * 100, yoy = 0.0, // 自然流销售额
                showCurrency = true, name = FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_NATURE_SALE), chartDate = dataPicker(combineList, 1)))
            // Share of total sales that came from ads, scaled to percent: ad sales 250 over
            // totalPrincipal 1000 gives 0.25, shown as 25.
            summaries.add(ProductSummaryItemBean(now = Ama4sellerUtils.safeDivideFloat(adNow.sales, profitNow.totalPrincipal.toFloat()) * 100.0, pop = Ama4sellerUtils.growthRateFloat(Ama4sellerUtils.safeDivideFloat(adPop.sales, profitPop.totalPrincipal.toFloat()), Ama4sellerUtils.safeDivideFloat(adNow.sales, profitNow.totalPrincipal.toFloat())) * 100.0, yoy = 0.0, // 广告销售额占比
                percentage = true, name = FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_AD_SALE_RATE), chartDate = dataPicker(combineList, 2)))
            summaries.add(ProductSummaryItemBean(now = adNow.acos * 100.0,  pop = Ama4sellerUtils.growthRateFloat(adPop.acos, adNow.acos) * 100.0, yoy = 0.0, // ACoS
                percentage = true, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ACOS), chartDate = dataPicker(combineList, 11)))
            summaries.add(ProductSummaryItemBean(now = Ama4sellerUtils.safeDivideFloat(adNow.sales, adNow.spend).toDouble(), pop = Ama4sellerUtils.growthRateFloat(Ama4sellerUtils.safeDivideFloat(adPop.sales, adPop.spend), Ama4sellerUtils.safeDivideFloat(adNow.sales, adNow.spend)) * 100.0, yoy = 0.0, // ROAS
                name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS), chartDate = dataPicker(combineList, 7)))
            // TACoS divides ad spend by total sales, e.g. spend 80 over totalPrincipal 1000 gives
            // 0.08, shown as 8.
            summaries.add(ProductSummaryItemBean(now = Ama4sellerUtils.safeDivide(adNow.spend.toDouble(), profitNow.totalPrincipal) * 100,  pop = Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivide(adPop.spend.toDouble(), profitPop.totalPrincipal), Ama4sellerUtils.safeDivide(adNow.spend.toDouble(), profitNow.totalPrincipal)) * 100, yoy = 0.0, // TACoS
                percentage = true, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_TACOS), chartDate = dataPicker(combineList, 13)))
            summaries.add(ProductSummaryItemBean(now = adNow.spend.toDouble(),  pop = Ama4sellerUtils.growthRateFloat(adPop.spend, adNow.spend) * 100.0, yoy = 0.0, // 广告费用
                showCurrency = true, name = FilterRadioLabels.getLocalizedString(R.string.global_ad_spend), chartDate = dataPicker(combineList, 5)))
            summaries.add(ProductSummaryItemBean(now = profitNow.orders.toDouble(), pop = Ama4sellerUtils.growthRate(profitPop.orders.toDouble(), profitNow.orders.toDouble()) * 100, yoy = 0.0, // 总订单量
                name = FilterRadioLabels.getLocalizedString( R.string._AD_PERFORM_TOTAL_ORDER), chartDate = combineList.map {it.profitChart.orders.toFloat() }))
            // Organic orders come from positiveDifference of total orders and ad quantity, both
            // for the value and, through flag 9, for the series.
            summaries.add(ProductSummaryItemBean(now = Ama4sellerUtils.positiveDifference(profitNow.orders, adNow.quantity).toDouble(), pop = Ama4sellerUtils.growthRate(Ama4sellerUtils.positiveDifference(profitPop.orders, adPop.quantity).toDouble(), Ama4sellerUtils.positiveDifference(profitNow.orders, adNow.quantity).toDouble()) * 100, yoy = 0.0, // 自然订单量
                name = FilterRadioLabels.getLocalizedString( R.string._COMMON_TH_NATURAL), chartDate = dataPicker(combineList, 9)))
            summaries.add(ProductSummaryItemBean(now = adNow.quantity.toDouble(), pop = Ama4sellerUtils.growthRate(adPop.quantity.toDouble(), adNow.quantity.toDouble()) * 100, yoy = 0.0, // 广告订单量
                name = FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER), chartDate = dataPicker(combineList, 8)))
            // Ad order share is ad quantity over total orders times 100, e.g. 30 of 120 orders
            // gives 25.
            summaries.add(ProductSummaryItemBean(now = Ama4sellerUtils.safeDivideFloat(adNow.quantity.toFloat(), profitNow.orders.toFloat()) * 100.0, // 广告订单量占比
                percentage = true,
                pop = Ama4sellerUtils.growthRateFloat(Ama4sellerUtils.safeDivideFloat(adPop.quantity.toFloat(), profitPop.orders.toFloat()), Ama4sellerUtils.safeDivideFloat(adNow.quantity.toFloat(), profitNow.orders.toFloat())) * 100.0, yoy = 0.0,
                name = FilterRadioLabels.getLocalizedString( R.string._AD_PERFORM_AD_ORDER_RATE), chartDate = dataPicker(combineList, 10)))
            // Traffic rows read the ASIN beans, so they pass TypeEnum.DASHBOARD_ASIN; a null
            // pageViews or sessions counts as 0 in both periods.
            summaries.add(ProductSummaryItemBean(now = (now.pageViews ?: 0).toDouble(), pop = Ama4sellerUtils.growthRate((pop.pageViews ?: 0).toDouble(), (now.pageViews ?: 0).toDouble()) * 100, yoy = 0.0, // 流量
                name = FilterRadioLabels.getLocalizedString( R.string._COMMON_TH_SESSIONS), chartDate = dataPicker(combineList, 1, TypeEnum.DASHBOARD_ASIN)))
            summaries.add(ProductSummaryItemBean(now = adNow.impressions.toDouble(), pop = Ama4sellerUtils.growthRate(adPop.impressions.toDouble(), adNow.impressions.toDouble()) * 100, yoy = 0.0, // 广告量
                name = FilterRadioLabels.getLocalizedString(R.string.global_ad_impression), chartDate = dataPicker(combineList, 12)))
            summaries.add(ProductSummaryItemBean(now = adNow.cpc.toDouble(),  pop = Ama4sellerUtils.growthRateFloat(adPop.cpc, adNow.cpc) * 100.0, yoy = 0.0, showCurrency = true, // 平均单次点击成本
                name = FilterRadioLabels.getLocalizedString( R.string._COMMON_TH_AD_CPC), chartDate = dataPicker(combineList, 6)).apply { reservedDecimal = true })
            summaries.add(ProductSummaryItemBean(now = adNow.clicks.toDouble(), pop = Ama4sellerUtils.growthRate(adPop.clicks.toDouble(), adNow.clicks.toDouble()) * 100, yoy = 0.0, // 广告点击量
                name = FilterRadioLabels.getLocalizedString( R.string._COMMON_TH_AD_CLICK), chartDate = dataPicker(combineList, 3)))
            // Organic traffic is positiveDifference of sessions and ad clicks, with clicks
            // converted to Int first.
            summaries.add(ProductSummaryItemBean(now = Ama4sellerUtils.positiveDifference(now.sessions ?: 0, adNow.clicks.toInt()).toDouble(), pop = Ama4sellerUtils.growthRate(Ama4sellerUtils.positiveDifference(pop.sessions ?: 0, adPop.clicks.toInt()).toDouble(), Ama4sellerUtils.positiveDifference(now.sessions ?: 0, adNow.clicks.toInt()).toDouble()) * 100, yoy = 0.0, // 自然流量
                name = FilterRadioLabels.getLocalizedString( R.string._COMMON_TH_CLICK), chartDate = dataPicker(combineList, 0, TypeEnum.DASHBOARD_ASIN)))
            // Ad click share is ad clicks over sessions times 100, e.g. 40 clicks in 200 sessions
            // gives 20.
            summaries.add(ProductSummaryItemBean(now = Ama4sellerUtils.safeDivide(adNow.clicks.toDouble(), (now.sessions ?: 0).toDouble()) * 100, pop = Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivide(adPop.clicks.toDouble(), (pop.sessions ?: 0).toDouble()), Ama4sellerUtils.safeDivide(adNow.clicks.toDouble(), (now.sessions ?: 0).toDouble())) * 100, yoy = 0.0, percentage = true, // 广告流量占比
                name = FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_AD_CLICK_RATE), chartDate = dataPicker(combineList, 2, TypeEnum.DASHBOARD_ASIN)))
            // cr is taken straight from the ad summaries and scaled by 100; the cpa row below is a
            // currency amount and stays unscaled.
            summaries.add(ProductSummaryItemBean(now = adNow.cr * 100.0,  pop = Ama4sellerUtils.growthRateFloat(adPop.cr, adNow.cr) * 100.0, yoy = 0.0, percentage = true, // 广告转化率
                name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_RATE), chartDate = dataPicker(combineList, 14)))
            summaries.add(ProductSummaryItemBean(now = adNow.cpa.toDouble(), pop = Ama4sellerUtils.growthRateFloat(adPop.cpa, adNow.cpa) * 100.0, yoy = 0.0,  // 单次订单成本
                showCurrency = true, name = FilterRadioLabels.getLocalizedString(R.string.global_ad_CPA), chartDate = dataPicker(combineList, 15)))
            // Same yoy copy as in the hourly branch.
            for (summary in summaries) {
                summary.yoy = summary.pop
            }
            _summaryData.setValue(summaries)
        }
    }

    /**
     * 获取广告绩效
     */
    private fun pullAdPerformance(requestParams: HashMap<String, Any>, mapData: HashMap<String, Any>) {
        // Rewrites the shared request map: the inherited startDate and endDate, with every hyphen
        // removed, replace the dated entries. Because the values come from the fields rather than
        // from the map, a second rewrite after pullHourPerformance yields the same text.
        requestParams["startDate"] = startDate.replace("-", "")
        requestParams["endDate"] = endDate.replace("-", "")
        // The callback keeps this same map, so the sponsored-products request that may follow
        // reuses the rewritten dates.
        salesService.pullAdPerformance(requestParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AdOverviewRankCallback(mapData, this, requestParams))
    }

    /**
     * 获取广告绩效(sp-asin)
     */
    private fun pullAdPerformanceBySp(requestParams: HashMap<String, Any>, mapData: HashMap<String, Any>) {
        // Called only from AdOverviewRankCallback, after pullAdPerformance has already rewritten
        // the dates in requestParams.
        salesService.pullAdPerformanceBySp(requestParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AdSpPerformanceCallback(mapData, this))
    }

    /**
     * Receives the campaign performance list, stores it under "adPerformanceList", and then either
     * asks for sponsored-products detail or ends the chain by publishing the map. As a nested
     * class it can call the view model's private pullAdPerformanceBySp.
     */
    class AdOverviewRankCallback(private val dataMap: HashMap<String, Any>, private val viewModel: AdDashBoardViewModel, private val requestParams: HashMap<String, Any>) : BaseObserver<Any?>() {
        override fun onSuccess(obj : Any?) {
            // Unchecked generic cast: only the ArrayList type is checked at runtime, not the
            // element type.
            onListLoaded(obj as ArrayList<MultiAdOverViewRankBean>)
        }

        protected fun onListLoaded(list: ArrayList<MultiAdOverViewRankBean>) {
            dataMap["adPerformanceList"] = list
            // Only a campaign whose campaignType is exactly "sponsoredProducts" triggers the extra
            // request; otherwise the map is published as it stands.
            val adSp = list.find { it.campaignType=="sponsoredProducts" }
            if (adSp != null) {
                viewModel.pullAdPerformanceBySp(requestParams, dataMap)
            }else {
                // setValue is allowed here because the request was observed on the main thread.
                viewModel.adPerformanceData.setValue(dataMap)
            }
        }
    }

    /**
     * Handles the hourly answer: stores it under "hour", then continues to campaign performance
     * unless tabType is "sku", in which case the map is published without performance keys.
     */
    class AdHourPerformanceCallback(private val dataMap: HashMap<String, Any>, private val tabType: String, private val viewModel: AdDashBoardViewModel, private val requestParams: HashMap<String, Any>) : BaseObserver<Any?>() {
        override fun onSuccess(obj : Any?) {
            onHourLoaded(obj as Array<AdDayDashBoard>)
        }

        protected fun onHourLoaded(list: Array<AdDayDashBoard>){
            dataMap["hour"] = list
            // tabType is the same string pullAdData received, passed on as `type` through
            // pullAdSummaryData and pullProfitData.
            if (tabType != "sku") {
                viewModel.pullAdPerformance(requestParams, dataMap)
            } else {
                viewModel.adPerformanceData.setValue(dataMap)
            }
        }
    }

    /**
     * Last possible stage: adds the sponsored-products list under "adPerformanceSpList" and
     * publishes the map.
     */
    class AdSpPerformanceCallback(private val dataMap: HashMap<String, Any>, private val viewModel: AdDashBoardViewModel) : BaseObserver<Any?>() {
        override fun onSuccess(obj : Any?) {
            onSpListLoaded(obj as ArrayList<MultiAdOverViewRankBean>)
        }

        protected fun onSpListLoaded(list: ArrayList<MultiAdOverViewRankBean>) {
            dataMap["adPerformanceSpList"] = list
            viewModel.adPerformanceData.setValue(dataMap)
        }
    }

    /**
     * Second stage: fetches the ad summary for both periods and the current period's daily ad
     * chart, merges them into mapData and starts the profit stage.
     */
    private fun pullAdSummaryData(requestNow : HashMap<String , Any>, requestPop: HashMap<String , Any>, mapData : HashMap<String , Any>, type : String){
        // Removes asin and isParent from both shared maps; parentAsin and sku stay, so every later
        // request carries only those product keys. The first stage's calls have all answered by
        // the time this runs.
        requestNow.remove("asin")
        requestPop.remove("asin")
        requestNow.remove("isParent")
        requestPop.remove("isParent")
        // overviewPop is created in both branches, but only the three-source zip subscribes to it.
        val overviewNow = salesService.pullAdSummary(requestNow).subscribeOn(Schedulers.io())
        val overviewPop = salesService.pullAdSummary(requestPop).subscribeOn(Schedulers.io())
        val chartNow = salesService.pullAdShopDay(requestNow).subscribeOn(Schedulers.io())
        // isWithinRange is read at this moment, when the stage starts.
        val zipped = if (isWithinRange) {
            Observable.zip(overviewNow, chartNow,
                BiFunction <BaseEntity<*>, BaseEntity<*>, HashMap<String, Any>> {
                    now, chart ->
                    val data = HashMap<String, Any>()
                    // The zip function runs on the thread of whichever source answers last, so
                    // this field is written off the main thread. A content that is not an
                    // AdDashBoard throws here and reaches the error handler.
                    adDashBoard = now.content!! as AdDashBoard
                    data["adNow"] = now.content!!
                    // Empty comparison summary, so buildSummaryData's cast of "adPop" still
                    // succeeds.
                    data["adPop"] = AdDashBoard()
                    data["adChart"] = chart.content!!
                    data
                })
        } else {
            Observable.zip(overviewNow, overviewPop, chartNow,
                Function3 <BaseEntity<*>, BaseEntity<*>, BaseEntity<*>, HashMap<String, Any>> {
                    now, pop, chart ->
                    val data = HashMap<String, Any>()
                    adDashBoard = now.content!! as AdDashBoard
                    data["adNow"] = now.content!!
                    data["adPop"] = pop.content!!
                    data["adChart"] = chart.content!!
                    data
                })
        }
        // postValue is used although this subscriber runs on the main thread, so observers receive
        // the summary only after this callback returns, which is after the profit requests below
        // have been started.
        zipped.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dataMap ->
                _adDashboardData.postValue(adDashBoard)
                // Adds adNow, adPop and adChart to the map from the first stage; none of these
                // keys collide with the earlier ones.
                mapData.putAll(dataMap)
                // The same two maps move on, now without asin and isParent.
                pullProfitData(requestNow, requestPop, mapData, type)
            }, {
                errorMessage.setValue(it.message)
            })
    }

    /**
     * Third stage: total profit for both periods and the current period's daily profit, which
     * later decides the rows in combineChartData. It then chooses, by package level and account,
     * whether to fetch hourly data, campaign performance or neither.
     */
    private fun pullProfitData(requestNow : HashMap<String , Any>, requestPop: HashMap<String, Any>, mapData : HashMap<String , Any>, type: String){
        // 利润数据
        val profitNow = salesService.pullShopProfit(requestNow).subscribeOn(Schedulers.io())
        val profitPop = salesService.pullShopProfit(requestPop).subscribeOn(Schedulers.io())
        val profitChart = salesService.pullDayProfit(requestNow).subscribeOn(Schedulers.io())
        // Mirrors the earlier stages: without the comparison call, an empty SalesProfitSummary
        // fills "profitPop".
        val zipped = if (isWithinRange) {
            Observable.zip(profitNow, profitChart,
                BiFunction <BaseEntity<*>, BaseEntity<*>, HashMap<String, Any>> {
                        now, chart ->
                    val data = HashMap<String, Any>()
                    data["profitNow"] = now.content!!
                    data["profitPop"] = SalesProfitSummary()
                    data["profitChart"] = chart.content!!
                    data
                })
        } else {
            Observable.zip(profitNow, profitPop, profitChart,
                Function3 <BaseEntity<*>, BaseEntity<*>, BaseEntity<*>, HashMap<String, Any>> {
                        now, pop, chart ->
                    val data = HashMap<String, Any>()
                    data["profitNow"] = now.content!!
                    data["profitPop"] = pop.content!!
                    data["profitChart"] = chart.content!!
                    data
                })
        }
        zipped.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dataMap ->
                mapData.putAll(dataMap)
                // With a high package level the hourly step always runs. Otherwise it runs when
                // there is no current account or no userInfo, or when hasAdReportStream() is true;
                // failing that, non-sku tabs go straight to campaign performance and the sku tab
                // ends here.
                if(!PackageState.hasHighPackageLevel()){
                    val bean = UserAccountManager.getCurrentAccount()
                    val userInfo = bean?.userInfo
                    if(userInfo == null || userInfo.hasAdReportStream()){
                        pullHourPerformance(requestNow, mapData, type)
                        return@subscribe
                    } else if (type != "sku") {
                        pullAdPerformance(requestNow, mapData)
                        return@subscribe
                    }
                    // Reached only for the sku tab when userInfo exists and hasAdReportStream() is
                    // false; the map is published without "hour", which buildSummaryData reads as
                    // an empty hour list.
                    _adPerformanceData.setValue(mapData)
                }else{
                    pullHourPerformance(requestNow, mapData, type)
                }
            }, {
                errorMessage.setValue(it.message)
            })
    }

    /**
     * Rewrites the dates in the shared map the same way pullAdPerformance does, drops
     * skuPermission, and hands the map to AdHourPerformanceCallback, which may pass it on to
     * pullAdPerformance.
     */
    private fun pullHourPerformance(requestParams: HashMap<String, Any>, mapData: HashMap<String, Any>, type: String) {
        requestParams["startDate"] = startDate.replace("-", "")
        requestParams["endDate"] = endDate.replace("-", "")
        // From here on, every request built from this map is sent without skuPermission.
        requestParams.remove("skuPermission")
        salesService.pullAdHourPerformance(requestParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AdHourPerformanceCallback(mapData, type, this, requestParams))
    }

    /**
     * 获取图表展示的数组
     */
    private fun dataPicker(data: MutableList<AdCombinedData>, flag : Int, type: TypeEnum = TypeEnum.DASHBOARD_AD) : MutableList<Float> {
        // Builds one chart series for the metric chosen by flag, with one value per label in
        // dateList, in label order. For each label it takes the first row whose date equals the
        // label; a label without a matching row contributes 0 to every operand. DASHBOARD_AD knows
        // flags 0 to 15 and DASHBOARD_ASIN knows flags 0 to 2; any other flag gives zeros of the
        // same length.
        val list = arrayListOf<Float>()
        val profitChart = arrayListOf<DayAsinProfit>()
        // The combined rows are split into three parallel lists, so each metric searches only the
        // bean type it reads.
        profitChart.addAll(data.map { it.profitChart })
        val asinChart = arrayListOf<AsinBean>()
        asinChart.addAll(data.map { it.chart })
        val adChart = arrayListOf<AdDayDashBoard>()
        adChart.addAll(data.map { it.adChart })
        when(type) {
            TypeEnum.DASHBOARD_AD -> {
                when (flag) {
                    0 -> {
                        // Flag 0: ad sales per label.
                        dateList.forEach { date ->
                            val adDayAsin = adChart.find { it.date == date }
                            val sales = adDayAsin?.sales ?: 0F
                            list.add(sales)
                        }
                    }
                    // Flag 1: total sales minus ad sales, e.g. 500 and 120 give 380; a missing ad
                    // or profit row counts as 0.
                    1 -> {
                        dateList.forEach { date ->
                            val adDayAsin = adChart.find { it.date == date }
                            val sales = adDayAsin?.sales ?: 0F
                            val chart = profitChart.find { it.date == date }
                            val totalPrincipal = (chart?.totalPrincipal ?: 0.0).toFloat()
                            list.add(totalPrincipal - sales)
                        }
                    }
                    // Flag 2: ad sales over total sales through safeDivideFloat, left as a ratio,
                    // e.g. 120 over 500 gives 0.24.
                    2 -> {
                        dateList.forEach { date ->
                            val adDayAsin = adChart.find { it.date == date }
                            val sales = adDayAsin?.sales ?: 0F
                            val chart = profitChart.find { it.date == date }
                            val totalPrincipal = (chart?.totalPrincipal ?: 0.0).toFloat()
                            list.add(Ama4sellerUtils.safeDivideFloat(sales, totalPrincipal))
                        }
                    }
                    // Flag 3: ad clicks per label, converted to Float.
                    3 -> {
                        dateList.forEach { date ->
                            val adDayAsin = adChart.find { it.date == date }
                            val clicks = adDayAsin?.clicks ?: 0
                            list.add(clicks.toFloat())
                        }
                    }
                    // Flag 4 reads cr, just as flag 14 does.
                    4 -> {
                        dateList.forEach { date ->
                            val adDayAsin = adChart.find { it.date == date }
                            val cr = adDayAsin?.cr ?: 0F
                            list.add(cr)
                        }
                    }
                    5 -> {
                        dateList.forEach { date ->
                            val adDayAsin = adChart.find { it.date == date }
                            val spend = adDayAsin?.spend ?: 0F
                            list.add(spend)
                        }
                    }
                    6 -> {
                        dateList.forEach { date ->
                            val adDayAsin = adChart.find { it.date == date }
                            val cpc = adDayAsin?.cpc ?: 0F
                            list.add(cpc)
                        }
                    }
                    // Flag 7: per-label ROAS, sales over spend, e.g. 300 over 100 gives 3.0; both
                    // values come from the same row.
                    7 -> {
                        dateList.forEach { date ->
                            val adDayAsin = adChart.find { it.date == date }
                            val sales = adDayAsin?.sales ?: 0F
                            val spend = adChart.find { it.date == date }?.spend ?: 0F
                            list.add(Ama4sellerUtils.safeDivideFloat(sales, spend))
                        }
                    }
                    8 -> {
                        dateList.forEach { date ->
                            val adDayAsin = adChart.find { it.date == date }
                            val quantity = adDayAsin?.quantity ?: 0
                            list.add(quantity.toFloat())
                        }
                    }
                    // Flag 9: positiveDifference of total orders and ad quantity, the per-label
                    // form of the organic order row.
                    9 -> {
                        dateList.forEach { date ->
                            val adDayAsin = adChart.find { it.date == date }
                            val quantity = adDayAsin?.quantity ?: 0
                            val chart = profitChart.find { it.date == date }
                            val orders = chart?.orders ?: 0
                            list.add(Ama4sellerUtils.positiveDifference(orders, (quantity.toInt())).toFloat())
                        }
                    }
                    // Flag 10: ad quantity over total orders as a ratio, e.g. 30 over 120 gives
                    // 0.25.
                    10 -> {
                        dateList.forEach { date ->
                            val adDayAsin = adChart.find { it.date == date }
                            val quantity = (adDayAsin?.quantity ?: 0).toDouble()
                            val chart = profitChart.find { it.date == date }
                            val orders = (chart?.orders ?: 0).toDouble()
                            list.add(Ama4sellerUtils.safeDivide(quantity, orders).toFloat())
                        }
                    }
                    11 -> {
                        dateList.forEach { date ->
                            val adDayAsin = adChart.find { it.date == date }
                            val acos = adDayAsin?.acos ?: 0F
                            list.add(acos)
                        }
                    }
                    // Flag 12: impressions per label, converted to Float.
                    12 -> {
                        dateList.forEach { date ->
                            val adDayAsin = adChart.find { it.date == date }
                            val impressions = adDayAsin?.impressions ?: 0
                            list.add(impressions.toFloat())
                        }
                    }
                    13 -> {
                        // Flag 13: spend over total sales as a ratio, e.g. 80 over 1000 gives
                        // 0.08.
                        dateList.forEach { date ->
                            val adDayAsin = adChart.find { it.date == date }
                            val spend = (adDayAsin?.spend ?: 0F).toDouble()
                            val chart = profitChart.find { it.date == date }
                            val totalPrincipal = chart?.totalPrincipal ?: 0.0
                            list.add(Ama4sellerUtils.safeDivide(spend, totalPrincipal).toFloat())
                        }
                    }
                    14 -> {
                        dateList.forEach { date ->
                            val adDayAsin = adChart.find { it.date == date }
                            val cr = adDayAsin?.cr ?: 0F
                            list.add(cr)
                        }
                    }
                    15 -> {
                        dateList.forEach { date ->
                            val adDayAsin = adChart.find { it.date == date }
                            val cpa = adDayAsin?.cpa ?: 0F
                            list.add(cpa)
                        }
                    }
                    else -> {
                        // An unknown flag still yields one zero per label, so the series length
                        // always matches dateList.
                        dateList.forEach { _ ->
                            list.add(0F)
                        }
                    }
                }
            }
            else -> {
                // DASHBOARD_ASIN reads traffic from the ASIN beans, and for flags 0 and 2 also
                // reads ad clicks from the ad bean of the same label.
                when (flag) {
                    0 -> {
                        // Flag 0: sessions minus ad clicks through positiveDifference, with clicks
                        // converted to Int.
                        dateList.forEach { date ->
                            val dayAsin = asinChart.find { it.date == date }
                            val sessions = dayAsin?.sessions ?: 0
                            val adDayAsin = adChart.find { it.date == date }
                            val adSessions = adDayAsin?.clicks ?: 0
                            list.add(Ama4sellerUtils.positiveDifference(sessions, adSessions.toInt()).toFloat())
                        }
                    }
                    // Flag 1 reads each label's pageViews, with null counted as 0.
                    1 -> {
                        dateList.forEach { date ->
                            val dayAsin = asinChart.find { it.date == date }
                            val sessions = dayAsin?.pageViews ?: 0
                            list.add(sessions.toFloat())
                        }
                    }
                    // Flag 2: ad clicks over sessions as a ratio, e.g. 40 over 200 gives 0.2.
                    2 -> {
                        dateList.forEach { date ->
                            val dayAsin = asinChart.find { it.date == date }
                            val sessions = (dayAsin?.sessions ?: 0).toDouble()
                            val adDayAsin = adChart.find { it.date == date }
                            val adSessions = (adDayAsin?.clicks ?: 0).toDouble()
                            list.add(Ama4sellerUtils.safeDivide(adSessions, sessions).toFloat())
                        }
                    }
                    else -> {
                        dateList.forEach { _ ->
                            list.add(0F)
                        }
                    }
                }
            }
        }
        // The list size always equals dateList.size, whichever branch ran.
        return list
    }

    /**
     * 聚合图表展示数据
     */
    private fun combineChartData(asinChart : Array<AsinBean>, adChart: Array<AdDayDashBoard>, profitChart: ArrayList<DayAsinProfit>, hourChart: Array<AdDayDashBoard>, type: Int) : ArrayList<AdCombinedData> {
        // Aligns the three chart sources on dates and can roll them up: type 0 keeps days, 1 sums
        // by year-week, 2 sums by year-month, 3 uses the hourly ad rows, and any other type
        // returns an empty list.
        val list = ArrayList<AdCombinedData>()
        // 日聚合
        val complexList = ArrayList<AdCombinedData>()
        // 合并
        profitChart.forEach { profit ->
            val adDayAsin = adChart.find { it.date == profit.date } ?: AdDayDashBoard()
            // The daily profit chart decides which dates exist: a date missing from profitChart is
            // dropped even if ad or traffic data has it, and a profit date without ad or traffic
            // data gets a default bean. When a date appears more than once, find takes the first
            // match.
            val asin = asinChart.find { it.date == profit.date } ?: AsinBean()
            complexList.add(AdCombinedData(profit.date, asin, adDayAsin, profit))
        }
        // The daily list is built for every type, including 3, which then does not use it.
        when (type) {
            0 -> list.addAll(complexList)
            1 -> {
                // 周聚合
                val weekMap = complexList.groupBy { DateUtils2.getYearWeek(it.date) }.toSortedMap()
                val finalProductList = ArrayList<AdCombinedData>()
                // Each week becomes one AdCombinedData whose beans are fresh copies dated with the
                // week label.
                weekMap.forEach { yearWeek ->
                    val products = yearWeek.value
                    // 聚合同类型数据
                    val aggregatedProducts = products.groupBy { it::class.java }
                        .mapValues { (_, items) ->
                            items.reduce { acc, next ->
                                val asinBean = AsinBean()
                                // Every element is an AdCombinedData, so grouping by class gives
                                // one group, and reduce folds that week's days pairwise, summing
                                // counts and treating null traffic as 0.
                                asinBean.pageViews = (acc.chart.pageViews ?: 0) + (next.chart.pageViews ?: 0)
                                asinBean.sessions = (acc.chart.sessions ?: 0) + (next.chart.sessions ?: 0)
                                val adDayAsin = AdDayDashBoard()
                                adDayAsin.spend = (acc.adChart.spend + next.adChart.spend)
                                // Ratios are recomputed from the running sums rather than
                                // averaged, e.g. days with spend 10 and 20 and clicks 5 and 10
                                // give cpc 30 / 15 = 2.0.
                                adDayAsin.cpc = Ama4sellerUtils.safeDivideFloat((acc.adChart.spend + next.adChart.spend), (acc.adChart.clicks + next.adChart.clicks).toFloat())
                                adDayAsin.clicks = ((acc.adChart.clicks + next.adChart.clicks))
                                adDayAsin.orders = ((acc.adChart.orders + next.adChart.orders))
                                adDayAsin.quantity = ((acc.adChart.quantity + next.adChart.quantity))
                                adDayAsin.impressions = ((acc.adChart.impressions + next.adChart.impressions))
                                // acos is spend over sales of the sums, e.g. spend 30 and sales
                                // 150 give 0.2.
                                adDayAsin.acos = Ama4sellerUtils.safeDivideFloat((acc.adChart.spend + next.adChart.spend), (acc.adChart.sales + next.adChart.sales))
                                adDayAsin.sales = ((acc.adChart.sales + next.adChart.sales))
                                // cr is quantity over clicks and cpa is spend over quantity, both
                                // taken from the summed values.
                                adDayAsin.cr = Ama4sellerUtils.safeDivideFloat((acc.adChart.quantity + next.adChart.quantity).toFloat(), (acc.adChart.clicks + next.adChart.clicks).toFloat())
                                adDayAsin.cpa = Ama4sellerUtils.safeDivideFloat((acc.adChart.spend + next.adChart.spend), (acc.adChart.quantity + next.adChart.quantity).toFloat())
                                val profit = DayAsinProfit()
                                profit.totalPrincipal = acc.profitChart.totalPrincipal + next.profitChart.totalPrincipal
                                profit.orders = acc.profitChart.orders + next.profitChart.orders
                                // The date stays empty here; the week label is applied to the
                                // copies below. A one-day week skips reduce, so its beans and
                                // ratios stay exactly as that day had them.
                                AdCombinedData(
                                    "",
                                    asinBean,
                                    adDayAsin,
                                    profit
                                )
                            }
                        }
                    // 汇总
                    val aggregatedProduct = aggregatedProducts.values.single()
                    // Takes the one value of the class grouping; groupBy never yields an empty
                    // group, so single() finds exactly one entry.
                    val yearWeekStr = yearWeek.key.toString()
                    // The label uses the key's text from its fifth character onward, e.g. a
                    // six-character key keeps its last two characters; a key of four characters or
                    // fewer gives an empty label.
                    val date = if (yearWeekStr.length > 4) {
                        String.format(FilterRadioLabels.getLocalizedString(R.string.ae_year_week), yearWeekStr.substring(4))
                    } else {
                        ""
                    }
                    // Fresh beans receive the label as their date, so dataPicker can match every
                    // series against dateList.
                    val asinBean = AsinBean()
                    asinBean.pageViews = aggregatedProduct.chart.pageViews
                    asinBean.sessions = aggregatedProduct.chart.sessions
                    asinBean.date = date
                    val adDayAsin = AdDayDashBoard()
                    adDayAsin.spend = (aggregatedProduct.adChart.spend)
                    adDayAsin.cpc = (aggregatedProduct.adChart.cpc)
                    adDayAsin.clicks = ((aggregatedProduct.adChart.clicks))
                    adDayAsin.orders = ((aggregatedProduct.adChart.orders))
                    adDayAsin.quantity = ((aggregatedProduct.adChart.quantity))
                    adDayAsin.impressions = ((aggregatedProduct.adChart.impressions))
                    adDayAsin.acos = (aggregatedProduct.adChart.acos)
                    adDayAsin.sales = ((aggregatedProduct.adChart.sales))
                    adDayAsin.cr = (aggregatedProduct.adChart.cr)
                    adDayAsin.cpa = (aggregatedProduct.adChart.cpa)
                    adDayAsin.date = date
                    val profit = DayAsinProfit()
                    profit.totalPrincipal = aggregatedProduct.profitChart.totalPrincipal
                    profit.orders = aggregatedProduct.profitChart.orders
                    profit.date = date
                    // The combined row, its ASIN bean, ad bean and profit bean all carry the same
                    // label.
                    finalProductList.add(AdCombinedData(date, asinBean, adDayAsin, profit))
                }
                list.addAll(finalProductList)
                // Rows follow the year-week key order of weekMap.
            }
            // Same roll-up as the weekly branch, grouped by the key DateUtils2.toYearMonthFormat
            // returns for each date.
            2 -> {
                val monthMap = complexList.groupBy { DateUtils2.toYearMonthFormat(it.date) }.toSortedMap()
                val finalProductList = ArrayList<AdCombinedData>()
                monthMap.forEach { yearWeek ->
                    val products = yearWeek.value
                    // 聚合同类型数据
                    val aggregatedProducts = products.groupBy { it::class.java }
                        .mapValues { (_, items) ->
                            items.reduce { acc, next ->
                                val asinBean = AsinBean()
                                asinBean.pageViews = (acc.chart.pageViews ?: 0) + (next.chart.pageViews ?: 0)
                                asinBean.sessions = (acc.chart.sessions ?: 0) + (next.chart.sessions ?: 0)
                                val adDayAsin = AdDayDashBoard()
                                adDayAsin.spend = (acc.adChart.spend + next.adChart.spend)
                                adDayAsin.cpc = Ama4sellerUtils.safeDivideFloat((acc.adChart.spend + next.adChart.spend), (acc.adChart.clicks + next.adChart.clicks).toFloat())
                                adDayAsin.clicks = ((acc.adChart.clicks + next.adChart.clicks))
                                adDayAsin.orders = ((acc.adChart.orders + next.adChart.orders))
                                adDayAsin.quantity = ((acc.adChart.quantity + next.adChart.quantity))
                                adDayAsin.impressions = ((acc.adChart.impressions + next.adChart.impressions))
                                adDayAsin.acos = Ama4sellerUtils.safeDivideFloat((acc.adChart.spend + next.adChart.spend), (acc.adChart.sales + next.adChart.sales))
                                adDayAsin.sales = ((acc.adChart.sales + next.adChart.sales))
                                adDayAsin.cr = Ama4sellerUtils.safeDivideFloat((acc.adChart.quantity + next.adChart.quantity).toFloat(), (acc.adChart.clicks + next.adChart.clicks).toFloat())
                                adDayAsin.cpa = Ama4sellerUtils.safeDivideFloat((acc.adChart.spend + next.adChart.spend), (acc.adChart.quantity + next.adChart.quantity).toFloat())
                                val profit = DayAsinProfit()
                                profit.totalPrincipal = acc.profitChart.totalPrincipal + next.profitChart.totalPrincipal
                                profit.orders = acc.profitChart.orders + next.profitChart.orders
                                AdCombinedData(
                                    "",
                                    asinBean,
                                    adDayAsin,
                                    profit
                                )
                            }
                        }
                    // 汇总
                    val aggregatedProduct = aggregatedProducts.values.single()
                    // The label comes from getMonthAbbreviationOfMonth on the key's text; a null
                    // result throws here and fails buildSummaryData.
                    val dateStr = DateUtils2.getMonthAbbreviationOfMonth(yearWeek.key.toString())!!
                    val asinBean = AsinBean()
                    asinBean.pageViews = aggregatedProduct.chart.pageViews
                    asinBean.sessions = aggregatedProduct.chart.sessions
                    asinBean.date = dateStr
                    val adDayAsin = AdDayDashBoard()
                    adDayAsin.spend = (aggregatedProduct.adChart.spend)
                    adDayAsin.cpc = (aggregatedProduct.adChart.cpc)
                    adDayAsin.clicks = ((aggregatedProduct.adChart.clicks))
                    adDayAsin.orders = ((aggregatedProduct.adChart.orders))
                    adDayAsin.quantity = ((aggregatedProduct.adChart.quantity))
                    adDayAsin.impressions = ((aggregatedProduct.adChart.impressions))
                    adDayAsin.acos = (aggregatedProduct.adChart.acos)
                    adDayAsin.sales = ((aggregatedProduct.adChart.sales))
                    adDayAsin.cr = (aggregatedProduct.adChart.cr)
                    adDayAsin.cpa = (aggregatedProduct.adChart.cpa)
                    adDayAsin.date = dateStr
                    val profit = DayAsinProfit()
                    profit.totalPrincipal = aggregatedProduct.profitChart.totalPrincipal
                    profit.orders = aggregatedProduct.profitChart.orders
                    profit.date = dateStr
                    // Every bean of the month row carries dateStr, matching the label
                    // buildSummaryData puts into dateList.
                    finalProductList.add(AdCombinedData(dateStr, asinBean, adDayAsin, profit))
                }
                list.addAll(finalProductList)
                // Rows follow the year-month key order of monthMap.
            }
            // Hourly rows take each hourly ad bean unchanged, with its hour string as the date and
            // empty traffic and profit beans, in the order the hourly answer listed them.
            3 -> {
                // 小时直接添加新增
                val adCombined = arrayListOf<AdCombinedData>()
                for (adDayAsinChart in hourChart) {
                    adCombined.add(AdCombinedData(adDayAsinChart.hour, AsinBean(), adDayAsinChart, DayAsinProfit()))
                }
                list.addAll(adCombined)
            }
        }
        // For types other than 0 to 3 nothing is added, so buildSummaryData ends up with no labels
        // and empty series.
        return list
    }


    companion object {
        /**
         * Selects which bean dataPicker reads: DASHBOARD_AD for ad and profit metrics, and
         * DASHBOARD_ASIN for traffic metrics; dataPicker uses DASHBOARD_AD when none is given.
         */
        enum class TypeEnum {
            DASHBOARD_AD, DASHBOARD_ASIN
        }
    }

}
