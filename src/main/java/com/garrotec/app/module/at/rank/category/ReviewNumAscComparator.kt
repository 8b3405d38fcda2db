/*
 * Orders ATRankBean items by reviewNum, fewest first; a null count sorts ahead of any number.
 */
package com.garrotec.app.module.at.rank.category

import com.garrotec.app.module.at.rank.bean.ATRankBean

class ReviewNumAscComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((first as ATRankBean).reviewNum, (second as ATRankBean).reviewNum)
}
