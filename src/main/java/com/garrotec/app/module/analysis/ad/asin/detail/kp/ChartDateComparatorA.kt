/*
 * Orders chart points by their date label via compareValues: ascending string order, nulls first.
 */
package com.garrotec.app.module.analysis.ad.asin.detail.kp

import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard

class ChartDateComparatorA : Comparator<AdDayDashBoard> {
    override fun compare(o1: AdDayDashBoard, o2: AdDayDashBoard): Int {
        return compareValues(o1.date, o2.date)
    }
}
