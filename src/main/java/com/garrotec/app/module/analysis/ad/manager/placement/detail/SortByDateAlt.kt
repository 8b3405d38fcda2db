package com.garrotec.app.module.analysis.ad.manager.placement.detail

import com.garrotec.app.module.analysis.ad.bean.AdPlacementBean

/**
 * Compare ad placement beans by date, using ascending order.
 */
class SortByDateAlt : java.util.Comparator<AdPlacementBean> {
    override fun compare(o1: AdPlacementBean, o2: AdPlacementBean): Int {
        // compareValues orders a null date before every non-null date; equal dates give zero.
        return compareValues(o1.date, o2.date)
    }
}
