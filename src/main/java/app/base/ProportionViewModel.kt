/*
 * Provides a ViewModel base on DateRangeParams that publishes table rows through liveData. It also
 * gives subclasses helpers for choosing a color and building two-column amount cells. The sign of
 * the amount picks the column: that column gets the formatted absolute amount, and the other gets
 * an empty cell with value 0.0.
 */
package app.base

import androidx.lifecycle.MutableLiveData

import com.garrotec.app.R
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.widget.table.CellValue
import com.garrotec.app.widget.table.TableRowData

/**
 * 占比类数据的基类，提供配色规则与左右两列金额单元格的构造方法。
 */
abstract class ProportionViewModel : DateRangeParams() {

    /**
     * 供页面观察的数据。
     */
    val liveData = MutableLiveData<List<TableRowData>>()

    /**
     * 配色规则：
     * - value >= 0：proportion_down
     * - value < 0：proportion_up
     */
    protected fun getProportionColor(value: Double): Int {
        // Zero counts as non-negative, so 0.0 maps to proportion_down.
        return if (value >= 0) R.color.proportion_down else R.color.proportion_up
    }

    /**
     * 构造“正数放右列、负数放左列（取绝对值）”的金额单元格。
     */
    protected fun buildAmountCells(value: Double): List<CellValue> {
        // For -12.5, the left cell holds the formatted 12.5 with value 12.5 and the right cell is
        // "" with 0.0. A value of 0 goes to the right column.
        return if (value < 0) {
            listOf(
                CellValue(Ama4sellerUtils.formatCurrencyByAccount(-value), -value),
                CellValue("", 0.0)
            )
        } else {
            listOf(
                CellValue("", 0.0),
                CellValue(Ama4sellerUtils.formatCurrencyByAccount(value), value)
            )
        }
    }

    /**
     * 构造“正数放右列、负数放左列（取绝对值）”的指定市场金额单元格。
     */
    protected fun buildMarketplaceCells(marketplaceId: String, value: Double): List<CellValue> {
        // Uses the same column rule as buildAmountCells, but formats the amount for the given
        // marketplaceId.
        return if (value < 0) {
            listOf(
                CellValue(Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, -value), -value),
                CellValue("", 0.0)
            )
        } else {
            listOf(
                CellValue("", 0.0),
                CellValue(Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, value), value)
            )
        }
    }
}
