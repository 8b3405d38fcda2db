/*
 * Orders daily dashboard entries by ascending date, and compareValues puts a null entry or null
 * date first.
 */
package com.garrotec.app.module.analysis.ad.manager.target.detail.chart

import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard

/**
 * 月图表比较器
 */
class MonthOrderComparator : Comparator<AdDayDashBoard> {

    override fun compare(o1: AdDayDashBoard?, o2: AdDayDashBoard?): Int = compareValues(o1?.date, o2?.date)
}
