/*
 * Holds one scheduled repricing entry: price is formatted as marketplace currency and pricingTime
 * as a shop date-time, and "--" is shown when pricingTime is 0.
 */
package com.garrotec.app.module.product.management.smart.record

import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils

class SmartPriceTimeRecordBean : BaseAsinBean() {
    var pricingTime: Long = 0
    var price: Double = 0.0

    var failedReason: String? = null

    var status = 0

    fun getAfterPrice(marketplaceId: String) = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, price)

    fun getFormatTime(): String = if (0L == pricingTime) "--" else DateFormatUtils.formatShopDateTime(pricingTime)
}
