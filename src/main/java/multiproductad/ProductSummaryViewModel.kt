/*
 * Loads one product's summary metrics for the chosen tab ("sku" or another tab value) and
 * publishes them as four LiveData row lists plus date labels. loadProductSummary fetches eight
 * responses in parallel. They cover three date ranges, stored as now, pop and yoy, plus two daily
 * series. Tabs other than "sku" then go through fetchAnalysisData, which adds four traffic
 * responses to the same map. buildSummaries reads that map and sets the shared dates field first.
 * It then turns each metric into a ProductSummaryItemBean whose chart series comes from
 * buildAdDailySeries or buildTrafficDailySeries, both aligned to dates. A failed request or a
 * throwing combiner ends in errorMessage, and no list is updated.
 */
package multiproductad

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeParams
import app.marketplace.MarketplaceUtils
import com.garrotec.app.R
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
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds one load's results at a time: each successful build replaces every list and the date
 * labels, and every row's series is aligned to the dates written by the latest buildSummaries.
 */
class ProductSummaryViewModel : DateRangeParams() {
    /**
     * Created once per ViewModel from the shared AuthApiClient instance; every request of every
     * load goes through it.
     */
    private val salesService: SalesService =
        AuthApiClient.getInstance().createApi(SalesService::class.java)
    /**
     * Sales rows, four on every tab in this order: sales amount, ad sales, sales minus ad sales,
     * ad sale rate.
     */
    private val salesSummary = MutableLiveData<List<ProductSummaryItemBean>>()
    /**
     * Traffic rows: two on the "sku" tab (ad clicks and adNow.cr), four on any other tab.
     */
    private val trafficSummary = MutableLiveData<List<ProductSummaryItemBean>>()
    /**
     * Ad rows are filled only for tabs other than "sku", so on "sku" this receives an empty list
     * rather than keeping older rows.
     */
    private val adSummary = MutableLiveData<List<ProductSummaryItemBean>>()
    /**
     * Order rows: four on either tab, but the metrics differ between "sku" and the other tabs.
     */
    private val orderSummary = MutableLiveData<List<ProductSummaryItemBean>>()
    /**
     * Published copy of dates, posted before any of the row lists.
     */
    private val dateLabels = MutableLiveData<List<String>>()
    /**
     * Day strings taken from the daily sales response, in its order. Both series builders map over
     * this, so it must be set before either runs. It is empty until the first successful build.
     */
    private var dates: List<String> = emptyList()

    /**
     * These getters return the MutableLiveData itself, so callers observe it directly and could
     * also set values on it.
     */
    fun getTrafficSummary(): MutableLiveData<List<ProductSummaryItemBean>> = trafficSummary
    fun getOrderSummary(): MutableLiveData<List<ProductSummaryItemBean>> = orderSummary
    fun getAdSummary(): MutableLiveData<List<ProductSummaryItemBean>> = adSummary
    fun getSalesSummary(): MutableLiveData<List<ProductSummaryItemBean>> = salesSummary
    fun getDateLabels(): MutableLiveData<List<String>> = dateLabels

    /**
     * Entry point for a load. tabType is both the request key for the product identifier and the
     * switch between the "sku" path and the traffic path. bean supplies the identifier, shop id
     * and marketplace.
     */
    fun loadProductSummary(bean: ProductBean, timeBean: IntentTimeBean, tabType: String) {
        val map1 = HashMap<String, Any>()
        val map2 = HashMap<String, Any>()
        val map3 = HashMap<String, Any>()
        val map4 = HashMap<String, Any>()
        val map5 = HashMap<String, Any>()
        val map6 = HashMap<String, Any>()
        // On first run the account timezone is used, falling back to America/Los_Angeles when the
        // account or its timezone is missing; otherwise the product's marketplace decides.
        val timezone = if (AppState.isFirstRun) {
            UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            MarketplaceUtils.getTimeZoneId(bean.marketplaceId)
        }
        val value = bean.getAsinOrSku(tabType)
        // Runs before any date field is read into the maps below. timezone!! throws here if the
        // value is null, and then no request is made.
        setTimeBeanWithZone(timeBean, timezone!!)
        // Three date ranges are used throughout: startDate/endDate feeds the results stored as
        // now, startDate2/endDate2 those stored as pop, and startTime/endTime those stored as yoy.
        // map1 to map3 key the product value under tabType itself, e.g. "sku" maps to the value.
        map1[tabType] = value
        map1["startDate"] = startDate
        map1["endDate"] = endDate
        map2[tabType] = value
        map2["startDate"] = startDate2
        map2["endDate"] = endDate2
        map3[tabType] = value
        map3["startDate"] = startTime
        map3["endDate"] = endTime
        // pullAdSummary takes no separate shop argument, so map4 to map6 carry the same ranges
        // plus the shop id under dasCurrentShop.
        map4[tabType] = value
        map4["dasCurrentShop"] = bean.shopId
        map4["startDate"] = startDate
        map4["endDate"] = endDate
        map5[tabType] = value
        map5["dasCurrentShop"] = bean.shopId
        map5["startDate"] = startDate2
        map5["endDate"] = endDate2
        map6[tabType] = value
        map6["dasCurrentShop"] = bean.shopId
        map6["startDate"] = startTime
        map6["endDate"] = endTime
        // zip emits only after all eight responses arrive. Each request is subscribed on the io
        // scheduler, so they run concurrently. The first error disposes the rest and goes to the
        // error callback, and so does an exception in the combiner, such as a null content
        // reaching !!. pullDayProfit reuses map1 and pullAdShopDay reuses map4, so both daily
        // series cover only the startDate/endDate range.
        Observable.zip(
            salesService.pullDueProfitsWithShop(bean.shopId, map1)
                .subscribeOn(Schedulers.io()),
            salesService.pullDueProfitsWithShop(bean.shopId, map2)
                .subscribeOn(Schedulers.io()),
            salesService.pullDueProfitsWithShop(bean.shopId, map3)
                .subscribeOn(Schedulers.io()),
            salesService.pullAdSummary(map4)
                .subscribeOn(Schedulers.io()),
            salesService.pullAdSummary(map5)
                .subscribeOn(Schedulers.io()),
            salesService.pullAdSummary(map6)
                .subscribeOn(Schedulers.io()),
            salesService.pullDayProfit(bean.shopId, map1)
                .subscribeOn(Schedulers.io()),
            salesService.pullAdShopDay(map4)
                .subscribeOn(Schedulers.io())
        ) { saleResult1, saleResult2, saleResult3,
            adResult1, adResult2, adResult3,
            dayResult1, dayResult2 ->
            hashMapOf<String, Any>().apply {
                // These keys are the ones buildSummaries casts back; changing a key on one side
                // only makes the cast there throw.
                put("now", saleResult1.content!!)
                put("pop", saleResult2.content!!)
                put("yoy", saleResult3.content!!)
                put("adNow", adResult1.content!!)
                put("adPop", adResult2.content!!)
                put("adYoy", adResult3.content!!)
                // chart holds the daily sales list and adChart the daily ad array; dates is taken
                // from chart only.
                put("chart", dayResult1.content!!)
                put("adChart", dayResult2.content!!)
            }
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Non-sku tabs need the traffic data before the summaries can be built
                if (tabType == "sku") {
                    // The "sku" path builds from the eight responses alone; the trend values in
                    // buildSummaries then stay at their empty defaults, which no "sku" row reads.
                    buildSummaries(it, tabType)
                } else {
                    // The same map object is handed on and extended, so buildSummaries receives
                    // all twelve entries.
                    fetchAnalysisData(bean, tabType, it)
                }
            }, { errorMessage.setValue(it.message) })
    }

    /**
     * Second stage for tabs other than "sku". It fetches four traffic responses and adds them to
     * cache under trend, trendPop, trendYoy and trendChart before building.
     */
    private fun fetchAnalysisData(
        bean: ProductBean,
        tabType: String,
        cache: HashMap<String, Any>
    ) {
        // Uses the same three date ranges as the first stage. The product value always goes under
        // "asin" whatever tabType is, and no shop id is sent.
        val map1 = HashMap<String, Any>()
        val map2 = HashMap<String, Any>()
        val map3 = HashMap<String, Any>()
        val value = bean.getAsinOrSku(tabType)
        map1["startDate"] = startDate
        map1["endDate"] = endDate
        map1["asin"] = value
        map2["startDate"] = startDate2
        map2["endDate"] = endDate2
        map2["asin"] = value
        map3["startDate"] = startTime
        map3["endDate"] = endTime
        map3["asin"] = value
        // isParent is 1 for "parentAsin" and 0 for "asin"; any other tab value sends the maps
        // without isParent.
        if (tabType == "parentAsin") {
            map1["isParent"] = 1
            map2["isParent"] = 1
            map3["isParent"] = 1
        } else if (tabType == "asin") {
            map1["isParent"] = 0
            map2["isParent"] = 0
            map3["isParent"] = 0
        }
        // All four responses must succeed; a single failure posts only its message, and every list
        // keeps the previous load's rows. pullAsinData reuses map1, so the traffic chart covers
        // the now range only.
        Observable.zip(
            salesService.pullStoreVolumeData(map1).subscribeOn(Schedulers.io()),
            salesService.pullStoreVolumeData(map2).subscribeOn(Schedulers.io()),
            salesService.pullStoreVolumeData(map3).subscribeOn(Schedulers.io()),
            salesService.pullAsinData(value, map1).subscribeOn(Schedulers.io())
        ) { trend1, trend2, trend3, trend4 ->
            cache["trend"] = trend1.content!!
            cache["trendPop"] = trend2.content!!
            cache["trendYoy"] = trend3.content!!
            // The per-day traffic list; buildTrafficDailySeries matches its entries to dates by
            // their date field.
            cache["trendChart"] = trend4.content!!
            // The combiner returns the map it was given, now extended, rather than a new one.
            cache
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            buildSummaries(it, tabType)
        }, { errorMessage.setValue(it.message) })
    }

    /**
     * The suppression covers the casts to generic list types, whose element types cannot be
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildSummaries(map: HashMap<String, Any>, tabType: String) {
        // Builds and posts in a fixed order: dateLabels, sales, traffic, ad, orders. Each row
        // passes, in order: the now value, the change against pop, the change against yoy, a flag,
        // a label, a second flag and a daily series. The first flag is true exactly on rows whose
        // now value is multiplied by 100. The second flag is true on the sales amount, ad sales,
        // sales minus ad sales, ad cost and CPC rows.
        val salesList = arrayListOf<ProductSummaryItemBean>()
        val trafficList = arrayListOf<ProductSummaryItemBean>()
        val orderList = arrayListOf<ProductSummaryItemBean>()
        val adList = arrayListOf<ProductSummaryItemBean>()
        // Empty defaults let these exist on the "sku" tab, where the trend keys are never put in
        // the map.
        var trendNow = AsinBean()
        var trendPop = AsinBean()
        var trendYoy = AsinBean()
        var trendChart = ArrayList<com.garrotec.app.module.flow.bean.AsinChartBean>()
        // The casts rely on the keys and types written in the two zip combiners.
        val saleNow = map["now"] as SaleProfitBaseBean
        val salePop = map["pop"] as SaleProfitBaseBean
        val saleYoy = map["yoy"] as SaleProfitBaseBean
        val adNow = map["adNow"] as AdDashBoard
        val adPop = map["adPop"] as AdDashBoard
        val adYoy = map["adYoy"] as AdDashBoard
        val dayProfits = map["chart"] as ArrayList<DayAsinProfit>
        // adChart is an array while chart is an ArrayList, matching the two daily calls; both are
        // only searched by date, never indexed.
        val adDayProfits = map["adChart"] as Array<AdDayDashBoard>
        if (tabType != "sku") {
            trendNow = map["trend"] as AsinBean
            trendPop = map["trendPop"] as AsinBean
            trendYoy = map["trendYoy"] as AsinBean
            trendChart = map["trendChart"] as ArrayList<AsinChartBean>
        }
        // dates follows the order and length of the daily sales list, so every series has one
        // value per entry of that list. A day present only in the ad array is dropped, and an
        // empty daily sales list yields empty series. A duplicated date stays duplicated, and each
        // copy picks up the first matching entry.
        dates = dayProfits.map { it.date }
        // Set before any row list, so dateLabels observers are notified first.
        dateLabels.setValue(dates)
        // Total sales row. Whatever growthRate returns is multiplied by 100, so a returned 0.15
        // becomes 15. The series is the raw daily totalPrincipal, taken in list order rather than
        // matched by date.
        salesList.add(
            ProductSummaryItemBean(
                saleNow.totalPrincipal,
                Ama4sellerUtils.growthRate(salePop.totalPrincipal, saleNow.totalPrincipal) * 100,
                Ama4sellerUtils.growthRate(saleYoy.totalPrincipal, saleNow.totalPrincipal) * 100,
                false,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT),
                true,
                dayProfits.map { it.totalPrincipal.toFloat() }
            )
        )
        // Ad sales row; its series is metric 0, the per-day ad sales.
        salesList.add(
            ProductSummaryItemBean(
                adNow.sales.toDouble(),
                Ama4sellerUtils.growthRateFloat(adPop.sales, adNow.sales) * 100.0,
                Ama4sellerUtils.growthRateFloat(adYoy.sales, adNow.sales) * 100.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_SALES),
                true,
                buildAdDailySeries(dayProfits, adDayProfits, 0)
            )
        )
        // Sales without ad sales. The now, pop and yoy values are each totalPrincipal minus ad
        // sales before being compared; e.g. 500 total and 120 ad sales give 380. Metric 1 does the
        // same per day.
        salesList.add(
            ProductSummaryItemBean(
                saleNow.totalPrincipal - adNow.sales,
                Ama4sellerUtils.growthRate(
                    salePop.totalPrincipal - adPop.sales,
                    saleNow.totalPrincipal - adNow.sales
                ) * 100,
                Ama4sellerUtils.growthRate(
                    saleYoy.totalPrincipal - adYoy.sales,
                    saleNow.totalPrincipal - adNow.sales
                ) * 100,
                false,
                FilterRadioLabels
                    .getLocalizedString(R.string._AD_PERFORM_NATURE_SALE),
                true,
                buildAdDailySeries(dayProfits, adDayProfits, 1)
            )
        )
        // Ad share of sales. The headline ratio is multiplied by 100, so 0.24 becomes 24. The two
        // comparisons use the unscaled ratios and scale only the result. The metric 2 series stays
        // unscaled.
        salesList.add(
            ProductSummaryItemBean(
                Ama4sellerUtils.safeDivideFloat(adNow.sales, saleNow.totalPrincipal.toFloat()) * 100.0,
                Ama4sellerUtils.growthRateFloat(
                    Ama4sellerUtils.safeDivideFloat(adPop.sales, salePop.totalPrincipal.toFloat()),
                    Ama4sellerUtils.safeDivideFloat(adNow.sales, saleNow.totalPrincipal.toFloat())
                ) * 100.0,
                Ama4sellerUtils.growthRateFloat(
                    Ama4sellerUtils.safeDivideFloat(adYoy.sales, saleYoy.totalPrincipal.toFloat()),
                    Ama4sellerUtils.safeDivideFloat(adNow.sales, saleNow.totalPrincipal.toFloat())
                ) * 100.0,
                true,
                FilterRadioLabels
                    .getLocalizedString(R.string._AD_PERFORM_AD_SALE_RATE),
                false,
                buildAdDailySeries(dayProfits, adDayProfits, 2)
            )
        )
        // The sales list is the same shape on every tab, so it is posted before the tab-dependent
        // sections.
        salesSummary.setValue(salesList)
        // Ad clicks are the first traffic row on every tab; the series is metric 3.
        trafficList.add(
            ProductSummaryItemBean(
                adNow.clicks.toDouble(),
                Ama4sellerUtils.growthRate(adPop.clicks.toDouble(), adNow.clicks.toDouble()) * 100,
                Ama4sellerUtils.growthRate(adYoy.clicks.toDouble(), adNow.clicks.toDouble()) * 100,
                false,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CLICK),
                false,
                buildAdDailySeries(dayProfits, adDayProfits, 3)
            )
        )
        // On "sku" the second row is adNow.cr times 100, with metric 4 giving the unscaled per-day
        // value; other tabs get three rows built from the traffic responses instead.
        if (tabType == "sku") {
            trafficList.add(
                ProductSummaryItemBean(
                    adNow.cr * 100.0,
                    Ama4sellerUtils.growthRateFloat(adPop.cr, adNow.cr) * 100.0,
                    Ama4sellerUtils.growthRateFloat(adYoy.cr, adNow.cr) * 100.0,
                    true,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_RATE),
                    false,
                    buildAdDailySeries(dayProfits, adDayProfits, 4)
                )
            )
        } else {
            // Row labelled CLICK: positiveDifference of sessions and ad clicks for each period,
            // with null sessions counted as 0. Its series is traffic metric 0 from trendChart.
            trafficList.add(
                ProductSummaryItemBean(
                    Ama4sellerUtils.positiveDifference(trendNow.sessions ?: 0, adNow.clicks.toInt())
                        .toDouble(),
                    Ama4sellerUtils.growthRate(
                        Ama4sellerUtils.positiveDifference(
                            trendPop.sessions ?: 0,
                            adPop.clicks.toInt()
                        ).toDouble(),
                        Ama4sellerUtils.positiveDifference(
                            trendNow.sessions ?: 0,
                            adNow.clicks.toInt()
                        ).toDouble()
                    ) * 100,
                    Ama4sellerUtils.growthRate(
                        Ama4sellerUtils.positiveDifference(
                            trendYoy.sessions ?: 0,
                            adYoy.clicks.toInt()
                        ).toDouble(),
                        Ama4sellerUtils.positiveDifference(
                            trendNow.sessions ?: 0,
                            adNow.clicks.toInt()
                        ).toDouble()
                    ) * 100,
                    false,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CLICK),
                    false,
                    buildTrafficDailySeries(trendChart, adDayProfits, 0)
                )
            )
            // Ad clicks over sessions, with sessions taken as 0 when missing. The headline is
            // multiplied by 100, so a ratio of 0.15 shows as 15. Traffic metric 2 gives the
            // unscaled per-day value.
            trafficList.add(
                ProductSummaryItemBean(
                    Ama4sellerUtils.safeDivide(
                        adNow.clicks.toDouble(),
                        (trendNow.sessions ?: 0).toDouble()
                    ) * 100,
                    Ama4sellerUtils.growthRate(
                        Ama4sellerUtils.safeDivide(
                            adPop.clicks.toDouble(),
                            (trendPop.sessions ?: 0).toDouble()
                        ), Ama4sellerUtils.safeDivide(
                            adNow.clicks.toDouble(),
                            (trendNow.sessions ?: 0).toDouble()
                        )
                    ) * 100,
                    Ama4sellerUtils.growthRate(
                        Ama4sellerUtils.safeDivide(
                            adYoy.clicks.toDouble(),
                            (trendYoy.sessions ?: 0).toDouble()
                        ), Ama4sellerUtils.safeDivide(
                            adNow.clicks.toDouble(),
                            (trendNow.sessions ?: 0).toDouble()
                        )
                    ) * 100,
                    true,
                    FilterRadioLabels
                        .getLocalizedString(R.string._AD_PERFORM_AD_CLICK_RATE),
                    false,
                    buildTrafficDailySeries(trendChart, adDayProfits, 2)
                )
            )
            // This row reads pageViews for its value, both comparisons and its series (traffic
            // metric 1), with null counted as 0.
            trafficList.add(
                ProductSummaryItemBean(
                    (trendNow.pageViews ?: 0).toDouble(),
                    Ama4sellerUtils.growthRate(
                        (trendPop.pageViews ?: 0).toDouble(),
                        (trendNow.pageViews ?: 0).toDouble()
                    ) * 100,
                    Ama4sellerUtils.growthRate(
                        (trendYoy.pageViews ?: 0).toDouble(),
                        (trendNow.pageViews ?: 0).toDouble()
                    ) * 100,
                    false,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SESSIONS),
                    false,
                    buildTrafficDailySeries(trendChart, adDayProfits, 1)
                )
            )
        }
        // Posted after sales, so the ad section below is still unset when traffic observers run.
        trafficSummary.setValue(trafficList)
        // Ad section, only on tabs other than "sku": ACOS, spend, CPC and ROAS. On "sku" the ACOS,
        // CPC and ROAS rows appear in the order section instead.
        if (tabType != "sku") {
            // ACOS headline times 100; metric 11 gives the per-day value unscaled.
            adList.add(
                ProductSummaryItemBean(
                    adNow.acos * 100.0,
                    Ama4sellerUtils.growthRateFloat(adPop.acos, adNow.acos) * 100.0,
                    Ama4sellerUtils.growthRateFloat(adYoy.acos, adNow.acos) * 100.0,
                    true,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ACOS),
                    false,
                    buildAdDailySeries(dayProfits, adDayProfits, 11)
                )
            )
            // Ad spend row; metric 5 series.
            adList.add(
                ProductSummaryItemBean(
                    adNow.spend.toDouble(),
                    Ama4sellerUtils.growthRateFloat(adPop.spend, adNow.spend) * 100.0,
                    Ama4sellerUtils.growthRateFloat(adYoy.spend, adNow.spend) * 100.0,
                    false,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS),
                    true,
                    buildAdDailySeries(dayProfits, adDayProfits, 5)
                )
            )
            // CPC row; metric 6 series, built identically in the "sku" order section.
            adList.add(
                ProductSummaryItemBean(
                    adNow.cpc.toDouble(),
                    Ama4sellerUtils.growthRateFloat(adPop.cpc, adNow.cpc) * 100.0,
                    Ama4sellerUtils.growthRateFloat(adYoy.cpc, adNow.cpc) * 100.0,
                    false,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CPC),
                    true,
                    buildAdDailySeries(dayProfits, adDayProfits, 6)
                )
            )
            // Ad sales divided by spend per period. Unlike the other ratio rows, it is not
            // multiplied by 100 and its first flag is false. The series is metric 7.
            adList.add(
                ProductSummaryItemBean(
                    Ama4sellerUtils.safeDivideFloat(adNow.sales, adNow.spend).toDouble(),
                    Ama4sellerUtils.growthRateFloat(
                        Ama4sellerUtils.safeDivideFloat(adPop.sales, adPop.spend),
                        Ama4sellerUtils.safeDivideFloat(adNow.sales, adNow.spend)
                    ) * 100.0,
                    Ama4sellerUtils.growthRateFloat(
                        Ama4sellerUtils.safeDivideFloat(adYoy.sales, adYoy.spend),
                        Ama4sellerUtils.safeDivideFloat(adNow.sales, adNow.spend)
                    ) * 100.0,
                    false,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS),
                    false,
                    buildAdDailySeries(dayProfits, adDayProfits, 7)
                )
            )
        }
        // On "sku" adList is still empty here, so an empty list replaces any previous ad rows.
        adSummary.setValue(adList)
        // On "sku" the order section reuses ad rows (ACOS, CPC, ad orders, ROAS), built as in the
        // ad section; other tabs compare total orders with ad orders.
        if (tabType == "sku") {
            orderList.add(
                ProductSummaryItemBean(
                    adNow.acos * 100.0,
                    Ama4sellerUtils.growthRateFloat(adPop.acos, adNow.acos) * 100.0,
                    Ama4sellerUtils.growthRateFloat(adYoy.acos, adNow.acos) * 100.0,
                    true,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ACOS),
                    false,
                    buildAdDailySeries(dayProfits, adDayProfits, 11)
                )
            )
            orderList.add(
                ProductSummaryItemBean(
                    adNow.cpc.toDouble(),
                    Ama4sellerUtils.growthRateFloat(adPop.cpc, adNow.cpc) * 100.0,
                    Ama4sellerUtils.growthRateFloat(adYoy.cpc, adNow.cpc) * 100.0,
                    false,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CPC),
                    true,
                    buildAdDailySeries(dayProfits, adDayProfits, 6)
                )
            )
            // Ad orders from adNow.quantity; metric 8 series.
            orderList.add(
                ProductSummaryItemBean(
                    adNow.quantity.toDouble(),
                    Ama4sellerUtils.growthRate(
                        adPop.quantity.toDouble(),
                        adNow.quantity.toDouble()
                    ) * 100,
                    Ama4sellerUtils.growthRate(
                        adYoy.quantity.toDouble(),
                        adNow.quantity.toDouble()
                    ) * 100,
                    false,
                    FilterRadioLabels
                        .getLocalizedString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER),
                    false,
                    buildAdDailySeries(dayProfits, adDayProfits, 8)
                )
            )
            orderList.add(
                ProductSummaryItemBean(
                    Ama4sellerUtils.safeDivideFloat(adNow.sales, adNow.spend).toDouble(),
                    Ama4sellerUtils.growthRateFloat(
                        Ama4sellerUtils.safeDivideFloat(adPop.sales, adPop.spend),
                        Ama4sellerUtils.safeDivideFloat(adNow.sales, adNow.spend)
                    ) * 100.0,
                    Ama4sellerUtils.growthRateFloat(
                        Ama4sellerUtils.safeDivideFloat(adYoy.sales, adYoy.spend),
                        Ama4sellerUtils.safeDivideFloat(adNow.sales, adNow.spend)
                    ) * 100.0,
                    false,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS),
                    false,
                    buildAdDailySeries(dayProfits, adDayProfits, 7)
                )
            )
        } else {
            // Total orders from the sales responses; the series is the daily orders list in list
            // order.
            orderList.add(
                ProductSummaryItemBean(
                    saleNow.orders.toDouble(),
                    Ama4sellerUtils.growthRate(
                        salePop.orders.toDouble(),
                        saleNow.orders.toDouble()
                    ) * 100,
                    Ama4sellerUtils.growthRate(saleYoy.orders.toDouble(), saleNow.orders.toDouble()) * 100,
                    false,
                    FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_TOTAL_ORDER),
                    false,
                    dayProfits.map { it.orders.toFloat() }
                )
            )
            // Orders not from ads: positiveDifference of total orders and ad quantity for each
            // period; metric 9 gives the same per day.
            orderList.add(
                ProductSummaryItemBean(
                    Ama4sellerUtils.positiveDifference(saleNow.orders, adNow.quantity).toDouble(),
                    Ama4sellerUtils.growthRate(
                        Ama4sellerUtils.positiveDifference(salePop.orders, adPop.quantity)
                            .toDouble(),
                        Ama4sellerUtils.positiveDifference(saleNow.orders, adNow.quantity)
                            .toDouble()
                    ) * 100,
                    Ama4sellerUtils.growthRate(
                        Ama4sellerUtils.positiveDifference(saleYoy.orders, adYoy.quantity)
                            .toDouble(),
                        Ama4sellerUtils.positiveDifference(saleNow.orders, adNow.quantity).toDouble()
                    ) * 100,
                    false,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NATURAL),
                    false,
                    buildAdDailySeries(dayProfits, adDayProfits, 9)
                )
            )
            // Same ad orders row as on "sku", placed third here.
            orderList.add(
                ProductSummaryItemBean(
                    adNow.quantity.toDouble(),
                    Ama4sellerUtils.growthRate(
                        adPop.quantity.toDouble(),
                        adNow.quantity.toDouble()
                    ) * 100,
                    Ama4sellerUtils.growthRate(
                        adYoy.quantity.toDouble(),
                        adNow.quantity.toDouble()
                    ) * 100,
                    false,
                    FilterRadioLabels
                        .getLocalizedString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER),
                    false,
                    buildAdDailySeries(dayProfits, adDayProfits, 8)
                )
            )
            // Ad quantity over total orders, multiplied by 100 for the headline; the comparisons
            // use the unscaled ratios, and metric 10 is unscaled per day.
            orderList.add(
                ProductSummaryItemBean(
                    Ama4sellerUtils.safeDivideFloat(
                        adNow.quantity.toFloat(),
                        saleNow.orders.toFloat()
                    ) * 100.0,
                    Ama4sellerUtils.growthRateFloat(
                        Ama4sellerUtils.safeDivideFloat(
                            adPop.quantity.toFloat(),
                            salePop.orders.toFloat()
                        ),
                        Ama4sellerUtils.safeDivideFloat(
                            adNow.quantity.toFloat(),
                            saleNow.orders.toFloat()
                        )
                    ) * 100.0,
                    Ama4sellerUtils.growthRateFloat(
                        Ama4sellerUtils.safeDivideFloat(
                            adYoy.quantity.toFloat(),
                            saleYoy.orders.toFloat()
                        ),
                        Ama4sellerUtils.safeDivideFloat(
                            adNow.quantity.toFloat(),
                            saleNow.orders.toFloat()
                        )
                    ) * 100.0,
                    true,
                    FilterRadioLabels
                        .getLocalizedString(R.string._AD_PERFORM_AD_ORDER_RATE),
                    false,
                    buildAdDailySeries(dayProfits, adDayProfits, 10)
                )
            )
        }
        // Posted last, after every other list of this build.
        orderSummary.setValue(orderList)
    }

    /** One chart value per entry of [dates] for the given metric, 0 where a day has no data. */
    private fun buildAdDailySeries(
        dayProfits: ArrayList<DayAsinProfit>,
        adDayProfits: Array<AdDayDashBoard>,
        metricType: Int
    ): List<Float> {
        // For each date both sources are scanned linearly, so the work grows with the number of
        // days times the source sizes. When a date appears more than once in a source, the first
        // entry wins.
        return dates.map { date ->
            val adDay = adDayProfits.firstOrNull { it.date == date }
            val salesDay = dayProfits.firstOrNull { it.date == date }
            // The metric codes are the ones buildSummaries passes: 0 ad sales, 1 sales minus ad
            // sales, 2 ad share, 3 clicks, 4 cr, 5 spend, 6 cpc, 7 sales over spend, 8 quantity, 9
            // orders against quantity, 10 quantity over orders, 11 acos. Any other code gives 0
            // for every day.
            when (metricType) {
                0 -> adDay?.sales ?: 0f
                // A side with no entry for the day counts as 0: total 200 with ad sales 50 gives
                // 150, and with no ad entry that day it gives 200.
                1 -> (salesDay?.totalPrincipal?.toFloat() ?: 0f) - (adDay?.sales ?: 0f)
                // The ratio stays unscaled here, while the matching headline row is multiplied by
                // 100.
                2 -> Ama4sellerUtils.safeDivideFloat(
                    adDay?.sales ?: 0f,
                    salesDay?.totalPrincipal?.toFloat() ?: 0f
                )
                3 -> adDay?.clicks?.toFloat() ?: 0f
                4 -> adDay?.cr ?: 0f
                5 -> adDay?.spend ?: 0f
                6 -> adDay?.cpc ?: 0f
                // Both operands come from the same ad day; a day without an ad entry passes 0 and
                // 0.
                7 -> Ama4sellerUtils.safeDivideFloat(adDay?.sales ?: 0f, adDay?.spend ?: 0f)
                8 -> adDay?.quantity?.toFloat() ?: 0f
                // Per-day counterpart of the orders-not-from-ads row; a missing sales day passes 0
                // orders.
                9 -> Ama4sellerUtils.positiveDifference(
                    salesDay?.orders ?: 0,
                    adDay?.quantity ?: 0
                ).toFloat()
                // Uses the Double divide and narrows to Float; with neither entry present, it
                // passes 0.0 and 0.0.
                10 -> Ama4sellerUtils.safeDivide(
                    adDay?.quantity?.toDouble() ?: 0.0,
                    salesDay?.orders?.toDouble() ?: 0.0
                ).toFloat()
                11 -> adDay?.acos ?: 0f
                else -> 0f
            }
        }
    }

    /**
     * Same date alignment as buildAdDailySeries, but sessions and pageViews come from trendChart.
     * Codes 0, 1 and 2 are handled, and any other code gives 0.
     */
    private fun buildTrafficDailySeries(
        trendChart: List<com.garrotec.app.module.flow.bean.AsinChartBean>,
        adDayProfits: Array<AdDayDashBoard>,
        metricType: Int
    ): List<Float> {
        return dates.map { date ->
            val trendDay = trendChart.firstOrNull { it.date == date }
            val adDay = adDayProfits.firstOrNull { it.date == date }
            when (metricType) {
                // Per-day counterpart of the CLICK row: sessions and ad clicks, each 0 when its
                // day is missing.
                0 -> Ama4sellerUtils.positiveDifference(
                    trendDay?.sessions ?: 0,
                    adDay?.clicks?.toInt() ?: 0
                ).toFloat()
                // A day with pageViews 80 gives 80f; a missing day or null pageViews gives 0f.
                1 -> trendDay?.pageViews?.toFloat() ?: 0f
                // Per-day ad clicks over sessions, unscaled unlike its headline row; a missing
                // traffic day passes 0.0 as the divisor.
                2 -> Ama4sellerUtils.safeDivide(
                    adDay?.clicks?.toDouble() ?: 0.0,
                    trendDay?.sessions?.toDouble() ?: 0.0
                ).toFloat()
                else -> 0f
            }
        }
    }
}
