/*
 * Loads profit figures for one ASIN or SKU over a chosen period and turns them into LiveData for a
 * cost detail screen. pullDueProfitsWithShop builds three date-range queries (current, pop and
 * yoy), starts five requests on the IO scheduler and zips them. Once all five succeed, it passes
 * the combined map to buildSummaryItems on the main thread. That method publishes chart dates,
 * total cost, the current profit bean and two summary tiles, then calls buildProfitInfos.
 * buildProfitInfos publishes a cost breakdown measured against total cost and a second list
 * measured against principal. The taxRate field is written inside the zip function and read by the
 * success callback, so a load must complete before the promotion rule sees the server's setting.
 */
package com.garrotec.app.module.product.multi.detail.cost

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SaleProfitBaseBean
import com.garrotec.app.module.analysis.salesprofit.setting.TaxRateBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.AppState as AccountFlags
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import app.marketplace.MarketplaceUtils as TimezoneUtils

/**
 * Screens observe the LiveData getters below; every value is produced only by a successful
 * pullDueProfitsWithShop call.
 */
class MultiProductCostViewModel : BaseViewModel() {

    /**
     * Both services are created once per view model and reused for every load.
     */
    private val salesService: SalesService = ApiClient.getInstance().createApi(SalesService::class.java)
    private val analyticsService :AnalyticsService = ApiClient.getInstance().createApi(AnalyticsService::class.java)

    private val summaryItems: MutableLiveData<ArrayList<ProductSummaryItemBean>> = MutableLiveData()
    private val costInfo = MutableLiveData<ArrayList<ProfitInfoBean>>()
    private val principalInfo:MutableLiveData<ArrayList<ProfitInfoBean>> = MutableLiveData()
    /**
     * Holds one date per DayAsinProfit entry, in the same order as the daily series inside each
     * tile and breakdown row, so chart positions line up across them.
     */
    private val chartDates: MutableLiveData<Collection<Any>> = MutableLiveData()
    private val saleProfit: MutableLiveData<SaleProfitBaseBean> = MutableLiveData()
    private val totalCost: MutableLiveData<Double> = MutableLiveData()

    /**
     * Starts as a default TaxRateBean and is replaced by the server value inside the zip function
     * of each load.
     */
    private var taxRate = TaxRateBean()

    fun getCostInfo() = costInfo
    fun getPrincipalInfo() = principalInfo
    fun getSaleProfit() = saleProfit

    fun getSummaryItems() = summaryItems
    fun getChartDates() = chartDates

    /**
     * Expects the keys "now", "pop", "yoy" and "chart" that the zip function in
     * pullDueProfitsWithShop puts in; a missing key or wrong type makes the cast below fail.
     */
    private fun buildSummaryItems(map: HashMap<String, Any>, tabType: String, taxRate: TaxRateBean) {
        val now = map["now"] as SaleProfitBaseBean
        val pop = map["pop"] as SaleProfitBaseBean
        val yoy = map["yoy"] as SaleProfitBaseBean
        val history = map["chart"] as ArrayList<DayAsinProfit>
        // The x axis comes from the chart history, not from the requested range, so days the
        // server omits leave no gap.
        chartDates.value = history.map { it.date }
        // 总成本
        totalCost.value = now.cost
        // 总利润
        saleProfit.value = now
        // 构造标签数据
        val tmpItems = ArrayList<ProductSummaryItemBean>()
        // 产品销量
        val salesMount = now.totalQuantity
        // Arguments are passed as (comparison value, current value), and the result is scaled by
        // 100 for display as a percentage; the yoy rate on the next line follows the same order.
        val salesDodSingle = Ama4sellerUtils.growthRate(pop.totalQuantity, now.totalQuantity) * 100
        val salesYoySingle = Ama4sellerUtils.growthRate(yoy.totalQuantity, now.totalQuantity) * 100
        // Both tiles pass a constant false here, whatever the computed rates are.
        val isIncrease = false
        val key = ResourceHelper.getString(R.string._COMMON_TH_TOTAL_SALES_COUNT)
        // Daily quantities are converted to Float because the tile's series is a list of floats.
        val data = history.map { it.totalQuantity.toFloat() }
        // Quantity is a count, so this tile is not formatted as money; the cost tile below sets
        // the flag to true.
        val isMoney = false
        // Constructor arguments are positional: value, pop rate, yoy rate, increase flag, label,
        // money flag, daily series.
        val sales = ProductSummaryItemBean(
            salesMount.toDouble(),
            salesDodSingle,
            salesYoySingle,
            isIncrease,
            key,
            isMoney,
            data
        )
        tmpItems.add(sales)
        // 成本
        val cost = now.cost
        // Uses the same (comparison, current) order as the sales tile, so both tiles' rates are
        // directly comparable.
        val costDodSingle = Ama4sellerUtils.growthRate(pop.cost, now.cost) * 100
        val costYoySingle = Ama4sellerUtils.growthRate(yoy.cost, now.cost) * 100
        val costIsIncrease = false
        val costKey = ResourceHelper.getString(R.string._COMMON_TH_COST)
        val costData = history.map { it.cost.toFloat() }
        val costIsMoney = true
        val costItem = ProductSummaryItemBean(
            cost,
            costDodSingle,
            costYoySingle,
            costIsIncrease,
            costKey,
            costIsMoney,
            costData
        )
        tmpItems.add(costItem)
        // Set synchronously with value, which is allowed because the subscribe callback runs on
        // the main thread through observeOn.
        summaryItems.value = tmpItems
        // Called last, so the tiles are already published before the breakdown lists are posted.
        buildProfitInfos(now, history, tabType, taxRate)
    }

    /**
     * 构建成本和主要构成
     */
    private fun buildProfitInfos(
        salesProfit: SaleProfitBaseBean,
        history: ArrayList<DayAsinProfit>,
        tabType: String,
        taxRate: TaxRateBean
    ) {
        // Each costInfo row holds an amount, its share of total cost, a label and a daily series;
        // for example, a purchase cost of 30 out of 120 gives 0.25.
        val costInfoItems = arrayListOf<ProfitInfoBean>()
        val principalInfoItems = arrayListOf<ProfitInfoBean>()

        costInfoItems.add(
            ProfitInfoBean(
                salesProfit.costPurchase,
                Ama4sellerUtils.safeDivide(salesProfit.costPurchase, salesProfit.cost),
                ResourceHelper.getString(R.string._SALES_ANALYSIS_PURCHASE_COST),
                history.map {
                    it.costPurchase.toFloat()
                }
            )
        )

        costInfoItems.add(
            ProfitInfoBean(
                salesProfit.costLogistics,
                Ama4sellerUtils.safeDivide(salesProfit.costLogistics, salesProfit.cost),
                ResourceHelper.getString(R.string._SALES_ANALYSIS_SHIPPING),
                history.map {
                    it.costLogistics.toFloat()
                }
            )
        )

        costInfoItems.add(
            ProfitInfoBean(
                salesProfit.costCommission,
                Ama4sellerUtils.safeDivide(salesProfit.costCommission, salesProfit.cost),
                ResourceHelper.getString(R.string._SALES_ANALYSIS_REFERRAL_FEE),
                history.map {
                    it.costCommission.toFloat()
                }
            )
        )
        // The promotion row is added only when addPromotion is 0; any other value leaves promotion
        // out of the breakdown. The principal list below never includes promotion.
        if (taxRate.addPromotion == 0) {
            costInfoItems.add(
                ProfitInfoBean(
                    salesProfit.promotion,
                    Ama4sellerUtils.safeDivide(salesProfit.promotion, salesProfit.cost),
                    ResourceHelper.getString(R.string._SALES_ANALYSIS_PROMOTION),
                    history.map {
                        it.promotion.toFloat()
                    }
                )
            )
        }
        // The rows that follow share the same pattern, so their order here is the order the screen
        // receives.
        costInfoItems.add(
            ProfitInfoBean(
                salesProfit.costDefined,
                Ama4sellerUtils.safeDivide(salesProfit.costDefined, salesProfit.cost),
                ResourceHelper.getString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE),
                history.map {
                    it.costDefined.toFloat()
                }
            )
        )

        costInfoItems.add(
            ProfitInfoBean(
                salesProfit.costFbafee,
                Ama4sellerUtils.safeDivide(salesProfit.costFbafee, salesProfit.cost),
                ResourceHelper.getString(R.string._SALES_ANALYSIS_AMZ_SHIP_FEE),
                history.map {
                    it.costFbafee.toFloat()
                }
            )
        )


        costInfoItems.add(
            ProfitInfoBean(
                salesProfit.costCpc,
                Ama4sellerUtils.safeDivide(salesProfit.costCpc, salesProfit.cost),
                ResourceHelper.getString(R.string._SALES_ANALYSIS_AD_COST),
                history.map {
                    it.costCpc.toFloat()
                }
            )
        )

        costInfoItems.add(
            ProfitInfoBean(
                salesProfit.tax,
                Ama4sellerUtils.safeDivide(salesProfit.tax, salesProfit.cost),
                ResourceHelper.getString(R.string._SALES_ANALYSIS_TAX_FEE),
                history.map {
                    it.tax.toFloat()
                }
            )
        )

        // Unlike the other series, this one reads the daily value through getOriginOther() rather
        // than a property.
        costInfoItems.add(
            ProfitInfoBean(
                salesProfit.originOther,
                Ama4sellerUtils.safeDivide(salesProfit.originOther, salesProfit.cost),
                ResourceHelper.getString(R.string._SALES_ANALYSIS_OTHER_COST),
                history.map { it.getOriginOther().toFloat() }
            )
        )

        costInfoItems.add(
            ProfitInfoBean(
                salesProfit.storageFee,
                Ama4sellerUtils.safeDivide(salesProfit.storageFee, salesProfit.cost),
                ResourceHelper.getString(R.string._SALES_ANALYSIS_FBA_STORAGE_FEE),
                history.map {
                    it.storageFee.toFloat()
                }
            )
        )

        // The daily apartFee values are passed as they are, without the toFloat conversion the
        // other rows apply.
        costInfoItems.add(
            ProfitInfoBean(
                salesProfit.apartFee,
                Ama4sellerUtils.safeDivide(salesProfit.apartFee, salesProfit.cost),
                ResourceHelper.getString(R.string.costCenter_share_cost),
                history.map { it.apartFee }
            )
        )

        // postValue delivers the list to observers later on the main thread, after the
        // summaryItems value set just before.
        costInfo.postValue(costInfoItems)

        // Principal is divided by itself, so for a nonzero principal this row's ratio is 1, the
        // baseline the other rows are measured against.
        principalInfoItems.add(
            ProfitInfoBean(
                salesProfit.principal,
                Ama4sellerUtils.safeDivide(salesProfit.principal, salesProfit.principal),
                ResourceHelper.getString(R.string._COMMON_TH_NET_SALES)
            )
        )

        // Rows in this list carry no daily series; for example, a cost of 120 against a principal
        // of 400 gives 0.3.
        principalInfoItems.add(
            ProfitInfoBean(
                salesProfit.cost,
                Ama4sellerUtils.safeDivide(salesProfit.cost, salesProfit.principal),
                ResourceHelper.getString(R.string._SALES_ANALYSIS_COST)
            )
        )

        principalInfoItems.add(
            ProfitInfoBean(
                salesProfit.costPurchase,
                Ama4sellerUtils.safeDivide(salesProfit.costPurchase, salesProfit.principal),
                ResourceHelper.getString(R.string._SALES_ANALYSIS_PURCHASE_COST)
            )
        )

        principalInfoItems.add(
            ProfitInfoBean(
                salesProfit.costLogistics,
                Ama4sellerUtils.safeDivide(salesProfit.costLogistics, salesProfit.principal),
                ResourceHelper.getString(R.string._SALES_ANALYSIS_SHIPPING)
            )
        )

        principalInfoItems.add(
            ProfitInfoBean(
                salesProfit.costCommission,
                Ama4sellerUtils.safeDivide(salesProfit.costCommission, salesProfit.principal),
                ResourceHelper.getString(R.string._SALES_ANALYSIS_REFERRAL_FEE)
            )
        )


        principalInfoItems.add(
            ProfitInfoBean(
                salesProfit.costDefined,
                Ama4sellerUtils.safeDivide(salesProfit.costDefined, salesProfit.principal),
                ResourceHelper.getString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE)
            )
        )

        principalInfoItems.add(
            ProfitInfoBean(
                salesProfit.costFbafee,
                Ama4sellerUtils.safeDivide(salesProfit.costFbafee, salesProfit.principal),
                ResourceHelper.getString(R.string._SALES_ANALYSIS_AMZ_SHIP_FEE)
            )
        )


        principalInfoItems.add(
            ProfitInfoBean(
                salesProfit.costCpc,
                Ama4sellerUtils.safeDivide(salesProfit.costCpc, salesProfit.principal),
                ResourceHelper.getString(R.string._SALES_ANALYSIS_AD_COST)
            )
        )

        principalInfoItems.add(
            ProfitInfoBean(
                salesProfit.tax,
                Ama4sellerUtils.safeDivide(salesProfit.tax, salesProfit.principal),
                ResourceHelper.getString(R.string._SALES_ANALYSIS_TAX_FEE)
            )
        )

        principalInfoItems.add(
            ProfitInfoBean(
                salesProfit.storageFee,
                Ama4sellerUtils.safeDivide(salesProfit.storageFee, salesProfit.principal),
                ResourceHelper.getString(R.string._SALES_ANALYSIS_FBA_STORAGE_FEE)
            )
        )

        principalInfoItems.add(
            ProfitInfoBean(
                salesProfit.apartFee,
                Ama4sellerUtils.safeDivide(salesProfit.apartFee, salesProfit.principal),
                ResourceHelper.getString(R.string.costCenter_share_cost)
            )
        )

        // This list lacks the promotion and other-cost rows that costInfo can contain, so the two
        // lists differ in length.
        principalInfo.postValue(principalInfoItems)
    }


    /**
     * 拉取asin或sku的利润
     */
    fun pullDueProfitsWithShop(data: ProductBean, intentTime: IntentTimeBean, tabType: String) {
        val nowQueryMap = HashMap<String, Any>()
        val popQueryMap = HashMap<String, Any>()
        val yoyQueryMap = HashMap<String, Any>()
        // On first run, the current account's timezone is used, falling back to
        // "America/Los_Angeles" when there is no account or no timezone; otherwise the
        // marketplace's timezone is used.
        val timezoneId = if (AccountFlags.isFirstRun) {
            UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            TimezoneUtils.getTimeZoneId(data.marketplaceId)
        }
        // The flag is the ASIN or SKU value chosen by tabType.
        val flag = data.getAsinOrSku(tabType)
        // The call fills the date fields read on the following lines, so it must run before the
        // maps are built. The `!!` throws if the marketplace lookup returned null.
        setTimeBeanWithZone(intentTime, timezoneId!!)
        // The tabType string itself is the query key, with the ASIN or SKU value as its value.
        nowQueryMap[tabType] = flag
        nowQueryMap["startDate"] = startDate
        nowQueryMap["endDate"] = endDate
        popQueryMap[tabType] = flag
        // The second date pair bounds the range compared against for the pop growth rates.
        popQueryMap["startDate"] = startDate2
        popQueryMap["endDate"] = endDate2
        yoyQueryMap[tabType] = flag
        // The third date pair bounds the range compared against for the yoy growth rates.
        yoyQueryMap["startDate"] = startTime
        yoyQueryMap["endDate"] = endTime
        val nowRequest =
            salesService.pullDueProfitsWithShop(data.shopId, nowQueryMap).subscribeOn(Schedulers.io())
        val popRequest =
            salesService.pullDueProfitsWithShop(data.shopId, popQueryMap).subscribeOn(Schedulers.io())
        val yoyRequest =
            salesService.pullDueProfitsWithShop(data.shopId, yoyQueryMap).subscribeOn(Schedulers.io())
        // Reuses nowQueryMap, so the daily chart covers exactly the same range as the current
        // totals.
        val chartRequest =
            salesService.pullDayProfit(data.shopId, nowQueryMap).subscribeOn(Schedulers.io())
        val taxRequest =
            analyticsService.getTaxRate().subscribeOn(Schedulers.io())
        // zip emits only after all five requests succeed. If any of them fails, the whole load
        // goes to the error callback.
        val res =
            Observable.zip(
                nowRequest,
                popRequest,
                yoyRequest,
                chartRequest,
                taxRequest,
                Function5<BaseEntity<SaleProfitBaseBean>, BaseEntity<SaleProfitBaseBean>, BaseEntity<SaleProfitBaseBean>, BaseEntity<ArrayList<DayAsinProfit>>, BaseEntity<TaxRateBean>, HashMap<String, Any>>
                { now, pop, yoy, chart,taxRate ->
                    val map = HashMap<String, Any>()
                    // A null content makes `!!` throw inside the zip function, which also routes
                    // the load to the error callback.
                    map["now"] = now.content!!
                    map["pop"] = pop.content!!
                    map["yoy"] = yoy.content!!
                    map["chart"] = chart.content!!
                    // Stored as a field instead of in the map; this runs on the IO thread and is
                    // read later in the main-thread callback.
                    this.taxRate = taxRate.content!!
                    map
                })
                .observeOn(AndroidSchedulers.mainThread())
        // On failure no LiveData is changed, so observers keep the values from the previous
        // successful load.
        res.subscribe({
            // 成功
            buildSummaryItems(it, tabType, this.taxRate)
        }, {
            // 失败
        })
    }

}
