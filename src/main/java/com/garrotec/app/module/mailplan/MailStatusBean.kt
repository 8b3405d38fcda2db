/*
 * Holds one entry's mail send counts and turns them into display text; each formatted property
 * recomputes through Ama4sellerUtils.formatIntString on every read, and the tip methods put the
 * date on one line and a localized label with one count on the next.
 */
package com.garrotec.app.module.mailplan

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

class MailStatusBean(var sendNumber: Int, var customizeNumber: Int, var officialNumber: Int) : INoProguard {
    val sendNumberFormat: String
        get() = Ama4sellerUtils.formatIntString(sendNumber)

    val customizeNumberFormat: String
        get() = Ama4sellerUtils.formatIntString(customizeNumber)

    val officialNumberFormat: String
        get() = Ama4sellerUtils.formatIntString(officialNumber)

    /**
     * Adds the two counts before formatting, so 3 custom plus 4 official formats 7.
     */
    val shopSendNumberFormat: String
        get() = Ama4sellerUtils.formatIntString(customizeNumber + officialNumber)

    var date: String = ""
    var isItem: Boolean = false

    /**
     * Only the label depends on isOfficial; the count shown is sendNumber either way.
     */
    fun getTipText(context: Context, isOfficial: Boolean): String {
        val labelRes = if (isOfficial) {
            R.string.mail_sum_official_send
        } else {
            R.string.mail_sum_custom_send
        }
        return "$date\n${context.getString(labelRes)}: $sendNumberFormat"
    }

    fun getShopTipText(context: Context): String {
        return "$date\n${context.getString(R.string.mail_sum_official_send)}: $officialNumberFormat"
    }
}
