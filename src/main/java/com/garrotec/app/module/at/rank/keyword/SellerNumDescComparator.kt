/*
 * Orders ATKeywordRankBean items by sellerNum descending: e.g. sellerNum 5 sorts before sellerNum
 * 2.
 */
package com.garrotec.app.module.at.rank.keyword

import com.garrotec.app.module.at.rank.keyword.bean.ATKeywordRankBean

class SellerNumDescComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((second as ATKeywordRankBean).sellerNum, (first as ATKeywordRankBean).sellerNum)
}
