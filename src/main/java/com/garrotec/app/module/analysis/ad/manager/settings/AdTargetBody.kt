/*
 * Request body for an ad target update: the target's ids and profile, the new bid and the state.
 */
package com.garrotec.app.module.analysis.ad.manager.settings

import com.garrotec.app.base.INoProguard

class AdTargetBody : INoProguard {
    var id: Long = 0
    var campaignId: Long = 0
    var groupId: Long = 0
    var bid: Float = 0.0F
    var state: String = ""
    var profileId: String = ""
}
