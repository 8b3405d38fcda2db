/*
 * Wraps one notification with its shop, timestamps, type and optional payload, and returns the
 * payload's message or a no-tip string when the payload is null; a payload with an empty asin
 * still gives an empty string.
 */
package com.garrotec.app.module.notification.listingcompare.bean

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard

class ListingCompareDataBean : INoProguard {

    var id: Int = 0
    var shopId: Int = 0
    var createTime: String = ""
    var updateTime: String = ""
    var data: ListingCompareBean? = null
    var type: Int = 0   // 通知类型

    fun getMessage(context: Context): String {
        return if (data != null){
            data!!.getMessage(context)
        }else {
            context.getString(R.string.listing_compare_no_tip)
        }
    }
}
