/*
 * Loads profit figures for three date ranges, along with daily points and a tax rate, and turns
 * them into metric cards, either store-wide or scoped to one product. Each load sets the inherited
 * date fields with setTimeBeanWithZone, starts every request on the io scheduler and zips them so
 * the results are handled together on the main thread. The zip function stores the current
 * summary, daily list and tax rate in private fields and passes a map keyed now, pop, yoy and
 * chart to buildSummaryItems. Results reach the UI only through the LiveData fields, and a failure
 * reaches errorLiveData as the exception message.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.store

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.FinanceFeeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.analysis.salesprofit.setting.TaxRateBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function5
import io.reactivex.functions.Function6
import io.reactivex.schedulers.Schedulers

class SalesProfitAnalysisStoreViewModel : BaseViewModel() {

    private val salesService: SalesService = ApiClient.getInstance().createApi(SalesService::class.java)
    private val analyticsService: AnalyticsService = ApiClient.getInstance().createApi(AnalyticsService::class.java)

    /**
     * Latest results, written inside the zip function and read after observeOn has moved to the
     * main thread.
     */
    private var summary: SalesProfitSummary = SalesProfitSummary()
    private var financeFee: FinanceFeeBean =FinanceFeeBean()
    private var chartList: ArrayList<DayAsinProfit> = ArrayList()
    private var taxRate: TaxRateBean = TaxRateBean()

    /**
     * Card list, replaced as a whole by buildSummaryItems after each successful load; only this
     * class can swap the LiveData itself.
     */
    var summaryItemsLiveData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
        private set
    val summaryLiveData = MutableLiveData<SalesProfitSummary>()
    val chartLiveData = MutableLiveData<ArrayList<DayAsinProfit>>()
    public val taxLiveData = MutableLiveData<TaxRateBean>()

    /**
     * Picks the bean field sent as the product key. Example: "sku" returns bean.sku; any other
     * type, including "store", returns "".
     */
    fun<T : BaseAsinBean> getBeanValue(type: String, bean: T): String {
        return when(type) {
            "asin" -> bean.asin
            "sku" -> bean.sku
            "parentAsin" -> bean.parentAsin
            else -> ""
        }
    }

    // 指标卡、图表等通用的数据
    fun loadProfits(timeZone: String, timeBean: IntentTimeBean) {
        // setTimeBeanWithZone runs first because the inherited date fields read below are taken
        // right after it.
        val nowParams = HashMap<String, Any?>()
        val popParams = HashMap<String, Any?>()
        val yoyParams = HashMap<String, Any?>()
        setTimeBeanWithZone(timeBean, timeZone)
        nowParams["startDate"] = startDate
        nowParams["endDate"] = endDate
        popParams["startDate"] = startDate2
        popParams["endDate"] = endDate2
        // Only the now map gets version; dayProfit reuses nowParams, so it also sends the current
        // range and version.
        nowParams["version"] = "1.0"
        yoyParams["startDate"] = startTime
        yoyParams["endDate"] = endTime
        val nowProfit = salesService.pullDueProfitsWithShop(nowParams).subscribeOn(Schedulers.io())
        val popProfit = salesService.pullDueProfitsWithShop(popParams).subscribeOn(Schedulers.io())
        val yoyProfit = salesService.pullDueProfitsWithShop(yoyParams).subscribeOn(Schedulers.io())
        // Fee details use their own date getters instead of the three ranges, and pass an empty
        // first argument.
        val financeFee = salesService.pullSalesOtherDetail("", getFeeStartDate(), getFeeEndDate()).subscribeOn(Schedulers.io())
        val dayProfit = salesService.pullDayProfit(nowParams).subscribeOn(Schedulers.io())
        val taxRate = analyticsService.getTaxRate().subscribeOn(Schedulers.io())

        // zip emits once, after each of the six requests has emitted. An error in any request, or
        // a null content hitting !! in the function below, goes to the error callback instead.
        val zip =
            Observable.zip(nowProfit, popProfit, yoyProfit, financeFee, dayProfit, taxRate,
                Function6<BaseEntity<SalesProfitSummary>, BaseEntity<SalesProfitSummary>, BaseEntity<SalesProfitSummary>,
                        BaseEntity<FinanceFeeBean>, BaseEntity<ArrayList<DayAsinProfit>>, BaseEntity<TaxRateBean>, HashMap<String, Any?>> { now,
                                                                                                                       pop,
                                                                                                                       yoy,
                                                                                                                       fee,
                                                                                                                       day,
                                                                                                                       tax ->

                    val map = HashMap<String, Any?>()
                    // These writes happen on an io thread inside zip; they are read again only in
                    // the main-thread subscribe callback.
                    summary = now.content!!
                    this.financeFee = fee.content!!
                    chartList = day.content!!
                    this.taxRate = tax.content!!
                    // pop and yoy travel only in the map and are not kept in fields.
                    map["now"] = now.content!!
                    map["pop"] = pop.content!!
                    map["yoy"] = yoy.content!!
                    map["chart"] = day.content!!
                    map
                }).observeOn(AndroidSchedulers.mainThread())
        zip.subscribe({
            // Fees are merged into summary before it is posted, so observers see the adjusted
            // values. Summary, chart and tax are posted before buildSummaryItems posts the cards.
            applyFeesToSummary()
            summaryLiveData.postValue(summary)
            chartLiveData.postValue(chartList)
            taxLiveData.postValue(this.taxRate)
            buildSummaryItems(it)
        }, { e -> errorLiveData.setValue(e.message)})
    }
    // 指标卡、图表等
    fun<T : BaseAsinBean> loadProfitsForTab(timeZone: String, timeBean: IntentTimeBean, bean: T, tabType: String) {
        // Same three-range load as loadProfits, but with no fee request and no version key.
        // Example: tabType "asin" puts bean.asin under the key asin in all three maps, while
        // "store" adds no key.
        val nowParams = HashMap<String, Any?>()
        val popParams = HashMap<String, Any?>()
        val yoyParams = HashMap<String, Any?>()
        setTimeBeanWithZone(timeBean, timeZone)
        if (tabType!="store") {
            nowParams[tabType] = getBeanValue(tabType, bean)
            popParams[tabType] = getBeanValue(tabType, bean)
            yoyParams[tabType] = getBeanValue(tabType, bean)
        }
        nowParams["startDate"] = startDate
        nowParams["endDate"] = endDate

        popParams["startDate"] = startDate2
        popParams["endDate"] = endDate2

        yoyParams["startDate"] = startTime
        yoyParams["endDate"] = endTime
        val nowProfit = salesService.pullDueProfitsWithShop(nowParams).subscribeOn(Schedulers.io())
        val popProfit = salesService.pullDueProfitsWithShop(popParams).subscribeOn(Schedulers.io())
        val yoyProfit = salesService.pullDueProfitsWithShop(yoyParams).subscribeOn(Schedulers.io())
        // The day points reuse nowParams, so they carry the same product key and current range.
        val dayProfit = salesService.pullDayProfit(nowParams).subscribeOn(Schedulers.io())

        val taxRate = analyticsService.getTaxRate().subscribeOn(Schedulers.io())

        val zip =
            Observable.zip(nowProfit, popProfit, yoyProfit, dayProfit, taxRate,
                Function5<BaseEntity<SalesProfitSummary>, BaseEntity<SalesProfitSummary>, BaseEntity<SalesProfitSummary>,
                        BaseEntity<ArrayList<DayAsinProfit>>, BaseEntity<TaxRateBean>, HashMap<String, Any?>> { now, pop, yoy, day, tax ->

                    val map = HashMap<String, Any?>()
                    summary = now.content!!
                    chartList = day.content!!
                    this.taxRate = tax.content!!
                    map["now"] = now.content!!
                    map["pop"] = pop.content!!
                    map["yoy"] = yoy.content!!
                    map["chart"] = day.content!!
                    map
                }).observeOn(AndroidSchedulers.mainThread())
        // No fee merge happens here, so the storage fees on summary stay as the server returned
        // them.
        zip.subscribe({
            summaryLiveData.postValue(summary)
            chartLiveData.postValue(chartList)
            taxLiveData.postValue(this.taxRate)
            buildSummaryItems(it)
        }, { e -> errorLiveData.setValue(e.message)})
    }

    /**
     * Only non-zero fees overwrite the summary, and they are negated. Example: fbaStorageFee 12.5
     * sets the summary's FBA storage fee to -12.5, while a fee of 0 leaves the server's value in
     * place.
     */
    private fun applyFeesToSummary() {
        if (financeFee.fbaLongTermStorageFee!=0.0f) {
            summary.setFBALongTermStorageFee(-financeFee.fbaLongTermStorageFee.toDouble())
        }
        if (financeFee.fbaStorageFee!=0.0f) {
            summary.setFBAStorageFee(-financeFee.fbaStorageFee.toDouble())
        }
    }

    /**
     * Builds twelve cards in a fixed display order. Each card holds the current value, its growth
     * against pop and against yoy from Ama4sellerUtils.growthRate times 100, and a per-day chart
     * series in dayList order. A missing yoy entry becomes an empty summary, and a missing chart
     * entry leaves an empty series.
     */
    private fun  buildSummaryItems(map: HashMap<String, Any?>) {
        val summaryNow: SalesProfitSummary = map["now"] as SalesProfitSummary
        val summaryPop: SalesProfitSummary = map["pop"] as SalesProfitSummary
        var summaryYoy: SalesProfitSummary?
        if (map["yoy"]!=null) {
            summaryYoy = map["yoy"] as SalesProfitSummary
        } else {
            summaryYoy = SalesProfitSummary()
        }
        var dayList = ArrayList<DayAsinProfit>()
        if (map["chart"]!=null) {
            dayList = map["chart"] as ArrayList<DayAsinProfit>
        }
        val items = ArrayList<ProductSummaryItemBean>()
        var bean = ProductSummaryItemBean(summaryNow.getQuantity(),
            Ama4sellerUtils.growthRate(summaryPop.getQuantity(), summaryNow.getQuantity())*100,
            Ama4sellerUtils.growthRate(summaryYoy.getQuantity(), summaryNow.getQuantity())*100,
            false,
            ResourceHelper
                .getString(R.string._COMMON_TH_NET_SALES_COUNT),
            isMoney =  false,
            chartList = dayList.map { it.quantity.toFloat() } as ArrayList<Float>)
        items.add(bean)
        bean = ProductSummaryItemBean(
            summaryNow.getPrincipal(),
            Ama4sellerUtils.growthRate(summaryPop.getPrincipal(), summaryNow.getPrincipal()) * 100,
            Ama4sellerUtils.growthRate(summaryYoy.getPrincipal(), summaryNow.getPrincipal()) * 100,
            isPercent = false,
            isMoney = true,
            title = ResourceHelper
                .getString(R.string._COMMON_TH_NET_SALES),
            chartList = dayList.map { it.principal.toFloat() } as ArrayList<Float>)
        items.add(bean)
        bean = ProductSummaryItemBean(
            summaryNow.getProfit(),
            Ama4sellerUtils.growthRate(summaryPop.getProfit(), summaryNow.getProfit()) * 100,
            Ama4sellerUtils.growthRate(summaryYoy.getProfit(), summaryNow.getProfit()) * 100,
            isPercent = false,
            isMoney = true,
            title = ResourceHelper
                .getString(R.string._COMMON_TH_GROSS_REVENUE),
            chartList = dayList.map { it.profit.toFloat() } as ArrayList<Float>)
        items.add(bean)
        bean = ProductSummaryItemBean(
            summaryNow.getTotalQuantity(),
            Ama4sellerUtils.growthRate(summaryPop.getTotalQuantity(), summaryNow.getTotalQuantity()) * 100,
            Ama4sellerUtils.growthRate(summaryYoy.getTotalQuantity(), summaryNow.getTotalQuantity()) * 100,
            isPercent = false,
            isMoney = false,
            title = ResourceHelper
                .getString(R.string._COMMON_TH_TOTAL_SALES_COUNT),
            chartList = dayList.map { it.totalQuantity.toFloat() } as ArrayList<Float>)
        items.add(bean)
        bean = ProductSummaryItemBean(
            summaryNow.getTotalPrincipal(),
            Ama4sellerUtils.growthRate(summaryPop.getTotalPrincipal(), summaryNow.getTotalPrincipal()) * 100,
            Ama4sellerUtils.growthRate(summaryYoy.getTotalPrincipal(), summaryNow.getTotalPrincipal()) * 100,
            isPercent = false,
            title = ResourceHelper
                .getString(R.string._COMMON_TH_SALES_MOUNT),
            isMoney = true,
            chartList = dayList.map { it.totalPrincipal.toFloat() } as ArrayList<Float>
        )
        items.add(bean)
        bean = ProductSummaryItemBean(
            summaryNow.getProfitRate(),
            Ama4sellerUtils.growthRate(summaryPop.getProfitRate(), summaryNow.getProfitRate()) * 100,
            Ama4sellerUtils.growthRate(summaryYoy.getProfitRate(), summaryNow.getProfitRate()) * 100,
            isPercent = true,
            title = ResourceHelper
                .getString(R.string._COMMON_TH_GROSS_MARGIN),
            isMoney = false,
            chartList = dayList.map { it.profitRate.toFloat() / 100 } as ArrayList<Float>) // 图表是百分比数据，需要转成0-1之间的数字
        items.add(bean)
        bean = ProductSummaryItemBean(
            summaryNow.getQuantityRefund(),
            Ama4sellerUtils.growthRate(summaryPop.getQuantityRefund(), summaryNow.getQuantityRefund()) * 100,
            Ama4sellerUtils.growthRate(summaryYoy.getQuantityRefund(), summaryNow.getQuantityRefund()) * 100,
            isPercent = false,
            title = ResourceHelper
                .getString(R.string._COMMON_TH_REFUND_QUANTITY),
            isMoney = false,
            chartList = dayList.map { it.quantityRefund.toFloat() } as ArrayList<Float>)
        items.add(bean)
        bean = ProductSummaryItemBean(
            summaryNow.getRefund(),
            Ama4sellerUtils.growthRate(summaryPop.getRefund(), summaryNow.getRefund()) * 100,
            Ama4sellerUtils.growthRate(summaryYoy.getRefund(), summaryNow.getRefund()) * 100,
            isPercent = false,
            title = ResourceHelper
                .getString(R.string._COMMON_TH_REFUND_MOUNT),
            isMoney = true,
            chartList = dayList.map { it.refund.toFloat() } as ArrayList<Float>)
        items.add(bean)
        bean = ProductSummaryItemBean(
            summaryNow.getCost(),
            Ama4sellerUtils.growthRate(summaryPop.getCost(), summaryNow.getCost()) * 100,
            Ama4sellerUtils.growthRate(summaryYoy.getCost(), summaryNow.getCost()) * 100,
            isPercent = false,
            title = ResourceHelper
                .getString(R.string._COMMON_TH_COST),
            isMoney = true,
            chartList = dayList.map { it.cost.toFloat() } as ArrayList<Float>)
        items.add(bean)
        bean = ProductSummaryItemBean(
            summaryNow.getRefundRate(),
            Ama4sellerUtils.growthRate(summaryPop.getRefundRate(), summaryNow.getRefundRate()) * 100,
            Ama4sellerUtils.growthRate(summaryYoy.getRefundRate(), summaryNow.getRefundRate()) * 100,
            isPercent = true,
            title = ResourceHelper
                .getString(R.string._COMMON_TH_REFUND_MONEY_RATE),
            isMoney = false,
            chartList = dayList.map { it.refundRate.toFloat() /100 } as ArrayList<Float>) // 图表是百分比数据，需要转成0-1之间的数字
        items.add(bean)
        bean = ProductSummaryItemBean(
            summaryNow.getOrders(),
            Ama4sellerUtils.growthRate(summaryPop.getOrders(), summaryNow.getOrders()) * 100,
            Ama4sellerUtils.growthRate(summaryYoy.getOrders(), summaryNow.getOrders()) * 100,
            title = ResourceHelper
                .getString(R.string._COMMON_TH_ORDERS),
            isPercent = false,
            isMoney = false,
            chartList = dayList.map { it.orders.toFloat() } as ArrayList<Float>)
        items.add(bean)
        // The last card uses profit over cost from safeDivide. Only the card value is multiplied
        // by 100; both growth rates compare the unscaled ratios, and the chart keeps the unscaled
        // daily ratio, in line with the rate charts above that are divided back down.
        bean = ProductSummaryItemBean(
            Ama4sellerUtils.safeDivide(summaryNow.getProfit(),summaryNow.getCost()) * 100,
            Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivide(summaryPop.getProfit(),summaryPop.getCost()),
                Ama4sellerUtils.safeDivide(summaryNow.getProfit(),summaryNow.getCost())) * 100,
            Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivide(summaryYoy.getProfit(),summaryYoy.getCost()),
                Ama4sellerUtils.safeDivide(summaryNow.getProfit(),summaryNow.getCost())) * 100,
            title = ResourceHelper
                .getString(R.string._COMMON_TH_AD_ROI),
            isPercent = true,
            isMoney = false,
            chartList = dayList.map { Ama4sellerUtils.safeDivide(it.profit,it.cost).toFloat()} as ArrayList<Float>)
        items.add(bean)
        // postValue hands the list to the main thread, even though this already runs in the
        // main-thread subscribe callback.
        summaryItemsLiveData.postValue(items)
    }
}
