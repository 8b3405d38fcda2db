/*
 * Orders KeyWord objects by getNewRankNum through CompareUtils.compareInts; a null argument throws
 * NullPointerException.
 */
package com.garrotec.app.module.analysis.keywordrank.bean

import compare.CompareUtils

/**
 * 按最新自然排名排序
 */
class NewRankComparator : Comparator<KeyWord> {
    override fun compare(o1: KeyWord?, o2: KeyWord?): Int {
        val num1 = o1!!.getNewRankNum()
        val num2 = o2!!.getNewRankNum()
        return CompareUtils.compareInts(num1, num2)
    }

}
