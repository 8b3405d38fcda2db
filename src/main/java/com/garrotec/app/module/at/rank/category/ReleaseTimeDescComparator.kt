/*
 * Orders ATRankBean items by releaseTime descending, so larger time values lead, by swapping the
 * compared arguments.
 */
package com.garrotec.app.module.at.rank.category

import com.garrotec.app.module.at.rank.bean.ATRankBean

class ReleaseTimeDescComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((second as ATRankBean).releaseTime, (first as ATRankBean).releaseTime)
}
