/*
 * Holds keyword and listing quota counters together with per-shop lists of already-added parent
 * and child ASINs, keyed by shop id. The quota helpers only compare the counters with their
 * limits. The list getters copy one shop's list into a new list, using either the current
 * account's shop from UserAccountManager or a given shop id.
 */
package com.garrotec.app.module.analysis.keywordrank.bean

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

class KeywordTrackedBean : INoProguard {

    var number: Int = 0
    var keywordLimit: Int = 0
    var activeKeywordNumber: Int = 0
    var activeNumber: Int = 0
    var listingLimit: Int = 0
    var shopParentAsins: HashMap<Int, ArrayList<String>> = hashMapOf()
    var shopChildAsins: HashMap<Int, ArrayList<String>> = hashMapOf()

    /**
     * Remaining keyword slots, e.g. limit 20 with 18 active gives 2. The result is negative when
     * over the limit.
     */
    fun getQuota(): Int {
        return this.keywordLimit - this.activeKeywordNumber
    }

    /**
     * A listingLimit of 0 counts as normal.
     */
    fun isNormal(): Boolean {
        return listingLimit == 0
    }

    fun isWarning(): Boolean {
        return number > listingLimit
    }

    /**
     * Checks whether adding size items would exceed the listing limit, e.g. number 9, size 2,
     * limit 10 gives true.
     */
    fun isWarning(size: Int): Boolean {
        return (number + size) > listingLimit
    }

    /**
     * Can go negative, e.g. limit 10, number 7, quantity 2 gives 1.
     */
    fun remaining(quantity: Int): Int {
        return listingLimit - number - quantity
    }

    /**
     * True once the quota reaches zero or below.
     */
    fun needUpdate(): Boolean {
        return getQuota() <= 0
    }

    fun getCurrentShopAlreadyAddedList(): ArrayList<String> {
        val list = ArrayList<String>()
        try {
            val map = this.shopParentAsins
            val currentId = UserAccountManager.findCurrentAccount()!!
            val alreadyAddeds = map[currentId.shop.id]!!
            list.addAll(alreadyAddeds)
        } catch (ignore: Exception) {
        }
        return list
    }

    // tabType 为 parentAsin 时取当前店铺的父 ASIN，否则取子 ASIN
    fun getCurrentShopAlreadyAddedList(tabType: String): ArrayList<String> {
        val list = ArrayList<String>()
        try {
            // Any value other than exactly "parentAsin" reads child ASINs.
            if (tabType == "parentAsin") {
                val map = this.shopParentAsins
                val currentId = UserAccountManager.findCurrentAccount()!!
                val alreadyAddeds = map[currentId.shop.id]!!
                list.addAll(alreadyAddeds)
            } else {
                val map = this.shopChildAsins
                val currentId = UserAccountManager.findCurrentAccount()!!
                val alreadyAddeds = map[currentId.shop.id]!!
                list.addAll(alreadyAddeds)
            }
        } catch (ignore: Exception) {
        }
        return list
    }

    /**
     * Reads parent ASINs only. An unknown shop id gives an empty list without throwing.
     */
    fun getCurrentShopAlreadyAddedList(shopId: Int): ArrayList<String> {
        val list = ArrayList<String>()
        val map = this.shopParentAsins
        val alreadyAddeds = map[shopId]
        if (alreadyAddeds != null) {
            list.addAll(alreadyAddeds)
        }
        return list
    }
}
