/*
 * Loads sales-profit figures for a date range and turns them into LiveData for the screen. Each
 * load method fills three request maps from the range fields inherited from DateRangeParams. It
 * then runs several service calls in parallel on the io scheduler and zips their results into one
 * HashMap keyed "now", "pop", "yoy", "chart" and "tax", plus "fee" for the shop-wide load. On the
 * main thread the subscriber stores the pieces, posts them to the summary, chart and tax LiveData,
 * and hands the same map to buildSummaryItems, which posts the list of metric cards. Every
 * subscription is held in one CompositeDisposable that is cleared with the ViewModel.
 */
package app.salesprofit

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import app.base.DateRangeParams
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.FinanceFeeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.analysis.salesprofit.setting.TaxRateBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SalesProfitViewModel : DateRangeParams() {
     /**
      * Both services come from the shared AuthApiClient and are created once per ViewModel; every
      * request in both load methods goes through them.
      */
     private val salesService: SalesService =
        AuthApiClient.getInstance().createApi(SalesService::class.java)

     private val analyticsService: AnalyticsService =
        AuthApiClient.getInstance().createApi(AnalyticsService::class.java)

     /**
      * Only this class can replace the LiveData; buildSummaryItems posts a new list into it on
      * each successful load.
      */
     var itemsLiveData = MutableLiveData<MutableList<ProductSummaryItemBean>>()
        private set
     /**
      * Receives the "now" summary; in loadSalesSummary its two storage fees may first be
      * overwritten from the finance fee result.
      */
     val summaryLiveData = MutableLiveData<SalesProfitSummary>()
     val chartLiveData = MutableLiveData<MutableList<DayAsinProfit>>()
     val taxLiveData = MutableLiveData<TaxRateBean>()

     /**
      * These four fields are written and read in onNext on the main thread. They hold the latest
      * successful load only.
      */
     private var summary = SalesProfitSummary()
     private var financeFee = FinanceFeeBean()
     private var dayProfits = arrayListOf<DayAsinProfit>()
     private var taxRate = TaxRateBean()

     /**
      * Holds every load subscription so onCleared can dispose requests that are still in flight.
      */
     private val disposables = CompositeDisposable()

     /**
      * Clearing before the superclass call stops pending zips from posting into LiveData once the
      * ViewModel is finished.
      */
     override fun onCleared() {
         disposables.clear()
         super.onCleared()
     }

    /**
     * Loads the shop-wide summary: six requests run in parallel, and nothing is posted until all
     * six have emitted once.
     */
    fun loadSalesSummary(
        timeZone: String,
        timeBean: IntentTimeBean
    ) {
        val creatingMap = HashMap<String, Any>()
        val creatingMap2 = HashMap<String, Any>()
        val creatingMap3 = HashMap<String, Any>()

        // Called before any range field is read, because the maps below copy startDate,
        // startDate2, startTime and their end values at this moment.
        setTimeBeanWithZone(timeBean, timeZone)

        // creatingMap is the current range; it feeds both the "now" summary and the daily chart.
        creatingMap["startDate"] = startDate
        creatingMap["endDate"] = endDate

        // creatingMap2 and creatingMap3 carry the two comparison ranges, whose summaries end up
        // under "pop" and "yoy".
        creatingMap2["startDate"] = startDate2
        creatingMap2["endDate"] = endDate2

        // Only the current-range map carries the version key, so only the "now" summary and daily
        // chart requests send it.
        creatingMap["version"] = "1.0"

        creatingMap3["startDate"] = startTime
        creatingMap3["endDate"] = endTime

        val profitObservable: Observable<BaseEntity<SalesProfitSummary>> =
            salesService.pullDueProfitsWithShop(creatingMap)
                .subscribeOn(Schedulers.io())
        val profitPopObservable: Observable<BaseEntity<SalesProfitSummary>> =
            salesService.pullDueProfitsWithShop(creatingMap2)
                .subscribeOn(Schedulers.io())
        val profitYoyObservable: Observable<BaseEntity<SalesProfitSummary>> =
            salesService.pullDueProfitsWithShop(creatingMap3)
                .subscribeOn(Schedulers.io())
        // The fee request takes the start and end timestamps instead of the date strings held in
        // the maps.
        val financeFeeObservable: Observable<BaseEntity<FinanceFeeBean>> =
            salesService.pullSalesOtherDetail("", startTimestamp, endTimestamp)
                .subscribeOn(Schedulers.io())
        val profitSalesDayObservable: Observable<BaseEntity<ArrayList<DayAsinProfit>>> =
            salesService.pullDayProfit(creatingMap)
                .subscribeOn(Schedulers.io())
        val taxRateObservable: Observable<BaseEntity<TaxRateBean>> =
            analyticsService.getTaxRate()
                .subscribeOn(Schedulers.io())

        // zip pairs the first emission of each source, so a source that completes without emitting
        // leaves the load without a result, and an error from any source goes to the error
        // consumer.
        val summaryObservable  = Observable.zip(
            profitObservable, profitPopObservable, profitYoyObservable, financeFeeObservable, profitSalesDayObservable,
            taxRateObservable, { t1, t2, t3, t4, t5, t6 ->
                val t1Result = t1 as BaseEntity<SalesProfitSummary>
                val t2Result = t2 as BaseEntity<SalesProfitSummary>
                val t3Result = t3 as BaseEntity<SalesProfitSummary>
                val t4Result = t4 as BaseEntity<FinanceFeeBean>
                val t5Result = t5 as BaseEntity<ArrayList<DayAsinProfit>>    //每日销售资产
                val t6Result = t6 as BaseEntity<TaxRateBean>
                val returnHashMap = HashMap<String, Any>()
                // A null content in any response throws here inside the zip function; RxJava
                // routes that exception to the error consumer, so one empty response fails the
                // whole load.
                returnHashMap["fee"] = t4Result.content!!
                returnHashMap["tax"] = t6Result.content!!
                returnHashMap["now"] = t1Result.content!!
                returnHashMap["pop"] = t2Result.content!!
                returnHashMap["yoy"] = t3Result.content!!
                returnHashMap["chart"] = t5Result.content!!
                returnHashMap
            }
        )
            .observeOn(AndroidSchedulers.mainThread())

        // Runs on the main thread because of observeOn, which also makes errorLiveData.setValue
        // legal in the error branch.
        disposables.add(summaryObservable.subscribe({
            summary = it["now"] as SalesProfitSummary
            financeFee = it["fee"] as FinanceFeeBean
            dayProfits = it["chart"] as ArrayList<DayAsinProfit>
            taxRate = it["tax"] as TaxRateBean
            // Storage fees are copied in negated, and only when nonzero: a long-term fee of 12.5
            // becomes -12.5 on the summary, while 0 keeps whatever the summary response held.
            if (financeFee.fbaLongTermStorageFee != 0f) summary.FBALongTermStorageFee =
                -financeFee.fbaLongTermStorageFee.toDouble()
            if (financeFee.fbaStorageFee != 0f) summary.FBAStorageFee =
                -financeFee.fbaStorageFee.toDouble()

            // postValue dispatches later even from the main thread; if several loads finish before
            // dispatch, observers see only the latest value.
            summaryLiveData.postValue(summary)
            chartLiveData.postValue(dayProfits)
            taxLiveData.postValue(taxRate)
            // buildSummaryItems reads the map, not the fields, so it works from the same responses
            // just stored.
            buildSummaryItems(it)
        },{
            // Only the throwable's message is forwarded, and that message can be null.
            errorLiveData.setValue(it.message)
        }))
    }

    /**
     * 获取数据统计
     * @param tabType sku asin 类型
     * @param beanInfo 传入分析列表数据
     */

    fun loadProfitData(
        timeZone: String,
        timeBean: IntentTimeBean,
        beanInfo: BaseAsinBean,
        tabType: String

    ) {
        // Loads the same figures for one product row with five requests: there is no finance fee
        // and no version key, so the storage fees on the posted summary stay as returned.
        val creatingMap = HashMap<String, Any>()
        val creatingMap2 = HashMap<String, Any>()
        val creatingMap3 = HashMap<String, Any>()
        setTimeBeanWithZone(timeBean, timeZone)

        // For "store" no filter key is added and the maps carry only dates. Any other tabType adds
        // a key named after the tab, holding the matching BaseAsinBean value. Example: tabType
        // "sku" with beanInfo.sku "A1" puts "sku" to "A1" in all three maps, while an unknown type
        // such as "x" puts "x" to "".
        when(tabType){
            "store" -> {

            }
            else ->{
                creatingMap[tabType] = valueByType(tabType,beanInfo)
                creatingMap2[tabType] = valueByType(tabType,beanInfo)
                creatingMap3[tabType] = valueByType(tabType,beanInfo)

            }
        }
        creatingMap["startDate"] = startDate
        creatingMap["endDate"] = endDate

        creatingMap2["startDate"] = startDate2
        creatingMap2["endDate"] = endDate2

        creatingMap3["startDate"] = startTime
        creatingMap3["endDate"] = endTime


        // All three summary requests share the same filter and differ only in the date range.
        val profitObservable = salesService.pullDueProfitsWithShop(creatingMap).subscribeOn(Schedulers.io())

        val profitPopObservable = salesService.pullDueProfitsWithShop(creatingMap2).subscribeOn(Schedulers.io())
        val profitYoyObservable = salesService.pullDueProfitsWithShop(creatingMap3).subscribeOn(Schedulers.io())

        val profitTrendsObservable = salesService.pullDayProfit(creatingMap).subscribeOn(Schedulers.io())
        val taxRateObservable = analyticsService.getTaxRate().subscribeOn(Schedulers.io())

        // Unlike loadSalesSummary, this load leaves the financeFee field unchanged, so it still
        // holds the value from the last shop-wide load, if any.
        disposables.add(Observable.zip(profitObservable,profitPopObservable,profitYoyObservable,profitTrendsObservable,taxRateObservable
        ) { t1,t2,t3,t4,t5 ->

            val t1Result = t1 as BaseEntity<SalesProfitSummary>
            val t2Result = t2 as BaseEntity<SalesProfitSummary>
            val t3Result = t3 as BaseEntity<SalesProfitSummary>
            val t4Result = t4 as BaseEntity<ArrayList<DayAsinProfit>>
            val t5Result = t5 as BaseEntity<TaxRateBean>

            val returnHashMap = HashMap<String, Any>()
            returnHashMap["tax"] = t5Result.content!!
            returnHashMap["now"] = t1Result.content!!
            returnHashMap["pop"] = t2Result.content!!
            returnHashMap["yoy"] = t3Result.content!!

            returnHashMap["chart"] = t4Result.content!!
            returnHashMap
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                summary = it["now"] as SalesProfitSummary
                dayProfits = it["chart"] as ArrayList<DayAsinProfit>
                taxRate = it["tax"] as TaxRateBean
                summaryLiveData.postValue(summary)
                chartLiveData.postValue(dayProfits)
                taxLiveData.postValue(taxRate)
                buildSummaryItems(it)
            },{
                errorLiveData.setValue(it.message)
            }))
    }


    /**
     * Builds twelve metric cards in a fixed order. Each card holds the current value, its growth
     * against the "pop" summary and against the "yoy" summary (both times 100), and a chart series
     * taken from the daily list in list order.
     */
    private fun buildSummaryItems(map: HashMap<String,Any>){
        val summary = map.get("now") as SalesProfitSummary
        val summaryLast = map.get("pop") as SalesProfitSummary
        // A missing "yoy" entry falls back to an empty summary, and a missing "chart" entry to an
        // empty list, which gives empty chart series; "now" and "pop" must be present, or their
        // non-null casts throw.
        val summaryLastYear = if(map.get("yoy") != null) map.get("yoy") as SalesProfitSummary else SalesProfitSummary()
        val trendList: ArrayList<DayAsinProfit> = if (map.get("chart") != null) map.get("chart") as ArrayList<DayAsinProfit> else arrayListOf<DayAsinProfit>()
        var itemList = arrayListOf<ProductSummaryItemBean>()

        var saleItemIt = ProductSummaryItemBean(
            summary!!.quantity.toDouble(),
            Ama4sellerUtils.growthRate(summaryLast!!.quantity, summary.quantity) * 100,
            Ama4sellerUtils.growthRate(summaryLastYear!!.quantity, summary.quantity) * 100,
            name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES_COUNT),
            chartDate = trendList.map { dayAsinProfit -> dayAsinProfit.quantity.toFloat() }
        )
        itemList.add(saleItemIt)

        saleItemIt = ProductSummaryItemBean(
            summary!!.principal,
            Ama4sellerUtils.growthRate(summaryLast.principal, summary.principal) * 100,
            Ama4sellerUtils.growthRate(summaryLastYear!!.principal, summary.principal) * 100,
            name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES),
            showCurrency = true,
            chartDate = trendList.map { dayAsinProfit -> dayAsinProfit.principal.toFloat() }
        )
        itemList.add(saleItemIt)

        saleItemIt = ProductSummaryItemBean(
            summary!!.profit,
            Ama4sellerUtils.growthRate(summaryLast.profit, summary.profit) * 100,
            Ama4sellerUtils.growthRate(summaryLastYear!!.profit, summary.profit) * 100,
            name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_REVENUE),
            showCurrency = true,
            chartDate = trendList.map { dayAsinProfit -> dayAsinProfit.profit.toFloat() }
        )
        itemList.add(saleItemIt)

        saleItemIt = ProductSummaryItemBean(
            summary!!.totalQuantity.toDouble(),
            Ama4sellerUtils.growthRate(summaryLast.totalQuantity, summary.totalQuantity) * 100,
            Ama4sellerUtils.growthRate(summaryLastYear.totalQuantity, summary.totalQuantity) * 100,
            name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_TOTAL_SALES_COUNT),
            chartDate = trendList.map { dayAsinProfit -> dayAsinProfit.totalQuantity.toFloat() }
        )
        itemList.add(saleItemIt)

        saleItemIt = ProductSummaryItemBean(
            summary!!.totalPrincipal,
            Ama4sellerUtils.growthRate(summaryLast.totalPrincipal, summary.totalPrincipal) * 100,
            Ama4sellerUtils.growthRate(summaryLastYear.totalPrincipal, summary.totalPrincipal) * 100,
            name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT),
            showCurrency = true,
            chartDate = trendList.map { dayAsinProfit -> dayAsinProfit.totalPrincipal.toFloat() }
        )
        itemList.add(saleItemIt)

        // Rate cards keep the summary's rate as is but divide each daily point by 100, so a daily
        // profitRate of 35 is charted as 0.35.
        saleItemIt = ProductSummaryItemBean(
            summary!!.profitRate,
            Ama4sellerUtils.growthRate(summaryLast.profitRate, summary.profitRate) * 100,
            Ama4sellerUtils.growthRate(summaryLastYear.profitRate, summary.profitRate) * 100,
            percentage = true, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_MARGIN),
            chartDate = trendList.map { dayAsinProfit -> dayAsinProfit.profitRate.toFloat() / 100 }
        )
        itemList.add(saleItemIt)

        saleItemIt = ProductSummaryItemBean(
            summary!!.quantityRefund.toDouble(),
            Ama4sellerUtils.growthRate(summaryLast.quantityRefund, summary.quantityRefund) * 100,
            Ama4sellerUtils.growthRate(summaryLastYear.quantityRefund, summary.quantityRefund) * 100,
            name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY),
            chartDate = trendList.map { dayAsinProfit -> dayAsinProfit.quantityRefund.toFloat() }
        )
        itemList.add(saleItemIt)

        saleItemIt = ProductSummaryItemBean(
            summary!!.refund,
            Ama4sellerUtils.growthRate(summaryLast.refund, summary.refund) * 100,
            Ama4sellerUtils.growthRate(summaryLastYear.refund, summary.refund) * 100,
            name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_MOUNT),
            showCurrency = true,
            chartDate = trendList.map { dayAsinProfit -> dayAsinProfit.refund.toFloat() }
        )
        itemList.add(saleItemIt)

        saleItemIt = ProductSummaryItemBean(
            summary!!.cost,
            Ama4sellerUtils.growthRate(summaryLast.cost, summary.cost) * 100,
            Ama4sellerUtils.growthRate(summaryLastYear.cost, summary.cost) * 100,
            name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_COST),
            showCurrency = true,
            chartDate = trendList.map { dayAsinProfit -> dayAsinProfit.cost.toFloat() }
        )
        itemList.add(saleItemIt)

        saleItemIt = ProductSummaryItemBean(
            summary.refundRate,
            Ama4sellerUtils.growthRate(summaryLast.refundRate, summary.refundRate) * 100,
            Ama4sellerUtils.growthRate(summaryLastYear.refundRate, summary.refundRate) * 100,
            percentage = true,
            name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_MONEY_RATE),
            chartDate = trendList.map { dayAsinProfit -> dayAsinProfit.refundRate.toFloat() / 100 }
        )
        itemList.add(saleItemIt)

        saleItemIt = ProductSummaryItemBean(
            summary.orders.toDouble(),
            Ama4sellerUtils.growthRate(summaryLast.orders, summary.orders) * 100,
            Ama4sellerUtils.growthRate(summaryLastYear.orders, summary.orders) * 100,
            name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_ORDERS),
            chartDate = trendList.map { dayAsinProfit -> dayAsinProfit.orders.toFloat() }
        )
        itemList.add(saleItemIt)

        // ROI is profit divided by cost through safeDivide. With profit 300 and cost 1200 the card
        // shows 0.25 times 100, i.e. 25.0, while each chart point stays a raw ratio such as 0.25.
        // Growth is computed on the unscaled ratios before the multiplication by 100.
        val adCurrentRoi = Ama4sellerUtils.safeDivide(summary.profit, summary.cost)
        val adLastRoi = Ama4sellerUtils.safeDivide(summaryLast.profit, summaryLast.cost)
        saleItemIt = ProductSummaryItemBean(adCurrentRoi * 100,
            Ama4sellerUtils.growthRate(adLastRoi, adCurrentRoi) * 100,
            (Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivide(summaryLastYear.profit, summaryLastYear.cost), adCurrentRoi)) * 100,
            name =  FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROI),
            percentage = true,
            chartDate = trendList.map { dayAsinProfit ->
                Ama4sellerUtils.safeDivide(dayAsinProfit.profit, dayAsinProfit.cost).toFloat()
            }
        )
        itemList.add(saleItemIt)
        // Posted as a single list, so the observer replaces all cards at once.
        itemsLiveData.postValue(itemList)
    }


    /**
     * 根据类型返回 asin、parentAsin 或 sku，其他类型返回空
     */
    fun valueByType(
        tabType: String,
        beanInfo: BaseAsinBean,

    ):String{
        // Maps a tab type to the BaseAsinBean field of the same name; "store" and any other value
        // fall through to the else branch and return "".
        return when(tabType){
            "asin" -> {beanInfo.asin}
            "parentAsin" -> beanInfo.parentAsin
            "sku" -> beanInfo.sku
            else -> ""
        }
    }

}
