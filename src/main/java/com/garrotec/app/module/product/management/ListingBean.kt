/*
 * Models one product listing for display: stock, price and cost numbers plus a ListingBeanVice
 * with marketplace prices, fees and buy-box state, turned into labels, colors, drawables and a
 * profit figure. The price getters chain: listingPrice feeds payPrice, which with feeCost gives
 * reviewEstimate and then profit. The listing and its viceBean travel through Parcel, and each
 * reader must consume fields in exactly the order its writeToParcel wrote them. Type "AFN"
 * switches stock and labels to the FBA variants.
 */
package com.garrotec.app.module.product.management

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.module.product.tag.ProductTagBean
import com.garrotec.app.util.FilterRadioLabels

class ListingBean() : BaseAsinBean(), Parcelable {

  var viceBean: ListingBeanVice = ListingBeanVice()
  var id: Long = 0
  var price: Double? = null
  var purchasePrice: Double? = null
  var logisticsExpenses: Double? = null
  var processingQuantity: Int = 0
  var quantity: Int = 0
  var status: Int = 0
  var type: String = ""
  var amazonStatus: Int = 0
  /**
   * 可售库存数
   */
  var stockQuantity: Int = 0

  /**
   * 真实可售库存数
   */
  var stockQuantityReality: Int = 0
  var transferQuantity: Int = 0
  var tags: List<ProductTagBean>? = null

  /**
   * Reads in the same order writeToParcel writes: base ASIN fields, viceBean, id, the three
   * nullable prices, seven ints, type, then tags; moving one field on either side shifts every
   * later read.
   */
  constructor(parcel: Parcel) : this() {
    readBaseAsin(parcel)
    viceBean = parcel.readParcelable(ListingBeanVice::class.java.classLoader) ?: ListingBeanVice()
    id = parcel.readLong()
    // readValue returns null when null was written, so a missing price stays null instead of
    // becoming 0.
    price = parcel.readValue(Double::class.java.classLoader) as? Double
    purchasePrice = parcel.readValue(Double::class.java.classLoader) as? Double
    logisticsExpenses = parcel.readValue(Double::class.java.classLoader) as? Double
    processingQuantity = parcel.readInt()
    quantity = parcel.readInt()
    status = parcel.readInt()
    amazonStatus = parcel.readInt()
    stockQuantity = parcel.readInt()
    stockQuantityReality = parcel.readInt()
    transferQuantity = parcel.readInt()
    type = parcel.readString() ?: ""
    // 通过反射读取标签的 CREATOR
    @Suppress("UNCHECKED_CAST")
    val creator = ProductTagBean::class.java.getDeclaredField("CREATOR").get(null)
        as? Parcelable.Creator<ProductTagBean>
        ?: throw IllegalArgumentException(
            "Could not access CREATOR field in class " + ProductTagBean::class.simpleName)
    // The CREATOR of ProductTagBean is fetched by reflection, and a value that is not a Creator
    // throws IllegalArgumentException; createTypedArrayList returns null when writeTypedList wrote
    // a null list, so tags keeps its null.
    tags = parcel.createTypedArrayList(creator)
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // super writes the BaseAsinBean fields that readBaseAsin reads back first in the parcel
    // constructor.
    super.writeToParcel(parcel, flags)
    parcel.writeParcelable(viceBean, flags)
    parcel.writeLong(id)
    parcel.writeValue(price)
    parcel.writeValue(purchasePrice)
    parcel.writeValue(logisticsExpenses)
    parcel.writeInt(processingQuantity)
    parcel.writeInt(quantity)
    parcel.writeInt(status)
    parcel.writeInt(amazonStatus)
    parcel.writeInt(stockQuantity)
    parcel.writeInt(stockQuantityReality)
    parcel.writeInt(transferQuantity)
    parcel.writeString(type)
    parcel.writeTypedList(tags)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * 可售库存数
   */
  fun getAvailableQuantity(): Int {
    // FBA listings report stockQuantityReality, the others stockQuantity;
    // getAvailableQuantityLabelRes picks the matching title with the same test.
    return (if (isFBA) {
      stockQuantityReality
    } else {
      stockQuantity
    })
  }

  /**
   * 可售库存数 标题
   */
  fun getAvailableQuantityLabelRes(): Int {
    return (if (isFBA) {
      R.string.fba_stock_highlyAvailableInvent_real
    } else {
      R.string.global_apppush_type_offShelf_on
    })
  }

  /**
   * 获取标签文字颜色
   */
  fun getTagTextColor(
    context: Context,
    isLow: Boolean
  ): Int {
    // isLow chooses which tag is styled: true for the lowest-price tag, false for the buy-box tag;
    // a tag whose condition is not met falls back to common_9.
    return (if (isLow) {
      if (isLowestPrice()) {
        ContextCompat.getColor(context, R.color.proportion_up)
      } else {
        ContextCompat.getColor(context, R.color.common_9)
      }
    } else {
      if (isBuyBox()) ContextCompat.getColor(context, R.color.frequency_high) else ContextCompat.getColor(
          context, R.color.common_9)
    })
  }

  /**
   * 获取标签背景
   */
  fun getTagBackgroundColor(
    isLow: Boolean
  ): Int {
    return (if (isLow) {
      if (isLowestPrice()) {
        R.drawable.bg_num_up
      } else {
        R.drawable.bg_ededed_15
      }
    } else {
      (if (isBuyBox()) R.drawable.bg_shipment_processing else R.drawable.bg_ededed_15)
    })
  }

  /**
   * Exact Double equality: 19.99 and 19.99 match, 19.99 and 19.990001 do not; either side null
   * gives false.
   */
  private fun isLowestPrice(): Boolean {
    return price != null && viceBean.lowestPrice != null && price == viceBean.lowestPrice
  }

  // 是否显示最低价标签
  fun showLowestPrice(): Boolean {
    // The tag shows whenever both prices are known, and lowTagText then marks it ✓ or x from
    // isLowestPrice.
    return price != null && viceBean.lowestPrice != null
  }

  // 购物车标签文字
  val buyBoxTagText: String
    get() {
      val sb = StringBuilder()
      if (isBuyBox()) {
        sb.append("✓ ")
      } else {
        sb.append("x ")
      }
      sb.append(
          FilterRadioLabels.getLocalizedString(
              R.string._AMZ_PRODUCT_MANAGE_TAG_SHOPPING_CAR_SHORT))
      return sb.toString()
    }

  private fun isBuyBox(): Boolean {
    // Unknown buy-box status counts as not winning, so only an explicit true returns true.
    if (viceBean.isBuyBoxWinner == null) {
      return false
    }
    return viceBean.isBuyBoxWinner ?: false
  }

  // 是否显示购物车标签
  fun showBuyBox(): Boolean {
    // Shown only when buy-box status is known, so the x mark in buyBoxTagText appears only for an
    // explicit false.
    return viceBean.isBuyBoxWinner != null
  }

  // 低价
  val lowTagText: String
    get() {
      val sb = StringBuilder()
      if (isLowestPrice()) {
        sb.append("✓ ")
      } else {
        sb.append("x ")
      }
      sb.append(
          FilterRadioLabels.getLocalizedString(R.string._AMZ_PRODUCT_MANAGE_TAG_LOWEST_PRICE))
      return sb.toString()
    }

  fun getShipType(context: Context): String {
    // "AFN" and "MFN" map to localized fulfilment names; any other value is shown as it is.
    return if (type == "AFN") {
      context.getString(R.string.fullfill_fba)
    } else if (type == "MFN") {
      context.getString(R.string.fullfill_fbm)
    } else {
      type
    }
  }

  fun getSellBackgroundBg(): Int {
    // amazonStatus 1 and 2 get their own drawable and matching text color in
    // getSellBackgroundTextColor; every other value uses the grey pair.
    return when (amazonStatus) {
      1 -> R.drawable.bg_num_up
      2 -> R.drawable.change_bg2
      else -> R.drawable.bg_ededed_15
    }
  }

  fun getSellBackgroundTextColor(context: Context): Int {
    return when (amazonStatus) {
      1 -> ContextCompat.getColor(context, R.color.proportion_up)
      2 -> ContextCompat.getColor(context, R.color.down_tip)
      else -> ContextCompat.getColor(context, R.color.common_9)
    }
  }

  fun getSellType(context: Context): String {
    // Maps -1, 10, 1, 2 and 3 to localized status labels; other values show "-".
    return when (amazonStatus) {
      -1 -> FilterRadioLabels.getLocalizedString(
          R.string._AMZ_PRODUCT_MANAGE_STATUS_OPTION3)
      10 -> FilterRadioLabels.getLocalizedString(
          R.string._AMZ_PRODUCT_MANAGE_PLACEHOLDER_ALL_STATUS)
      1 -> FilterRadioLabels.getLocalizedString(
          R.string._AMZ_PRODUCT_MANAGE_STATUS_OPTION1)
      2 -> FilterRadioLabels.getLocalizedString(
          R.string._AMZ_PRODUCT_MANAGE_STATUS_OPTION2)
      3 -> FilterRadioLabels.getLocalizedString(
          R.string._AMZ_PRODUCT_MANAGE_STATUS_OPTION4)
      else -> "-"
    }
  }

  val profit: Double
    get() {
      // Percent margin on payPrice. Example: listingPrice 20 and shipping 5 give payPrice 25; fees
      // 3, purchasePrice 10 and logistics 2 give feeCost 15, reviewEstimate 10, profit 40. Double
      // division means a payPrice of 0 yields Infinity or NaN rather than an exception.
      return reviewEstimate() / payPrice * 100
    }

  fun reviewEstimate(): Double {
    return payPrice - feeCost
  }

  val payPrice: Double
    get() {
      // Shipping is added only when known; otherwise payPrice is the listing price alone.
      return if (viceBean.shipping == null) {
        listingPrice
      } else {
        listingPrice + (viceBean.shipping ?: 0.0)
      }
    }

  val listingPrice: Double
    get() {
      // Takes viceBean.listingPrice first, then this listing's own price, then 0.
      return when {
        viceBean.listingPrice != null -> {
          viceBean.listingPrice ?: 0.0
        }
        price != null -> {
          price ?: 0.0
        }
        else -> {
          0.00
        }
      }
    }

  // 费用
  val feeCost: Double
    get() {
      // Each missing cost counts as 0, so the sum is always a number.
      return (viceBean.feeDetail.totalFeesEstimate
          ?: 0.0) + (purchasePrice ?: 0.0) + (logisticsExpenses ?: 0.0)
    }

  /**
   * 是否FBA
   */
  val isFBA: Boolean
    get() {
      return "AFN" == type
    }

  /**
   * 去除重复标签
   */
  fun getProductTags(): List<ProductTagBean> {
    // Drops tags with a missing or non-positive id or a blank name, then keeps the first tag for
    // each id in order; ids 3, 0, 3, 5 yield 3, 5.
    val list = tags.orEmpty().filter {
      val id = it.id ?: 0L
      id > 0L && !it.name.isNullOrBlank()
    }
    val hashSet = HashSet<Long?>()
    val result: ArrayList<ProductTagBean> = ArrayList()
    for (productTagVo in list) {
      if (hashSet.add(productTagVo.id)) result.add(productTagVo)
    }
    return result
  }

  /**
   * Named CREATOR so the companion is exposed as the static CREATOR field that Parcelable lookups
   * need.
   */
  companion object CREATOR : Parcelable.Creator<ListingBean> {
    override fun createFromParcel(parcel: Parcel): ListingBean {
      return ListingBean(parcel)
    }

    override fun newArray(size: Int): Array<ListingBean?> {
      return arrayOfNulls(size)
    }
  }

}
