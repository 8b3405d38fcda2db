/*
 * Loads ad performance data for an ASIN's products, keywords and targets and turns it into
 * LiveData for the screen to observe. List loaders fetch one page and pass it to postPageResult.
 * Chart loaders zip three requests into one map keyed now, pop and chart, and publish that map on
 * chartData: the current period, an optional comparison period and a daily series. applyChartData
 * takes a map of that shape, rolls the daily series up by week or month when asked, and publishes
 * x-axis labels and summary cards. Every loader first calls setTimeBeanWithZone and then copies
 * the inherited date fields into the caller's query map, changing that map in place.
 */
package com.garrotec.app.module.analysis.ad.asin.detail.kp

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.keyword.detail.AdKeywordBody
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.keywordrank.bean.AsinKeywordBody
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdAsinPerformanceKeywordProductViewModel : SalesPageViewModel() {
    override val salesService: SalesService=ApiClient.getInstance().createApi(SalesService::class.java)
    /**
     * Used only by addKeywordRank in this class.
     */
    private val analyticsService: AnalyticsService=ApiClient.getInstance().createApi(AnalyticsService::class.java)
    /**
     * Receives the server message after addKeywordRank succeeds.
     */
    private val keywordRankMessage =MutableLiveData<String>()
    private var dateLabels =MutableLiveData<List<String>>()
    /**
     * Holds the eleven cards built by buildSummaryItems, each with a headline value, a growth
     * figure and one series value per chart bucket.
     */
    private var summaryItems =MutableLiveData<MutableList<ProductSummaryItemBean>>()
    /**
     * Holds the now/pop/chart map from the chart loaders; applyChartData reads exactly these three
     * keys.
     */
    private var chartData =MutableLiveData<HashMap<String, Any>>()
    /**
     * Set to the formatted current date range by loadTargetKeywordCharts.
     */
    private var dateRangeText =MutableLiveData<String>()
    /**
     * Holds the last status returned by queryKeywordStatus; a failed call leaves it unchanged.
     */
    private val keywordStatus =MutableLiveData<KeyWordBean>()
    /**
     * Mirrors hasPermission for observers and is set on the main thread in each chart loader.
     */
    private var permissionState =MutableLiveData<Boolean>()
    /**
     * Result of the archive check in the chart loaders. When true, the comparison request is left
     * out of the zip and pop becomes a freshly constructed bean.
     */
    private var hasPermission: Boolean = false

    /**
     * Copy of the labels last published by applyChartData, kept alongside dateLabels.
     */
    private var xLabels: List<String> = emptyList()

    /**
     * Must run on the main thread because it ends in setValue calls. The map must hold now, pop
     * and chart with the types the chart loaders put there. A missing key fails on !!, and a wrong
     * type fails on the cast.
     */
    fun applyChartData(map: HashMap<String, Any>, categoryType: Int, isByOrderConversion: Boolean) {
        val keywordNowBean = map["now"]!! as AdAsinPerformanceKeywordProductBean
        val keywordPopBean = map["pop"]!! as AdAsinPerformanceKeywordProductBean
        val chartList = map["chart"]!! as ArrayList<AdDayDashBoard>
        val afterList = aggregateChart(chartList, categoryType, isByOrderConversion)
        // With categoryType 3 each point is labelled by hour, so hour 14 becomes "14:00". Every
        // other type uses the date field, which for types 1 and 2 is the week or month label
        // written by aggregateChart.
        val labels = if (categoryType == 3) {
            afterList.map { "${it.hour}:00" }
        } else {
            afterList.map { it.date }
        }
        xLabels = labels
        dateLabels.setValue(labels)
        buildSummaryItems(keywordNowBean, keywordPopBean, afterList)
    }

    /**
     * Rolls the daily series up by bucket. Types 0 and 3 return the points unchanged, 1 groups by
     * getYearWeek, 2 groups by toYearMonth, and any other type returns an empty list. Counts and
     * money are summed, while ratios are recomputed from the summed totals rather than averaged.
     * isOrder picks orders instead of quantity as the conversion count for cr and cpa.
     */
    private fun aggregateChart(list: java.util.ArrayList<AdDayDashBoard>, type: Int, isOrder: Boolean): java.util.ArrayList<AdDayDashBoard> {
        val result = java.util.ArrayList<AdDayDashBoard>()
        when (type) {
            0, 3 -> result.addAll(list)
            1 -> {
                val map = LinkedHashMap<Int, MutableList<AdDayDashBoard>>()

                // The LinkedHashMap keeps buckets in first-seen order, but the result is re-sorted
                // by label at the end.
                list.forEach {
                    val key = DateUtils2.getYearWeek(it.date)
                    val temp = map[key] ?: mutableListOf()
                    temp.add(it)
                    map[key] = temp
                }
                map.forEach { m ->
                    val objectObjectMutableMap = m.value.groupBy { it::class.java }
                    // Groups by runtime class and keeps only the first group's result. reduce
                    // pairs each point with a fresh bean holding running totals, so three points
                    // fold as (a+b)+c. Example: clicks 10 and 30 over impressions 100 and 500 give
                    // ctr 40/600 ≈ 0.067, not the mean of 0.1 and 0.06, which is 0.08. A bucket
                    // with a single point returns that point itself, with its ratios as received.
                    val afterList_ = objectObjectMutableMap.mapValues { f ->
                        f.value.reduce { acc, it ->
                            AdDayDashBoard().apply {
                                ctr = Ama4sellerUtils.safeDivideFloat((acc.clicks + it.clicks), (acc.impressions + it.impressions))
                                spend = (acc.spend + it.spend)
                                cpc = Ama4sellerUtils.safeDivideFloat((acc.spend + it.spend), (acc.clicks + it.clicks))
                                clicks = (acc.clicks + it.clicks)
                                orders = (acc.orders + it.orders)
                                roas = Ama4sellerUtils.safeDivideFloat((acc.sales + it.sales), (acc.spend + it.spend))
                                impressions = (acc.impressions + it.impressions)
                                acos = Ama4sellerUtils.safeDivideFloat((acc.spend + it.spend), (acc.sales + it.sales))
                                sales = (acc.sales + it.sales)
                                quantity = (acc.quantity + it.quantity)
                                // cr is conversions per click and cpa is spend per conversion.
                                // With isOrder true, orders 2 and 3 over clicks 10 and 30 give cr
                                // 5/40 = 0.125, and a summed spend of 20 gives cpa 20/5 = 4.
                                cr = Ama4sellerUtils.safeDivideFloat(
                                        if (isOrder) {
                                            acc.orders + it.orders
                                        } else {
                                            acc.quantity + it.quantity
                                        },
                                        (acc.clicks + it.clicks)
                                )
                                cpa = Ama4sellerUtils.safeDivideFloat(
                                        (acc.spend + it.spend),
                                        (if (isOrder) {
                                            acc.orders + it.orders
                                        } else {
                                            acc.quantity + it.quantity
                                        })
                                )
                            }
                        }
                    }.values.toList().first()
                    val key = m.key.toString()
                    // Copies the reduced totals into a new point whose date becomes the week label
                    // shown on the x axis.
                    AdDayDashBoard().apply {
                        ctr = afterList_.ctr
                        spend = afterList_.spend
                        cpc = afterList_.cpc
                        clicks = afterList_.clicks
                        orders = afterList_.orders
                        roas = afterList_.roas
                        impressions = afterList_.impressions
                        acos = afterList_.acos
                        sales = afterList_.sales
                        quantity = afterList_.quantity
                        cr = afterList_.cr
                        cpa = afterList_.cpa
                        // Drops the first four characters of the numeric key and formats the rest
                        // with ae_year_week, so a key such as 202412 yields "12". Keys of four
                        // characters or fewer get an empty label.
                        date = if (key.length > 4) {
                            String.format(ResourceHelper.getString(R.string.ae_year_week), key.substring(4, key.length))
                        } else {
                            ""
                        }
                    }.apply {
                        result.add(this)
                    }
                }
                // Sorts by the formatted label string, so the order follows string comparison of
                // the labels rather than the numeric key.
                result.sortWith(ChartDateComparatorA())
            }
            2 -> {
                val yearMap = LinkedHashMap<String, MutableList<AdDayDashBoard>>()
                list.forEach {
                    val key = DateUtils2.toYearMonth(it.date)
                    val temp = yearMap[key] ?: mutableListOf()
                    temp.add(it)
                    yearMap[key] = temp
                }
                yearMap.forEach { m ->
                    val objectObjectMutableMap = m.value.groupBy { it::class.java }
                    val afterMap = objectObjectMutableMap.mapValues { f ->
                        f.value.reduce { acc, it ->
                            AdDayDashBoard().apply {
                                ctr = Ama4sellerUtils.safeDivideFloat((acc.clicks + it.clicks), (acc.impressions + it.impressions))
                                spend = (acc.spend + it.spend)
                                cpc = Ama4sellerUtils.safeDivideFloat((acc.spend + it.spend), (acc.clicks + it.clicks))
                                clicks = (acc.clicks + it.clicks)
                                orders = (acc.orders + it.orders)
                                roas = Ama4sellerUtils.safeDivideFloat((acc.sales + it.sales), (acc.spend + it.spend))
                                impressions = (acc.impressions + it.impressions)
                                acos = Ama4sellerUtils.safeDivideFloat((acc.spend + it.spend), (acc.sales + it.sales))
                                sales = (acc.sales + it.sales)
                                quantity = (acc.quantity + it.quantity)
                                cr = Ama4sellerUtils.safeDivideFloat(
                                        if (isOrder) {
                                            acc.orders + it.orders
                                        } else {
                                            acc.quantity + it.quantity
                                        },
                                        (acc.clicks + it.clicks)
                                )
                                cpa = Ama4sellerUtils.safeDivideFloat(
                                        (acc.spend + it.spend),
                                        (if (isOrder) {
                                            acc.orders + it.orders
                                        } else {
                                            acc.quantity + it.quantity
                                        })
                                )
                            }
                        }
                    }.values.toList().first()
                    AdDayDashBoard().apply {
                        ctr = afterMap.ctr
                        spend = afterMap.spend
                        cpc = afterMap.cpc
                        clicks = afterMap.clicks
                        orders = afterMap.orders
                        roas = afterMap.roas
                        impressions = afterMap.impressions
                        acos = afterMap.acos
                        sales = afterMap.sales
                        quantity = afterMap.quantity
                        cr = afterMap.cr
                        cpa = afterMap.cpa
                        // The label comes from getMonthAbbreviationOfMonth on the key string, and
                        // the sort below compares these label strings.
                        date = DateUtils2.getMonthAbbreviationOfMonth(m.key.toString())
                    }.apply {
                        result.add(this)
                    }
                }
                result.sortWith(ChartDateComparatorB())
            }
        }
        return result
    }

    /**
     * Builds eleven cards in a fixed order: impressions, clicks, CTR, orders, sales, spend, CPC,
     * ROAS, ACoS, CR and CPA. Each headline is the now value, and each growth is growthRate of pop
     * against now, times 100. Each series has one value per afterList bucket, so it lines up with
     * dateLabels. Must run on the main thread because it ends in setValue.
     */
    private fun buildSummaryItems(
            keywordPopularityNowBean: AdAsinPerformanceKeywordProductBean,
            keywordPopularityPopBean: AdAsinPerformanceKeywordProductBean,
            afterList: java.util.ArrayList<AdDayDashBoard>,
    ) {
        val list = mutableListOf<ProductSummaryItemBean>()
        // The arguments are headline, growth, 0.0, a flag, label, a second flag and series. The
        // first flag is true only for the three cards scaled by 100 (CTR, ACoS and CR). The second
        // flag is true only for sales, spend, CPC and CPA.
        list.add(ProductSummaryItemBean(
                keywordPopularityNowBean.impressions.toDouble(),
                Ama4sellerUtils.growthRate(keywordPopularityPopBean.impressions, keywordPopularityNowBean.impressions) * 100,
                0.0,
                false,
                ResourceHelper.getString(R.string.global_ad_impression),
                false,
                afterList.map { it.impressions.toFloat() }
        ))
        list.add(ProductSummaryItemBean(
                keywordPopularityNowBean.clicks.toDouble(),
                Ama4sellerUtils.growthRate(keywordPopularityPopBean.clicks, keywordPopularityNowBean.clicks) * 100,
                0.0,
                false,
                ResourceHelper.getString(R.string.global_ad_click),
                false,
                afterList.map { it.clicks.toFloat() }
        ))
        // The headline is scaled to a percentage, so ctr 0.035 shows as 3.5. The series keeps raw
        // ratios, and the growth is computed from the unscaled values.
        list.add(ProductSummaryItemBean(
                (keywordPopularityNowBean.ctr * 100).toDouble(),
                Ama4sellerUtils.growthRate(keywordPopularityPopBean.ctr, keywordPopularityNowBean.ctr) * 100,
                0.0,
                true,
                ResourceHelper.getString(R.string._COMMON_TH_CTR),
                false,
                afterList.map { it.ctr }
        ))
        list.add(ProductSummaryItemBean(
                keywordPopularityNowBean.orders.toDouble(),
                Ama4sellerUtils.growthRate(keywordPopularityPopBean.orders, keywordPopularityNowBean.orders) * 100,
                0.0,
                false,
                ResourceHelper.getString(R.string.global_ad_order),
                false,
                afterList.map { it.orders.toFloat() }
        ))
        list.add(ProductSummaryItemBean(
                keywordPopularityNowBean.sales.toDouble(),
                Ama4sellerUtils.growthRate(keywordPopularityPopBean.sales, keywordPopularityNowBean.sales) * 100,
                0.0,
                false,
                ResourceHelper.getString(R.string.global_ad_revenue),
                true,
                afterList.map { it.sales }
        ))
        list.add(ProductSummaryItemBean(
                keywordPopularityNowBean.spend.toDouble(),
                Ama4sellerUtils.growthRate(keywordPopularityPopBean.spend, keywordPopularityNowBean.spend) * 100,
                0.0,
                false,
                ResourceHelper.getString(R.string.global_ad_spend),
                true,
                afterList.map { it.spend }
        ))
        list.add(ProductSummaryItemBean(
                keywordPopularityNowBean.cpc.toDouble(),
                Ama4sellerUtils.growthRate(keywordPopularityPopBean.cpc, keywordPopularityNowBean.cpc) * 100,
                0.0,
                false,
                ResourceHelper.getString(R.string._COMMON_TH_AD_CPC),
                true,
                afterList.map { it.cpc }
        ).apply {
            // Only the CPC card sets reservedDecimal.
            this.reservedDecimal = true
        })

        list.add(ProductSummaryItemBean(
                keywordPopularityNowBean.roas.toDouble(),
                Ama4sellerUtils.growthRate(keywordPopularityPopBean.roas, keywordPopularityNowBean.roas) * 100,
                0.0,
                false,
                ResourceHelper.getString(R.string._COMMON_TH_AD_ROAS),
                false,
                afterList.map { it.roas }
        ))
        // ACoS and CR use the same percentage scaling as CTR.
        list.add(ProductSummaryItemBean(
                (keywordPopularityNowBean.acos * 100).toDouble(),
                Ama4sellerUtils.growthRate(keywordPopularityPopBean.acos, keywordPopularityNowBean.acos) * 100,
                0.0,
                true,
                ResourceHelper.getString(R.string.global_Ad_ACoS),
                false,
                afterList.map { it.acos }
        ))
        list.add(ProductSummaryItemBean(
                (keywordPopularityNowBean.cr * 100).toDouble(),
                Ama4sellerUtils.growthRate(keywordPopularityPopBean.cr, keywordPopularityNowBean.cr) * 100,
                0.0,
                true,
                ResourceHelper.getString(R.string._COMMON_TH_AD_RATE),
                false,
                afterList.map { it.cr }
        ))
        list.add(ProductSummaryItemBean(
                keywordPopularityNowBean.cpa.toDouble(),
                Ama4sellerUtils.growthRate(keywordPopularityPopBean.cpa, keywordPopularityNowBean.cpa) * 100,
                0.0,
                false,
                ResourceHelper.getString(R.string.global_ad_CPA),
                true,
                afterList.map { it.cpa }
        ))
        // yoy 跟 pop 信息一样
        list.forEach { it.yoy = it.pop }
        summaryItems.setValue(list)
    }

    /**
     * These getters return the mutable LiveData objects themselves, so callers can also write to
     * them.
     */
    fun getDateLabels(): MutableLiveData<List<String>> {
        return dateLabels
    }

    fun getSummaryItems(): MutableLiveData<MutableList<ProductSummaryItemBean>> {
        return summaryItems
    }

    fun getChartData(): MutableLiveData<HashMap<String, Any>> {
        return chartData
    }

    fun getKeywordRankMessage(): MutableLiveData<String> {
        return keywordRankMessage
    }

    fun getKeywordStatus(): MutableLiveData<KeyWordBean> {
        return keywordStatus
    }

    fun getPermissionState(): MutableLiveData<Boolean> {
        return permissionState
    }

    /**
     * Loads one page of rows. With isSummary, type "product" picks the product summary list and
     * any other type picks the keyword summary list. Without isSummary the ASIN product-keyword
     * list is used, whatever the type. queryMap must hold an Int under currentPage, because
     * onSuccess casts it and a missing or non-Int value throws there.
     */
    fun loadAdPerformanceList(
            sBean: IntentTimeBean,
            timeZone: String,
            queryMap: HashMap<String, Any>,
            type: String,
            isSummary: Boolean
    ) {
        // Must come first, because startDate and endDate are read from the base class right after
        // it.
        setTimeBeanWithZone(sBean, timeZone)
        // Writes into the caller's map, so the dates stay there for later calls that reuse the
        // same map.
        queryMap["startDate"] = startDate
        queryMap["endDate"] = endDate
        val observable=if (isSummary){
            if (type == "product"){
                salesService.pullAdPerformanceProductSummaryList(queryMap)
            }else{
                salesService.pullAdPerformanceKeywordSummaryList(queryMap)
            }
        }else{
            salesService.pullAdPerformanceAsinProductKeyword(queryMap)
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<AdAsinPerformanceKeywordProductBean>>() {
                    // Both error paths post to errorLiveData with postValue, which also works off
                    // the main thread.
                    override fun showError(msg: String?) {
                        super.showError(msg)
                        errorLiveData.postValue(msg)
                    }

                    override fun onSuccess(pageResult: PageResult<AdAsinPerformanceKeywordProductBean>) {
                        // currentPage is read when the response arrives, from the same map object
                        // the caller passed in.
                        postPageResult(pageResult, queryMap["currentPage"] as Int)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }
                })
    }

    /**
     * Follows the same paging contract as loadAdPerformanceList, using the target-keyword endpoint
     * only.
     */
    fun loadTargetKeywordList(
            sBean: IntentTimeBean,
            timeZone: String,
            queryMap: HashMap<String, Any>
    ) {
        setTimeBeanWithZone(sBean, timeZone)
        queryMap["startDate"] = startDate
        queryMap["endDate"] = endDate
        salesService.pullAdPerformanceTargetKeyword(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<AdAsinPerformanceKeywordProductBean>>() {
                    override fun showError(msg: String?) {
                        super.showError(msg)
                        errorLiveData.postValue(msg)
                    }

                    override fun onSuccess(pageResult: PageResult<AdAsinPerformanceKeywordProductBean>) {
                        postPageResult(pageResult, queryMap["currentPage"] as Int)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }
                })
    }

    /**
     * Products of one AI ad plan for the selected range, paged like loadTargetKeywordList
     * (AdAiTargetProductListFragment).
     */
    fun requestAiTargetProducts(
            sBean: IntentTimeBean,
            timeZone: String,
            planId: String,
            queryMap: HashMap<String, Any>
    ) {
        setTimeBeanWithZone(sBean, timeZone)
        queryMap["startDate"] = startDate
        queryMap["endDate"] = endDate
        // planId joins the dates in the caller's map and stays there afterwards.
        queryMap["planId"] = planId
        salesService.getAdAiTargetProducts(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<AdAsinPerformanceKeywordProductBean>>() {
                    override fun showError(msg: String?) {
                        super.showError(msg)
                        errorLiveData.postValue(msg)
                    }

                    override fun onSuccess(pageResult: PageResult<AdAsinPerformanceKeywordProductBean>) {
                        postPageResult(pageResult, queryMap["currentPage"] as Int)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }
                })
    }

    /**
     * Sends the keyword as a one-element list together with the parent ASIN. On success the
     * server's message is posted to keywordRankMessage.
     */
    fun addKeywordRank(parentAsin: String, keyword: String) {
        val list = arrayListOf(keyword)
        val body = AsinKeywordBody(list, parentAsin, 0)
        analyticsService.addKeywordRank(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun showError(msg: String?) {
                        super.showError(msg)
                        errorLiveData.postValue(msg)
                    }

                    override fun onSuccess(msg: String) {
                        getKeywordRankMessage().postValue(msg)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }
                })
    }

    /**
     * Asks for the keyword's status over the window from yesterdayMillis to shopNowMillis, both
     * sent as strings. No error handler is overridden, so failures get only BaseObserver's default
     * handling and keywordStatus keeps its last value.
     */
    fun queryKeywordStatus(parentAsin: String, keyword: String) {
        val beginDate = DateUtils.yesterdayMillis().toString()
        val endDate = DateUtils.shopNowMillis().toString()
        // AdKeywordBody takes the end value before the begin value.
        val bodyDate = AdKeywordBody(parentAsin, endDate, beginDate)
        bodyDate.keywords = arrayListOf(keyword)
        salesService.queryAdKeywordStatus(bodyDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<KeyWordBean>() {
                    override fun onSuccess(bean: KeyWordBean) {
                        getKeywordStatus().setValue(bean)
                    }
                })
    }

    /**
     * Fetches the detail chart for one row. It sends three requests: now with queryMap, pop with
     * mapPop and the daily series with mapDay. With isSummary, tabType "product" uses the product
     * summary endpoints and any other value uses the keyword ones. Without isSummary the ASIN
     * product-keyword endpoints are used. The zipped map goes to chartData, and any failure goes
     * to errorLiveData, including a null content hit by !!.
     */
    fun loadProductKeywordCharts(
            sBean: IntentTimeBean,
            timeZone: String,
            queryMap: HashMap<String, Any>,
            tabType: String,
            bean: AdAsinPerformanceKeywordProductBean,
            isSummary: Boolean,
            isComparisonDate: Boolean
    ) {
        setTimeBeanWithZone(sBean, timeZone)
        queryMap["startDate"] = startDate
        queryMap["endDate"] = endDate

        // mapDay is built from scratch rather than copied. Only these keys reach the daily
        // endpoint, plus query and parentAsin in the summary branch.
        val mapDay = HashMap<String, Any>()
        mapDay["startDate"] = startDate
        mapDay["endDate"] = endDate
        mapDay["isPat"] = bean.isPat
        mapDay["keywordId"] = bean.keywordId
        mapDay["searchTerm"] = bean.searchTerm
        val mapPop = HashMap<String, Any>()
        // mapPop is copied after the current dates are written, and its dates are then overwritten
        // below. The same query key is later set on both maps, so pop differs from now only in
        // startDate and endDate.
        mapPop.putAll(queryMap)
        // isComparisonDate picks startDate2/endDate2 and startLabel; otherwise the range is
        // startTime/endTime with startTimeLabel. The chosen label is converted to a Long and
        // checked by shouldShowAdArchive, and toLong throws if the label is not numeric.
        val queryPartiseLong: Long = if (isComparisonDate) {
            mapPop["startDate"] = startDate2
            mapPop["endDate"] = endDate2
            startLabel.toLong()
        } else {
            mapPop["startDate"] = startTime
            mapPop["endDate"] = endTime
            startTimeLabel.toLong()
        }
        hasPermission = UserAccountManager.shouldShowAdArchive(queryPartiseLong, 541)
        permissionState.setValue(hasPermission)
        val observable: Observable<HashMap<String, Any>> = if (isSummary) {
            if (tabType == "product") {
                queryMap["query"] = bean.asin
                mapPop["query"] = bean.asin
                mapDay["query"] = bean.asin
            } else {
                queryMap["query"] = bean.keyword
                mapPop["query"] = bean.keyword
                mapDay["query"] = bean.keyword
            }
            mapDay["parentAsin"] = queryMap["parentAsin"] ?: ""
            val nowObservable = if (tabType == "product") {
                salesService.pullAdPerformanceProductSummary(queryMap).subscribeOn(Schedulers.io())
            } else {
                salesService.pullAdPerformanceKeywordSummary(queryMap).subscribeOn(Schedulers.io())
            }
            val popObservable = if (tabType == "product") {
                salesService.pullAdPerformanceProductSummary(mapPop).subscribeOn(Schedulers.io())
            } else {
                salesService.pullAdPerformanceKeywordSummary(mapPop).subscribeOn(Schedulers.io())
            }
            val dayObservable = if (tabType == "product") {
                salesService.pullAdPerformanceProductSummaryDay(mapDay).subscribeOn(Schedulers.io())
            } else {
                salesService.pullAdPerformanceKeywordSummaryDay(mapDay).subscribeOn(Schedulers.io())
            }
            // With hasPermission true, only now and day are zipped, and pop is a freshly
            // constructed bean. The growth rates built later in buildSummaryItems therefore
            // compare against that bean's default values.
            if (hasPermission) {
                // zip emits once both sources have emitted, and it fails as soon as either source
                // fails.
                Observable.zip(nowObservable, dayObservable) { now: BaseEntity<AdAsinPerformanceKeywordProductBean>,
                                                              chart: BaseEntity<ArrayList<AdDayDashBoard>> ->
                    val map = HashMap<String, Any>()
                    map["now"] = now.content!!
                    map["pop"] = AdAsinPerformanceKeywordProductBean()
                    map["chart"] = chart.content!!
                    map
                }
            } else {
                Observable.zip(nowObservable, popObservable, dayObservable) { now: BaseEntity<AdAsinPerformanceKeywordProductBean>,
                                                                             pop: BaseEntity<AdAsinPerformanceKeywordProductBean>,
                                                                             chart: BaseEntity<ArrayList<AdDayDashBoard>> ->
                    val map = HashMap<String, Any>()
                    map["now"] = now.content!!
                    map["pop"] = pop.content!!
                    map["chart"] = chart.content!!
                    map
                }
            }
        } else {
            // The non-summary endpoints return a page, so the first row is used, or an empty bean
            // when the page is empty. content itself must still be non-null.
            val nowObservable = salesService.pullAdPerformanceAsinProductKeyword(queryMap).subscribeOn(Schedulers.io())
            val popObservable = salesService.pullAdPerformanceAsinProductKeyword(mapPop).subscribeOn(Schedulers.io())
            val dayObservable = salesService.pullAdAsinPerformanceDay(mapDay).subscribeOn(Schedulers.io())
            if (hasPermission) {
                Observable.zip(nowObservable, dayObservable) { now: BaseEntity<PageResult<AdAsinPerformanceKeywordProductBean>>,
                                                              chart: BaseEntity<ArrayList<AdDayDashBoard>> ->
                    val map = HashMap<String, Any>()
                    map["now"] = now.content!!.result.firstOrNull() ?: AdAsinPerformanceKeywordProductBean()
                    map["pop"] = AdAsinPerformanceKeywordProductBean()
                    map["chart"] = chart.content!!
                    map
                }
            } else {
                Observable.zip(nowObservable, popObservable, dayObservable) { now: BaseEntity<PageResult<AdAsinPerformanceKeywordProductBean>>,
                                                                             pop: BaseEntity<PageResult<AdAsinPerformanceKeywordProductBean>>,
                                                                             chart: BaseEntity<ArrayList<AdDayDashBoard>> ->
                    val map = HashMap<String, Any>()
                    map["now"] = now.content!!.result.firstOrNull() ?: AdAsinPerformanceKeywordProductBean()
                    map["pop"] = pop.content!!.result.firstOrNull() ?: AdAsinPerformanceKeywordProductBean()
                    map["chart"] = chart.content!!
                    map
                }
            }
        }
        // Results are delivered on the main thread, which the setValue calls below require.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { map ->
                            getChartData().setValue(map)
                        },
                        { e ->
                            errorLiveData.setValue(e.message)
                        }
                )
    }

    /**
     * Builds the same now/pop/chart map as loadProductKeywordCharts, but for target rows. Here
     * mapDay is the comparison-range copy of queryMap that feeds popObservable. targetDay carries
     * the timestamps and ids for the daily series.
     */
    fun loadTargetKeywordCharts(
            sBean: IntentTimeBean,
            timeZone: String,
            queryMap: HashMap<String, Any>,
            tabType: String,
            bean: AdAsinPerformanceKeywordProductBean,
            isComparisonDate: Boolean
    ) {
        setTimeBeanWithZone(sBean, timeZone)
        queryMap["startDate"] = startDate
        queryMap["endDate"] = endDate
        // Formats the current range with start_to_end for dateRangeText before any request is
        // sent.
        dateRangeText.setValue(String.format(ResourceHelper.getString(R.string.start_to_end), startDate, endDate))
        val mapDay = HashMap<String, Any>()
        mapDay.putAll(queryMap)
        // Both branches below replace these two values.
        mapDay["startDate"] = startDate2
        mapDay["endDate"] = endDate2
        val queryPartiseLong: Long = if (isComparisonDate) {
            mapDay["startDate"] = startDate2
            mapDay["endDate"] = endDate2
            startLabel.toLong()
        } else {
            mapDay["startDate"] = startTime
            mapDay["endDate"] = endTime
            startTimeLabel.toLong()
        }
        hasPermission= UserAccountManager.shouldShowAdArchive(queryPartiseLong, 541)
        permissionState.setValue(hasPermission)

        // Both branches use pullAdPerformanceTargetKeyword for now and pop. tabType
        // "keywordTarget" sends bean.keywordId as keywordId to the keyword-day endpoint. Any other
        // value sends the same id as targetId to the target-day endpoint.
        val observable: Observable<HashMap<String, Any>> = if (tabType == "keywordTarget") {
            val targetDay = HashMap<String, Any>()
            // The daily series is bounded by startTimestamp and endTimestamp rather than the date
            // strings, and it always covers the current range.
            targetDay["startTimestamp"] = startTimestamp
            targetDay["endTimestamp"] = endTimestamp
            targetDay["keywordId"] = bean.keywordId
            targetDay["campaignId"] = bean.campaignId
            targetDay["groupId"] = bean.groupId
            val nowObservable = salesService.pullAdPerformanceTargetKeyword(queryMap).subscribeOn(Schedulers.io())
            val popObservable = salesService.pullAdPerformanceTargetKeyword(mapDay).subscribeOn(Schedulers.io())
            val dayObservable = salesService.pullAdPerformanceKeywordDay(targetDay).subscribeOn(Schedulers.io())
            if (hasPermission) {
                Observable.zip(nowObservable, dayObservable) { now: BaseEntity<PageResult<AdAsinPerformanceKeywordProductBean>>,
                                                              chart: BaseEntity<ArrayList<AdDayDashBoard>> ->
                    // 表格数据
                    val map = HashMap<String, Any>()
                    // Takes the first row of the page, or an empty bean when the page is empty, as
                    // in loadProductKeywordCharts.
                    map["now"] = now.content!!.result.firstOrNull() ?: AdAsinPerformanceKeywordProductBean()
                    map["pop"] = AdAsinPerformanceKeywordProductBean()
                    map["chart"] = chart.content!!
                    map
                }
            } else {
                Observable.zip(nowObservable, popObservable, dayObservable) { now: BaseEntity<PageResult<AdAsinPerformanceKeywordProductBean>>,
                                                                             pop: BaseEntity<PageResult<AdAsinPerformanceKeywordProductBean>>,
                                                                             chart: BaseEntity<ArrayList<AdDayDashBoard>> ->
                    // 表格数据
                    val map = HashMap<String, Any>()
                    map["now"] = now.content!!.result.firstOrNull() ?: AdAsinPerformanceKeywordProductBean()
                    map["pop"] = pop.content!!.result.firstOrNull() ?: AdAsinPerformanceKeywordProductBean()
                    map["chart"] = chart.content!!
                    map
                }
            }
        } else {
            val targetDay = HashMap<String, Any>()
            targetDay["startTimestamp"] = startTimestamp
            targetDay["endTimestamp"] = endTimestamp
            targetDay["targetId"] = bean.keywordId
            targetDay["campaignId"] = bean.campaignId
            targetDay["groupId"] = bean.groupId
            val nowObservable = salesService.pullAdPerformanceTargetKeyword(queryMap).subscribeOn(Schedulers.io())
            val popObservable = salesService.pullAdPerformanceTargetKeyword(mapDay).subscribeOn(Schedulers.io())
            val dayObservable = salesService.pullAdPerformanceTargetDay(targetDay).subscribeOn(Schedulers.io())
            if (hasPermission) {
                Observable.zip(nowObservable, dayObservable) { now: BaseEntity<PageResult<AdAsinPerformanceKeywordProductBean>>,
                                                              chart: BaseEntity<ArrayList<AdDayDashBoard>> ->
                    // 表格数据
                    val map = HashMap<String, Any>()
                    map["now"] = now.content!!.result.firstOrNull() ?: AdAsinPerformanceKeywordProductBean()
                    map["pop"] = AdAsinPerformanceKeywordProductBean()
                    map["chart"] = chart.content!!
                    map
                }
            } else {
                Observable.zip(nowObservable, popObservable, dayObservable) { now: BaseEntity<PageResult<AdAsinPerformanceKeywordProductBean>>,
                                                                             pop: BaseEntity<PageResult<AdAsinPerformanceKeywordProductBean>>,
                                                                             chart: BaseEntity<ArrayList<AdDayDashBoard>> ->
                    // 表格数据
                    val map = HashMap<String, Any>()
                    map["now"] = now.content!!.result.firstOrNull() ?: AdAsinPerformanceKeywordProductBean()
                    map["pop"] = pop.content!!.result.firstOrNull() ?: AdAsinPerformanceKeywordProductBean()
                    map["chart"] = chart.content!!
                    map
                }
            }
        }
        // On success chartData gets the map for applyChartData, and on failure errorLiveData gets
        // the message, both on the main thread.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            getChartData().setValue(it)
                        },
                        {
                            errorLiveData.setValue(it.message)
                        }
                )
    }
}
