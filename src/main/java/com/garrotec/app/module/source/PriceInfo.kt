/*
 * Holds a product's price strings and formats the price field for display. getPriceByLang converts
 * it from yuan into another currency, chosen by language, using FeatureManager rates;
 * getYuanPriceByLang shows the raw amount with a yuan or RMB label.
 */
package com.garrotec.app.module.source

import app.home.FeatureManager
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

data class PriceInfo(
    var consignPrice: String = "",
    var jxhyPrice: String = "",
    var pfJxhyPrice: String = "",
    var price: String = ""
) : INoProguard {

    fun getPriceByLang(language: String): String {
        if (price.isEmpty()) {
            return "-"
        }
        // An empty price already returned "-"; any other non-numeric text makes toFloat throw
        // NumberFormatException.
        val pr = price.toFloat()
        val rate = FeatureManager.getCurrencyRate()
        return when (language) {
            "Chinese", "Spanish", "English" -> {
                // Multiplies by the USD rate and divides by the CNY rate; if those are 1 and 7, a
                // price of "14" becomes 2.0, and anything under 0.01 shows as 0.01.
                val value = pr.times(rate.getCurrencyRate("USD"))
                        .div(rate.getCurrencyRate("CNY"))
                "(${Ama4sellerUtils.prefixSymbolFloat(if (value < 0.01) 0.01f else value, "$")})"
            }
            "Japanese" -> {
                // Yen amounts below 1 are raised to 1 before formatting.
                val value = pr.times(rate.getCurrencyRate("JPY"))
                        .div(rate.getCurrencyRate("CNY"))
                "(${Ama4sellerUtils.formatWithMarketplace(
                        "A1VC38T7YXB528",
                        if (value < 1) 1f else value
                )}円)"
            }
            else -> {
                val value = pr.times(rate.getCurrencyRate("EUR"))
                        .div(rate.getCurrencyRate("CNY"))
                "(${Ama4sellerUtils.prefixSymbolFloat(if (value < 0.01) 0.01f else value, "€")})"
            }
        }
    }

    fun getYuanPriceByLang(language: String): String {
        if (price.isEmpty()) {
            return "-"
        }
        val pr = price.toFloat()
        val rate = FeatureManager.getCurrencyRate()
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
