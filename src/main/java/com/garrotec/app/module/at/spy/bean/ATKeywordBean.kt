/*
 * Holds the keyword rank items for one parent ASIN and marketplace, and looks one up by its
 * keyword.
 */
package com.garrotec.app.module.at.spy.bean

import com.garrotec.app.base.INoProguard

class ATKeywordBean : INoProguard {
    var parentAsin = ""
    var marketplaceId = ""
    var rankList = ArrayList<ATKeywordRankItem>()

    /**
     * Returns the first item whose keyword equals key exactly, or a new empty item when none
     * matches, so the result is never null.
     */
    fun getKeywordRankItem(key: String): ATKeywordRankItem {
        if (rankList.size == 0) return ATKeywordRankItem()
        for (i in rankList.indices) {
            val item = rankList[i]
            if (item.keyword == key) {
                return item
            }
        }
        return ATKeywordRankItem()
    }
}
