/*
 * Mutable request body carrying one keyword and a marketplace id, both empty by default.
 */
package com.garrotec.app.module.free.tool.volume.bean

import com.garrotec.app.base.INoProguard

class KeywordGoogleBody : INoProguard {
    var keyword = ""

    var marketplaceId = ""
}
