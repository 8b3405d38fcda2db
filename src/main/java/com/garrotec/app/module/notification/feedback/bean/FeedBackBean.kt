/*
 * Holds one feedback record, turns its numeric status into display text, and setDate copies
 * alternate source fields into the comment, time and order id that the detail screen reads.
 */
package com.garrotec.app.module.notification.feedback.bean

import android.content.Context
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard

class FeedBackBean : INoProguard {
    var amazonOrderId: String = ""
    var id: Int = 0
    var orderId = ""
    var postTime: Long = 0
    var status: Int = 0
    var rating: Int = 0
    var comment = ""
    var commentTime: Long = 0

    val comments = ""

    fun getFeedBackStatus(context: Context): String {
        var status = ""
        // Status 0 gives an empty string, 1 the removing text, and 2 or any other value the
        // removed text.
        when (this.status) {
            0 -> status = ""
            1 -> status = context.getString(R.string.feed_back_removing)
            2 -> status = context.getString(R.string.feed_back_removed)
            else -> {
                status = context.getString(R.string.feed_back_removed)
            }
        }
        return status
    }

    /**
     * A non-empty amazonOrderId replaces orderId, and a nonzero postTime is multiplied by 1000
     * into commentTime, so 1500 becomes 1500000.
     */
    fun setDate() {
        if (!TextUtils.isEmpty(comments)) {
            comment = comments
        }
        if (postTime != 0L) {
            commentTime = postTime * 1000
        }
        if (!TextUtils.isEmpty(amazonOrderId)) {
            orderId = amazonOrderId
        }
    }

}
