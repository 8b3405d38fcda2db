/*
 * Stores a nullable label and Long count, with null-safe accessors and week and month display
 * labels built from label through DateUtil.
 */
package com.garrotec.app.module.category.detail

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels

class LongFunnelData : INoProguard {

    val labels: String
        get() {
            // Returns an empty string when label is null, so callers never handle null.
            return label ?: ""
        }

    var label: String? = ""
    var value: Long? = 0L

    /**
     * 获取月度数据的label
     */
    val monthValue: String
        get() {
            return DateUtil.toYearMonth(label)
        }

    /**
     * 获取周度数据的第几周的label：第一周
     */
    val weekValue: String
        get() {
            return java.lang.String.format(FilterRadioLabels.getLocalizedString(R.string.ae_year_week), DateUtil.getWeekOfYear(label))
        }

    val values: Long
        get() {
            // Reads a null value as 0, so callers always get a non-null Long.
            return value ?: 0
        }
}
