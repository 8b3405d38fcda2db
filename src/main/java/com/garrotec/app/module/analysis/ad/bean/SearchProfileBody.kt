/*
 * Holds a mutable integer dateScope together with a search key string.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class SearchProfileBody(
        var dateScope: Int,
        var searchKey: String
) : INoProguard
