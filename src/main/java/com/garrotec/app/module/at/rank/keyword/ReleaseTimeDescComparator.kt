/*
 * Orders ATKeywordRankBean items by releaseTime descending, so larger time values lead, by
 * swapping the compared arguments.
 */
package com.garrotec.app.module.at.rank.keyword

import com.garrotec.app.module.at.rank.keyword.bean.ATKeywordRankBean

class ReleaseTimeDescComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((second as ATKeywordRankBean).releaseTime, (first as ATKeywordRankBean).releaseTime)
}
