/*
 * Holds one period's ad metrics, such as clicks, spend and sales, and turns its start and end
 * dates into display text.
 */
package com.garrotec.app.module.analysis.ad.suggestion.list

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.DateFormatUtils as DateUtils

data class Day(
    //acos
    var acos: Float = 0.0f,
    //点击
    var clicks: Int = 0,
    //点击单价
    var cpc: Double = 0.0,
    //转化率
    var cr: Float = 0.0f,
    //点击率ctr
    var ctr: Float = 0.0f,
    var endDate: String = "",
    //销量
    var orders: Int = 0,
    //roas
    var roas: Float = 0.0f,
    //销售额
    var sales: Double = 0.0,
    //花费
    var spend: Double = 0.0,
    var impressions: Int = 0,
    var startDate: String = "",
    var day: String = ""
) : INoProguard {

    fun getEndDateText(): String {
        // A date that already contains a dash is returned as it is; any other value goes through
        // compactToIsoDate.
        if (endDate.contains("-")) {
            return endDate
        }
        // The !! makes a null conversion result throw a NullPointerException instead of returning
        // null; the start date behaves the same way.
        return DateUtils.compactToIsoDate(endDate)!!
    }

    fun getStartDateText(): String {
        if (startDate.contains("-")) {
            return startDate
        }
        return DateUtils.compactToIsoDate(startDate)!!
    }

}
