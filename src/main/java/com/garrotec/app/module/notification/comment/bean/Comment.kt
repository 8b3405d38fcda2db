/*
 * Holds one review entry as plain data; its only behaviour turns the private verifiedPurchase flag
 * into display text.
 */
package com.garrotec.app.module.notification.comment.bean

import android.content.Context

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard

class Comment : INoProguard{

    var authorId = ""
    var content = ""
    var star = 0
    var images = arrayListOf<String>()
    var title = ""
    private var verifiedPurchase = 0
    var reviewDate = ""
    var isRead = 0
    var author = ""
    var amazonReviewId = ""
    var connectedOrder = 0
    var trackReviewId = 0
    var formatStrip = hashMapOf<String,String>()

    fun getVerifyText(context: Context): String {
        var text = ""
        // Only the value 1 yields the localized label; any other value, including the default 0,
        // returns an empty string.
        if(verifiedPurchase==1){
            text = context.getString(R.string.comment_confirm_pay)
        }
        return text
    }
}
