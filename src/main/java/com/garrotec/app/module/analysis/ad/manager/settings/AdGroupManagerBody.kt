/*
 * Mutable holder for an ad group's id, state, default bid, name and profile id.
 */
package com.garrotec.app.module.analysis.ad.manager.settings

import com.garrotec.app.base.INoProguard

class AdGroupManagerBody: INoProguard {
    var adGroupId = 0L
    var state = ""
    var defaultBid = 0.0f
    var name = ""
    var profileId = ""
}
