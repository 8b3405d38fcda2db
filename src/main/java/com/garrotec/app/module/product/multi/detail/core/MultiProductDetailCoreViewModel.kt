/*
 * Loads one product's (ASIN or SKU) headline metrics and daily chart series for three date ranges,
 * then publishes them as LiveData. pullDueProfitsWithShop builds request maps for each range and
 * starts eight requests in parallel with Observable.zip. The zipper turns the responses into
 * twelve ProductSummaryItemBean rows and records the chart dates. The success consumer pushes the
 * dates to labels and then the rows to curve. loadDisposable keeps only the newest load alive and
 * is disposed in onCleared; collectMetricValues lines up per-day ad figures with the daily profit
 * rows.
 */
package com.garrotec.app.module.product.multi.detail.core

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SaleProfitBaseBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.AppState as AccountFlags
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.marketplace.MarketplaceUtils as TimezoneUtils

class MultiProductDetailCoreViewModel : BaseViewModel() {

    /**
     * Created once per ViewModel, so every load uses the same service instance.
     */
    private val salesService: SalesService = ApiClient.getInstance().createApi(SalesService::class.java)
    /**
     * Holds the twelve summary rows from the latest successful load; it is written only by the
     * success consumer.
     */
    private val curve = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    /**
     * Holds the x-axis dates from the latest successful load; it is set just before curve so
     * observers of both see matching data.
     */
    private val labels = MutableLiveData<List<String>>()
    /**
     * Written inside the zipper and read in the success consumer, which runs after the zipper
     * returns. Entry i is the date of the i-th daily profit row, so it shares its index with every
     * chart list built from the same rows.
     */
    private var chartDates = listOf<String>()
    /**
     * The subscription of the load in flight; a new load or onCleared disposes it.
     */
    private var loadDisposable: Disposable? = null


    /**
     * Observers get the instance itself, so the View can also post to it.
     */
    fun getCurve(): MutableLiveData<ArrayList<ProductSummaryItemBean>> {
        return curve
    }

    fun getLabels(): MutableLiveData<List<String>> {
        return labels
    }

    /**
     * tabType is both the key for the product identifier and the argument to getAsinOrSku, so the
     * value it holds must match a request parameter name the backend accepts. A failed request
     * leaves both LiveData values unchanged.
     */
    fun pullDueProfitsWithShop(bean: ProductBean, timeBean: IntentTimeBean, tabType: String) {
        val map = HashMap<String, Any?>()
        val map2 = HashMap<String, Any?>()
        val map3 = HashMap<String, Any?>()
        val mapAd = HashMap<String, Any?>()
        val map2Ad = HashMap<String, Any?>()
        val map3Ad = HashMap<String, Any?>()
        // Uses the account's timezone with a fixed fallback when AccountFlags.isFirstRun is set,
        // otherwise the marketplace's timezone; the !! below throws if the chosen branch yields
        // null.
        val timezone = if (AccountFlags.isFirstRun) {
            UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            TimezoneUtils.getTimeZoneId(bean.marketplaceId)
        }

        val skuOrAsin = bean.getAsinOrSku(tabType)
        // Must run before the maps are filled, because the six date values read below are only
        // read after this call.
        setTimeBeanWithZone(timeBean, timezone!!)
        // The current range; this map also drives the daily profit request, so the chart covers
        // the current range only.
        map[tabType] = skuOrAsin
        map["startDate"] = startDate
        map["endDate"] = endDate
        // The second range; its response becomes the value the zipper calls pop.
        map2[tabType] = skuOrAsin
        map2["startDate"] = startDate2
        map2["endDate"] = endDate2
        // The third range; its response becomes the value the zipper calls yoy.
        map3[tabType] = skuOrAsin
        map3["startDate"] = startTime
        map3["endDate"] = endTime

        // The ad maps repeat the three ranges and add dasCurrentShop, which the profit maps pass
        // as a path argument instead. mapAd also drives the daily ad request.
        mapAd[tabType] = skuOrAsin
        mapAd["dasCurrentShop"] = bean.shopId
        mapAd["startDate"] = startDate
        mapAd["endDate"] = endDate
        map2Ad[tabType] = skuOrAsin
        map2Ad["dasCurrentShop"] = bean.shopId
        map2Ad["startDate"] = startDate2
        map2Ad["endDate"] = endDate2
        map3Ad[tabType] = skuOrAsin
        map3Ad["dasCurrentShop"] = bean.shopId
        map3Ad["startDate"] = startTime
        map3Ad["endDate"] = endTime
        // t1 to t3 are profit totals for the three ranges, t4 to t6 ad totals for the same ranges,
        // t7 the daily profit rows and t8 the daily ad rows. Any null content throws, and the zip
        // then ends in the empty error consumer. Rows are added in a fixed order, so any UI that
        // depends on position must change along with it.
        val zipper = { t1: BaseEntity<SaleProfitBaseBean>,
                       t2: BaseEntity<SaleProfitBaseBean>,
                       t3: BaseEntity<SaleProfitBaseBean>,
                       t4: BaseEntity<AdDashBoard>,
                       t5: BaseEntity<AdDashBoard>,
                       t6: BaseEntity<AdDashBoard>,
                       t7: BaseEntity<java.util.ArrayList<DayAsinProfit>>,
                       t8: BaseEntity<Array<AdDayDashBoard>> ->
            val chartPoints = t7.content!!
            chartDates = ArrayList<String>().apply {
                // Dates come from the profit rows only; ad rows are later matched to these dates,
                // not the other way round.
                chartPoints.forEach { add(it.date) }
            }
            val list = ArrayList<ProductSummaryItemBean>()
            val now = t1.content!!
            val pop = t2.content!!
            val yoy = t3.content!!
            val percent = 100.0

            run {
                val current = now.quantity.toDouble()
                // growthRate takes the earlier value first and the current value second; the
                // result is scaled by 100, so 0.25 becomes 25.
                val popRate = Ama4sellerUtils.growthRate(pop.quantity.toDouble(), now.quantity.toDouble()) * percent
                val yoyRate = Ama4sellerUtils.growthRate(yoy.quantity.toDouble(), now.quantity.toDouble()) * percent
                val name = ResourceHelper.getString(R.string._COMMON_TH_NET_SALES_COUNT)
                list.add(
                    ProductSummaryItemBean(
                        current,
                        popRate,
                        yoyRate,
                        false,
                        name,
                        false,
                        ArrayList<Float>().apply {
                            // Each chart list has one point per daily profit row, in row order, so
                            // it lines up with chartDates.
                            chartPoints.forEach { add(it.quantity.toFloat()) }
                        }
                    )
                )
            }
            run {
                val current = now.principal
                val popRate = Ama4sellerUtils.growthRate(pop.principal, now.principal) * percent
                val yoyRate = Ama4sellerUtils.growthRate(yoy.principal, now.principal) * percent
                // For the rows built from amount fields (principal, profit, totalPrincipal, refund
                // and ad sales), the sixth constructor argument is true; it is false for the
                // others.
                val name = ResourceHelper.getString(R.string._COMMON_TH_NET_SALES)
                list.add(
                    ProductSummaryItemBean(
                        current,
                        popRate,
                        yoyRate,
                        false,
                        name,
                        true,
                        ArrayList<Float>().apply {
                            chartPoints.forEach { add(it.principal.toFloat()) }
                        }
                    )
                )
            }
            run {
                val current = now.profit
                val popRate = Ama4sellerUtils.growthRate(pop.profit, now.profit) * percent
                val yoyRate = Ama4sellerUtils.growthRate(yoy.profit, now.profit) * percent
                val name = ResourceHelper.getString(R.string._COMMON_TH_GROSS_REVENUE)
                list.add(
                    ProductSummaryItemBean(
                        current,
                        popRate,
                        yoyRate,
                        false,
                        name,
                        true,
                        ArrayList<Float>().apply {
                            chartPoints.forEach { add(it.profit.toFloat()) }
                        }
                    )
                )
            }
            run {
                val current = now.totalQuantity.toDouble()
                val popRate = Ama4sellerUtils.growthRate(pop.totalQuantity.toDouble(), now.totalQuantity.toDouble()) * percent
                val yoyRate = Ama4sellerUtils.growthRate(yoy.totalQuantity.toDouble(), now.totalQuantity.toDouble()) * percent
                val name = ResourceHelper.getString(R.string._COMMON_TH_TOTAL_SALES_COUNT)
                list.add(
                    ProductSummaryItemBean(
                        current,
                        popRate,
                        yoyRate,
                        false,
                        name,
                        false,
                        ArrayList<Float>().apply {
                            chartPoints.forEach { add(it.totalQuantity.toFloat()) }
                        }
                    )
                )
            }
            run {
                val current = now.totalPrincipal
                val popRate = Ama4sellerUtils.growthRate(pop.totalPrincipal, now.totalPrincipal) * percent
                val yoyRate = Ama4sellerUtils.growthRate(yoy.totalPrincipal, now.totalPrincipal) * percent
                val name = ResourceHelper.getString(R.string._COMMON_TH_SALES_MOUNT)
                list.add(
                    ProductSummaryItemBean(
                        current,
                        popRate,
                        yoyRate,
                        false,
                        name,
                        true,
                        ArrayList<Float>().apply {
                            chartPoints.forEach { add(it.totalPrincipal.toFloat()) }
                        }
                    )
                )
            }
            run {
                // For the three rows built from rate fields (profitRate, refundRate and acos), the
                // fourth constructor argument is true.
                val current = now.profitRate
                val popRate = Ama4sellerUtils.growthRate(pop.profitRate, now.profitRate) * percent
                val yoyRate = Ama4sellerUtils.growthRate(yoy.profitRate, now.profitRate) * percent
                val name = ResourceHelper.getString(R.string._COMMON_TH_GROSS_MARGIN)
                list.add(
                    ProductSummaryItemBean(
                        current,
                        popRate,
                        yoyRate,
                        true,
                        name,
                        false,
                        ArrayList<Float>().apply {
                            // The daily points are divided by 100 while the headline value is not,
                            // so a daily profitRate of 35 is plotted as 0.35.
                            chartPoints.forEach { add(it.profitRate.toFloat() / 100) }
                        }
                    )
                )
            }
            run {
                val current = now.quantityRefund.toDouble()
                val popRate = Ama4sellerUtils.growthRate(pop.quantityRefund.toDouble(), now.quantityRefund.toDouble()) * percent
                val yoyRate = Ama4sellerUtils.growthRate(yoy.quantityRefund.toDouble(), now.quantityRefund.toDouble()) * percent
                val name = ResourceHelper.getString(R.string._COMMON_TH_REFUND_QUANTITY)
                list.add(
                    ProductSummaryItemBean(
                        current,
                        popRate,
                        yoyRate,
                        false,
                        name,
                        false,
                        ArrayList<Float>().apply {
                            chartPoints.forEach { add(it.quantityRefund.toFloat()) }
                        }
                    )
                )
            }
            run {
                val current = now.refund
                val popRate = Ama4sellerUtils.growthRate(pop.refund, now.refund) * percent
                val yoyRate = Ama4sellerUtils.growthRate(yoy.refund, now.refund) * percent
                val name = ResourceHelper.getString(R.string._COMMON_TH_REFUND_MOUNT)
                list.add(
                    ProductSummaryItemBean(
                        current,
                        popRate,
                        yoyRate,
                        false,
                        name,
                        true,
                        ArrayList<Float>().apply {
                            chartPoints.forEach { add(it.refund.toFloat()) }
                        }
                    )
                )
            }
            run {
                // Ad totals are Float fields, so they use growthRateFloat and convert only the
                // headline value to Double.
                val current = t4.content!!.sales.toDouble()
                val popRate = Ama4sellerUtils.growthRateFloat(t5.content!!.sales, t4.content!!.sales) * percent
                val yoyRate = Ama4sellerUtils.growthRateFloat(t6.content!!.sales, t4.content!!.sales) * percent
                val name = ResourceHelper.getString(R.string._COMMON_TH_AD_SALES)
                list.add(
                    ProductSummaryItemBean(
                        current,
                        popRate,
                        yoyRate,
                        false,
                        name,
                        true,
                        collectMetricValues(chartPoints, t8.content!!, 0)
                    )
                )
            }
            run {
                val current = now.refundRate
                val popRate = Ama4sellerUtils.growthRate(pop.refundRate, now.refundRate) * percent
                val yoyRate = Ama4sellerUtils.growthRate(yoy.refundRate, now.refundRate) * percent
                val name = ResourceHelper.getString(R.string._COMMON_TH_REFUND_MONEY_RATE)
                list.add(
                    ProductSummaryItemBean(
                        current,
                        popRate,
                        yoyRate,
                        true,
                        name,
                        false,
                        ArrayList<Float>().apply {
                            // Scaled the same way as the gross margin points: 12 becomes 0.12.
                            chartPoints.forEach { add(it.refundRate.toFloat() / 100) }
                        }
                    )
                )
            }
            run {
                val current = now.orders.toDouble()
                val popRate = Ama4sellerUtils.growthRate(pop.orders.toDouble(), now.orders.toDouble()) * percent
                val yoyRate = Ama4sellerUtils.growthRate(yoy.orders.toDouble(), now.orders.toDouble()) * percent
                val name = ResourceHelper.getString(R.string._COMMON_TH_ORDERS)
                list.add(
                    ProductSummaryItemBean(
                        current,
                        popRate,
                        yoyRate,
                        false,
                        name,
                        false,
                        ArrayList<Float>().apply {
                            chartPoints.forEach { add(it.orders.toFloat()) }
                        }
                    )
                )
            }
            run {
                // Here the headline value itself is multiplied by 100 (0.3 becomes 30), while the
                // daily points from collectMetricValues keep the raw acos values.
                val current = t4.content!!.acos * percent
                val popRate = Ama4sellerUtils.growthRateFloat(t5.content!!.acos, t4.content!!.acos) * percent
                val yoyRate = Ama4sellerUtils.growthRateFloat(t6.content!!.acos, t4.content!!.acos) * percent
                val name = ResourceHelper.getString(R.string._COMMON_TH_AD_ACOS)
                list.add(
                    ProductSummaryItemBean(
                        current,
                        popRate,
                        yoyRate,
                        true,
                        name,
                        false,
                        collectMetricValues(chartPoints, t8.content!!, 1)
                    )
                )
            }
            list
        }
        // Disposing the previous load stops its result from landing after, and overwriting, a
        // newer one.
        loadDisposable?.dispose()
        // Each source subscribes on the io scheduler, so the eight requests run at the same time.
        // zip waits for one item from each source, and an error from any of them fails the whole
        // load.
        loadDisposable = Observable.zip(
            salesService.pullDueProfitsWithShop(bean.shopId, map).subscribeOn(Schedulers.io()),
            salesService.pullDueProfitsWithShop(bean.shopId, map2).subscribeOn(Schedulers.io()),
            salesService.pullDueProfitsWithShop(bean.shopId, map3).subscribeOn(Schedulers.io()),
            salesService.pullAdSummary(mapAd).subscribeOn(Schedulers.io()),
            salesService.pullAdSummary(map2Ad).subscribeOn(Schedulers.io()),
            salesService.pullAdSummary(map3Ad).subscribeOn(Schedulers.io()),
            salesService.pullDayProfit(bean.shopId, map).subscribeOn(Schedulers.io()),
            salesService.pullAdShopDay(mapAd).subscribeOn(Schedulers.io()),
            zipper
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { data ->
                this.labels.setValue(chartDates)
                // Runs on the main thread after labels, so curve observers can read matching dates
                // from labels.
                curve.setValue(data)
            }, Consumer { })
    }

    /**
     * Disposing here stops a load in flight from writing to LiveData after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        loadDisposable?.dispose()
        super.onCleared()
    }

    // source: 0 ad sales, 1 ACoS, 2 ad sales / total sales, 3 ad spend / total sales, otherwise zeros
    private fun collectMetricValues(
        profits: ArrayList<DayAsinProfit>,
        ads: Array<AdDayDashBoard>,
        source: Int
    ): List<Float> {
        // The result always has exactly profits.size entries, one per daily row, whatever the
        // source.
        val result = ArrayList<Float>()
        when (source) {
            // For each day, the first ad row with an equal date is used, so a duplicate date uses
            // its earliest row and a missing date gives 0. For example, profit dates A and B with
            // ad rows only for B (sales 5) give [0, 5]. The search is linear for each day.
            0 -> profits.forEach { daily ->
                val ad = ads.firstOrNull { it.date == daily.date }
                result.add(ad?.sales ?: 0f)
            }

            1 -> profits.forEach { daily ->
                val ad = ads.firstOrNull { it.date == daily.date }
                result.add(ad?.acos ?: 0f)
            }

            // Divides the matched day's ad sales by that day's totalPrincipal, so 20 over 80 gives
            // 0.25; a missing ad row makes the numerator 0.
            2 -> profits.forEach { daily ->
                val ad = ads.firstOrNull { it.date == daily.date }
                result.add(Ama4sellerUtils.safeDivideFloat(ad?.sales ?: 0f, daily.totalPrincipal.toFloat()))
            }

            // Same as source 2, but with the day's ad spend as the numerator.
            3 -> profits.forEach { daily ->
                val ad = ads.firstOrNull { it.date == daily.date }
                result.add(Ama4sellerUtils.safeDivideFloat(ad?.spend ?: 0f, daily.totalPrincipal.toFloat()))
            }

            else -> profits.forEach { _ ->
                result.add(0f)
            }
        }
        // Returns a read-only copy of the list.
        return result.toList()
    }
}
