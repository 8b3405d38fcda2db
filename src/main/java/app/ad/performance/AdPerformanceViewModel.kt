/*
 * Fetches advertising performance data for one ASIN, keyword or target and publishes it to the
 * screen through LiveData fields. The two performance loaders write dates into the caller's
 * queryMap and build two derived maps. They then zip a current-period request, an optional
 * comparison-period request and a daily chart request, and post one merged map with the keys now,
 * pop and chart to chartData. The screen passes that map back into applyChartData, which
 * aggregates the chart rows, posts the axis labels and builds the metric cards. The paged list
 * loaders hand their pages to postPageResult, and failures put their message into loadStateHolder.
 */
package app.ad.performance

import androidx.lifecycle.MutableLiveData
import adchart.ChartAggregator
import com.garrotec.app.R
import com.garrotec.app.base.PageResult
import app.base.SalesPageViewModel
import com.garrotec.app.module.analysis.ad.asin.detail.kp.AdAsinPerformanceKeywordProductBean
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.keyword.detail.AdKeywordBody
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.keywordrank.bean.AsinKeywordBody
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Uses startDate, endDate, startDate2, endDate2, startTime, endTime, startLabel, startTimeLabel,
 * startTimestamp, endTimestamp, loadStateHolder, postPageResult, setTimeBeanWithZone and
 * applyIntentTimeZone without declaring them in this class.
 */
class AdPerformanceViewModel : SalesPageViewModel() {

    /**
     * Both service proxies are created once per view model from the shared AuthApiClient instance
     * and are reused by every request below.
     */
    private val salesApi: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
    private val analyticsApi: AnalyticsService = AuthApiClient.getInstance().createApi(AnalyticsService::class.java)

    // 关键词对应广告活动的状态
    val keywordStatus: MutableLiveData<Any> = MutableLiveData()

    // 加入关键词追踪成功后的返回消息
    val summaryLive: MutableLiveData<String> = MutableLiveData()

    // ASIN/Keyword 合并后的 chart 数据（now + pop + chart）
    val chartData: MutableLiveData<HashMap<String, Any>> = MutableLiveData()

    // 横坐标时间轴标签
    val dateLabelData: MutableLiveData<Any> = MutableLiveData()

    // 权限状态
    val permissionLive: MutableLiveData<Boolean> = MutableLiveData()

    // 指标卡片数据
    val summaryItems: MutableLiveData<List<ProductSummaryItemBean>> = MutableLiveData()

    // 横坐标时间轴标签
    private var dateLabels: List<String> = emptyList()

    // 日期范围（由 start_to_end 格式化）
    private val dateRange: MutableLiveData<String> = MutableLiveData()

    // 权限状态
    private var hasPermission = false

    /** 查询关键词对应广告活动的状态 */
    fun queryKeywordStatus(parentAsin: String, keyword: String) {
        // Both bounds are the string form of the Long values returned by DateUtils, and
        // AdKeywordBody receives them in start, end order.
        val endDate = DateUtils.yesterdayMillis().toString()
        val startDate = DateUtils.shopNowMillis().toString()
        val body = AdKeywordBody(parentAsin, startDate, endDate).apply {
            // The status query covers only this one keyword.
            keywords = arrayListOf(keyword)
        }
        // The request runs on the IO scheduler and the callback on the main thread, which is why
        // setValue can be used in onSuccess.
        salesApi.queryAdKeywordStatus(body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<KeyWordBean>() {
                override fun onSuccess(result: KeyWordBean) {
                    keywordStatus.setValue(result)
                }
            })
    }

    /** 加入关键词追踪 */
    fun addKeywordRank(parentAsin: String, keyword: String) {
        // The tracking body carries a one-element keyword list and parentAsin, with the trailing 0
        // passed through unchanged.
        val body = AsinKeywordBody(ArrayList<String>().apply {
            add(keyword)
        }, parentAsin, 0)
        analyticsApi.addKeywordRank(body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                // The base observer's error handling runs first, then the message goes to
                // loadStateHolder so the screen can show a failure state.
                override fun showError(message: String?) {
                    super.showError(message)
                    loadStateHolder.postValue(message)
                }

                // The server's reply message is posted to summaryLive for display.
                override fun onSuccess(message: String) {
                    summaryLive.postValue(message)
                }

                // Thrown failures reach this path instead of showError, and their message is also
                // sent to loadStateHolder.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    /** 加载广告表现双日期汇总 */
    fun loadAdPerformance(sBean: IntentTimeBean, timeZone: String, queryMap: HashMap<String, Any>, tabType: String, bean: AdAsinPerformanceKeywordProductBean, isSummary: Boolean, isCompare: Boolean) {
        // Assigned in exactly one branch of the isCompare check below, then used only for the
        // permission check.
        val startDateLong: Long

        // Runs before any date is read, so every map built below gets the dates as they stand
        // after this call.
        setTimeBeanWithZone(sBean, timeZone)
        // The caller's queryMap is changed in place and still holds these dates after the call,
        // plus query when isSummary is true.
        queryMap["startDate"] = this.startDate
        queryMap["endDate"] = this.endDate
        // dayParams is built from scratch for the daily chart call. It carries only the dates and
        // the row identifiers from bean, plus query and parentAsin in summary mode.
        val dayParams = HashMap<String, Any>()
        dayParams["startDate"] = this.startDate
        dayParams["endDate"] = this.endDate
        dayParams["isPat"] = bean.isPat
        dayParams["keywordId"] = bean.keywordId
        dayParams["searchTerm"] = bean.searchTerm
        // 寻找出跟当前请求一模一样的POP pop 唯一需要修改的只有 startDate 和 endDate
        val popParams = HashMap<String, Any>()
        // The copy is taken before query is added, which is why the summary branch writes query
        // into popParams separately.
        popParams.putAll(queryMap)

        val chartObservable: Observable<HashMap<String, Any>>

        // In compare mode the comparison window is startDate2 to endDate2 and the permission date
        // comes from startLabel. Otherwise the window is startTime to endTime and the date comes
        // from startTimeLabel. Either label must parse as a Long, or toLong throws before any
        // request is built.
        if (isCompare) {
            popParams["startDate"] = startDate2
            popParams["endDate"] = endDate2
            startDateLong = startLabel.toLong()
        } else {
            popParams["startDate"] = startTime
            popParams["endDate"] = endTime
            startDateLong = startTimeLabel.toLong()
        }
        // 权限鉴权
        hasPermission = UserAccountManager.shouldShowAdArchive(startDateLong, 541)
        // The permission result is stored in hasPermission and posted before any request starts,
        // so the screen receives it even if the requests later fail.
        permissionLive.setValue(hasPermission)

        // Summary mode calls the aggregated product or keyword endpoints and uses each response's
        // content directly. The other mode calls a paged endpoint and keeps only its first row.
        if (isSummary) {
            // Any tabType other than exactly "product" is handled as keyword, so bean.keyword
            // becomes the query and the keyword endpoints are called.
            if (tabType == "product") {
                queryMap["query"] = bean.asin
                popParams["query"] = bean.asin
                dayParams["query"] = bean.asin
            } else {
                queryMap["query"] = bean.keyword
                popParams["query"] = bean.keyword
                dayParams["query"] = bean.keyword
            }
            // Falls back to an empty string when the caller's map has no parentAsin, because a
            // HashMap<String, Any> value cannot be null.
            dayParams["parentAsin"] = queryMap["parentAsin"] ?: ""
            // Each of the three observables subscribes on the IO scheduler, so zip starts the
            // requests side by side rather than one after another.
            val dataObservable = when {
                tabType == "product" -> salesApi.pullAdPerformanceProductSummary(queryMap)
                else -> salesApi.pullAdPerformanceKeywordSummary(queryMap)
            }.subscribeOn(Schedulers.io())
            val dataPopObservable = when {
                tabType == "product" -> salesApi.pullAdPerformanceProductSummary(popParams)
                else -> salesApi.pullAdPerformanceKeywordSummary(popParams)
            }.subscribeOn(Schedulers.io())
            val chartDayObservable = when {
                tabType == "product" -> salesApi.pullAdPerformanceProductSummaryDay(dayParams)
                else -> salesApi.pullAdPerformanceKeywordSummaryDay(dayParams)
            }.subscribeOn(Schedulers.io())
            // When hasPermission is true, dataPopObservable is left out of the zip and never
            // subscribed, and pop is an empty bean. Zip waits for a value from every source it
            // holds. A failure in any source, or a null content reaching !!, ends the chain in the
            // error callback.
            chartObservable = // 有权限时不查询 pop 数据
                if (hasPermission) Observable.zip(dataObservable, chartDayObservable) { now: BaseEntity<*>, chart: BaseEntity<*> ->
                    hashMapOf(
                            "now" to now.content!!,
                            "pop" to AdAsinPerformanceKeywordProductBean()!!,
                            "chart" to chart.content!!
                    )
                } else Observable.zip(dataObservable, dataPopObservable, chartDayObservable) { now: BaseEntity<*>, pop: BaseEntity<*>, chart: BaseEntity<*> ->
                    hashMapOf(
                            "now" to now.content!!,
                            "pop" to pop.content!!,
                            "chart" to chart.content!!
                    )
                }
        } else {
            // Uses the same paged endpoint for both windows and the per-ASIN daily endpoint for
            // the chart.
            val dataObservable = salesApi.pullAdPerformanceAsinProductKeyword(queryMap).subscribeOn(Schedulers.io())
            val dataPopObservable = salesApi.pullAdPerformanceAsinProductKeyword(popParams).subscribeOn(Schedulers.io())

            val chartDayObservable = salesApi.pullAdAsinPerformanceDay(dayParams).subscribeOn(Schedulers.io())
            // now.content is cast to PageResult and only its first row is kept. An empty page
            // yields a default bean, so the map always holds a now and a pop entry.
            chartObservable = // 有权限时不查询 pop 数据
                if (hasPermission) Observable.zip(dataObservable, chartDayObservable) { now: BaseEntity<*>, chart: BaseEntity<*> ->
                    hashMapOf(
                            "now" to ((now.content as PageResult<AdAsinPerformanceKeywordProductBean>).result.getOrNull(0)
                                    ?: AdAsinPerformanceKeywordProductBean()),
                            "pop" to AdAsinPerformanceKeywordProductBean()!!,
                            "chart" to chart.content!!
                    )
                } else Observable.zip(dataObservable, dataPopObservable, chartDayObservable) { now: BaseEntity<*>, pop: BaseEntity<*>, chart: BaseEntity<*> ->
                    hashMapOf(
                            "now" to ((now.content as PageResult<AdAsinPerformanceKeywordProductBean>).result.getOrNull(0)
                                    ?: AdAsinPerformanceKeywordProductBean()),
                            "pop" to ((pop.content as PageResult<AdAsinPerformanceKeywordProductBean>).result.getOrNull(0)
                                    ?: AdAsinPerformanceKeywordProductBean()),
                            "chart" to chart.content!!
                    )
                }
        }
        // Success posts the merged map to chartData, and any error message goes to
        // loadStateHolder. Both run on the main thread because of observeOn.
        chartObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: HashMap<String, Any> ->
                    chartData.setValue(result)
                }, { error ->
                    loadStateHolder.setValue(error.message)
                })
    }

    /** 加载 Target（定位词） Tab 的广告表现双日期汇总 */
    fun loadKeywordTargetPerformance(sBean: IntentTimeBean, timeZone: String, queryMap: HashMap<String, Any>, tabType: String, bean: AdAsinPerformanceKeywordProductBean, isCompare: Boolean) {
        // Prepares the dates as loadAdPerformance does, and also posts the range to dateRange
        // through the start_to_end string with startDate and endDate as its two arguments.
        setTimeBeanWithZone(sBean, timeZone)
        queryMap["startDate"] = this.startDate
        queryMap["endDate"] = this.endDate
        dateRange.setValue(String.format(FilterRadioLabels.getLocalizedString(R.string.start_to_end), this.startDate, this.endDate))

        val popParams = HashMap<String, Any>()
        popParams.putAll(queryMap)
        popParams["startDate"] = this.startDate2
        popParams["endDate"] = this.endDate2

        val chartObservable: Observable<HashMap<String, Any>>
        val startDateLong: Long

        // The comparison window and the permission date are chosen as in loadAdPerformance.
        if (isCompare) {
            popParams["startDate"] = startDate2
            popParams["endDate"] = endDate2
            startDateLong = startLabel.toLong()
        } else {
            popParams["startDate"] = startTime
            popParams["endDate"] = endTime
            startDateLong = startTimeLabel.toLong()
        }
        // 权限鉴权
        hasPermission = UserAccountManager.shouldShowAdArchive(startDateLong, 541)
        permissionLive.setValue(hasPermission)

        // For tabType "keywordTarget", bean.keywordId is sent as keywordId to the keyword daily
        // endpoint. For any other value, the same bean.keywordId is sent as targetId to the target
        // daily endpoint. In both cases now and pop come from pullAdPerformanceTargetKeyword.
        if (tabType == "keywordTarget") {
            val paramsMap = HashMap<String, Any>()
            // The daily chart map uses startTimestamp and endTimestamp rather than the date
            // strings, and it carries no comparison window.
            paramsMap["startTimestamp"] = startTimestamp
            paramsMap["endTimestamp"] = endTimestamp
            paramsMap["keywordId"] = bean.keywordId
            paramsMap["campaignId"] = bean.campaignId
            paramsMap["groupId"] = bean.groupId

            val dataObservable = salesApi.pullAdPerformanceTargetKeyword(queryMap).subscribeOn(Schedulers.io())
            val dataPopObservable = salesApi.pullAdPerformanceTargetKeyword(popParams).subscribeOn(Schedulers.io())
            val chartDayObservable = salesApi.pullAdPerformanceKeywordDay(paramsMap).subscribeOn(Schedulers.io())
            chartObservable = // 有权限时不查询 pop 数据
                if (hasPermission) Observable.zip(dataObservable, chartDayObservable) { now: BaseEntity<*>, chart: BaseEntity<*> ->
                    hashMapOf(
                            "now" to ((now.content as PageResult<AdAsinPerformanceKeywordProductBean>).result.getOrNull(0)
                                    ?: AdAsinPerformanceKeywordProductBean()),
                            "pop" to AdAsinPerformanceKeywordProductBean()!!,
                            "chart" to chart.content!!
                    )
                } else Observable.zip(dataObservable, dataPopObservable, chartDayObservable) { now: BaseEntity<*>, pop: BaseEntity<*>, chart: BaseEntity<*> ->
                    hashMapOf(
                            "now" to ((now.content as PageResult<AdAsinPerformanceKeywordProductBean>).result.getOrNull(0)
                                    ?: AdAsinPerformanceKeywordProductBean()),
                            "pop" to ((pop.content as PageResult<AdAsinPerformanceKeywordProductBean>).result.getOrNull(0)
                                    ?: AdAsinPerformanceKeywordProductBean()),
                            "chart" to chart.content!!
                    )
                }
        } else {
            val paramsMap = HashMap<String, Any>()
            paramsMap["startTimestamp"] = startTimestamp
            paramsMap["endTimestamp"] = endTimestamp
            paramsMap["targetId"] = bean.keywordId
            paramsMap["campaignId"] = bean.campaignId
            paramsMap["groupId"] = bean.groupId

            val dataObservable = salesApi.pullAdPerformanceTargetKeyword(queryMap).subscribeOn(Schedulers.io())
            val dataPopObservable = salesApi.pullAdPerformanceTargetKeyword(popParams).subscribeOn(Schedulers.io())
            val chartDayObservable = salesApi.pullAdPerformanceTargetDay(paramsMap).subscribeOn(Schedulers.io())
            chartObservable = // 有权限时不查询 pop 数据
                if (hasPermission) Observable.zip(dataObservable, chartDayObservable) { now: BaseEntity<*>, chart: BaseEntity<*> ->
                    hashMapOf(
                            "now" to ((now.content as PageResult<AdAsinPerformanceKeywordProductBean>).result.getOrNull(0)
                                    ?: AdAsinPerformanceKeywordProductBean()),
                            "pop" to AdAsinPerformanceKeywordProductBean()!!,
                            "chart" to chart.content!!
                    )
                } else Observable.zip(dataObservable, dataPopObservable, chartDayObservable) { now: BaseEntity<*>, pop: BaseEntity<*>, chart: BaseEntity<*> ->
                    hashMapOf(
                            "now" to ((now.content as PageResult<AdAsinPerformanceKeywordProductBean>).result.getOrNull(0)
                                    ?: AdAsinPerformanceKeywordProductBean()),
                            "pop" to ((pop.content as PageResult<AdAsinPerformanceKeywordProductBean>).result.getOrNull(0)
                                    ?: AdAsinPerformanceKeywordProductBean()),
                            "chart" to chart.content!!
                    )
                }
        }
        chartObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: HashMap<String, Any> ->
                chartData.setValue(result)
            }, { error ->
                loadStateHolder.setValue(error.message)
            })
    }

    /**
     * 应用折线图分段结果，构建 11 个指标的卡片（含时间轴标签）
     *
     * @param map            loadAdPerformance 返回的原始数据
     * @param dimension      当前切换的维度，3 为按小时
     * @param isCompare      透传给折线图聚合
     */
    fun applyChartData(map: HashMap<String, Any>, dimension: Int, isCompare: Boolean) {
        // The casts throw if the values under now, pop or chart have other types, so the map is
        // expected to be one posted to chartData.
        val now: AdAsinPerformanceKeywordProductBean = map["now"] as AdAsinPerformanceKeywordProductBean
        val pop: AdAsinPerformanceKeywordProductBean = map["pop"] as AdAsinPerformanceKeywordProductBean
        //  数据 折线图数据
        val beanResults: ArrayList<AdDayDashBoard> = map["chart"] as ArrayList<AdDayDashBoard>
        // The same daily list is passed as both the first and the third argument, and isCompare is
        // forwarded as byOrders. The order of the result sets both the axis labels and the line
        // points of every card.
        val chartsData = ChartAggregator.aggregate(beanResults, dimension, beanResults, byOrders = isCompare)
        // 横坐标时间轴标签
        dateLabels = if (dimension == 3) {
            // Dimension 3 labels each point by its hour, so hour 9 becomes "9:00". Every other
            // dimension uses the point's date field.
            chartsData.map { "${it.hour}:00" }
        } else {
            chartsData.map { it.date }
        }
        // Labels are posted before buildSummaryItems posts the cards. Both come from chartsData,
        // so label i lines up with point i of every card.
        dateLabelData.setValue(dateLabels)
        buildSummaryItems(now, pop, chartsData)
    }

    private fun buildSummaryItems(now: AdAsinPerformanceKeywordProductBean, pop: AdAsinPerformanceKeywordProductBean, chartData: ArrayList<AdDayDashBoard>) {
        // Builds eleven cards in a fixed order: impressions, clicks, CTR, orders, revenue, spend,
        // CPC, ROAS, ACoS, conversion rate and CPA. Each card gets the current value, growthRate
        // from pop to now times 100, 0.0, a flag that is true only for the three rate cards, a
        // localized title, a flag that is true only for the money cards, and one point per
        // aggregated row. The orders card draws its line from the rows' quantity field.
        val items = mutableListOf<ProductSummaryItemBean>()
        // Impression (std fmt)
        items.add(
            ProductSummaryItemBean(
                now.impressions.toDouble(),
                Ama4sellerUtils.growthRate(pop.impressions, now.impressions) * 100,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_impression),
                false,
                chartData.map { it.impressions.toFloat() }
            ))
        // Clicks (std fmt)
        items.add(
            ProductSummaryItemBean(
                now.clicks.toDouble(),
                Ama4sellerUtils.growthRate(pop.clicks, now.clicks) * 100,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_click),
                false,
                chartData.map { it.clicks.toFloat() }
            ))
        // CTR (% fmt)
        items.add(
            ProductSummaryItemBean(
                (now.ctr * 100).toDouble(),
                Ama4sellerUtils.growthRate(pop.ctr, now.ctr) * 100,
                0.0,
                true,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CTR),
                false,
                chartData.map { it.ctr }
            ))
        // Orders (std fmt)
        items.add(
            ProductSummaryItemBean(
                now.orders.toDouble(),
                Ama4sellerUtils.growthRate(pop.orders, now.orders) * 100,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_order),
                false,
                chartData.map { it.quantity.toFloat() }
            ))
        // Ad Revenue (price fmt)
        items.add(
            ProductSummaryItemBean(
                now.sales.toDouble(),
                Ama4sellerUtils.growthRate(pop.sales, now.sales) * 100,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue),
                true,
                chartData.map { it.sales }
            ))
        // Ad Spend (price fmt)
        items.add(
            ProductSummaryItemBean(
                now.spend.toDouble(),
                Ama4sellerUtils.growthRate(pop.spend, now.spend) * 100,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_spend),
                true,
                chartData.map { it.spend }
            ))
        // Ad CPC (price2 fmt)
        val cpcItem = ProductSummaryItemBean(
            now.cpc.toDouble(),
            Ama4sellerUtils.growthRate(pop.cpc, now.cpc) * 100,
            0.0,
            false,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CPC),
            true,
            chartData.map { it.cpc }
        )
        // Only the CPC card sets reservedDecimal. It is set after construction and before the card
        // is added.
        cpcItem.reservedDecimal = true
        items.add(cpcItem)
        // ROAS is shown as a plain ratio: it is not scaled by 100 and not flagged as money.
        items.add(
            ProductSummaryItemBean(
                now.roas.toDouble(),
                Ama4sellerUtils.growthRate(pop.roas, now.roas) * 100,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS),
                false,
                chartData.map { it.roas }
            ))
        // ACoS, like CTR above and conversion rate below, is multiplied by 100 for the card value,
        // so 0.25 becomes 25.0. growthRate still receives the raw fractions, and the line points
        // keep the aggregated values.
        items.add(
            ProductSummaryItemBean(
                (now.acos * 100).toDouble(),
                Ama4sellerUtils.growthRate(pop.acos, now.acos) * 100,
                0.0,
                true,
                FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS),
                false,
                chartData.map { it.acos }
            ))
        // The conversion-rate card takes its line from the rows' cr field and is titled with the
        // _COMMON_TH_AD_RATE string.
        items.add(
            ProductSummaryItemBean(
                (now.cr * 100).toDouble(),
                Ama4sellerUtils.growthRate(pop.cr, now.cr) * 100,
                0.0,
                true,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_RATE),
                false,
                chartData.map { it.cr }
            ))
        // CPA is flagged as money, like revenue, spend and CPC.
        items.add(
            ProductSummaryItemBean(
                now.cpa.toDouble(),
                Ama4sellerUtils.growthRate(pop.cpa, now.cpa) * 100,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_CPA),
                true,
                chartData.map { it.cpa }
            ))
        // yoy 字段取环比值
        items.forEach { it.yoy = it.pop }
        // The list is posted with setValue, so applyChartData must be called on the main thread.
        summaryItems.setValue(items)
    }

    /** 广告表现列表分页 */
    fun loadAdSummaryList(sBean: IntentTimeBean, timeZone: String, queryMap: HashMap<String, Any>, type: String, isAggregatedList: Boolean) {
        // Uses applyIntentTimeZone rather than setTimeBeanWithZone, and adds only startDate and
        // endDate. Paging keys such as currentPage must already be in queryMap.
        applyIntentTimeZone(sBean, timeZone)
        queryMap["startDate"] = this.startDate
        queryMap["endDate"] = this.endDate
        // Aggregated lists call the product list endpoint for type "product" and the keyword list
        // endpoint for any other type. Non-aggregated lists use the per-ASIN endpoint that
        // loadAdPerformance also calls.
        val dataObservable = if (isAggregatedList) {
            when {
                type == "product" -> salesApi.pullAdPerformanceProductSummaryList(queryMap)
                else -> salesApi.pullAdPerformanceKeywordSummaryList(queryMap)
            }
        } else {
            salesApi.pullAdPerformanceAsinProductKeyword(queryMap)
        }
        dataObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<Any>>() {
                    override fun showError(message: String?) {
                        super.showError(message)
                        loadStateHolder.postValue(message)
                    }

                    override fun onSuccess(result: PageResult<Any>) {
                        // queryMap must hold currentPage as an Int. A missing or non-Int value
                        // throws here, only after the response has arrived.
                        postPageResult(result, queryMap["currentPage"] as Int)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue(e.message)
                    }
                })
    }

    /** Target（定位词）Tab 分页 */
    fun loadTargetPerformance(sBean: IntentTimeBean, timeZone: String, queryMap: HashMap<String, Any>) {
        // Prepares dates the same way as loadAdSummaryList, then pages through the target endpoint
        // that loadKeywordTargetPerformance uses for its now and pop rows.
        applyIntentTimeZone(sBean, timeZone)
        queryMap["startDate"] = this.startDate
        queryMap["endDate"] = this.endDate

        salesApi.pullAdPerformanceTargetKeyword(queryMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<Any>>() {
                override fun showError(message: String?) {
                    super.showError(message)
                    loadStateHolder.postValue(message)
                }

                override fun onSuccess(result: PageResult<Any>) {
                    // The page number is read from queryMap when the response arrives, so it must
                    // still be an Int at that point.
                    postPageResult(result, queryMap["currentPage"] as Int)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    /** AI 定位商品分页 */
    fun requestAiTargetProducts(timeBean: IntentTimeBean, timeZone: String, planId: String, queryMap: HashMap<String, Any>) {
        applyIntentTimeZone(timeBean, timeZone)
        queryMap["startDate"] = this.startDate
        queryMap["endDate"] = this.endDate
        // planId is written into the caller's map, so it stays there for later page requests built
        // from the same map.
        queryMap["planId"] = planId

        // Read before the request is sent, so a missing or non-Int currentPage fails at once with
        // no network call. Later changes to queryMap do not affect the page number passed to
        // postPageResult.
        val currentPage = queryMap["currentPage"] as Int
        salesApi.getAdAiTargetProducts(queryMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<Any>?>() {
                override fun showError(message: String?) {
                    super.showError(message)
                    loadStateHolder.postValue(message)
                }

                override fun onSuccess(result: PageResult<Any>?) {
                    // 空结果按空页处理，并去掉列表中的 null 项
                    val pageResult = result ?: PageResult()
                    // Rows are filtered and copied into a new ArrayList, so a page holding [a,
                    // null, b] is posted as [a, b], and a null list becomes an empty one.
                    pageResult.result = ArrayList(pageResult.result.orEmpty().filterNotNull())
                    postPageResult(pageResult, currentPage)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }
}
