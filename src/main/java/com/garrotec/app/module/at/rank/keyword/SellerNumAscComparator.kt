/*
 * Orders ATKeywordRankBean items by sellerNum ascending; compareValues places a null count before
 * any value.
 */
package com.garrotec.app.module.at.rank.keyword

import com.garrotec.app.module.at.rank.keyword.bean.ATKeywordRankBean

class SellerNumAscComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((first as ATKeywordRankBean).sellerNum, (second as ATKeywordRankBean).sellerNum)
}
