/*
 * Holds one claim record, formats its fields for display, and passes between Android components as
 * a Parcelable. The numeric status picks both the label in getClaimStatus and the colour in
 * claimStatusColor. marketplaceId drives the currency symbol, region icon, time zone and shop name
 * lookups. A null price shows a placeholder string instead of an amount.
 */
package com.garrotec.app.module.claim.detail

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import app.util.DateUtils
import app.marketplace2.Marketplace
import app.marketplace.MarketplaceUtils

class ClaimBean()  : INoProguard, Parcelable {
  var claimPrice: Double? = null
  var endTime = 0L
  var id = 0L
  var marketplaceId = ""
  var percent = 0F
  var reimbursementPrice: Double? = null
  var sellerId = ""
  var startTime = 0L
  var status = 0

  constructor(parcel: Parcel) : this() {
    // Fields are read back in exactly the order writeToParcel writes them, and readValue pairs
    // with writeValue so a null price survives the round trip.
    claimPrice = parcel.readValue(Double::class.java.classLoader) as? Double
    endTime = parcel.readLong()
    id = parcel.readLong()
    marketplaceId = parcel.readString() ?: ""
    percent = parcel.readFloat()
    reimbursementPrice = parcel.readValue(Double::class.java.classLoader) as? Double
    sellerId = parcel.readString() ?: ""
    startTime = parcel.readLong()
    status = parcel.readInt()
  }

  fun getClaimStatus(context: Context): String {
    return when(status) {
      10 -> context.getString(R.string.sort_ready)
      11 -> context.getString(R.string.transfer_processing)
      20 -> context.getString(R.string.sort_processed)
      // Any other status, including the default 0, gives an empty label.
      30 -> context.getString(R.string.sort_expired)
      else -> ""
    }
  }

  val claimStatusColor: Int
    get() {
      // Unknown status codes fall back to the same colour as status 10.
      return when (status) {
        10 -> Color.parseColor("#2cd94d")
        11 -> Color.parseColor("#ffae22")
        20 -> Color.parseColor("#3f77eb")
        30 -> Color.parseColor("#b8b9c2")
        else -> Color.parseColor("#2cd94d")
      }
    }

  fun getReimbursement(context: Context): String {
    // A null price shows the placeholder text; otherwise the marketplace currency symbol is put
    // before the formatted amount.
    return if (reimbursementPrice == null) {
      context.getString(R.string.claim_calculate)
    } else "${symbol}${Ama4sellerUtils.formatDoubleDefault(reimbursementPrice!!)}"
  }

  val report: String
    get() {
      return "${last} - ${next}"
    }

  val sellerIcon: Int
    get() = Marketplace.getRegionIconByMarketplace(marketplaceId)

  fun getShopName(context: Context): String {
    // Falls back to the raw sellerId when there is no current account or the account has no user
    // info.
    val account = UserAccountManager.findCurrentAccount() ?: return sellerId
    val userInfo = account.userInfo ?: return sellerId
    return userInfo.getSeller(sellerId).getShopNameClaim(
      marketplaceId,
      context
    )
  }

  val showPercent: String
    get() = "${percent}%"
  val symbol: String
    get() = Marketplace.getCurrencySymbol(marketplaceId)
  val isEuro: Boolean
    get() = "A13V1IB3VIYZZH" == marketplaceId

  fun getClaimPrice(context: Context): String {
    return if (claimPrice == null) {
      context.getString(R.string.claim_calculate)
    } else "${symbol}${Ama4sellerUtils.formatDoubleDefault(claimPrice!!)}"
  }

  private val last: String
    get() {
      // Without a time zone for the marketplace the date shows as "-". startTime is multiplied by
      // 1000 and passed as a decimal string, so 1500 becomes "1500000".
      val timeZoneId =
        MarketplaceUtils.getTimeZoneId(marketplaceId) ?: return "-"
      return DateUtils.formatDate((startTime * 1000).toString(), timeZoneId)
    }
  private val next: String
    get() {
      val timeZoneId =
        MarketplaceUtils.getTimeZoneId(marketplaceId) ?: return "-"
      return DateUtils.formatDate((endTime * 1000).toString(), timeZoneId)
    }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The order and methods here must mirror the Parcel constructor; writeValue is used for the
    // nullable prices because writeDouble cannot carry null.
    parcel.writeValue(claimPrice)
    parcel.writeLong(endTime)
    parcel.writeLong(id)
    parcel.writeString(marketplaceId)
    parcel.writeFloat(percent)
    parcel.writeValue(reimbursementPrice)
    parcel.writeString(sellerId)
    parcel.writeLong(startTime)
    parcel.writeInt(status)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ClaimBean> {
      override fun createFromParcel(parcel: Parcel): ClaimBean {
        return ClaimBean(parcel)
      }

      override fun newArray(size: Int): Array<ClaimBean?> {
        return arrayOfNulls(size)
      }
    }
  }
}
