/*
 * Loads one store's finance figures for a period and a comparison period, then turns them into a
 * summary row list plus keyed breakdown tables for whatever observes its LiveData.
 * pullDueProfitsWithShop starts six requests on the io scheduler and zips them. The zip function
 * stores the day labels, the daily detail beans, the tax rate and the current totals into fields,
 * then returns a map keyed now, pop, chart, other and otherChart. On the main thread the
 * subscriber runs buildSummaryList first, then the list builders, each writing one key of the
 * shared resultMap, and only then posts dates, totals and resultMap. Each row is a ProfitInfoBean
 * holding an amount, its share of a divisor total, a label and, for most lists, a per-day series
 * that buildChartValues aligns to dates.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail.store

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.AmazonTaxMode
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.finance.FinanceStore
import com.garrotec.app.module.analysis.salesprofit.setting.TaxRateBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function6
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs
import app.marketplace.MarketplaceUtils as TimezoneUtils

/**
 * Loads store-level finance for a current period and a comparison period. It then builds a summary
 * list plus several breakdown lists, each stored in `resultMap` under a fixed key and posted
 * together.
 */
class ProfitFinanceStoreDetailViewModel : BaseViewModel() {

    /**
     * Both service proxies are created once, when the view model is constructed, and every
     * pullDueProfitsWithShop call reuses them. This one serves five of the six zipped requests.
     */
    private val salesService = ApiClient.getInstance().createApi(SalesService::class.java)
    /**
     * Only the tax rate request goes through this service. Its result ends up in the taxRate field
     * that buildNotAmazonCost reads.
     */
    private val analyticsService = ApiClient.getInstance().createApi(AnalyticsService::class.java)
    /**
     * Gets a fresh list on each successful load. It is set inside buildSummaryList, which runs
     * first in the subscriber, so the summary updates before the tables are posted.
     */
    val summaryLiveData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()

    /**
     * Keys are "amazonIncome", "amazonCost", "notAmazonCost", "allAmazonCost", "proportionIncome"
     * and "tax". Each one holds an `ArrayList<ProfitInfoBean>`.
     */
    private var resultMap = HashMap<String, ArrayList<ProfitInfoBean>>()

    /**
     * Holds the current-period totals from the last successful zip. The zip function overwrites it
     * and the subscriber posts it through financeStoreLiveData. Until a load succeeds it is an
     * empty FinanceStore.
     */
    private var financeStore = FinanceStore()

    /**
     * Set once per successful load, after every list builder has run, always with the same
     * resultMap instance.
     */
    val resultLiveData = MutableLiveData<HashMap<String, ArrayList<ProfitInfoBean>>>()
    /**
     * Carries the day labels that every chart series is aligned to. It is set in the same
     * subscriber, just before financeStoreLiveData and resultLiveData.
     */
    val dateLiveData = MutableLiveData<ArrayList<String>>()
    /**
     * Day labels from the daily profit response, in response order. Every chart series built from
     * `otherFinanceBeans` is aligned to this list.
     */
    private var dates = arrayListOf<String>()

    /**
     * Per-day detail rows matched to `dates` by their `date` field.
     */
    private var otherFinanceBeans = arrayListOf<OtherFinanceBean>()

    /**
     * Set between dateLiveData and resultLiveData with the totals taken from the "now" response of
     * the same emission.
     */
    val financeStoreLiveData = MutableLiveData<FinanceStore>()

    /**
     * Replaced on every load, and read by the tax row rule in `buildNotAmazonCost`.
     */
    private var taxRate = TaxRateBean()

    /**
     * The map must hold a `FinanceStore` under "now" and "pop", otherwise the casts throw. There
     * is no catch here, so a failure stops the subscriber before any later builder runs.
     */
    private fun buildSummaryList(map: HashMap<String, Any>, marketplace: String) {
        // Current-period totals. The amount of every summary row comes from here.
        val nowData = map["now"] as FinanceStore
        // Comparison-period totals are read only in this method, and only as the first argument of
        // each growthRate call.
        val popData = map["pop"] as FinanceStore
        // The add order is the display order. The net taxes row is third when it is present, and
        // every later row moves up by one when it is not.
        val list = arrayListOf<ProductSummaryItemBean>()
        // The second argument is a percentage: a change ratio of 0.25 becomes 25.
        list.add(
            ProductSummaryItemBean(
                nowData.income,
                Ama4sellerUtils.growthRate(popData.income, nowData.income) * 100,
                0.0,
                false,
                ResourceHelper.getString(R.string.global_income),
                true
            )
        )
        // Reads amzCost. The total cost row further down reads the separate cost field.
        list.add(
            ProductSummaryItemBean(
                nowData.amzCost,
                Ama4sellerUtils.growthRate(popData.amzCost, nowData.amzCost) * 100,
                0.0,
                false,
                ResourceHelper.getString(R.string.global_expenses),
                true
            )
        )
        // Marketplaces in this list get no net taxes row, so the summary has one fewer item there.
        val markIds = TimezoneUtils.getFbaMarketplaceIds()
        // The marketplace checked here is the marketplaceId argument of pullDueProfitsWithShop,
        // not the current account's shop id.
        if (!markIds.contains(marketplace)) {
            // With this row the list has nine items. Without it there are eight.
            list.add(
                ProductSummaryItemBean(
                    nowData.tax,
                    Ama4sellerUtils.growthRate(popData.tax, nowData.tax) * 100,
                    0.0,
                    false,
                    ResourceHelper.getString(R.string.global_net_taxes),
                    true
                )
            )
        }
        // Amazon profit and Amazon profit margin come next, as two rows in a row.
        list.add(
            ProductSummaryItemBean(
                nowData.amzProfit,
                Ama4sellerUtils.growthRate(popData.amzProfit, nowData.amzProfit) * 100,
                0.0,
                false,
                ResourceHelper.getString(R.string._SALES_ANALYSIS_AMZ_PROFIT),
                true
            )
        )
        // Only the two margin rows, this one and the gross profit margin row, pass true as the
        // fourth argument and false as the last. Every amount row passes false and true.
        list.add(
            ProductSummaryItemBean(
                nowData.amzProfitRate,
                Ama4sellerUtils.growthRate(popData.amzProfitRate, nowData.amzProfitRate) * 100,
                0.0,
                true,
                ResourceHelper.getString(R.string._SALES_ANALYSIS_AMZ_PROFIT_MARGIN),
                false
            )
        )
        // Reads otherExpenses. buildNotAmazonCost divides its rows by the related
        // absOtherExpenses.
        list.add(
            ProductSummaryItemBean(
                nowData.otherExpenses,
                Ama4sellerUtils.growthRate(popData.otherExpenses, nowData.otherExpenses) * 100,
                0.0,
                false,
                ResourceHelper.getString(R.string.global_no_amz_expenses),
                true
            )
        )
        // The total cost row reads cost, the field the proportion list also shows as its second
        // row.
        list.add(
            ProductSummaryItemBean(
                nowData.cost,
                Ama4sellerUtils.growthRate(popData.cost, nowData.cost) * 100,
                0.0,
                false,
                ResourceHelper.getString(R.string._COMMON_TH_TOTAL_COST),
                true
            )
        )
        // The real profit row reads profit, and the last row gives its margin.
        list.add(
            ProductSummaryItemBean(
                nowData.profit,
                Ama4sellerUtils.growthRate(popData.profit, nowData.profit) * 100,
                0.0,
                false,
                ResourceHelper.getString(R.string._SALES_ANALYSIS_REAL_PROFIT),
                true
            )
        )
        // Gross profit margin is always the final item, whatever the marketplace.
        list.add(
            ProductSummaryItemBean(
                nowData.profitRate,
                Ama4sellerUtils.growthRate(popData.profitRate, nowData.profitRate) * 100,
                0.0,
                true,
                ResourceHelper.getString(R.string.finance_gross_profit_margin),
                false
            )
        )
        // Assigned directly because this runs inside the subscriber, which observeOn moves to the
        // main thread.
        summaryLiveData.value = list
    }

    /**
     * Amazon fees plus non-Amazon costs, each shown as a share of `absCost`. A failed cast or
     * lookup skips the whole list and leaves the earlier "allAmazonCost" in place.
     */
    private fun buildAllAmazonCost(map: HashMap<String, Any>, marketplace: String) {
        // The empty catch swallows every exception in this block, including a ClassCastException
        // from the casts below.
        try {
            // Current-period totals supply the fee rows read from FinanceStore and the absCost
            // divisor of every row.
            val nowData = map["now"] as FinanceStore
            // The detail totals for the period. Each category field exposes a .sum that the rows
            // below read.
            val other = map["other"] as OtherFinanceBean
            // The cast checks only that the value is an ArrayList. Element types are checked only
            // when the map lambdas read each entry, and a mismatch there also lands in this catch.
            val chartList = map["chart"] as ArrayList<DayAsinProfit>
            // Order: Amazon fees and refunds, then the receivables row and the conditional tax
            // rows, then purchase, logistics, the optional tax cost, customized cost and
            // credit-card rows.
            val list = arrayListOf<ProfitInfoBean>()
            // Sign rule for all cost rows: the value is `-abs`, whatever sign the source has. The
            // share divides it by `-absCost`, so costs and the total have the same sign, while
            // refunds pair a positive value with the negative total.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.nonFbaCommissionSales),
                    Ama4sellerUtils.safeDivide(-abs(nowData.nonFbaCommissionSales), -nowData.absCost),
                    ResourceHelper.getString(R.string.global_Seller_fulfilled_selling_fees),
                    chartList.map { -abs(it.nonFbaCommissionSales.toFloat()) }
                ).also { it.isIncome = false }
            )
            // FBA selling fees follow the seller-fulfilled ones. With 30 in fees and an absCost of
            // 200 the row shows -30 and a share of -30 over -200, which is 0.15.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.fbaCommissionSales),
                    Ama4sellerUtils.safeDivide(-abs(nowData.fbaCommissionSales), -nowData.absCost),
                    ResourceHelper.getString(R.string.global_FBA_selling_fees),
                    chartList.map { -abs(it.fbaCommissionSales.toFloat()) }
                ).also { it.isIncome = false }
            )
            // A refund row keeps the default isIncome, since no also block sets it. A refund of 10
            // against an absCost of 200 shows 10 with a share of -0.05.
            list.add(
                ProfitInfoBean(
                    abs(nowData.commissionRefund),
                    Ama4sellerUtils.safeDivide(
                        abs(nowData.commissionRefund),
                        -nowData.absCost
                    ),
                    ResourceHelper.getString(R.string.global_Selling_fee_refunds),
                    chartList.map { abs(it.commissionRefund.toFloat()) }
                )
            )
            // FBA transaction fees come from nowData, with a daily series forced negative from
            // chartList.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.fbafeeSales),
                    Ama4sellerUtils.safeDivide(-abs(nowData.fbafeeSales), -nowData.absCost),
                    ResourceHelper.getString(R.string.global_FBA_transaction_fees),
                    chartList.map { -abs(it.fbafeeSales.toFloat()) }
                ).also { it.isIncome = false }
            )
            // The matching refund row is positive and leaves isIncome at its default.
            list.add(
                ProfitInfoBean(
                    abs(nowData.fbafeeRefund),
                    Ama4sellerUtils.safeDivide(abs(nowData.fbafeeRefund), -nowData.absCost),
                    ResourceHelper.getString(R.string.global_FBA_transaction_fees_refunds),
                    chartList.map { abs(it.fbafeeRefund.toFloat()) }
                )
            )
            // From here on, amounts come from the detail totals and series come from
            // buildChartValues, which reads the dates and otherFinanceBeans fields set in the zip
            // function.
            list.add(
                ProfitInfoBean(
                    -abs(other.otherTransationFee.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.otherTransationFee.sum), -nowData.absCost),
                    ResourceHelper.getString(R.string.global_Other_transaction_fees),
                    buildChartValues("otherTransationFee")
                ).also { it.isIncome = false }
            )
            // A refund row: positive amount, with a series from a buildChartValues branch that
            // takes abs.
            list.add(
                ProfitInfoBean(
                    abs(other.otherTransationFeeRefund.sum),
                    Ama4sellerUtils.safeDivide(
                        abs(other.otherTransationFeeRefund.sum),
                        -nowData.absCost
                    ),
                    ResourceHelper.getString(R.string.global_Other_transaction_fees_refunds),
                    buildChartValues("otherTransationFeeRefund")
                )
            )
            // The daily series for this key is forced negative in buildChartValues, matching the
            // negative amount whatever isIncome says.
            list.add(
                ProfitInfoBean(
                    -abs(other.inventoryInboundFee.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.inventoryInboundFee.sum), -nowData.absCost),
                    ResourceHelper.getString(R.string.global_FBA_inventory_and_inbound_services_fees),
                    buildChartValues("inventoryInboundFee")
                ).also {
                    // The amount is always shown as negative, but the row counts as income when
                    // the raw sum is positive. A sum of 12 gives the value -12 with `isIncome`
                    // true, and a sum of -12 gives -12 with `isIncome` false.
                    it.isIncome = other.inventoryInboundFee.sum > 0
                }
            )
            // Shipping label purchases are a plain cost row, with the key spelled as the field is.
            list.add(
                ProfitInfoBean(
                    -abs(other.shippingLablePurchases.sum),
                    Ama4sellerUtils.safeDivide(
                        -abs(other.shippingLablePurchases.sum),
                        -nowData.absCost
                    ),
                    ResourceHelper.getString(R.string.global_Shipping_label_purchases),
                    buildChartValues("shippingLablePurchases")
                ).also { it.isIncome = false }
            )
            // The label refund row is positive and plotted positive.
            list.add(
                ProfitInfoBean(
                    abs(other.shippingLableRefund.sum),
                    Ama4sellerUtils.safeDivide(abs(other.shippingLableRefund.sum), -nowData.absCost),
                    ResourceHelper.getString(R.string.global_Shipping_label_refunds),
                    buildChartValues("shippingLableRefund")
                )
            )
            // Carrier adjustments are treated as a cost in both the amount and the series.
            list.add(
                ProfitInfoBean(
                    -abs(other.shippingLableAdj.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.shippingLableAdj.sum), -nowData.absCost),
                    ResourceHelper.getString(R.string.global_Carrier_shipping_label_adjustments),
                    buildChartValues("shippingLableAdj")
                ).also { it.isIncome = false }
            )
            // Service fees use the "serviceFees" branch, which plots a missing day as 0.
            list.add(
                ProfitInfoBean(
                    -abs(other.serviceFees.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.serviceFees.sum), -nowData.absCost),
                    ResourceHelper.getString(R.string.global_Service_fees),
                    buildChartValues("serviceFees")
                ).also { it.isIncome = false }
            )
            // Refund administration fees come from nowData, with a series from chartList, not from
            // the detail beans.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.refundAdminFee),
                    Ama4sellerUtils.safeDivide(-abs(nowData.refundAdminFee), -nowData.absCost),
                    ResourceHelper.getString(R.string.global_Refund_administration_fees),
                    chartList.map { -abs(it.refundAdminFee.toFloat()) }
                ).also { it.isIncome = false }
            )
            // The amount is abs of the period sum, while the "adjustments" series keeps each day's
            // raw sign.
            list.add(
                ProfitInfoBean(
                    abs(other.adjustments.sum),
                    Ama4sellerUtils.safeDivide(abs(other.adjustments.sum), -nowData.absCost),
                    ResourceHelper.getString(R.string.global_Adjustments),
                    buildChartValues("adjustments")
                )
            )
            // Advertising cost is a cost row and its refund row follows directly below.
            list.add(
                ProfitInfoBean(
                    -abs(other.advertisingCost.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.advertisingCost.sum), -nowData.absCost),
                    ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS),
                    buildChartValues("advertisingCost")
                ).also { it.isIncome = false }
            )
            // The advertising refund is positive in both the amount and the series.
            list.add(
                ProfitInfoBean(
                    abs(other.advertisingRefund.sum),
                    Ama4sellerUtils.safeDivide(abs(other.advertisingRefund.sum), -nowData.absCost),
                    ResourceHelper.getString(R.string.global_Refund_for_Advertiser),
                    buildChartValues("advertisingRefund")
                )
            )
            // The key is passed with a capital L so that it reaches the matching buildChartValues
            // branch.
            list.add(
                ProfitInfoBean(
                    -abs(other.LiquidationFees.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.LiquidationFees.sum), -nowData.absCost),
                    ResourceHelper.getString(R.string.global_Liquidations_fees),
                    buildChartValues("LiquidationFees")
                ).also {
                    // Same rule as the inbound fee row: the value is always negative, but
                    // `isIncome` follows the raw sum being above zero.
                    it.isIncome = other.LiquidationFees.sum > 0
                }
            )

            // `shouldShowTransparencyCharges` always returns true, so this row is always added.
            if (shouldShowTransparencyCharges(marketplace)) {
                // Divided by absCost like every other row in this list.
                list.add(
                    ProfitInfoBean(
                        -abs(other.transparencyCharges.sum),
                        Ama4sellerUtils.safeDivide(
                            -abs(other.transparencyCharges.sum),
                            -nowData.absCost
                        ),
                        ResourceHelper.getString(R.string.global_finance_receivables_deductions),
                        buildChartValues("transparencyCharges")
                    ).also { it.isIncome = false }
                )
            }

            // These four tax rows appear only for the marketplace that `isIndiaMarketplace`
            // matches.
            if (isIndiaMarketplace(marketplace)) {
                // Each of the four tax rows reads its own detail field and chart key. A key with
                // no branch in buildChartValues would plot zeros.
                list.add(
                    ProfitInfoBean(
                        -abs(other.cgst.sum),
                        Ama4sellerUtils.safeDivide(-abs(other.cgst.sum), -nowData.absCost),
                        ResourceHelper.getString(R.string.global_finance_TCS_CGST),
                        buildChartValues("cgst")
                    ).also { it.isIncome = false }
                )
                // SGST row, with the same rule as the CGST row.
                list.add(
                    ProfitInfoBean(
                        -abs(other.sgst.sum),
                        Ama4sellerUtils.safeDivide(-abs(other.sgst.sum), -nowData.absCost),
                        ResourceHelper.getString(R.string.global_finance_TCS_SGST),
                        buildChartValues("sgst")
                    ).also { it.isIncome = false }
                )
                // IGST row, with the same rule.
                list.add(
                    ProfitInfoBean(
                        -abs(other.igst.sum),
                        Ama4sellerUtils.safeDivide(-abs(other.igst.sum), -nowData.absCost),
                        ResourceHelper.getString(R.string.global_finance_TCS_IGST),
                        buildChartValues("igst")
                    ).also { it.isIncome = false }
                )
                // TDS row, the last of the four conditional tax rows.
                list.add(
                    ProfitInfoBean(
                        -abs(other.tds.sum),
                        Ama4sellerUtils.safeDivide(-abs(other.tds.sum), -nowData.absCost),
                        ResourceHelper.getString(R.string.global_finance_TDS_Section),
                        buildChartValues("tds")
                    ).also { it.isIncome = false }
                )
            }

            // Purchase and logistics costs always appear. They are read from nowData, with series
            // from chartList.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.costPurchase),
                    Ama4sellerUtils.safeDivide(-abs(nowData.costPurchase), -nowData.absCost),
                    ResourceHelper.getString(R.string._SALES_ANALYSIS_PURCHASE_COST),
                    chartList.map { -abs(it.costPurchase.toFloat()) }
                ).also { it.isIncome = false }
            )
            // The logistics cost row, with the same sign rule.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.costLogistics),
                    Ama4sellerUtils.safeDivide(-abs(nowData.costLogistics), -nowData.absCost),
                    ResourceHelper.getString(R.string._SALES_ANALYSIS_SHIPPING),
                    chartList.map { -abs(it.costLogistics.toFloat()) }
                ).also { it.isIncome = false }
            )
            // The tax cost row with its tip text is added only for marketplace A1VC38T7YXB528.
            if (marketplace == "A1VC38T7YXB528") {
                // The amount is -abs of costTax, so a costTax of 40 or -40 both show -40.
                list.add(
                    ProfitInfoBean(
                        -abs(nowData.costTax),
                        Ama4sellerUtils.safeDivide(-abs(nowData.costTax), -nowData.absCost),
                        ResourceHelper.getString(R.string.finance_tax),
                        chartList.map { -abs(it.costTax.toFloat()) }
                    ).also {
                        // Set explicitly, like every other cost row in this list.
                        it.isIncome = false
                        // The tip is attached through clickContent. This row sets no className,
                        // unlike the credit-card row.
                        it.clickContent = ResourceHelper.getString(R.string.finance_NonAmazonFees_tax_tip)
                    }
                )
            }

            // Customized cost is always included and read from costDefined.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.costDefined),
                    Ama4sellerUtils.safeDivide(-abs(nowData.costDefined), -nowData.absCost),
                    ResourceHelper.getString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE),
                    chartList.map { -abs(it.costDefined.toFloat()) }
                ).also { it.isIncome = false }
            )
            // The credit-card payment row is the last row. It carries both a tip and a target
            // activity name.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.invoiceCost),
                    Ama4sellerUtils.safeDivide(-abs(nowData.invoiceCost), -nowData.absCost),
                    ResourceHelper.getString(R.string.finance_adcost_payment_creditcard),
                    chartList.map { -abs(it.invoiceCost.toFloat()) }
                ).also {
                    // The tip resource uses "</br>" as a line break. It is turned into "\n" so
                    // plain text shows separate lines.
                    it.clickContent = ResourceHelper.getString(R.string.finance_adcost_creditcard_tip)
                        .replace("</br>", "\n")
                    // The target activity is named as a string, so renaming or moving that class
                    // is not caught at compile time.
                    it.className =
                        "com.garrotec.app.module.analysis.salesprofit.finance.detail.store.income.invoice.ProfitFinanceStoreDetailAdvertisingInvoiceActivity"
                    // Flagged as not income, the same as the other cost rows here.
                    it.isIncome = false
                }
            )
            // Written only when every row above was built. After an exception, the previous list
            // stays under this key, and on a first load the key is simply absent.
            resultMap["allAmazonCost"] = list
        } catch (e: Exception) {

        }
    }

    /**
     * The Amazon fee rows only, each shown as a share of `absAmzCost` instead of `absCost`. The
     * row order matches the fee section of `buildAllAmazonCost`, and any exception leaves the
     * previous "amazonCost" untouched.
     */
    private fun buildAmazonCost(map: HashMap<String, Any>, marketplace: String) {
        // Any exception, including a failed cast, ends up in the empty catch and skips the whole
        // list.
        try {
            // Supplies both the FinanceStore fee fields and the absAmzCost divisor.
            val nowData = map["now"] as FinanceStore
            // The detail totals for the rows that read .sum.
            val other = map["other"] as OtherFinanceBean
            // As in buildAllAmazonCost, the generic cast is not checked per element until each
            // entry is read.
            val chartList = map["chart"] as ArrayList<DayAsinProfit>
            // This list stops after the conditional tax rows. It has no purchase, logistics, tax
            // cost, customized cost or credit-card rows.
            val list = arrayListOf<ProfitInfoBean>()
            // With a seller-fulfilled fee of 25 and an absAmzCost of 100, the row shows -25 with a
            // share of 0.25.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.nonFbaCommissionSales),
                    Ama4sellerUtils.safeDivide(
                        -abs(nowData.nonFbaCommissionSales),
                        -nowData.absAmzCost
                    ),
                    ResourceHelper.getString(R.string.global_Seller_fulfilled_selling_fees),
                    chartList.map { -abs(it.nonFbaCommissionSales.toFloat()) }
                ).also { it.isIncome = false }
            )
            // FBA selling fees, with the same sign rule.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.fbaCommissionSales),
                    Ama4sellerUtils.safeDivide(-abs(nowData.fbaCommissionSales), -nowData.absAmzCost),
                    ResourceHelper.getString(R.string.global_FBA_selling_fees),
                    chartList.map { -abs(it.fbaCommissionSales.toFloat()) }
                ).also { it.isIncome = false }
            )
            // The refund is positive, so its share against the negated divisor is negative: 5
            // against 100 gives -0.05.
            list.add(
                ProfitInfoBean(
                    abs(nowData.commissionRefund),
                    Ama4sellerUtils.safeDivide(
                        abs(nowData.commissionRefund),
                        -nowData.absAmzCost
                    ),
                    ResourceHelper.getString(R.string.global_Selling_fee_refunds),
                    chartList.map { abs(it.commissionRefund.toFloat()) }
                )
            )
            // FBA transaction fees are a cost row.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.fbafeeSales),
                    Ama4sellerUtils.safeDivide(-abs(nowData.fbafeeSales), -nowData.absAmzCost),
                    ResourceHelper.getString(R.string.global_FBA_transaction_fees),
                    chartList.map { -abs(it.fbafeeSales.toFloat()) }
                ).also { it.isIncome = false }
            )
            // The matching refund is positive.
            list.add(
                ProfitInfoBean(
                    abs(nowData.fbafeeRefund),
                    Ama4sellerUtils.safeDivide(abs(nowData.fbafeeRefund), -nowData.absAmzCost),
                    ResourceHelper.getString(R.string.global_FBA_transaction_fees_refunds),
                    chartList.map { abs(it.fbafeeRefund.toFloat()) }
                )
            )
            // Other transaction fees come from the detail totals, with a buildChartValues series.
            list.add(
                ProfitInfoBean(
                    -abs(other.otherTransationFee.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.otherTransationFee.sum), -nowData.absAmzCost),
                    ResourceHelper.getString(R.string.global_Other_transaction_fees),
                    buildChartValues("otherTransationFee")
                ).also { it.isIncome = false }
            )
            // Its refund row is positive in both amount and series.
            list.add(
                ProfitInfoBean(
                    abs(other.otherTransationFeeRefund.sum),
                    Ama4sellerUtils.safeDivide(
                        abs(other.otherTransationFeeRefund.sum),
                        -nowData.absAmzCost
                    ),
                    ResourceHelper.getString(R.string.global_Other_transaction_fees_refunds),
                    buildChartValues("otherTransationFeeRefund")
                )
            )
            // Same inbound fee row as in buildAllAmazonCost, but its share is taken against
            // absAmzCost.
            list.add(
                ProfitInfoBean(
                    -abs(other.inventoryInboundFee.sum),
                    Ama4sellerUtils.safeDivide(
                        -abs(other.inventoryInboundFee.sum),
                        -nowData.absAmzCost
                    ),
                    ResourceHelper.getString(R.string.global_FBA_inventory_and_inbound_services_fees),
                    buildChartValues("inventoryInboundFee")
                ).also {
                    // The value is always negative, but the row is marked income when the raw sum
                    // is above zero.
                    it.isIncome = other.inventoryInboundFee.sum > 0
                }
            )
            // Shipping label purchases are a cost.
            list.add(
                ProfitInfoBean(
                    -abs(other.shippingLablePurchases.sum),
                    Ama4sellerUtils.safeDivide(
                        -abs(other.shippingLablePurchases.sum),
                        -nowData.absAmzCost
                    ),
                    ResourceHelper.getString(R.string.global_Shipping_label_purchases),
                    buildChartValues("shippingLablePurchases")
                ).also { it.isIncome = false }
            )
            // Shipping label refunds are positive.
            list.add(
                ProfitInfoBean(
                    abs(other.shippingLableRefund.sum),
                    Ama4sellerUtils.safeDivide(abs(other.shippingLableRefund.sum), -nowData.absAmzCost),
                    ResourceHelper.getString(R.string.global_Shipping_label_refunds),
                    buildChartValues("shippingLableRefund")
                )
            )
            // Carrier label adjustments are a cost.
            list.add(
                ProfitInfoBean(
                    -abs(other.shippingLableAdj.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.shippingLableAdj.sum), -nowData.absAmzCost),
                    ResourceHelper.getString(R.string.global_Carrier_shipping_label_adjustments),
                    buildChartValues("shippingLableAdj")
                ).also { it.isIncome = false }
            )
            // Service fees are a cost.
            list.add(
                ProfitInfoBean(
                    -abs(other.serviceFees.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.serviceFees.sum), -nowData.absAmzCost),
                    ResourceHelper.getString(R.string.global_Service_fees),
                    buildChartValues("serviceFees")
                ).also { it.isIncome = false }
            )

            // Refund administration fees are read from nowData and chartList.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.refundAdminFee),
                    Ama4sellerUtils.safeDivide(-abs(nowData.refundAdminFee), -nowData.absAmzCost),
                    ResourceHelper.getString(R.string.global_Refund_administration_fees),
                    chartList.map { -abs(it.refundAdminFee.toFloat()) }
                ).also { it.isIncome = false }
            )
            // The amount is positive, while the series keeps each day's raw sign.
            list.add(
                ProfitInfoBean(
                    abs(other.adjustments.sum),
                    Ama4sellerUtils.safeDivide(abs(other.adjustments.sum), -nowData.absAmzCost),
                    ResourceHelper.getString(R.string.global_Adjustments),
                    buildChartValues("adjustments")
                )
            )
            // Advertising cost is a cost row.
            list.add(
                ProfitInfoBean(
                    -abs(other.advertisingCost.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.advertisingCost.sum), -nowData.absAmzCost),
                    ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS),
                    buildChartValues("advertisingCost")
                ).also { it.isIncome = false }
            )
            // The advertising refund is positive.
            list.add(
                ProfitInfoBean(
                    abs(other.advertisingRefund.sum),
                    Ama4sellerUtils.safeDivide(abs(other.advertisingRefund.sum), -nowData.absAmzCost),
                    ResourceHelper.getString(R.string.global_Refund_for_Advertiser),
                    buildChartValues("advertisingRefund")
                )
            )
            // The key must match the capital-L branch in buildChartValues.
            list.add(
                ProfitInfoBean(
                    -abs(other.LiquidationFees.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.LiquidationFees.sum), -nowData.absAmzCost),
                    ResourceHelper.getString(R.string.global_Liquidations_fees),
                    buildChartValues("LiquidationFees")
                ).also {
                    // `isIncome` follows the raw liquidation fee sum being above zero. The shown
                    // amount stays negative either way.
                    it.isIncome = other.LiquidationFees.sum > 0
                }
            )

            // Always taken, because shouldShowTransparencyCharges returns true.
            if (shouldShowTransparencyCharges(marketplace)) {
                // Receivables deductions are a cost against absAmzCost.
                list.add(
                    ProfitInfoBean(
                        -abs(other.transparencyCharges.sum),
                        Ama4sellerUtils.safeDivide(
                            -abs(other.transparencyCharges.sum),
                            -nowData.absAmzCost
                        ),
                        ResourceHelper.getString(R.string.global_finance_receivables_deductions),
                        buildChartValues("transparencyCharges")
                    ).also { it.isIncome = false }
                )
            }

            // The only marketplace-dependent block in this list.
            if (isIndiaMarketplace(marketplace)) {
                // CGST is a cost row.
                list.add(
                    ProfitInfoBean(
                        -abs(other.cgst.sum),
                        Ama4sellerUtils.safeDivide(-abs(other.cgst.sum), -nowData.absAmzCost),
                        ResourceHelper.getString(R.string.global_finance_TCS_CGST),
                        buildChartValues("cgst")
                    ).also { it.isIncome = false }
                )
                // SGST is a cost row.
                list.add(
                    ProfitInfoBean(
                        -abs(other.sgst.sum),
                        Ama4sellerUtils.safeDivide(-abs(other.sgst.sum), -nowData.absAmzCost),
                        ResourceHelper.getString(R.string.global_finance_TCS_SGST),
                        buildChartValues("sgst")
                    ).also { it.isIncome = false }
                )
                // IGST is a cost row.
                list.add(
                    ProfitInfoBean(
                        -abs(other.igst.sum),
                        Ama4sellerUtils.safeDivide(-abs(other.igst.sum), -nowData.absAmzCost),
                        ResourceHelper.getString(R.string.global_finance_TCS_IGST),
                        buildChartValues("igst")
                    ).also { it.isIncome = false }
                )
                // TDS is a cost row.
                list.add(
                    ProfitInfoBean(
                        -abs(other.tds.sum),
                        Ama4sellerUtils.safeDivide(-abs(other.tds.sum), -nowData.absAmzCost),
                        ResourceHelper.getString(R.string.global_finance_TDS_Section),
                        buildChartValues("tds")
                    ).also { it.isIncome = false }
                )
            }
            // Kept apart from "allAmazonCost", which holds the same fee rows divided by absCost
            // instead.
            resultMap["amazonCost"] = list
        } catch (e: Exception) {

        }
    }

    /**
     * Tax rows, shown as shares of `absAmzCost`. A failed cast leaves the earlier "tax" list in
     * place.
     */
    private fun buildTaxList(map: HashMap<String, Any>) {
        // Failed casts fall into the empty catch and skip all three rows.
        try {
            // The marketplace is not passed in, so these rows are built even where the summary
            // leaves out net taxes.
            val nowData = map["now"] as FinanceStore
            // The daily series come from chartList, not from buildChartValues.
            val chartList = map["chart"] as ArrayList<DayAsinProfit>
            // Three rows in a fixed order: product tax, tax refund, withheld tax.
            val list = arrayListOf<ProfitInfoBean>()
            // The value and each daily chart point are `abs` of `taxSales`, so both are positive.
            list.add(
                ProfitInfoBean(
                    abs(nowData.taxSales),
                    Ama4sellerUtils.safeDivide(abs(nowData.taxSales), -nowData.absAmzCost),
                    ResourceHelper.getString(R.string.finance_payment_report_product_tax),
                    chartList.map { abs(it.taxSales.toFloat()) }
                )
            )
            // A tax refund of 6 against an absAmzCost of 60 shows -6 with a share of 0.1.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.taxRefund),
                    Ama4sellerUtils.safeDivide(-abs(nowData.taxRefund), -nowData.absAmzCost),
                    ResourceHelper.getString(R.string.finance_payment_report_product_tax_refund),
                    chartList.map { -abs(it.taxRefund.toFloat()) }
                ).also { it.isIncome = false }
            )
            // Withheld tax is a negative row flagged as not income.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.withheldTax),
                    Ama4sellerUtils.safeDivide(-abs(nowData.withheldTax), -nowData.absAmzCost),
                    ResourceHelper.getString(R.string.finance_payment_report_withheld_tax),
                    chartList.map { -abs(it.withheldTax.toFloat()) }
                ).also { it.isIncome = false }
            )
            // Written last, so an exception leaves the key as it was.
            resultMap["tax"] = list
        } catch (e: Exception) {

        }
    }

    /**
     * Every income and cost item as a share of total income, with no chart series. Costs divide by
     * `-absIncome` so that both sides are negative.
     */
    private fun buildProportionIncome(map: HashMap<String, Any>, marketplace: String) {
        // No chart list is read, so every row uses the three-argument ProfitInfoBean constructor
        // with no series.
        try {
            // Every share in this list uses absIncome from these totals.
            val nowData = map["now"] as FinanceStore
            // Detail totals for the .sum rows.
            val other = map["other"] as OtherFinanceBean
            // Order: income, total cost, the Amazon fee rows in buildAllAmazonCost order, the
            // conditional rows, then the non-Amazon costs.
            val list = arrayListOf<ProfitInfoBean>()
            // This row's own share is income over income, for example 500 / 500.
            list.add(
                ProfitInfoBean(
                    nowData.income,
                    Ama4sellerUtils.safeDivide(nowData.income, nowData.income),
                    ResourceHelper.getString(R.string._SALES_ANALYSIS_INCOME)
                )
            )
            // A total cost of 300 against an absIncome of 500 shows -300 with a share of -300 over
            // -500, which is 0.6.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.cost),
                    Ama4sellerUtils.safeDivide(-abs(nowData.cost), -nowData.absIncome),
                    ResourceHelper.getString(R.string._COMMON_TH_TOTAL_COST)
                )
            )
            // The fee rows start here and follow the order of the cost lists.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.nonFbaCommissionSales),
                    Ama4sellerUtils.safeDivide(-abs(nowData.nonFbaCommissionSales), -nowData.absIncome),
                    ResourceHelper.getString(R.string.global_Seller_fulfilled_selling_fees)
                )
            )
            // FBA selling fees as a share of income.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.fbaCommissionSales),
                    Ama4sellerUtils.safeDivide(-abs(nowData.fbaCommissionSales), -nowData.absIncome),
                    ResourceHelper.getString(R.string.global_FBA_selling_fees)
                )
            )
            list.add(
                ProfitInfoBean(
                    abs(nowData.commissionRefund),
                    Ama4sellerUtils.safeDivide(-abs(nowData.commissionRefund), -nowData.absIncome),
                    ResourceHelper.getString(R.string.global_Selling_fee_refunds)
                )
            )

            // FBA transaction fees as a share of income.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.fbafeeSales),
                    Ama4sellerUtils.safeDivide(-abs(nowData.fbafeeSales), -nowData.absIncome),
                    ResourceHelper.getString(R.string.global_FBA_transaction_fees)
                )
            )

            list.add(
                ProfitInfoBean(
                    abs(nowData.fbafeeRefund),
                    Ama4sellerUtils.safeDivide(-abs(nowData.fbafeeRefund), -nowData.absIncome),
                    ResourceHelper.getString(R.string.global_FBA_transaction_fees_refunds)
                )
            )

            // Other transaction fees come from the detail totals.
            list.add(
                ProfitInfoBean(
                    -abs(other.otherTransationFee.sum),
                    Ama4sellerUtils.safeDivide(
                        -abs(other.otherTransationFee.sum),
                        -nowData.absIncome
                    ),
                    ResourceHelper.getString(R.string.global_Other_transaction_fees)
                )
            )
            // Other transaction fee refunds.
            list.add(
                ProfitInfoBean(
                    abs(other.otherTransationFeeRefund.sum),
                    Ama4sellerUtils.safeDivide(
                        -abs(other.otherTransationFeeRefund.sum),
                        -nowData.absIncome
                    ),
                    ResourceHelper.getString(R.string.global_Other_transaction_fees_refunds)
                )
            )
            // The inbound fee row. No isIncome is set in this list.
            list.add(
                ProfitInfoBean(
                    -abs(other.inventoryInboundFee.sum),
                    Ama4sellerUtils.safeDivide(
                        -abs(other.inventoryInboundFee.sum),
                        -nowData.absIncome
                    ),
                    ResourceHelper.getString(R.string.global_FBA_inventory_and_inbound_services_fees)
                )
            )
            // Shipping label purchases.
            list.add(
                ProfitInfoBean(
                    -abs(other.shippingLablePurchases.sum),
                    Ama4sellerUtils.safeDivide(
                        -abs(other.shippingLablePurchases.sum),
                        -nowData.absIncome
                    ),
                    ResourceHelper.getString(R.string.global_Shipping_label_purchases)
                )
            )
            // Shipping label refunds.
            list.add(
                ProfitInfoBean(
                    abs(other.shippingLableRefund.sum),
                    Ama4sellerUtils.safeDivide(
                        -abs(other.shippingLableRefund.sum),
                        -nowData.absIncome
                    ),
                    ResourceHelper.getString(R.string.global_Shipping_label_refunds)
                )
            )
            // Carrier label adjustments.
            list.add(
                ProfitInfoBean(
                    -abs(other.shippingLableAdj.sum),
                    Ama4sellerUtils.safeDivide(
                        -abs(other.shippingLableAdj.sum),
                        -nowData.absIncome
                    ),
                    ResourceHelper.getString(R.string.global_Carrier_shipping_label_adjustments)
                )
            )
            // Service fees against absIncome: a fee of 20 with an absIncome of 400 gives 0.05.
            list.add(
                ProfitInfoBean(
                    -abs(other.serviceFees.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.serviceFees.sum), -nowData.absIncome),
                    ResourceHelper.getString(R.string.global_Service_fees)
                )
            )
            // Refund administration fees.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.refundAdminFee),
                    Ama4sellerUtils.safeDivide(-abs(nowData.refundAdminFee), -nowData.absIncome),
                    ResourceHelper.getString(R.string.global_Refund_administration_fees)
                )
            )
            list.add(
                ProfitInfoBean(
                    -abs(other.adjustments.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.adjustments.sum), -nowData.absIncome),
                    ResourceHelper.getString(R.string.global_Adjustments)
                )
            )
            // Advertising cost as a share of income.
            list.add(
                ProfitInfoBean(
                    -abs(other.advertisingCost.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.advertisingCost.sum), -nowData.absIncome),
                    ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS)
                )
            )
            list.add(
                ProfitInfoBean(
                    abs(other.advertisingRefund.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.advertisingRefund.sum), -nowData.absIncome),
                    ResourceHelper.getString(R.string.global_Refund_for_Advertiser)
                )
            )
            // Liquidation fees.
            list.add(
                ProfitInfoBean(
                    -abs(other.LiquidationFees.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.LiquidationFees.sum), -nowData.absIncome),
                    ResourceHelper.getString(R.string.global_Liquidations_fees)
                )
            )

            // Always true, so receivables deductions always appear here too.
            if (shouldShowTransparencyCharges(marketplace)) {
                list.add(
                    ProfitInfoBean(
                        -abs(other.transparencyCharges.sum),
                        Ama4sellerUtils.safeDivide(
                            -abs(other.transparencyCharges.sum),
                            -nowData.absIncome
                        ),
                        ResourceHelper.getString(R.string.global_finance_receivables_deductions)
                    )
                )
            }

            // The four tax rows, under the same marketplace check as the cost lists.
            if (isIndiaMarketplace(marketplace)) {
                list.add(
                    ProfitInfoBean(
                        -abs(other.cgst.sum),
                        Ama4sellerUtils.safeDivide(-abs(other.cgst.sum), -nowData.absIncome),
                        ResourceHelper.getString(R.string.global_finance_TCS_CGST)
                    )
                )
                list.add(
                    ProfitInfoBean(
                        -abs(other.sgst.sum),
                        Ama4sellerUtils.safeDivide(-abs(other.sgst.sum), -nowData.absIncome),
                        ResourceHelper.getString(R.string.global_finance_TCS_SGST)
                    )
                )
                list.add(
                    ProfitInfoBean(
                        -abs(other.igst.sum),
                        Ama4sellerUtils.safeDivide(-abs(other.igst.sum), -nowData.absIncome),
                        ResourceHelper.getString(R.string.global_finance_TCS_IGST)
                    )
                )
                list.add(
                    ProfitInfoBean(
                        -abs(other.tds.sum),
                        Ama4sellerUtils.safeDivide(-abs(other.tds.sum), -nowData.absIncome),
                        ResourceHelper.getString(R.string.global_finance_TDS_Section)
                    )
                )
            }
            // Purchase cost as a share of income.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.costPurchase),
                    Ama4sellerUtils.safeDivide(-abs(nowData.costPurchase), -nowData.absIncome),
                    ResourceHelper.getString(R.string._SALES_ANALYSIS_PURCHASE_COST)
                )
            )
            // Logistics cost.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.costLogistics),
                    Ama4sellerUtils.safeDivide(-abs(nowData.costLogistics), -nowData.absIncome),
                    ResourceHelper.getString(R.string._SALES_ANALYSIS_SHIPPING)
                )
            )
            // The same single marketplace check as the tax cost row in buildAllAmazonCost, but
            // with no tip attached here.
            if (marketplace == "A1VC38T7YXB528") {
                list.add(
                    ProfitInfoBean(
                        -abs(nowData.costTax),
                        Ama4sellerUtils.safeDivide(-abs(nowData.costTax), -nowData.absIncome),
                        ResourceHelper.getString(R.string.finance_tax)
                    )
                )
            }
            // Customized cost.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.costDefined),
                    Ama4sellerUtils.safeDivide(-abs(nowData.costDefined), -nowData.absIncome),
                    ResourceHelper.getString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE)
                )
            )
            // The credit-card row has no tip or className in this list.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.invoiceCost),
                    Ama4sellerUtils.safeDivide(-abs(nowData.invoiceCost), -nowData.absIncome),
                    ResourceHelper.getString(R.string.finance_adcost_payment_creditcard)
                )
            )
            // Written only after every row has been built.
            resultMap["proportionIncome"] = list
        } catch (e: Exception) {

        }
    }

    /**
     * Income items, shown as shares of a positive `absIncome`. Sales and credits therefore give
     * positive shares, and refunds and deductions give negative ones.
     */
    private fun buildAmazonIncome(map: HashMap<String, Any>, marketplace: String) {
        // Failures here are printed, but the key is still left unwritten.
        try {
            // Income shares divide by +absIncome, unlike the cost lists, which negate their
            // divisor.
            val nowData = map["now"] as FinanceStore
            val other = map["other"] as OtherFinanceBean
            // The daily series for the sales and credit rows come from this list.
            val chartList = map["chart"] as ArrayList<DayAsinProfit>
            // Order: FBM sales and refunds, FBA sales and refunds, inventory and liquidation rows,
            // shipping and gift wrap credits, promotions, claims, reimbursements, optional points
            // rows, then the seller reward.
            val list = arrayListOf<ProfitInfoBean>()
            // FBM sales of 400 against an absIncome of 1000 show 400 with a share of 0.4.
            list.add(
                ProfitInfoBean(
                    abs(nowData.nonFbaPrincipal),
                    Ama4sellerUtils.safeDivide(abs(nowData.nonFbaPrincipal), nowData.absIncome),
                    ResourceHelper.getString(R.string.global_Product_sales__FBM),
                    chartList.map { abs(it.nonFbaPrincipal.toFloat()) }
                )
            )
            // FBM refunds of 50 against an absIncome of 1000 show -50 with a share of -0.05.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.nonFbaRefund),
                    Ama4sellerUtils.safeDivide(-abs(nowData.nonFbaRefund), nowData.absIncome),
                    ResourceHelper.getString(R.string.global_Product_sale_refunds_FBM),
                    chartList.map { -abs(it.nonFbaRefund.toFloat()) }
                ).also { it.isIncome = false }
            )
            // FBA product sales are a positive row.
            list.add(
                ProfitInfoBean(
                    abs(nowData.fbaPrincipal),
                    Ama4sellerUtils.safeDivide(abs(nowData.fbaPrincipal), nowData.absIncome),
                    ResourceHelper.getString(R.string.global_FBA_product_sales),
                    chartList.map { abs(it.fbaPrincipal.toFloat()) }
                )
            )
            // FBA refunds are negative and flagged as not income.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.fbaRefund),
                    Ama4sellerUtils.safeDivide(-abs(nowData.fbaRefund), nowData.absIncome),
                    ResourceHelper.getString(R.string.global_FBA_product_sales_refunds),
                    chartList.map { -abs(it.fbaRefund.toFloat()) }
                ).also { it.isIncome = false }
            )
            // The inventory credit comes from the detail totals, with a series from a branch that
            // takes abs.
            list.add(
                ProfitInfoBean(
                    abs(other.inventoryCredit.sum),
                    Ama4sellerUtils.safeDivide(abs(other.inventoryCredit.sum), nowData.absIncome),
                    ResourceHelper.getString(R.string.global_FBA_inventory_credit),
                    buildChartValues("inventoryCredit")
                )
            )
            // Liquidation proceeds are positive in both amount and series.
            list.add(
                ProfitInfoBean(
                    abs(other.liquidationProceeds.sum),
                    Ama4sellerUtils.safeDivide(abs(other.liquidationProceeds.sum), nowData.absIncome),
                    ResourceHelper.getString(R.string.global_FBA_liquidation_proceeds),
                    buildChartValues("liquidationProceeds")
                )
            )
            // The value is always negative, but `isIncome` is true when the raw sum is zero or
            // above. A sum of 0 therefore counts as income.
            list.add(
                ProfitInfoBean(
                    -abs(other.liquidationProceedsAdj.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.liquidationProceedsAdj.sum), nowData.absIncome),
                    ResourceHelper.getString(R.string.global_FBA_Liquidations_proceeds_adjustments),
                    buildChartValues("liquidationProceedsAdj")
                ).also { it.isIncome = other.liquidationProceedsAdj.sum >= 0 }
            )
            // Shipping credits are positive.
            list.add(
                ProfitInfoBean(
                    abs(nowData.shippingchargeSales),
                    Ama4sellerUtils.safeDivide(abs(nowData.shippingchargeSales), nowData.absIncome),
                    ResourceHelper.getString(R.string.global_shipping_credits),
                    chartList.map { abs(it.shippingchargeSales.toFloat()) }
                )
            )
            // Shipping credit refunds are negative.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.shippingchargeRefund),
                    Ama4sellerUtils.safeDivide(-abs(nowData.shippingchargeRefund), nowData.absIncome),
                    ResourceHelper.getString(R.string.global_shipping_credits_refunds),
                    chartList.map { -abs(it.shippingchargeRefund.toFloat()) }
                ).also { it.isIncome = false }
            )
            // Gift wrap credits are positive.
            list.add(
                ProfitInfoBean(
                    abs(nowData.giftWrapSales),
                    Ama4sellerUtils.safeDivide(abs(nowData.giftWrapSales), nowData.absIncome),
                    ResourceHelper.getString(R.string.global_gift_wrap_credits),
                    chartList.map { abs(it.giftWrapSales.toFloat()) }
                )
            )

            // Gift wrap refunds are negative.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.giftWrapRefund),
                    Ama4sellerUtils.safeDivide(-abs(nowData.giftWrapRefund), nowData.absIncome),
                    ResourceHelper.getString(R.string.global_gift_wrap_credits_refunds),
                    chartList.map { -abs(it.giftWrapRefund.toFloat()) }
                ).also { it.isIncome = false }
            )

            // Promotional rebates reduce income, so they are negative and flagged as not income.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.promotionSales),
                    Ama4sellerUtils.safeDivide(-abs(nowData.promotionSales), nowData.absIncome),
                    ResourceHelper.getString(R.string.global_promotional_rebates),
                    chartList.map { -abs(it.promotionSales.toFloat()) }
                ).also { it.isIncome = false }
            )
            // Refunded rebates are positive.
            list.add(
                ProfitInfoBean(
                    abs(nowData.promotionRefund),
                    Ama4sellerUtils.safeDivide(abs(nowData.promotionRefund), nowData.absIncome),
                    ResourceHelper.getString(R.string.global_promotional_rebates_refunds),
                    chartList.map { abs(it.promotionRefund.toFloat()) }
                )
            )
            // A-to-z claims are negative, read through the "A2ZGuarantee" key.
            list.add(
                ProfitInfoBean(
                    -abs(other.A2ZGuarantee.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.A2ZGuarantee.sum), nowData.absIncome),
                    ResourceHelper.getString(R.string.global_AZ_Guarantee_claims),
                    buildChartValues("A2ZGuarantee")
                ).also { it.isIncome = false }
            )
            // Chargebacks are negative.
            list.add(
                ProfitInfoBean(
                    -abs(other.chargeBacks.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.chargeBacks.sum), nowData.absIncome),
                    ResourceHelper.getString(R.string.global_Chargebacks),
                    buildChartValues("chargeBacks")
                ).also { it.isIncome = false }
            )
            // Shipping reimbursement is positive.
            list.add(
                ProfitInfoBean(
                    abs(other.amazonShippingReimbursement.sum),
                    Ama4sellerUtils.safeDivide(abs(other.amazonShippingReimbursement.sum), nowData.absIncome),
                    ResourceHelper.getString(R.string.global_Amazon_Shipping_Reimbursement),
                    buildChartValues("amazonShippingReimbursement")
                )
            )
            // The SAFE-T reimbursement is positive.
            list.add(
                ProfitInfoBean(
                    abs(other.safetReimbursement.sum),
                    Ama4sellerUtils.safeDivide(abs(other.safetReimbursement.sum), nowData.absIncome),
                    ResourceHelper.getString(R.string.global_SAFE_T_reimbursement),
                    buildChartValues("safetReimbursement")
                )
            )

            // Points rows are added only for marketplace A1VC38T7YXB528.
            if (marketplace == "A1VC38T7YXB528") {
                // Granted points reduce income, so the row is negative.
                list.add(
                    ProfitInfoBean(
                        -abs(nowData.pointsGrantedSales),
                        Ama4sellerUtils.safeDivide(-abs(nowData.pointsGrantedSales), nowData.absIncome),
                        ResourceHelper.getString(R.string.global_pointsGrantedSales),
                        chartList.map { -abs(it.pointsGrantedSales.toFloat()) }
                    ).also { it.isIncome = false }
                )
                // Refunded points are positive.
                list.add(
                    ProfitInfoBean(
                        abs(nowData.pointsGrantedRefund),
                        Ama4sellerUtils.safeDivide(abs(nowData.pointsGrantedRefund), nowData.absIncome),
                        ResourceHelper.getString(R.string.global_pointsGrantedRefund),
                        chartList.map { abs(it.pointsGrantedRefund.toFloat()) }
                    )
                )
            }

            list.add(
                ProfitInfoBean(
                    -abs(other.sellerReward.sum),
                    Ama4sellerUtils.safeDivide(-abs(other.sellerReward.sum), nowData.absIncome),
                    ResourceHelper.getString(R.string.finance_SellerReward),
                    buildChartValues("sellerReward")
                ).also {
                    // `isIncome` uses `>= 0`, so a zero seller reward counts as income while the
                    // shown amount is still `-abs` of the sum.
                    it.isIncome = other.sellerReward.sum >= 0
                }
            )
            // Written only if every row above succeeded.
            resultMap["amazonIncome"] = list
        } catch (e: Exception) {
            // Unlike the other list builders, a failure here is printed. The key is still not
            // written, so the earlier "amazonIncome" remains.
            e.printStackTrace()
        }
    }

    /**
     * The marketplace argument is not read, and every call returns true.
     */
    private fun shouldShowTransparencyCharges(marketplace: String): Boolean {
        // All three list builders that check this get the receivables row unconditionally. This
        // return is the single switch for all of them.
        return true
    }

    /**
     * The only marketplace that gets the CGST, SGST, IGST and TDS rows in the cost and proportion
     * lists.
     */
    private fun isIndiaMarketplace(marketplace: String): Boolean {
        // An exact, case-sensitive comparison. Any other id returns false.
        return marketplace == "A21TJRUUN4KGV"
    }

    /**
     * Non-Amazon costs, each shown as a share of `absOtherExpenses`. Values are `-abs` and always
     * flagged as not income.
     */
    private fun buildNotAmazonCost(map: HashMap<String, Any>, marketplace: String) {
        // Any exception, including a failed cast, lands in the empty catch and skips the list.
        try {
            // The totals supply both the cost fields and the absOtherExpenses divisor.
            val nowData = map["now"] as FinanceStore
            // Every row's series comes from this daily list.
            val chartList = map["chart"] as ArrayList<DayAsinProfit>
            // Rows: purchase, logistics, an optional estimated tax, customized cost and credit
            // card.
            val list = arrayListOf<ProfitInfoBean>()
            // A purchase cost of 120 against an absOtherExpenses of 200 shows -120 with a share of
            // 0.6.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.costPurchase),
                    Ama4sellerUtils.safeDivide(-abs(nowData.costPurchase), -nowData.absOtherExpenses),
                    ResourceHelper.getString(R.string._SALES_ANALYSIS_PURCHASE_COST),
                    chartList.map { -abs(it.costPurchase.toFloat()) }
                ).also { it.isIncome = false }
            )
            // The logistics cost row.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.costLogistics),
                    Ama4sellerUtils.safeDivide(-abs(nowData.costLogistics), -nowData.absOtherExpenses),
                    ResourceHelper.getString(R.string._SALES_ANALYSIS_SHIPPING),
                    chartList.map { -abs(it.costLogistics.toFloat()) }
                ).also { it.isIncome = false }
            )

            // This is read at build time, not at request time, so switching shops between the
            // request and the response changes which rows appear.
            val shop: Shop? = UserAccountManager.getCurrentAccount()?.userInfo?.currentShop
            // The estimated tax row is hidden when the shop uses `AmazonTax`, or uses
            // `SystemEstimatedTax` with `taxRate.taxType` equal to 3. With no current shop, both
            // checks see null and the row is shown.
            if (shop?.taxMode != AmazonTaxMode.AmazonTax &&
                !(shop?.taxMode == AmazonTaxMode.SystemEstimatedTax && taxRate.taxType == 3)
            ) {
                // This row reads the same costTax as the tax row in buildAllAmazonCost, but under
                // the estimated tax label and a shop tax-mode check instead of a marketplace
                // check.
                list.add(
                    ProfitInfoBean(
                        -abs(nowData.costTax),
                        Ama4sellerUtils.safeDivide(-abs(nowData.costTax), -nowData.absOtherExpenses),
                        ResourceHelper.getString(R.string.SaleAnalysis_estimated_taxcost),
                        chartList.map { -abs(it.costTax.toFloat()) }
                    ).also { it.isIncome = false }
                )
            }

            // The customized cost row.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.costDefined),
                    Ama4sellerUtils.safeDivide(-abs(nowData.costDefined), -nowData.absOtherExpenses),
                    ResourceHelper.getString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE),
                    chartList.map { -abs(it.costDefined.toFloat()) }
                ).also { it.isIncome = false }
            )
            // The credit-card row, with a tip and target activity as in buildAllAmazonCost.
            list.add(
                ProfitInfoBean(
                    -abs(nowData.invoiceCost),
                    Ama4sellerUtils.safeDivide(-abs(nowData.invoiceCost), -nowData.absOtherExpenses),
                    ResourceHelper.getString(R.string.finance_adcost_payment_creditcard),
                    chartList.map { -abs(it.invoiceCost.toFloat()) }
                ).also {
                    // "</br>" in the tip string becomes a newline for plain-text display.
                    it.clickContent = ResourceHelper.getString(R.string.finance_adcost_creditcard_tip)
                        .replace("</br>", "\n")
                    // The activity is given as a string class name, so a rename or move of that
                    // class is not checked by the compiler.
                    it.className =
                        "com.garrotec.app.module.analysis.salesprofit.finance.detail.store.income.invoice.ProfitFinanceStoreDetailAdvertisingInvoiceActivity"
                    // Flagged as not income, like every row in this list.
                    it.isIncome = false
                }
            )
            // Written only after all rows are built.
            resultMap["notAmazonCost"] = list
        } catch (e: Exception) {

        }
    }

    /**
     * 构建曲线图数据
     */
    private fun buildChartValues(key: String): List<Float> {
        // Builds one chart value per entry in `dates`, in the same order, so every series lines up
        // with the chart's x-axis. A day with no matching bean plots 0. Costs are forced negative
        // and refunds or credits forced positive.
        val list = mutableListOf<Float>()
        // The branches share one lookup and differ only in the bean field and the sign rule. A new
        // key needs a branch here, or it falls into else.
        when (key) {
            "serviceFees" -> {
                // Iterating dates rather than otherFinanceBeans fixes the series length at
                // dates.size and drops beans for days not in dates.
                dates.forEach {
                    // Only the first bean with a matching date is used, so a duplicate date in
                    // `otherFinanceBeans` is ignored. The lookup scans the whole list for each
                    // date.
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    // A missing bean or a null serviceFees plots 0. A day summing 7.5 or -7.5
                    // plots -7.5.
                    list.add(-abs((bean?.serviceFees?.sum ?: 0).toFloat()))
                }
            }
            "tds" -> {
                // TDS days are plotted negative.
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    // The null fallback is 0, applied before conversion to Float.
                    list.add(-abs((bean?.tds?.sum ?: 0).toFloat()))
                }
            }
            "igst" -> {
                // IGST days are plotted negative.
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    list.add(-abs((bean?.igst?.sum ?: 0).toFloat()))
                }
            }
            "sgst" -> {
                // SGST days are plotted negative.
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    list.add(-abs((bean?.sgst?.sum ?: 0).toFloat()))
                }
            }
            "cgst" -> {
                // CGST days are plotted negative.
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    list.add(-abs((bean?.cgst?.sum ?: 0).toFloat()))
                }
            }
            "advertisingCost" -> {
                // Advertising cost days are plotted negative.
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    list.add(-abs((bean?.advertisingCost?.sum ?: 0).toFloat()))
                }
            }
            "inventoryInboundFee" -> {
                // Inbound fee days are plotted negative whatever sign the sum has.
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    list.add(-abs((bean?.inventoryInboundFee?.sum ?: 0).toFloat()))
                }
            }
            "transparencyCharges" -> {
                // Receivables deduction days are plotted negative.
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    list.add(-abs((bean?.transparencyCharges?.sum ?: 0).toFloat()))
                }
            }
            "advertisingRefund" -> {
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    // Refund branches use abs, so a day of -3 plots 3.
                    list.add(abs((bean?.advertisingRefund?.sum ?: 0).toFloat()))
                }
            }
            "adjustments" -> {
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    // Only this key keeps the raw sign: a day summing -5 plots -5, and one summing
                    // 5 plots 5.
                    list.add((bean?.adjustments?.sum ?: 0).toFloat())
                }
            }
            "shippingLablePurchases" -> {
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    // Label purchase days are plotted negative.
                    list.add(-abs((bean?.shippingLablePurchases?.sum ?: 0).toFloat()))
                }
            }
            "shippingLableRefund" -> {
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    // Label refund days are plotted positive.
                    list.add(abs((bean?.shippingLableRefund?.sum ?: 0).toFloat()))
                }
            }

            "shippingLableAdj" -> {
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    // Label adjustment days are plotted negative.
                    list.add(-abs((bean?.shippingLableAdj?.sum ?: 0).toFloat()))
                }
            }
            "LiquidationFees" -> {
                // The key must be written with a capital L to match the caller. The field it reads
                // is `LiquidationFees`.
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    // Liquidation fee days are plotted negative.
                    list.add(-abs((bean?.LiquidationFees?.sum ?: 0).toFloat()))
                }
            }
            "liquidationProceeds" -> {
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    // Liquidation proceeds days are plotted positive.
                    list.add(abs((bean?.liquidationProceeds?.sum ?: 0).toFloat()))
                }
            }
            "liquidationProceedsAdj" -> {
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    // Proceeds adjustments are plotted negative, matching the row's negative
                    // amount.
                    list.add(-abs((bean?.liquidationProceedsAdj?.sum ?: 0).toFloat()))
                }
            }
            "A2ZGuarantee" -> {
                // The key is "A2ZGuarantee", and so is the field it reads. Callers
                // must pass the key exactly.
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    // Claim days are plotted negative.
                    list.add(-abs((bean?.A2ZGuarantee?.sum ?: 0).toFloat()))
                }
            }
            "chargeBacks" -> {
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    // Chargeback days are plotted negative.
                    list.add(-abs((bean?.chargeBacks?.sum ?: 0).toFloat()))
                }
            }
            "amazonShippingReimbursement" -> {
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    // Shipping reimbursement days are plotted positive.
                    list.add(abs((bean?.amazonShippingReimbursement?.sum ?: 0).toFloat()))
                }
            }
            "safetReimbursement" -> {
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    // SAFE-T days are plotted positive.
                    list.add(abs((bean?.safetReimbursement?.sum ?: 0).toFloat()))
                }
            }
            "otherTransationFee" -> {
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    // Other transaction fee days are plotted negative.
                    list.add(-abs((bean?.otherTransationFee?.sum ?: 0).toFloat()))
                }
            }
            "otherTransationFeeRefund" -> {
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    // Its refund days are plotted positive.
                    list.add(abs((bean?.otherTransationFeeRefund?.sum ?: 0).toFloat()))
                }
            }
            "inventoryCredit" -> {
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    // Inventory credit days are plotted positive.
                    list.add(abs((bean?.inventoryCredit?.sum ?: 0).toFloat()))
                }
            }
            "sellerReward" -> {
                dates.forEach {
                    val bean = otherFinanceBeans.firstOrNull { data -> data.date == it }
                    // Seller reward days are plotted negative, like the row amount.
                    list.add(-abs((bean?.sellerReward?.sum ?: 0).toFloat()))
                }
            }
            else -> {
                // An unknown key still yields `dates.size` zeros, so a key misspelled by a caller
                // draws a flat series instead of failing.
                dates.forEach {
                    // With five dates, an unknown key returns [0, 0, 0, 0, 0].
                    list.add(0.0f)
                }
            }
        }
        // Returns a new read-only list, so the local builder list cannot change a row's series
        // afterwards.
        return list.toList()
    }

    /**
     * 加载销售数据
     */
    @SuppressLint("CheckResult")
    fun pullDueProfitsWithShop(timeZone: String, timeBean: IntentTimeBean, marketplaceId: String) {
        // The current-period range feeds the totals, daily chart and detail requests. Only the
        // totals request is repeated for the comparison period.
        val map = HashMap<String, Any>()
        // A separate map for the comparison range. Only the second totals request uses it.
        val mapPop = HashMap<String, Any>()
        // startDate, endDate, startDate2 and endDate2 are read only after this call.
        setTimeBeanWithZone(timeBean, timeZone)
        // The current range goes to four requests: totals, daily profit, detail and daily detail.
        map["startDate"] = startDate
        map["endDate"] = endDate
        // The comparison range feeds only shopFinancePop.
        mapPop["startDate"] = startDate2
        mapPop["endDate"] = endDate2
        // Both totals requests use "posted", so the current and comparison figures are on the same
        // basis.
        val shopFinance = salesService.getShopFinance("posted", map).subscribeOn(Schedulers.io())
        // Each request subscribes on the io scheduler, so zip starts all six without waiting for
        // earlier ones to finish.
        val shopFinancePop =
            salesService.getShopFinance("posted", mapPop).subscribeOn(Schedulers.io())
        // The daily profit entries feed both the "chart" entry and the dates field.
        val shopFinanceChart =
            salesService.pullDayProfitPrefix("posted", map).subscribeOn(Schedulers.io())
        // The period detail totals end up under "other".
        val otherCost =
            salesService.getShopFinanceDetail(map).subscribeOn(Schedulers.io())
        // The daily detail beans are kept in otherFinanceBeans and under "otherChart". No builder
        // reads "otherChart" from the map.
        val otherCostChart =
            salesService.getShopFinanceDetailDay(map).subscribeOn(Schedulers.io())
        // This local name shadows the `taxRate` field inside this function.
        val taxRate =
            analyticsService.getTaxRate().subscribeOn(Schedulers.io())
        // `zip` waits for all six requests and emits once. If any request fails, nothing is
        // emitted and the error callback prints the stack trace and posts the message to
        // errorLiveData, so the screen keeps its previous values and hides its loading view.
        val combine = Observable.zip(
            shopFinance,
            shopFinancePop,
            shopFinanceChart,
            otherCost,
            otherCostChart,
            taxRate,
            Function6 { now, pop, chart, other, otherCharts, tax ->
                val map = HashMap<String, Any>()
                // The non-null assertions throw inside the zip function when any response has null
                // content, so the error callback runs instead of the builders and only
                // errorLiveData is updated.
                financeStore = now.content!!
                // `dates` and `otherFinanceBeans` are assigned here, before any builder runs,
                // because `buildChartValues` reads both fields rather than the map.
                dates = chart.content!!.map {
                    // The cast relies on map's result being an ArrayList at runtime. If it were
                    // not, the ClassCastException would reach the error callback.
                    it.date
                } as ArrayList<String>
                // Replaced as a whole on each load, so beans from an earlier period never mix into
                // new series.
                otherFinanceBeans = otherCharts.content!!
                // `this.` is required because the local `taxRate` observable shadows the field.
                // This assignment must happen before `buildNotAmazonCost` reads `taxRate.taxType`,
                // and the zip function always finishes before the subscriber runs.
                this.taxRate = tax.content!!
                // The builders read only "now", "pop", "chart" and "other". The series that use
                // detail beans read the fields instead.
                map["now"] = now.content!!
                map["pop"] = pop.content!!
                map["chart"] = chart.content!!
                map["other"] = other.content!!
                map["otherChart"] = otherCharts.content!!
                // A new map is built for each emission. Only resultMap persists across loads.
                map
            }).observeOn(AndroidSchedulers.mainThread())
        // The builders run on the main thread, and all of them finish before `resultLiveData` is
        // set, so observers see every list key at once.
        combine.subscribe({
            // The summary builder has no catch, so a cast failure here skips every later builder
            // and the three LiveData posts.
            buildSummaryList(it, marketplaceId)
            // The list builders each catch their own exceptions, so one failing list does not stop
            // the next.
            buildAmazonIncome(it, marketplaceId)
            // Runs after the income list and writes "amazonCost".
            buildAmazonCost(it, marketplaceId)
            // Reads the taxRate field that the zip function set for this same emission.
            buildNotAmazonCost(it, marketplaceId)
            // Writes "allAmazonCost".
            buildAllAmazonCost(it, marketplaceId)
            // Writes "proportionIncome".
            buildProportionIncome(it, marketplaceId)
            // Last builder. Each builder reads only the map and the fields and writes its own key,
            // so their order does not change the lists.
            buildTaxList(it)
            // `dates` has already been replaced by the zip function, so the labels match the
            // series just built.
            dateLiveData.value = dates
            // financeStore was set inside the zip function for this same emission.
            financeStoreLiveData.value = financeStore
            // The same `resultMap` instance is posted on every load. A key written by an earlier
            // load stays in it if its builder fails this time.
            resultLiveData.value = resultMap
        }, {
            // Errors from any of the six requests or from the zip function arrive here.
            it.printStackTrace()
            // The observer shown in this document hides the loading view and does not read the
            // message.
            errorLiveData.value = it.message
        })
    }
}
