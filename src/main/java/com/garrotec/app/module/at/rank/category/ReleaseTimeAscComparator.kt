/*
 * Orders ATRankBean items by releaseTime ascending, so smaller time values come first in the list.
 */
package com.garrotec.app.module.at.rank.category

import com.garrotec.app.module.at.rank.bean.ATRankBean

class ReleaseTimeAscComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((first as ATRankBean).releaseTime, (second as ATRankBean).releaseTime)
}
