/*
 * Describes one filter condition and renders it either as readable row text or as a compact
 * index-condition-value string.
 */
package com.garrotec.app.module.analysis.ad.manager.filter

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

data class AdRightFilterBean(var indexName: String = "", var index: String = "", var condition: String = "", var value: Float = 0F, var type: Int = 0) : INoProguard {

    // 显示
    fun getValueText(symbol: String): String {
        return indexName + " " + condition + " " + when (type) {
            1 -> Ama4sellerUtils.formatPercentage(value)
            2 -> Ama4sellerUtils.formatMarketplaceCurrencyByAccount(value)
            else -> Ama4sellerUtils.formatInteger(value)
        }
    }

    fun getFormattedValue(): String {
        return when (type) {
            // Type 1 holds a percentage and emits it as a fraction: index "acos", condition ">"
            // and value 25 give "acos>0.25". The else branch prints the raw Float, so 3 becomes
            // "3.0".
            1 -> index + condition + (value / 100)
            2 -> index + condition + Ama4sellerUtils.formatNumberZero(value.toDouble())
            else -> index + condition + value
        }
    }
}
