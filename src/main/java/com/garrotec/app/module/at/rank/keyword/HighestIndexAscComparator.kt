/*
 * Orders ATKeywordRankBean items by highestIndex, smallest first; compareValues ranks a null value
 * below any other.
 */
package com.garrotec.app.module.at.rank.keyword

import com.garrotec.app.module.at.rank.keyword.bean.ATKeywordRankBean

class HighestIndexAscComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((first as ATKeywordRankBean).highestIndex, (second as ATKeywordRankBean).highestIndex)
}
