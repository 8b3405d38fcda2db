package com.garrotec.app.module.at.rank.keyword

import com.garrotec.app.module.at.rank.keyword.bean.ATZennoDexBean

/**
 * Arguments are swapped to get descending order, so a null index sorts last.
 */
class IndexDescComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((second as ATZennoDexBean).index, (first as ATZennoDexBean).index)
}
