/*
 * Orders ATKeywordRankBean items by reviewStar ascending; elements must be ATKeywordRankBean or
 * the cast throws ClassCastException.
 */
package com.garrotec.app.module.at.rank.keyword

import com.garrotec.app.module.at.rank.keyword.bean.ATKeywordRankBean

class ReviewStarAscComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((first as ATKeywordRankBean).reviewStar, (second as ATKeywordRankBean).reviewStar)
}
