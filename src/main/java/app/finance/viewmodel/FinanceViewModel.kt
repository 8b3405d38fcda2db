/*
 * Loads a product's finance figures for a chosen date range and a comparison range, and turns them
 * into display lists for LiveData observers. loadFinanceData builds request parameters keyed by
 * asin, sku or parentAsin and runs four requests on the io scheduler. It zips their contents into
 * one map holding current totals, comparison totals, the daily series, the tax rate and the chart
 * dates. On the main thread, seven builder methods run in a fixed order over that map: six write a
 * list of ProfitInfoBean rows into the shared resultMap, and buildSummaryItems posts its own list.
 * Dates, the current FinanceStore and resultMap are posted only after every builder has run.
 */
package app.finance.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData

import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.module.AmazonTaxMode
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.finance.FinanceStore
import com.garrotec.app.module.analysis.salesprofit.setting.TaxRateBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

import app.base.DateRangeParams

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import app.marketplace.MarketplaceUtils

import kotlin.math.abs

/**
 * Date range fields such as startDate, endDate, startDate2 and endDate2 come from DateRangeParams
 * and are filled by setTimeBeanWithZone at the start of each load.
 */
class FinanceViewModel : DateRangeParams() {
    /**
     * Created once per ViewModel from the shared AuthApiClient. It serves both the period totals
     * (getShopFinance) and the daily series (pullDayProfitPrefix).
     */
    private val salesService: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
    /**
     * Posted by buildSummaryItems with 10 or 11 headline items, depending on whether the
     * marketplace shows the tax row.
     */
    val productSummaryData= MutableLiveData<MutableList<ProductSummaryItemBean>>()
    /**
     * Shared output of the builders. It holds the keys "amazonIncome", "amazonCost",
     * "notAmazonCost", "allAmazonCost", "proportionIncome" and "tax", each with a list of
     * ProfitInfoBean. The same instance is reused for every load, so a key keeps its previous list
     * when its builder throws.
     */
    private val resultMap =HashMap<String,Any?>()
    /**
     * Receives the resultMap instance itself, not a copy, after all builders for a load have
     * finished.
     */
    val mapData = MutableLiveData<HashMap<String,Any?>>()
    /**
     * Published from the dates field at the end of each successful load.
     */
    val dateData = MutableLiveData<ArrayList<String>>()
    /**
     * Chart dates of the current range, in the order the daily series returned them.
     */
    private var dates=ArrayList<String>()
    val financeData = MutableLiveData<FinanceStore>()
    /**
     * Set from the current range result when a load is delivered on the main thread, then
     * published as financeData.
     */
    private var financeStore =FinanceStore()
    /**
     * Holds the identifier the load was filtered by: asin, sku or parentAsin, matching tabType.
     */
    val productKeyData = MutableLiveData<String>()
    /**
     * Supplies getTaxRate, the fourth source of the zip, whose result drives the tax row decision
     * in buildNotAmazonCost.
     */
    private val analyticsService: AnalyticsService = AuthApiClient.getInstance().createApi(AnalyticsService::class.java)
    /**
     * Assigned on the main thread when a load is delivered and read there by buildNotAmazonCost.
     */
    private var taxRate = TaxRateBean()
    /**
     * The subscription of the latest load. A new load or clearing the ViewModel cancels it.
     */
    private var loadDisposable: Disposable? = null
    /**
     * Starts a load and cancels the previous one, so only the latest range is published.
     */
    @SuppressLint("CheckResult")
    fun loadFinanceData(timeZone: String, timeBean: IntentTimeBean, productBean: BaseAsinBean, tabType: String, marketplaceId: String) {
        // Assigned in exactly one of the three tabType branches below, so it is always set before
        // the subscribe call.
        var observable: Observable<HashMap<String, Any?>>
        // map carries the current range (startDate/endDate) and map1 the comparison range
        // (startDate2/endDate2). Only map feeds the daily series, so the chart always covers the
        // current range.
        var map = HashMap<String, Any?>()
        var map1 = HashMap<String, Any?>()
        // Must run first: it fills the four date fields that are copied into map and map1 on the
        // next lines.
        setTimeBeanWithZone(timeBean, timeZone)
        map["startDate"] = startDate
        map["endDate"] = endDate
        map1["startDate"] = startDate2
        map1["endDate"] = endDate2
        // Branches differ only in the filter key. Any tabType other than "asin" or "sku",
        // including an empty one, falls through to the parentAsin branch.
        if (tabType=="asin"){
            map["asin"] = productBean.asin
            map1["asin"] = productBean.asin
            // setValue is synchronous and LiveData requires it on the main thread, so
            // loadFinanceData must be called there. Observers see the new key before any data from
            // this load arrives.
            productKeyData.setValue(productBean.asin)
            // The first two calls are the same endpoint with different ranges. Their results
            // become "now" and "pop", which buildSummaryItems compares.
            val cashIncomeZip = salesService.getShopFinance("posted",map).subscribeOn(Schedulers.io())
            val cashIncomeTwoZip = salesService.getShopFinance("posted",map1).subscribeOn(Schedulers.io())
            val threeZip = salesService.pullDayProfitPrefix("posted", map).subscribeOn(Schedulers.io())
            val fourZip = analyticsService.getTaxRate().subscribeOn(Schedulers.io())
            // zip emits only once all four sources have emitted. If any request fails, or any
            // content is null and the !! throws inside this combiner, the whole load ends in the
            // error handler, which only posts the message to loadStateHolder.
            observable =  Observable.zip(cashIncomeZip,cashIncomeTwoZip,threeZip,fourZip) { nowEneity, popEntity, chartEntity,taxEntity ->
                val bean=HashMap<String,Any?>()
                bean["taxRate"] = taxEntity.content!!
                // dates is derived here, on the io thread, from the same daily list stored under
                // "chart". Each date position therefore lines up with the chart.map series built
                // later.
                bean["dates"] = ArrayList(chartEntity.content!!.map { it.date })
                bean["now"] = nowEneity.content!!
                bean["pop"] = popEntity.content!!
                bean["chart"] = chartEntity.content!!
                bean
            }
        }else if (tabType=="sku"){
            map["sku"] = productBean.sku
            map1["sku"] = productBean.sku
            productKeyData.setValue(productBean.sku)
            val cashIncomeZip = salesService.getShopFinance("posted",map).subscribeOn(Schedulers.io())
            val cashIncomeTwoZip = salesService.getShopFinance("posted",map1).subscribeOn(Schedulers.io())
            val threeZip = salesService.pullDayProfitPrefix("posted", map).subscribeOn(Schedulers.io())
            val fourZip = analyticsService.getTaxRate().subscribeOn(Schedulers.io())
            observable =  Observable.zip(cashIncomeZip,cashIncomeTwoZip,threeZip,fourZip) { nowEneity, popEntity, chartEntity,taxEntity ->
                val bean=HashMap<String,Any?>()
                bean["taxRate"] = taxEntity.content!!
                bean["dates"] = ArrayList(chartEntity.content!!.map { it.date })
                bean["now"] = nowEneity.content!!
                bean["pop"] = popEntity.content!!
                bean["chart"] = chartEntity.content!!
                bean
            }
        }else{
            // Same four requests and combiner again, filtered by parentAsin.
            map["parentAsin"] = productBean.parentAsin
            map1["parentAsin"] = productBean.parentAsin
            productKeyData.setValue(productBean.parentAsin)
            val cashIncomeZip = salesService.getShopFinance("posted",map).subscribeOn(Schedulers.io())
            val cashIncomeTwoZip = salesService.getShopFinance("posted",map1).subscribeOn(Schedulers.io())
            val threeZip = salesService.pullDayProfitPrefix("posted", map).subscribeOn(Schedulers.io())
            val fourZip = analyticsService.getTaxRate().subscribeOn(Schedulers.io())
            observable =  Observable.zip(cashIncomeZip,cashIncomeTwoZip,threeZip,fourZip) { nowEneity, popEntity, chartEntity,taxEntity ->
                val bean=HashMap<String,Any?>()
                bean["taxRate"] = taxEntity.content!!
                bean["dates"] = ArrayList(chartEntity.content!!.map { it.date })
                bean["now"] = nowEneity.content!!
                bean["pop"] = popEntity.content!!
                bean["chart"] = chartEntity.content!!
                bean
            }
        }
        // Disposing before subscribing means a slower earlier request can no longer overwrite
        // fields or LiveData after this one starts.
        loadDisposable?.dispose()
        // Delivery is switched to the main thread, so the field writes and builder calls below
        // never run concurrently with each other.
        loadDisposable = observable.observeOn(AndroidSchedulers.mainThread()).subscribe({
            // The fields must be set before the builders run: buildNotAmazonCost reads taxRate
            // rather than the map, and the posts below read financeStore and dates.
            financeStore = it["now"] as FinanceStore
            taxRate = it["taxRate"] as TaxRateBean
            @Suppress("UNCHECKED_CAST")
            dates = it["dates"] as ArrayList<String>
            // Order matters only for taxRate and for the posts after this block. Each builder
            // reads the zipped map independently and writes its own resultMap key.
            buildSummaryItems(it, marketplaceId)
            buildAmazonIncome(it, marketplaceId)
            buildAmazonCost(it)
            buildNotAmazonCost(it, marketplaceId)
            buildAllAmazonCost(it, marketplaceId)
            buildProportionIncome(it, marketplaceId)
            buildTaxCost(it)
            // postValue dispatches later on the main thread, so observers of these three receive
            // them after productSummaryData was posted. If two loads finish before dispatch, only
            // the later values arrive.
            dateData.postValue(dates)
            financeData.postValue(financeStore)
            mapData.postValue(resultMap)
        },{ loadStateHolder.postValue(it.message) })
    }

    /**
     * Disposes the pending load so its success lambda cannot write fields or post to LiveData
     * after the ViewModel is cleared.
     */
    override fun onCleared() {
        loadDisposable?.dispose()
        super.onCleared()
    }

    /**
     * 核心数据统计
     */
    private fun buildSummaryItems(map :HashMap<String,Any?>,marketplaceId:String){
        // Unlike the other builders this method has no try/catch. A failed cast here goes to the
        // subscribe error lambda, and the remaining builders and posts for that load are skipped.
        val now = map["now"] as FinanceStore
        val pop = map["pop"] as FinanceStore
        val beanList = ArrayList<ProductSummaryItemBean>()
        // Each item pairs the current value with growthRate(pop, now) scaled by 100. For example,
        // a growth result of 0.25 is stored as 25.0.
        beanList.add(ProductSummaryItemBean(now.income,Ama4sellerUtils.growthRate(pop.income,now.income).times(100),0.0,percentage = false,showCurrency = true,name = FilterRadioLabels.getLocalizedString(R.string.global_income)))//销售收入
        beanList.add(ProductSummaryItemBean(now.amzCost,Ama4sellerUtils.growthRate(pop.amzCost,now.amzCost).times(100),0.0,false,showCurrency = true,name = FilterRadioLabels.getLocalizedString(R.string.global_expenses)))//亚马逊支出
        // The net tax item is added only when marketplaceId is absent from
        // MarketplaceUtils.getUnEnableTaxMarketId(). This makes the list 11 items with it and 10
        // without.
        if (MarketplaceUtils.getUnEnableTaxMarketId().contains(marketplaceId).not()) {
            beanList.add(ProductSummaryItemBean(now.tax,Ama4sellerUtils.growthRate(pop.tax,now.tax).times(100),0.0,percentage = false,showCurrency = true,name = FilterRadioLabels.getLocalizedString(R.string.global_net_taxes)))//净交税款

        }
        beanList.add(ProductSummaryItemBean(now.amzProfit,Ama4sellerUtils.growthRate(pop.amzProfit,now.amzProfit).times(100),0.0,percentage = false, showCurrency = true, name = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AMZ_PROFIT)))//亚马逊利润
        // Rate rows (this one, profitRate and refundRate) use percentage = true and showCurrency =
        // false, while money rows use the opposite.
        beanList.add(ProductSummaryItemBean(now.amzProfitRate,Ama4sellerUtils.growthRate(pop.amzProfitRate,now.amzProfitRate).times(100),0.0,percentage = true, showCurrency = false, name = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AMZ_PROFIT_MARGIN)))//亚马逊利润率
        beanList.add(ProductSummaryItemBean(now.otherExpenses,Ama4sellerUtils.growthRate(pop.otherExpenses,now.otherExpenses).times(100),0.0,percentage = false, showCurrency = true, name = FilterRadioLabels.getLocalizedString(R.string.global_no_amz_expenses)))   //非亚马逊支出
        beanList.add(ProductSummaryItemBean(now.cost,Ama4sellerUtils.growthRate(pop.cost,now.cost).times(100),0.0,percentage = false, showCurrency = true, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_TOTAL_COST)))   //总支出
        beanList.add(ProductSummaryItemBean(now.profit,Ama4sellerUtils.growthRate(pop.profit,now.profit).times(100),0.0,percentage = false, showCurrency = true, name = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REAL_PROFIT)))   //毛利润
        beanList.add(ProductSummaryItemBean(now.profitRate,Ama4sellerUtils.growthRate(pop.profitRate,now.profitRate).times(100),0.0, percentage = true, showCurrency = false, name = FilterRadioLabels.getLocalizedString(R.string.finance_gross_profit_margin)))   //毛利率
        // quantity is passed as is for the displayed value but converted to Double for growthRate.
        beanList.add(ProductSummaryItemBean(now.quantity,Ama4sellerUtils.growthRate(pop.quantity.toDouble(),now.quantity.toDouble()).times(100),0.0,percentage = false, showCurrency = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES_COUNT)))   //净销售量
        beanList.add(ProductSummaryItemBean(now.refundRate,Ama4sellerUtils.growthRate(pop.refundRate,now.refundRate).times(100),0.0, percentage = true, showCurrency = false, name = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REFUND_MONEY_RATE)))   //退款率
        productSummaryData.postValue(beanList)
    }

    /**
     *亚马逊收益
     */
    @SuppressLint("CheckResult")
    private fun buildAmazonIncome(map: HashMap<String, Any?>,marketplaceId: String?) {
        // Any exception stops the list mid-way; it is printed and "amazonIncome" keeps the list
        // from the previous load, if any.
        try {
            val now = map["now"] as FinanceStore
            // The cast is unchecked; the map holds whatever list the daily endpoint returned.
            val chart = map["chart"] as ArrayList<DayAsinProfit>
            val childList = ArrayList<ProfitInfoBean>()
            // Sign convention: sales rows are abs() positive, refund and discount rows are -abs()
            // negative with isIncome = false. Daily series use the same sign per element,
            // converted to Float.
            childList.add(ProfitInfoBean(abs(now.nonFbaPrincipal), Ama4sellerUtils.safeDivide(abs(now.nonFbaPrincipal),now.absIncome),  FilterRadioLabels.getLocalizedString(R.string.global_Product_sales__FBM),   chart.map { abs(it.nonFbaPrincipal.toFloat()) }))//商品销售（FBM）
            childList.add(ProfitInfoBean(-abs(now.nonFbaRefund), Ama4sellerUtils.safeDivide(-abs(now.nonFbaRefund),now.absIncome),  FilterRadioLabels.getLocalizedString(R.string.global_Product_sale_refunds_FBM),   chart.map { -abs(it.nonFbaRefund.toFloat()) }).apply { isIncome = false })//商品销售退款（FBM）
            childList.add(ProfitInfoBean(abs(now.fbaPrincipal), Ama4sellerUtils.safeDivide(abs(now.fbaPrincipal),now.absIncome),  FilterRadioLabels.getLocalizedString(R.string.global_FBA_product_sales),   chart.map { abs(it.fbaPrincipal.toFloat()) }))//FBA商品销售
            childList.add(ProfitInfoBean(-abs(now.fbaRefund), Ama4sellerUtils.safeDivide(-abs(now.fbaRefund),now.absIncome),  FilterRadioLabels.getLocalizedString(R.string.global_FBA_product_sales_refunds),   chart.map { -abs(it.fbaRefund.toFloat()) }).apply { isIncome = false })//FBA商品销售退款
            // The inventory credit and the two liquidation rows pass -absAmzCost to safeDivide as
            // the second argument, while the sales, shipping, gift wrap and promotion rows pass
            // absIncome.
            childList.add(ProfitInfoBean(abs(now.inventoryCredit), Ama4sellerUtils.safeDivide(abs(now.inventoryCredit),-now.absAmzCost),  FilterRadioLabels.getLocalizedString(R.string.global_FBA_inventory_credit),   chart.map { abs(it.inventoryCredit.toFloat()) }))//FBA库存赔偿
            childList.add(ProfitInfoBean(abs(now.liquidationProceeds), Ama4sellerUtils.safeDivide(abs(now.liquidationProceeds),-now.absAmzCost),  FilterRadioLabels.getLocalizedString(R.string.global_FBA_liquidation_proceeds),   chart.map { abs(it.liquidationProceeds.toFloat()) }))//FBA清算收益
            // The amount is always non-negative, but the daily series keeps each day's sign and
            // isIncome follows the period total. For example, -12 gives an amount of 12 with
            // isIncome false.
            childList.add(ProfitInfoBean(abs(-now.liquidationProceedsAdj), Ama4sellerUtils.safeDivide(abs(-now.liquidationProceedsAdj), -now.absAmzCost),  FilterRadioLabels.getLocalizedString(R.string.global_FBA_Liquidations_proceeds_adjustments),   chart.map { it.liquidationProceedsAdj.toFloat() }).apply { isIncome = now.liquidationProceedsAdj>=0 })//FBA清算收益调整
            childList.add(ProfitInfoBean(abs(now.shippingchargeSales), Ama4sellerUtils.safeDivide(abs(now.shippingchargeSales), now.absIncome),  FilterRadioLabels.getLocalizedString(R.string.global_shipping_credits),   chart.map { abs(it.shippingchargeSales.toFloat()) }))//运费
            childList.add(ProfitInfoBean(-abs(now.shippingchargeRefund), Ama4sellerUtils.safeDivide(-abs(now.shippingchargeRefund),now.absIncome),  FilterRadioLabels.getLocalizedString(R.string.global_shipping_credits_refunds),   chart.map { -abs(it.shippingchargeRefund.toFloat()) }).apply { isIncome = false })//运费退款
            childList.add(ProfitInfoBean(abs(now.giftWrapSales), Ama4sellerUtils.safeDivide(abs(now.giftWrapSales), now.absIncome),  FilterRadioLabels.getLocalizedString(R.string.global_gift_wrap_credits),   chart.map { abs(it.giftWrapSales.toFloat()) }))//礼品包装补贴
            childList.add(ProfitInfoBean(-abs(now.giftWrapRefund), Ama4sellerUtils.safeDivide(-abs(now.giftWrapRefund),now.absIncome),  FilterRadioLabels.getLocalizedString(R.string.global_gift_wrap_credits_refunds),   chart.map { -abs(it.giftWrapRefund.toFloat()) }).apply { isIncome = false })//礼品包装补贴退款
            // Promotions are inverted relative to sales: the rebate itself is negative and its
            // refund is positive.
            childList.add(ProfitInfoBean(-abs(now.promotionSales), Ama4sellerUtils.safeDivide(-abs(now.promotionSales),now.absIncome),  FilterRadioLabels.getLocalizedString(R.string.global_promotional_rebates),   chart.map { -abs(it.promotionSales.toFloat()) }).apply { isIncome = false })//促销折扣
            childList.add(ProfitInfoBean(abs(now.promotionRefund), Ama4sellerUtils.safeDivide(abs(now.promotionRefund),now.absIncome),  FilterRadioLabels.getLocalizedString(R.string.global_promotional_rebates_refunds),   chart.map { abs(it.promotionRefund.toFloat()) }))//促销折扣退款
            // The two points rows appear only when marketplaceId equals this exact value; every
            // other marketplace gets 13 rows.
            if (marketplaceId == "A1VC38T7YXB528") {
                childList.add(ProfitInfoBean(-abs(now.pointsGrantedSales), Ama4sellerUtils.safeDivide(-abs(now.pointsGrantedSales),now.absIncome),  FilterRadioLabels.getLocalizedString(R.string.global_pointsGrantedSales),   chart.map { -abs(it.pointsGrantedSales.toFloat()) }).apply { isIncome = false })//发放积分
                childList.add(ProfitInfoBean(abs(now.pointsGrantedRefund), Ama4sellerUtils.safeDivide(abs(now.pointsGrantedRefund),now.absIncome),  FilterRadioLabels.getLocalizedString(R.string.global_pointsGrantedRefund),   chart.map { abs(it.pointsGrantedRefund.toFloat()) }))//发放积分退款
            }
            resultMap["amazonIncome"] = childList
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 亚马逊支出
     */
    private fun buildAmazonCost(map: HashMap<String, Any?>){
        // The empty catch leaves "amazonCost" at its previous value if any cast or field read
        // throws.
        try {
            val now = map["now"] as FinanceStore
            val chart = map["chart"] as ArrayList<DayAsinProfit>
            val childList = mutableListOf<ProfitInfoBean>()
            // Every row passes its signed amount and -absAmzCost to safeDivide. For example, a fee
            // of 30 with absAmzCost 200 passes (-30, -200). Fee rows are negative with isIncome =
            // false, and fee refund rows are positive.
            childList.add(ProfitInfoBean(-abs(now.nonFbaCommissionSales),Ama4sellerUtils.safeDivide(-abs(now.nonFbaCommissionSales),-now.absAmzCost),FilterRadioLabels.getLocalizedString(R.string.global_Seller_fulfilled_selling_fees),chart.map { -abs(it.nonFbaCommissionSales.toFloat()) }).apply { isIncome = false })//卖家配送销售费用
            childList.add(ProfitInfoBean(-abs(now.fbaCommissionSales),Ama4sellerUtils.safeDivide(-abs(now.fbaCommissionSales),-now.absAmzCost),FilterRadioLabels.getLocalizedString(R.string.global_FBA_selling_fees),chart.map { -abs(it.fbaCommissionSales.toFloat()) }).apply { isIncome = false })//FBA销售费用
            childList.add(ProfitInfoBean(abs(now.commissionRefund),Ama4sellerUtils.safeDivide(abs(now.commissionRefund),-now.absAmzCost),FilterRadioLabels.getLocalizedString(R.string.global_Selling_fee_refunds),chart.map { abs(it.commissionRefund.toFloat()) }))//销售费用退款
            childList.add(ProfitInfoBean(-abs(now.fbafeeSales),Ama4sellerUtils.safeDivide(-abs(now.fbafeeSales),-now.absAmzCost),FilterRadioLabels.getLocalizedString(R.string.global_FBA_transaction_fees),chart.map { -abs(it.fbafeeSales.toFloat()) }).apply { isIncome = false })//FBA交易费
            childList.add(ProfitInfoBean(abs(now.fbafeeRefund),Ama4sellerUtils.safeDivide(abs(now.fbafeeRefund),-now.absAmzCost),FilterRadioLabels.getLocalizedString(R.string.global_FBA_transaction_fees_refunds),chart.map { abs(it.fbafeeRefund.toFloat()) }))//FBA交易费退款
            childList.add(ProfitInfoBean(-abs(now.otherTransationFee),Ama4sellerUtils.safeDivide(-abs(now.otherTransationFee),-now.absAmzCost),FilterRadioLabels.getLocalizedString(R.string.global_Other_transaction_fees),chart.map { -abs(it.otherTransationFee.toFloat()) }).apply { isIncome = false })//其他交易费
            childList.add(ProfitInfoBean(abs(now.otherTransationFeeRefund),Ama4sellerUtils.safeDivide(abs(now.otherTransationFeeRefund),-now.absAmzCost),FilterRadioLabels.getLocalizedString(R.string.global_Other_transaction_fees_refunds),chart.map { abs(it.otherTransationFeeRefund.toFloat()) }))//其他交易费退款
            childList.add(ProfitInfoBean(-abs(now.fbaInventoryInboundFee),Ama4sellerUtils.safeDivide(-abs(now.fbaInventoryInboundFee),-now.absAmzCost),FilterRadioLabels.getLocalizedString(R.string.global_FBA_inventory_and_inbound_services_fees),chart.map { -abs(it.fbaInventoryInboundFee.toFloat()) }).apply { isIncome = false })//FBA库存及入境服务费
            childList.add(ProfitInfoBean(-abs(now.refundAdminFee),Ama4sellerUtils.safeDivide(-abs(now.refundAdminFee),-now.absAmzCost),FilterRadioLabels.getLocalizedString(R.string.global_Refund_administration_fees),chart.map { -abs(it.refundAdminFee.toFloat()) }).apply { isIncome = false })//退款管理费
            childList.add(ProfitInfoBean(-abs(now.costCpc),Ama4sellerUtils.safeDivide(-abs(now.costCpc),-now.absAmzCost),FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS),chart.map { -abs(it.costCpc.toFloat()) }).apply { isIncome = false })//广告费用
            // apartFee is mapped without toFloat, unlike the other series here.
            childList.add(ProfitInfoBean(-abs(now.apartFee),Ama4sellerUtils.safeDivide(-abs(now.apartFee),-now.absAmzCost),FilterRadioLabels.getLocalizedString(R.string.costCenter_share_cost),chart.map { -abs(it.apartFee)}).apply { isIncome = false })//成本中心分摊费用
            // The amount is always -abs(), but isIncome is true when the total is positive. A
            // total of 5 gives an amount of -5 with isIncome true.
            childList.add(ProfitInfoBean(-abs(now.LiquidationFees),Ama4sellerUtils.safeDivide(-abs(now.LiquidationFees),-now.absAmzCost),FilterRadioLabels.getLocalizedString(R.string.global_Liquidations_fees),chart.map { -abs(it.LiquidationFees.toFloat())}).apply { isIncome=now.LiquidationFees>0})//清算费用
            resultMap["amazonCost"] = childList
        }catch (e: Exception) {

        }
    }


    /**
     * 税⾦
     */
    private fun buildTaxCost(map: HashMap<String, Any?>) {
        // Built last in the load sequence; failures are swallowed and "tax" keeps its previous
        // list.
        try {
            val now = map["now"] as FinanceStore
            val chart = map["chart"] as ArrayList<DayAsinProfit>
            val childList = ArrayList<ProfitInfoBean>()
            // Signs are the reverse of the income rows: collected product tax is positive and
            // default isIncome, while tax refunds and withheld tax are negative with isIncome =
            // false.
            childList.add(ProfitInfoBean(abs(now.taxSales), Ama4sellerUtils.safeDivide(abs(now.taxSales),-now.absAmzCost), FilterRadioLabels.getLocalizedString(R.string.finance_payment_report_product_tax),chart.map { abs(it.taxSales.toFloat()) }))//商品税
            childList.add(ProfitInfoBean(-abs(now.taxRefund), Ama4sellerUtils.safeDivide(-abs(now.taxRefund),-now.absAmzCost), FilterRadioLabels.getLocalizedString(R.string.finance_payment_report_product_tax_refund),chart.map { -abs(it.taxRefund.toFloat()) }).apply { isIncome = false })//商品税退款
            childList.add(ProfitInfoBean(-abs(now.withheldTax), Ama4sellerUtils.safeDivide(-abs(now.withheldTax),-now.absAmzCost), FilterRadioLabels.getLocalizedString(R.string.finance_payment_report_withheld_tax),chart.map { -abs(it.withheldTax.toFloat()) }).apply { isIncome = false })//预扣税款
            resultMap["tax"] = childList
        } catch (e: Exception) {

        }
    }


    /**
     * 收益⽐例
     */
    private fun buildProportionIncome(map: HashMap<String, Any?>,marketplaceId: String) {
        // Rows here have no daily series; only the amount, the safeDivide result against the
        // income total and the label are passed.
        try {
            val now = map["now"] as FinanceStore
            val childList = ArrayList<ProfitInfoBean>()
            // The first row passes income as both arguments. Every other row uses -absIncome as
            // the second argument, so each line is compared to the same income figure.
            childList.add(ProfitInfoBean(now.income, Ama4sellerUtils.safeDivide(now.income ,now.income),FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_INCOME)))//收益
            // The total cost row comes right after income, followed by the individual Amazon fee
            // rows and then the non-Amazon cost rows.
            childList.add(ProfitInfoBean(-abs(now.cost), Ama4sellerUtils.safeDivide(-abs(now.cost),-now.absIncome),FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_TOTAL_COST)))//总支出
            childList.add(ProfitInfoBean(-abs(now.nonFbaCommissionSales), Ama4sellerUtils.safeDivide(-abs(now.nonFbaCommissionSales),-now.absIncome),FilterRadioLabels.getLocalizedString(R.string.global_Seller_fulfilled_selling_fees)))//卖家配送销售费用
            childList.add(ProfitInfoBean(-abs(now.fbaCommissionSales), Ama4sellerUtils.safeDivide(-abs(now.fbaCommissionSales),-now.absIncome),FilterRadioLabels.getLocalizedString(R.string.global_FBA_selling_fees)))//FBA销售费用
            // On this row and the other two refund rows, the amount is +abs() while the first
            // safeDivide argument is -abs().
            childList.add(ProfitInfoBean(abs(now.commissionRefund), Ama4sellerUtils.safeDivide(-abs(now.commissionRefund),-now.absIncome),FilterRadioLabels.getLocalizedString(R.string.global_Selling_fee_refunds)))//销售费用退款
            childList.add(ProfitInfoBean(-abs(now.fbafeeSales), Ama4sellerUtils.safeDivide(-abs(now.fbafeeSales),-now.absIncome),FilterRadioLabels.getLocalizedString(R.string.global_FBA_transaction_fees)))//FBA交易费
            childList.add(ProfitInfoBean(abs(now.fbafeeRefund), Ama4sellerUtils.safeDivide(-abs(now.fbafeeRefund),-now.absIncome), FilterRadioLabels.getLocalizedString(R.string.global_FBA_transaction_fees_refunds)))//FBA交易费退款
            childList.add(ProfitInfoBean(-abs(now.otherTransationFee), Ama4sellerUtils.safeDivide(-abs(now.otherTransationFee),-now.absIncome),FilterRadioLabels.getLocalizedString(R.string.global_Other_transaction_fees)))//其他交易费
            childList.add(ProfitInfoBean(abs(now.otherTransationFeeRefund), Ama4sellerUtils.safeDivide(-abs(now.otherTransationFeeRefund) ,-now.absIncome), FilterRadioLabels.getLocalizedString(R.string.global_Other_transaction_fees_refunds)))//其他交易费退款
            childList.add(ProfitInfoBean(-abs(now.fbaInventoryInboundFee), Ama4sellerUtils.safeDivide(-abs(now.fbaInventoryInboundFee),-now.absIncome),FilterRadioLabels.getLocalizedString(R.string.global_FBA_inventory_and_inbound_services_fees)))//FBA库存及入境服务费
            childList.add(ProfitInfoBean(-abs(now.refundAdminFee), Ama4sellerUtils.safeDivide(-abs(now.refundAdminFee),-now.absIncome),FilterRadioLabels.getLocalizedString(R.string.global_Refund_administration_fees)))//退款管理费
            childList.add(ProfitInfoBean(-abs(now.costCpc), Ama4sellerUtils.safeDivide(-abs(now.costCpc),-now.absIncome),FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS)))//广告费用
            childList.add(ProfitInfoBean(-abs(now.apartFee), Ama4sellerUtils.safeDivide(-abs(now.apartFee),-now.absIncome),FilterRadioLabels.getLocalizedString(R.string.costCenter_share_cost)))//成本中心分摊费用
            childList.add(ProfitInfoBean(-abs(now.LiquidationFees), Ama4sellerUtils.safeDivide(-abs(now.LiquidationFees),-now.absIncome),FilterRadioLabels.getLocalizedString(R.string.global_Liquidations_fees)))//清算费用
            childList.add(ProfitInfoBean(-abs(now.costPurchase), Ama4sellerUtils.safeDivide(-abs(now.costPurchase),-now.absIncome),FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_COST)))//货品成本
            childList.add(ProfitInfoBean(-abs(now.costLogistics), Ama4sellerUtils.safeDivide(-abs(now.costLogistics),-now.absIncome),FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SHIPPING)))//物流成本

            // The tax row is gated on the same single marketplaceId as the points rows in
            // buildAmazonIncome, not on the shop tax mode.
            if (marketplaceId == "A1VC38T7YXB528") {
                childList.add(ProfitInfoBean(-abs(now.costTax), Ama4sellerUtils.safeDivide(-abs(now.costTax),-now.absIncome),FilterRadioLabels.getLocalizedString(R.string.finance_tax)))//税费
            }
            // The custom cost row is always last, whether or not the tax row was added.
            childList.add(ProfitInfoBean(-abs(now.costDefined), Ama4sellerUtils.safeDivide(-abs(now.costDefined),-now.absIncome),FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE)))//自定义成本
            resultMap["proportionIncome"] = childList
        } catch (e: Exception) {

        }
    }

    /**
     * 其他支出
     */
    private fun buildNotAmazonCost(map: HashMap<String, Any?>, marketplaceId: String?) {
        // Must run after taxRate is assigned in the subscribe lambda, because the tax row decision
        // below reads that field.
        try {
            val now = map["now"] as FinanceStore
            val chart = map["chart"] as ArrayList<DayAsinProfit>
            val childList = ArrayList<ProfitInfoBean>()
            // Rows are compared to -absOtherExpenses, the non-Amazon total, rather than to income
            // or Amazon cost.
            childList.add(ProfitInfoBean(-abs(now.costPurchase), Ama4sellerUtils.safeDivide(-abs(now.costPurchase),-now.absOtherExpenses),  FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_COST),   chart.map { -abs(it.costPurchase.toFloat()) }).apply { isIncome = false })//货品成本
            childList.add(ProfitInfoBean(-abs(now.costLogistics), Ama4sellerUtils.safeDivide(-abs(now.costLogistics),-now.absOtherExpenses),  FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SHIPPING),   chart.map { -abs(it.costLogistics.toFloat()) }).apply { isIncome = false })//物流成本
            // The tax mode comes from the currently selected account's current shop. If any link
            // is null, mode is null.
            val accountBean = UserAccountManager.findCurrentAccount()
            val mode = accountBean?.userInfo?.currentShop?.taxMode
            // Cases: AmazonTax gives no tax row, and SystemEstimatedTax with taxType 3 gives no
            // tax row. Any other combination adds it, including SystemEstimatedTax with taxType 1
            // or a null mode.
            if ((mode == AmazonTaxMode.AmazonTax).not() && (mode != AmazonTaxMode.SystemEstimatedTax || taxRate.taxType != 3)) {//是否不是亚马逊收取的税，是否不是系统预估的，并且amazon代缴的
                childList.add(ProfitInfoBean(-abs(now.costTax), Ama4sellerUtils.safeDivide(-abs(now.costTax),-now.absOtherExpenses),  FilterRadioLabels.getLocalizedString(R.string.SaleAnalysis_estimated_taxcost),   chart.map { -abs(it.costTax.toFloat()) }).apply { isIncome = false })//税费
            }
            childList.add(ProfitInfoBean(-abs(now.costDefined), Ama4sellerUtils.safeDivide(-abs(now.costDefined),-now.absOtherExpenses),  FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE),   chart.map { -abs(it.costDefined.toFloat()) }).apply { isIncome = false })//自定义成本
            // Holds 3 rows without the tax row and 4 with it, and keeps the previous list if
            // anything above throws.
            resultMap["notAmazonCost"] = childList
        } catch (e: Exception) {
        }
    }

    /**
     * 全部支出
     */
    private fun buildAllAmazonCost(map: HashMap<String, Any?>, marketplaceId: String) {
        // Combines the Amazon fee rows of buildAmazonCost with the non-Amazon cost rows of
        // buildNotAmazonCost, all compared to -absCost, the overall cost total.
        try {
            val now = map["now"] as FinanceStore
            val chart = map["chart"] as ArrayList<DayAsinProfit>
            val childList = mutableListOf<ProfitInfoBean>()
            // The first twelve rows repeat buildAmazonCost's signs and isIncome flags, including
            // the LiquidationFees > 0 rule, but with absCost as the second argument.
            childList.add(ProfitInfoBean(-abs(now.nonFbaCommissionSales),Ama4sellerUtils.safeDivide(-abs(now.nonFbaCommissionSales),-now.absCost),FilterRadioLabels.getLocalizedString(R.string.global_Seller_fulfilled_selling_fees),chart.map { -abs(it.nonFbaCommissionSales.toFloat()) }).apply { isIncome = false })//卖家配送销售费用
            childList.add(ProfitInfoBean(-abs(now.fbaCommissionSales),Ama4sellerUtils.safeDivide(-abs(now.fbaCommissionSales),-now.absCost),FilterRadioLabels.getLocalizedString(R.string.global_FBA_selling_fees),chart.map { -abs(it.fbaCommissionSales.toFloat()) }).apply { isIncome = false })//FBA销售费用
            childList.add(ProfitInfoBean(abs(now.commissionRefund),Ama4sellerUtils.safeDivide(abs(now.commissionRefund),-now.absCost),FilterRadioLabels.getLocalizedString(R.string.global_Selling_fee_refunds),chart.map { abs(it.commissionRefund.toFloat()) }))//销售费用退款
            childList.add(ProfitInfoBean(-abs(now.fbafeeSales),Ama4sellerUtils.safeDivide(-abs(now.fbafeeSales),-now.absCost),FilterRadioLabels.getLocalizedString(R.string.global_FBA_transaction_fees),chart.map { -abs(it.fbafeeSales.toFloat()) }).apply { isIncome = false })//FBA交易费
            childList.add(ProfitInfoBean(abs(now.fbafeeRefund),Ama4sellerUtils.safeDivide(abs(now.fbafeeRefund),-now.absCost),FilterRadioLabels.getLocalizedString(R.string.global_FBA_transaction_fees_refunds),chart.map { abs(it.fbafeeRefund.toFloat()) }))//FBA交易费退款
            childList.add(ProfitInfoBean(-abs(now.otherTransationFee),Ama4sellerUtils.safeDivide(-abs(now.otherTransationFee),-now.absCost),FilterRadioLabels.getLocalizedString(R.string.global_Other_transaction_fees),chart.map { -abs(it.otherTransationFee.toFloat()) }).apply { isIncome = false })//其他交易费
            childList.add(ProfitInfoBean(abs(now.otherTransationFeeRefund),Ama4sellerUtils.safeDivide(abs(now.otherTransationFeeRefund),-now.absCost),FilterRadioLabels.getLocalizedString(R.string.global_Other_transaction_fees_refunds),chart.map { abs(it.otherTransationFeeRefund.toFloat()) }))//其他交易费退款
            childList.add(ProfitInfoBean(-abs(now.fbaInventoryInboundFee),Ama4sellerUtils.safeDivide(-abs(now.fbaInventoryInboundFee),-now.absCost),FilterRadioLabels.getLocalizedString(R.string.global_FBA_inventory_and_inbound_services_fees),chart.map { -abs(it.fbaInventoryInboundFee.toFloat()) }).apply { isIncome = false })//FBA库存及入境服务费
            childList.add(ProfitInfoBean(-abs(now.refundAdminFee),Ama4sellerUtils.safeDivide(-abs(now.refundAdminFee),-now.absCost),FilterRadioLabels.getLocalizedString(R.string.global_Refund_administration_fees),chart.map { -abs(it.refundAdminFee.toFloat()) }).apply { isIncome = false })//退款管理费
            childList.add(ProfitInfoBean(-abs(now.costCpc),Ama4sellerUtils.safeDivide(-abs(now.costCpc),-now.absCost),FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS),chart.map { -abs(it.costCpc.toFloat()) }).apply { isIncome = false })//广告费用
            childList.add(ProfitInfoBean(-abs(now.apartFee),Ama4sellerUtils.safeDivide(-abs(now.apartFee),-now.absCost),FilterRadioLabels.getLocalizedString(R.string.costCenter_share_cost),chart.map { -abs(it.apartFee)}).apply { isIncome = false })//成本中心分摊费用
            childList.add(ProfitInfoBean(-abs(now.LiquidationFees),Ama4sellerUtils.safeDivide(-abs(now.LiquidationFees),-now.absCost),FilterRadioLabels.getLocalizedString(R.string.global_Liquidations_fees),chart.map { -abs(it.LiquidationFees.toFloat())}).apply { isIncome=now.LiquidationFees>0})//清算费用
            // From here the rows match buildNotAmazonCost's purchase and logistics rows, compared
            // to absCost.
            childList.add(ProfitInfoBean(-abs(now.costPurchase), Ama4sellerUtils.safeDivide(-abs(now.costPurchase),-now.absCost),  FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_COST),   chart.map { -abs(it.costPurchase.toFloat()) }).apply { isIncome = false })//货品成本
            childList.add(ProfitInfoBean(-abs(now.costLogistics), Ama4sellerUtils.safeDivide(-abs(now.costLogistics),-now.absCost),  FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SHIPPING),   chart.map { -abs(it.costLogistics.toFloat()) }).apply { isIncome = false })//物流成本
            // Unlike buildNotAmazonCost, the tax row here depends only on marketplaceId, so the
            // two lists can disagree about showing tax.
            if (marketplaceId == "A1VC38T7YXB528") {
                childList.add(ProfitInfoBean(-abs(now.costTax), Ama4sellerUtils.safeDivide(-abs(now.costTax),-now.absCost),  FilterRadioLabels.getLocalizedString(R.string.finance_tax),   chart.map { -abs(it.costTax.toFloat()) }).apply { isIncome = false })//税费
            }
            childList.add(ProfitInfoBean(-abs(now.costDefined), Ama4sellerUtils.safeDivide(-abs(now.costDefined),-now.absCost),  FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE),   chart.map { -abs(it.costDefined.toFloat()) }).apply { isIncome = false })//自定义成本
            // Stored last among the cost lists. The custom cost row always ends the list.
            resultMap["allAmazonCost"] = childList
        }catch (e:Exception){
        }
    }
}
