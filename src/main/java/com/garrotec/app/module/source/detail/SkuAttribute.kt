/*
 * Holds one SKU attribute value whose price string is in yuan and renders it as display text that
 * depends on the language. getPriceByLang converts the price with FeatureManager's rates into
 * dollars, yen or euros in parentheses, raising tiny results to a minimum. getYuanPriceByLang
 * shows the raw yuan amount with a unit chosen by language. The name and value getters return the
 * original text for Chinese and the translated text otherwise.
 */
package com.garrotec.app.module.source.detail

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils
import app.home.FeatureManager

data class SkuAttribute(
    var attributeId: Int = 0,
    var attributeName: String = "",
    var attributeNameTrans: String = "",
    var skuImageUrl: String = "",
    var value: String = "",
    var valueTrans: String = "",
    var price: String = "",
    var amountOnSale: Int = 0,
    var skuId: Long = 0,
    var selectValue: String = ""
) : INoProguard {

    fun getPriceByLang(language: String): String {
        val price = price
        // An empty price returns a dash before any parsing or rate lookup.
        if (price.isEmpty()) return "-"
        // A non-empty price that is not numeric makes toFloat throw NumberFormatException.
        val p = price.toFloat()
        val rates = FeatureManager.getCurrencyRate()
        return when (language) {
            "Chinese", "Spanish", "English" -> {
                // Dividing by the CNY rate converts from yuan: price 10 with a USD rate of 1 and a
                // CNY rate of 7.2 gives about 1.39.
                val target = p * rates.getCurrencyRate("USD") / rates.getCurrencyRate("CNY")
                // Results under 0.01, zero included, are shown as 0.01 dollars.
                if (target < 0.01) "(${Ama4sellerUtils.prefixSymbolFloat(0.01f, "$")})" else "(${Ama4sellerUtils.prefixSymbolFloat(target, "$")})"
            }
            "Japanese" ->
            {
                // Same conversion into yen, with results under 1 shown as 1 yen.
                val tr = p * rates.getCurrencyRate("JPY") / rates.getCurrencyRate("CNY")
                // "A1VC38T7YXB528" is the Japanese marketplace id
                if (tr < 1.0f) {
                    "(${Ama4sellerUtils.formatWithMarketplace("A1VC38T7YXB528", 1.0f)}円)"
                } else "(${Ama4sellerUtils.formatWithMarketplace("A1VC38T7YXB528", tr)}円)"
            }
            else -> {
                // Every language other than the four named falls back to euros.
                val mn = p * rates.getCurrencyRate("EUR") / rates.getCurrencyRate("CNY")
                if (mn < 0.01) "(${Ama4sellerUtils.prefixSymbolFloat(0.01f, "€")})" else "(${Ama4sellerUtils.prefixSymbolFloat(mn, "€")})"
            }
        }
    }

    fun getYuanPriceByLang(language: String): String {
        val price = price
        if (price.isEmpty()) return "-"
        val p = price.toFloat()
        FeatureManager.getCurrencyRate()
        return when (language) {
            "Chinese", "Japanese" -> {
                "${Ama4sellerUtils.formatFloatDefault(p)}元 "
            }
            else -> "${Ama4sellerUtils.formatFloatDefault(p)} RMB "
        }
    }

    fun getAttributeNameTrans(language: String): String {
        return when (language) {
            "Chinese" -> attributeName
            else -> attributeNameTrans
        }
    }

    fun getValueTrans(language: String): String {
        return when (language) {
            "Chinese" -> value
            else -> valueTrans
        }
    }
}
