/*
 * Request body pairing an asin and a start/end time range, both kept as strings, with a keyword
 * list.
 */
package com.garrotec.app.module.analysis.ad.keyword.detail

import com.garrotec.app.base.INoProguard

class AdKeywordBody(
        var asin: String,
        var endTimestamp: String,
        var startTimestamp: String
) : INoProguard {
    var keywords = ArrayList<String>()
}
