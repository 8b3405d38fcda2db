/*
 * Mutable holder for a keyword id with its state and profile id.
 */
package com.garrotec.app.module.analysis.ad.manager.settings

import com.garrotec.app.base.INoProguard

class AdNeKeywordBody : INoProguard {
    var keywordId = 0L
    var state: String = ""
    var profileId: String = ""
}
