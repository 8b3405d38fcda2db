/*
 * Holds the account's rank-tracking quota and the asins already tracked per shop, and compares
 * counts against limit.
 */
package com.garrotec.app.module.analysis.categoryrank.bean

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

open class SaleTrackedBean : INoProguard {
    var asins = ArrayList<String>()
    var shopAsins: HashMap<Int, ArrayList<String>> = HashMap()

    var limit = 0
    var number = 0
    var activeNumber = 0

    open val currentShopAlreadyAddedList: ArrayList<String>
        get() {
            // Any failure, such as no current account, no shop or no list for that shop, yields an
            // empty list; otherwise a copy is returned.
            return try {
                val shopId = UserAccountManager.findCurrentAccount()?.shop!!.id
                val alreadyAdded = ArrayList<String>()
                alreadyAdded.addAll(shopAsins[shopId]!!)
                alreadyAdded
            } catch (e: Exception) {
                ArrayList()
            }
        }

    // 当限制跟踪数量为0时标识当前正在检测中的数据
    open fun notNormal(): Boolean = limit == 0

    open fun isWarning(): Boolean = number > limit

    /**
     * Example: limit 10, number 8 and size 3 give 11 > 10, so true; remaining(3) then returns -1.
     */
    open fun isWarning(size: Int): Boolean {
        return number + size > limit
    }

    // 剩馀的额度
    fun remaining(size: Int): Int {
        return limit - number - size
    }

    open fun needUpdate():Boolean = activeNumber >=limit
}
