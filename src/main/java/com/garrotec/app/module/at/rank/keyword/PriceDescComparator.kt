/*
 * Orders ATKeywordRankBean items by price descending, highest first, through swapped compareValues
 * arguments.
 */
package com.garrotec.app.module.at.rank.keyword

import com.garrotec.app.module.at.rank.keyword.bean.ATKeywordRankBean

class PriceDescComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((second as ATKeywordRankBean).price, (first as ATKeywordRankBean).price)
}
