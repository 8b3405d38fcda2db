/*
 * Orders ATKeywordRankBean items by lowestPrice, dearest first; swapped arguments push a null
 * lowestPrice to the end.
 */
package com.garrotec.app.module.at.rank.keyword

import com.garrotec.app.module.at.rank.keyword.bean.ATKeywordRankBean

class LowestPriceDescComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((second as ATKeywordRankBean).lowestPrice, (first as ATKeywordRankBean).lowestPrice)
}
