package com.garrotec.app.module.at.rank.keyword

import com.garrotec.app.module.at.rank.keyword.bean.ATZennoDexBean

/**
 * Throws ClassCastException unless both items are ATZennoDexBean; null highestIndex sorts
 * first.
 */
class HighestIndexAscComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((first as ATZennoDexBean).highestIndex, (second as ATZennoDexBean).highestIndex)
}
