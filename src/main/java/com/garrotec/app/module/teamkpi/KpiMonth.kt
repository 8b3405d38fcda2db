/*
 * Adds a year, a month and three target flags to the team figures, and makes them Parcelable by
 * writing and reading fields in one fixed order.
 */
package com.garrotec.app.module.teamkpi

import android.os.Parcel
import android.os.Parcelable

class KpiMonth : BaseTeamProfitBean {

    var month = 0

    var year = 0

    // 是否已经设置了做该参考
    // 本金
    var principalAttribute = 0

    // 利润
    var profitAttribute = 0

    // 利润率
    var profitRateAttribute = 0

    constructor() {
        // 空语句
    }

    /**
     * Only principal, profit, profitRate and the five ints are written, so a copy rebuilt from the
     * parcel has cost, refund, totalPrincipal and team at their defaults.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(principal)
        dest.writeDouble(profit)
        dest.writeDouble(profitRate)
        dest.writeInt(month)
        dest.writeInt(year)
        dest.writeInt(principalAttribute)
        dest.writeInt(profitAttribute)
        dest.writeInt(profitRateAttribute)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads must follow exactly the order writeToParcel writes, or values land in the wrong
     * fields.
     */
    constructor(`in`: Parcel) : this() {
        principal = `in`.readDouble()
        profit = `in`.readDouble()
        profitRate = `in`.readDouble()
        month =`in`.readInt()
        year =`in`.readInt()
        principalAttribute =`in`.readInt()
        profitAttribute =`in`.readInt()
        profitRateAttribute =`in`.readInt()
    }

    // 是否为该月设置了目标
    val isSetSaleToKpi: Boolean
        get() = principalAttribute == 1

    /**
     * As with the sales flag above, a target counts as set only when its attribute equals 1, and
     * any other value reads as not set.
     */
    val isSetProfitToKpi: Boolean
        get() = profitAttribute == 1

    val isSetProfitRateToKpi: Boolean
        get() = profitRateAttribute == 1

    companion object CREATOR : Parcelable.Creator<KpiMonth> {
        override fun createFromParcel(parcel: Parcel): KpiMonth {
            return KpiMonth(parcel)
        }

        override fun newArray(size: Int): Array<KpiMonth?> {
            return arrayOfNulls(size)
        }
    }

}
