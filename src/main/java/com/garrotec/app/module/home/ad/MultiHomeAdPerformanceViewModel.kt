/*
 * Loads advertising and shop sales figures for a chosen time range and set of shops, and turns
 * them into summary cards and chart data for the UI. getSummary starts six requests in parallel on
 * the IO scheduler, covering the current range and a comparison range, and zips their contents
 * into one keyed map. handleSummaryData reads that map on the main thread, uses an empty bean
 * wherever content is missing, and publishes a date list plus six ProductSummaryItemBean entries.
 * Observers read both results through getSummaryItems and getChartDates.
 */
package com.garrotec.app.module.home.ad

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreDayBean
import com.garrotec.app.module.home.overview.MultiAdSumBean
import com.garrotec.app.module.overview.core.MultiAdSumDayBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MultiHomeAdPerformanceViewModel : BaseViewModel() {

    private val salesService: SalesService = ApiClient.getInstance().createApi(SalesService::class.java)
    private val bufferLiveData = MutableLiveData<Any>()

    /**
     * Filled by handleSummaryData in a fixed order: ad spend, ad sales, ACOS, ad orders,
     * natural-order rate and TACOS.
     */
    private val summaryItems = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    /**
     * Dates come only from the daily ad chart. Every card's daily series has one value per entry
     * here, in the same order.
     */
    private val chartDates = MutableLiveData<ArrayList<String>>()

    fun getSummary(timeBean: IntentTimeBean, shopIds: String) {
        // Used when there is no current account or it has no timezone.
        val timezone = UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        // Must run before the maps are built, because it sets the startDate, endDate, startTime
        // and endTime values read below.
        this.setTimeBeanWithZone(timeBean, timezone)
        val map = HashMap<String, Any?>()
        val mapLast = HashMap<String, Any?>()
        // map holds the range being shown. mapLast holds the comparison range, which every growth
        // figure uses as its baseline.
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["dasCurrentShops"] = shopIds
        mapLast["startDate"] = startTime
        mapLast["endDate"] = endTime
        mapLast["dasCurrentShops"] = shopIds
        // Only the two sums are fetched for both ranges. Both daily charts use the current range
        // alone.
        val mapCore = salesService.getMultiShopsSalesSum(map).subscribeOn(Schedulers.io())
        val mapCoreLast = salesService.getMultiShopsSalesSum(mapLast).subscribeOn(Schedulers.io())
        val ad = salesService.getMultiAdInfo(map).subscribeOn(Schedulers.io())
        val adLast = salesService.getMultiAdInfo(mapLast).subscribeOn(Schedulers.io())
        val chartCore = salesService.getMultiShopsSalesDay(map).subscribeOn(Schedulers.io())
        val adChart = salesService.getMultiAdDayInfo(map).subscribeOn(Schedulers.io())
        // zip emits once, after each of the six sources has emitted. If any request fails, the
        // whole chain fails and neither LiveData changes. The string keys must match the ones
        // handleSummaryData reads.
        Observable.zip(mapCore, mapCoreLast, ad, adLast,chartCore,adChart) {
                rawCore: BaseEntity<MultiShopCompareCoreBean>,
                rawCoreLast: BaseEntity<MultiShopCompareCoreBean>,
                sumStatistic:BaseEntity<MultiAdSumBean>,
                sumStatisticLast:BaseEntity<MultiAdSumBean>,
                rawChartCore: BaseEntity<MultiShopCompareCoreDayBean>,
                rawAdChart: BaseEntity<MultiAdSumDayBean>
            ->HashMap<String,Any?>().apply {
                put("now", rawCore.content)
                put("last", rawCoreLast.content)
                put("ad", sumStatistic.content)
                put("adLast", sumStatisticLast.content)
                put("chart", rawChartCore.content)
                put("adChart", rawAdChart.content)
            }
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleSummaryData(it)
            }, {

            })
    }

    /**
     * Each cast falls back to a new empty bean, so null content from any response still produces
     * all six cards.
     */
    fun handleSummaryData(dataMap: HashMap<String, Any?>) {
        val statisticMap =
            (dataMap["now"] as MultiShopCompareCoreBean?) ?: MultiShopCompareCoreBean()
        val statisticLastMap =
            (dataMap["last"] as MultiShopCompareCoreBean?) ?: MultiShopCompareCoreBean()
        val chart =
            (dataMap["chart"] as MultiShopCompareCoreDayBean?) ?: MultiShopCompareCoreDayBean()
        val sumStatistic =
            (dataMap["ad"] as MultiAdSumBean?) ?: MultiAdSumBean()
        val sumStatisticLast =
            (dataMap["adLast"] as MultiAdSumBean?) ?: MultiAdSumBean()
        val adChart=(dataMap["adChart"] as MultiAdSumDayBean?)?: MultiAdSumDayBean()
        // Sales days that are missing from the ad chart are never plotted.
        val dates = ArrayList(adChart.sum.map {
            it.date
        })
        chartDates.setValue(dates)
        summaryItems.setValue(ArrayList<ProductSummaryItemBean>().apply {
            // Each item takes the current value, the growth versus the comparison range in percent
            // as growthRate(last, current) * 100, 0.0, a flag, a title, a second flag and a daily
            // series. Only ACOS and TACOS pass true as the first flag. Only spend and sales pass
            // true as the second.
            this.add(
                ProductSummaryItemBean(
                    sumStatistic.sum.spend,
                    Ama4sellerUtils.growthRate(
                        sumStatisticLast.sum.spend,
                        sumStatistic.sum.spend
                    ) * 100, 0.0, false,
                    ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS), true,
                    ArrayList(adChart.sum.map { it.spend.toFloat() })
                )
            )
            this.add(
                ProductSummaryItemBean(
                    sumStatistic.sum.sales,
                    Ama4sellerUtils.growthRate(
                        sumStatisticLast.sum.sales,
                        sumStatistic.sum.sales
                    ) * 100, 0.0, false,
                    ResourceHelper.getString(R.string._COMMON_TH_AD_SALES), true,
                    ArrayList(adChart.sum.map { it.sales.toFloat() })
                )
            )
            // The headline ACOS is multiplied by 100, so 0.25 becomes 25.0. Growth is computed on
            // the raw ratios, and the daily values are passed through unchanged.
            this.add(
                ProductSummaryItemBean(
                    (sumStatistic.sum.acos * 100).toDouble(),
                    Ama4sellerUtils.growthRate(
                        sumStatisticLast.sum.acos,
                        sumStatistic.sum.acos
                    )
                            * 100, 0.0, true,
                    ResourceHelper.getString(R.string._COMMON_TH_AD_ACOS), false,
                    ArrayList(adChart.sum.map { it.acos })
                )
            )

            this.add(
                ProductSummaryItemBean(
                    sumStatistic.sum.quantity.toDouble(),
                    Ama4sellerUtils.growthRate(
                        sumStatisticLast.sum.quantity.toDouble(),
                        sumStatistic.sum.quantity.toDouble()
                    ) * 100, 0.0, false,
                    ResourceHelper.getString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER), false,
                    ArrayList(adChart.sum.map { it.quantity.toFloat() })
                )
            )
            // naturalOrderRate combines the shop's total orders with ad quantity. The current and
            // comparison rates are each computed this way before growthRate compares them.
            this.add(
                ProductSummaryItemBean(
                    Ama4sellerUtils.naturalOrderRate(statisticMap.sum.orders, sumStatistic.sum.quantity),
                    Ama4sellerUtils.growthRate(
                        Ama4sellerUtils.naturalOrderRate(
                            statisticLastMap.sum.orders,
                            sumStatisticLast.sum.quantity
                        ),
                        Ama4sellerUtils.naturalOrderRate(statisticMap.sum.orders, sumStatistic.sum.quantity)
                    ) * 100, 0.0, false,
                    ResourceHelper.getString(R.string._COMMON_TH_NATURAL), false,
                    ArrayList(
                        dates.map {
                            // For each chart date, this looks up that day's ad quantity and shop
                            // orders. A day missing from either chart counts as 0. firstOrNull
                            // scans the whole list on every date, and if a date appears twice, the
                            // first match wins.
                            val cQuantity =
                                adChart.sum.firstOrNull { date -> date.date == it }?.quantity ?: 0
                            val cOrder =
                                chart.sum.firstOrNull { date -> date.date == it }?.orders ?: 0
                            Ama4sellerUtils.naturalOrderRate(cOrder, cQuantity).toFloat()
                        }
                    )
                )
            )
            // TACOS is ad spend divided by totalPrincipal through safeDivide, times 100. For
            // example, spend 50 and principal 1000 give 0.05, shown as 5.0. The daily values below
            // are not multiplied by 100.
            this.add(
                ProductSummaryItemBean(
                    Ama4sellerUtils.safeDivide(
                        sumStatistic.sum.spend,
                        statisticMap.sum.totalPrincipal
                    ) * 100,
                    100 * Ama4sellerUtils.growthRate(
                        Ama4sellerUtils.safeDivide(sumStatisticLast.sum.spend, statisticLastMap.sum.totalPrincipal),
                        Ama4sellerUtils.safeDivide(sumStatistic.sum.spend, statisticMap.sum.totalPrincipal)
                    ), 0.0, true,
                    ResourceHelper.getString(R.string._COMMON_TH_AD_TACOS), false,
                    ArrayList(
                        dates.map {
                            // Spend and principal are paired by date, with 0.0 for a day absent
                            // from either chart.
                            val cCost =
                                adChart.sum.firstOrNull { date -> date.date == it }?.spend ?: 0.0
                            val cPrincipal =
                                chart.sum.firstOrNull { date -> date.date == it }?.totalPrincipal
                                    ?: 0.0
                            Ama4sellerUtils.safeDivide(cCost, cPrincipal).toFloat()
                        }
                    )
                )
            )
        })
    }

    /**
     * Returns the MutableLiveData itself rather than a read-only LiveData view.
     */
    fun getSummaryItems()=summaryItems

    /**
     * Gives the dates that match each card's daily series, index for index.
     */
    fun getChartDates()=chartDates

}
