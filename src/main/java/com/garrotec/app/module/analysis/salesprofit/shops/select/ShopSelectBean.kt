/*
 * Holds one selectable shop row and moves it between screens as a Parcelable. Writing and reading
 * use the same field order: sellerName, sellerId, shopName, shopId, check, pay, marketplaceId. The
 * fields order, value, size and bound are not parcelled, so a copy read back carries their
 * defaults: 0, 0.0, 0.0 and an empty RectF.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.select

import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.garrotec.app.base.INoProguard

class ShopSelectBean : INoProguard, Parcelable {

    var sellerName = ""

    var shopName = ""

    var sellerId = ""

    // 是否被选中
    var check = false

    var pay = false
    var shopId = 0
    var marketplaceId = ""
    var order = 0

    var value: Double = 0.0
    var size = 0.0
    var bound = RectF()

    constructor(
            sellerName: String,
            shopName: String,
            shopId: Int,
            check: Boolean,
            pay: Boolean,
            marketplaceId: String
    ) : this() {
        this.sellerName = sellerName
        this.shopName = shopName
        this.shopId = shopId
        this.check = check
        this.pay = pay
        this.marketplaceId = marketplaceId
    }

    constructor() {

    }

    /**
     * Falls back to sellerId when sellerName is null or empty.
     */
    fun getSellerNameWithId(): String {
        return if (TextUtils.isEmpty(sellerName)) {
            sellerId
        } else {
            sellerName
        }
    }

    fun getSellerShopName(): String {
        // Joins the two names with a hyphen, so "S1" and "Shop" give "S1-Shop", and an empty
        // seller name gives "-Shop".
        return "$sellerName-$shopName"
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(this.sellerName)
        parcel.writeString(this.sellerId)
        parcel.writeString(this.shopName)
        parcel.writeInt(this.shopId)
        // Each boolean goes out as a byte, 1 for true and 0 for false. The parcel constructor
        // treats any nonzero byte as true.
        parcel.writeByte((if (this.check) 1 else 0).toByte())
        parcel.writeByte((if (this.pay) 1 else 0).toByte())
        parcel.writeString(this.marketplaceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // A null string read from the parcel becomes an empty string.
        sellerName = parcel.readString() ?: ""
        sellerId = parcel.readString() ?: ""
        shopName = parcel.readString() ?: ""
        shopId = parcel.readInt()
        check = parcel.readByte() != 0.toByte()
        pay = parcel.readByte() != 0.toByte()
        marketplaceId = parcel.readString() ?: ""
    }

    companion object CREATOR : Parcelable.Creator<ShopSelectBean> {
        override fun createFromParcel(parcel: Parcel): ShopSelectBean {
            return ShopSelectBean(parcel)
        }

        override fun newArray(size: Int): Array<ShopSelectBean?> {
            return arrayOfNulls(size)
        }

    }
}
