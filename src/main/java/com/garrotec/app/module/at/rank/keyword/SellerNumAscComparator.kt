package com.garrotec.app.module.at.rank.keyword

import com.garrotec.app.module.at.rank.keyword.bean.ATZennoDexBean

/**
 * Throws ClassCastException unless both items are ATZennoDexBean; null sellerNum sorts first.
 */
class SellerNumAscComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((first as ATZennoDexBean).sellerNum, (second as ATZennoDexBean).sellerNum)
}
