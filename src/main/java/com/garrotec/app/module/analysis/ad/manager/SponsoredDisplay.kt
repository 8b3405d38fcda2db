/*
 * Pairs a BidX with a budget Limit, both default-constructed.
 */
package com.garrotec.app.module.analysis.ad.manager

import com.garrotec.app.base.INoProguard

data class SponsoredDisplay(
        var bid: BidX = BidX(),
        var budget: Limit = Limit()
) : INoProguard
