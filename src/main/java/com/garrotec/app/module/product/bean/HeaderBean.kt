/*
 * Parcelable product header that carries the base ASIN fields plus the isParent and isSku flags.
 */
package com.garrotec.app.module.product.bean

import android.os.Parcel
import android.os.Parcelable
import com.garrotec.app.base.BaseAsinBean

class HeaderBean() : BaseAsinBean(), Parcelable {

    constructor(parcel: Parcel) : this() {
        this.readHeadBean(parcel)
    }

    /**
     * Reads in the same order writeToParcel writes: base fields first, then isParent, then isSku,
     * each as a byte where any nonzero value means true.
     */
    fun readHeadBean(parcel: Parcel) {
        readBaseAsin(parcel)
        this.isParent = parcel.readByte().toInt() != 0
        this.isSku = parcel.readByte().toInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Base fields must be written first to match readBaseAsin in readHeadBean.
        super.writeToParcel(parcel, flags)
        parcel.writeByte(if (isParent) 1 else 0)
        parcel.writeByte(if (isSku) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderBean> {
        override fun createFromParcel(parcel: Parcel): HeaderBean {
            return HeaderBean(parcel)
        }

        override fun newArray(size: Int): Array<HeaderBean?> {
            return arrayOfNulls(size)
        }
    }
}
