/*
 * Holds tracked keywords with a limit and flags; each entry maps its marketplace id to a symbol
 * and a region image.
 */
package com.garrotec.app.module.at.rank.keyword.bean

import com.garrotec.app.base.INoProguard
import app.marketplace2.Marketplace
import com.garrotec.app.module.usercenter.register.RegionSiteUtil

class ATKeywordLimitBean : INoProguard {

    var list: ArrayList<ATKeywordTrackedBean> = ArrayList()
    var limit: Int = 0
    var isExpired: Boolean = false
    var isTry: Boolean = false
    var showExample: Boolean = false

    /**
     * True once the entries reach the limit: limit 5 with 5 entries gives true, and limit 0 gives
     * true even when the list is empty.
     */
    val isOutOf: Boolean
        get() = limit <= list.size

    class ATKeywordTrackedBean : INoProguard {
        var status: Int = 0
        var marketplaceId: String = ""
        var keyword: String = ""
        var createTime: String = ""

        fun getSymbol(): String = RegionSiteUtil.getSymbol(marketplaceId)

        fun getSiteImg(): Int = Marketplace.getRegionImageByMarketplace(marketplaceId)

    }
}
