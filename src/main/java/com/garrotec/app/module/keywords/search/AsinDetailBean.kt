/*
 * Holds one product record with rank, price, category, sales and image fields, all defaulting to
 * empty or zero, plus two display helpers.
 */
package com.garrotec.app.module.keywords.search

import android.text.TextUtils
import com.garrotec.app.base.INoProguard

data class AsinDetailBean(
    var asin: String = "",
    var bsr: Int = 0,//bsr
    var buyBoxPrice: Double = 0.0,//买入盒
    var category: String = "",//所属类目
    var imageUrl: String = "",//图片
    var marketplaceId: String = "",//站点
    var parentAsin: String = "",//父asin
    var sales: Int = 0,//真实销量
    var title: String = ""//名称
) : INoProguard {
    /**
     * An empty title is shown as a dash.
     */
    fun getTitleValue(): String = if (TextUtils.isEmpty(title)) {
        "-"
    } else {
        title
    }
    fun getImageHighQuantity(): String = if (TextUtils.isEmpty(imageUrl)) {
        ""
    } else {
        // Asks for a larger image: a "{size}" placeholder becomes "150" and "_SL75_" becomes
        // "_SL150_"; other URLs pass unchanged.
        if (imageUrl.contains("{size}") || imageUrl.contains("_SL75_")) {
            imageUrl.replace("{size}", "150").replace("_SL75_", "_SL150_")
        } else {
            imageUrl
        }
    }
}
