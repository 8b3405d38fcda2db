/*
 * Orders ATKeywordRankBean items by highestPrice descending: e.g. highestPrice 30 sorts before
 * highestPrice 12.
 */
package com.garrotec.app.module.at.rank.keyword

import com.garrotec.app.module.at.rank.keyword.bean.ATKeywordRankBean

class HighestPriceDescComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((second as ATKeywordRankBean).highestPrice, (first as ATKeywordRankBean).highestPrice)
}
