/*
 * Orders ATKeywordRankBean items by lowestPrice, cheapest first; a null lowestPrice sorts ahead of
 * any number.
 */
package com.garrotec.app.module.at.rank.keyword

import com.garrotec.app.module.at.rank.keyword.bean.ATKeywordRankBean

class LowestPriceAscComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((first as ATKeywordRankBean).lowestPrice, (second as ATKeywordRankBean).lowestPrice)
}
