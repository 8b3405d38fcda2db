/*
 * Pairs a Bid with a budget Limit, both default-constructed.
 */
package com.garrotec.app.module.analysis.ad.manager

import com.garrotec.app.base.INoProguard

data class SponsoredBrands(
        var bid: Bid = Bid(),
        var budget: Limit = Limit()
) : INoProguard
