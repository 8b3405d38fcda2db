/*
 * Orders ad placement rows by ascending date, the same ordering as AdPlacementDateComparator.
 */
package app.ad.placement

import com.garrotec.app.module.analysis.ad.bean.AdPlacementBean

/**
 * 广告位置对照日期排序比较器
 */
class AdPlacementDateComparatorAlt : Comparator<AdPlacementBean> {
    override fun compare(a: AdPlacementBean, b: AdPlacementBean): Int {
        return compareValues(a.date, b.date)
    }

}
