/*
 * Loads a shop's finance figures for a chosen date range and turns them into summary cards and
 * breakdown lists for the UI. loadData starts six requests in parallel, for the current and
 * comparison totals, daily rows, detail sums, daily detail rows and tax settings, and zips their
 * results. combineEntities unpacks them off the main thread, and onDataLoaded stores the shared
 * fields and runs the build functions in order. Each build function writes one keyed list into
 * resultMap. The results reach observers through summaryLiveData, dateLiveData, storeLiveData and
 * profitLiveData, and failures go to loadStateHolder.
 */
package app.finance.chart

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeParams
import app.marketplace.MarketplaceUtils
import com.garrotec.app.R
import com.garrotec.app.module.AmazonTaxMode
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.finance.FinanceStore
import com.garrotec.app.module.analysis.salesprofit.finance.detail.store.OtherFinanceBean
import com.garrotec.app.module.analysis.salesprofit.setting.TaxRateBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function6
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs

/**
 * The date values used by loadData (startDate, endDate, startDate2, endDate2), setTimeBeanWithZone
 * and loadStateHolder are not declared in this class, so they come from DateRangeParams or a type
 * above it. The class must stay a subclass that provides them.
 */
class FinanceViewModel : DateRangeParams() {

    /**
     * Both service proxies are created once for each view model instance and reused by every
     * loadData call.
     */
    private val salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
    private val analyticsService = AuthApiClient.getInstance().createApi(AnalyticsService::class.java)

    /**
     * Holds the headline cards built by buildSummaryItems. It is set once per successful load, and
     * the list always has eight cards, or seven when the marketplace is in the tax-disabled list.
     */
    val summaryLiveData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()

    /**
     * Shared output for all breakdown builders. Each builder puts one list under its own key
     * ("amazonIncome", "amazonCost", "notAmazonCost", "allAmazonCost", "proportionIncome" or
     * "tax"). onDataLoaded clears it before the builders run, so no entry from an earlier load
     * survives.
     */
    private val resultMap = hashMapOf<String, Any?>()

    /**
     * Until the first load succeeds, this is an empty FinanceStore(). After that it holds the
     * current-period totals that onDataLoaded copies out of the combined map.
     */
    private var financeStore = FinanceStore()//本期
    /**
     * Observers get resultMap itself, not a copy, keyed by the builder names. A key can be absent
     * when its builder threw.
     */
    val profitLiveData: MutableLiveData<HashMap<String, Any?>> = MutableLiveData()

    /**
     * Posts profitDates after each load. These are the day labels that line up index by index with
     * every chart series in the ProfitInfoBean lists.
     */
    val dateLiveData = MutableLiveData<ArrayList<String>>()
    /**
     * Day labels taken from the daily DayAsinProfit rows, in their response order. getChartValues
     * walks this list, so every series it returns has exactly profitDates.size entries. The list
     * is empty before the first load.
     */
    private var profitDates = arrayListOf<String>()

    /**
     * Daily detail rows that getChartValues searches by date. A day in profitDates with no
     * matching row here gets a zero value in the series.
     */
    private var otherCharts = arrayListOf<OtherFinanceBean>()
    /**
     * Posts the same FinanceStore instance that financeStore holds after each load.
     */
    val storeLiveData = MutableLiveData<FinanceStore>()

    //税费
    private var taxRate = TaxRateBean()

    /**
     * Keeps the zip subscription of the most recent loadData call so that a new call or onCleared
     * can cancel it.
     */
    private var disposable: Disposable? = null

    companion object {
        /**
         * Unpacks the six zip results into one map. It writes named copies of the values for the
         * view model fields, and raw keys ("now", "pop", "chart", "other", "otherChart") that the
         * build functions read back. Any non-null assertion or cast failure here aborts the whole
         * load, because the map is only complete when every entry succeeds.
         */
        private fun combineEntities(
            viewModel: FinanceViewModel,
            now: BaseEntity<*>,
            pop: BaseEntity<*>,
            chart: BaseEntity<*>,
            other: BaseEntity<*>,
            otherCharts: BaseEntity<*>,
            tax: BaseEntity<*>
        ): HashMap<String, Any?> {
            val map = hashMapOf<String, Any?>()
            // This runs inside the zip function, before observeOn, so it runs on a background
            // scheduler. It puts the values for financeStore, profitDates, otherCharts and taxRate
            // into the map, and onDataLoaded sets those fields on the main thread. A null or wrongly
            // typed content throws here. The error then goes to ignoreError and only loadStateHolder
            // is updated for this load.
            map["financeStore"] = now.content as FinanceStore
            // Because of type erasure, only the Iterable part of this cast is checked at runtime.
            // The build functions later cast the same content to ArrayList<DayAsinProfit>, so the
            // response content has to be an ArrayList for their chart series to be built.
            val asins = chart.content as Iterable<DayAsinProfit>
            // The day labels come from the daily rows themselves, so the date series and the
            // chart.map series in the builders always have the same length and order. For example,
            // three daily rows dated d1, d2 and d3 give profitDates [d1, d2, d3].
            map["profitDates"] = asins.map { it.date }as ArrayList<String>
            map["otherCharts"] = otherCharts.content as ArrayList<OtherFinanceBean>
            // taxRate is passed in the map and then kept on the view model. buildNotAmazonCost
            // reads it to decide whether to show the estimated tax row.
            map["taxRate"] = tax.content as TaxRateBean
            // A null content fails these assertions with a NullPointerException, which ends the
            // load through ignoreError. The builders never see a null under these keys.
            map["now"] = now.content!!
            map["pop"] = pop.content!!
            map["chart"] = chart.content!!
            map["other"] = other.content!!
            map["otherChart"] = otherCharts.content!!
            return map
        }

        /**
         * Runs on the main thread after observeOn, which MutableLiveData.value requires. It copies
         * the shared state into fields, builds every output, and only then posts, so observers
         * never see a partly filled resultMap for this load.
         */
        private fun onDataLoaded(viewModel: FinanceViewModel,
                                 marketplaceId: String,
                                 map: HashMap<String, Any?>) {
            // These fields must be set before the builders run. getChartValues reads profitDates
            // and otherCharts, and buildNotAmazonCost reads taxRate, so calling a builder first
            // would make it use the previous load's data.
            viewModel.financeStore = map["financeStore"] as FinanceStore
            viewModel.profitDates = map["profitDates"] as ArrayList<String>
            viewModel.otherCharts = map["otherCharts"] as ArrayList<OtherFinanceBean>
            viewModel.taxRate = map["taxRate"] as TaxRateBean
            // buildSummaryItems has no try block and does not touch resultMap, so running it
            // before the clear does not affect the breakdown lists. An exception from it stops the
            // rest of this function, and then nothing else is posted.
            viewModel.buildSummaryItems(map, marketplaceId)
            // Clearing here, and not in each builder, means a builder that fails leaves its key
            // missing rather than holding a list from an earlier load.
            viewModel.resultMap.clear()
            // Each builder catches its own exceptions and writes only its own key, so one failure
            // does not stop the builders after it. The call order does not change the contents of
            // any list.
            viewModel.buildAmazonIncome(map, marketplaceId)
            viewModel.buildAmazonCost(map, marketplaceId)
            viewModel.buildNotAmazonCost(map, marketplaceId)
            viewModel.buildAllAmazonCost(map, marketplaceId)
            viewModel.buildProportionIncome(map, marketplaceId)
            viewModel.buildTax(map)
            // dateLiveData and storeLiveData are posted before profitLiveData. An observer of
            // profitLiveData that reads the other two therefore already sees this load's values.
            viewModel.dateLiveData.value = viewModel.profitDates
            viewModel.storeLiveData.value = viewModel.financeStore
            // The same resultMap instance is posted on every load. A builder that threw leaves no
            // entry for its key.
            viewModel.profitLiveData.value = viewModel.resultMap
        }

        // Error handler for the whole load. It receives both request failures and exceptions
        // thrown while building, and posts the message to loadStateHolder.
        private fun ignoreError(viewModel: FinanceViewModel, it: Throwable) {
            viewModel.loadStateHolder.value = it.message
        }
    }

    /**
     * Each card pairs the current-period value with a growth figure computed from the comparison
     * period ("pop") and the current period ("now") by Ama4sellerUtils.growthRate, multiplied by
     * 100. For the two rate cards (amzProfitRate and profitRate), the first boolean is true and
     * the last is false, the reverse of the other cards.
     */
    private fun buildSummaryItems(item: HashMap<String, Any?>, marketplaceId: String) {
        val nowStore = item["now"] as FinanceStore
        val popStore = item["pop"] as FinanceStore
        val list = arrayListOf<ProductSummaryItemBean>()

        //收入
        list.add(ProductSummaryItemBean(nowStore.income,
                Ama4sellerUtils.growthRate(popStore.income, nowStore.income) * 100.0, 0.0, false, FilterRadioLabels.getLocalizedString(R.string.global_income), true))
        //总支出
        list.add(ProductSummaryItemBean(nowStore.amzCost,
                Ama4sellerUtils.growthRate(popStore.amzCost, nowStore.amzCost) * 100.0, 0.0, false, FilterRadioLabels.getLocalizedString(R.string.global_expenses), true))
        //税费
        if (!MarketplaceUtils.getUnEnableTaxMarketId().contains(marketplaceId)) {
            // The tax card is left out for any marketplaceId returned by
            // MarketplaceUtils.getUnEnableTaxMarketId(). In that case the list has seven cards
            // instead of eight, and any position-based use of the list shifts by one after the
            // expenses card.
            list.add(ProductSummaryItemBean(nowStore.tax,
                    Ama4sellerUtils.growthRate(popStore.tax, nowStore.tax) * 100.0, 0.0, false, FilterRadioLabels.getLocalizedString(R.string.global_net_taxes), true))
        }

        //亚马逊利润
        list.add(ProductSummaryItemBean(nowStore.amzProfit,
                Ama4sellerUtils.growthRate(popStore.amzProfit, nowStore.amzProfit) * 100.0, 0.0, false, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AMZ_PROFIT), true))
        //亚马逊利润率
        list.add(ProductSummaryItemBean(nowStore.amzProfitRate,
                Ama4sellerUtils.growthRate(popStore.amzProfitRate, nowStore.amzProfitRate) * 100.0, 0.0, true,
                FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AMZ_PROFIT_MARGIN), false))

        //非亚马逊支出
        list.add(ProductSummaryItemBean(nowStore.otherExpenses,
                Ama4sellerUtils.growthRate(popStore.otherExpenses, nowStore.otherExpenses) * 100.0, 0.0, false, FilterRadioLabels.getLocalizedString(R.string.global_no_amz_expenses), true))
        //总成本
        list.add(ProductSummaryItemBean(nowStore.cost,
                Ama4sellerUtils.growthRate(popStore.cost, nowStore.cost) * 100.0, 0.0, false, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_TOTAL_COST), true))
        //利润
        list.add(ProductSummaryItemBean(nowStore.profit,
                Ama4sellerUtils.growthRate(popStore.profit, nowStore.profit) * 100, 0.0, false, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REAL_PROFIT), true))
        //利润率
        list.add(ProductSummaryItemBean(nowStore.profitRate,
                Ama4sellerUtils.growthRate(popStore.profitRate, nowStore.profitRate) * 100.0, 0.0, true, FilterRadioLabels.getLocalizedString(R.string.finance_gross_profit_margin), false))
        // The whole list is replaced on each load, and each call creates a new ArrayList for
        // observers.
        summaryLiveData.value = list
    }

    //亚马逊相关费用
    private fun buildAllAmazonCost(item: HashMap<String, Any?>,marketplaceId: String) {
        // Builds the combined expense breakdown. It has the same fee rows as buildAmazonCost,
        // followed by the purchase, logistics, tax, custom and invoice cost rows, and every ratio
        // is measured against store.absCost instead of absAmzCost. Any failure is swallowed, and
        // "allAmazonCost" is then missing from resultMap.
        try {
            // "now" and "other" come from the current date range only. The comparison-period store
            // is not used in the breakdown lists.
            val store = item["now"] as FinanceStore
            val otherStore = item["other"] as OtherFinanceBean
            val chart = item["chart"] as ArrayList<DayAsinProfit>
            val list = arrayListOf<ProfitInfoBean>()
            // Cost rows store the value as -abs(x) and divide it by -absCost. With plain division
            // a fee of 30 against absCost 200 gives -30 / -200 = 0.15, so costs show a positive
            // share. The chart series negates each day's value the same way, one entry per daily
            // row.
            list.add(ProfitInfoBean(-abs(store.nonFbaCommissionSales),
                    Ama4sellerUtils.safeDivide(-abs(store.nonFbaCommissionSales), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_Seller_fulfilled_selling_fees),
                    chart.map { -abs(it.nonFbaCommissionSales.toFloat()) }
            ).apply {
                isIncome = false
            })
            list.add(ProfitInfoBean(-abs(store.fbaCommissionSales),
                    Ama4sellerUtils.safeDivide(-abs(store.fbaCommissionSales), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_FBA_selling_fees),
                    chart.map { -abs(it.fbaCommissionSales.toFloat()) }
            ).apply {
                isIncome = false
            })
            // Refund rows keep abs(x) as the value and leave isIncome at its default. With plain
            // division a refund of 10 against absCost 200 gives 10 / -200 = -0.05, the opposite
            // sign from the cost rows.
            list.add(ProfitInfoBean(abs(store.commissionRefund),
                    Ama4sellerUtils.safeDivide(abs(store.commissionRefund), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_Selling_fee_refunds),
                    chart.map { abs(it.commissionRefund.toFloat()) }))

            list.add(ProfitInfoBean(-abs(store.fbafeeSales),
                    Ama4sellerUtils.safeDivide(-abs(store.fbafeeSales), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_FBA_transaction_fees),
                    chart.map { -abs(it.fbafeeSales.toFloat()) }).apply { isIncome = false })
            list.add(ProfitInfoBean(abs(store.fbafeeRefund),
                    Ama4sellerUtils.safeDivide(abs(store.fbafeeRefund), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_FBA_transaction_fees_refunds),
                    chart.map {  abs(it.fbafeeRefund.toFloat()) }))

            // Fields that exist only on OtherFinanceBean get their daily series from
            // getChartValues by key name. The key string must match a branch there exactly, or the
            // series becomes all zeros.
            list.add(ProfitInfoBean(-abs(otherStore.otherTransationFee.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.otherTransationFee.sum), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_Other_transaction_fees),
                    getChartValues("otherTransationFee")).apply { isIncome = false })
            list.add(ProfitInfoBean(abs(otherStore.otherTransationFeeRefund.sum),
                    Ama4sellerUtils.safeDivide(abs(otherStore.otherTransationFeeRefund.sum), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_Other_transaction_fees_refunds),
                    getChartValues("otherTransationFeeRefund")))
            // The value is always shown as negative, but isIncome follows the sign of the raw sum.
            // For example, a sum of 12.5 gives value -12.5 with isIncome true, and -12.5 gives
            // value -12.5 with isIncome false.
            list.add(ProfitInfoBean(-abs(otherStore.inventoryInboundFee.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.inventoryInboundFee.sum), -store.absCost),
                   FilterRadioLabels.getLocalizedString(R.string.global_FBA_inventory_and_inbound_services_fees),
                    getChartValues("inventoryInboundFee")).apply { isIncome = otherStore.inventoryInboundFee.sum > 0.0 })
            list.add(ProfitInfoBean(-abs(otherStore.shippingLablePurchases.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.shippingLablePurchases.sum), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_Shipping_label_purchases),
                    getChartValues("shippingLablePurchases")).apply { isIncome = false })
            list.add(ProfitInfoBean(abs(otherStore.shippingLableRefund.sum),
                    Ama4sellerUtils.safeDivide(abs(otherStore.shippingLableRefund.sum), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_Shipping_label_refunds),
                    getChartValues("shippingLableRefund")))
            list.add(ProfitInfoBean(-abs(otherStore.shippingLableAdj.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.shippingLableAdj.sum), -store.absCost),
                   FilterRadioLabels.getLocalizedString(R.string.global_Carrier_shipping_label_adjustments),
                    getChartValues("shippingLableAdj")).apply { isIncome = false })
            list.add(ProfitInfoBean(-abs(otherStore.serviceFees.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.serviceFees.sum), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_Service_fees),
                    getChartValues("serviceFees")).apply { isIncome = false })
            list.add(ProfitInfoBean(-abs(store.refundAdminFee),
                    Ama4sellerUtils.safeDivide(-abs(store.refundAdminFee), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_Refund_administration_fees),
                    chart.map { -abs(it.refundAdminFee.toFloat()) }).apply { isIncome = false })
            // The adjustments value and ratio use abs(sum), but the "adjustments" series from
            // getChartValues keeps each day's raw sign, so the daily bars can be negative while
            // the total shows as positive.
            list.add(ProfitInfoBean(abs(otherStore.adjustments.sum),
                    Ama4sellerUtils.safeDivide(abs(otherStore.adjustments.sum), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_Adjustments),
                    getChartValues("adjustments")))
            list.add(ProfitInfoBean(-abs(otherStore.advertisingCost.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.advertisingCost.sum), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS),
                    getChartValues("advertisingCost")).apply { isIncome = false })
            list.add(ProfitInfoBean(abs(otherStore.advertisingRefund.sum),
                    Ama4sellerUtils.safeDivide(abs(otherStore.advertisingRefund.sum), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_Refund_for_Advertiser),
                    getChartValues("advertisingRefund")))
            // As with inventoryInboundFee, isIncome is true only when the raw sum is strictly
            // positive, while the value shown is always -abs(sum).
            list.add(ProfitInfoBean(-abs(otherStore.LiquidationFees.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.LiquidationFees.sum), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_Liquidations_fees),
                    getChartValues("LiquidationFees")).apply { isIncome = otherStore.LiquidationFees.sum > 0.0 })
            // This row is added only when isReceivablesVisible(marketplaceId) returns true.
            if (isReceivablesVisible(marketplaceId)) {
                list.add(ProfitInfoBean(-abs(otherStore.transparencyCharges.sum),
                        Ama4sellerUtils.safeDivide(-abs(otherStore.transparencyCharges.sum), -store.absCost),
                        FilterRadioLabels.getLocalizedString(R.string.global_finance_receivables_deductions),
                        getChartValues("transparencyCharges")).apply { isIncome = false })
            }
            // The four rows for cgst, sgst, igst and tds are added only when isIndiaMarket matches
            // the marketplace id, so the list is four rows longer there.
            if(isIndiaMarket(marketplaceId)) {
                list.add(ProfitInfoBean(-abs(otherStore.cgst.sum),
                        Ama4sellerUtils.safeDivide(-abs(otherStore.cgst.sum), -store.absCost),
                        FilterRadioLabels.getLocalizedString(R.string.global_finance_TCS_CGST),
                        getChartValues("cgst")).apply { isIncome = false })
                list.add(ProfitInfoBean(-abs(otherStore.sgst.sum),
                        Ama4sellerUtils.safeDivide(-abs(otherStore.sgst.sum), -store.absCost),
                        FilterRadioLabels.getLocalizedString(R.string.global_finance_TCS_SGST)
                        , getChartValues("sgst")).apply { isIncome = false })
                list.add(ProfitInfoBean(-abs(otherStore.igst.sum),
                        Ama4sellerUtils.safeDivide(-abs(otherStore.igst.sum), -store.absCost),
                        FilterRadioLabels.getLocalizedString(R.string.global_finance_TCS_IGST),
                        getChartValues("igst")).apply { isIncome = false })
                list.add(ProfitInfoBean(-abs(otherStore.tds.sum ),
                        Ama4sellerUtils.safeDivide(-abs(otherStore.tds.sum), -store.absCost),
                        FilterRadioLabels.getLocalizedString(R.string.global_finance_TDS_Section)
                        , getChartValues("tds")).apply { isIncome = false })
            }


            //其他成本
            list.add(ProfitInfoBean(-abs(store.costPurchase),
                    Ama4sellerUtils.safeDivide(-abs(store.costPurchase), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_COST),
                    chart.map { -abs(it.costPurchase.toFloat()) }).apply { isIncome = false })
            // The purchase and logistics rows read the DayAsinProfit daily rows directly instead
            // of getChartValues, so their series follow chart order in the same way.
            list.add(ProfitInfoBean(-abs(store.costLogistics),
                    Ama4sellerUtils.safeDivide(-abs(store.costLogistics), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SHIPPING),
                    chart.map { -abs(it.costLogistics.toFloat()) }).apply { isIncome = false })

            // This tax row, and its tap text in clickContent, is added only for the exact
            // marketplace id "A1VC38T7YXB528". Any other id, including one that differs only in
            // case, skips it.
            if (marketplaceId == "A1VC38T7YXB528") {
                list.add(ProfitInfoBean(-abs(store.costTax),
                        Ama4sellerUtils.safeDivide(-abs(store.costTax), -store.absCost),
                        FilterRadioLabels.getLocalizedString(R.string.finance_tax),
                        chart.map { -abs(it.costTax.toFloat()) }).apply {
                    isIncome = false
                    clickContent = FilterRadioLabels.getLocalizedString(R.string.finance_NonAmazonFees_tax_tip)
                })
            }


            // The custom cost row uses costDefined from both the totals and each daily row.
            list.add(ProfitInfoBean(-abs(store.costDefined),
                    Ama4sellerUtils.safeDivide(-abs(store.costDefined), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE),
                    chart.map { -abs(it.costDefined.toFloat()) }).apply { isIncome = false })
            // The invoice row is the only one here that sets both clickContent and className
            // besides isIncome.
            list.add(ProfitInfoBean(-abs(store.invoiceCost),
                    Ama4sellerUtils.safeDivide(-abs(store.invoiceCost), -store.absCost),
                    FilterRadioLabels.getLocalizedString(R.string.finance_adcost_payment_creditcard),
                    chart.map { -abs(it.invoiceCost.toFloat()) }).apply {
                // The localized tip may contain "</br>" tags, which are replaced with newline
                // characters so the text can be shown as plain multi-line text.
                clickContent =
                        FilterRadioLabels.getLocalizedString(R.string.finance_adcost_creditcard_tip).replace("</br>", "\n")
                // className is a plain string with a fully qualified class name, not a class
                // reference. Renaming or moving that class does not update this string, so it has
                // to be kept in step by hand.
                className = "com.garrotec.app.module.analysis.salesprofit.finance.detail.store.income.invoice.ProfitFinanceStoreDetailAdvertisingInvoiceActivity"
                isIncome = false
            })
            // The list is stored only when every row was built. An exception part way through
            // leaves no "allAmazonCost" entry at all, not a shorter list.
            resultMap["allAmazonCost"] = list
        } catch (error: Exception) {
        }

    }

    //亚马逊相关费用
    private fun buildAmazonCost(item: HashMap<String, Any?>,marketplaceId: String) {
        // Builds the fee-only breakdown. The rows match the first part of buildAllAmazonCost, but
        // each ratio is divided by -store.absAmzCost, so the shares are measured against fee
        // expenses instead of total cost.
        try {
        val store = item["now"] as FinanceStore
        val otherStore = item["other"] as OtherFinanceBean
        val chart = item["chart"] as ArrayList<DayAsinProfit>
        val list = arrayListOf<ProfitInfoBean>()
        // With plain division a fee of 40 against absAmzCost 160 gives -40 / -160 = 0.25. The same
        // fee in buildAllAmazonCost, against absCost 400, gives 0.1.
        list.add(ProfitInfoBean(-abs(store.nonFbaCommissionSales),
                Ama4sellerUtils.safeDivide(-abs(store.nonFbaCommissionSales), -store.absAmzCost),
                FilterRadioLabels.getLocalizedString(R.string.global_Seller_fulfilled_selling_fees),
                chart.map { -abs(it.nonFbaCommissionSales.toFloat()) }).apply {
            isIncome = false
        })
        list.add(ProfitInfoBean(-abs(store.fbaCommissionSales),
                Ama4sellerUtils.safeDivide(-abs(store.fbaCommissionSales), -store.absAmzCost),
                FilterRadioLabels.getLocalizedString(R.string.global_FBA_selling_fees),
                chart.map { -abs(it.fbaCommissionSales.toFloat()) }).apply {
            isIncome = false
        })
        list.add(ProfitInfoBean(abs(store.commissionRefund),
                Ama4sellerUtils.safeDivide(abs(store.commissionRefund), -store.absAmzCost),
                FilterRadioLabels.getLocalizedString(R.string.global_Selling_fee_refunds),
                chart.map { abs(it.commissionRefund.toFloat()) }))

        list.add(ProfitInfoBean(-abs(store.fbafeeSales),
                Ama4sellerUtils.safeDivide(-abs(store.fbafeeSales), -store.absAmzCost),
                FilterRadioLabels.getLocalizedString(R.string.global_FBA_transaction_fees),
                chart.map { -abs(it.fbafeeSales.toFloat()) }).apply { isIncome = false })
        list.add(ProfitInfoBean(abs(store.fbafeeRefund),
                Ama4sellerUtils.safeDivide(abs(store.fbafeeRefund),  -store.absAmzCost),
                FilterRadioLabels.getLocalizedString(R.string.global_FBA_transaction_fees_refunds),
                chart.map { abs(it.fbafeeRefund.toFloat()) }))

        list.add(ProfitInfoBean(-abs(otherStore.otherTransationFee.sum),
                Ama4sellerUtils.safeDivide(-abs(otherStore.otherTransationFee.sum), -store.absAmzCost),
                FilterRadioLabels.getLocalizedString(R.string.global_Other_transaction_fees),
                getChartValues("otherTransationFee")).apply { isIncome = false })
        list.add(ProfitInfoBean(abs(otherStore.otherTransationFeeRefund.sum),
                Ama4sellerUtils.safeDivide(abs(otherStore.otherTransationFeeRefund.sum), -store.absAmzCost),
                FilterRadioLabels.getLocalizedString(R.string.global_Other_transaction_fees_refunds),
                getChartValues("otherTransationFeeRefund")))
        list.add(ProfitInfoBean(-abs(otherStore.inventoryInboundFee.sum),
                Ama4sellerUtils.safeDivide(-abs(otherStore.inventoryInboundFee.sum), -store.absAmzCost),
                FilterRadioLabels.getLocalizedString(R.string.global_FBA_inventory_and_inbound_services_fees),
                getChartValues("inventoryInboundFee")).apply { isIncome = otherStore.inventoryInboundFee.sum > 0.0 })
        list.add(ProfitInfoBean(-abs(otherStore.shippingLablePurchases.sum),
                Ama4sellerUtils.safeDivide(-abs(otherStore.shippingLablePurchases.sum), -store.absAmzCost),
                FilterRadioLabels.getLocalizedString(R.string.global_Shipping_label_purchases),
                getChartValues("shippingLablePurchases")).apply { isIncome = false })
        list.add(ProfitInfoBean(abs(otherStore.shippingLableRefund.sum),
                Ama4sellerUtils.safeDivide(abs(otherStore.shippingLableRefund.sum), -store.absAmzCost),
                FilterRadioLabels.getLocalizedString(R.string.global_Shipping_label_refunds),
                getChartValues("shippingLableRefund")))
        list.add(ProfitInfoBean(-abs(otherStore.shippingLableAdj.sum),
                Ama4sellerUtils.safeDivide(-abs(otherStore.shippingLableAdj.sum), -store.absAmzCost),
                FilterRadioLabels.getLocalizedString(R.string.global_Carrier_shipping_label_adjustments),
                getChartValues("shippingLableAdj")).apply { isIncome = false })
        list.add(ProfitInfoBean(-abs(otherStore.serviceFees.sum),
                Ama4sellerUtils.safeDivide(-abs(otherStore.serviceFees.sum), -store.absAmzCost),
                FilterRadioLabels.getLocalizedString(R.string.global_Service_fees),
                getChartValues("serviceFees")).apply { isIncome = false })
        list.add(ProfitInfoBean(-abs(store.refundAdminFee),
                Ama4sellerUtils.safeDivide(-abs(store.refundAdminFee), -store.absAmzCost),
                FilterRadioLabels.getLocalizedString(R.string.global_Refund_administration_fees),
                chart.map { -abs(it.refundAdminFee.toFloat()) }).apply { isIncome = false })
        list.add(ProfitInfoBean(abs(otherStore.adjustments.sum),
                Ama4sellerUtils.safeDivide(abs(otherStore.adjustments.sum), -store.absAmzCost),
                FilterRadioLabels.getLocalizedString(R.string.global_Adjustments),
                getChartValues("adjustments")))
        list.add(ProfitInfoBean(-abs(otherStore.advertisingCost.sum),
                Ama4sellerUtils.safeDivide(-abs(otherStore.advertisingCost.sum), -store.absAmzCost),
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS),
                getChartValues("advertisingCost")).apply { isIncome = false })
        list.add(ProfitInfoBean(abs(otherStore.advertisingRefund.sum),
                Ama4sellerUtils.safeDivide(abs(otherStore.advertisingRefund.sum), -store.absAmzCost),
                FilterRadioLabels.getLocalizedString(R.string.global_Refund_for_Advertiser),
                getChartValues("advertisingRefund")))
        list.add(ProfitInfoBean(-abs(otherStore.LiquidationFees.sum),
                Ama4sellerUtils.safeDivide(-abs(otherStore.LiquidationFees.sum), -store.absAmzCost),
                FilterRadioLabels.getLocalizedString(R.string.global_Liquidations_fees),
                getChartValues("LiquidationFees")).apply { isIncome = otherStore.LiquidationFees.sum > 0.0 })
        // The receivables and market-specific rows use the same checks as in buildAllAmazonCost,
        // so both lists gain or lose these rows together for a given marketplace.
        if (isReceivablesVisible(marketplaceId)) {
            list.add(ProfitInfoBean(-abs(otherStore.transparencyCharges.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.transparencyCharges.sum), -store.absAmzCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_finance_receivables_deductions),
                    getChartValues("transparencyCharges")).apply { isIncome = false })
        }
        // The extra rows for the id matched by isIndiaMarket go at the end of this list. Anything
        // that reads rows by position has to allow for the four rows added here.
        if(isIndiaMarket(marketplaceId)) {
            list.add(ProfitInfoBean(-abs(otherStore.cgst.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.cgst.sum), -store.absAmzCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_finance_TCS_CGST),
                    getChartValues("cgst")).apply { isIncome = false })
            list.add(ProfitInfoBean(-abs(otherStore.sgst.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.sgst.sum), -store.absAmzCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_finance_TCS_SGST)
                    , getChartValues("sgst")).apply { isIncome = false })
            list.add(ProfitInfoBean(-abs(otherStore.igst.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.igst.sum), -store.absAmzCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_finance_TCS_IGST),
                    getChartValues("igst")).apply { isIncome = false })
            list.add(ProfitInfoBean(-abs(otherStore.tds.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.tds.sum), -store.absAmzCost),
                    FilterRadioLabels.getLocalizedString(R.string.global_finance_TDS_Section)
                    , getChartValues("tds")).apply { isIncome = false })
        }
        // If this builder fails, the "amazonCost" key is missing while the other keys may still be
        // present.
        resultMap["amazonCost"] = list
        } catch (error: Exception) {
        }
    }

    //税
    private fun buildTax(item: HashMap<String, Any?>){
        // Builds three tax rows measured against absAmzCost. taxSales is shown as positive and
        // counts as income by default, while taxRefund and withheldTax are shown as negative with
        // isIncome false, the reverse of how sales and refunds are signed in the fee lists.
        try {
            val store = item["now"] as FinanceStore
            val chart = item["chart"] as ArrayList<DayAsinProfit>
            val list = arrayListOf<ProfitInfoBean>()
            // With plain division a taxSales of 20 against absAmzCost 160 gives 20 / -160 =
            // -0.125, so the positive tax row carries a negative share.
            list.add(ProfitInfoBean(abs(store.taxSales),
                    Ama4sellerUtils.safeDivide(abs(store.taxSales), -store.absAmzCost),
                    FilterRadioLabels.getLocalizedString(R.string.finance_payment_report_product_tax),
                    chart.map { abs(it.taxSales.toFloat()) }))
            list.add(ProfitInfoBean(-abs(store.taxRefund),
                    Ama4sellerUtils.safeDivide(-abs(store.taxRefund), -store.absAmzCost),
                    FilterRadioLabels.getLocalizedString(R.string.finance_payment_report_product_tax_refund),
                    chart.map { -abs(it.taxRefund.toFloat()) }).apply { isIncome = false })
            list.add(ProfitInfoBean(-abs(store.withheldTax),
                    Ama4sellerUtils.safeDivide(-abs(store.withheldTax), -store.absAmzCost),
                    FilterRadioLabels.getLocalizedString(R.string.finance_payment_report_withheld_tax),
                    chart.map { -abs(it.withheldTax.toFloat()) }).apply { isIncome = false })
            // The tax list has no conditional rows, so when it is present it always has exactly
            // three entries.
            resultMap["tax"] = list
        } catch (error: Exception) {
        }
    }

    //全站收入占比
    private fun buildProportionIncome(item: HashMap<String, Any?>, marketplaceId: String){
        // Builds a list of each item's share of total income with no daily series, because every
        // ProfitInfoBean here uses the three-argument constructor. It never sets isIncome, so
        // every row keeps the bean's default.
        try {
            val store = item["now"] as FinanceStore
            val otherStore = item["other"] as OtherFinanceBean
            val list = arrayListOf<ProfitInfoBean>()
            // The first row divides income by itself, so any non-zero income gives a ratio of 1.
            // What zero income gives depends on Ama4sellerUtils.safeDivide.
            list.add(ProfitInfoBean(store.income,
                    Ama4sellerUtils.safeDivide(store.income, store.income),
                    FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_INCOME)))
            // The rest of the list divides by -store.absIncome. With plain division a total cost
            // of 300 against absIncome 1000 gives -300 / -1000 = 0.3.
            list.add(ProfitInfoBean(-abs(store.cost),
                    Ama4sellerUtils.safeDivide(-abs(store.cost), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_TOTAL_COST)))
            list.add(ProfitInfoBean(-abs(store.nonFbaCommissionSales),
                    Ama4sellerUtils.safeDivide(-abs(store.nonFbaCommissionSales), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_Seller_fulfilled_selling_fees)))
            list.add(ProfitInfoBean(-abs(store.fbaCommissionSales),
                    Ama4sellerUtils.safeDivide(-abs(store.fbaCommissionSales), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_FBA_selling_fees)))
            // For refund rows in this list the value is abs(x), but the ratio is computed from
            // -abs(x). A refund of 5 against absIncome 1000 therefore shows value 5 and, with
            // plain division, share 0.005, the same sign as the cost rows.
            list.add(ProfitInfoBean(abs(store.commissionRefund),
                    Ama4sellerUtils.safeDivide(-abs(store.commissionRefund), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_Selling_fee_refunds)))
            list.add(ProfitInfoBean(-abs(store.fbafeeSales),
                    Ama4sellerUtils.safeDivide(-abs(store.fbafeeSales), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_FBA_transaction_fees)))
            list.add(ProfitInfoBean(abs(store.fbafeeRefund),
                    Ama4sellerUtils.safeDivide(-abs(store.fbafeeRefund), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_FBA_transaction_fees_refunds)))
            list.add(ProfitInfoBean(-abs(otherStore.otherTransationFee.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.otherTransationFee.sum), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_Other_transaction_fees)))
            list.add(ProfitInfoBean(abs(otherStore.otherTransationFeeRefund.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.otherTransationFeeRefund.sum), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_Other_transaction_fees_refunds)))
            list.add(ProfitInfoBean(-abs(otherStore.inventoryInboundFee.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.inventoryInboundFee.sum), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_FBA_inventory_and_inbound_services_fees)))
            list.add(ProfitInfoBean(-abs(otherStore.shippingLablePurchases.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.shippingLablePurchases.sum), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_Shipping_label_purchases)))
            list.add(ProfitInfoBean(abs(otherStore.shippingLableRefund.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.shippingLableRefund.sum), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_Shipping_label_refunds)))
            list.add(ProfitInfoBean(-abs(otherStore.shippingLableAdj.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.shippingLableAdj.sum), -store.absIncome),
                   FilterRadioLabels.getLocalizedString(R.string.global_Carrier_shipping_label_adjustments)))
            list.add(ProfitInfoBean(-abs(otherStore.serviceFees.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.serviceFees.sum), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_Service_fees)))
            list.add(ProfitInfoBean(-abs(store.refundAdminFee),
                    Ama4sellerUtils.safeDivide(-abs(store.refundAdminFee), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_Refund_administration_fees)))
            // In this list adjustments are shown as -abs(sum). The other builders show the same
            // field as abs(sum).
            list.add(ProfitInfoBean(-abs(otherStore.adjustments.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.adjustments.sum), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_Adjustments)))
            list.add(ProfitInfoBean(-abs(otherStore.advertisingCost.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.advertisingCost.sum), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS)))
            list.add(ProfitInfoBean(abs(otherStore.advertisingRefund.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.advertisingRefund.sum), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_Refund_for_Advertiser)))
            list.add(ProfitInfoBean(-abs(otherStore.LiquidationFees.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.LiquidationFees.sum), -store.absIncome),
                   FilterRadioLabels.getLocalizedString(R.string.global_Liquidations_fees)))
            // The same receivables and market-specific checks as in the cost builders apply, so
            // this list grows by the same optional rows.
            if (isReceivablesVisible(marketplaceId)) {
                list.add(ProfitInfoBean(-abs(otherStore.transparencyCharges.sum),
                        Ama4sellerUtils.safeDivide(-abs(otherStore.transparencyCharges.sum), -store.absIncome),
                        FilterRadioLabels.getLocalizedString(R.string.global_finance_receivables_deductions)))

            }
            if(isIndiaMarket(marketplaceId)) {
                list.add(ProfitInfoBean(-abs(otherStore.cgst.sum),
                        Ama4sellerUtils.safeDivide(-abs(otherStore.cgst.sum), -store.absIncome),
                        FilterRadioLabels.getLocalizedString(R.string.global_finance_TCS_CGST)))
                list.add(ProfitInfoBean(-abs(otherStore.sgst.sum),
                        Ama4sellerUtils.safeDivide(-abs(otherStore.sgst.sum), -store.absIncome),
                        FilterRadioLabels.getLocalizedString(R.string.global_finance_TCS_SGST)))
                list.add(ProfitInfoBean(-abs(otherStore.igst.sum),
                        Ama4sellerUtils.safeDivide(-abs(otherStore.igst.sum), -store.absIncome),
                        FilterRadioLabels.getLocalizedString(R.string.global_finance_TCS_IGST)))
                list.add(ProfitInfoBean(-abs(otherStore.tds.sum),
                        Ama4sellerUtils.safeDivide(-abs(otherStore.tds.sum), -store.absIncome),
                        FilterRadioLabels.getLocalizedString(R.string.global_finance_TDS_Section)))
            }
            list.add(ProfitInfoBean(-abs(store.costPurchase),
                    Ama4sellerUtils.safeDivide(-abs(store.costPurchase), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_COST)))
            list.add(ProfitInfoBean(-abs(store.costLogistics),
                    Ama4sellerUtils.safeDivide(-abs(store.costLogistics), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SHIPPING)))
            // The costTax row here has no clickContent, unlike the matching row in
            // buildAllAmazonCost.
            if (marketplaceId == "A1VC38T7YXB528") {
                list.add(ProfitInfoBean(-abs(store.costTax),
                        Ama4sellerUtils.safeDivide(-abs(store.costTax), -store.absIncome),
                        FilterRadioLabels.getLocalizedString(R.string.finance_tax)))
            }
            list.add(ProfitInfoBean(-abs(store.costDefined),
                    Ama4sellerUtils.safeDivide(-abs(store.costDefined), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE)))
            list.add(ProfitInfoBean(-abs(store.invoiceCost),
                    Ama4sellerUtils.safeDivide(-abs(store.invoiceCost), -store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.finance_adcost_payment_creditcard)))
            // The list is stored only after every row, including all optional ones, was built.
            resultMap["proportionIncome"] = list
        } catch (error: Exception) {
        }
    }

    private fun buildAmazonIncome(item: HashMap<String, Any?>, marketplaceId: String) {
        // Builds the income breakdown. Every ratio is divided by the positive store.absIncome, so
        // with plain division income rows get positive shares and deduction rows negative ones.
        // For example, fbaPrincipal 800 against absIncome 1000 gives 0.8, and fbaRefund 50 gives
        // -50 / 1000 = -0.05.
        try {
            val store = item["now"] as FinanceStore
            val otherStore = item["other"] as OtherFinanceBean
            val chart = item["chart"] as ArrayList<DayAsinProfit>
            val list = arrayListOf<ProfitInfoBean>()
            //FBM
            list.add(ProfitInfoBean(abs(store.nonFbaPrincipal),
                    Ama4sellerUtils.safeDivide(abs(store.nonFbaPrincipal), store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_Product_sales__FBM),
                    chart.map { abs(it.nonFbaPrincipal.toFloat()) }))
            // Refund and deduction rows in this list are negative and set isIncome false. Sales
            // rows stay positive and keep the default isIncome.
            list.add(ProfitInfoBean(-abs(store.nonFbaRefund),
                    Ama4sellerUtils.safeDivide(-abs(store.nonFbaRefund), store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_Product_sale_refunds_FBM),
                    chart.map { -abs(it.nonFbaRefund.toFloat()) }).apply { isIncome = false })

            //fba
            list.add(ProfitInfoBean(abs(store.fbaPrincipal),
                    Ama4sellerUtils.safeDivide(abs(store.fbaPrincipal), store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_FBA_product_sales),
                    chart.map { abs(it.fbaPrincipal.toFloat()) }))
            list.add(ProfitInfoBean(-abs(store.fbaRefund),
                    Ama4sellerUtils.safeDivide(-abs(store.fbaRefund), store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_FBA_product_sales_refunds),
                    chart.map { -abs(it.fbaRefund.toFloat()) }).apply { isIncome = false })

            //fbaother
            list.add(ProfitInfoBean(abs(otherStore.inventoryCredit.sum),
                    Ama4sellerUtils.safeDivide(abs(otherStore.inventoryCredit.sum), store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_FBA_inventory_credit),
                    getChartValues("inventoryCredit")))
            list.add(ProfitInfoBean(abs(otherStore.liquidationProceeds.sum),
                    Ama4sellerUtils.safeDivide(abs(otherStore.liquidationProceeds.sum), store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_FBA_liquidation_proceeds),
                    getChartValues("liquidationProceeds")))
            // isIncome here uses >= 0.0, so a sum of exactly zero counts as income. Some rows in
            // the cost lists use > 0.0 instead.
            list.add(ProfitInfoBean(-abs(otherStore.liquidationProceedsAdj.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.liquidationProceedsAdj.sum), store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_FBA_Liquidations_proceeds_adjustments),
                    getChartValues("liquidationProceedsAdj")).apply { isIncome = otherStore.liquidationProceedsAdj.sum >= 0.0 })

            //FBA 运费
            list.add(ProfitInfoBean(abs(store.shippingchargeSales),
                    Ama4sellerUtils.safeDivide(abs(store.shippingchargeSales), store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_shipping_credits),
                    chart.map { abs(it.shippingchargeSales.toFloat()) }))
            list.add(ProfitInfoBean(-abs(store.shippingchargeRefund),
                    Ama4sellerUtils.safeDivide(-abs(store.shippingchargeRefund), store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_shipping_credits_refunds),
                    chart.map { -abs(it.shippingchargeRefund.toFloat()) }).apply { isIncome = false })

            //礼品包装
            list.add(ProfitInfoBean(abs(store.giftWrapSales),
                    Ama4sellerUtils.safeDivide(abs(store.giftWrapSales), store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_gift_wrap_credits),
                    chart.map { abs(it.giftWrapSales.toFloat()) }))

            list.add(ProfitInfoBean(-abs(store.giftWrapRefund),
                    Ama4sellerUtils.safeDivide(-abs(store.giftWrapRefund), store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_gift_wrap_credits_refunds),
                    chart.map { -abs(it.giftWrapRefund.toFloat()) }).apply { isIncome = false })

            //促销折扣
            list.add(ProfitInfoBean(-abs(store.promotionSales),
                    Ama4sellerUtils.safeDivide(-abs(store.promotionSales), store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_promotional_rebates),
                    chart.map { -abs(it.promotionSales.toFloat()) }).apply { isIncome = false })
            list.add(ProfitInfoBean(abs(store.promotionRefund),
                    Ama4sellerUtils.safeDivide(abs(store.promotionRefund), store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_promotional_rebates_refunds),
                    chart.map { abs(it.promotionRefund.toFloat()) }))

            // A2ZGuarantee and chargeBacks are read only from the detail totals, and their series
            // come from getChartValues, so they depend on otherCharts having rows for the dates in
            // profitDates.
            list.add(ProfitInfoBean(-abs(otherStore.A2ZGuarantee.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.A2ZGuarantee.sum), store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_AZ_Guarantee_claims),
                    getChartValues("A2ZGuarantee")).apply { isIncome = false })
            list.add(ProfitInfoBean(-abs(otherStore.chargeBacks.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.chargeBacks.sum), store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_Chargebacks),
                    getChartValues("chargeBacks")).apply { isIncome = false })
            list.add(ProfitInfoBean(abs(otherStore.amazonShippingReimbursement.sum),
                    Ama4sellerUtils.safeDivide(abs(otherStore.amazonShippingReimbursement.sum), store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_Amazon_Shipping_Reimbursement),
                    getChartValues("amazonShippingReimbursement")))
            list.add(ProfitInfoBean(abs(otherStore.safetReimbursement.sum),
                    Ama4sellerUtils.safeDivide(abs(otherStore.safetReimbursement.sum), store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.global_SAFE_T_reimbursement),
                    getChartValues("safetReimbursement")))

            // The points rows are added only for the exact id "A1VC38T7YXB528", the same id that
            // adds the costTax rows in the cost and proportion builders.
            if (marketplaceId == "A1VC38T7YXB528") {
                list.add(ProfitInfoBean(-abs(store.pointsGrantedSales),
                        Ama4sellerUtils.safeDivide(-abs(store.pointsGrantedSales), store.absIncome),
                        FilterRadioLabels.getLocalizedString(R.string.global_pointsGrantedSales),
                        chart.map { -abs(it.pointsGrantedSales.toFloat()) }).apply { isIncome = false })
                list.add(ProfitInfoBean(abs(store.pointsGrantedRefund),
                        Ama4sellerUtils.safeDivide(abs(store.pointsGrantedRefund), store.absIncome),
                        FilterRadioLabels.getLocalizedString(R.string.global_pointsGrantedRefund),
                        chart.map { abs(it.pointsGrantedRefund.toFloat()) }))
            }
            //卖家奖励
            list.add(ProfitInfoBean(-abs(otherStore.sellerReward.sum),
                    Ama4sellerUtils.safeDivide(-abs(otherStore.sellerReward.sum), store.absIncome),
                    FilterRadioLabels.getLocalizedString(R.string.finance_SellerReward),
                    getChartValues("sellerReward")).apply { isIncome = otherStore.sellerReward.sum >= 0.0 })
            // "amazonIncome" is written only when every row was built without an exception.
            resultMap["amazonIncome"] = list
        } catch (error: Exception) {
        // This builder prints the stack trace of a failure, while the other builders in this class
        // drop it silently. Either way, the load continues with the next builder.
        error.printStackTrace()
        }
    }

    //非亚马逊相关费用
    private fun buildNotAmazonCost(item: HashMap<String, Any?>,marketplaceId: String) {
       // Builds the list of costs outside the platform fees, measured against
       // -store.absOtherExpenses. With plain division a purchase cost of 90 against
       // absOtherExpenses 300 gives -90 / -300 = 0.3.
       try {
        val store = item["now"] as FinanceStore
        val chart = item["chart"] as ArrayList<DayAsinProfit>
        val list = arrayListOf<ProfitInfoBean>()

        list.add(ProfitInfoBean(-abs(store.costPurchase),
                Ama4sellerUtils.safeDivide(-abs(store.costPurchase), -store.absOtherExpenses),
                FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_COST),
                chart.map { -abs(it.costPurchase.toFloat()) }).apply { isIncome = false })
        list.add(ProfitInfoBean(-abs(store.costLogistics),
                Ama4sellerUtils.safeDivide(-abs(store.costLogistics), -store.absOtherExpenses),
                FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SHIPPING),
                chart.map { -abs(it.costLogistics.toFloat()) }).apply { isIncome = false })
        // Each step of this chain is null-safe, so taxMode is null when there is no current
        // account, user info or shop. A null taxMode passes both checks below, and the estimated
        // tax row is shown.
        val taxMode = UserAccountManager.findCurrentAccount()?.userInfo?.currentShop?.taxMode
        //根据店铺计税方式决定是否展示预估税
        if (taxMode != AmazonTaxMode.AmazonTax) {

            // In short, the estimated tax row is left out when taxMode is AmazonTax, or when
            // taxMode is SystemEstimatedTax and taxRate.taxType equals 3. In every other case,
            // including a null taxMode, the row is shown.
            if (taxMode != AmazonTaxMode.SystemEstimatedTax
                    || (taxMode == AmazonTaxMode.SystemEstimatedTax && taxRate.taxType != 3)) {
                // This row uses the same costTax field as the id-specific tax rows in the other
                // builders, but a different label, and it is controlled by the shop's tax mode
                // instead of the marketplace id.
                list.add(ProfitInfoBean(-abs(store.costTax),
                        Ama4sellerUtils.safeDivide(-abs(store.costTax), -store.absOtherExpenses),
                        FilterRadioLabels.getLocalizedString(R.string.SaleAnalysis_estimated_taxcost),
                        chart.map { -abs(it.costTax.toFloat()) }).apply { isIncome = false })
            }

        }
        list.add(ProfitInfoBean(-abs(store.costDefined),
                Ama4sellerUtils.safeDivide(-abs(store.costDefined), -store.absOtherExpenses),
                FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE),
                chart.map { -abs(it.costDefined.toFloat()) }).apply { isIncome = false })
        // This invoice row repeats the tap text and className string from the one in
        // buildAllAmazonCost, so a change to either row has to be made in both places.
        list.add(ProfitInfoBean(-abs(store.invoiceCost),
                Ama4sellerUtils.safeDivide(-abs(store.invoiceCost), -store.absOtherExpenses),
                FilterRadioLabels.getLocalizedString(R.string.finance_adcost_payment_creditcard),
                chart.map { -abs(it.invoiceCost.toFloat()) }).apply {
            clickContent =
                    FilterRadioLabels.getLocalizedString(R.string.finance_adcost_creditcard_tip).replace("</br>", "\n")
            className = "com.garrotec.app.module.analysis.salesprofit.finance.detail.store.income.invoice.ProfitFinanceStoreDetailAdvertisingInvoiceActivity"
            isIncome = false
        })
        // Without taxMode and taxRate the list would hold four rows. With the estimated tax row it
        // holds five.
        resultMap["notAmazonCost"] = list
        } catch (error: Exception) {
        }
    }

    /**
     * Starts a full reload for one marketplace and date selection. Results come back on the main
     * thread through onDataLoaded, and failures go to loadStateHolder. Calling it again cancels
     * the previous load, so only the latest selection can post results.
     */
    fun loadData(timeZone: String, timeBean: IntentTimeBean, marketplaceId: String) {
        val dateTwo = HashMap<String, Any?>()
        val date = HashMap<String, Any?>()

        // Must run before the date maps are filled, because the lines below read the range values
        // this call sets.
        setTimeBeanWithZone(timeBean, timeZone)

        // date holds the selected range. dateTwo, filled from the "2" values, holds the comparison
        // range and is used only for the popShop request.
        date["startDate"] = startDate
        date["endDate"] = endDate
        dateTwo["startDate"] = startDate2
        dateTwo["endDate"] = endDate2

        // subscribeOn(Schedulers.io()) on each source lets the six requests run in parallel, since
        // zip subscribes to all of them.
        val nowShop = salesService.getShopFinance("posted", date).subscribeOn(Schedulers.io())
        val popShop = salesService.getShopFinance("posted", dateTwo).subscribeOn(Schedulers.io())
        val chart = salesService.pullDayProfitPrefix("posted", date).subscribeOn(Schedulers.io())
        // The detail and daily detail requests use only the current range, so the comparison
        // period has no breakdown lists.
        val profit = salesService.getShopFinanceDetail(date).subscribeOn(Schedulers.io())
        val otherChart = salesService.getShopFinanceDetailDay(date).subscribeOn(Schedulers.io())
        // The tax settings request takes no date range. Its result fills taxRate, which
        // buildNotAmazonCost uses to decide on the estimated tax row.
        val taxRate = analyticsService.getTaxRate().subscribeOn(Schedulers.io())
        // zip pairs the six results by position, so the lambda must pass them in the order
        // combineEntities expects: now, pop, chart, other, otherCharts, tax. If any one request
        // fails, the whole load goes to ignoreError, which only updates loadStateHolder.
        disposable?.dispose()
        // Disposing the earlier subscription first means a slower, older load cannot call
        // onDataLoaded after this one has started. The new Disposable replaces it, so onCleared
        // always cancels the latest load.
        disposable = Observable.zip(nowShop, popShop, chart, profit, otherChart, taxRate,
                Function6 { t1: BaseEntity<*>, t2: BaseEntity<*>, t3: BaseEntity<*>, t4: BaseEntity<*>, t5: BaseEntity<*>, t6: BaseEntity<*> ->
                    combineEntities(this, t1, t2, t3, t4, t5,t6) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Passing marketplaceId through the lambda makes the builders use the
                    // marketplace of this call, even if loadData is called again with another id
                    // before this load finishes.
                    onDataLoaded(this, marketplaceId, it)
                }, {
                    // Both request errors and exceptions from combineEntities arrive here. No
                    // LiveData other than loadStateHolder changes, so observers keep the previous
                    // load's values.
                    ignoreError(this, it)
                })
    }

    /**
     * Disposing stops a pending load from posting into LiveData after the view model has been
     * cleared.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    //根据 key 获取每日图表数据
    private fun getChartValues(key: String): List<Float> {
        // Returns one value per entry in profitDates, taken from the matching OtherFinanceBean
        // field in otherCharts. The sign of each value is fixed by the key: abs() for credits and
        // refunds, -abs() for fees, and the raw sign for "adjustments". Any key not listed gives a
        // series of zeros with the same length.
        val list = arrayListOf<Float>()
        val defaultValue = 0
        // Each branch calls otherCharts.find once for every date, so the work grows with the
        // number of days times the number of detail rows. When two rows have the same date, only
        // the first one is used.
        when (key) {

            "inventoryCredit" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    // A missing row or a null field falls back to 0, so days without detail data
                    // still fill their place and the series stays aligned with profitDates.
                    list.add(abs((chartBean?.inventoryCredit?.sum ?: 0).toFloat()))
                }
                return list.toList()
            }
            "liquidationProceeds" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(abs((chartBean?.liquidationProceeds?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }
            "liquidationProceedsAdj" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    // This series is always negative, while the row's isIncome in
                    // buildAmazonIncome follows the sign of the total sum, so the daily bars and
                    // the income flag can disagree.
                    list.add(-abs((chartBean?.liquidationProceedsAdj?.sum ?: 0).toFloat()))
                }
                return list.toList()
            }
            "A2ZGuarantee" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(-abs((chartBean?.A2ZGuarantee?.sum ?: 0).toFloat()))
                }
                return list.toList()
            }
            "chargeBacks" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(-abs((chartBean?.chargeBacks?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }
            "amazonShippingReimbursement" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(abs((chartBean?.amazonShippingReimbursement?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }
            "safetReimbursement" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(abs((chartBean?.safetReimbursement?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }

            "sellerReward" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    // For example, a daily sellerReward sum of 3.5 becomes -3.5 here, the same
                    // sign as the row value -abs(sum) in buildAmazonIncome.
                    list.add(-abs((chartBean?.sellerReward?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }

            //其他交易费用
            "otherTransationFee" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(-abs((chartBean?.otherTransationFee?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }
            //其他交易费用退款
            "otherTransationFeeRefund" ->{
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(abs((chartBean?.otherTransationFeeRefund?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }

            //FBA 入仓配送费 values
            "inventoryInboundFee" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(-abs((chartBean?.inventoryInboundFee?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }
            "shippingLablePurchases" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(-abs((chartBean?.shippingLablePurchases?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }
            "shippingLableRefund" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(abs((chartBean?.shippingLableRefund?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }
            "shippingLableAdj" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(-abs((chartBean?.shippingLableAdj?.sum ?: defaultValue).toFloat()))

                }
                return list.toList()
            }
            "LiquidationFees" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(-abs((chartBean?.LiquidationFees?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }
            "transparencyCharges" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(-abs((chartBean?.transparencyCharges?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }
            "cgst" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(-abs((chartBean?.cgst?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }
            "igst" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(-abs((chartBean?.igst?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }
            "sgst" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(-abs((chartBean?.sgst?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }
            "tds" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(-abs((chartBean?.tds?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }

            //调整费用管理values
            "adjustments" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    // This branch is the only one without abs(), so each day keeps its own sign.
                    // Daily sums of 4 and -2 give 4.0 and -2.0.
                    list.add((chartBean?.adjustments?.sum ?: defaultValue).toFloat())
                }
                return list.toList()
            }
            //广告费用管理values
            "advertisingCost" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(-abs((chartBean?.advertisingCost?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }
            "advertisingRefund" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(abs((chartBean?.advertisingRefund?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }

        // 服务费管理values
            "serviceFees" -> {
                profitDates.forEach {
                    val chartBean = otherCharts.find { chartItem -> chartItem.date == it }
                    list.add(-abs((chartBean?.serviceFees?.sum ?: defaultValue).toFloat()))
                }
                return list.toList()
            }
        }
        // This code runs only when the key matched no branch above. It still returns exactly
        // profitDates.size zeros, so a misspelled key gives a flat series instead of an exception.
        repeat(profitDates.size) {
            list.add(0f)
        }

        return list.toList()
    }


    private fun isIndiaMarket(marketplaceId: String):Boolean {
        // Returns true only for an exact match with this one id string. It gates the cgst, sgst,
        // igst and tds rows in the three builders that use it.
        return "A21TJRUUN4KGV" == marketplaceId
    }

    /**
     * 是否展示Transparency Charges数据
     */
    private fun isReceivablesVisible(marketplaceId: String):Boolean {
        return  true
    }
}
