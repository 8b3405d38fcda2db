/*
 * Loads advertising performance data for one plan from SalesService and exposes it as LiveData for
 * a dashboard screen. The data covers KPI figures for the current range and its two comparison
 * ranges, a per-day chart series, and a campaign list. loadDashboard and loadSummaries each call
 * setTimeBeanWithZone first, read the inherited date fields and two archive checks, and zip only
 * the requests they need. Both publish a HashMap keyed now, pop, yoy and chart to
 * dashboardLiveData. renderChart takes such a map, aggregates its chart list, publishes labels and
 * builds the summary items, while loadCampaignList independently normalizes campaign fields before
 * publishing; failures go to the inherited errorMessage.
 */
package app.adapter.ad

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import adchart.ChartAggregator
import app.base.DateRangeParams
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.asin.detail.kp.AdAsinPerformanceKeywordProductBean
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

class AdDashboardViewModel : DateRangeParams() {

    /**
     * Created once per view model and shared by every request method below.
     */
    private val salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    val summaryLiveData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    val labelsLiveData = MutableLiveData<List<String?>>()
    /**
     * Holds the map from one of the companion builders: AdDashBoard values from loadDashboard,
     * AdDayDashBoard values from loadSummaries.
     */
    val dashboardLiveData = MutableLiveData<HashMap<String, Any>>()
    /**
     * Receives the isDay result from each load call, not isAllGuard.
     */
    val archivedLiveData = MutableLiveData<Any?>()
    val campaignLiveData = MutableLiveData<ArrayList<AdManagerBean>>()

    /**
     * Last label list produced by renderChart, the only place it is written.
     */
    private var labels = listOf<String?>()

    /**
     * loadDashboard adds its zip subscription here, so clearing it in onCleared stops that result
     * from reaching LiveData after the view model is gone.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // clear disposes the held subscriptions but leaves the composite usable.
        disposables.clear()
        super.onCleared()
    }

    companion object {
        // 构建三组对照：当前、环比、同比，以及过滤掉无效日期的图表数据
        private fun buildNowPopYoyChart(
            now: AdDashBoard,
            pop: AdDashBoard,
            yoy: AdDashBoard,
            chartResponse: BaseEntity<*>
        ): HashMap<String, Any> {
            // The unchecked cast turns null content into an empty list; element types are only
            // checked when the rows are read.
            val chartRaw = chartResponse.content as List<AdDayDashBoard?>? ?: emptyList()
            // Drops null rows and rows whose date is null, blank or "-"; rows dated "a", "-" and
            // "" leave only the first.
            val chart = chartRaw.filterNotNull().filter { !it.date.isNullOrBlank() && it.date != "-" }

            // Wrapped in a new ArrayList because renderChart casts the chart entry to ArrayList.
            return hashMapOf(
                "now" to now,
                "pop" to pop,
                "yoy" to yoy,
                "chart" to ArrayList(chart)
            )
        }

        // 从AdProduct响应中提取第一个产品的AdDashBoard汇总，无数据时返回新的 AdDashBoard
        private fun extractFirstProduct(response: BaseEntity<*>): AdDashBoard {
            // A null page and a null result list both end up as an empty list.
            val pageResult = response.content as PageResult<AdAsinPerformanceKeywordProductBean>?
            val firstProduct = (pageResult?.result ?: emptyList()).filterNotNull().firstOrNull()
            // The first product bean is returned as the AdDashBoard itself, so an empty page
            // yields a default board and zip still receives a value.
            return firstProduct ?: AdDashBoard()
        }

        // 构建：当前、环比、同比与图表
        private fun combineFourDayBoards(
            nowResponse: BaseEntity<*>,
            popResponse: BaseEntity<*>,
            yoyResponse: BaseEntity<*>,
            chartResponse: BaseEntity<*>
        ): HashMap<String, Any> {
            val map = HashMap<String, Any>()
            // Each missing content becomes a default AdDayDashBoard, so every key always holds a
            // non-null value.
            map["now"] = nowResponse.content as AdDayDashBoard? ?: AdDayDashBoard()
            map["pop"] = popResponse.content as AdDayDashBoard? ?: AdDayDashBoard()
            map["yoy"] = yoyResponse.content as AdDayDashBoard? ?: AdDayDashBoard()
            // The chart list is taken as returned, without the null and date filtering done in
            // buildNowPopYoyChart.
            map["chart"] = chartResponse.content as ArrayList<AdDayDashBoard>? ?: ArrayList<AdDayDashBoard>()
            return map
        }

        // 降级：当前、环比（同比使用空数据）
        private fun combineDayBoardsWithChart(
            nowResponse: BaseEntity<*>,
            popResponse: BaseEntity<*>,
            chartResponse: BaseEntity<*>
        ): HashMap<String, Any> {
            val map = HashMap<String, Any>()
            map["now"] = nowResponse.content as AdDayDashBoard? ?: AdDayDashBoard()
            map["pop"] = popResponse.content as AdDayDashBoard? ?: AdDayDashBoard()
            // yoy is always a default board on this path.
            map["yoy"] = AdDayDashBoard()
            map["chart"] = chartResponse.content as ArrayList<AdDayDashBoard>? ?: ArrayList<AdDayDashBoard>()
            return map
        }

        // 降级：仅使用当前时间周期
        private fun buildNowChart(
            nowResponse: BaseEntity<*>,
            chartResponse: BaseEntity<*>
        ): HashMap<String, Any> {
            val map = HashMap<String, Any>()
            map["now"] = nowResponse.content as AdDayDashBoard? ?: AdDayDashBoard()
            // Both comparison boards are defaults on this path, so only now carries data.
            map["pop"] = AdDayDashBoard()
            map["yoy"] = AdDayDashBoard()
            map["chart"] = chartResponse.content as ArrayList<AdDayDashBoard>? ?: ArrayList<AdDayDashBoard>()
            return map
        }
    }

    // 填充汇总图表数据
    private fun fillSummaryItems(
        now: AdDashBoard,
        pop: AdDashBoard,
        yoy: AdDashBoard,
        chartData: ArrayList<AdDayDashBoard>
    ) {
        // Nine items are built in a fixed order: impressions, clicks, ctr, orders, sales, spend,
        // cpc, roas and acos. Each item holds the current value, pop and yoy growth multiplied by
        // 100, a label, and a series indexed like chartData, so the series line up with
        // renderChart's labels.
        val items = ArrayList<ProductSummaryItemBean>()

        // 展示次数 impressions
        val impressions = ProductSummaryItemBean(
            now.impressions.toDouble(),
            Ama4sellerUtils.growthRate(pop.impressions, now.impressions) * 100.0,
            Ama4sellerUtils.growthRate(yoy.impressions, now.impressions) * 100.0,
            false,
            FilterRadioLabels.getLocalizedString(R.string.global_ad_impression),
            false,
            chartData.map { it.impressions.toFloat() }
        )
        // Impressions and clicks are counts, so they use growthRate (comparison value first,
        // current second) and are converted to Double and Float.
        items.add(impressions)

        // 点击次数 clicks
        val clicks = ProductSummaryItemBean(
            now.clicks.toDouble(),
            Ama4sellerUtils.growthRate(pop.clicks, now.clicks) * 100.0,
            Ama4sellerUtils.growthRate(yoy.clicks, now.clicks) * 100.0,
            false,
            FilterRadioLabels.getLocalizedString(R.string.global_ad_click),
            false,
            chartData.map { it.clicks.toFloat() }
        )
        items.add(clicks)

        // 点击率 ctr
        val ctr = ProductSummaryItemBean(
            now.ctr * 100.0,
            Ama4sellerUtils.growthRateFloat(pop.ctr, now.ctr) * 100.0,
            Ama4sellerUtils.growthRateFloat(yoy.ctr, now.ctr) * 100.0,
            true,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CTR),
            false,
            chartData.map { it.ctr }
        )
        // ctr is one of only two items, with acos, whose current value is multiplied by 100 and
        // whose first flag is true: 0.025 shows as 2.5, while its chart series stays at 0.025.
        items.add(ctr)

        // 订单量 orders
        val orders = ProductSummaryItemBean(
            now.orders.toDouble(),
            Ama4sellerUtils.growthRate(pop.orders, now.orders) * 100.0,
            Ama4sellerUtils.growthRate(yoy.orders, now.orders) * 100.0,
            false,
            FilterRadioLabels.getLocalizedString(R.string.global_ad_order),
            false,
            chartData.map { it.orders.toFloat() }
        )
        items.add(orders)

        // 销售额 sales
        val sales = ProductSummaryItemBean(
            now.sales.toDouble(),
            Ama4sellerUtils.growthRateFloat(pop.sales, now.sales) * 100.0,
            Ama4sellerUtils.growthRateFloat(yoy.sales, now.sales) * 100.0,
            false,
            FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue),
            true,
            chartData.map { it.sales }
        )
        // Sales, spend and cpc are the only items with the second flag set to true.
        items.add(sales)

        // 花费 spend
        val spend = ProductSummaryItemBean(
            now.spend.toDouble(),
            Ama4sellerUtils.growthRateFloat(pop.spend, now.spend) * 100.0,
            Ama4sellerUtils.growthRateFloat(yoy.spend, now.spend) * 100.0,
            false,
            FilterRadioLabels.getLocalizedString(R.string.global_ad_spend),
            true,
            chartData.map { it.spend }
        )
        items.add(spend)

        // CPC（保留小数）
        val cpc = ProductSummaryItemBean(
            now.cpc.toDouble(),
            Ama4sellerUtils.growthRateFloat(pop.cpc, now.cpc) * 100.0,
            Ama4sellerUtils.growthRateFloat(yoy.cpc, now.cpc) * 100.0,
            false,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CPC),
            true,
            chartData.map { it.cpc }
        ).apply { reservedDecimal = true }
        // cpc also sets reservedDecimal after construction.
        items.add(cpc)

        // ROAS
        val roas = ProductSummaryItemBean(
            now.roas.toDouble(),
            Ama4sellerUtils.growthRateFloat(pop.roas, now.roas) * 100.0,
            Ama4sellerUtils.growthRateFloat(yoy.roas, now.roas) * 100.0,
            false,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS),
            false,
            chartData.map { it.roas }
        )
        items.add(roas)

        // ACoS
        val acos = ProductSummaryItemBean(
            now.acos * 100.0,
            Ama4sellerUtils.growthRateFloat(pop.acos, now.acos) * 100.0,
            Ama4sellerUtils.growthRateFloat(yoy.acos, now.acos) * 100.0,
            true,
            FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS),
            false,
            chartData.map { it.acos }
        )
        // Scaled like ctr, so an acos of 0.3 gives 30.0.
        items.add(acos)

        // setValue needs the main thread, so renderChart must be called there.
        summaryLiveData.setValue(items)
    }

    // 广告AI投放查询：获取第一条产品汇总
    private fun fetchAdAiTargetProducts(
        planId: String,
        sku: String,
        sDate: String,
        eDate: String
    ): Observable<AdDashBoard> {
        // currentPage 1 with pageSize 1 requests a single row, the only one extractFirstProduct
        // reads.
        val params = hashMapOf<String, Any>(
            "planId" to planId,
            "sku" to sku,
            "startDate" to sDate,
            "endDate" to eDate,
            "currentPage" to 1,
            "pageSize" to 1
        )
        // The request and the mapping both run on the io scheduler.
        return salesService.getAdAiTargetProducts(params)
            .subscribeOn(Schedulers.io())
            .map { extractFirstProduct(it) }
    }

    // 广告AI投放：加载 dashboard（KPI卡片 + 图表）
    fun loadDashboard(
        sBean: IntentTimeBean, timeZone: String, planId: String, sku: String
    ) {
        // Fills the inherited fields read below: startDate/endDate for now, startDate2/endDate2
        // for pop, startTime/endTime for yoy.
        setTimeBeanWithZone(sBean, timeZone)

        val isAllGuard = UserAccountManager.shouldShowAdArchive(startLabel.toLong(), 541)
        val isDay = UserAccountManager.shouldShowAdArchive(startTimeLabel.toLong(), 541)

        // setValue here means loadDashboard must be called on the main thread.
        archivedLiveData.setValue(isDay)

        // ALL guard：跳过 pop/yoy KPI 调用
        val popKpiObservable: Observable<AdDashBoard> = if (isAllGuard) {
            // Observable.just emits at once, so zip is not held back by a skipped request.
            Observable.just(AdDashBoard())
        } else {
            fetchAdAiTargetProducts(planId, sku, startDate2, endDate2)
        }
        // yoy is skipped if either flag is set, pop only for isAllGuard. With isAllGuard false and
        // isDay true, pop is fetched and yoy is a default board.
        val yoyKpiObservable: Observable<AdDashBoard> = if (isAllGuard || isDay) {
            Observable.just(AdDashBoard())
        } else {
            fetchAdAiTargetProducts(planId, sku, startTime, endTime)
        }

        // 图表始终使用当前周期
        val chartParams = hashMapOf<String, Any>(
            "planId" to planId, "sku" to sku,
            "startDate" to startDate, "endDate" to endDate
        )

        // The current KPI and the chart are requested whatever the flags are.
        val nowProductObservable = fetchAdAiTargetProducts(planId, sku, startDate, endDate)
        val chartObservable = salesService.getAdAiTargetProductDays(chartParams)
            .subscribeOn(Schedulers.io())

        // zip emits one map once all four sources have emitted; an error from any source goes to
        // the error handler and no map is published.
        disposables.add(Observable.zip(
            nowProductObservable,
            popKpiObservable,
            yoyKpiObservable,
            chartObservable,
            Function4 { now, pop, yoy, chart ->
                buildNowPopYoyChart(now, pop, yoy, chart)
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { dashboardLiveData.setValue(it) },
                { errorMessage.setValue(it.message ?: "") }
            ))
    }

    // 广告AI投放：加载汇总数据（当前、环比、同比与图表）
    fun loadSummaries(sBean: IntentTimeBean, timeZone: String, planId: String) {
        // Sets the same date fields that loadDashboard uses.
        setTimeBeanWithZone(sBean, timeZone)

        val nowParams = hashMapOf<String, Any>(
            "startDate" to startDate, "endDate" to endDate, "planId" to planId
        )
        val popParams = hashMapOf<String, Any>(
            "startDate" to startDate2, "endDate" to endDate2, "planId" to planId
        )
        val yoyParams = hashMapOf<String, Any>(
            "startDate" to startTime, "endDate" to endTime, "planId" to planId
        )

        // These flags decide below which of the four requests are zipped.
        val isAllGuard = UserAccountManager.shouldShowAdArchive(startLabel.toLong(), 541)
        val isDay = UserAccountManager.shouldShowAdArchive(startTimeLabel.toLong(), 541)

        archivedLiveData.setValue(isDay)

        // All four observables are built up front, but only those passed to zip are subscribed.
        val nowObservable = salesService.getAdAiTargetSum(nowParams).subscribeOn(Schedulers.io())
        // 图表始终使用当前周期的按日数据
        val popObservable = salesService.getAdAiTargetSum(popParams).subscribeOn(Schedulers.io())
        val yoyObservable = salesService.getAdAiTargetSum(yoyParams).subscribeOn(Schedulers.io())
        // Uses nowParams, so the chart covers the current range.
        val chartObservable = salesService.getAdAiTargetDay(nowParams).subscribeOn(Schedulers.io())

        // isAllGuard is checked first, so when both flags are true only now and chart are
        // requested.
        when {
            isAllGuard -> Observable.zip(nowObservable, chartObservable, BiFunction { n, c ->
                buildNowChart(n, c)
            })
            isDay -> Observable.zip(nowObservable, popObservable, chartObservable, Function3 { n, p, c ->
                combineDayBoardsWithChart(n, p, c)
            })
            else -> Observable.zip(nowObservable, popObservable, yoyObservable, chartObservable, Function4 { n, p, y, c ->
                combineFourDayBoards(n, p, y, c)
            })
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(
            { dashboardLiveData.setValue(it) },
            { errorMessage.setValue(it.message) }
        )
    }

    // 按粒度聚合图表数据并生成标签与汇总项（不重新请求）
    fun renderChart(chartData: HashMap<String, Any>, aggregator: Int) {
        // The non-null assertions and casts throw if a key is missing or holds another type, so
        // the map must come from one of the builders above.
        val nowData = chartData["now"]!! as AdDashBoard
        val popData = chartData["pop"]!! as AdDashBoard
        val yoyData = chartData["yoy"]!! as AdDashBoard
        val rawList = chartData["chart"]!! as ArrayList<AdDayDashBoard>

        // The aggregator result is cast back to ArrayList for fillSummaryItems.
        val aggregatedList = ChartAggregator.aggregate(rawList, aggregator) as ArrayList<AdDayDashBoard>

        // Aggregator 3 labels rows by hour, so hour 9 becomes "9:00"; any other value uses the
        // row's date.
        val newLabels = aggregatedList.map {
            if (aggregator == 3) "${it.hour}:00" else it.date
        }
        labels = newLabels
        labelsLiveData.setValue(newLabels)

        // The series come from the aggregated list, so their length matches the labels just
        // published.
        fillSummaryItems(nowData, popData, yoyData, aggregatedList)
    }

    // 广告AI投放管理：加载广告管理列表（BaseObserver）
    fun loadCampaignList(sBean: IntentTimeBean, timeZone: String, planId: String) {
        // Only the current range's startDate and endDate are sent.
        setTimeBeanWithZone(sBean, timeZone)
        val params = HashMap<String, Any>()
        params["startDate"] = startDate
        params["endDate"] = endDate
        params["planId"] = planId
        // Results are observed on the main thread, so bindCampaigns may call setValue.
        salesService.getAdAiTargetCampaignList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                // The cast assumes the content is a list of AdManagerBean.
                override fun onSuccess(response: Any?) {
                    bindCampaigns(response as ArrayList<AdManagerBean>)
                }

                // postValue is used here, which works from any thread.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorMessage.postValue(e.message)
                }

                private fun bindCampaigns(campaigns: ArrayList<AdManagerBean>) {
                    campaigns.forEach {
                        // adType falls back to targetingType only when it is empty; campaignType,
                        // name and id are overwritten unconditionally from the campaign fields.
                        if (it.adType.isEmpty()) {
                            it.adType = it.targetingType
                        }
                        it.campaignType = it.oldCampaignType
                        it.name = it.campaignName
                        it.id = it.campaignId
                    }
                    campaignLiveData.setValue(campaigns)
                }
            })
    }
}
