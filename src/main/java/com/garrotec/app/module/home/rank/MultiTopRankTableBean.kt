/*
 * Models an expandable table row made of a ProductBean held in profit plus a display name, with
 * the same amount-to-cell formatting as the product row. It implements no product row interface,
 * so no product fields are exposed to the table through it.
 */
package com.garrotec.app.module.home.rank

import com.garrotec.app.module.analysis.salesprofit.shops.multi.table.IndexType
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.widget.table.CellValue
import com.garrotec.app.widget.table.IExpandableRow

data class MultiTopRankTableBean(
    var profit: ProductBean = ProductBean(),
    var name: String = "",
    override val id: String,
    override var isExpanded: Boolean = false,
    override val isSubRow: Boolean = false,
    private val subSales: List<MultiTopRankTableBean>? = null
) : IExpandableRow<MultiTopRankTableBean> {
    /**
     * Child rows come only from the constructor's subSales list and are null when none were given.
     */
    override val subRows: List<MultiTopRankTableBean>?
        get() = subSales

    /**
     * Each branch passes the amount to CellValue unchanged, null included, alongside the text from
     * the matching formatter.
     */
    fun getValue(amount: Double?, type: IndexType): CellValue = when (type) {
        IndexType.PRICE -> CellValue(Ama4sellerUtils.formatCurrencyByAccount(amount), amount)
        IndexType.PERCENT -> CellValue(Ama4sellerUtils.formatPercentageDouble(amount), amount)
        IndexType.NUMBER -> CellValue(Ama4sellerUtils.formatNumberNullable(amount), amount)
    }
}
