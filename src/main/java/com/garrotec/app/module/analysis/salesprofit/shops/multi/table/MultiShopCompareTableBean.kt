/*
 * Holds one row of the shop comparison table, pairing profit figures with ad figures under a
 * display name and an id. Sub-rows passed in as subSales are exposed through subRows, so the
 * expandable table can nest shop rows under a seller row. getValue turns a raw number into a
 * CellValue whose text is formatted by index kind, while the raw number is kept beside it.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.multi.table

import com.garrotec.app.module.analysis.salesprofit.bean.ShopProfitBean
import com.garrotec.app.module.home.overview.Sum
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.widget.table.CellValue
import com.garrotec.app.widget.table.IExpandableRow

data class MultiShopCompareTableBean(
    var profit: ShopProfitBean = ShopProfitBean(),
    var ad: Sum = Sum(),
    var name: String = "",
    override val id: String,

    override var isExpanded: Boolean = false,
    override val isSubRow: Boolean = false,
    private val subSales: List<MultiShopCompareTableBean>? = null

) : IExpandableRow<MultiShopCompareTableBean> {
    override val subRows: List<MultiShopCompareTableBean>?
        get() = subSales

    /**
     * The nullable value goes to the formatter unchanged and is also stored as the cell's number;
     * the index kind only picks the formatter (currency, percentage or plain number).
     */
    fun getValue(d: Double?, type: IndexType): CellValue {

        when (type) {
            IndexType.PRICE -> {
                return  CellValue( Ama4sellerUtils.formatCurrencyByAccount(d),d)
            }
            IndexType.PERCENT -> {
                return  CellValue( Ama4sellerUtils.formatPercentageDouble(d),d)
            }
            IndexType.NUMBER -> {
                return CellValue( Ama4sellerUtils.formatNumberNullable(d),d)

            }

        }
    }
}
