/*
 * Describes one product with price, image and an optional review list, plus an image-URL rewrite.
 */
package com.garrotec.app.module.notification.comment.bean

import android.text.TextUtils

import com.garrotec.app.base.INoProguard

class CommentResult : INoProguard {

    var id = -1
    var title = ""
    var price = 0.0f
    var imageUrl = ""
    var asin = ""
    var reviews: ArrayList<Comment>? = null
    var shopId = -1
    var top = 0
    var reviewsTotal = 0


    //获取清晰图片
    fun getImageHighQuantity(): String {
        if (TextUtils.isEmpty(imageUrl)) {
            return ""
        }
        // For example, a URL containing _SL75_ gets that token replaced by _SL200_; other URLs
        // return unchanged.
        return if (imageUrl.contains("_SL75_")) imageUrl.replace("_SL75_", "_SL200_") else imageUrl
    }
}
