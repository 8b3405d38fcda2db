/*
 * Orders ATKeywordRankBean items by stillNum descending; a null stillNum ends up after every
 * non-null value.
 */
package com.garrotec.app.module.at.rank.keyword

import com.garrotec.app.module.at.rank.keyword.bean.ATKeywordRankBean

class StillNumDescComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((second as ATKeywordRankBean).stillNum, (first as ATKeywordRankBean).stillNum)
}
