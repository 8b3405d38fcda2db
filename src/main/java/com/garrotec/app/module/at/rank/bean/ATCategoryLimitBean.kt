/*
 * Carries the list of tracked categories with trial, expiry, example and maximum-count flags. Each
 * entry also provides marketplace lookups for its currency symbol and region image.
 */
package com.garrotec.app.module.at.rank.bean

import com.garrotec.app.base.INoProguard
import app.marketplace2.Marketplace

class ATCategoryLimitBean : INoProguard {
    var list = ArrayList<ATCategoryTrackedBean>()
    var isTry = false//是否试用
    var showExample = false//显示例子
    var isExpired = false//是否过期
    var limit = 0//最大数量

    /**
     * True once the list has reached the limit, e.g. limit 5 with 5 entries. A limit of 0 is
     * always reached.
     */
    val isOutOf: Boolean
        get() = limit <= list.size

    class ATCategoryTrackedBean : INoProguard {
        var createTime = ""
        var id = ""
        var marketplaceId = ""
        var status = 0
        var fullName = ""

        fun getSymbol(): String {
            return Marketplace.getCurrencySymbol(marketplaceId)
        }

        fun getSiteImg(): Int {
            return Marketplace.getRegionImageByMarketplace(marketplaceId)
        }
    }
}
