/*
 * Mutable request body carrying a list of keywords and one marketplace id, all empty by default.
 */
package com.garrotec.app.module.free.tool.volume.bean

import com.garrotec.app.base.INoProguard

class KeywordTrendBody : INoProguard {
    var keywords = ArrayList<String>()

    var marketplaceId: String = ""}
