/*
 * Pairs a date string with a list of type strings and derives a reformatted date through
 * DateUtils.
 */
package com.garrotec.app.module.competitor.detail.operation

import android.text.TextUtils

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.DateFormatUtils as DateUtils

import java.util.ArrayList

data class Indicator(var date: String = "",
                     var types: ArrayList<String> = arrayListOf()): INoProguard {
    /**
     * Recomputed on every read, so it always follows later changes to date.
     */
    val dataValue: String
    get() {
        // An empty date yields "" without calling DateUtils.compactToIsoDate.
        if (TextUtils.isEmpty(date)) return ""
        return DateUtils.compactToIsoDate(date)
    }
}
