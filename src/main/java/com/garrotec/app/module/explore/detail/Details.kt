/*
 * Holds one product listing's fields as mutable strings and numbers, most of them defaulting to
 * empty, and turns them into display text. The getters replace missing or placeholder values such
 * as "", "0", "error" or -1 with "-". Price text is stripped of separators and converted to a
 * number. The four old and new price floats feed both the range getters and
 * setMinPrice/setMaxPrice, so the floats and symbol must be set before those calls.
 */
package com.garrotec.app.module.explore.detail

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import java.util.Locale

open class Details : INoProguard {
    var baseUrl = ""
    var asin = ""
    var title: String = ""
    var marketplaceId: String = ""
    var sales: Int = 0
    var currentBsr = CurrentBsr()
    var firstDate: String = ""
    var firstDateToDays: String = ""
    var image: String = ""
    var category: String = ""
    var packageWeight: String = ""
    var packageDimensions: String = ""
    var itemDimensions: String = ""
    var itemWeight: String = ""
    var ratings: String = ""
    var stars: String = ""
    var reviewCount: String = ""
    var extInfo: ExtInfo = ExtInfo()
    var symbol: String = ""
    var brand: String = ""
    var parentAsin: String = ""
    var brandUrl: String = ""
    var style: String = ""
    var listingPrice: String = ""
    var shipping: String = ""
    var minPrice = ""
    var maxPrice = ""
    var variant: String = ""
    var asinImages: List<String> = emptyList()
    var siteCode: String = ""
    var subCondition: String = ""

    var fba: String = ""


    var inventory: String = ""

    var isLimit: String = ""

    var sellersCount: String = ""
    var oldFbaText: String = ""
    var newFbaText: String = ""

    var new = true
    var oldInfo: String = ""

    var newInfo: String = ""

    ///卖家信息
    var sellerName: String = ""
    var sellerUrl: String = ""
    var sellerCountry: String = ""

    ////新价格区间
    var newMaxPrice = 0f
    var newMinPrice = 0f

    ///旧价格区间
    var oldMaxPrice = 0f
    var oldMinPrice = 0f

    var traced = false

    var starsItem = hashMapOf<String, String>()

    /**
     * Removes ASCII and full-width commas first so a thousands separator does not split the
     * number, e.g. "1,299.00" becomes "1299.00" before extraction; an empty, null or unparsable
     * result returns 0.0 instead of throwing.
     */
    fun getListingPriceNumber(): Double {
        if (listingPrice.isEmpty()) {
            return 0.0
        }

        val temp = listingPrice.replace(",", "").replace("，", "")
        val ePrice = Ama4sellerUtils.extractNumber(temp)
        if (ePrice == null || ePrice.isEmpty())
            return 0.0
        try {
            return ePrice.toDouble()
        } catch (e: Exception) {
        }

        return 0.0
    }

    /**
     * "4.5" gives 4.5f, while empty or non-numeric text gives 0f.
     */
    fun getStarsNumber(): Float = stars.toFloatOrNull() ?: 0f


    /**
     * Treats "", "-" and "0" as having no variant.
     */
    fun isVariantNotNull(): Boolean {
        return variant != null && variant != "" && variant != "-" && variant != "0"
    }

    /**
     * Only the exact text "1" counts as enabled; empty or any other value is false.
     */
    fun isLimitEnabled(): Boolean {
        return isLimit == "1"
    }

    fun getTitleValue(): String {
        return if (title.isEmpty()) "-" else title
    }

    /**
     * Falls back from the parent ASIN to this item's own asin, then to "-" when both are empty.
     */
    fun getPAsinValue(): String {
        var pAsin = parentAsin
        if (pAsin.isEmpty()) {
            pAsin = asin
            if (pAsin.isEmpty()) {
                pAsin = "-"
            }
        }
        return pAsin
    }

    /**
     * The comparison ignores case, so "ERROR" also becomes "-"; any other value, including empty,
     * is returned unchanged.
     */
    fun getInventoryValue(): String {
        val bs = inventory.lowercase(Locale.ROOT)
        return if (bs == "error")
            "-"
        else
            inventory
    }

    fun getSellersCountValue(): String {
        val bs = sellersCount
        if (bs == "0")
            return "-"
        return if (bs.isEmpty()) "-" else bs
    }

    /**
     * "1" maps to the localized FBA label and "0" to the FBM label; any other value, including
     * empty, shows "-".
     */
    fun getFbaValue(): String {
        return if (fba == "1")
            FilterRadioLabels.getLocalizedString(R.string.ae_segment_title_fba)
        else if (fba == "0")
            FilterRadioLabels.getLocalizedString(R.string.ae_segment_title_fbm)
        else
            "-"
    }

    fun getOldInfoValue(): String {
        val bs = oldInfo
        if (bs == "0")
            return "-"
        return if (bs.isEmpty()) "-" else bs
    }

    fun getNewInfoValue(): String {
        val bs = newInfo
        if (bs == "0")
            return "-"
        return if (bs.isEmpty()) "-" else bs
    }

    /**
     * Only the exact "0" becomes "-"; an empty value is returned as empty.
     */
    fun firstDateToDaysValue(): String {
        val sDay = firstDateToDays.lowercase(Locale.ROOT)
        if (sDay == "0")
            return "-"
        return firstDateToDays
    }

    fun getListingPriceValue(): String {
        return if (listingPrice.isEmpty()) "-" else listingPrice
    }

    /**
     * Unlike getListingPriceValue, this prefixes the currency symbol, e.g. "$" + "19.99".
     */
    fun getPriceValue(): String {
        return if (listingPrice.isEmpty()) "-"
        else symbol + listingPrice
    }

    /**
     * Both -1 and 0 are shown as no sales.
     */
    fun getMonthSales(): String {
        return if (sales == -1 || sales == 0) "-" else Ama4sellerUtils.formatIntString(sales)
    }

    /**
     * Keeps the smaller minimum, e.g. old 12.5 and new 9.9 give symbol + "9.9"; a tie takes the
     * old value. It uses plain Float text, not formatWithMarketplace, and a minimum left at 0
     * counts as a real price here.
     */
    fun setMinPrice() {
        minPrice = if (oldMinPrice > newMinPrice)
            symbol + newMinPrice
        else
            symbol + oldMinPrice
    }

    /**
     * Keeps the larger maximum; a tie takes the new value.
     */
    fun setMaxPrice() {
        maxPrice = if (oldMaxPrice > newMaxPrice)
            symbol + oldMaxPrice
        else
            symbol + newMaxPrice
    }

    /**
     * Here 0 means a bound is missing. If only one bound is set, or both are equal, a single price
     * is shown; otherwise, e.g. for 5 and 8, the result is symbol+5 " - " symbol+8, each number
     * formatted for the given marketplace. The parameter shadows the marketplaceId field.
     */
    fun getOldPriceRange(marketplaceId: String): String {
        if (oldMinPrice == 0f && oldMaxPrice == 0f) {
            return "-"
        }

        if (oldMinPrice == 0f) {
            return symbol + Ama4sellerUtils.formatWithMarketplace(marketplaceId, oldMaxPrice)
        }

        if (oldMaxPrice == 0f) {
            return symbol + Ama4sellerUtils.formatWithMarketplace(marketplaceId, oldMinPrice)
        }

        if (oldMinPrice == oldMaxPrice) {
            return symbol + Ama4sellerUtils.formatWithMarketplace(marketplaceId, oldMinPrice)
        }

        return symbol + Ama4sellerUtils.formatWithMarketplace(
            marketplaceId,
            oldMinPrice
        ) + " - " + symbol + Ama4sellerUtils.formatWithMarketplace(marketplaceId, oldMaxPrice)
    }

    ///新价格区间
    fun getNewPriceRange(marketplaceId: String): String {
        // Applies the same zero-means-missing rules as the old range to the new prices.
        if (newMinPrice == 0f && newMaxPrice == 0f) {
            return "-"
        }

        if (newMinPrice == 0f) {
            return symbol + Ama4sellerUtils.formatWithMarketplace(marketplaceId, newMaxPrice)
        }

        if (newMaxPrice == 0f) {
            return symbol + Ama4sellerUtils.formatWithMarketplace(marketplaceId, newMinPrice)
        }

        if (newMinPrice == newMaxPrice) {
            return symbol + Ama4sellerUtils.formatWithMarketplace(marketplaceId, newMinPrice)
        }

        return symbol + Ama4sellerUtils.formatWithMarketplace(
            marketplaceId,
            newMinPrice
        ) + " - " + symbol + Ama4sellerUtils.formatWithMarketplace(marketplaceId, newMaxPrice)
    }

}
