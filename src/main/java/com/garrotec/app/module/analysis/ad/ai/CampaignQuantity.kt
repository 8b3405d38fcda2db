/*
 * Per-product campaign count and campaign ids, read for duplicate-campaign alerts.
 */
package com.garrotec.app.module.analysis.ad.ai

import com.garrotec.app.base.INoProguard

data class CampaignQuantity(
    var campaignCount: Int? = null,
    var campaignIds: String = "",
) : INoProguard
