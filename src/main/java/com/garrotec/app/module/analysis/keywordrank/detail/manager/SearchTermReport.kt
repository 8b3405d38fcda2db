/*
 * Holds a search-frequency rank and a search volume, each nullable.
 */
package com.garrotec.app.module.analysis.keywordrank.detail.manager

import com.garrotec.app.base.INoProguard

class SearchTermReport : INoProguard {
    var searchFrequencyRank: Int? = null
    var searchVolume: Int? = null
}
