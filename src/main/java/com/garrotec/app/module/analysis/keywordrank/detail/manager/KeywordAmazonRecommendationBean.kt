/*
 * Holds search-term data for one keyword, with nullable rank and share fields and a flag for
 * whether it was added.
 */
package com.garrotec.app.module.analysis.keywordrank.detail.manager

import com.garrotec.app.base.INoProguard

class KeywordAmazonRecommendationBean : INoProguard {
    var searchTermReport: SearchTermReport? = null
    /**
     * Defaults to an empty string, not null.
     */
    var keyword: String = ""

    // 总搜索量排名
    var searchTermImpressionRank: Int? = null

    // 本品搜索量占比
    var searchTermImpressionShare: Float? = null

    // 是否被添加
    var addKeyWord = false
}
