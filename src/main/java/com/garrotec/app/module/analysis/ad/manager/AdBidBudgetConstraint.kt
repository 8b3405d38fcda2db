package com.garrotec.app.module.analysis.ad.manager

import com.garrotec.app.base.INoProguard

/**
 * 广告出价和预算限制信息
 */
data class AdBidBudgetConstraint(
    var sponsoredBrands: SponsoredBrands = SponsoredBrands(),
    var sponsoredDisplay: SponsoredDisplay = SponsoredDisplay(),
    var sponsoredProducts: SponsoredProducts = SponsoredProducts()
) : INoProguard
