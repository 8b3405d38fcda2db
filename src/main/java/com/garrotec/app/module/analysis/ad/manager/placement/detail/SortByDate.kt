/*
 * Orders ad placement beans by ascending date, and compareValues puts null dates first.
 */
package com.garrotec.app.module.analysis.ad.manager.placement.detail

import com.garrotec.app.module.analysis.ad.bean.AdPlacementBean

class SortByDate : Comparator<AdPlacementBean> {
    override fun compare(o1: AdPlacementBean, o2: AdPlacementBean): Int {
        return compareValues(o1.date, o2.date)
    }
}
