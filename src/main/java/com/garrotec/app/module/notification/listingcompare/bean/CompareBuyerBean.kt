/*
 * Holds one seller's offer in a listing comparison and turns its raw fields into display strings
 * using Android string resources. It is Parcelable, so it can be passed between components. The
 * Parcel constructor and writeToParcel must read and write the same fields in the same order, and
 * a change to one needs the same change in the other.
 */
package com.garrotec.app.module.notification.listingcompare.bean

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

class CompareBuyerBean() : INoProguard, Parcelable {

    var sellerId: String = ""
    var sellerName: String = ""
    /**
     * Only the value 1 counts as holding the buy box. Null, 0 or any other number reads as not
     * having it.
     */
    var hasBuyBox: Int? = 0
    var sellerPrice: Float = 0.0f
    /**
     * A value of 1 selects the FBA label, and any other value selects the FBM label.
     */
    private var fba: Int = 0
    var positiveRate: String = ""
    var totalRateNum: Int = 0
    private var sellerStar: String = ""
    var isMe: Boolean = false

    /**
     * Fields are read in exactly the order writeToParcel writes them, and reordering either side
     * shifts every later value. A null string read back becomes "".
     */
    constructor(parcel: Parcel) : this() {
        sellerId = parcel.readString() ?: ""
        sellerName = parcel.readString() ?: ""
        hasBuyBox = parcel.readInt()
        sellerPrice = parcel.readFloat()
        fba = parcel.readInt()
        positiveRate = parcel.readString() ?: ""
        totalRateNum = parcel.readInt()
        sellerStar = parcel.readString() ?: ""
        // isMe is stored as a single byte, 1 for true and 0 for false.
        isMe = parcel.readByte() != 0.toByte()
    }

    fun getBuyBox(context: Context): String {
        return if (hasBuyBox != 1) context.getString(R.string.listing_compare_no) else context.getString(R.string.has_buybox)
    }

    fun getBuyBoxName(context: Context): String {
        return if (hasBuyBox != 1) context.getString(R.string.competitor_buybox_lost) else context.getString(R.string.competitor_buybox_win)
    }

    fun getFba(context: Context): String {
        return if (fba == 1) context.getString(R.string.fullfill_fba) else context.getString(R.string.fullfill_fbm)
    }

    fun getPositive(): String {
        return if (TextUtils.isEmpty(positiveRate)) "" else positiveRate
    }

    fun getPrice(symbol: String): String {
        // The Float is appended with its default text form, so "$" with 12.5f gives "$12.5" and
        // with 10f gives "$10.0".
        return symbol + sellerPrice
    }

    fun getReview(context: Context): String {
        // An empty rate gives "-". Otherwise the result is two lines: the rate with its label,
        // then the rating count with its label.
        return if (TextUtils.isEmpty(positiveRate)) "-" else
            "${positiveRate} ${context.getString(R.string.positive)}\n$totalRateNum ${context.getString(R.string.total_rating)}"
    }

    /**
     * Returns "" when there is no current account or when the account returns no URL for this
     * seller.
     */
    fun getSellerUrl(): String {
        val account = UserAccountManager.findCurrentAccount()
        return account?.getCompetitorAmazonUrl(sellerId) ?: ""
    }

    fun getStart(): String {
        return if (TextUtils.isEmpty(sellerStar)) "" else sellerStar
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sellerId)
        parcel.writeString(sellerName)
        // A null hasBuyBox is written as 0, so it reads back as 0 rather than null.
        parcel.writeInt(hasBuyBox ?: 0)
        parcel.writeFloat(sellerPrice)
        parcel.writeInt(fba)
        parcel.writeString(positiveRate)
        parcel.writeInt(totalRateNum)
        parcel.writeString(sellerStar)
        parcel.writeByte(if (isMe) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CompareBuyerBean> {
        override fun createFromParcel(parcel: Parcel): CompareBuyerBean {
            return CompareBuyerBean(parcel)
        }

        override fun newArray(size: Int): Array<CompareBuyerBean?> {
            return arrayOfNulls(size)
        }
    }
}
