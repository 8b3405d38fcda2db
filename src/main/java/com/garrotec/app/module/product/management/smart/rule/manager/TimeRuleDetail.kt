/*
 * Holds a time-based price rule's detail: its schedule type, its hourly price intervals and a
 * default price that the screen edits.
 */
package com.garrotec.app.module.product.management.smart.rule.manager

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels

class TimeRuleDetail : INoProguard {
    var id: Long = 0
    var type: Int = 0
    var name = ""
    var description = ""
    var timeIntervals = ArrayList<Interval>()
    var defaultPrice = 0.0

    class Interval : INoProguard {
        var startHour: Int = 0
        var endHour: Int = 0
        var price = 0.0
        var isEnable = true

        /**
         * endHour is exclusive in this label: startHour 8 and endHour 10 give "8:00:00 - 9:59:59".
         */
        val settingTime: String
            get() = "$startHour:00:00 - ${endHour - 1}:59:59"
    }

    /**
     * Type 1 gets the localized day label, type 2 the week resource string, and any other type
     * shows its raw number, e.g. "3".
     */
    fun getScheduleType(context: Context): String {
        return if (type == 1) {
            FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_RULE_PRICE_TYPE_BY_DAY)
        } else if (type == 2) {
            context.getString(R.string.ad_schedule_type_week)
        } else {
            type.toString()
        }
    }

    val isDaySchedule: Boolean
        get() = type == 1
}
