/*
 * Orders ATRankBean items by sellerNum ascending; compareValues places a null count before any
 * value.
 */
package com.garrotec.app.module.at.rank.category

import com.garrotec.app.module.at.rank.bean.ATRankBean

class SellerNumAscComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((first as ATRankBean).sellerNum, (second as ATRankBean).sellerNum)
}
