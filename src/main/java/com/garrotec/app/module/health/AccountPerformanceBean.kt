/*
 * Holds one account's performance figures and sends them between Android components as a Parcel.
 * Most metrics are CRateBean count/rate pairs, alongside two Int counts and three identifier
 * strings. writeToParcel writes every field in one fixed order, and each nested bean writes its
 * own count-then-rate layout inline. AccountPerformanceBeanCreator reads the fields back in
 * exactly that order through CRateBean.CREATOR, so adding, removing or reordering a field means
 * changing both sides together. The warning flag is computed from illegalPolicyCount rather than
 * stored, so it is never parceled.
 */
package com.garrotec.app.module.health

import android.os.Parcel
import android.os.Parcelable
import com.garrotec.app.base.INoProguard

/**
 * 账号表现实体类
 */
class AccountPerformanceBean(
        var azClaims: CRateBean = CRateBean(),
        var chargebacks: CRateBean = CRateBean(),
        // 不合规状态数量，大于0 为 异常情况
        var illegalPolicyCount: Int = 0,
        var lateShipment10: CRateBean = CRateBean(),
        var lateShipment30: CRateBean = CRateBean(),
        var marketplaceId: String = "",
        var name: String = "",
        var negativeFeedbacks: CRateBean = CRateBean(),
        var onTimeDelivery: CRateBean = CRateBean(),
        var orderCount: Int = 0,
        var orderDefect: CRateBean = CRateBean(),
        var preFulfillmentCancellation: CRateBean = CRateBean(),
        var sellerId: String = "",
        var validTracking: CRateBean = CRateBean()
) : INoProguard, Parcelable {
    val warning: Boolean
        get() {
          // Only a positive count raises the warning, so zero or negative counts both give false.
          return illegalPolicyCount > 0
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nested beans are written with no null marker or length prefix, so the reader finds each
        // one only by its position.
        azClaims.writeToParcel(dest, flags)
        chargebacks.writeToParcel(dest, flags)
        dest.writeInt(illegalPolicyCount)
        lateShipment10.writeToParcel(dest, flags)
        lateShipment30.writeToParcel(dest, flags)
        dest.writeString(marketplaceId)
        dest.writeString(name)
        negativeFeedbacks.writeToParcel(dest, flags)
        onTimeDelivery.writeToParcel(dest, flags)
        dest.writeInt(orderCount)
        orderDefect.writeToParcel(dest, flags)
        preFulfillmentCancellation.writeToParcel(dest, flags)
        dest.writeString(sellerId)
        validTracking.writeToParcel(dest, flags)
    }

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountPerformanceBean> = AccountPerformanceBeanCreator()
    }

    class AccountPerformanceBeanCreator : Parcelable.Creator<AccountPerformanceBean> {
        /**
         * Arguments follow the constructor's parameter order, which matches the write order. Each
         * !! throws NullPointerException if readString returns null, for example when the parcel
         * was written with a different layout.
         */
        override fun createFromParcel(parcel: Parcel) = AccountPerformanceBean(
                CRateBean.CREATOR.createFromParcel(parcel),
                CRateBean.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                CRateBean.CREATOR.createFromParcel(parcel),
                CRateBean.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                CRateBean.CREATOR.createFromParcel(parcel),
                CRateBean.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                CRateBean.CREATOR.createFromParcel(parcel),
                CRateBean.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                CRateBean.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<AccountPerformanceBean?> {
            return arrayOfNulls(size)
        }
    }
}
