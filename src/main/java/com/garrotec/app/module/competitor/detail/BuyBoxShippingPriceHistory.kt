/*
 * One buy-box shipping price sample, paired with its timestamp.
 */
package com.garrotec.app.module.competitor.detail

import com.garrotec.app.base.INoProguard

data class BuyBoxShippingPriceHistory(
    var price: Double = 0.0,
    var timestamp: Long = 0
) : INoProguard
