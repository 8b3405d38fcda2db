/*
 * Holds a signed-in user's identity fields, token strings and seller accounts, and derives from
 * them the accounts the user can switch to. setAccountActive builds activeSellerAccounts as a
 * filtered copy of sellerAccounts. getSortActiveAccount then orders that list by the enabled
 * marketplaces and caches the result through isAccountSorted until setAccountActive runs again.
 * isDefaultUserToken reads claims from the JWT in appToken, while its overload compares only the
 * stored id.
 */
package com.garrotec.app.module.usercenter.bean

import android.text.TextUtils
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.auth0.android.jwt.JWT
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 用于处理用户信息和token相关的信息
 */
class UserToken : INoProguard {

    var id = 0

    // 该账号是否是次级账户
    var isSecondary: Boolean = false

    // token
    var appToken = ""
    var loginPhone = ""
    var webToken = ""
    var userName = ""
    var status = 1


    var sellerAccounts = ArrayList<SiteAccount>()

    // 是否已经排序过
    var isAccountSorted = false

    // 所有激活的Accounts
    var activeSellerAccounts = ArrayList<SiteAccount>()


    /**
     * 是否是默认userToken
     */
    val isDefaultUserToken: Boolean
        get() {
            return try {
                // A token that does not decode, or lacks an id or secondary_id claim, throws here
                // and is reported as false.
                val jwt = JWT(appToken)
                val userId = jwt.claims["id"]!!.asInt()
                val secondaryId = jwt.claims["secondary_id"]!!.asInt()
                // True only when both claims carry the same number, for example id 42 and
                // secondary_id 42.
                userId == secondaryId
            } catch (e: Exception) {
                false
            }
        }

    /**
     * 是否是相同用户信息
     */
    fun isSameUser(name: String): Boolean {
        // An empty name never matches; otherwise either the login phone or the user name may equal
        // it.
        return if (TextUtils.isEmpty(name)) {
            false
        } else loginPhone == name || userName == name
    }

    /**
     * 设置用户account激活的状态。
     */
    fun setAccountActive() {
        // Cleared so that the next getSortActiveAccount call sorts the rebuilt list instead of
        // returning it as is.
        isAccountSorted = false
        activeSellerAccounts.clear()
        var allAccounts = arrayListOf<SiteAccount>()
        try {
            val gson = Gson()
            // The JSON round trip yields new SiteAccount objects, so replacing their shops below
            // leaves sellerAccounts untouched; if it throws, allAccounts stays empty and so does
            // the active list.
            allAccounts =
                gson.fromJson(gson.toJson(sellerAccounts), object : TypeToken<List<SiteAccount>>() {
                }.type)
        } catch (ignore: Exception) {
        }

        activeSellerAccounts.addAll(allAccounts.filter {
            it.canActive() && it.canSwitchShop()
        })
        activeSellerAccounts.forEach {
            val shops = arrayListOf<Shop>()
            shops.addAll(it.shops.filter { item ->
                item.active && item.isShopCanSwitch
            })
            it.shops = shops
        }

    }

    /**
     * 可用户active的account 排序
     */
    fun getSortActiveAccount(): ArrayList<SiteAccount> {
        if (isAccountSorted) {
            return activeSellerAccounts
        }
        // When no marketplaces are available the list is returned unsorted and the flag stays
        // false, so a later call tries again.
        val marketList = UserAccountManager.getEnableMarketplaces()
            ?: return activeSellerAccounts
        val mapping = marketList.mapIndexed { index, site ->
            site.id to index
        }.toMap()
        activeSellerAccounts.sortWith(ActiveAccountComparator(mapping))
        isAccountSorted = true
        return activeSellerAccounts
    }


    /**
     * Only the first seller account is consulted; with no accounts the result is null.
     */
    fun getSecondaryShop(): Shop? {
        sellerAccounts.forEach {
            return it.getSecondaryShop()
        }
        return null
    }

    /**
     * 当前token对应的用户
     */
    fun isDefaultUserToken(id: Int): Boolean {
        return id == this.id
    }

    /**
     * Orders accounts by the position of their id in the marketplace mapping, and ids missing from
     * it get Int.MAX_VALUE and go last. With mapping {7 to 0, 3 to 1}, accounts 9, 3, 7 sort as 7,
     * 3, 9.
     */
    class ActiveAccountComparator(private val map: Map<Int, Int>) :
        Comparator<SiteAccount> {
        override fun compare(o1: SiteAccount, o2: SiteAccount): Int {
            val id1 = map[o1.id] ?: Int.MAX_VALUE
            val site2 = map[o2.id] ?: Int.MAX_VALUE
            return compareValues(id1, site2)
        }
    }
}
