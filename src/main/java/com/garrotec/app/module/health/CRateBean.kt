/*
 * Pairs a count with a rate string such as "2.5%" and checks that rate against thresholds. Both
 * percentage checks remove "%" and parse the rest as a Float. The bean parcels as count then rate,
 * and AccountPerformanceBean depends on that layout when it nests this bean.
 */
package com.garrotec.app.module.health

import android.os.Parcel
import android.os.Parcelable
import com.garrotec.app.base.INoProguard

/**
 * 账号表现数据类型
 */
class CRateBean(
        var count: Int = 0,
        var rate: String = ""
) : INoProguard, Parcelable {

    /**
     * count 不能大于0,为异常情况
     */
    val warning: Boolean
        get() {
            return count>0
        }

    /**
     * 百分比 是否小于
     */
    fun lessPercentage(percent:Float):Boolean{
        // For example, "2.5%" becomes 2.5f, so lessPercentage(4f) is true. Text that is still not
        // a number after "%" is removed makes toFloat throw NumberFormatException.
        val rateValue = rate.replace("%","").toFloat()
        // A zero rate returns false for every threshold, so "0%" never counts as below one.
        if (rateValue == 0f){
            return  false
        }
        return rateValue<percent
    }

    /**
     * 百分比 是否大于
     */
    fun morePercentage(percent:Float):Boolean{
        val rateValue = rate.replace("%","").toFloat()
        if (rateValue == 0f){
            return  false
        }
        return rateValue>percent
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        dest.writeString(rate)
    }

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<CRateBean> = CRateBeanCreator()
    }

    class CRateBeanCreator : Parcelable.Creator<CRateBean> {
        /**
         * This reads count before rate, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) =
                CRateBean(
                        parcel.readInt(),
                        parcel.readString()!!
                )

        override fun newArray(size: Int): Array<CRateBean?> {
            return arrayOfNulls(size)
        }
    }

}
