/*
 * Comparator that sorts AdCombinedData by its date field. The ordering rule itself lives in
 * CompareUtils.compareDates.
 */
package com.garrotec.app.module.analysis.ad.store

import compare.CompareUtils

import java.util.Comparator

class DateSortComparator : Comparator<AdCombinedData> {
    override fun compare(data1: AdCombinedData, data2: AdCombinedData): Int {
        return CompareUtils.compareDates(data1.date, data2.date)
    }

}
