/*
 * Carries the marketplace side of a listing: its price and shipping, buy-box and lowest prices, a
 * fee figure, a buy-box flag and a nested ListingSkuFeeBean, all nullable except sku and
 * feeDetail. It is parceled on its own, with reads mirroring writes field for field.
 */
package com.garrotec.app.module.product.management

import android.os.Parcel
import android.os.Parcelable
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.product.management.fee.ListingSkuFeeBean

class ListingBeanVice() : INoProguard, Parcelable {
  var fee: Double? = null
  var sku: String = ""
  var shipping: Double? = null
  var listingPrice: Double? = null
  var buyBoxPrice: Double? = null
  var buyBoxShipping: Double? = null
  var lowestPrice: Double? = null
  var lowestShipping: Double? = null
  var isBuyBoxWinner: Boolean? = null
  var feeDetail: ListingSkuFeeBean = ListingSkuFeeBean()

  /**
   * Order must match writeToParcel: feeDetail, buyBoxPrice, buyBoxShipping, fee, listingPrice,
   * lowestPrice, lowestShipping, shipping, isBuyBoxWinner. sku is neither written nor read, so it
   * comes back as its default after a round trip.
   */
  constructor(parcel: Parcel) : this() {
    feeDetail =
      parcel.readParcelable(ListingSkuFeeBean::class.java.classLoader) ?: ListingSkuFeeBean()
    buyBoxPrice = parcel.readValue(Double::class.java.classLoader) as? Double
    buyBoxShipping = parcel.readValue(Double::class.java.classLoader) as? Double
    fee = parcel.readValue(Double::class.java.classLoader) as? Double
    listingPrice = parcel.readValue(Double::class.java.classLoader) as? Double
    lowestPrice = parcel.readValue(Double::class.java.classLoader) as? Double
    lowestShipping = parcel.readValue(Double::class.java.classLoader) as? Double
    shipping = parcel.readValue(Double::class.java.classLoader) as? Double
    // writeValue and readValue keep null apart from false, which showBuyBox in ListingBean depends
    // on.
    isBuyBoxWinner = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(feeDetail, flags)
    parcel.writeValue(buyBoxPrice)
    parcel.writeValue(buyBoxShipping)
    parcel.writeValue(fee)
    parcel.writeValue(listingPrice)
    parcel.writeValue(lowestPrice)
    parcel.writeValue(lowestShipping)
    parcel.writeValue(shipping)
    parcel.writeValue(isBuyBoxWinner)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ListingBeanVice> {
    override fun createFromParcel(parcel: Parcel): ListingBeanVice {
      return ListingBeanVice(parcel)
    }

    override fun newArray(size: Int): Array<ListingBeanVice?> {
      return arrayOfNulls(size)
    }
  }

}
