/*
 * Mutable holder for a campaign's settings: ids, state, dates, budget, bidding and adjustments.
 * Only the dates and off-Amazon settings can be null.
 */
package com.garrotec.app.module.analysis.ad.manager.settings

import com.garrotec.app.base.INoProguard

class AdManagerBody : INoProguard {
    var campaignId: Long = 0
    var startDate: String? = null
    var state: String = ""
    var name: String = ""
    var budget = 0.0f
    var profileId: String = ""
    var endDate: String? = null
    /**
     * Starts as "daily" unless the caller sets another budget type.
     */
    var budgetType: String = "daily"
    var premiumBidAdjustment = 0
    var adjustments = arrayListOf<Entity>()
    var biddingEntity = BiddingEntityRequest()
    var offAmazonSettingsEntity: OffAmazonSettingsEntity? = null
    var portfolioId: Long = 0
    var strategy = ""
}
