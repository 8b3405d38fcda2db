/*
 * Orders ATRankBean items by stillNum ascending: e.g. stillNum 1 sorts before stillNum 4.
 */
package com.garrotec.app.module.at.rank.category

import com.garrotec.app.module.at.rank.bean.ATRankBean

class StillNumAscComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((first as ATRankBean).stillNum, (second as ATRankBean).stillNum)
}
