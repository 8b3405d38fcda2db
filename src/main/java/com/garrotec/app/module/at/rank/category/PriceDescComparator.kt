/*
 * Orders ATRankBean items by price, highest first; with swapped arguments, a null price sorts
 * last.
 */
package com.garrotec.app.module.at.rank.category

import com.garrotec.app.module.at.rank.bean.ATRankBean

class PriceDescComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((second as ATRankBean).price, (first as ATRankBean).price)
}
