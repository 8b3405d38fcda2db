/*
 * Holds a count and a single notification record, and returns that record's message or the no-tip
 * string when the record is null.
 */
package com.garrotec.app.module.notification.listingcompare.bean

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard

class ListingComparePreviewBean : INoProguard {

    var count: Int = 0

    var data: ListingCompareDataBean? = null

    fun getMessage(context: Context): String {
        return if (data != null){
            data!!.getMessage(context)
        }else {
            context.getString(R.string.listing_compare_no_tip)
        }
    }

}
