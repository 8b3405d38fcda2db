/*
 * Wraps one row of the multi-store ad table: the metric totals in ad, a display name, an id and
 * the expansion state used by IExpandableRow. Seller rows carry their shops in subSales, which is
 * exposed as subRows. Shop rows are flagged isSubRow and have no children. getValue pairs
 * formatted text with the raw number for one cell.
 */
package com.garrotec.app.module.overview.seller

import com.garrotec.app.module.analysis.salesprofit.shops.multi.table.IndexType
import com.garrotec.app.module.home.overview.Sum
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.widget.table.CellValue
import com.garrotec.app.widget.table.IExpandableRow

data class MultiAdTableBean(var ad: Sum = Sum(), var name: String = "",
                            override val id: String,
                            override var isExpanded: Boolean = false,
                            override val isSubRow: Boolean = false,
                            private val subSales: MutableList<MultiAdTableBean>? = null) : IExpandableRow<MultiAdTableBean> {


  override val subRows: MutableList<MultiAdTableBean>?
    get() = subSales


  /**
   * Chooses currency, percent or plain-number formatting by type. The raw d, which may be null, is
   * stored next to the text.
   */
  fun getValue(d: Double?, type: IndexType): CellValue {
    return when (type) {
      IndexType.PRICE -> CellValue(Ama4sellerUtils.formatCurrencyByAccount(d), d)
      IndexType.PERCENT -> CellValue(Ama4sellerUtils.formatPercentageDouble(d), d)
      IndexType.NUMBER -> CellValue(Ama4sellerUtils.formatNumberNullable(d), d)
    }
  }
}
