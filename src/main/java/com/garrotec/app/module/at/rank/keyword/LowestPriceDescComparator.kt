package com.garrotec.app.module.at.rank.keyword

import com.garrotec.app.module.at.rank.keyword.bean.ATZennoDexBean

/**
 * Arguments are swapped to get descending order, so a null lowestPrice sorts last.
 */
class LowestPriceDescComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((second as ATZennoDexBean).lowestPrice, (first as ATZennoDexBean).lowestPrice)
}
