/*
 * Orders ATKeywordRankBean items by index ascending; equal indexes return 0 and keep stable order.
 */
package com.garrotec.app.module.at.rank.keyword

import com.garrotec.app.module.at.rank.keyword.bean.ATKeywordRankBean

class IndexAscComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((first as ATKeywordRankBean).index, (second as ATKeywordRankBean).index)
}
