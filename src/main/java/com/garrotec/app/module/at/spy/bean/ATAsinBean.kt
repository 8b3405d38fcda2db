/*
 * Holds one ASIN's listing fields, and can produce a larger version of its image URL.
 */
package com.garrotec.app.module.at.spy.bean

import android.text.TextUtils
import com.garrotec.app.base.INoProguard

/**
 * asin bean
 */
class ATAsinBean : INoProguard {

    var isParent: Int = 0
    var asin: String = ""
    var parentAsin: String = ""
    var marketplaceId: String = ""
    var imageUrl: String = ""
    var title: String = ""
    /**
     * The backing field is transient, so serializers that skip transient fields leave out added.
     */
    @Transient
    var added = false

    fun getImageHighQuantity(): String {
        if (TextUtils.isEmpty(imageUrl)) {
            return ""
        }
        // replace swaps every occurrence of the token; a URL without it is returned unchanged.
        var mIndex = imageUrl.indexOf("_SL75_")
        return if (mIndex != -1) {
            imageUrl.replace("_SL75_", "_SL150_")
        } else imageUrl
    }

}
