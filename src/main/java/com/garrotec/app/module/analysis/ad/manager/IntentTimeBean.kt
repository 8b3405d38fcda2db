/*
 * Carries a date filter selection between screens as a Parcelable. The selection is either a
 * preset scope or an explicit start and end date. It can be filled from a ScopeTimeBean. The
 * parcel constructor reads fields back in the same order that writeToParcel writes them.
 */
package com.garrotec.app.module.analysis.ad.manager

import android.os.Parcel
import android.os.Parcelable
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.product.bean.ScopeTimeBean
import com.garrotec.app.util.DateUtil as DateUtils2

class IntentTimeBean() : INoProguard, Parcelable {
    var scope = true  //是否选择预设筛选
    var startDate = ""
    var endDate = ""
    var selectType = DateType.SELECT_DATE//预设筛选界面选择某种类型
    var dateScope = 0//预设筛选
    var isLast24h = false //是否选择过去24小时筛选条件

    /**
     * Copies every field except selectType, which keeps its current value.
     */
    fun copyFromScopeBean(bean: ScopeTimeBean) {
        dateScope = bean.dateScope
        scope = bean.scope
        startDate = bean.startDate
        endDate = bean.endDate
        isLast24h = bean.isLast24h
    }

    /**
     * 是否是单天的今天
     */
    fun isOneDayToday(): Boolean {
        // True for preset scope 0, or for a non-preset range whose start and end both equal
        // DateUtils2.getShopDate().
        return (scope && dateScope == 0) || (DateUtils2.getShopDate() == startDate && startDate == endDate && !scope)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dateScope)
        parcel.writeByte(if (scope) 1 else 0)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeByte(if (isLast24h) 1 else 0)
        parcel.writeValue(selectType)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> readOr(value: Any?, fallback: T): T = (value as? T) ?: fallback

    /**
     * Reads in exactly the write order; changing one side without the other misaligns every later
     * field.
     */
    constructor(parcel: Parcel) : this() {
        dateScope = parcel.readInt()
        scope = parcel.readByte() != 0.toByte()
        startDate = parcel.readString() ?: ""
        endDate = parcel.readString() ?: ""
        isLast24h = parcel.readByte() != 0.toByte()
        // A null read leaves selectType at its default, SELECT_DATE.
        selectType = readOr(parcel.readValue(IntentTimeBean::class.java.classLoader), selectType)
    }

    companion object CREATOR : Parcelable.Creator<IntentTimeBean> {
        override fun createFromParcel(parcel: Parcel): IntentTimeBean {
            return IntentTimeBean(parcel)
        }

        override fun newArray(size: Int): Array<IntentTimeBean?> {
            return arrayOfNulls(size)
        }
    }
}
