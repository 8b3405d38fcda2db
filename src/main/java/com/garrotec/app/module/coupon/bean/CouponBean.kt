/*
 * Mutable coupon record whose type code picks off, package or trial behavior, with derived
 * discount labels and expiry checks.
 */
package com.garrotec.app.module.coupon.bean

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.DateUtil

class CouponBean: INoProguard {
    var amount = 0
    var discount = 0f
    var expire = 0
    var id = 0
    var minConsume = 0f
    var minConsumeUsd = 0f
    var name = ""
    var packageScope = ""
    var status = 0
    var type = 0
    var expireDay = ""
    var packageType=0
    var probationDayQuantity=0

    val off: Float
        get() = discount * 10

    /**
     * Example: discount 0.8 gives 100-80=20, shown as "20%".
     */
    val enOff: String
        get() = ((100-discount*100).toInt()).toString()+"%"

    fun isPackageType() = type == 2

    fun isOffType() = type == 1

    fun isTryUseType() = type == 3

    /**
     * True when expireDay lies between today and seven days ahead, inclusive, compared
     * lexicographically as strings.
     */
    fun expiredSoon(): Boolean {
        val today=DateUtil.getShopDate()
        val weekAgo=DateUtil.addDays(today,7)
        return expireDay>=today!!&&weekAgo>=expireDay
    }

    fun workCoupon() = expire == 0 && status == 0
}
