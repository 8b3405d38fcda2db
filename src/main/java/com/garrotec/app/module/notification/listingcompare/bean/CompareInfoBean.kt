/*
 * Describes one compared listing, holding product details and the sellers offering it.
 * getBuyerBean and getCompareBean both split sellerList against the seller id of the current
 * account. The first returns the first matching entry, and the second returns the first entry that
 * does not match. Both return null when there is no account or seller, or when no entry qualifies.
 */
package com.garrotec.app.module.notification.listingcompare.bean

import android.text.TextUtils
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

class CompareInfoBean : INoProguard {

    var noticeType: Int = 0 // 类型

    var asin: String = ""

    private var skus: ArrayList<String> = ArrayList() //用户sku

    var title: String = ""  //产品名称

    var imageUrl: String = "" //图片链接

    var listingUrl: String = "" //listing链接

    private var sellerList: ArrayList<CompareBuyerBean> = ArrayList()

    fun getImageHighQuantity(): String {
        return when {
            TextUtils.isEmpty(imageUrl) -> ""
            // Every occurrence of the size token is replaced, so "x._SL75_.jpg" becomes
            // "x._SL150_.jpg".
            imageUrl.contains("_SL75_") -> imageUrl.replace("_SL75_", "_SL150_")
            else -> imageUrl
        }
    }

    fun getSkuString(): String {
        if (skus.isEmpty()) return ""
        var s = ""
        skus.forEach {
            // Each sku is followed by a space, so ["A","B"] gives "A B " with a trailing space.
            s += "$it "
        }
        return s
    }

    fun getBuyerBean(): CompareBuyerBean? {
        val account = UserAccountManager.findCurrentAccount()
        // Returns null if the account, its userInfo or its seller is missing.
        val seller = account?.userInfo?.getSeller()
                ?: return null
        val cmpList = ArrayList<CompareBuyerBean>()
        sellerList.forEach {
            if (it.sellerId == seller.sellerId) {
                cmpList.add(it)
            }
        }
        if (cmpList.isEmpty()) return null
        // Only the first match is returned, even when several entries share the seller id.
        return cmpList[0]
    }

    fun getCompareBean(): CompareBuyerBean? {
        val account = UserAccountManager.findCurrentAccount()
        val seller = account?.userInfo?.getSeller()
                ?: return null
        val cmpList = ArrayList<CompareBuyerBean>()
        sellerList.forEach {
            // The order of sellerList decides which competitor is returned.
            if (it.sellerId != seller.sellerId) {
                cmpList.add(it)
            }
        }
        if (cmpList.isEmpty()) return null
        return cmpList[0]
    }

}
