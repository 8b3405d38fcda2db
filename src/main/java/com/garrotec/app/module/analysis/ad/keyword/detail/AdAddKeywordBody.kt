/*
 * Request body carrying one asin and a mutable keyword list.
 */
package com.garrotec.app.module.analysis.ad.keyword.detail

import com.garrotec.app.base.INoProguard

class AdAddKeywordBody(
        var asin: String
) : INoProguard {
    var keywords = ArrayList<String>()
}
