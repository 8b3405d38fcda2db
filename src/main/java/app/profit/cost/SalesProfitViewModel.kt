/*
 * Turns a sales-profit summary and its daily rows into lists for the profit breakdown, the cost
 * chart and a cost table. updateProfitInfo gives each item's share of net sales. updateChartData
 * gives each cost item's share of total cost with its daily series, posts that list, then builds
 * table rows from the same list. Both lists leave out promotion unless the tax setting's
 * addPromotion is 0, and include the shared cost only when the tab is not "store".
 */
package app.profit.cost

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.garrotec.app.R
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.analysis.salesprofit.setting.TaxRateBean
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.Ama4sellerUtils.chartColor
import com.garrotec.app.util.Ama4sellerUtils.formatMarketplaceAmountSafe
import com.garrotec.app.util.Ama4sellerUtils.formatPercentage
import com.garrotec.app.util.Ama4sellerUtils.formatPercentageDouble
import com.garrotec.app.util.FilterRadioLabels.getLocalizedString
import com.garrotec.app.widget.table.ArrowState
import com.garrotec.app.widget.table.CellValue
import com.garrotec.app.widget.table.TableRowData

import app.base.ProportionViewModel

class SalesProfitViewModel: ProportionViewModel(){

    private val  service:SalesService=AuthApiClient.getInstance().createApi(SalesService::class.java)
    /**
     * Cost items with their daily series, filled by updateChartData.
     */
    private val chartData = MutableLiveData<ArrayList<ProfitInfoBean>>()
    /**
     * Net-sales breakdown, filled by updateProfitInfo.
     */
    private val profitData=MutableLiveData<ArrayList<ProfitInfoBean>>()

    /**
     * Used only for formatting table amounts in buildSummaryRows. It stays empty until a caller
     * sets it, so it must be set before updateChartData.
     */
    var currency: String = ""

    fun getChartData():MutableLiveData<ArrayList<ProfitInfoBean>> {
        return chartData
    }

    fun getProfitData():MutableLiveData<ArrayList<ProfitInfoBean>>{
        return profitData
    }

    /**
     * Every share here is relative to net sales (principal), so the first row is principal divided
     * by itself. For example, principal 200 and costPurchase 50 give 0.25. Each division goes
     * through safeDivide.
     */
    fun updateProfitInfo(now: SalesProfitSummary,tabType: String, mTaxRate: TaxRateBean) {
        val profitList = arrayListOf<ProfitInfoBean>()
        val principal=now.principal
        profitList.add(ProfitInfoBean(principal, Ama4sellerUtils.safeDivide(principal,principal),getLocalizedString(R.string._COMMON_TH_NET_SALES)))
        profitList.add(ProfitInfoBean(now.cost, Ama4sellerUtils.safeDivide(now.cost,principal),getLocalizedString(R.string._SALES_ANALYSIS_COST)))
        profitList.add(ProfitInfoBean(now.costPurchase, Ama4sellerUtils.safeDivide(now.costPurchase,principal),getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_COST)))
        profitList.add(ProfitInfoBean(now.costLogistics, Ama4sellerUtils.safeDivide(now.costLogistics,principal),getLocalizedString(R.string._SALES_ANALYSIS_SHIPPING)))
        profitList.add(ProfitInfoBean(now.costDefined, Ama4sellerUtils.safeDivide(now.costDefined,principal),getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE)))
        profitList.add(ProfitInfoBean(now.fbafee, Ama4sellerUtils.safeDivide(now.fbafee,principal),getLocalizedString(R.string._SALES_ANALYSIS_AMZ_SHIP_FEE)))
        profitList.add(ProfitInfoBean(now.tax, Ama4sellerUtils.safeDivide(now.tax,principal),getLocalizedString(R.string._SALES_ANALYSIS_TAX_FEE)))
        profitList.add(ProfitInfoBean(now.storageFee, Ama4sellerUtils.safeDivide(now.storageFee,principal),getLocalizedString(R.string._SALES_ANALYSIS_FBA_STORAGE_FEE)))
        profitList.add(ProfitInfoBean(now.costCommission, Ama4sellerUtils.safeDivide(now.costCommission,principal),getLocalizedString(R.string._SALES_ANALYSIS_REFERRAL_FEE)))
        // Promotion gets its own row only when addPromotion is 0.
        if (mTaxRate.addPromotion == 0){
            profitList.add(ProfitInfoBean(now.promotion, Ama4sellerUtils.safeDivide(now.promotion,principal),getLocalizedString(R.string._SALES_ANALYSIS_PROMOTION)))
        }
        profitList.add(ProfitInfoBean(now.costCpc, Ama4sellerUtils.safeDivide(now.costCpc,principal),getLocalizedString(R.string._SALES_ANALYSIS_AD_COST)))

        // The shared cost (apartFee) is not listed on the store tab.
        if (tabType != "store") {
            profitList.add(ProfitInfoBean(now.apartFee, Ama4sellerUtils.safeDivide(now.apartFee,principal),getLocalizedString(R.string.costCenter_share_cost)))
        }
        // postValue lets this run off the main thread; observers receive the list later on the
        // main thread.
        profitData.postValue(profitList)
    }

    /**
     * Shares here are relative to total cost, not net sales. For example, cost 120 and
     * costPurchase 30 give 0.25. Each item also carries that field from every chart day, in day
     * order. The same list, in the same order, becomes chartData and then the table rows.
     */
    fun updateChartData(content: Context,now: SalesProfitSummary,chart: ArrayList<DayAsinProfit>, tabType: String, mTaxRate: TaxRateBean) {
        val profitList = arrayListOf<ProfitInfoBean>()
        profitList.add(ProfitInfoBean(now.costPurchase,  Ama4sellerUtils.safeDivide(now.costPurchase, now.cost),getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_COST),chart.map { it.costPurchase.toFloat() }))
        profitList.add(ProfitInfoBean(now.costLogistics, Ama4sellerUtils.safeDivide(now.costLogistics, now.cost),getLocalizedString(R.string._SALES_ANALYSIS_SHIPPING),chart.map { it.costLogistics.toFloat() }))
        profitList.add(ProfitInfoBean(now.costDefined, Ama4sellerUtils.safeDivide(now.costDefined, now.cost),getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE),chart.map { it.costDefined.toFloat() }))
        profitList.add(ProfitInfoBean(now.fbafee, Ama4sellerUtils.safeDivide(now.fbafee, now.cost),getLocalizedString(R.string._SALES_ANALYSIS_AMZ_SHIP_FEE),chart.map { it.fbafee.toFloat() }))

        profitList.add(ProfitInfoBean(now.tax,  Ama4sellerUtils.safeDivide(now.tax, now.cost),getLocalizedString(R.string._SALES_ANALYSIS_TAX_FEE),chart.map { it.tax.toFloat() }))
        // Storage fee stays in the list, but its series is flagged not to show on the store tab.
        profitList.add(ProfitInfoBean(now.storageFee,  Ama4sellerUtils.safeDivide(now.storageFee, now.cost),getLocalizedString(R.string._SALES_ANALYSIS_FBA_STORAGE_FEE),chart.map { it.storageFee.toFloat() }).apply {
            showChart = tabType != "store"
        })

        profitList.add(ProfitInfoBean(now.costCommission, Ama4sellerUtils.safeDivide(now.costCommission, now.cost),getLocalizedString(R.string._SALES_ANALYSIS_REFERRAL_FEE),chart.map { it.costCommission.toFloat() }))
        if (mTaxRate.addPromotion == 0){
            profitList.add(ProfitInfoBean(now.promotion, Ama4sellerUtils.safeDivide(now.promotion, now.cost),getLocalizedString(R.string._SALES_ANALYSIS_PROMOTION),chart.map { it.promotion.toFloat() }))
        }
        profitList.add(ProfitInfoBean(now.costCpc,  Ama4sellerUtils.safeDivide(now.costCpc, now.cost),getLocalizedString(R.string._SALES_ANALYSIS_AD_COST),chart.map { it.costCpc.toFloat() }))
        // The same store flag is passed to getOriginOther for the summary and for each day, so the
        // other-cost total and its daily series come from the same rule.
        profitList.add(ProfitInfoBean(now.getOriginOther(tabType == "store"),  Ama4sellerUtils.safeDivide(now.getOriginOther(tabType == "store"), now.cost),getLocalizedString(R.string._SALES_ANALYSIS_OTHER_COST),chart.map { it.getOriginOther(tabType == "store").toFloat() }))

        if (tabType != "store") {
            profitList.add(ProfitInfoBean(now.apartFee, Ama4sellerUtils.safeDivide(now.apartFee, now.cost),getLocalizedString(R.string.costCenter_share_cost),chart.map { it.apartFee }))
        }
        chartData.postValue(profitList)


        buildSummaryRows(content, now, profitList)
    }

    /**
     * Produces a total row followed by one row per cost item. The rows are published through the
     * inherited liveData with setValue, unlike the postValue calls above.
     */
    private fun buildSummaryRows(context: Context, now: SalesProfitSummary, profitList: ArrayList<ProfitInfoBean>) {
        // The total row shows 100 percent unless total cost is exactly 0.0, in which case it shows
        // 0. Its amount is the total cost itself.
        val allCost = now.cost
        val expenseChildRows = arrayListOf<TableRowData>()
        // 总支出
        val expenseRow = TableRowData(
            id = "total",
            label = getLocalizedString(R.string._DASHBOARD_TOTAL),
            isLabelBold = true,
            values = listOf(
                CellValue(formatPercentage(if(allCost == 0.0) 0.0 else 100.00), if(allCost == 0.0) 0.0 else 100.00),
                CellValue(formatMarketplaceAmountSafe(currency, allCost), allCost),
            ),
            arrowState = ArrowState.INVISIBLE,
            isTotalRow = true,
        )
        // The total row goes first so child rows follow it in profitList order.
        expenseChildRows.add(expenseRow)

// 共用费用列表
        val costSharedFee = arrayListOf(
            getLocalizedString(R.string._SALES_ANALYSIS_REFERRAL_FEE),
            getLocalizedString(R.string._SALES_ANALYSIS_PROMOTION),
        )

        // 子费用行收集到 expenseChildRows
        profitList.forEachIndexed { idx, item ->
            val expenseChild =               TableRowData(
                id = item.name,
                label = item.name,
                colorInt = chartColor(context, idx),
                values = listOf(
                    CellValue(formatPercentageDouble(item.proportion * 100), item.proportion),
                    CellValue(formatMarketplaceAmountSafe(currency, item.price), item.price),
                ),
                arrowState = if (costSharedFee.contains(item.name)) ArrowState.INVISIBLE else ArrowState.VISIBLE,
            )
            // Each child takes a colour from its index and shows proportion times 100 (0.25 shows
            // 25) plus its amount. The arrow is hidden for referral fee and promotion, which are
            // matched by their localized labels.
            expenseChildRows.add(expenseChild)
        }

        liveData.setValue(expenseChildRows)
    }
}
