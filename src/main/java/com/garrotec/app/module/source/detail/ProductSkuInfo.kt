/*
 * Holds one SKU's stock count, merchant code, prices and attributes, and converts its price text
 * to a float.
 */
package com.garrotec.app.module.source.detail

import com.garrotec.app.base.INoProguard
import java.util.ArrayList

data class ProductSkuInfo(
        // sku的库存
        var amountOnSale: Int = 0,
        // sku在商家的编码
        var cargoNumber: String = "",
        // 代销价
        var consignPrice: String = "",
        var jxhyPrice: String = "",
        // sku的价格
        var price: String = "",
        // 具体属性
        var skuAttributes: ArrayList<SkuAttribute> = arrayListOf(),
        // sku的id
        var skuId: Long = 0,
        // sku的规格ID
        var specId: String = ""
) : INoProguard {
    fun getPriceFloat(): Float {
        // Empty price gives 0.0f and "12.50" gives 12.5f; any other non-numeric text makes toFloat
        // throw NumberFormatException.
        return if (price.isEmpty()) {
            0.0f
        } else price.toFloat()
    }
}
