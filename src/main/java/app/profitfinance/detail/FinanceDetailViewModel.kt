/*
 * Turns one fee category of a finance data map into table rows for FinanceDetailFragment.
 * loadTableRows picks the list for the category and publishes it unchanged through profitData. It
 * then builds one row per item and publishes the rows through rowsData, in that order. Each row
 * puts the item's absolute amount into one of two value columns, greys zero amounts, and marks a
 * few localized item names as drill-down rows.
 */
package app.profitfinance.detail

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrotec.app.R
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.table.ArrowState
import com.garrotec.app.widget.table.CellValue
import com.garrotec.app.widget.table.TableRowData

class FinanceDetailViewModel : ViewModel() {

    /**
     * Table rows, replaced in full on each load.
     */
    val rowsData = MutableLiveData<List<TableRowData>>()
    /**
     * Category items before summary filtering, so zero-price items stay available for click
     * lookup.
     */
    val profitData = MutableLiveData<List<ProfitInfoBean>>()

    /**
     * The absolute amount goes in the second cell when the flag is true or feeType is 3, otherwise
     * in the first, and the other cell is blank with 0.0. For example, amount -12.5 with the flag
     * false gives [12.5 formatted, blank]. The caller passes each item's isIncome as the flag.
     */
    private fun buildCellValues(
        feeType: Int,
        isStore:Boolean,
        amount: Double,
        marketplaceId: String
    ): List<CellValue> {
        val absValue = kotlin.math.abs(amount)
        return if (isStore || (feeType == 3)) {
            listOf(
                CellValue("", 0.0),
                CellValue(Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, absValue), absValue)
            )
        } else
            listOf(
                CellValue(Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, absValue), absValue),
                CellValue("", 0.0)
            )
    }

    fun loadTableRows(
        context: Context,
        isStore:Boolean,
        dataPNL: HashMap<String, ArrayList<ProfitInfoBean>>,
        feeType: Int,
        isSummary: Boolean,
        marketplaceId: String
    ) {
        val profits = ArrayList<ProfitInfoBean>()
        val rows = ArrayList<TableRowData>()
        when (feeType) {
            // An absent key or a feeType outside 0..3 leaves the list empty, which publishes no
            // rows.
            0 -> { profits.addAll(dataPNL["amazonIncome"] ?: ArrayList()) }
            1 -> { profits.addAll(dataPNL["amazonCost"] ?: ArrayList()) }
            2 -> { profits.addAll(dataPNL["tax"] ?: ArrayList()) }
            3 -> { profits.addAll(dataPNL["notAmazonCost"] ?: ArrayList()) }
        }
        profitData.value = profits
        // Matched against item names by localized text, so the names must come in the same locale
        // as these strings.
        val hasArrowItems = listOf(
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_COST),
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SHIPPING),
            FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE),
            FilterRadioLabels.getLocalizedString(R.string.finance_adcost_payment_creditcard),
            FilterRadioLabels.getLocalizedString(R.string.costCenter_share_cost)
        )
        profits.forEach { it ->
            if (isSummary && it.price == 0.0) return@forEach
            // Zero amounts get the resolved common_9 color for label and text; null keeps the
            // table's default color.
            val labelColorRes: Int? = if (it.price == 0.0) ContextCompat.getColor(context, R.color.common_9) else null
            val textColorRes: Int? = if (it.price == 0.0) ContextCompat.getColor(context, R.color.common_9) else null
            val label = it.name
            val id = it.name
            val values = buildCellValues(feeType, it.isIncome, it.price, marketplaceId)
            val arrowState = if (hasArrowItems.contains(it.name)) {
                ArrowState.VISIBLE
            } else if (feeType == 3 || (!isStore && feeType == 1)) {
                ArrowState.INVISIBLE
            } else {
                ArrowState.GONE
            }
            rows.add(
                TableRowData(
                    id = id,
                    label = label,
                    isLabelBold = false,
                    labelColorInt = labelColorRes,
                    textColorInt = textColorRes,
                    values = values,
                    arrowState = arrowState,
                    tip = it.clickContent
                )
            )
        }
        rowsData.value = rows
    }
}
