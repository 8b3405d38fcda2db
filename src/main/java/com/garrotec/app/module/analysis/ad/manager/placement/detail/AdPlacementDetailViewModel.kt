/*
 * Loads ad-placement figures for one campaign and turns them into LiveData the screen can observe.
 * pullAdPlacement fires three summary requests (current, previous and year-over-year ranges) and
 * four per-day requests, one per placement, in parallel. It zips them into a map under seven fixed
 * keys and posts that map to chartsLiveData. loadPoolData takes such a map plus one placement and
 * a day, week or month grouping, and fills dateLiveData and poolLiveData. modifyChart takes the
 * map and fills dateLiveData and listLiveData with all placements side by side. Wherever beans are
 * merged, ratios are recomputed from summed counts.
 */
package com.garrotec.app.module.analysis.ad.manager.placement.detail

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.bean.AdPlacementBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils.safeDivide
import com.garrotec.app.util.Ama4sellerUtils.safeDivideFloat
import com.garrotec.app.util.Ama4sellerUtils.growthRate
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function7
import io.reactivex.schedulers.Schedulers

/**
 * Apart from mDate, the only state is the LiveData fields. Each build method replaces its LiveData
 * value with a complete new list or map rather than patching the old one, so an observer receives
 * one whole result per call.
 */
class AdPlacementDetailViewModel : BaseViewModel() {
    /**
     * Every request in pullAdPlacement goes through this single service instance, created from
     * ApiClient.getInstance() when the view model is constructed.
     */
    private val salesService: SalesService
            =ApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * 点击指标、时间后，需要更新的数据
     */
    private val chartsLiveData = MutableLiveData<HashMap<String,ArrayList<AdPlacementBean>>>()

    /**
     * poolLiveData
     */
    private val poolLiveData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()

    /**
     * 相似趋势折线图日期
     */
    private val dateLiveData = MutableLiveData<List<String>>()

    /**
     * chartsLiveData 重新计算后数据
     */
    private val listLiveData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()

    /**
     * 相似趋势折线图日期
     */
    private var mDate = listOf<String>()

    /**
     * 广告活动详情数据
     */
    fun pullAdPlacement(
        timeBean: IntentTimeBean,
        campaignId: Long,
        timeZone: String
    ) {
        // Runs before any parameter map is filled, because the maps read startDate/endDate,
        // startDate2/endDate2 and startTime/endTime right after, and none of these is assigned in
        // this class. In the shown code, timeBean and timeZone reach the requests only through
        // this call.
        setTimeBeanWithZone(timeBean, timeZone)
        // Summary request for the selected range. Its response becomes nowList.
        val params = HashMap<String, Any>()
        // Summary request over the startDate2/endDate2 range. Its response becomes popList, the
        // previous-period figures in the growth columns.
        val popParams = HashMap<String, Any>()
        // Summary request over the startTime/endTime range. Its response becomes yoyList, the
        // year-over-year figures in the growth columns.
        val yoyParams = HashMap<String, Any>()
        //Top of Search on-Amazon Other on-Amazon  Detail Page on-Amazon  Off Amazon
        val topParams = HashMap<String, Any>()
        // These three maps and topParams differ only in their placement string. Each one drives a
        // separate per-day request, so one placement's series never mixes with another's.
        val otherParams = HashMap<String, Any>()
        val productParams = HashMap<String, Any>()
        val offAmazonParams = HashMap<String, Any>()
        params["campaignId"] = campaignId
        // Summary requests send dates with hyphens removed, so 2023-05-01 goes out as 20230501.
        // The four per-day maps below pass startDate and endDate in the form they are stored.
        params["startDate"] = startDate.replace("-", "")
        params["endDate"] = endDate.replace("-", "")


        // The placement strings set here are matched again by exact text in loadPoolData's when
        // branches and in buildListData's breakdown lookups. A rename in one place has to be made
        // in all three.
        topParams["campaignId"] = campaignId
        topParams["placement"] = "Top of Search on-Amazon"
        topParams["startDate"] = startDate
        topParams["endDate"] = endDate

        // The per-day series for this placement becomes otherChart in the zipped map.
        otherParams["campaignId"] = campaignId
        otherParams["placement"] = "Other on-Amazon"
        otherParams["startDate"] = startDate
        otherParams["endDate"] = endDate

        // The per-day series for this placement becomes productChart in the zipped map.
        productParams["campaignId"] = campaignId
        productParams["placement"] = "Detail Page on-Amazon"
        productParams["startDate"] = startDate
        productParams["endDate"] = endDate

        // The per-day series for this placement becomes offAmazonChart in the zipped map.
        offAmazonParams["campaignId"] = campaignId
        offAmazonParams["placement"] = "Off Amazon"
        offAmazonParams["startDate"] = startDate
        offAmazonParams["endDate"] = endDate

        // Like params, the pop and yoy maps carry no placement key. Their rows are later told
        // apart by each bean's placement field, either by find or by summing them all for "total".
        popParams["campaignId"] = campaignId
        popParams["startDate"] = startDate2.replace("-", "")
        popParams["endDate"] = endDate2.replace("-", "")
        yoyParams["campaignId"] = campaignId
        yoyParams["startDate"] = startTime.replace("-", "")
        yoyParams["endDate"] = endTime.replace("-", "")
        // Each source gets subscribeOn(Schedulers.io()), so when zip subscribes to all seven in
        // turn, every request starts on an IO thread and the seven run concurrently instead of one
        // after another.
        val now = salesService.pullAdPlacement(params).subscribeOn(Schedulers.io())
        val pop = salesService.pullAdPlacement(popParams).subscribeOn(Schedulers.io())
        val yoy = salesService.pullAdPlacement(yoyParams).subscribeOn(Schedulers.io())
        // The per-day endpoint is called once per placement. The order of these four vals is the
        // order in which zip hands them to the combiner as chart1 to chart4.
        val top = salesService.pullAdPlacementDay(topParams).subscribeOn(Schedulers.io())
        val other = salesService.pullAdPlacementDay(otherParams).subscribeOn(Schedulers.io())
        val product = salesService.pullAdPlacementDay(productParams).subscribeOn(Schedulers.io())
        val offAmazon = salesService.pullAdPlacementDay(offAmazonParams).subscribeOn(Schedulers.io())
        // zip emits only after all seven sources have emitted, and pairs their first items. If any
        // request fails, the whole zip fails and the empty error callback drops it, so
        // chartsLiveData keeps its previous value. A null content on any response throws from the
        // !! inside the combiner and follows the same error path. The disposable is stored in
        // disposables rather than kept locally.
        disposables.add(Observable.zip(
            now, pop, yoy, top, other, product,offAmazon,
            Function7<BaseEntity<ArrayList<AdPlacementBean>>, BaseEntity<ArrayList<AdPlacementBean>>, BaseEntity<ArrayList<AdPlacementBean>>, BaseEntity<ArrayList<AdPlacementBean>>, BaseEntity<ArrayList<AdPlacementBean>>, BaseEntity<ArrayList<AdPlacementBean>>, BaseEntity<ArrayList<AdPlacementBean>>, HashMap<String,ArrayList<AdPlacementBean>>> { now, pop, yoy, chart1, chart2, chart3, chart4 ->
                buildChartMap(
                    now.content!!,
                    pop.content!!,
                    yoy.content!!,
                    chart1.content!!,
                    chart2.content!!,
                    chart3.content!!,
                    chart4.content!!
                )
            }).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // observeOn(AndroidSchedulers.mainThread()) above is what makes this setValue legal,
            // because LiveData.setValue throws when it is called off the main thread.
            chartsLiveData.value = it
        }, { }))
    }

    /**
     * Picks the per-day series for one placement, or sums all four for "total", and regroups it by
     * day, week or month for dateBy 0, 1 or 2. It then takes or sums the matching current,
     * previous and year-over-year summary rows, posts the date labels and passes everything to
     * buildPoolData. Missing map keys fall back to empty lists. An unmatched placement leaves the
     * series empty, and an unmatched dateBy leaves ps empty.
     */
    fun loadPoolData(map: HashMap<String, ArrayList<AdPlacementBean>>, placement: String, dateBy: Int) {
        // 获取本期、环比、同比广告投放数据
        val nowList = map["nowList"] ?: arrayListOf()
        // These keys must stay identical to the ones buildChartMap writes. A mismatched key
        // silently yields an empty list, not an error.
        val popList = map["popList"] ?: arrayListOf()
        val yoyList = map["yoyList"] ?: arrayListOf()
        val topChart = map["topChart"] ?: arrayListOf()
        val otherChart = map["otherChart"] ?: arrayListOf()
        val productChart = map["productChart"] ?: arrayListOf()
        val offAmazonChart = map["offAmazonChart"] ?: arrayListOf()
        val placementTemp= arrayListOf<AdPlacementBean>()
        // placement is compared as an exact string. Any value outside these five, even one that
        // differs only in case or spacing, falls through every branch and leaves placementTemp
        // empty.
        when (placement) {
            "Other on-Amazon" -> {
                // The beans added here are the map's own instances, not copies. That is why the
                // weekly and monthly branches build fresh beans instead of setting date on these.
                placementTemp.addAll(otherChart)
            }
            "Top of Search on-Amazon" -> {
                placementTemp.addAll(topChart)
            }
            "Detail Page on-Amazon" -> {
                placementTemp.addAll(productChart)
            }
            "Off Amazon" -> {
                placementTemp.addAll(offAmazonChart)
            }
            "total" -> {
                // "total" builds one combined bean per date across the four per-day series, so its
                // chart has one point per date on which any placement has data.
                placementTemp.addAll(arrayListOf<AdPlacementBean>().apply {
                    // Dates from all four series are joined, deduplicated and sorted as plain
                    // strings. This order is chronological only while every date uses the same
                    // fixed-width format.
                    val dateList = (topChart.map { it.date } + otherChart.map { it.date } + productChart.map { it.date } + offAmazonChart.map { it.date }).distinct().sorted()
                    // Each pass looks up every series for the same date, so a date present in only
                    // one series still gets a point, with the absent series contributing fresh
                    // default beans.
                    dateList.forEach { date ->
                        val osbre = topChart.find { it.date == date } ?: AdPlacementBean()
                        // find returns the first bean with that date. A date repeated within one
                        // series therefore contributes only its first entry, and an absent date
                        // gets a new AdPlacementBean instead.
                        val aSBR = otherChart.find { it.date == date } ?: AdPlacementBean()
                        val ov = productChart.find { it.date == date } ?: AdPlacementBean()
                        val offAmazon = offAmazonChart.find { it.date == date } ?: AdPlacementBean()
                        // Ratios are rebuilt from the four summed counts, not averaged. Clicks 10
                        // on 100 impressions plus 30 on 200 gives a CTR of 40/300 ≈ 0.133, not
                        // 0.125, which is the mean of 0.1 and 0.15.
                        this.add(  AdPlacementBean().apply {
                            // 点击率
                            this.ctr = safeDivideFloat(
                                osbre.clicks + aSBR.clicks + ov.clicks + offAmazon.clicks,
                                osbre.impressions + aSBR.impressions + ov.impressions + offAmazon.impressions
                            )
                            // 花费
                            this.spend = osbre.spend + aSBR.spend + ov.spend + offAmazon.spend
                            // 平均单次点击成本
                            this.cpc = safeDivideFloat(
                                osbre.spend + aSBR.spend + ov.spend + offAmazon.spend,
                                osbre.clicks + aSBR.clicks + ov.clicks + offAmazon.clicks
                            )
                            // 点击次数
                            this.clicks = osbre.clicks + aSBR.clicks + ov.clicks + offAmazon.clicks
                            // 订单量
                            this.orders = osbre.orders + aSBR.orders + ov.orders + offAmazon.orders
                            // 广告ROAS
                            this.roas = 	safeDivideFloat(
                                osbre.sales + aSBR.sales + ov.sales + offAmazon.sales,
                                osbre.spend + aSBR.spend + ov.spend + offAmazon.spend
                            )
                            // 曝光量
                            this.impressions = osbre.impressions + aSBR.impressions + ov.impressions + offAmazon.impressions
                            // ACOS
                            this.acos = safeDivideFloat(
                                osbre.spend + aSBR.spend + ov.spend + offAmazon.spend,
                                osbre.sales + aSBR.sales + ov.sales + offAmazon.sales

                            )
                            // 广告销售额
                            this.sales = osbre.sales + aSBR.sales + ov.sales + offAmazon.sales
                            // 转化率 : 转化次数 / 点击次数
                            this.cr = safeDivideFloat(
                                osbre.orders + aSBR.orders + ov.orders + offAmazon.orders,
                                osbre.clicks + aSBR.clicks + ov.clicks + offAmazon.clicks
                            )
                            // 平均转化成本 : 花费 / 订单量
                            this.cpa = safeDivideFloat(
                                osbre.spend + aSBR.spend + ov.spend + offAmazon.spend,
                                osbre.orders + aSBR.orders + ov.orders + offAmazon.orders
                            )
                            // The combined bean keeps the raw per-day date, so the dateBy grouping
                            // below can bucket it exactly like a single-placement row.
                            this.date = date
                        })
                    }
                })
            }
        }
        // ps becomes the chart series and the source of mDate. It is filled only by the three
        // dateBy branches below.
        var  ps= arrayListOf<AdPlacementBean>()
        when(dateBy) {
            // Daily view: the series keeps the order it arrived in, which for "total" is the
            // sorted date order built above.
            0-> ps.addAll(placementTemp)
            // Weekly view: days sharing a week key merge into one point labelled by week, and the
            // points are then sorted with SortByDate.
            1 -> {
                // groupBy keeps keys in the order they first appear, so weeks come out in the
                // order of their first day. The sortWith after the loop sets the final order.
                placementTemp.groupBy {
                    // Every day whose date gives the same DateUtils2.getWeekOfYear result lands in
                    // one bucket. Inside it, a second groupBy on the runtime class puts all plain
                    // AdPlacementBean rows in a single group, whose reduce yields the week's
                    // total.
                    DateUtils2.getWeekOfYear(it.date)
                }.forEach { (i, u) ->
                    u.groupBy { it::class.java }.mapValues { (_, value) ->
                        value.reduce { acc, board ->
                            AdPlacementBean().apply {
                                // 点击率
                                this.ctr = safeDivideFloat(
                                    acc.clicks + board.clicks,
                                    acc.impressions + board.impressions
                                )
                                // 花费
                                this.spend = acc.spend + board.spend
                                // 平均单次点击成本
                                this.cpc = safeDivideFloat(
                                    acc.spend + board.spend,
                                    acc.clicks + board.clicks
                                )
                                // 点击次数
                                this.clicks = acc.clicks + board.clicks
                                // 订单量
                                this.orders = acc.orders + board.orders
                                // 广告ROAS
                                this.roas = safeDivideFloat(
                                    acc.sales + board.sales,
                                    acc.spend + board.spend
                                )
                                // 曝光量
                                this.impressions = acc.impressions + board.impressions
                                // ACOS
                                this.acos = safeDivideFloat(
                                    acc.spend + board.spend,
                                    acc.sales + board.sales

                                )
                                // 广告销售额
                                this.sales = acc.sales + board.sales
                                // 转化率 : 转化次数 / 点击次数
                                this.cr = safeDivideFloat(
                                    acc.orders + board.orders,
                                    acc.clicks + board.clicks

                                )
                                // 平均转化成本 : 花费 / 订单量
                                this.cpa = safeDivideFloat(
                                    acc.spend + board.spend,
                                    acc.orders + board.orders
                                )
                            }
                        }
                    }.values.first().let { board ->
                        ps.add(AdPlacementBean().apply {
                            // ctr is the reduced bean's value. Every reduce step recomputed it
                            // from the running click and impression sums, so it equals week clicks
                            // over week impressions: days of 5/50, 5/50 and 20/100 give 30/200 =
                            // 0.15.
                            this.ctr = board.ctr
                            // Copying each field into a fresh bean matters for one-day weeks.
                            // There reduce returns the original row without calling the lambda,
                            // and setting date on that row would overwrite the date inside the
                            // map's list.
                            this.spend = board.spend
                            this.cpc = board.cpc
                            this.clicks = board.clicks
                            this.orders = board.orders
                            this.roas = board.roas
                            this.impressions = board.impressions
                            this.acos = board.acos
                            this.sales = board.sales
                            this.cr = board.cr
                            this.cpa = board.cpa
                            // The week key is turned into text, and everything after its first
                            // four characters fills R.string.ae_year_week. A key printing as
                            // 202312 gives "12" as the argument, and a key of four characters or
                            // fewer gives an empty label.
                            this.date =  i.toString().run {
                                if (length > 4) {
                                    // Only the characters after the first four reach the format
                                    // placeholder. The resource string alone decides how the rest
                                    // of the label reads.
                                    String.format(
                                        ResourceHelper.getString(R.string.ae_year_week),
                                        substring(4,length)
                                    )
                                } else {
                                    ""
                                }
                            }
                        })
                    }
                }
                // Sorting happens on the finished labels, so SortByDate has to parse the text
                // produced by R.string.ae_year_week rather than the numeric week key.
                ps.sortWith(SortByDate())
            }
            // Monthly view: days sharing a year-month key merge into one point, labelled by
            // DateUtils2.getDateByMonthNoDay and sorted with SortByDateAlt.
            2 -> {
                placementTemp.groupBy {
                    // All days for which DateUtils2.getYearMonth returns the same key merge into
                    // one bucket, reduced the same way as the weekly one.
                    DateUtils2.getYearMonth(it.date)
                }.forEach { (i, u) ->
                    u.groupBy { it::class.java }.mapValues { (_, value) ->
                        value.reduce { acc, board ->
                            AdPlacementBean().apply {
                                // 点击率
                                this.ctr = safeDivideFloat(
                                    acc.clicks + board.clicks,
                                    acc.impressions + board.impressions
                                )
                                // 花费
                                this.spend = acc.spend + board.spend
                                // 平均单次点击成本
                                this.cpc = safeDivideFloat(
                                    acc.spend + board.spend,
                                    acc.clicks + board.clicks
                                )
                                // 点击次数
                                this.clicks = acc.clicks + board.clicks
                                // 订单量
                                this.orders = acc.orders + board.orders
                                // 广告ROAS
                                this.roas = safeDivideFloat(
                                    acc.sales + board.sales,
                                    acc.spend + board.spend
                                )
                                // 曝光量
                                this.impressions = acc.impressions + board.impressions
                                // ACOS
                                this.acos = safeDivideFloat(
                                    acc.spend + board.spend,
                                    acc.sales + board.sales

                                )
                                // 广告销售额
                                this.sales = acc.sales + board.sales
                                // 转化率 : 转化次数 / 点击次数
                                this.cr = safeDivideFloat(
                                    acc.orders + board.orders,
                                    acc.clicks + board.clicks

                                )
                                // 平均转化成本 : 花费 / 订单量
                                this.cpa = safeDivideFloat(
                                    acc.spend + board.spend,
                                    acc.orders + board.orders
                                )
                            }
                        }
                    }.values.first().let { board ->
                        ps.add(AdPlacementBean().apply {
                            // Fields are copied into a new bean for the same reason as in the
                            // weekly branch: a single-day month would otherwise hand back the
                            // map's own row, whose date would then be overwritten.
                            this.ctr = board.ctr
                            this.spend = board.spend
                            this.cpc = board.cpc
                            this.clicks = board.clicks
                            this.orders = board.orders
                            this.roas = board.roas
                            this.impressions = board.impressions
                            this.acos = board.acos
                            this.sales = board.sales
                            this.cr = board.cr
                            this.cpa = board.cpa
                            // The month key's text goes through DateUtils2.getDateByMonthNoDay.
                            // Its result is both the chart label and the value SortByDateAlt later
                            // parses.
                            this.date = i.toString().run {
                                DateUtils2.getDateByMonthNoDay(this)
                            }
                        })
                    }
                }
                // SortByDateAlt removes hyphens and parses what is left as an Int, so every month
                // label must reduce to digits alone. For example, 2023-05 becomes 202305.
                ps.sortWith(SortByDateAlt())
            }
        }
        // 根据选择的Placement过滤出对应数据
        val nBean: AdPlacementBean
        // nBean, pBean and yBean are the current, previous-range and year-over-year figures that
        // buildPoolData compares. Each is a val assigned exactly once, on one of the two branches.
        val pBean: AdPlacementBean
        val yBean: AdPlacementBean
        // Any placement string other than "total" goes down the lookup path, including the strings
        // that matched no series above.
        if(placement!="total"){
            // A single placement takes its row straight from the summary list, so its ratios are
            // the ones delivered in that list, not recomputed here. No matching row gives a
            // default bean.
            nBean= nowList.find { it.placement == placement } ?: AdPlacementBean()
            // A missing previous-range row gives a default bean, and growthRate then compares
            // against that bean's values.
            pBean= popList.find { it.placement == placement } ?: AdPlacementBean()
            // The year-over-year row is found by the same exact placement match as the current
            // one.
            yBean= yoyList.find { it.placement == placement } ?: AdPlacementBean()
        }else{
            // 合计
            nBean = nowList.groupBy { it::class.java }.mapValues { (_, value) ->
                value.reduce { acc, board ->
                    AdPlacementBean().apply {
                        // 点击率
                        this.ctr = safeDivideFloat(
                            acc.clicks + board.clicks,
                            acc.impressions + board.impressions
                        )
                        // 花费
                        this.spend = acc.spend + board.spend
                        // 平均单次点击成本
                        this.cpc = safeDivideFloat(
                            acc.spend + board.spend,
                            acc.clicks + board.clicks
                        )
                        // 点击次数
                        this.clicks = acc.clicks + board.clicks
                        // 订单量
                        this.orders = acc.orders + board.orders
                        // 广告ROAS
                        this.roas = safeDivideFloat(
                            acc.sales + board.sales,
                            acc.spend + board.spend
                        )
                        // 曝光量
                        this.impressions = acc.impressions + board.impressions
                        // ACOS
                        this.acos = safeDivideFloat(
                            acc.spend + board.spend,
                            acc.sales + board.sales
                        )
                        // 广告销售额
                        this.sales = acc.sales + board.sales
                        // 转化率 : 转化次数 / 点击次数
                        this.cr = safeDivideFloat(
                            acc.orders + board.orders,
                            acc.clicks + board.clicks
                        )
                        // 平均转化成本 : 花费 / 订单量
                        this.cpa = safeDivideFloat(
                            acc.spend + board.spend,
                            acc.orders + board.orders
                        )
                    }
                }
            }.values.firstOrNull() ?: AdPlacementBean()
            // Same reduction as nBean, applied to the previous range. An empty list produces no
            // group at all, so firstOrNull returns null and the default bean takes its place.
            pBean = popList.groupBy { it::class.java }.mapValues { (_, value) ->
                value.reduce { acc, board ->
                    AdPlacementBean().apply {
                        // 点击率
                        this.ctr = safeDivideFloat(
                            acc.clicks + board.clicks,
                            acc.impressions + board.impressions
                        )
                        // 花费
                        this.spend = acc.spend + board.spend
                        // 平均单次点击成本
                        this.cpc = safeDivideFloat(
                            acc.spend + board.spend,
                            acc.clicks + board.clicks
                        )
                        // 点击次数
                        this.clicks = acc.clicks + board.clicks
                        // 订单量
                        this.orders = acc.orders + board.orders
                        // 广告ROAS
                        this.roas = safeDivideFloat(
                            acc.sales + board.sales,
                            acc.spend + board.spend
                        )
                        // 曝光量
                        this.impressions = acc.impressions + board.impressions
                        // ACOS
                        this.acos = safeDivideFloat(
                            acc.spend + board.spend,
                            acc.sales + board.sales
                        )
                        // 广告销售额
                        this.sales = acc.sales + board.sales
                        // 转化率 : 转化次数 / 点击次数
                        this.cr = safeDivideFloat(
                            acc.orders + board.orders,
                            acc.clicks + board.clicks
                        )
                        // 平均转化成本 : 花费 / 订单量
                        this.cpa = safeDivideFloat(
                            acc.spend + board.spend,
                            acc.orders + board.orders
                        )
                    }
                }
            }.values.firstOrNull() ?: AdPlacementBean()
            // Same reduction for the year-over-year range. Ratios again come from summed counts
            // across every placement row in yoyList.
            yBean = yoyList.groupBy { it::class.java }.mapValues { (_, value) ->
                value.reduce { acc, board ->
                    AdPlacementBean().apply {
                        // 点击率
                        this.ctr = safeDivideFloat(
                            acc.clicks + board.clicks,
                            acc.impressions + board.impressions
                        )
                        // 花费
                        this.spend = acc.spend + board.spend
                        // 平均单次点击成本
                        this.cpc = safeDivideFloat(
                            acc.spend + board.spend,
                            acc.clicks + board.clicks
                        )
                        // 点击次数
                        this.clicks = acc.clicks + board.clicks
                        // 订单量
                        this.orders = acc.orders + board.orders
                        // 广告ROAS
                        this.roas = safeDivideFloat(
                            acc.sales + board.sales,
                            acc.spend + board.spend
                        )
                        // 曝光量
                        this.impressions = acc.impressions + board.impressions
                        // ACOS
                        this.acos = safeDivideFloat(
                            acc.spend + board.spend,
                            acc.sales + board.sales
                        )
                        // 广告销售额
                        this.sales = acc.sales + board.sales
                        // 转化率 : 转化次数 / 点击次数
                        this.cr = safeDivideFloat(
                            acc.orders + board.orders,
                            acc.clicks + board.clicks
                        )
                        // 平均转化成本 : 花费 / 订单量
                        this.cpa = safeDivideFloat(
                            acc.spend + board.spend,
                            acc.orders + board.orders
                        )
                    }
                }
            }.values.firstOrNull() ?: AdPlacementBean()
        }
        // mDate holds ps's labels in chart order. Apart from the LiveData, it is the only field
        // this method writes.
        mDate=ps.map {
            it.date
        }
        // setValue notifies observers synchronously. dateLiveData is therefore delivered before
        // buildPoolData sets poolLiveData, and an observer of both sees the new labels first.
        dateLiveData.value=mDate
        // ps is passed as chartList, so every overview item's series has exactly one value per
        // label in mDate.
        buildPoolData(nBean, pBean, yBean, ps)
    }

    /**
     * Compares two chart labels by their numbers. When the first four characters differ, each
     * whole label is parsed with hyphens removed. When they match, 年, 第 and 周 are stripped and the
     * rest is parsed. The result is the Int difference. A null bean fails the !!, and a label with
     * other leftover characters makes toInt throw.
     */
    class SortByDate() : Comparator<AdPlacementBean> {
        override fun compare(p0: AdPlacementBean?, p1: AdPlacementBean?): Int {
            // substring(0, 4) requires labels of at least four characters. A shorter label, such
            // as the empty label a short week key produces, throws here.
            return if (p0!!.date.substring(0, 4) != p1!!.date.substring(0, 4)) {
                // Different first four characters: 2022-12 versus 2023-01 gives 202212 - 202301 =
                // -89, so the first label sorts earlier.
                p0.date.replace("-", "").toInt().minus(p1.date.replace("-", "").toInt())
            } else {
                // Same first four characters: labels such as 2023年第9周 and 2023年第10周 become 20239
                // and 202310, so week 9 sorts before week 10.
                p0.date.replace("年", "").replace("第", "").replace("周", "").toInt()
                    .minus(p1.date.replace("年", "").replace("第", "").replace("周", "").toInt())
            }
        }
    }

    /**
     * Orders month labels by their digits alone. Hyphens are removed and the remainder is parsed
     * as an Int, so the labels must hold nothing but digits and hyphens.
     */
    class SortByDateAlt() : Comparator<AdPlacementBean> {
        /**
         * Both parameters are nullable in the signature, but the !! below makes a null bean throw
         * instead of ordering it.
         */
        override fun compare(p0: AdPlacementBean?, p1: AdPlacementBean?): Int {
            // Example: 2023-05 versus 2023-11 gives 202305 - 202311 = -6, so May sorts first.
            // Labels of differing widths would compare by magnitude, not by calendar.
            return p0!!.date.replace("-", "")
                .toInt().minus(p1!!.date.replace("-", "").toInt())
        }
    }

    /**
     * Packs the seven zipped lists under the fixed keys that loadPoolData and modifyChart read
     * back. t, o, p and off are the per-day series in the order zip received them: top, other,
     * product and off-site.
     */
    private fun buildChartMap(
        now: ArrayList<AdPlacementBean>,
        pop: ArrayList<AdPlacementBean>,
        yoy: ArrayList<AdPlacementBean>,
        t: ArrayList<AdPlacementBean>,
        o: ArrayList<AdPlacementBean>,
        p: ArrayList<AdPlacementBean>,
        off: ArrayList<AdPlacementBean>
    ): HashMap<String,ArrayList<AdPlacementBean>> {
        // Returns a fresh HashMap each time, so a posted map is never mutated by a later fetch.
        // The lists inside it are the response lists themselves.
        return HashMap<String,ArrayList<AdPlacementBean>>().apply {
            // nowList, popList and yoyList hold the summary rows per placement for the current,
            // previous and year-over-year ranges, which loadPoolData describes as 本期、环比、同比.
            this["nowList"] = now
            this["popList"] = pop
            this["yoyList"] = yoy
            // The four chart keys each hold one placement's per-day rows, keyed by the same names
            // that loadPoolData's when branches pick from.
            this["topChart"] = t
            this["otherChart"] = o
            this["productChart"] = p
            this["offAmazonChart"] = off
        }
    }

    /**
     * 构建所选广告位的各项指标总览
     */
    private fun buildPoolData(
        nowBean: AdPlacementBean,
        popBean: AdPlacementBean,
        yoyBean: AdPlacementBean,
        chartList: ArrayList<AdPlacementBean>
    ) {
        // Turns the chosen placement's three summary beans and its grouped series into eleven
        // overview items, one per metric. Each item holds the current value and two growth
        // figures, growthRate with the old value first, scaled by 100. It also holds that metric's
        // series from chartList. CTR, ACOS and CR are the rows whose current value is multiplied
        // by 100, and they alone pass true as the fourth argument. Sales, spend, CPC and CPA pass
        // true as the sixth.
        val poolList = arrayListOf<ProductSummaryItemBean>().apply {
            //曝光量
            this.add(
                ProductSummaryItemBean(
                    nowBean.impressions.toDouble(),
                    100.0 * growthRate(popBean.impressions, nowBean.impressions),
                    100.0 * growthRate(yoyBean.impressions, nowBean.impressions),
                    false,
                    ResourceHelper.getString(R.string.global_ad_impression),
                    false,
                    chartList.map { it.impressions.toFloat() }
                )
            )
            // Clicks use the same shape as impressions. The count becomes a Double for the value
            // and a Float for each chart point.
            this.add(
                ProductSummaryItemBean(
                    nowBean.clicks.toDouble(),
                    100.0 * growthRate(popBean.clicks, nowBean.clicks),
                    100.0 * growthRate(yoyBean.clicks, nowBean.clicks),
                    false,
                    ResourceHelper.getString(R.string.global_ad_click),
                    false,
                    chartList.map { it.clicks.toFloat() }
                )
            )
            // clicks over impressions gives CTR as a fraction, so the shown value is scaled to
            // percent: 0.025 becomes 2.5. The growth calls receive the unscaled fractions.
            this.add(
                ProductSummaryItemBean(
                    (nowBean.ctr * 100).toDouble(),
                    100.0 * growthRate(popBean.ctr, nowBean.ctr),
                    100.0 * growthRate(yoyBean.ctr, nowBean.ctr),
                    true,
                    ResourceHelper.getString(R.string._COMMON_TH_CTR),
                    false,
                    chartList.map { it.ctr }
                )
            )
            // Orders pass false for both flags, like the other plain counts.
            this.add(
                ProductSummaryItemBean(
                    nowBean.orders.toDouble(),
                    100.0 * growthRate(popBean.orders, nowBean.orders),
                    100.0 * growthRate(yoyBean.orders, nowBean.orders),
                    false,
                    ResourceHelper.getString(R.string.global_ad_order),
                    false,
                    chartList.map { it.orders.toFloat() }
                )
            )
            // Sales is the first row to pass true as the sixth argument. Its series maps the field
            // directly, with no toFloat call.
            this.add(
                ProductSummaryItemBean(
                    nowBean.sales.toDouble(),
                    100.0 * growthRate(popBean.sales, nowBean.sales),
                    100.0 * growthRate(yoyBean.sales, nowBean.sales),
                    false,
                    ResourceHelper.getString(R.string.global_ad_revenue),
                    true,
                    chartList.map { it.sales }
                )
            )
            // Spend shares the sales layout: both flags follow the same pattern, and the series
            // maps spend directly.
            this.add(
                ProductSummaryItemBean(
                    nowBean.spend.toDouble(),
                    100.0 * growthRate(popBean.spend, nowBean.spend),
                    100.0 * growthRate(yoyBean.spend, nowBean.spend),
                    false,
                    ResourceHelper.getString(R.string.global_ad_spend),
                    true,
                    chartList.map { it.spend }
                )
            )
            // CPC is spend over clicks. In the weekly and monthly rows it comes from summed spend
            // and clicks, not an average of daily CPCs.
            this.add(
                ProductSummaryItemBean(
                    nowBean.cpc.toDouble(),
                    100.0 * growthRate(popBean.cpc, nowBean.cpc),
                    100.0 * growthRate(yoyBean.cpc, nowBean.cpc),
                    false,
                    ResourceHelper.getString(R.string._COMMON_TH_AD_CPC),
                    true,
                    chartList.map { it.cpc }
                )
            )
            // ROAS is sales over spend. Unlike CTR, ACOS and CR, it is shown unscaled, so a ROAS
            // of 3.2 stays 3.2.
            this.add(
                ProductSummaryItemBean(
                    nowBean.roas.toDouble(),
                    100.0 * growthRate(popBean.roas, nowBean.roas),
                    100.0 * growthRate(yoyBean.roas, nowBean.roas),
                    false,
                    ResourceHelper.getString(R.string._COMMON_TH_AD_ROAS),
                    false,
                    chartList.map { it.roas }
                )
            )
            // ACOS is spend over sales, shown as a percent: 0.25 becomes 25.0. The chart series
            // keeps the unscaled fraction.
            this.add(
                ProductSummaryItemBean(
                    (nowBean.acos * 100).toDouble(),
                    100.0 * growthRate(popBean.acos, nowBean.acos),
                    100.0 * growthRate(yoyBean.acos, nowBean.acos),
                    true,
                    ResourceHelper.getString(R.string.global_Ad_ACoS),
                    false,
                    chartList.map { it.acos }
                )
            )
            // CR is orders over clicks, scaled for display like CTR and ACOS, while its series
            // stays a fraction.
            this.add(
                ProductSummaryItemBean(
                    (nowBean.cr * 100).toDouble(),
                    100.0 * growthRate(popBean.cr, nowBean.cr),
                    100.0 * growthRate(yoyBean.cr, nowBean.cr),
                    true,
                    ResourceHelper.getString(R.string._COMMON_TH_AD_RATE),
                    false,
                    chartList.map { it.cr }
                )
            )
            // CPA is spend over orders and closes the list. The item order here fixes the order in
            // which observers receive the metrics.
            this.add(
                ProductSummaryItemBean(
                    nowBean.cpa.toDouble(),
                    100.0 * growthRate(popBean.cpa, nowBean.cpa),
                    100.0 * growthRate(yoyBean.cpa, nowBean.cpa),
                    false,
                    ResourceHelper.getString(R.string.global_ad_CPA),
                    true,
                    chartList.map { it.cpa }
                )
            )
        }
        // The whole list is replaced at once, so observers never see a partly built overview.
        poolLiveData.value = poolList
    }

    /**
     * 构建各广告位的汇总、趋势折线图及占比数据
     */
    private fun buildListData(
        nowList: ArrayList<AdPlacementBean>,
        popList: ArrayList<AdPlacementBean>,
        yoyList: ArrayList<AdPlacementBean>,
        topChart: ArrayList<AdPlacementBean>,
        otherChart: ArrayList<AdPlacementBean>,
        productChart: ArrayList<AdPlacementBean>,
        offAmazonChart: ArrayList<AdPlacementBean>
    ) {
        // 合计
        val nowBean = nowList.groupBy { it::class.java }.mapValues { (_, value) ->
            value.reduce { acc, board ->
                AdPlacementBean().apply {
                    // 点击率
                    this.ctr = safeDivideFloat(
                        acc.clicks + board.clicks,
                        acc.impressions + board.impressions
                    )
                    // 花费
                    this.spend = acc.spend + board.spend
                    // 平均单次点击成本
                    this.cpc = safeDivideFloat(
                        acc.spend + board.spend,
                        acc.clicks + board.clicks
                    )
                    // 点击次数
                    this.clicks = acc.clicks + board.clicks
                    // 订单量
                    this.orders = acc.orders + board.orders
                    // 广告ROAS
                    this.roas = safeDivideFloat(
                        acc.sales + board.sales,
                        acc.spend + board.spend
                    )
                    // 曝光量
                    this.impressions = acc.impressions + board.impressions
                    // ACOS
                    this.acos = safeDivideFloat(
                        acc.spend + board.spend,
                        acc.sales + board.sales
                    )
                    // 广告销售额
                    this.sales = acc.sales + board.sales
                    // 转化率 : 转化次数 / 点击次数
                    this.cr = safeDivideFloat(
                        acc.orders + board.orders,
                        acc.clicks + board.clicks
                    )
                    // 平均转化成本 : 花费 / 订单量
                    this.cpa = safeDivideFloat(
                        acc.spend + board.spend,
                        acc.orders + board.orders
                    )
                }
            }
        }.values.firstOrNull() ?: AdPlacementBean()
        // buildListData is reached only through modifyChart and shows all placements together.
        // nowBean above, and popBean and yoyBean here, are each range's rows summed across every
        // placement, with ratios recomputed from the sums. An empty list produces no group, so the
        // default bean is used.
        val popBean = popList.groupBy { it::class.java }.mapValues { (_, value) ->
            value.reduce { acc, board ->
                AdPlacementBean().apply {
                    // 点击率
                    this.ctr = safeDivideFloat(
                        acc.clicks + board.clicks,
                        acc.impressions + board.impressions
                    )
                    // 花费
                    this.spend = acc.spend + board.spend
                    // 平均单次点击成本
                    this.cpc = safeDivideFloat(
                        acc.spend + board.spend,
                        acc.clicks + board.clicks
                    )
                    // 点击次数
                    this.clicks = acc.clicks + board.clicks
                    // 订单量
                    this.orders = acc.orders + board.orders
                    // 广告ROAS
                    this.roas = safeDivideFloat(
                        acc.sales + board.sales,
                        acc.spend + board.spend
                    )
                    // 曝光量
                    this.impressions = acc.impressions + board.impressions
                    // ACOS
                    this.acos = safeDivideFloat(
                        acc.spend + board.spend,
                        acc.sales + board.sales
                    )
                    // 广告销售额
                    this.sales = acc.sales + board.sales
                    // 转化率 : 转化次数 / 点击次数
                    this.cr = safeDivideFloat(
                        acc.orders + board.orders,
                        acc.clicks + board.clicks
                    )
                    // 平均转化成本 : 花费 / 订单量
                    this.cpa = safeDivideFloat(
                        acc.spend + board.spend,
                        acc.orders + board.orders
                    )
                }
            }
        }.values.firstOrNull() ?: AdPlacementBean()
        // The year-over-year total is reduced the same way. It feeds the third constructor
        // argument of every item below.
        val yoyBean = yoyList.groupBy { it::class.java }.mapValues { (_, value) ->
            value.reduce { acc, board ->
                AdPlacementBean().apply {
                    // 点击率
                    this.ctr = safeDivideFloat(
                        acc.clicks + board.clicks,
                        acc.impressions + board.impressions
                    )
                    // 花费
                    this.spend = acc.spend + board.spend
                    // 平均单次点击成本
                    this.cpc = safeDivideFloat(
                        acc.spend + board.spend,
                        acc.clicks + board.clicks
                    )
                    // 点击次数
                    this.clicks = acc.clicks + board.clicks
                    // 订单量
                    this.orders = acc.orders + board.orders
                    // 广告ROAS
                    this.roas = safeDivideFloat(
                        acc.sales + board.sales,
                        acc.spend + board.spend
                    )
                    // 曝光量
                    this.impressions = acc.impressions + board.impressions
                    // ACOS
                    this.acos = safeDivideFloat(
                        acc.spend + board.spend,
                        acc.sales + board.sales
                    )
                    // 广告销售额
                    this.sales = acc.sales + board.sales
                    // 转化率 : 转化次数 / 点击次数
                    this.cr = safeDivideFloat(
                        acc.orders + board.orders,
                        acc.clicks + board.clicks
                    )
                    // 平均转化成本 : 花费 / 订单量
                    this.cpa = safeDivideFloat(
                        acc.spend + board.spend,
                        acc.orders + board.orders
                    )
                }
            }
        }.values.firstOrNull() ?: AdPlacementBean()
        // 按日期汇总四个广告位
        val dateList = (topChart.map { it.date } + otherChart.map { it.date } + productChart.map { it.date } + offAmazonChart.map { it.date }).distinct().sorted()
        // totalChart gets exactly one point per date in dateList, with default beans standing in
        // for missing placements. The four placement series are aligned to these dates the same
        // way, so every series has one point per date.
        val topChart = dateList.map { date -> topChart.find { it.date == date } ?: AdPlacementBean() }
        // These vals shadow the parameters of the same names. From here on, every topChart,
        // otherChart, productChart and offAmazonChart reference means the list aligned to
        // dateList.
        val otherChart = dateList.map { date -> otherChart.find { it.date == date } ?: AdPlacementBean() }
        val productChart = dateList.map { date -> productChart.find { it.date == date } ?: AdPlacementBean() }
        val offAmazonChart = dateList.map { date -> offAmazonChart.find { it.date == date } ?: AdPlacementBean() }
        // totalChart holds one merged bean per date and becomes the fifth series in every item
        // below.
        val totalChart = arrayListOf<AdPlacementBean>()
        // Here the labels are the raw per-day dates, with no week or month grouping, and they are
        // posted before listLiveData.
        dateLiveData.value = dateList
        // Each date's four placement beans are summed into one total bean, so the total series
        // lines up point for point with the four aligned series.
        dateList.forEach { date ->
            val top = topChart.find { it.date == date } ?: AdPlacementBean()
            // The lookups search the date-aligned lists, so each find stops at the entry built for
            // this date in the step above.
            val other = otherChart.find { it.date == date } ?: AdPlacementBean()
            val product = productChart.find { it.date == date } ?: AdPlacementBean()
            val offAmazon = offAmazonChart.find { it.date == date } ?: AdPlacementBean()
            // Ratios come from the summed counts again. Spend 6 with sales 20 on one placement and
            // spend 4 with sales 30 on another gives an ACOS of 10/50 = 0.2.
            totalChart.add(AdPlacementBean().apply {
                // 点击率
                this.ctr = safeDivideFloat(
                    top.clicks + other.clicks + product.clicks + offAmazon.clicks,
                    top.impressions + other.impressions + product.impressions + offAmazon.impressions
                )
                // 花费
                this.spend = top.spend + other.spend + product.spend + offAmazon.spend
                // 平均单次点击成本
                this.cpc = safeDivideFloat(
                    top.spend + other.spend + product.spend + offAmazon.spend,
                    top.clicks + other.clicks + product.clicks + offAmazon.clicks
                )
                // 点击次数
                this.clicks = top.clicks + other.clicks + product.clicks + offAmazon.clicks
                // 订单量
                this.orders = top.orders + other.orders + product.orders + offAmazon.orders
                // 广告ROAS
                this.roas = safeDivideFloat(
                    top.sales + other.sales + product.sales + offAmazon.sales,
                    top.spend + other.spend + product.spend + offAmazon.spend
                )
                // 曝光量
                this.impressions = top.impressions + other.impressions + product.impressions + offAmazon.impressions
                // ACOS
                this.acos = safeDivideFloat(
                    top.spend + other.spend + product.spend + offAmazon.spend,
                    top.sales + other.sales + product.sales + offAmazon.sales
                )
                // 广告销售额
                this.sales = top.sales + other.sales + product.sales + offAmazon.sales
                // 转化率 : 转化次数 / 点击次数
                this.cr = safeDivideFloat(
                    top.orders + other.orders + product.orders + offAmazon.orders,
                    top.clicks + other.clicks + product.clicks + offAmazon.clicks
                )
                // 平均转化成本 : 花费 / 订单量
                this.cpa = safeDivideFloat(
                    top.spend + other.spend + product.spend + offAmazon.spend,
                    top.orders + other.orders + product.orders + offAmazon.orders
                )
            })
        }
        // Eleven items in the same metric order as buildPoolData. The series argument is an empty
        // list, followed by the flags true and false, five series (top, other, product, offAmazon,
        // total) and a breakdown list. The first breakdown entry is the all-placements row with
        // proportion safeDivide(x, x). Each other entry takes its row from nowList by exact
        // placement string, using 0.0 when absent, and divides by the total: 400 of 1000
        // impressions gives 0.4.
        val itemList = arrayListOf<ProductSummaryItemBean>().apply {
            //曝光量
            this.add(
                ProductSummaryItemBean(
                    nowBean.impressions.toDouble(),
                    100.0 * growthRate(popBean.impressions, nowBean.impressions),
                    100.0 * growthRate(yoyBean.impressions, nowBean.impressions),
                    false,
                    ResourceHelper.getString(R.string.global_ad_impression),
                    false,
                    arrayListOf(),
                    true,
                    false,
                    listOf(
                        topChart.map { it.impressions.toFloat() },
                        otherChart.map { it.impressions.toFloat() },
                        productChart.map { it.impressions.toFloat() },
                        offAmazonChart.map { it.impressions.toFloat() },
                        totalChart.map { it.impressions.toFloat() }
                    ),
                    listOf(
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string._COMMON_SELECTOR_ALL),
                            price = nowBean.impressions.toDouble(),
                            proportion = safeDivide(nowBean.impressions, nowBean.impressions)
                        ),

                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manager_first_page),
                            price = nowList.find { it.placement == "Top of Search on-Amazon" }?.impressions?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Top of Search on-Amazon" }?.impressions
                                    ?: 0.0, nowBean.impressions
                            )
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manage_settings_RestOfSearch),
                            price = nowList.find { it.placement == "Other on-Amazon" }?.impressions?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Other on-Amazon" }?.impressions
                                    ?: 0.0, nowBean.impressions
                            )
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manager_product_detail),
                            price = nowList.find { it.placement == "Detail Page on-Amazon" }?.impressions?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Detail Page on-Amazon" }?.impressions
                                    ?: 0.0, nowBean.impressions
                            )
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manage_placement_offAmazon),
                            price = nowList.find { it.placement == "Off Amazon" }?.impressions?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Off Amazon" }?.impressions
                                    ?: 0.0, nowBean.impressions
                            )
                        )
                    )
                )
            )
            // Clicks reuse the impressions layout: five aligned series plus a breakdown whose
            // shares divide each placement's clicks by the summed clicks in nowBean.
            this.add(
                ProductSummaryItemBean(
                    nowBean.clicks.toDouble(),
                    100.0 * growthRate(popBean.clicks, nowBean.clicks),
                    100.0 * growthRate(yoyBean.clicks, nowBean.clicks),
                    false,
                    ResourceHelper.getString(R.string.global_ad_click),
                    false,
                    arrayListOf(),
                    true,
                    false,
                    listOf(
                        topChart.map { it.clicks.toFloat() },
                        otherChart.map { it.clicks.toFloat() },
                        productChart.map { it.clicks.toFloat() },
                        offAmazonChart.map { it.clicks.toFloat() },
                        totalChart.map { it.clicks.toFloat() },

                        ),
                    listOf(
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string._COMMON_SELECTOR_ALL),
                            price = nowBean.clicks.toDouble(),
                            proportion = safeDivide(nowBean.clicks, nowBean.clicks)
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manager_first_page),
                            price = nowList.find { it.placement == "Top of Search on-Amazon" }?.clicks?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Top of Search on-Amazon" }?.clicks
                                    ?: 0.0, nowBean.clicks
                            )
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manage_settings_RestOfSearch),
                            price = nowList.find { it.placement == "Other on-Amazon" }?.clicks?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Other on-Amazon" }?.clicks
                                    ?: 0.0, nowBean.clicks
                            )
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manager_product_detail),
                            price = nowList.find { it.placement == "Detail Page on-Amazon" }?.clicks?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Detail Page on-Amazon" }?.clicks
                                    ?: 0.0, nowBean.clicks
                            )
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manage_placement_offAmazon),
                            price = nowList.find { it.placement == "Off Amazon" }?.clicks?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Off Amazon" }?.clicks
                                    ?: 0.0, nowBean.clicks
                            )
                        )
                    )
                )
            )
            // CTR gets five series but emptyList() as its breakdown. Ratios do not add up across
            // placements, so they get no share-of-total entries.
            this.add(
                ProductSummaryItemBean(
                    (nowBean.ctr * 100).toDouble(),
                    100.0 * growthRate(popBean.ctr, nowBean.ctr),
                    100.0 * growthRate(yoyBean.ctr, nowBean.ctr),
                    true,
                    ResourceHelper.getString(R.string._COMMON_TH_CTR),
                    false,
                    arrayListOf(),
                    true,
                    false,
                    listOf(
                        topChart.map { it.ctr.toFloat() },
                        otherChart.map { it.ctr.toFloat() },
                        productChart.map { it.ctr.toFloat() },
                        offAmazonChart.map { it.ctr.toFloat() },
                        totalChart.map { it.ctr.toFloat() },

                        ),
                    emptyList()
                )
            )
            // Orders get a breakdown like impressions and clicks. Each placement's share is its
            // own orders over the orders summed across nowList.
            this.add(
                ProductSummaryItemBean(
                    nowBean.orders.toDouble(),
                    100.0 * growthRate(popBean.orders, nowBean.orders),
                    100.0 * growthRate(yoyBean.orders, nowBean.orders),
                    false,
                    ResourceHelper.getString(R.string.global_ad_order),
                    false,
                    arrayListOf(),
                    true,
                    false,
                    listOf(
                        topChart.map { it.orders.toFloat() },
                        otherChart.map { it.orders.toFloat() },
                        productChart.map { it.orders.toFloat() },
                        offAmazonChart.map { it.orders.toFloat() },
                        totalChart.map { it.orders.toFloat() }

                    ),
                    listOf(
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string._COMMON_SELECTOR_ALL),
                            price = nowBean.orders.toDouble(),
                            proportion = safeDivide(nowBean.orders, nowBean.orders)
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manager_first_page),
                            price = nowList.find { it.placement == "Top of Search on-Amazon" }?.orders?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Top of Search on-Amazon" }?.orders
                                    ?: 0.0, nowBean.orders
                            )
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manage_settings_RestOfSearch),
                            price = nowList.find { it.placement == "Other on-Amazon" }?.orders?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Other on-Amazon" }?.orders
                                    ?: 0.0, nowBean.orders
                            )
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manager_product_detail),
                            price = nowList.find { it.placement == "Detail Page on-Amazon" }?.orders?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Detail Page on-Amazon" }?.orders
                                    ?: 0.0, nowBean.orders
                            )
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manage_placement_offAmazon),
                            price = nowList.find { it.placement == "Off Amazon" }?.orders?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Off Amazon" }?.orders
                                    ?: 0.0, nowBean.orders
                            )
                        )
                    )
                )
            )
            // Sales pass true as the sixth argument, as in buildPoolData. The breakdown divides
            // each placement's sales by total sales.
            this.add(
                ProductSummaryItemBean(
                    nowBean.sales.toDouble(),
                    100.0 * growthRate(popBean.sales, nowBean.sales),
                    100.0 * growthRate(yoyBean.sales, nowBean.sales),
                    false,
                    ResourceHelper.getString(R.string.global_ad_revenue),
                    true,
                    arrayListOf(),
                    true,
                    false,
                    listOf(
                        topChart.map { it.sales.toFloat() },
                        otherChart.map { it.sales.toFloat() },
                        productChart.map { it.sales.toFloat() },
                        offAmazonChart.map { it.sales.toFloat() },
                        totalChart.map { it.sales.toFloat() }
                    ),
                    listOf(
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string._COMMON_SELECTOR_ALL),
                            price = nowBean.sales.toDouble(),
                            proportion = safeDivide(nowBean.sales, nowBean.sales)
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manager_first_page),
                            price = nowList.find { it.placement == "Top of Search on-Amazon" }?.sales?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Top of Search on-Amazon" }?.sales
                                    ?: 0.0, nowBean.sales
                            )
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manage_settings_RestOfSearch),
                            price = nowList.find { it.placement == "Other on-Amazon" }?.sales?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Other on-Amazon" }?.sales
                                    ?: 0.0, nowBean.sales
                            )
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manager_product_detail),
                            price = nowList.find { it.placement == "Detail Page on-Amazon" }?.sales?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Detail Page on-Amazon" }?.sales
                                    ?: 0.0, nowBean.sales
                            )
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manage_placement_offAmazon),
                            price = nowList.find { it.placement == "Off Amazon" }?.sales?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Off Amazon" }?.sales
                                    ?: 0.0, nowBean.sales
                            )
                        )
                    )
                )
            )
            // Spend breaks down the same way. A placement with no row in nowList shows 0.0 spend
            // and a share computed from 0.0.
            this.add(
                ProductSummaryItemBean(
                    nowBean.spend.toDouble(),
                    100.0 * growthRate(popBean.spend, nowBean.spend),
                    100.0 * growthRate(yoyBean.spend, nowBean.spend),
                    false,
                    ResourceHelper.getString(R.string.global_ad_spend),
                    true,
                    arrayListOf(),
                    true,
                    false,
                    listOf(
                        topChart.map { it.spend.toFloat() },
                        otherChart.map { it.spend.toFloat() },
                        productChart.map { it.spend.toFloat() },
                        offAmazonChart.map { it.spend.toFloat() },
                        totalChart.map { it.spend.toFloat() },
                        ),
                    listOf(
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string._COMMON_SELECTOR_ALL),
                            price = nowBean.spend.toDouble(),
                            proportion = safeDivide(nowBean.spend, nowBean.spend)
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manager_first_page),
                            price = nowList.find { it.placement == "Top of Search on-Amazon" }?.spend?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Top of Search on-Amazon" }?.spend
                                    ?: 0.0, nowBean.spend
                            )
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manage_settings_RestOfSearch),
                            price = nowList.find { it.placement == "Other on-Amazon" }?.spend?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Other on-Amazon" }?.spend
                                    ?: 0.0, nowBean.spend
                            )
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manager_product_detail),
                            price = nowList.find { it.placement == "Detail Page on-Amazon" }?.spend?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Detail Page on-Amazon" }?.spend
                                    ?: 0.0, nowBean.spend
                            )
                        ),
                        ProfitInfoBean(
                            name = ResourceHelper.getString(R.string.ad_manage_placement_offAmazon),
                            price = nowList.find { it.placement == "Off Amazon" }?.spend?.toDouble()
                                ?: 0.0,
                            proportion = safeDivide(
                                nowList.find { it.placement == "Off Amazon" }?.spend
                                    ?: 0.0, nowBean.spend
                            )
                        )
                    )
                )
            )
            // CPC has no breakdown. Its total series point for each date is summed spend over
            // summed clicks for that date.
            this.add(
                ProductSummaryItemBean(
                    nowBean.cpc.toDouble(),
                    100.0 * growthRate(popBean.cpc, nowBean.cpc),
                    100.0 * growthRate(yoyBean.cpc, nowBean.cpc),
                    false,
                    ResourceHelper.getString(R.string._COMMON_TH_AD_CPC),
                    true,
                    arrayListOf(),
                    true,
                    false,
                    listOf(
                        topChart.map { it.cpc.toFloat() },
                        otherChart.map { it.cpc.toFloat() },
                        productChart.map { it.cpc.toFloat() },
                        offAmazonChart.map { it.cpc.toFloat() },
                        totalChart.map { it.cpc.toFloat() }
                    ),
                    emptyList()
                )
            )
            // This row reads roasValue, not the roas field that the reductions in this class
            // assign, both for the current value and for all five series.
            this.add(
                ProductSummaryItemBean(
                    nowBean.roasValue.toDouble(),
                    100.0 * growthRate(popBean.roasValue, nowBean.roasValue),
                    100.0 * growthRate(yoyBean.roasValue, nowBean.roasValue),
                    false,
                    ResourceHelper.getString(R.string._COMMON_TH_AD_ROAS),
                    false,
                    arrayListOf(),
                    true,
                    false,
                    listOf(
                        topChart.map { it.roasValue.toFloat() },
                        otherChart.map { it.roasValue.toFloat() },
                        productChart.map { it.roasValue.toFloat() },
                        offAmazonChart.map { it.roasValue.toFloat() },
                        totalChart.map { it.roasValue.toFloat() }
                    ),
                    emptyList()
                )
            )
            // ACOS is scaled to percent for the current value only. The five series and the growth
            // inputs stay fractions.
            this.add(
                ProductSummaryItemBean(
                    (nowBean.acos * 100).toDouble(),
                    100.0 * growthRate(popBean.acos, nowBean.acos),
                    100.0 * growthRate(yoyBean.acos, nowBean.acos),
                    true,
                    ResourceHelper.getString(R.string.global_Ad_ACoS),
                    false,
                    arrayListOf(),
                    true,
                    false,
                    listOf(
                        topChart.map { it.acos.toFloat() },
                        otherChart.map { it.acos.toFloat() },
                        productChart.map { it.acos.toFloat() },
                        offAmazonChart.map { it.acos.toFloat() },
                        totalChart.map { it.acos.toFloat() }
                    ),
                    emptyList()
                )
            )
            // CR follows the same scaling pattern as ACOS and CTR and, like the other ratio rows,
            // passes emptyList() for its breakdown.
            this.add(
                ProductSummaryItemBean(
                    (nowBean.cr * 100).toDouble(),
                    100.0 * growthRate(popBean.cr, nowBean.cr),
                    100.0 * growthRate(yoyBean.cr, nowBean.cr),
                    true,
                    ResourceHelper.getString(R.string._COMMON_TH_AD_RATE),
                    false,
                    arrayListOf(),
                    true,
                    false,
                    listOf(
                        topChart.map { it.cr.toFloat() },
                        otherChart.map { it.cr.toFloat() },
                        productChart.map { it.cr.toFloat() },
                        offAmazonChart.map { it.cr.toFloat() },
                        totalChart.map { it.cr.toFloat() }
                    ),
                    emptyList()
                )
            )
            // CPA is the last of the eleven items. It has no breakdown, and its sixth argument is
            // true, as in buildPoolData.
            this.add(
                ProductSummaryItemBean(
                    nowBean.cpa.toDouble(),
                    100.0 * growthRate(popBean.cpa, nowBean.cpa),
                    100.0 * growthRate(yoyBean.cpa, nowBean.cpa),
                    false,
                    ResourceHelper.getString(R.string.global_ad_CPA),
                    true,
                    arrayListOf(),
                    true,
                    false,
                    listOf(
                        topChart.map { it.cpa.toFloat() },
                        otherChart.map { it.cpa.toFloat() },
                        productChart.map { it.cpa.toFloat() },
                        offAmazonChart.map { it.cpa.toFloat() },
                        totalChart.map { it.cpa.toFloat() }
                    ),
                    emptyList()
                )
            )
        }
        // The complete list is posted in one step, after dateLiveData, so observers see all eleven
        // items together.
        listLiveData.value = itemList
    }

    /**
     * Hands out the mutable instance itself, so any holder of the returned object can also call
     * setValue on it.
     */
    fun getPoolLiveData(): MutableLiveData<ArrayList<ProductSummaryItemBean>> {
        return poolLiveData
    }

    /**
     * Entry point for the all-placements view. It unpacks the map by the keys buildChartMap writes
     * and passes the lists in the order buildListData expects. A missing key becomes an empty
     * list, which leads to default totals and an empty date list.
     */
    fun modifyChart(
        map: HashMap<String,ArrayList<AdPlacementBean>>
    ){
        // Summary rows for the current range. Its per-placement entries also feed the breakdown
        // shares in buildListData.
        val nowList=map["nowList"] ?: arrayListOf()
        val popList=map["popList"] ?: arrayListOf()
        val yoyList =map["yoyList"] ?: arrayListOf()
        // t, o, p and offAmazonChart must be passed in this order, because buildListData assigns
        // them to the top, other, product and off-site series positions.
        val t = map["topChart"] ?: arrayListOf()
        val o = map["otherChart"] ?: arrayListOf()
        val p = map["productChart"] ?: arrayListOf()
        val offAmazonChart = map["offAmazonChart"] ?: arrayListOf()
        // All outputs go to dateLiveData and listLiveData through setValue, so this method has to
        // be called on the main thread.
        buildListData(nowList,popList,yoyList,t,o,p,offAmazonChart)
    }

    /**
     * Returns the live instance that buildListData writes to. It is updated only when modifyChart
     * runs.
     */
    fun getListLiveData(): MutableLiveData<ArrayList<ProductSummaryItemBean>> {
        return listLiveData
    }

    /**
     * Emits the zipped map of seven lists once every request in pullAdPlacement has succeeded.
     * Failed fetches leave it unchanged.
     */
    fun getChartsLiveData(): MutableLiveData<HashMap<String,ArrayList<AdPlacementBean>>> {
        return chartsLiveData
    }

    /**
     * Shared by both build paths. Whichever of loadPoolData or modifyChart ran last decides
     * whether it holds grouped labels or raw per-day dates.
     */
    fun getDateLiveData(): MutableLiveData<List<String>> {
        return dateLiveData
    }
}
