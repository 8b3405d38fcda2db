/*
 * Mutable holder for an ad id with its state and profile id.
 */
package com.garrotec.app.module.analysis.ad.manager.settings

import com.garrotec.app.base.INoProguard

class AdProductBody: INoProguard {
    var adId: Long = 0
    var state = ""
    var profileId = ""
}
