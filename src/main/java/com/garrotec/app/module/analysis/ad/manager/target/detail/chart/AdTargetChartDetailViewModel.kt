/*
 * Loads one ad target's or keyword's metrics and turns them into chart labels and summary cards.
 * getAdTargetKeyword sends the current-period request, an optional comparison request and a
 * daily-rows request in parallel, zips the results into one map and posts it on chartData. The
 * fragment passes that map back to onDataLoaded with a period type, which regroups the rows with
 * groupByPeriod, posts labels on dates and then eleven cards on summaries, so dates is always
 * updated first. advancedLiveData reports when the comparison request was left out.
 */
package com.garrotec.app.module.analysis.ad.manager.target.detail.chart

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdTargetChartDetailViewModel : BaseViewModel() {

    private val salesService = ApiClient.getInstance().getService(SalesService::class.java)

    /**
     * Chart x-axis labels, one per grouped row.
     */
    private var dates = MutableLiveData<ArrayList<String>>()

    private var summaries = MutableLiveData<ArrayList<ProductSummaryItemBean>>()

    /**
     * Raw zipped response map; the fragment stores it and calls onDataLoaded with it.
     */
    private var chartData = MutableLiveData<HashMap<String, Any>>()

    /**
     * Labels from the last onDataLoaded call.
     */
    private var dateLabels = emptyList<String>()

    private var advancedLiveData = MutableLiveData<Boolean>()

    /**
     * Set from the isOverDays check; when true the comparison request is not sent.
     */
    private var isAdvanced = false

    /**
     * Rolls daily rows into one row per period: type 1 groups by getWeekOfYear, type 2 by
     * getMonthKey, and types 0 and 3 copy the list in its input order. Any other type returns an empty
     * list.
     */
    private fun groupByPeriod(list: ArrayList<AdDayDashBoard>, type: Int): ArrayList<AdDayDashBoard> {
        val resultList = arrayListOf<AdDayDashBoard>()
        when (type) {
            1 -> {
                // groupBy keeps first-seen order, so the weekly rows are sorted afterwards with
                // WeekOrderComparator.
                val weekGroup = list.groupBy { DateUtils2.getWeekOfYear(it.date) }
                weekGroup.forEach { entry ->
                    val dayList = entry.value.groupBy { it.javaClass }
                    val newEntities = dayList.map {
                        // Each step builds a fresh bean from running totals, so ratios come from
                        // summed parts, not averages. Example: 2 clicks on 100 impressions and 6
                        // on 100 give ctr from 8 over 200. A week with a single row returns that
                        // row unchanged, keeping its own ratios.
                        it.value.reduce { acc, dashBoard ->
                            AdDayDashBoard().apply {
                                ctr = Ama4sellerUtils.safeDivideFloat(acc.clicks + dashBoard.clicks, acc.impressions + dashBoard.impressions)
                                spend = acc.spend + dashBoard.spend
                                cpc = Ama4sellerUtils.safeDivideFloat(acc.spend + dashBoard.spend, acc.clicks + dashBoard.clicks)
                                clicks = acc.clicks + dashBoard.clicks
                                orders = acc.orders + dashBoard.orders
                                roas = Ama4sellerUtils.safeDivideFloat(acc.sales + dashBoard.sales, acc.spend + dashBoard.spend)
                                impressions = acc.impressions + dashBoard.impressions
                                acos = Ama4sellerUtils.safeDivideFloat(acc.spend + dashBoard.spend, acc.sales + dashBoard.sales)
                                sales = acc.sales + dashBoard.sales
                                quantity = acc.quantity + dashBoard.quantity
                                cr = Ama4sellerUtils.safeDivideFloat(acc.quantity + dashBoard.quantity, acc.clicks + dashBoard.clicks)
                                cpa = Ama4sellerUtils.safeDivideFloat(acc.spend + dashBoard.spend, acc.quantity + dashBoard.quantity)
                            }
                        }
                    }.first()
                    val week = entry.key.toString()
                    // Copies only the twelve metrics into a new bean; the date is set just below.
                    val data = AdDayDashBoard().apply {
                        ctr = newEntities.ctr
                        spend = newEntities.spend
                        cpc = newEntities.cpc
                        clicks = newEntities.clicks
                        orders = newEntities.orders
                        roas = newEntities.roas
                        impressions = newEntities.impressions
                        acos = newEntities.acos
                        sales = newEntities.sales
                        quantity = newEntities.quantity
                        cr = newEntities.cr
                        cpa = newEntities.cpa
                    }
                    // The label keeps the key text after its first four characters, so a
                    // six-character key gives its last two; keys of four characters or fewer give
                    // an empty label.
                    data.date = if (week.length > 4) String.format(ResourceHelper.getRouterString(R.string.ae_year_week), week.substring(4, week.length)) else ""
                    resultList.add(data)
                }
                resultList.sortWith(WeekOrderComparator())
            }

            2 -> {
                // Same reduction as the weekly case, bucketed by getMonthKey and labelled with
                // getDateByMonthNoDay.
                val monthGroup = list.groupBy { DateUtils2.getMonthKey(it.date) }
                monthGroup.forEach { entry ->
                    val dayList = entry.value.groupBy { it.javaClass }
                    val newEntities = dayList.map {
                        it.value.reduce { acc, dashBoard ->
                            AdDayDashBoard().apply {
                                ctr = Ama4sellerUtils.safeDivideFloat(acc.clicks + dashBoard.clicks, acc.impressions + dashBoard.impressions)
                                spend = acc.spend + dashBoard.spend
                                cpc = Ama4sellerUtils.safeDivideFloat(acc.spend + dashBoard.spend, acc.clicks + dashBoard.clicks)
                                clicks = acc.clicks + dashBoard.clicks
                                orders = acc.orders + dashBoard.orders
                                roas = Ama4sellerUtils.safeDivideFloat(acc.sales + dashBoard.sales, acc.spend + dashBoard.spend)
                                impressions = acc.impressions + dashBoard.impressions
                                acos = Ama4sellerUtils.safeDivideFloat(acc.spend + dashBoard.spend, acc.sales + dashBoard.sales)
                                sales = acc.sales + dashBoard.sales
                                quantity = acc.quantity + dashBoard.quantity
                                cr = Ama4sellerUtils.safeDivideFloat(acc.quantity + dashBoard.quantity, acc.clicks + dashBoard.clicks)
                                cpa = Ama4sellerUtils.safeDivideFloat(acc.spend + dashBoard.spend, acc.quantity + dashBoard.quantity)
                            }
                        }
                    }.first()
                    val data = AdDayDashBoard().apply {
                        ctr = newEntities.ctr
                        spend = newEntities.spend
                        cpc = newEntities.cpc
                        clicks = newEntities.clicks
                        orders = newEntities.orders
                        roas = newEntities.roas
                        impressions = newEntities.impressions
                        acos = newEntities.acos
                        sales = newEntities.sales
                        quantity = newEntities.quantity
                        cr = newEntities.cr
                        cpa = newEntities.cpa
                    }
                    data.date = DateUtils2.getDateByMonthNoDay(entry.key.toString())
                    resultList.add(data)
                }
                resultList.sortWith(MonthOrderComparator())
            }
            0, 3 -> {
                resultList.addAll(list)
            }
        }
        return resultList
    }

    /**
     * Builds one card per metric in fixed order: impressions, clicks, ctr, orders, sales, spend,
     * cpc, roas, acos, cr, cpa. Each card gets the current total, growthRate(compare, current)
     * times 100 in both rate slots, two flags and the per-period series from list. The first flag
     * is true only for ctr, acos and cr, the three totals scaled by 100; the second is true for
     * sales, spend, cpc and cpa.
     */
    private fun buildSummaryItems(bean: AdManagerBean, compareBean: AdManagerBean, list: ArrayList<AdDayDashBoard>) {
        val items = arrayListOf<ProductSummaryItemBean>()
        items.add(ProductSummaryItemBean(
                bean.impressions.toDouble(),
                Ama4sellerUtils.growthRate(compareBean.impressions, bean.impressions) * 100,
                Ama4sellerUtils.growthRate(compareBean.impressions, bean.impressions) * 100,
                false,
                ResourceHelper.getRouterString(R.string.global_ad_impression),
                false,
                list.map { it.impressions.toFloat() } as ArrayList<Float>))
        items.add(ProductSummaryItemBean(
                bean.clicks.toDouble(),
                Ama4sellerUtils.growthRate(compareBean.clicks, bean.clicks) * 100,
                Ama4sellerUtils.growthRate(compareBean.clicks, bean.clicks) * 100,
                false,
                ResourceHelper.getRouterString(R.string.global_ad_click),
                false,
                list.map { it.clicks.toFloat() } as ArrayList<Float>))
        items.add(ProductSummaryItemBean(
                bean.ctr * 100,
                Ama4sellerUtils.growthRate(compareBean.ctr, bean.ctr) * 100,
                Ama4sellerUtils.growthRate(compareBean.ctr, bean.ctr) * 100,
                true,
                ResourceHelper.getRouterString(R.string._COMMON_TH_CTR),
                false,
                list.map { it.ctr } as ArrayList<Float>))
        items.add(ProductSummaryItemBean(
                bean.orders.toDouble(),
                Ama4sellerUtils.growthRate(compareBean.orders, bean.orders) * 100,
                Ama4sellerUtils.growthRate(compareBean.orders, bean.orders) * 100,
                false,
                ResourceHelper.getRouterString(R.string.global_ad_order),
                false,
                list.map { it.quantity.toFloat() } as ArrayList<Float>))
        items.add(ProductSummaryItemBean(
                bean.sales.toDouble(),
                Ama4sellerUtils.growthRate(compareBean.sales, bean.sales) * 100,
                Ama4sellerUtils.growthRate(compareBean.sales, bean.sales) * 100,
                false,
                ResourceHelper.getRouterString(R.string.global_ad_revenue),
                true,
                list.map { it.sales.toFloat() } as ArrayList<Float>))
        items.add(ProductSummaryItemBean(
                bean.spend.toDouble(),
                Ama4sellerUtils.growthRate(compareBean.spend, bean.spend) * 100,
                Ama4sellerUtils.growthRate(compareBean.spend, bean.spend) * 100,
                false,
                ResourceHelper.getRouterString(R.string.global_ad_spend),
                true,
                list.map { it.spend.toFloat() } as ArrayList<Float>))
        items.add(ProductSummaryItemBean(
                bean.cpc.toDouble(),
                Ama4sellerUtils.growthRate(compareBean.cpc, bean.cpc) * 100,
                Ama4sellerUtils.growthRate(compareBean.cpc, bean.cpc) * 100,
                false,
                ResourceHelper.getRouterString(R.string._COMMON_TH_AD_CPC),
                true,
                list.map { it.cpc }as ArrayList<Float>
                ).apply { isReservedDecimal = true })
        items.add(ProductSummaryItemBean(
                bean.roas,
                Ama4sellerUtils.growthRate(compareBean.roas, bean.roas) * 100,
                Ama4sellerUtils.growthRate(compareBean.roas, bean.roas) * 100,
                false,
                ResourceHelper.getRouterString(R.string._COMMON_TH_AD_ROAS),
                false,
                list.map { it.roas } as ArrayList<Float>))
        items.add(ProductSummaryItemBean(
                bean.acos * 100,
                Ama4sellerUtils.growthRate(compareBean.acos, bean.acos) * 100,
                Ama4sellerUtils.growthRate(compareBean.acos, bean.acos) * 100,
                true,
                ResourceHelper.getRouterString(R.string.global_Ad_ACoS),
                false,
                list.map { it.acos } as ArrayList<Float>))
        items.add(ProductSummaryItemBean(
                bean.cr * 100,
                Ama4sellerUtils.growthRate(compareBean.cr, bean.cr) * 100,
                Ama4sellerUtils.growthRate(compareBean.cr, bean.cr) * 100,
                true,
                ResourceHelper.getRouterString(R.string._COMMON_TH_AD_RATE),
                false,
                list.map { it.cr } as ArrayList<Float>))
        items.add(ProductSummaryItemBean(
                bean.cpa,
                Ama4sellerUtils.growthRate(compareBean.cpa, bean.cpa) * 100,
                Ama4sellerUtils.growthRate(compareBean.cpa, bean.cpa) * 100,
                false,
                ResourceHelper.getRouterString(R.string.global_ad_CPA),
                true,
                list.map { it.cpa } as ArrayList<Float>))
        // The fragment's observer pairs these cards with the dates posted just before by
        // onDataLoaded.
        summaries.postValue(items)
    }

    /**
     * body carries the id under keywordId on both paths and asks for the first page of ten; only
     * the daily-rows body switches to targetId for non-keyword targets.
     */
    fun getAdTargetKeyword(sBean: IntentTimeBean, bean: AdManagerBean, isKeyword: Boolean, isCurrent: Boolean) {
        val body = hashMapOf<String, Any>()
        val compareBody = hashMapOf<String, Any>()
        body["pageSize"] = 10
        body["currentPage"] = 1
        body["keywordId"] = bean.id
        body["campaignId"] = bean.campaignId
        // 设置时间区间
        setTime(sBean)
        body["startTimestamp"] = getQueryStartTimestamp()
        body["endTimestamp"] = getQueryEndTimestamp()

        // The comparison body starts as a copy of body; only its two timestamps are replaced.
        compareBody.putAll(body)
        // isCurrent picks the comparison range: the compared timestamps when true, startLabel and
        // endLabel otherwise; the chosen start also feeds the isOverDays check.
        val top = if (isCurrent) {
            compareBody["startTimestamp"] = getComparedStartTimestamp()
            compareBody["endTimestamp"] = getComparedEndTimestamp()
            getComparedStartTimestamp().toLong()
        } else {
            compareBody["startTimestamp"] = startLabel
            compareBody["endTimestamp"] = endLabel
            startLabel.toLong()
        }
        // isOverDays with 541 sets isAdvanced; when true the comparison request is dropped below.
        isAdvanced = UserAccountManager.isOverDays(top, 541)

        advancedLiveData.postValue(isAdvanced)

        // Keywords use getAdSpTarget with the keyword daily endpoint; other targets use
        // getAdSdAtTarget with the target daily endpoint.
        if (isKeyword) {
            val dayBody = hashMapOf<String, Any>().apply {
                this["startTimestamp"] = getQueryStartTimestamp()
                this["endTimestamp"] = getQueryEndTimestamp()
                this["keywordId"] = bean.id
                this["campaignId"] = bean.campaignId
                this["groupId"] = bean.groupId
            }
            // Each source subscribes on the io scheduler so the requests run in parallel, and zip
            // emits once all have answered; any failure posts its message to errorMessage.
            if (isAdvanced) {
                Observable.zip(
                        salesService.getAdSpTarget(body).subscribeOn(Schedulers.io()),
                        salesService.pullAdPerformanceKeywordDay(dayBody).subscribeOn(Schedulers.io()),
                        ::zipKeywordPair).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(::acceptKeywordPair, { e ->
                            errorMessage.postValue(e.message)
                        })
            } else {
                Observable.zip(
                        salesService.getAdSpTarget(body).subscribeOn(Schedulers.io()),
                        salesService.getAdSpTarget(compareBody).subscribeOn(Schedulers.io()),
                        salesService.pullAdPerformanceKeywordDay(dayBody).subscribeOn(Schedulers.io()),
                        ::zipKeywordTriple).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(::acceptKeywordTriple, { e ->
                            errorMessage.postValue(e.message)
                        })
            }
        } else {
            val dayBody = hashMapOf<String, Any>().apply {
                this["startTimestamp"] = getQueryStartTimestamp()
                this["endTimestamp"] = getQueryEndTimestamp()
                this["targetId"] = bean.id
                this["campaignId"] = bean.campaignId
                this["groupId"] = bean.groupId
            }
            if (isAdvanced) {
                Observable.zip(
                        salesService.getAdSdAtTarget(body).subscribeOn(Schedulers.io()),
                        salesService.pullAdPerformanceTargetDay(dayBody).subscribeOn(Schedulers.io()),
                        ::zipTargetPair).observeOn(AndroidSchedulers.mainThread())
                        .apply {
                            subscribe(::acceptTargetPair, { e ->
                                errorMessage.postValue(e.message)
                            })
                        }
            } else {
                Observable.zip(
                        salesService.getAdSdAtTarget(body).subscribeOn(Schedulers.io()),
                        salesService.getAdSdAtTarget(compareBody).subscribeOn(Schedulers.io()),
                        salesService.pullAdPerformanceTargetDay(dayBody).subscribeOn(Schedulers.io()),
                        ::zipTargetTriple).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(::acceptTargetTriple, { e ->
                            errorMessage.postValue(e.message)
                        })
            }
        }
    }

    /**
     * Reads now, pop and chart from the map delivered on chartData. Type 3 labels each row by
     * hour, so hour 9 gives 9:00; other types use the row date from groupByPeriod or as delivered.
     */
    fun onDataLoaded(map: HashMap<String, Any>, type: Int) {
        val bean = map["now"] as AdManagerBean
        val comparedBean = map["pop"] as AdManagerBean
        val list = groupByPeriod(map["chart"] as ArrayList<AdDayDashBoard>, type)
        dateLabels = if (type == 3) {
            list.map { "${it.hour}:00" }
        } else {
            list.map { it.date }
        }
        dates.postValue(dateLabels as ArrayList<String>)
        buildSummaryItems(bean, comparedBean, list)
    }

    /**
     * Each zip function passes the responses to a mapper object that builds the map read by
     * onDataLoaded; each accept function posts it on chartData.
     */
    private fun zipKeywordPair(now: BaseEntity<PageResult<AdManagerBean>>, chart: BaseEntity<ArrayList<AdDayDashBoard>>): HashMap<String, Any> = KeywordNowChartMapper.invoke(now, chart)

    // 获取关键词
    private fun acceptKeywordPair(map: HashMap<String, Any>) = chartData.postValue(map)

    private fun zipKeywordTriple(now: BaseEntity<PageResult<AdManagerBean>>, pop: BaseEntity<PageResult<AdManagerBean>>, chart: BaseEntity<ArrayList<AdDayDashBoard>>): HashMap<String, Any> = KeywordNowPopChartMapper.invoke(now, pop, chart)

    private fun acceptKeywordTriple(map: HashMap<String, Any>) = chartData.postValue(map)

    private fun zipTargetPair(now: BaseEntity<PageResult<AdManagerBean>>, chart: BaseEntity<ArrayList<AdDayDashBoard>>): HashMap<String, Any> = TargetNowChartMapper.invoke(now, chart)

    private fun acceptTargetPair(map: HashMap<String, Any>) = chartData.postValue(map)

    private fun zipTargetTriple(now: BaseEntity<PageResult<AdManagerBean>>, pop: BaseEntity<PageResult<AdManagerBean>>, chart: BaseEntity<ArrayList<AdDayDashBoard>>): HashMap<String, Any> = TargetNowPopChartMapper.invoke(now, pop, chart)

    private fun acceptTargetTriple(map: HashMap<String, Any>) = chartData.postValue(map)

    /**
     * Accessors the fragment observes; they return the mutable holders themselves.
     */
    fun getDates() = dates

    fun getSummaries() = summaries

    fun getChartData() = chartData

    fun getAdvancedLiveData() = advancedLiveData
}
