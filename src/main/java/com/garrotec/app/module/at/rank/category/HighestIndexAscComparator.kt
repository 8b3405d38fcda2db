/*
 * Orders ATRankBean items by highestIndex, smallest first; compareValues ranks a null value below
 * any other.
 */
package com.garrotec.app.module.at.rank.category

import com.garrotec.app.module.at.rank.bean.ATRankBean

class HighestIndexAscComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((first as ATRankBean).highestIndex, (second as ATRankBean).highestIndex)
}
