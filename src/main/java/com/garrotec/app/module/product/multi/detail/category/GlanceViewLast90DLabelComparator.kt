/*
 * Compares LongFunnelData labels with compareValues, nulls first; buildChartMap orders the 90-day
 * glance-view "time1" labels with it.
 */
package com.garrotec.app.module.product.multi.detail.category

import com.garrotec.app.module.category.detail.LongFunnelData

/**
 * 按 label 正序排序
 */
class GlanceViewLast90DLabelComparator : Comparator<LongFunnelData> {
    override fun compare(o1: LongFunnelData, o2: LongFunnelData): Int {
        return compareValues(o1.label, o2.label)
    }
}
