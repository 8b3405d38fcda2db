/*
 * Carries a marketplace id, a tracked ASIN and a keyword list, each defaulting to empty.
 */
package com.garrotec.app.module.at.spy.bean

import com.garrotec.app.base.INoProguard

class ATSpyAddKeywordBody : INoProguard {
    var marketplaceId = ""
    var trackedAsin = ""
    var keywords = arrayListOf<String>()
}
