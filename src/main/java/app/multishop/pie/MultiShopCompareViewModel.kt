/*
 * Turns the shop comparison data map into the cost breakdown that the pie fragment shows.
 * loadProfitData reads the "now", "chart" and "tax" entries. buildProfitInfos then makes one item
 * per cost type, holding its amount, its share of total cost and its per-day series, posts that
 * list, and hands it to buildTableRows. buildTableRows adds a total row and then one row per item,
 * in the same order, and sets the result. Every load refills both LiveData streams, and the row
 * ids are the items' className values, which the fragment uses to match rows to items.
 */
package app.multishop.pie

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrotec.app.R
import com.garrotec.app.module.analysis.salesprofit.bean.ShopProfitBean
import com.garrotec.app.module.analysis.salesprofit.setting.TaxRateBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreDayBean
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.table.ArrowState
import com.garrotec.app.widget.table.CellValue
import com.garrotec.app.widget.table.TableRowData

class MultiShopCompareViewModel : ViewModel() {

    /**
     * Items in a fixed order, one per cost type; the promotion item is present only when the tax
     * setting's addPromotion is 0.
     */
    val profitInfoLiveData = MutableLiveData<ArrayList<ProfitInfoBean>>()
    /**
     * The total row comes first, followed by one row per item in item order.
     */
    val tableRowsLiveData = MutableLiveData<List<TableRowData>>()

    /**
     * Missing entries become default beans, but an entry of another type makes the cast fail. Call
     * this on the main thread, because buildTableRows assigns LiveData.value directly.
     */
    fun loadProfitData(context: Context, dataMap: HashMap<String, Any?>) {
        val now = (dataMap["now"] ?: MultiShopCompareCoreBean()) as MultiShopCompareCoreBean
        val chart = (dataMap["chart"] ?: MultiShopCompareCoreDayBean()) as MultiShopCompareCoreDayBean
        val tax = (dataMap["tax"] ?: TaxRateBean()) as TaxRateBean

        buildProfitInfos(context, now.sum, chart.sum, tax)
    }

    private fun buildTableRows(context: Context, saleProfit: ShopProfitBean, profitInfos: ArrayList<ProfitInfoBean>) {
        // The total share is not summed from the items: it is 100 whenever total cost is nonzero
        // and 0 when cost is exactly zero.
        val totalProportion = if (saleProfit.cost != 0.0) {
            100.0
        } else {
            0.0
        }
        val rows = ArrayList<TableRowData>()
        rows.add(
            TableRowData(
                id = "total",
                label = FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_TOTAL),
                isLabelBold = true,
                values = listOf(
                    CellValue(Ama4sellerUtils.formatPercentage(totalProportion), totalProportion),
                    CellValue(Ama4sellerUtils.formatCurrencyByAccount(saleProfit.cost), saleProfit.cost)
                ),
                arrowState = ArrowState.INVISIBLE,
                isTotalRow = true
            )
        )

        // these rows have no detail page to open
        val disableIds = listOf("costCommission", "promotion")
        // The bullet color comes from the list position, so when the promotion item is left out,
        // every later item moves up one position and takes the color before it.
        profitInfos.forEachIndexed { position, bean ->
            val bullet = Ama4sellerUtils.chartColor(context, position)
            // A hidden arrow is also what makes the fragment ignore clicks on that row.
            val arrow = if (bean.className in disableIds) ArrowState.INVISIBLE else ArrowState.VISIBLE
            rows.add(
                TableRowData(
                    id = bean.className,
                    label = bean.name,
                    colorInt = bullet,
                    arrowState = arrow,
                    values = listOf(
                        CellValue(Ama4sellerUtils.formatPercentageDouble(bean.proportion * 100), bean.proportion),
                        CellValue(Ama4sellerUtils.formatCurrencyByAccount(bean.price), bean.price)
                    )
                )
            )
        }
        // A direct assignment dispatches at once and is only allowed on the main thread.
        tableRowsLiveData.value = rows
    }

    /**
     * Each item is built as amount, amount divided by total cost through safeDivide, a localized
     * label, and the per-day series as floats in chart-list order. The className set afterwards is
     * the stable id for rows and clicks. Example: costPurchase 30 with cost 120 gives proportion
     * 0.25, which is both the slice value and the 25 shown in the table.
     */
    private fun buildProfitInfos(
        context: Context,
        saleProfit: ShopProfitBean,
        chartList: List<ShopProfitBean>,
        tax: TaxRateBean
    ) {
        val profitInfoList = arrayListOf<ProfitInfoBean>()

        val purchaseCost = ProfitInfoBean(
            saleProfit.costPurchase,
            Ama4sellerUtils.safeDivide(saleProfit.costPurchase, saleProfit.cost),
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_COST),
            chartList.mapTo(ArrayList<Float>()) { it.costPurchase.toFloat() }
        )
        purchaseCost.className = "costPurchase"
        profitInfoList.add(purchaseCost)


        val costLogistics = ProfitInfoBean(
            saleProfit.costLogistics,
            Ama4sellerUtils.safeDivide(saleProfit.costLogistics, saleProfit.cost),
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SHIPPING),
            chartList.mapTo(ArrayList<Float>()) { it.costLogistics.toFloat() }
        )
        costLogistics.className = "costLogistics"
        profitInfoList.add(costLogistics)

        // The same argument is passed to costDefindeValueReal for the total amount, its share and
        // every daily value.
        val costDefined = ProfitInfoBean(
            saleProfit.costDefindeValueReal(""),
            Ama4sellerUtils.safeDivide(saleProfit.costDefindeValueReal(""), saleProfit.cost),
            FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE),
            chartList.mapTo(ArrayList<Float>()) { it.costDefindeValueReal("").toFloat() }
        )
        costDefined.className = "costDefined"
        profitInfoList.add(costDefined)

        val fbaFee = ProfitInfoBean(
            saleProfit.fbafee,
            Ama4sellerUtils.safeDivide(saleProfit.fbafee, saleProfit.cost),
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AMZ_SHIP_FEE),
            chartList.mapTo(ArrayList<Float>()) { it.fbafee.toFloat() }
        )
        fbaFee.className = "fbafee"
        profitInfoList.add(fbaFee)

        val taxFee = ProfitInfoBean(
            saleProfit.taxValueReal(""),
            Ama4sellerUtils.safeDivide(saleProfit.taxValueReal(""), saleProfit.cost),
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAX_FEE),
            chartList.mapTo(ArrayList<Float>()) { it.taxValueReal("").toFloat() }
        )
        taxFee.className = "tax"
        profitInfoList.add(taxFee)


        val storageFee = ProfitInfoBean(
            saleProfit.newStorageFee,
            Ama4sellerUtils.safeDivide(saleProfit.newStorageFee, saleProfit.cost),
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_FBA_STORAGE_FEE),
            chartList.mapTo(ArrayList<Float>()) { it.newStorageFee.toFloat() }
        )
        storageFee.className = "storageFee"
        profitInfoList.add(storageFee)


        val costCommission = ProfitInfoBean(
            saleProfit.costCommission,
            Ama4sellerUtils.safeDivide(saleProfit.costCommission, saleProfit.cost),
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REFERRAL_FEE),
            chartList.mapTo(ArrayList<Float>()) { it.costCommission.toFloat() }
        )
        costCommission.className = "costCommission"
        profitInfoList.add(costCommission)

        // Any addPromotion value other than 0 drops this item, so the list has nine items instead
        // of ten.
        if (tax.addPromotion == 0) {
            val promotion = ProfitInfoBean(
                saleProfit.promotion,
                Ama4sellerUtils.safeDivide(saleProfit.promotion, saleProfit.cost),
                FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PROMOTION),
                chartList.mapTo(ArrayList<Float>()) { it.promotion.toFloat() }
            )
            promotion.className = "promotion"
            profitInfoList.add(promotion)
        }

        val costCpc = ProfitInfoBean(
            saleProfit.costCpc,
            Ama4sellerUtils.safeDivide(saleProfit.costCpc, saleProfit.cost),
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AD_COST),
            chartList.mapTo(ArrayList<Float>()) { it.costCpc.toFloat() }
        )
        costCpc.className = "costCpc"
        profitInfoList.add(costCpc)


        val costOther = ProfitInfoBean(
            saleProfit.costOtherValueReal(),
            Ama4sellerUtils.safeDivide(saleProfit.costOtherValueReal(), saleProfit.cost),
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_OTHER_COST),
            chartList.mapTo(ArrayList<Float>()) { it.costOtherValueReal().toFloat() }
        )
        // Ids do not always repeat the field name ("other", "tax", "storageFee"), and the fragment
        // and disableIds match on these exact strings.
        costOther.className = "other"
        profitInfoList.add(costOther)


        // postValue delivers on a later main-thread pass, while the table rows are set right
        // below, so on the main thread observers receive the rows before the items.
        profitInfoLiveData.postValue(profitInfoList)
        // The rows are built from the same list instance that was just posted.
        buildTableRows(context, saleProfit, profitInfoList)
    }
}
