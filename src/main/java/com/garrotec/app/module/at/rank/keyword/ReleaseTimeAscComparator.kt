package com.garrotec.app.module.at.rank.keyword

import com.garrotec.app.module.at.rank.keyword.bean.ATZennoDexBean

/**
 * Throws ClassCastException unless both items are ATZennoDexBean; null releaseTime sorts first.
 */
class ReleaseTimeAscComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((first as ATZennoDexBean).releaseTime, (second as ATZennoDexBean).releaseTime)
}
