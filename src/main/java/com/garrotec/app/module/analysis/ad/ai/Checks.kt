/*
 * Mutable data holder for check values, nesting a SaleQuantity whose counts start at zero.
 */
package com.garrotec.app.module.analysis.ad.ai

import com.garrotec.app.base.INoProguard

/**
 * Null campaign and stock values stay distinct from zero defaults.
 */
data class Checks(
    var campaignQuantity: CampaignQuantity? = null,
    var exceptionCampaignQuantity: Int = 0,
    var runningSku: Boolean = false,
    var saleQuantity: SaleQuantity = SaleQuantity(),
    var stockQuantity: Int? = null
) : INoProguard
