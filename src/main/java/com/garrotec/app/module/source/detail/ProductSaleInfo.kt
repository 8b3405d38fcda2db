/*
 * Holds sale data with tiered pricing and a unit; initPriceRangeList labels each tier's quantity
 * range from the next tier's start and appends getUnit's text.
 */
package com.garrotec.app.module.source.detail

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard

data class ProductSaleInfo(
    var amountOnSale: Int = 0,
    var jxhyPrice: String = "",
    /**
     * 阶梯定价
     */
    var priceRangeList: List<PriceRange> = emptyList(),
    var quoteType: Int = 0,
    /**
     * 单位文本对象
     */
    var unitInfo: UnitInfo = UnitInfo()
) : INoProguard {

    /**
     * Uses the raw unit only when language is exactly "Chinese", otherwise the translated unit,
     * after the space_empty string.
     */
    fun getUnit(context: Context, language: String): String {
        return context.getString(R.string.space_empty) + if (language == "Chinese") {
            unitInfo.unit
        } else {
            unitInfo.transUnit
        }
    }

    fun initPriceRangeList(context: Context, language: String) {
        priceRangeList.forEachIndexed { index, range ->
            range.startQuantityText = if (index + 1 < priceRangeList.size) {
                String.format(
                    context.getString(R.string.start_to_end),
                    priceRangeList[index].startQuantity,
                    priceRangeList[index + 1].startQuantity - 1
                )
            } else {
                String.format(
                    context.getString(R.string.greater_than_sign),
                    priceRangeList[index].startQuantity
                )
            } + getUnit(context, language)
        }
    }
}
