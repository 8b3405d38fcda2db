/*
 * Carries one payment record's fields and moves them between screens through an Android Parcel.
 * writeToParcel writes all thirteen fields in a fixed order and the Parcel constructor reads them
 * back in exactly that order, so adding, removing or reordering a field must change both places
 * together.
 */
package com.garrotec.app.module.payment

import android.os.Parcel
import android.os.Parcelable
import com.garrotec.app.base.INoProguard

/**
 * One payment (settlement group) row of the payment record list, passed to the detail screen as a
 * Parcelable.
 */
class PaymentRecordBean() : Parcelable, INoProguard {
    var groupId: String? = null
    var sellerId: String? = null
    var marketplaceId: String? = null
    var shopName: String? = null
    // "Open" means unsettled
    var processingStatus: String? = null
    var userCurrencyTotalAmount: Double? = null
    var startDate: String? = null
    var endDate: String? = null
    var remark: String? = null
    // Processing / Succeeded / Failed
    var fundTransferStatus: String? = null
    var fundTransferTime_2: String? = null
    var accountTail: String? = null
    var traceId: String? = null

    /**
     * Reads must mirror the write order in writeToParcel; a mismatch shifts every later field into
     * the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        groupId = parcel.readString()
        sellerId = parcel.readString()
        marketplaceId = parcel.readString()
        shopName = parcel.readString()
        processingStatus = parcel.readString()
        // The cast is a safe cast, so a slot that holds something other than a Double becomes null
        // instead of throwing.
        userCurrencyTotalAmount = parcel.readValue(Double::class.java.classLoader) as? Double
        startDate = parcel.readString()
        endDate = parcel.readString()
        remark = parcel.readString()
        fundTransferStatus = parcel.readString()
        fundTransferTime_2 = parcel.readString()
        accountTail = parcel.readString()
        traceId = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
        dest.writeString(sellerId)
        dest.writeString(marketplaceId)
        dest.writeString(shopName)
        dest.writeString(processingStatus)
        // writeValue is used instead of writeDouble so that a null amount survives the round trip.
        dest.writeValue(userCurrencyTotalAmount)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(remark)
        dest.writeString(fundTransferStatus)
        dest.writeString(fundTransferTime_2)
        dest.writeString(accountTail)
        dest.writeString(traceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<PaymentRecordBean> {
        override fun createFromParcel(parcel: Parcel): PaymentRecordBean {
            return PaymentRecordBean(parcel)
        }

        override fun newArray(size: Int): Array<PaymentRecordBean?> {
            return arrayOfNulls(size)
        }
    }
}
