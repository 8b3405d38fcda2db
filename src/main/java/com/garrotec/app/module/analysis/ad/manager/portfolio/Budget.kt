/*
 * Holds a portfolio budget's amount, currency code, dates and policy, and turns the stored dates
 * into display text. Both date getters split an 8-character value with dashes and return any other
 * non-empty value unchanged.
 */
package com.garrotec.app.module.analysis.ad.manager.portfolio

import android.content.Context
import android.text.TextUtils

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.DateUtil

data class Budget(
    var amount: Float = 0F,
    var currencyCode: String = "",
    var endDate: String = "",
    var startDate: String = "",
    var policy: String = ""
) : INoProguard {

    /**
     * An empty endDate gives the prompt string resource instead of a date; an 8-character value
     * such as "12345678" becomes "1234-56-78".
     */
    fun getEndDate(context: Context): String {
        return if (TextUtils.isEmpty(endDate)) {
            context.getString(R.string.ad_manager_input_end_date)
        } else {
            if (endDate.length == 8) {
                StringBuilder(endDate.subSequence(0, 4))
                    .append("-")
                    .append(endDate.subSequence(4, 6))
                    .append("-")
                    .append(endDate.subSequence(6, 8))
                    .toString()
            } else endDate
        }
    }

    fun getStartDate(context: Context): String {
        return if (TextUtils.isEmpty(startDate)) {
            // With no start date this falls back to DateUtil.getShopDate(), and the !! throws if
            // that returns null.
            DateUtil.getShopDate()!!
        } else {
            if (startDate.length == 8) {
                StringBuilder(startDate.subSequence(0, 4))
                    .append("-")
                    .append(startDate.subSequence(4, 6))
                    .append("-")
                    .append(startDate.subSequence(6, 8))
                    .toString()
            } else startDate
        }
    }
}
