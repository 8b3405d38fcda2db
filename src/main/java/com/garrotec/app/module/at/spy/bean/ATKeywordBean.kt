package com.garrotec.app.module.at.spy.bean

import com.garrotec.app.base.INoProguard

class ATKeywordBean : INoProguard {
    var parentAsin = ""
    var marketplaceId = ""
    var rankList = ArrayList<ATZennoDexItem>()

    /**
     * Returns the first item with an exact keyword match. When none matches, returns a new empty
     * item, never null.
     */
    fun getZennoDexItem(key: String): ATZennoDexItem {
        if (rankList.size == 0) return ATZennoDexItem()
        for (i in rankList.indices) {
            val item = rankList[i]
            if (item.keyword == key) {
                return item
            }
        }
        return ATZennoDexItem()
    }
}
