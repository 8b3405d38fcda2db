/*
 * Mutable holder for a keyword's id, bid, state and profile id.
 */
package com.garrotec.app.module.analysis.ad.manager.settings

import com.garrotec.app.base.INoProguard

class AdManagerKeywordBody: INoProguard {
    var keywordId = 0L
    var bid = 0.0f
    var state: String = ""
    var profileId: String = ""
}
