/*
 * Wraps a ProductBean as a table row that can expand into child rows of the same type, and turns
 * raw amounts into formatted cells. Shop name, image and marketplace are read straight from the
 * wrapped product each time they are accessed. Child rows come only from the private subSales list
 * passed to the constructor.
 */
package com.garrotec.app.module.home.rank

import com.garrotec.app.module.analysis.salesprofit.shops.multi.table.IndexType
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.widget.table.CellValue
import com.garrotec.app.widget.table.IExpandableRow
import com.garrotec.app.widget.table.IProductRow

data class MultiTopRankProductTableBean(
    var product: ProductBean = ProductBean(),
    var type: String = "asin",
    override val id: String,
    override var isExpanded: Boolean = false,
    override val isSubRow: Boolean = false,
    private val subSales: List<MultiTopRankProductTableBean>? = null
) : IProductRow, IExpandableRow<MultiTopRankProductTableBean> {
    override val shopName: String
        get() = product.shopName
    /**
     * Recomputed on every read from product.getAsinOrSku(type), so changing product or type later
     * changes what the row shows; type defaults to "asin".
     */
    override val asin: String
        get() = product.getAsinOrSku(type)
    override val imageUrl: String?
        get() = product.imageUrl
    override val marketplaceId: String
        get() = product.marketplaceId
    override val subRows: List<MultiTopRankProductTableBean>?
        get() = subSales

    /**
     * Inside this method the IndexType parameter hides the class's String type property of the
     * same name.
     */
    fun getValue(amount: Double?, type: IndexType): CellValue = when (type) {
        IndexType.PRICE -> CellValue(Ama4sellerUtils.formatCurrencyByAccount(amount), amount)
        IndexType.PERCENT -> CellValue(Ama4sellerUtils.formatPercentageDouble(amount), amount)
        IndexType.NUMBER -> CellValue(Ama4sellerUtils.formatNumberNullable(amount), amount)
    }
}
