/*
 * Holds one funnel point with a nullable Double value, and builds week and month display labels
 * from its label text through DateUtil.
 */
package com.garrotec.app.module.category.detail

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels

class FunnelData : INoProguard {

    var label: String = ""
    var value: Double? = 0.0

    val weekValue: String
        get() = java.lang.String.format(FilterRadioLabels.getLocalizedString(R.string.ae_year_week), DateUtil.getWeekOfYear(label))

    val monthValue: String
        get() {
            return DateUtil.toYearMonth(label)
        }
}
