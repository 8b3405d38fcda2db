/*
 * Data class for one listing-compare row, with helpers that turn asin, parent asin, buy box, image
 * URL, fulfilment type and seller status into text or a colour resource. The seller fields are
 * nullable, and a null status falls to the else branch in every status helper. Because it is a
 * data class, equality and hashing cover all of the constructor properties.
 */
package com.garrotec.app.module.notification.listingcompare.multi

import android.content.Context
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels

data class MultiListingCompareBean(
  var asin: String = "",
  var createTime: Long = 0,
  var fba: Int = 0,
  var hasBuyBox: Int = 0,
  var id: Int = 0,
  var imageUrl: String = "",
  var listingUrl: String = "",
  var parentAsin: String = "",
  var positiveRate: String? = "",
  var sellerId: String? = "",
  var sellerName: String? = "",
  var sellerPrice: String? = "",
  var sellerStar: String? = "",
  var sellerStatus: String? = "",
  var shopId: Int = 0,
  var skus: ArrayList<String> = arrayListOf(),
  var title: String = "",
  var totalRateNum: Int = 0
) : INoProguard {
  
  /**
   * context is not used. The label is read through FilterRadioLabels, and an empty asin shows a
   * dash.
   */
  fun getAsinName(context: Context): String {
    return if (TextUtils.isEmpty(asin)) {
      FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN) + ": " + "-"
    } else {
      FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN) + ": " + asin
    }
  }
  
  fun getBuyBox(context: Context): String =
    if (hasBuyBox == 0) context.getString(R.string.listing_compare_no) else context.getString(R.string.has_buybox)
  
  fun getFAsinName(context: Context): String {
    return if (TextUtils.isEmpty(parentAsin)) {
      FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN) + ": " + "-"
    } else {
      FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN) + ": " + parentAsin
    }
  }
  
  /**
   * Uses the same _SL75_ to _SL150_ swap as ListingCompareBean.getImageHighQuantity.
   */
  fun getImageHighQuantity(): String =
    if (TextUtils.isEmpty(imageUrl)) "" else
      if (imageUrl.contains("_SL75_")) imageUrl.replace("_SL75_", "_SL150_") else imageUrl
  
  fun getSellerShareName(): String = when (sellerStatus) {
    "win" -> "您的ASIN:${asin}获得了购物车"
    "lost" -> "您的ASIN:${asin}丢失了购物车"
    "quit" -> "取消对您的ASIN:${asin}跟卖"
    "entry" -> "您的ASIN:${asin}被跟卖了"
    else -> ""
  }
  
  /**
   * Returns a colour resource id, not a resolved colour, so callers must resolve it. Only lost
   * gets proportion_down; any other status, null included, gets common_3.
   */
  fun getSellerStatusColor(): Int = if (sellerStatus == "lost") R.color.proportion_down else R.color.common_3
  
  /**
   * win is read from context, while lost, quit and entry go through FilterRadioLabels.
   */
  fun getSellerStatusName(context: Context): String = when (sellerStatus) {
    "win" -> context.getString(R.string.listing_compare_type_win)
    "lost" -> FilterRadioLabels.getLocalizedString(R.string._FOLLOW_FOLLOW_STATUS_LOST)
    "quit" -> FilterRadioLabels.getLocalizedString(R.string._FOLLOW_FOLLOW_STATUS_QUIT)
    "entry" -> FilterRadioLabels.getLocalizedString(R.string._FOLLOW_FOLLOW_STATUS_ENTRY)
    else -> ""
  }
  
  /**
   * Unlike ListingCompareBean, quit and entry share one title here.
   */
  fun getSellerStatusTitle(context: Context): String = when (sellerStatus) {
    "win", "lost" -> context.getString(R.string.cp_buybox_seller)
    "quit" -> context.getString(R.string.listing_compare_seller)
    "entry" -> context.getString(R.string.listing_compare_seller)
    else -> ""
  }
  
  /**
   * Only 0 and 1 are mapped; any other fba value shows a dash.
   */
  fun getShipType(context: Context): String = when (fba) {
    0 -> context.getString(R.string.fullfill_fbm)
    1 -> context.getString(R.string.fullfill_fba)
    else -> "-"
  }
}
