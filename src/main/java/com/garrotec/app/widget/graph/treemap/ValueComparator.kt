/*
 * Supplies the descending order that TreeMapLayout sorts seller groups by before laying them out.
 */
package com.garrotec.app.widget.graph.treemap

import com.garrotec.app.module.analysis.salesprofit.shops.select.ShopSelectBean

/**
 * Orders beans by value, largest first.
 */
class ValueComparator : Comparator<ShopSelectBean> {
    override fun compare(o1: ShopSelectBean, o2: ShopSelectBean): Int {

        return compareValues(o2.value, o1.value)
    }
}
