/*
 * Holds a numeric value with a type code and formats it by that code: 0 as currency, 2 as a
 * percentage, and any other code, including the default -1, as a plain number.
 */
package com.garrotec.app.module.overview

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

data class CellData(
    var type: Int = -1,
    var value: Double = 0.0
) : INoProguard {

    fun getFormattedValue(): String {
        return when (type) {
            0 -> Ama4sellerUtils.formatCurrencyByAccount(value)
            2 -> Ama4sellerUtils.formatPercentageFloat(value.toFloat())
            else -> Ama4sellerUtils.formatNumberNullable(value)
        }
    }
    /**
     * Same as getFormattedValue except that currency is formatted for the given marketplaceId
     * instead of the account.
     */
    fun getValue(marketplaceId: String): String {
        return when (type) {
            0 -> Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, value)
            2 -> Ama4sellerUtils.formatPercentageFloat(value.toFloat())
            else -> Ama4sellerUtils.formatNumberNullable(value)
        }
    }
}
