/*
 * Sorts ad placement rows by ascending date with compareValues, which puts a null date first.
 */
package app.ad.placement

import com.garrotec.app.module.analysis.ad.bean.AdPlacementBean

/**
 * 广告位置列表 按日期排序（从小到大）
 */
class AdPlacementDateComparator : Comparator<AdPlacementBean> {

    override fun compare(o1: AdPlacementBean, o2: AdPlacementBean): Int {
        return compareValues(o1.date, o2.date)
    }

}
