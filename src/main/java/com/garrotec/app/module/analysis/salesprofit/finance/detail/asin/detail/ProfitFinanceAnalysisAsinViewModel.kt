/*
 * Loads profit and finance figures for one product, picked by ASIN, SKU or parent ASIN, and turns
 * them into the row lists a detail screen shows. pullDueProfitsWithShop sends four requests in
 * parallel (current period, comparison period, daily chart and shop tax rate) and zips them into
 * one map keyed "now", "pop" and "chart". It then runs the build methods over that map on the main
 * thread. buildSummaryList posts headline figures with growth against the comparison period. Each
 * other builder writes a row list into the shared resultMap, which is posted once at the end
 * together with the date axis and the current FinanceStore. The zip step also stores taxRate,
 * which buildNotAmazonCost reads, so the zip must finish before the builders run.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail.asin.detail

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.AmazonTaxMode
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.finance.FinanceStore
import com.garrotec.app.module.analysis.salesprofit.setting.TaxRateBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils.safeDivide
import com.garrotec.app.util.Ama4sellerUtils.growthRate
import com.garrotec.app.util.ResourceHelper
import app.marketplace.MarketplaceUtils as TimezoneUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs

/**
 * 单ASIN详情里面销量利润分析ViewModel，需要统计三个时间段的数据，总数据，环比数据，走势图
 */
class ProfitFinanceAnalysisAsinViewModel : BaseViewModel() {

    /**
     * Both services are created once per ViewModel through the ApiClient singleton and reused for
     * every load.
     */
    private val salesService: SalesService = ApiClient.getInstance().createApi(SalesService::class.java)
    private val analyticsService: AnalyticsService = ApiClient.getInstance().createApi(AnalyticsService::class.java)
    /**
     * Headline rows from buildSummaryList; posted on their own, ahead of the other LiveData of the
     * same load.
     */
    val summaryLiveData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()

    /**
     * Shared by the builders: each stores its list under a fixed key (amazonIncome, amazonCost,
     * notAmazonCost, allAmazonCost, proportionIncome, tax). The map is never cleared, so a key
     * keeps its last stored list until its builder writes it again.
     */
    private var resultMap = HashMap<String, Any?>()
    /**
     * Receives resultMap only after every builder of a load has run; observers get the same map
     * instance on each load.
     */
    val mapLiveData = MutableLiveData<HashMap<String, Any?>>()

    /**
     * Date axis for the trend charts, posted at the end of each load.
     */
    val listLiveData = MutableLiveData<ArrayList<String>>()
    /**
     * One date per DayAsinProfit, in the order the server returned them; each builder's daily
     * series lines up with this list by index.
     */
    private var dateList = arrayListOf<String>()

    /**
     * Emits the current-period FinanceStore at the end of a successful load.
     */
    val storeLiveData = MutableLiveData<FinanceStore>()
    /**
     * Replaced inside the zip combiner by each successful load; until the first one it holds a
     * default FinanceStore.
     */
    private var financeStore = FinanceStore()

    /**
     * The identifier actually queried (ASIN, SKU or parent ASIN), set synchronously when a load
     * starts.
     */
    val selectedLiveData = MutableLiveData<String>()

    /**
     * 当前店铺对应的税率
     */
    private var taxRate = TaxRateBean()

    /**
     * 组装汇总数据
     * @param trendMap HashMap<String, Any> now为当期财务对象，pop为环比财务对象
     */
    private fun buildSummaryList(trendMap: HashMap<String, Any>, marketplaceId: String) {
        // 当期财务对象
        val nowFinance = trendMap["now"] as FinanceStore
        // 环比财务对象
        val prevFinance = trendMap["pop"] as FinanceStore
        // Each row pairs the current value with growthRate(previous, current) scaled by 100. The
        // fourth argument is true only for the three rate rows (amzProfitRate, profitRate,
        // refundRate). onlyVale is true for the money rows and false for the rate rows and the
        // quantity row.
        val summaryList = arrayListOf<ProductSummaryItemBean>()
        // Marketplace ids in this list skip the net-tax row, so the summary has ten rows for them
        // and eleven for any other id.
        val siteId = TimezoneUtils.getFbaMarketplaceIds()
        // 收入
        summaryList.add(ProductSummaryItemBean(nowFinance.income, growthRate(prevFinance.income, nowFinance.income) * 100.0, 0.0, false, title = ResourceHelper.getString(
            R.string.global_income), onlyVale = true))
        // 亚马逊支出
        summaryList.add(ProductSummaryItemBean(nowFinance.amzCost, growthRate(prevFinance.amzCost, nowFinance.amzCost) * 100.0, 0.0, false, title = ResourceHelper.getString(
            R.string.global_expenses), onlyVale = true))
        // 未启用税费的站点不展示税费
        if (!siteId.contains(marketplaceId)) {
            // 税费
            summaryList.add(ProductSummaryItemBean(nowFinance.tax, growthRate(prevFinance.tax, nowFinance.tax) * 100.0, 0.0, false, title = ResourceHelper.getString(
                R.string.global_net_taxes), onlyVale = true))
        }
        // 毛利润
        summaryList.add(ProductSummaryItemBean(nowFinance.amzProfit, growthRate(prevFinance.amzProfit, nowFinance.amzProfit) * 100.0, 0.0, false, title = ResourceHelper.getString(
            R.string._SALES_ANALYSIS_AMZ_PROFIT), onlyVale = true))
        // 毛利率
        summaryList.add(ProductSummaryItemBean(nowFinance.amzProfitRate, growthRate(prevFinance.amzProfitRate, nowFinance.amzProfitRate) * 100.0, 0.0, true, title = ResourceHelper.getString(
            R.string._SALES_ANALYSIS_AMZ_PROFIT_MARGIN), onlyVale = false))
        // 非亚马逊费用
        summaryList.add(ProductSummaryItemBean(nowFinance.otherExpenses, growthRate(prevFinance.otherExpenses, nowFinance.otherExpenses) * 100.0, 0.0, false, title = ResourceHelper.getString(
            R.string.global_no_amz_expenses), onlyVale = true))
        // 总成本
        summaryList.add(ProductSummaryItemBean(nowFinance.cost, growthRate(prevFinance.cost, nowFinance.cost) * 100.0, 0.0, false, title = ResourceHelper.getString(
            R.string._COMMON_TH_TOTAL_COST), onlyVale = true))
        // 真实利润
        summaryList.add(ProductSummaryItemBean(nowFinance.profit, growthRate(prevFinance.profit, nowFinance.profit) * 100.0, 0.0, false, title = ResourceHelper.getString(
            R.string._SALES_ANALYSIS_REAL_PROFIT), onlyVale = true))
        // 毛利润率
        summaryList.add(ProductSummaryItemBean(nowFinance.profitRate, growthRate(prevFinance.profitRate, nowFinance.profitRate) * 100.0, 0.0, true, title = ResourceHelper.getString(
            R.string.finance_gross_profit_margin), onlyVale = false))
        // 总销量 sales
        summaryList.add(ProductSummaryItemBean(nowFinance.quantity, growthRate(prevFinance.quantity, nowFinance.quantity) * 100.0, 0.0, false, title = ResourceHelper.getString(
            R.string._COMMON_TH_NET_SALES_COUNT), onlyVale = false))
        // 退款率
        summaryList.add(ProductSummaryItemBean(nowFinance.refundRate, growthRate(prevFinance.refundRate, nowFinance.refundRate) * 100.0, 0.0, true, title = ResourceHelper.getString(
            R.string._SALES_ANALYSIS_REFUND_MONEY_RATE), onlyVale = false))
        // The casts of "now" and "pop" at the top of this method sit outside any try block, unlike
        // those in the other builders.
        summaryLiveData.postValue(summaryList)
    }

    /**
     * 全部亚马逊的费用
     * @param financeHashMap 对应的Map值
     * @param marketplaceId 对应的站点ID
     */
    private fun buildAllAmazonCost(financeHashMap: HashMap<String, Any>, marketplaceId: String) {
        // Any exception in this block, such as a failed cast of "now" or "chart", is swallowed.
        // The "allAmazonCost" entry then keeps whatever list an earlier load stored.
        try {
            val nowFinance = financeHashMap["now"] as FinanceStore
            // The daily list drives every row's series: each row maps it to one Float per day, in
            // the same order as dateList.
            val dayAsinProfitList = financeHashMap["chart"] as ArrayList<DayAsinProfit>
            // Costs are stored as -abs(value) with income = false, and refunds as abs(value) with
            // the default income flag. Each share is taken against -absCost, so the amount and the
            // total have the same sign. For example, a cost of 30 against an absCost of 200 gives
            // safeDivide(-30, -200).
            val proportionList = arrayListOf<ProfitInfoBean>()
            // 非FBA佣金费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.nonFbaCommissionSales), safeDivide(-abs(nowFinance.nonFbaCommissionSales), -nowFinance.absCost), ResourceHelper.getString(
                R.string.global_Seller_fulfilled_selling_fees), dayAsinProfitList.map { -abs(it.nonFbaCommissionSales.toFloat()) }).apply { income = false })
            // FBA佣金费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.fbaCommissionSales), safeDivide(-abs(nowFinance.fbaCommissionSales), -nowFinance.absCost), ResourceHelper.getString(
                R.string.global_FBA_selling_fees), dayAsinProfitList.map { -abs(it.fbaCommissionSales.toFloat()) }).apply { income = false })
            // 佣金退款
            proportionList.add(ProfitInfoBean(abs(nowFinance.commissionRefund), safeDivide(abs(nowFinance.commissionRefund), -nowFinance.absCost), ResourceHelper.getString(
                R.string.global_Selling_fee_refunds), dayAsinProfitList.map { abs(it.commissionRefund.toFloat()) }))
            // FBA交易费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.fbafeeSales), safeDivide(-abs(nowFinance.fbafeeSales), -nowFinance.absCost), ResourceHelper.getString(
                R.string.global_FBA_transaction_fees), dayAsinProfitList.map { -abs(it.fbafeeSales.toFloat()) }).apply { income = false })
            // FBA交易费退款
            proportionList.add(ProfitInfoBean(abs(nowFinance.fbafeeRefund), safeDivide(abs(nowFinance.fbafeeRefund), -nowFinance.absCost), ResourceHelper.getString(
                R.string.global_FBA_transaction_fees_refunds), dayAsinProfitList.map { abs(it.fbafeeRefund.toFloat()) }))
            // 其他交易费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.otherTransationFee), safeDivide(-abs(nowFinance.otherTransationFee), -nowFinance.absCost), ResourceHelper.getString(
                R.string.global_Other_transaction_fees), dayAsinProfitList.map { -abs(it.otherTransationFee.toFloat()) }).apply { income = false })
            // 其他交易退款
            proportionList.add(ProfitInfoBean(abs(nowFinance.otherTransationFeeRefund), safeDivide(abs(nowFinance.otherTransationFeeRefund), -nowFinance.absCost), ResourceHelper.getString(
                R.string.global_Other_transaction_fees_refunds), dayAsinProfitList.map { abs(it.otherTransationFeeRefund.toFloat()) }))
            // FBA库存费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.fbaInventoryInboundFee), safeDivide(-abs(nowFinance.fbaInventoryInboundFee), -nowFinance.absCost), ResourceHelper.getString(
                R.string.global_FBA_inventory_and_inbound_services_fees), dayAsinProfitList.map { -abs(it.fbaInventoryInboundFee.toFloat()) }).apply { income = false })
            // 退款管理费
            proportionList.add(ProfitInfoBean(-abs(nowFinance.refundAdminFee), safeDivide(-abs(nowFinance.refundAdminFee), -nowFinance.absCost), ResourceHelper.getString(
                R.string.global_Refund_administration_fees), dayAsinProfitList.map { -abs(it.refundAdminFee.toFloat()) }).apply { income = false })
            // 广告费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.costCpc), safeDivide(-abs(nowFinance.costCpc), -nowFinance.absCost), ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS), dayAsinProfitList.map { -abs(it.costCpc.toFloat()) }).apply { income = false })
            // 分摊费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.apartFee), safeDivide(-abs(nowFinance.apartFee), -nowFinance.absCost), ResourceHelper.getString(R.string.costCenter_share_cost), dayAsinProfitList.map { -abs(it.apartFee) }).apply { income = false })
            // Liquidations费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.liquidationFees), safeDivide(-abs(nowFinance.liquidationFees), -nowFinance.absCost), ResourceHelper.getString(R.string.global_Liquidations_fees),
                dayAsinProfitList.map { -abs(it.liquidationFees.toFloat()) }).apply { income = nowFinance.liquidationFees > 0 })
            // 采购成本
            proportionList.add(ProfitInfoBean(-abs(nowFinance.costPurchase), safeDivide(-abs(nowFinance.costPurchase), -nowFinance.absCost), ResourceHelper.getString(R.string._SALES_ANALYSIS_PURCHASE_COST), dayAsinProfitList.map { -abs(it.costPurchase.toFloat()) }).apply { income = false })
            // 头程物流
            proportionList.add(ProfitInfoBean(-abs(nowFinance.costLogistics), safeDivide(-abs(nowFinance.costLogistics), -nowFinance.absCost), ResourceHelper.getString(R.string._SALES_ANALYSIS_SHIPPING), dayAsinProfitList.map { -abs(it.costLogistics.toFloat()) }).apply { income = false })
            // 该站点额外展示税费
            if (marketplaceId == "A1VC38T7YXB528") {
                // Only this one marketplace id, compared as a literal, gets the costTax row. For
                // any other id the list goes straight from logistics to custom costs.
                proportionList.add(ProfitInfoBean(-abs(nowFinance.costTax), safeDivide(-abs(nowFinance.costTax), -nowFinance.absCost), ResourceHelper.getString(R.string.finance_tax), dayAsinProfitList.map { -abs(it.costTax.toFloat()) }).apply { income = false })
            }
            // Custom costs are always the last row, so the list has 16 rows for the literal
            // marketplace id and 15 for any other id.
            proportionList.add(ProfitInfoBean(-abs(nowFinance.costDefined), safeDivide(-abs(nowFinance.costDefined), -nowFinance.absCost), ResourceHelper.getString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE), dayAsinProfitList.map { -abs(it.costDefined.toFloat()) }).apply { income = false })
            // The Liquidations row above is the only one whose income flag follows the raw sign. A
            // liquidationFees of 15 gives a value of -15 with income true, while -15 gives -15
            // with income false.
            resultMap["allAmazonCost"] = proportionList
        } catch (e: Exception) {
        }
    }

    /**
     * 亚马逊费用数据组装
     * @param financeHashMap 对应的Map值
     */
    private fun buildAmazonCost(financeHashMap: HashMap<String, Any>) {
        // Same swallow-on-failure pattern as buildAllAmazonCost: if anything throws, the earlier
        // "amazonCost" entry stays.
        try {
            val nowFinance = financeHashMap["now"] as FinanceStore
            val dayAsinProfitList = financeHashMap["chart"] as ArrayList<DayAsinProfit>
            // The rows match the first twelve of buildAllAmazonCost in order, sign and income
            // flag, including the sign-driven flag on the Liquidations row. Here, though, each
            // share is taken against -absAmzCost instead of -absCost. There are no purchase,
            // logistics, tax or custom rows.
            val proportionList = arrayListOf<ProfitInfoBean>()
            // 非FBA佣金费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.nonFbaCommissionSales), safeDivide(-abs(nowFinance.nonFbaCommissionSales), -nowFinance.absAmzCost), ResourceHelper.getString(
                R.string.global_Seller_fulfilled_selling_fees), dayAsinProfitList.map {
                -abs(it.nonFbaCommissionSales.toFloat())
            }).apply { income = false })
            // FBA佣金费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.fbaCommissionSales), safeDivide(-abs(nowFinance.fbaCommissionSales), -nowFinance.absAmzCost), ResourceHelper.getString(R.string.global_FBA_selling_fees), dayAsinProfitList.map {
                -abs(it.fbaCommissionSales.toFloat())
            }).apply { income = false })
            // 佣金退款
            proportionList.add(ProfitInfoBean(abs(nowFinance.commissionRefund), safeDivide(abs(nowFinance.commissionRefund), -nowFinance.absAmzCost), ResourceHelper.getString(R.string.global_Selling_fee_refunds), dayAsinProfitList.map { abs(it.commissionRefund.toFloat()) }))
            // FBA交易费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.fbafeeSales), safeDivide(-abs(nowFinance.fbafeeSales), -nowFinance.absAmzCost), ResourceHelper.getString(R.string.global_FBA_transaction_fees), dayAsinProfitList.map { -abs(it.fbafeeSales.toFloat()) }).apply { income = false })
            // FBA交易费退款
            proportionList.add(ProfitInfoBean(abs(nowFinance.fbafeeRefund), safeDivide(abs(nowFinance.fbafeeRefund), -nowFinance.absAmzCost), ResourceHelper.getString(
                R.string.global_FBA_transaction_fees_refunds), dayAsinProfitList.map { abs(it.fbafeeRefund.toFloat()) }))
            // 其他交易费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.otherTransationFee), safeDivide(-abs(nowFinance.otherTransationFee), -nowFinance.absAmzCost), ResourceHelper.getString(
                R.string.global_Other_transaction_fees), dayAsinProfitList.map { -abs(it.otherTransationFee.toFloat()) }).apply { income = false })
            // 其他交易退款
            proportionList.add(ProfitInfoBean(abs(nowFinance.otherTransationFeeRefund), safeDivide(abs(nowFinance.otherTransationFeeRefund), -nowFinance.absAmzCost), ResourceHelper.getString(
                R.string.global_Other_transaction_fees_refunds), dayAsinProfitList.map { abs(it.otherTransationFeeRefund.toFloat()) }))
            // FBA库存费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.fbaInventoryInboundFee), safeDivide(-abs(nowFinance.fbaInventoryInboundFee), -nowFinance.absAmzCost), ResourceHelper.getString(
                R.string.global_FBA_inventory_and_inbound_services_fees), dayAsinProfitList.map { -abs(it.fbaInventoryInboundFee.toFloat()) }).apply { income = false })
            // 退款管理费
            proportionList.add(ProfitInfoBean(-abs(nowFinance.refundAdminFee), safeDivide(-abs(nowFinance.refundAdminFee), -nowFinance.absAmzCost), ResourceHelper.getString(
                R.string.global_Refund_administration_fees), dayAsinProfitList.map { -abs(it.refundAdminFee.toFloat()) }).apply { income = false })
            // 广告费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.costCpc), safeDivide(-abs(nowFinance.costCpc), -nowFinance.absAmzCost), ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS), dayAsinProfitList.map { -abs(it.costCpc.toFloat()) }).apply { income = false })
            // 分摊费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.apartFee), safeDivide(-abs(nowFinance.apartFee), -nowFinance.absAmzCost), ResourceHelper.getString(R.string.costCenter_share_cost), dayAsinProfitList.map { -abs(it.apartFee) }).apply { income = false })
            // Liquidations费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.liquidationFees), safeDivide(-abs(nowFinance.liquidationFees), -nowFinance.absAmzCost), ResourceHelper.getString(R.string.global_Liquidations_fees),
                dayAsinProfitList.map { -abs(it.liquidationFees.toFloat()) }).apply { income = nowFinance.liquidationFees > 0 })
            // Observers read this entry from mapLiveData only after the whole load has finished,
            // not as soon as it is written.
            resultMap["amazonCost"] = proportionList
        } catch (e: Exception) {
        }
    }

    /**
     * 税费组成组装
     * @param financeHashMap 对应的Map值
     */
    private fun buildTax(financeHashMap: HashMap<String, Any>) {
        try {
            val nowFinance = financeHashMap["now"] as FinanceStore
            val dayAsinProfitList = financeHashMap["chart"] as ArrayList<DayAsinProfit>
            // The tax collected (taxSales) is shown positive with the default income flag, while
            // tax refunds and withheld tax are negative with income false. All three shares use
            // the -absAmzCost total. For example, taxSales 40 with absAmzCost 200 gives
            // safeDivide(40, -200), and taxRefund 10 gives safeDivide(-10, -200).
            val proportionList = arrayListOf<ProfitInfoBean>()
            // 税款
            proportionList.add(ProfitInfoBean(abs(nowFinance.taxSales), safeDivide(abs(nowFinance.taxSales), -nowFinance.absAmzCost), ResourceHelper.getString(R.string.finance_payment_report_product_tax), dayAsinProfitList.map { abs(it.taxSales.toFloat()) }))
            // 税款退款
            proportionList.add(ProfitInfoBean(-abs(nowFinance.taxRefund), safeDivide(-abs(nowFinance.taxRefund), -nowFinance.absAmzCost), ResourceHelper.getString(R.string.finance_payment_report_product_tax_refund), dayAsinProfitList.map { -abs(it.taxRefund.toFloat()) }).apply { income = false })
            // 预提税收
            proportionList.add(ProfitInfoBean(-abs(nowFinance.withheldTax), safeDivide(-abs(nowFinance.withheldTax), -nowFinance.absAmzCost), ResourceHelper.getString(R.string.finance_payment_report_withheld_tax), dayAsinProfitList.map { -abs(it.withheldTax.toFloat()) }).apply { income = false })
            // Always three rows; unlike the other cost builders, no marketplace or tax-mode check
            // changes the list.
            resultMap["tax"] = proportionList
        } catch (e: Exception) {
        }
    }

    /**
     * 收入组成组装
     * @param financeHashMap 对应的Map值
     * @param marketplaceId 对应的站点ID
     */
    private fun buildProportionIncome(financeHashMap: HashMap<String, Any>, marketplaceId: String) {
        try {
            // Unlike the other builders, this one reads no "chart" entry, so none of its rows
            // carries a daily series.
            val nowFinance = financeHashMap["now"] as FinanceStore
            // The first row is income measured against itself, safeDivide(income, income).
            // Every later row is measured against -absIncome.
            val proportionList = arrayListOf<ProfitInfoBean>()
            // 收入
            proportionList.add(ProfitInfoBean(nowFinance.income, safeDivide(nowFinance.income, nowFinance.income), ResourceHelper.getString(
                R.string._SALES_ANALYSIS_INCOME)))
            // 总成本
            proportionList.add(ProfitInfoBean(-abs(nowFinance.cost), safeDivide(-abs(nowFinance.cost), -nowFinance.absIncome), ResourceHelper.getString(
                R.string._COMMON_TH_TOTAL_COST)))
            // 非FBA佣金费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.nonFbaCommissionSales), safeDivide(-abs(nowFinance.nonFbaCommissionSales), -nowFinance.absIncome), ResourceHelper.getString(
                R.string.global_Seller_fulfilled_selling_fees)))
            // FBA佣金费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.fbaCommissionSales), safeDivide(-abs(nowFinance.fbaCommissionSales), -nowFinance.absIncome), ResourceHelper.getString(R.string.global_FBA_selling_fees)))
            // 佣金退款
            proportionList.add(ProfitInfoBean(abs(nowFinance.commissionRefund), safeDivide(-abs(nowFinance.commissionRefund), -nowFinance.absIncome), ResourceHelper.getString(R.string.global_Selling_fee_refunds)))
            // FBA交易费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.fbafeeSales), safeDivide(-abs(nowFinance.fbafeeSales), -nowFinance.absIncome), ResourceHelper.getString(R.string.global_FBA_transaction_fees)))
            // FBA交易费退款
            proportionList.add(ProfitInfoBean(abs(nowFinance.fbafeeRefund), safeDivide(-abs(nowFinance.fbafeeRefund), -nowFinance.absIncome), ResourceHelper.getString(
                R.string.global_FBA_transaction_fees_refunds)))
            // 其他交易费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.otherTransationFee), safeDivide(-abs(nowFinance.otherTransationFee), -nowFinance.absIncome), ResourceHelper.getString(
                R.string.global_Other_transaction_fees)))
            // 其他交易退款
            proportionList.add(ProfitInfoBean(abs(nowFinance.otherTransationFeeRefund), safeDivide(-abs(nowFinance.otherTransationFeeRefund), -nowFinance.absIncome), ResourceHelper.getString(
                R.string.global_Other_transaction_fees_refunds)))
            // FBA库存费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.fbaInventoryInboundFee), safeDivide(-abs(nowFinance.fbaInventoryInboundFee), -nowFinance.absIncome), ResourceHelper.getString(
                R.string.global_FBA_inventory_and_inbound_services_fees)))
            // 退款管理费
            proportionList.add(ProfitInfoBean(-abs(nowFinance.refundAdminFee), safeDivide(-abs(nowFinance.refundAdminFee), -nowFinance.absIncome), ResourceHelper.getString(
                R.string.global_Refund_administration_fees)))
            // 广告费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.costCpc), safeDivide(-abs(nowFinance.costCpc), -nowFinance.absIncome), ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS)))
            // 分摊费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.apartFee), safeDivide(-abs(nowFinance.apartFee), -nowFinance.absIncome), ResourceHelper.getString(R.string.costCenter_share_cost)))
            // Liquidations费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.liquidationFees), safeDivide(-abs(nowFinance.liquidationFees), -nowFinance.absIncome), ResourceHelper.getString(R.string.global_Liquidations_fees)))
            // 采购成本
            proportionList.add(ProfitInfoBean(-abs(nowFinance.costPurchase), safeDivide(-abs(nowFinance.costPurchase), -nowFinance.absIncome), ResourceHelper.getString(R.string._SALES_ANALYSIS_PURCHASE_COST)))
            // 头程物流
            proportionList.add(ProfitInfoBean(-abs(nowFinance.costLogistics), safeDivide(-abs(nowFinance.costLogistics), -nowFinance.absIncome), ResourceHelper.getString(R.string._SALES_ANALYSIS_SHIPPING)))
            // 该站点额外展示税费
            if (marketplaceId == "A1VC38T7YXB528") {
                // The same literal marketplace id as in buildAllAmazonCost decides whether the
                // extra costTax row appears.
                proportionList.add(ProfitInfoBean(-abs(nowFinance.costTax), safeDivide(-abs(nowFinance.costTax), -nowFinance.absIncome), ResourceHelper.getString(R.string.finance_tax)))
            }
            // 自定义费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.costDefined), safeDivide(-abs(nowFinance.costDefined), -nowFinance.absIncome), ResourceHelper.getString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE)))
            // The list starts with income and total cost, then breaks costs down in the same order
            // as buildAllAmazonCost, ending with custom costs.
            resultMap["proportionIncome"] = proportionList
        } catch (e: Exception) {
        }
    }

    /**
     * 亚马逊的收入组装
     * @param financeHashMap 对应的Map值
     * @param marketplaceId 对应的站点ID
     */
    private fun buildAmazonIncome(financeHashMap: HashMap<String, Any>, marketplaceId: String) {
        try {
            // Sales-type rows (principal, shipping, gift wrap, promotions, points) use +absIncome
            // as the total, so a positive amount gives a positive share. For example, fbaPrincipal
            // 500 with absIncome 1000 gives safeDivide(500, 1000).
            val nowFinance = financeHashMap["now"] as FinanceStore
            // The inventory credit and both liquidation-proceeds rows use -absAmzCost as the total
            // instead. Their positive amounts therefore give negative shares.
            val dayAsinProfitList = financeHashMap["chart"] as ArrayList<DayAsinProfit>
            // The proceeds-adjustment row shows abs(-x), which is never negative, and sets income
            // from the raw sign: -20 shows 20 with income false, and 20 shows 20 with income true.
            // Its series is built with abs and is never negative either.
            val proportionList = arrayListOf<ProfitInfoBean>()
            // 非FBA收入
            proportionList.add(ProfitInfoBean(abs(nowFinance.nonFbaPrincipal), safeDivide(abs(nowFinance.nonFbaPrincipal), nowFinance.absIncome), ResourceHelper.getString(
                R.string.global_Product_sales__FBM), dayAsinProfitList.map { abs(it.nonFbaPrincipal.toFloat()) }))
            // 非FBA销售退款
            proportionList.add(ProfitInfoBean(-abs(nowFinance.nonFbaRefund), safeDivide(-abs(nowFinance.nonFbaRefund), nowFinance.absIncome), ResourceHelper.getString(
                R.string.global_Product_sale_refunds_FBM), dayAsinProfitList.map { -abs(it.nonFbaRefund.toFloat()) }).apply { income = false })
            // FBA的产品销售
            proportionList.add(ProfitInfoBean(abs(nowFinance.fbaPrincipal), safeDivide(abs(nowFinance.fbaPrincipal), nowFinance.absIncome), ResourceHelper.getString(R.string.global_FBA_product_sales), dayAsinProfitList.map { abs(it.fbaPrincipal.toFloat()) }))
            // FBA的产品销售退款
            proportionList.add(ProfitInfoBean(-abs(nowFinance.fbaRefund), safeDivide(-abs(nowFinance.fbaRefund), nowFinance.absIncome), ResourceHelper.getString(R.string.global_FBA_product_sales_refunds), dayAsinProfitList.map { -abs(it.fbaRefund.toFloat()) }).apply { income = false })
            // FBA库存积分
            proportionList.add(ProfitInfoBean(abs(nowFinance.inventoryCredit), safeDivide(abs(nowFinance.inventoryCredit), -nowFinance.absAmzCost), ResourceHelper.getString(R.string.global_FBA_inventory_credit), dayAsinProfitList.map { abs(it.inventoryCredit.toFloat()) }))
            // FBA清算赔款
            proportionList.add(ProfitInfoBean(abs(nowFinance.liquidationProceeds), safeDivide(abs(nowFinance.liquidationProceeds), -nowFinance.absAmzCost), ResourceHelper.getString(R.string.global_FBA_liquidation_proceeds), dayAsinProfitList.map { abs(it.liquidationProceeds.toFloat()) }))
            // FBA清算赔款调整
            proportionList.add(ProfitInfoBean(abs(-nowFinance.liquidationProceedsAdj), safeDivide(abs(-nowFinance.liquidationProceedsAdj), -nowFinance.absAmzCost), ResourceHelper.getString(R.string.global_FBA_Liquidations_proceeds_adjustments), dayAsinProfitList.map { abs(it.liquidationProceedsAdj.toFloat()) }).apply { income = nowFinance.liquidationProceedsAdj >= 0 })
            // 运费补贴
            proportionList.add(ProfitInfoBean(abs(nowFinance.shippingchargeSales), safeDivide(abs(nowFinance.shippingchargeSales), nowFinance.absIncome), ResourceHelper.getString(R.string.global_shipping_credits), dayAsinProfitList.map { abs(it.shippingchargeSales.toFloat()) }))
            // 运费补贴退款
            proportionList.add(ProfitInfoBean(-abs(nowFinance.shippingchargeRefund), safeDivide(-abs(nowFinance.shippingchargeRefund), nowFinance.absIncome), ResourceHelper.getString(
                R.string.global_shipping_credits_refunds), dayAsinProfitList.map { -abs(it.shippingchargeRefund.toFloat()) }).apply { income = false })
            // 礼品包装费
            proportionList.add(ProfitInfoBean(abs(nowFinance.giftWrapSales), safeDivide(abs(nowFinance.giftWrapSales), nowFinance.absIncome), ResourceHelper.getString(R.string.global_gift_wrap_credits), dayAsinProfitList.map { abs(it.giftWrapSales.toFloat()) }))
            // 礼品包装费退款
            proportionList.add(ProfitInfoBean(-abs(nowFinance.giftWrapRefund), safeDivide(-abs(nowFinance.giftWrapRefund), nowFinance.absIncome), ResourceHelper.getString(
                R.string.global_gift_wrap_credits_refunds), dayAsinProfitList.map { -abs(it.giftWrapRefund.toFloat()) }).apply { income = false })
            // 促销折扣
            proportionList.add(ProfitInfoBean(-abs(nowFinance.promotionSales), safeDivide(-abs(nowFinance.promotionSales), nowFinance.absIncome), ResourceHelper.getString(
                R.string.global_promotional_rebates), dayAsinProfitList.map { -abs(it.promotionSales.toFloat()) }).apply { income = false })
            // 促销折扣退款
            proportionList.add(ProfitInfoBean(abs(nowFinance.promotionRefund), safeDivide(abs(nowFinance.promotionRefund), nowFinance.absIncome), ResourceHelper.getString(
                R.string.global_promotional_rebates_refunds), dayAsinProfitList.map { abs(it.promotionRefund.toFloat()) }))
            // 该站点额外展示积分数据
            if (marketplaceId == "A1VC38T7YXB528") {
                // 积分销售
                proportionList.add(ProfitInfoBean(-abs(nowFinance.pointsGrantedSales), safeDivide(-abs(nowFinance.pointsGrantedSales), nowFinance.absIncome), ResourceHelper.getString(
                    R.string.global_pointsGrantedSales), dayAsinProfitList.map { -abs(it.pointsGrantedSales.toFloat()) }).apply { income = false })
                // 积分退款
                proportionList.add(ProfitInfoBean(abs(nowFinance.pointsGrantedRefund), safeDivide(abs(nowFinance.pointsGrantedRefund), nowFinance.absIncome), ResourceHelper.getString(
                    R.string.global_pointsGrantedRefund), dayAsinProfitList.map { abs(it.pointsGrantedRefund.toFloat()) }))
            }
            // Thirteen rows, or fifteen when the literal marketplace id adds the points rows.
            // Granted points are negative with income false, and their refunds are positive.
            resultMap["amazonIncome"] = proportionList
        } catch (e: Exception) {
            // Unlike the other builders, this one prints the failure. The "amazonIncome" entry
            // still keeps its earlier list.
            e.printStackTrace()
        }
    }

    /**
     * 非亚马逊的成本组装
     * @param financeHashMap 对应的Map值
     * @param marketplaceId 对应的站点ID
     */
    private fun buildNotAmazonCost(financeHashMap: HashMap<String, Any>, marketplaceId: String) {
        try {
            val nowFinance = financeHashMap["now"] as FinanceStore
            val dayAsinProfitList = financeHashMap["chart"] as ArrayList<DayAsinProfit>
            // Every share here is taken against -absOtherExpenses. Purchase cost and logistics
            // always come first and custom costs last.
            val proportionList = arrayListOf<ProfitInfoBean>()
            // 采购成本
            proportionList.add(ProfitInfoBean(-Math.abs(nowFinance.costPurchase), safeDivide(-abs(nowFinance.costPurchase), -nowFinance.absOtherExpenses), ResourceHelper.getString(R.string._SALES_ANALYSIS_PURCHASE_COST), dayAsinProfitList.map { -abs(it.costPurchase.toFloat()) }).apply { income = false })
            // 头程物流
            proportionList.add(ProfitInfoBean(-abs(nowFinance.costLogistics), safeDivide(-abs(nowFinance.costLogistics), -nowFinance.absOtherExpenses), ResourceHelper.getString(
                R.string._SALES_ANALYSIS_SHIPPING), dayAsinProfitList.map { -abs(it.costLogistics.toFloat()) }).apply { income = false })
            // The current account is read when this builder runs, after the responses have
            // arrived, not when the requests were sent.
            val userInfo = UserAccountManager.getCurrentAccount()
            // A null account, user info or shop makes this check and the next one false, so the
            // estimated tax row is then shown.
            val isAmazonTax = userInfo?.userInfo?.currentShop?.taxMode == AmazonTaxMode.AmazonTax
            // 系统估算税费模式且税率类型为3
            val hasSetTax = userInfo?.userInfo?.currentShop?.taxMode == AmazonTaxMode.SystemEstimatedTax && taxRate.taxType == 3
            // The estimated tax row is dropped in AmazonTax mode, and in SystemEstimatedTax mode
            // only when taxRate.taxType is 3. That taxRate is the value the zip combiner stored
            // for this same load.
            if (!isAmazonTax && !hasSetTax) {
                // 税费
                proportionList.add(ProfitInfoBean(-abs(nowFinance.costTax), safeDivide(-abs(nowFinance.costTax), -nowFinance.absOtherExpenses), ResourceHelper.getString(
                    R.string.SaleAnalysis_estimated_taxcost), dayAsinProfitList.map { -abs(it.costTax.toFloat()) }).apply { income = false })
            }
            // 自定义费用
            proportionList.add(ProfitInfoBean(-abs(nowFinance.costDefined), safeDivide(-abs(nowFinance.costDefined), -nowFinance.absOtherExpenses), ResourceHelper.getString(
                R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE), dayAsinProfitList.map { -abs(it.costDefined.toFloat()) }).apply { income = false })
            // Three or four rows, depending on the tax-mode check above.
            resultMap["notAmazonCost"] = proportionList
        } catch (e: Exception) {
        }
    }

    /**
     * 拉取详细到每个产品时候的利润数据
     * @param timeZone 日期的时区
     * @param productBean 产品详情
     */
    fun pullDueProfitsWithShop(timeZone: String, timeBean: IntentTimeBean, productBean: BaseAsinBean, tabType: String, marketplaceId: String) {
        // nowData queries the current period and timeHashMap the comparison period; each branch
        // below adds the same product key to both.
        val nowData = HashMap<String, Any>()
        val timeHashMap = HashMap<String, Any>()
        // Called first because the next four lines read startDate, endDate, startTime and endTime
        // after it. The first pair goes to the current-period query and the second pair to the
        // comparison query.
        setTimeBeanWithZone(timeBean, timeZone)
        nowData["startDate"] = startDate
        nowData["endDate"] = endDate
        timeHashMap["startDate"] = startTime
        timeHashMap["endDate"] = endTime
        // Assigned in exactly one branch below. The branches differ only in the key they send
        // (asin, sku or parentAsin) and in the value put into selectedLiveData.
        val nowObservable: Observable<HashMap<String, Any>>
        // Any tabType other than "asin" or "sku" falls through to the parentAsin branch.
        if (tabType == "asin") {
            nowData["asin"] = productBean.asin
            timeHashMap["asin"] = productBean.asin
            // This uses setValue rather than postValue, so the method must be called on the main
            // thread; observers see the selection before any data arrives.
            selectedLiveData.value = productBean.asin
            // 当期财务数据
            val now = salesService.getShopFinance("posted", nowData).subscribeOn(Schedulers.io())
            // 环比数据
            val pop = salesService.getShopFinance("posted", timeHashMap).subscribeOn(Schedulers.io())
            // 利润走势图接口
            val chart = salesService.pullDayProfitPrefix("posted", nowData).subscribeOn(Schedulers.io())
            // 当前店铺对应的税率
            val tax = analyticsService.getTaxRate().subscribeOn(Schedulers.io())
            // Zip waits for all four requests and emits once, with the current period, the
            // previous period, the daily chart and the tax rate together. If any request fails, or
            // any content is null so that `!!` throws, the error handler posts the message to
            // loadStateHolder and no other LiveData is posted for this load.
            nowObservable = Observable.zip(now, pop, chart, tax, Function4<BaseEntity<FinanceStore>, BaseEntity<FinanceStore>, BaseEntity<ArrayList<DayAsinProfit>>, BaseEntity<TaxRateBean>, HashMap<String, Any>> { now, pop, chart, tax ->
                val array = HashMap<String, Any>()
                // These field writes happen on the thread that delivers the last response, before
                // observeOn hands the map to the main thread. This is why the builders see this
                // load's financeStore and taxRate.
                financeStore = now.content!!
                taxRate = tax.content!!
                // The chart request was sent with nowData, so the dates and every daily series
                // cover the current period only.
                dateList = chart.content!!.map { data -> data.date } as ArrayList<String>
                // "now", "pop" and "chart" are the keys every builder casts back out. Only
                // buildSummaryList reads "pop".
                array["now"] = now.content!!
                array["pop"] = pop.content!!
                array["chart"] = chart.content!!
                array
            })
        } else if (tabType == "sku") {
            // The SKU branch sends the same four requests, with "sku" added to both maps.
            nowData["sku"] = productBean.sku
            timeHashMap["sku"] = productBean.sku
            selectedLiveData.value = productBean.sku
            // 当期财务数据
            val now = salesService.getShopFinance("posted", nowData).subscribeOn(Schedulers.io())
            // 环比数据
            val pop = salesService.getShopFinance("posted", timeHashMap).subscribeOn(Schedulers.io())
            // 利润走势图接口
            val chart = salesService.pullDayProfitPrefix("posted", nowData).subscribeOn(Schedulers.io())
            // 当前店铺对应的税率
            val tax = analyticsService.getTaxRate().subscribeOn(Schedulers.io())
            // Same combiner as the asin branch, including the `!!` checks and the field writes;
            // only the request maps differ.
            nowObservable = Observable.zip(now, pop, chart, tax, Function4<BaseEntity<FinanceStore>, BaseEntity<FinanceStore>, BaseEntity<ArrayList<DayAsinProfit>>, BaseEntity<TaxRateBean>, HashMap<String, Any>> { now, pop, chart, tax ->
                val array = HashMap<String, Any>()
                this.financeStore = now.content!!
                this.taxRate = tax.content!!
                dateList = chart.content!!.map { data -> data.date } as ArrayList<String>
                array["now"] = now.content!!
                array["pop"] = pop.content!!
                array["chart"] = chart.content!!
                array
            })
        } else {
            nowData["parentAsin"] = productBean.parentAsin
            timeHashMap["parentAsin"] = productBean.parentAsin
            // The parent ASIN also becomes the selection shown while the data loads.
            selectedLiveData.value = productBean.parentAsin
            // 当期财务数据
            val now = salesService.getShopFinance("posted", nowData).subscribeOn(Schedulers.io())
            // 环比数据
            val pop = salesService.getShopFinance("posted", timeHashMap).subscribeOn(Schedulers.io())
            // 利润走势图接口
            val chart = salesService.pullDayProfitPrefix("posted", nowData).subscribeOn(Schedulers.io())
            // 当前店铺对应的税率
            val tax = analyticsService.getTaxRate().subscribeOn(Schedulers.io())
            nowObservable = Observable.zip(now, pop, chart, tax, Function4<BaseEntity<FinanceStore>, BaseEntity<FinanceStore>, BaseEntity<ArrayList<DayAsinProfit>>, BaseEntity<TaxRateBean>, HashMap<String, Any>> { now, pop, chart, tax ->
                val array = HashMap<String, Any>()
                // As in the other branches, a null content here throws before any field or map
                // entry below is written.
                this.financeStore = now.content!!
                this.taxRate = tax.content!!
                dateList = chart.content!!.map { data -> data.date } as ArrayList<String>
                array["now"] = now.content!!
                array["pop"] = pop.content!!
                array["chart"] = chart.content!!
                array
            })
        }
        // The builders run in this fixed order on the main thread. buildSummaryList posts its own
        // LiveData first; the rest only write into resultMap, which is posted last with the dates
        // and the store.
        nowObservable.observeOn(AndroidSchedulers.mainThread()).subscribe({
            buildSummaryList(it, marketplaceId)
            buildAmazonIncome(it, marketplaceId)
            buildAmazonCost(it)
            buildNotAmazonCost(it, marketplaceId)
            buildAllAmazonCost(it, marketplaceId)
            buildProportionIncome(it, marketplaceId)
            buildTax(it)
            // Each postValue queues its delivery in the order written, so observers get the
            // summary before the dates, the store and the map.
            listLiveData.postValue(dateList)
            storeLiveData.postValue(financeStore)
            // The same resultMap instance goes out on every load, so an observer still holding an
            // earlier value also sees later writes.
            mapLiveData.postValue(resultMap)
        }, {
            // Only the throwable's message reaches loadStateHolder; the data LiveData keep their
            // values from the last successful load.
            loadStateHolder.postValue(it.message)
        })
    }

}
