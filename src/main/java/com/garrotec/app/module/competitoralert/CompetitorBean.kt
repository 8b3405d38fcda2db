/*
 * Holds one monitored listing's competitor data on top of BaseAsinBean: seller counts, Buy Box
 * ownership, and followed and ignored seller lists. It travels between screens as a Parcelable.
 * readCp reads fields in exactly the order writeToParcel writes them, after the base class
 * portion. getShipType turns the fulfillment code into a display label.
 */
package com.garrotec.app.module.competitoralert

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.module.notification.listingcompare.bean.CompareBuyerBean

class CompetitorBean() : BaseAsinBean(){
    var id: Long = 0
    var sellersNum = 0 //竞争卖家数
    var hasBuyBox: Int? = -1 //0 buybox卖家是自己 1 是别人 -1 全部
    var followerSellerList = ArrayList<CompareBuyerBean>()
    var ignoreSellerList = ArrayList<CompareBuyerBean>()
    var shopId = 0
    var sellerId = ""
    var fulfillmentType = "" //ALL:全部 AFN:FBA MFN:FBM
    var followersThisSummary: String? = ""

    constructor(parcel: Parcel) : this() {
        readCp(parcel)
    }

    /**
     * readBaseAsin must consume exactly what super.writeToParcel writes, or every later field is
     * read misaligned.
     */
    private fun readCp(parcel: Parcel) {
        readBaseAsin(parcel)
        id = parcel.readLong()
        sellersNum = parcel.readInt()
        hasBuyBox = parcel.readInt()
        parcel.readTypedList(followerSellerList, CompareBuyerBean.CREATOR)
        parcel.readTypedList(ignoreSellerList, CompareBuyerBean.CREATOR)
        shopId = parcel.readInt()
        // Null strings come back as empty, so a null followersThisSummary becomes "" after a round
        // trip.
        sellerId = parcel.readString() ?: ""
        fulfillmentType = parcel.readString() ?: ""
        followersThisSummary = parcel.readString() ?: ""
    }

    fun getShipType(context:Context): String {
        // Matching ignores case, so "afn" shows the FBA label. Any unknown or empty code shows
        // "-".
        return when (fulfillmentType.uppercase()){
            "ALL" -> "${context.getString(R.string.fullfill_fba)} & ${context.getString(R.string.fullfill_fbm)}"
            "AFN" -> context.getString(R.string.fullfill_fba)
            "MFN" -> context.getString(R.string.fullfill_fbm)
            else -> "-"
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeLong(id)
        parcel.writeInt(sellersNum)
        // A null hasBuyBox is written as -1, and it reads back as -1.
        parcel.writeInt(hasBuyBox ?: -1)
        parcel.writeTypedList(followerSellerList)
        parcel.writeTypedList(ignoreSellerList)
        parcel.writeInt(shopId)
        parcel.writeString(sellerId)
        parcel.writeString(fulfillmentType)
        parcel.writeString(followersThisSummary)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CompetitorBean> {
        override fun createFromParcel(parcel: Parcel): CompetitorBean {
            return CompetitorBean(parcel)
        }

        override fun newArray(size: Int): Array<CompetitorBean?> {
            return arrayOfNulls(size)
        }
    }

}
