/*
 * Builds the data for a per-product summary screen: for one product it sends eight sales and
 * advertising requests on the IO scheduler, zips their responses and turns them into metric rows,
 * each with a current value, two percentage changes and a per-day chart series. The three date
 * ranges come from the inherited DateRangeParams fields, which setTimeBeanWithZone fills before
 * any request map is built. The current range feeds the headline values and the daily series, and
 * the other two ranges are read back as profitPop/adProfitPop and profitYoy/adProfitYoy. Results
 * are posted on the main thread, with the day labels going to dateLiveData before the rows go to
 * summaryLiveData.
 */
package app.product.summary

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import app.base.DateRangeParams
import app.marketplace.MarketplaceUtils
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SaleProfitBaseBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.AppState
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function8
import io.reactivex.schedulers.Schedulers

class ProductSummaryViewModel : DateRangeParams() {
    /**
     * Created once per view model and reused by every call to loadProductSummary.
     */
    private val service = AuthApiClient.getInstance().createApi(SalesService::class.java)
    val summaryLiveData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    val dateLiveData = MutableLiveData<List<String>>()
    /**
     * Written only in the success callback, so after a failed load it still holds the labels of
     * the last successful load.
     */
    private var dateList: List<String> = emptyList()


    // 加载数据
    @SuppressLint("CheckResult")
    fun loadProductSummary(bean: ProductBean, timeBean: IntentTimeBean, tabType: String) {
        val map1 = HashMap<String, Any>()
        val map2 = HashMap<String, Any>()
        val map3 = HashMap<String, Any>()
        val map4 = HashMap<String, Any>()
        val map5 = HashMap<String, Any>()
        val map6 = HashMap<String, Any>()
        // On a first run the account's timezone is used, falling back to a fixed zone when there
        // is no account or timezone; otherwise the zone comes from the product's marketplace.
        val timeZone = if (AppState.isFirstRun) {
            UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            MarketplaceUtils.getTimeZoneId(bean.marketplaceId)
        }
        val timeValue = bean.getAsinOrSku(tabType)
        // Must run before the maps are filled, because it sets the startDate, endDate, startDate2,
        // endDate2, startTime and endTime fields read below; the !! throws if the marketplace
        // lookup yields null.
        setTimeBeanWithZone(timeBean, timeZone!!)
        // 插入普通参数
        map1[tabType] = timeValue
        // The product identifier is stored under the tabType string itself as the key; map1, map2
        // and map3 differ only in their date range, matching the current, profitPop and profitYoy
        // roles below.
        map1["startDate"] = startDate
        map1["endDate"] = endDate
        map2[tabType] = timeValue
        map2["startDate"] = startDate2
        map2["endDate"] = endDate2
        map3[tabType] = timeValue
        map3["startDate"] = startTime
        map3["endDate"] = endTime
        // 插入广告参数
        map4[tabType] = timeValue
        // The ad maps repeat the same ranges and also carry the shop id in the body, since
        // pullAdSummary and pullAdShopDay take no separate shop argument.
        map4["dasCurrentShop"] = bean.shopId
        map4["startDate"] = startDate
        map4["endDate"] = endDate
        map5[tabType] = timeValue
        map5["dasCurrentShop"] = bean.shopId
        map5["startDate"] = startDate2
        map5["endDate"] = endDate2
        map6[tabType] = timeValue
        map6["dasCurrentShop"] = bean.shopId
        map6["startDate"] = startTime
        map6["endDate"] = endTime
        // 获取利润信息
        val profit1 = service.pullDueProfitsWithShop(bean.shopId, map1).subscribeOn(Schedulers.io())
        val profit2 = service.pullDueProfitsWithShop(bean.shopId, map2).subscribeOn(Schedulers.io())
        val profit3 = service.pullDueProfitsWithShop(bean.shopId, map3).subscribeOn(Schedulers.io())
        // 获取广告信息
        val adProfit1 = service.pullAdSummary(map4).subscribeOn(Schedulers.io())
        val adProfit2 = service.pullAdSummary(map5).subscribeOn(Schedulers.io())
        val adProfit3 = service.pullAdSummary(map6).subscribeOn(Schedulers.io())
        // 获取数据
        val dayProfit = service.pullDayProfit(bean.shopId, map1).subscribeOn(Schedulers.io())
        // 获取广告
        val adDayProfit = service.pullAdShopDay(map4).subscribeOn(Schedulers.io())
        // Filled inside the zip function and read in the success callback, which runs only after
        // the zip function has returned.
        var dates: List<String> = emptyList()
        // zip emits once, after all eight sources have emitted; an error from any request or any
        // failed cast in the function goes to the empty error handler, so both LiveData keep their
        // previous values.
        Observable.zip(profit1, profit2, profit3, adProfit1, adProfit2, adProfit3, dayProfit, adDayProfit, Function8<Any, Any, Any, Any, Any, Any, Any, Any, ArrayList<ProductSummaryItemBean>> { p1, p2, p3, p4, p5, p6, p7, p8 ->
            p1 as BaseEntity<*>
            p2 as BaseEntity<*>
            p3 as BaseEntity<*>
            p4 as BaseEntity<*>
            p5 as BaseEntity<*>
            p6 as BaseEntity<*>
            p7 as BaseEntity<*>
            p8 as BaseEntity<*>
            // The casts follow the argument order of zip, so reordering the sources above means
            // reordering these casts.
            val profitNow = p1.content as SaleProfitBaseBean
            val profitPop = p2.content as SaleProfitBaseBean
            val profitYoy = p3.content as SaleProfitBaseBean
            val adProfitNow = p4.content as AdDashBoard
            val adProfitPop = p5.content as AdDashBoard
            val adProfitYoy = p6.content as AdDashBoard
            val items = p7.content as ArrayList<DayAsinProfit>
            val adItems = p8.content as Array<AdDayDashBoard>
            val result = arrayListOf<ProductSummaryItemBean>()
            val instance = FilterRadioLabels
            dates = items.map { it.date }
            // Each row passes the current value, then growthRate against the profitPop and
            // profitYoy figures times 100, then a flag that is true only on the margin,
            // refund-rate and ACOS rows, the label, and a flag that is true only on the money
            // rows.
            result.add(ProductSummaryItemBean(profitNow.quantity.toDouble(), Ama4sellerUtils.growthRate(profitPop.quantity.toDouble(), profitNow.quantity.toDouble()) * 100, Ama4sellerUtils.growthRate(profitYoy.quantity.toDouble(), profitNow.quantity.toDouble()) * 100, false, instance.getLocalizedString(R.string._COMMON_TH_NET_SALES_COUNT), false, chartDate = items.map { it.quantity.toFloat() }))
            result.add(ProductSummaryItemBean(profitNow.principal, Ama4sellerUtils.growthRate(profitPop.principal, profitNow.principal) * 100, Ama4sellerUtils.growthRate(profitYoy.principal, profitNow.principal) * 100, false, instance.getLocalizedString(R.string._COMMON_TH_NET_SALES), true, chartDate = items.map { it.principal.toFloat() }))
            result.add(ProductSummaryItemBean(profitNow.profit, Ama4sellerUtils.growthRate(profitPop.profit, profitNow.profit) * 100, Ama4sellerUtils.growthRate(profitYoy.profit, profitNow.profit) * 100, false, instance.getLocalizedString(R.string._COMMON_TH_GROSS_REVENUE), true, chartDate = items.map { it.profit.toFloat() }))
            result.add(ProductSummaryItemBean(profitNow.totalQuantity.toDouble(), Ama4sellerUtils.growthRate(profitPop.totalQuantity.toDouble(), profitNow.totalQuantity.toDouble()) * 100, Ama4sellerUtils.growthRate(profitYoy.totalQuantity.toDouble(), profitNow.totalQuantity.toDouble()) * 100, false, instance.getLocalizedString(R.string._COMMON_TH_TOTAL_SALES_COUNT), false, chartDate = items.map { it.totalQuantity.toFloat() }))
            result.add(ProductSummaryItemBean(profitNow.totalPrincipal, Ama4sellerUtils.growthRate(profitPop.totalPrincipal, profitNow.totalPrincipal) * 100, Ama4sellerUtils.growthRate(profitYoy.totalPrincipal, profitNow.totalPrincipal) * 100, false, instance.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT), true, chartDate = items.map { it.totalPrincipal.toFloat() }))
            // The chart values are divided by 100 but the headline is not; a day with profitRate
            // 25 is charted as 0.25.
            result.add(ProductSummaryItemBean(profitNow.profitRate, Ama4sellerUtils.growthRate(profitPop.profitRate, profitNow.profitRate) * 100, Ama4sellerUtils.growthRate(profitYoy.profitRate, profitNow.profitRate) * 100, true, instance.getLocalizedString(R.string._COMMON_TH_GROSS_MARGIN), false, chartDate = items.map { it.profitRate.toFloat() / 100 }))
            result.add(ProductSummaryItemBean(profitNow.quantityRefund.toDouble(), Ama4sellerUtils.growthRate(profitPop.quantityRefund.toDouble(), profitNow.quantityRefund.toDouble()) * 100, Ama4sellerUtils.growthRate(profitYoy.quantityRefund.toDouble(), profitNow.quantityRefund.toDouble()) * 100, false, instance.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY), false, chartDate = items.map { it.quantityRefund.toFloat() }))
            result.add(ProductSummaryItemBean(profitNow.refund, Ama4sellerUtils.growthRate(profitPop.refund, profitNow.refund) * 100, Ama4sellerUtils.growthRate(profitYoy.refund, profitNow.refund) * 100, false, instance.getLocalizedString(R.string._COMMON_TH_REFUND_MOUNT), true, chartDate = items.map { it.refund.toFloat() }))
            // Ad figures are Float, so growthRateFloat is used; the chart comes from
            // getWantDateData, aligned to the sales days rather than to the ad days.
            result.add(ProductSummaryItemBean(adProfitNow.sales.toDouble(), Ama4sellerUtils.growthRateFloat(adProfitPop.sales, adProfitNow.sales) * 100.0, Ama4sellerUtils.growthRateFloat(adProfitYoy.sales, adProfitNow.sales) * 100.0, false, instance.getLocalizedString(R.string._COMMON_TH_AD_SALES), true, chartDate = getWantDateData(items, adItems, 0)))
            result.add(ProductSummaryItemBean(profitNow.refundRate, Ama4sellerUtils.growthRate(profitPop.refundRate, profitNow.refundRate) * 100, Ama4sellerUtils.growthRate(profitYoy.refundRate, profitNow.refundRate) * 100, true, instance.getLocalizedString(R.string._COMMON_TH_REFUND_MONEY_RATE), false, chartDate = items.map { it.refundRate.toFloat() / 100 }))
            result.add(ProductSummaryItemBean(profitNow.orders.toDouble(), Ama4sellerUtils.growthRate(profitPop.orders.toDouble(), profitNow.orders.toDouble()) * 100, Ama4sellerUtils.growthRate(profitYoy.orders.toDouble(), profitNow.orders.toDouble()) * 100, false, instance.getLocalizedString(R.string._COMMON_TH_ORDERS), false, chartDate = items.map { it.orders.toFloat() }))
            // Only the headline ACOS is scaled by 100, so an acos of 0.12 shows as 12.0, while the
            // chart (type 1) uses the raw per-day acos values.
            result.add(ProductSummaryItemBean(adProfitNow.acos * 100.0, Ama4sellerUtils.growthRateFloat(adProfitPop.acos, adProfitNow.acos) * 100.0, Ama4sellerUtils.growthRateFloat(adProfitYoy.acos, adProfitNow.acos) * 100.0, true, instance.getLocalizedString(R.string._COMMON_TH_AD_ACOS), false, chartDate = getWantDateData(items, adItems, 1)))
            return@Function8 result
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The dates are posted before the rows, so an observer of summaryLiveData
                    // already finds the matching labels in dateLiveData.
                    dateList = dates
                    dateLiveData.setValue(dateList)
                    summaryLiveData.setValue(it)
                }, {

                })
    }

    // Per day of items, picks the matching ad day's value selected by type
    private fun getWantDateData(items: java.util.ArrayList<DayAsinProfit>, adItems: Array<AdDayDashBoard>, type: Int): List<Float> {
        val result = arrayListOf<Float>()
        // Produces exactly one value per sales day, in the same order, so the series lines up with
        // the dates; a day with no ad entry of the same date contributes 0f, and each day searches
        // the whole ad array.
        items.forEach { day ->
            val result1 = adItems.find { it.date == day.date }
            when (type) {
                0 -> result.add(result1?.sales ?: 0f)
                1 -> result.add(result1?.acos ?: 0f)
                // Types 2 and 3 divide ad sales or ad spend by that day's totalPrincipal through
                // safeDivideFloat; loadProductSummary only ever passes 0 or 1.
                2 -> result.add(Ama4sellerUtils.safeDivideFloat(result1?.sales
                        ?: 0f, day.totalPrincipal.toFloat()))
                3 -> result.add(Ama4sellerUtils.safeDivideFloat(result1?.spend
                        ?: 0f, day.totalPrincipal.toFloat()))
                else -> {
                    result.add(0f)
                }
            }
        }
        // Returns a read-only copy of the built list.
        return result.toList()
    }
}
