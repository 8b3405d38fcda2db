/*
 * Holds a seller id and its permission strings, and answers access checks by exact membership in
 * that list.
 */
package com.garrotec.app.module.home.multi

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

/**
 * 多店铺的权限管理
 */
class MultiPermissions : INoProguard {

    /**
     * Passed as is to getSeller when shop ids are looked up, so it must be set before getShopIds
     * is called.
     */
    var sellerId = ""

    //如果有multi-shop权限则会列出相应的sellerId下的店铺
    var permissions = ArrayList<String>()

    private fun hasMultiAccess(): Boolean {
        if (permissions.isEmpty()) return false
        return permissions.contains("multi-shop")
    }

    fun hasAccess(access: String): Boolean {
        if (permissions.isEmpty()) return false
        return permissions.contains(access)
    }

    fun hasPaymentAccess(): Boolean {
        if (permissions.isEmpty()) return false
        return permissions.contains("business-receipt-records")
    }

    /**
     * Returns null when there is no current account or the permissions lack "multi-shop".
     * Otherwise it returns the shop ids of the seller matching sellerId.
     */
    fun getShopIds(): ArrayList<Int>? {
        val account = UserAccountManager.findCurrentAccount() ?:return null
        if (hasMultiAccess()){
            return account.userInfo.getSeller(sellerId).getShopIds()
        }
        return null
    }

}
