/*
 * Describes one table row: its label, styling flags, cell values, arrow state and tip, and it can
 * also carry a ProductCostDetailBean.
 */
package com.garrotec.app.widget.table

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.product.multi.detail.cost.fee.ProductCostDetailBean

data class TableRowData(
    val id: String,
    val label: String,
    val isTitleRow: Boolean = false,
    val isLabelBold: Boolean = false,
    val colorInt: Int? = null,
    val textColorInt: Int? = null,
    val labelColorInt: Int? = null,
    val values: List<CellValue>,
    val arrowState: ArrowState = ArrowState.GONE,
    val isTotalRow: Boolean = false,
    val tip: String = ""
) : INoProguard {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy.
     */
    var original: ProductCostDetailBean? = null
}
