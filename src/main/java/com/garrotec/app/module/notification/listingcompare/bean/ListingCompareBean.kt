/*
 * Holds one listing-compare notification payload and turns its raw fields into display text: an
 * image URL, a buy-box label, a message line, a status name, a status title and a share caption.
 * These are driven by asin, hasBuyBox and the sellerStatus string. An unknown status gives an
 * empty string everywhere except getMessage.
 */
package com.garrotec.app.module.notification.listingcompare.bean

import android.content.Context
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard

class ListingCompareBean : INoProguard {

    var id: Int = 0
    /**
     * Only zero counts as no buy box; getBuyBox maps any other value to the has-buy-box label.
     */
    private var hasBuyBox: Int = 0
    var skus: ArrayList<String> = ArrayList()  //用户sku
    var sellerStatus: String = ""   //卖家状态 quit:取消对您的ASIN跟卖 win:购物车   lost：丢失购物车 entry:被跟卖
    var imageUrl: String = "" //图片链接
    var listingUrl: String = "" //listing链接
    var asin: String = ""
    var title: String = ""  //产品名称
    var sellerName: String = ""  //卖家名称
    var sellerPrice: String = ""     //竞争者价格
    var sellerStar: String = ""     //竞争者评星

    /**
     * Replaces every _SL75_ token with _SL150_, so a._SL75_.jpg becomes a._SL150_.jpg. A URL
     * without the token is returned unchanged, and an empty URL stays empty.
     */
    fun getImageHighQuantity(): String {
        return when {
            TextUtils.isEmpty(imageUrl) -> ""
            imageUrl.contains("_SL75_") -> imageUrl.replace("_SL75_", "_SL150_")
            else -> imageUrl
        }
    }

    fun getBuyBox(context: Context): String {
        return if (hasBuyBox == 0) context.getString(R.string.listing_compare_no) else context.getString(R.string.has_buybox)
    }

    /**
     * An empty asin gives an empty message. quit uses one template, and every other status, known
     * or not, uses the other; asin fills the format argument in both.
     */
    fun getMessage(context: Context): String {
        if (TextUtils.isEmpty(asin)) return ""
        if ("quit" == sellerStatus) {
            return String.format(context.getString(R.string.listing_compare_tip), asin)
        }
        return String.format(context.getString(R.string.listing_compare_tip1), asin)
    }

    fun getSellerStatusName(context: Context): String {
        return when (sellerStatus) {
            "win" -> context.getString(R.string.listing_compare_type_win)
            "lost" -> context.getString(R.string.listing_compare_type_lost)
            "quit" -> context.getString(R.string.listing_compare_type_quit)
            "entry" -> context.getString(R.string.listing_compare_type_entry)
            else -> ""
        }
    }

    /**
     * win and lost share one title, and an unknown status gives an empty title.
     */
    fun getSellerStatusTitle(context: Context): String {
        return when (sellerStatus) {
            "win", "lost" -> context.getString(R.string.cp_buybox_seller)
            "quit" -> context.getString(R.string.listing_compare_quit_seller)
            "entry" -> context.getString(R.string.listing_compare_seller)
            else -> ""
        }
    }

    /**
     * The captions are fixed Chinese strings, not resources, so they do not follow the app
     * language.
     */
    fun getSellerShareName(): String {
        return when (sellerStatus) {
            "win" -> "您的ASIN:" + asin + "获得了购物车"
            "lost" -> "您的ASIN:" + asin + "丢失了购物车"
            "quit" -> "取消对您的ASIN:" + asin + "跟卖"
            "entry" -> "您的ASIN:" + asin + "被跟卖了"
            else -> ""
        }
    }

}
