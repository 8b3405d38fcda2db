/*
 * Holds one repricing history entry and formats it for display: prices and shipping amounts become
 * currency strings for a given marketplace, and the creation time becomes a shop date-time string.
 * The before and after prices come from oldPrice and currentPrice, while the competitor fields
 * describe the offer it was compared against.
 */
package com.garrotec.app.module.product.management.smart.record

import android.text.TextUtils
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils

class SmartPriceRecordBean : BaseAsinBean() {
    var competitorId: String? = null
    var competitorPrice: Double? = null
    var competitorShipping: Double? = null

    var createdAt: Long = 0

    var currentPrice: Double = 0.0

    var oldPrice: Double = 0.0
    var status: Int = 0

    var reason: String? = null
    var shipping: Double? = null

    /**
     * True only when competitorId is neither null nor empty.
     */
    fun showSeller() = !TextUtils.isEmpty(competitorId)

    fun getAfterPrice(marketplaceId: String) = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, currentPrice)

    fun getBeforePrice(marketplaceId: String) = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, oldPrice)

    /**
     * A createdAt of 0 is treated as unset and shows "--" instead of a date.
     */
    fun getFormatTime(): String = if (0L == createdAt) "--" else DateFormatUtils.formatShopDateTime(createdAt)

    fun getPrice(marketplaceId: String) = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, competitorPrice)

    fun getPriceShip(marketplaceId: String) = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, shipping)

    fun getSellerPriceShip(marketplaceId: String) = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, competitorShipping)
}
