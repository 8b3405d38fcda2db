/*
 * Pairs a price with the quantity it starts at, and formats that price by language. It converts
 * yuan into dollars, yen or euros through FeatureManager rates, or labels the raw amount as yuan
 * or RMB, without the parentheses that PriceInfo adds.
 */
package com.garrotec.app.module.source.detail

import app.home.FeatureManager
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

data class PriceRange(
    var price: String = "",
    var startQuantity: Int = 0,
    var startQuantityText: String = ""
) : INoProguard {

    fun getPriceByLang(language: String): String {
        if (price.isEmpty()) {
            return "-"
        }
        // An empty price already returned "-"; any other non-numeric text makes toFloat throw.
        val pr = price.toFloat()
        val rate = FeatureManager.getCurrencyRate()
        // Chinese, Spanish and English map to USD, Japanese maps to JPY, and every other value,
        // including unknown ones, maps to EUR.
        return when (language) {
            "Chinese", "Spanish", "English" -> {
                val value = pr.times(rate.getCurrencyRate("USD"))
                        .div(rate.getCurrencyRate("CNY"))
                "${Ama4sellerUtils.prefixSymbolFloat(if (value < 0.01) 0.01f else value, "$")}"
            }
            "Japanese" -> {
                // With a JPY rate of 150 and a CNY rate of 7, a price of "7" gives 150.0; results
                // under 1 show as 1.
                val value = pr.times(rate.getCurrencyRate("JPY"))
                        .div(rate.getCurrencyRate("CNY"))
                "${Ama4sellerUtils.formatWithMarketplace(
                        "A1VC38T7YXB528",
                        if (value < 1) 1f else value
                )}円"
            }
            else -> {
                val value = pr.times(rate.getCurrencyRate("EUR"))
                        .div(rate.getCurrencyRate("CNY"))
                "${Ama4sellerUtils.prefixSymbolFloat(if (value < 0.01) 0.01f else value, "€")}"
            }
        }
    }

    fun getYuanPriceByLang(language: String): String {
        if (price.isEmpty()) {
            return "-"
        }
        val pr = price.toFloat()
        return when (language) {
            "Chinese", "Japanese" -> {
                "${Ama4sellerUtils.formatFloatDefault(pr)}元 "
            }
            else -> {
                "${Ama4sellerUtils.formatFloatDefault(pr)} RMB "
            }
        }
    }
}
