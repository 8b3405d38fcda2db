/*
 * A parcelable shipment notice that adds shipment id, seller id, marketplace id, an update time in
 * seconds and a quantity to the fields of its base ASIN class. The display helpers turn the
 * seconds into milliseconds before formatting, either in the shop format or in the marketplace's
 * time zone with a GMT offset label. Parcel reading must mirror writing exactly: base fields
 * first, then updatedAt, quantity and the three strings.
 */
package com.garrotec.app.module.notification.shipment

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.util.DateFormatUtils as DateUtils
import app.marketplace.MarketplaceUtils

/**
 * 亚马逊物流notice
 */
class ShipmentReminderBean() : BaseAsinBean(){

    var shipmentId:String = ""

    var sellerId:String =""
    // 站点
    var marketplaceId:String = ""
    // 更新时间
    var updatedAt:Long = 0

    var quantity:Int = 0

    fun getUpdateTime():String{
        // updatedAt is in seconds, so it is scaled to milliseconds, e.g. 1700000000 becomes
        // 1700000000000.
        return DateUtils.formatShopDateTime(updatedAt * 1000)
    }

    /**
     * The marketplaceId parameter shadows the field, so the caller's id, not the stored one, picks
     * the time zone.
     */
    fun getUpdateTimeValue(marketplaceId: String, context: Context): String {
        val time = DateUtils.formatSecondsInZone(updatedAt * 1000, MarketplaceUtils.getTimeZoneId(marketplaceId))
        val diff = String.format(
            context.getString(R.string.time_zone_gap),
            DateUtils.gmtOffsetLabel(MarketplaceUtils.getTimeZoneId(marketplaceId))
        )
        // The formatted local time is followed directly by the localized offset text.
        return time + diff
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeLong(updatedAt)
        parcel.writeInt(quantity)
        parcel.writeString(shipmentId)
        parcel.writeString(sellerId)
        parcel.writeString(marketplaceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShipmentReminderBean> {
        override fun createFromParcel(parcel: Parcel): ShipmentReminderBean {
            return ShipmentReminderBean(parcel)
        }
        override fun newArray(size: Int): Array<ShipmentReminderBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the same order writeToParcel writes; a null string falls back to empty.
     */
    constructor(parcel: Parcel) : this() {
        readBaseAsin(parcel)
        updatedAt = parcel.readLong()
        quantity = parcel.readInt()
        shipmentId = parcel.readString() ?: ""
        sellerId = parcel.readString() ?: ""
        marketplaceId = parcel.readString() ?: ""
    }
}
