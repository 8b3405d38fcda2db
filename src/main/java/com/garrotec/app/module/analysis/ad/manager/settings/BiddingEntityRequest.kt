/*
 * Non-null request form of the bidding settings, open for subclassing.
 */
package com.garrotec.app.module.analysis.ad.manager.settings

import com.garrotec.app.base.INoProguard

open class BiddingEntityRequest(
        var placementBidding: ArrayList<Entity> = ArrayList(),
        var strategy: String = ""
) : INoProguard
