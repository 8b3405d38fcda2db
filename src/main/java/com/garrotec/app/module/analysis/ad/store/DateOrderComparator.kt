/*
 * Orders AdCombinedData by date, leaving the comparison of the two dates to
 * CompareUtils.compareDates.
 */
package com.garrotec.app.module.analysis.ad.store

import compare.CompareUtils

import java.util.Comparator

class DateOrderComparator : Comparator<AdCombinedData> {
    override fun compare(data1: AdCombinedData, data2: AdCombinedData): Int {
        return CompareUtils.compareDates(data1.date, data2.date)
    }
}
