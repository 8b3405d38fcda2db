/*
 * Holds one listing row for the smart price screen: sale and running status, seller and
 * marketplace ids, prices, the attached strategy and timing rules, and a ListingBeanVice with
 * further listing data. Computed properties and getters turn these fields into display text,
 * colour ints and drawable resource ids, with placeholder text when a value is missing. Money is
 * formatted through Ama4sellerUtils using marketplaceId. For parceling, writeToParcel starts with
 * super.writeToParcel and the Parcel constructor starts with readBaseAsin, and both then handle
 * this class's fields in the same order, so the two lists must change together.
 */
package com.garrotec.app.module.product.management.smart

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.module.product.management.ListingBeanVice
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class SmartPriceBean : BaseAsinBean {

    /**
     * Defaults to a fresh instance, so the getters below read its fields without null checks.
     */
    var viceBean = ListingBeanVice()
    // 售卖状态
    var saleStatus = 0
    var sellerId = ""
    var marketplaceId = ""
    // 商品价格
    var price : Double? = null
    // 策略规则
    var strategyId : Int? = null
    var strategyName : String? = null
    // 定时规则
    var timingStrategyId : Int? = null
    var timingStrategyName : String? = null
    /**
     * 状态：10-运行 20-暂停
     */
    var status = 10

    var maxPrice : Double? = null
    var minPrice : Double? = null
    var standardPrice : Double? = null

    constructor()

    /**
     * 是否运行中
     */
    val isListingRun: Boolean get() = status == 10

    /**
     * Any status other than 10, including 20 or an unknown value, gets the open-rule text.
     */
    val actionText:String get() {
        return if (status == 10) {
            FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_pauseRule_confirm)
        } else {
            FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_openRule_confirm)
        }
    }

    // 获取当前listing状态
    fun getListingStatus(context: Context): String {
        // Unknown codes are shown raw, so a status of 30 displays as "30".
        return when (status) {
            10 -> FilterRadioLabels.getLocalizedString(R.string.global_apppush_on)
            20 -> FilterRadioLabels.getLocalizedString(R.string.global_paused)
            else -> status.toString()
        }
    }

    val ruleStatus:String get() {
        // TextUtils.isEmpty treats null and "" alike, so the non-null assertion in the else branch
        // cannot throw.
        return if (TextUtils.isEmpty(strategyName)) {
            FilterRadioLabels.getLocalizedString(R.string._TEAM_KPI_NO_SETTING)
        } else {
            strategyName!!
        }
    }

    val timeRuleStatus:String get() {
        return if (TextUtils.isEmpty(timingStrategyName)) {
            FilterRadioLabels.getLocalizedString(R.string._TEAM_KPI_NO_SETTING)
        } else {
            timingStrategyName!!
        }
    }

    /**
     * Reads the passed argument, not the field of the same name, so it works for either rule name.
     */
    fun getRuleColor(strategyName : String? ):Int {
        return if (strategyName.isNullOrEmpty()) {
            R.color.common_9
        } else {
            R.color.common_3
        }
    }
    fun getSellStatus(context: Context): String {
        // Only 0 and 1 are mapped, and any other code is shown as its number.
        return when (saleStatus) {
            0 -> FilterRadioLabels.getLocalizedString(R.string._AMZ_PRODUCT_MANAGE_STATUS_OPTION2)
            1 -> FilterRadioLabels.getLocalizedString(R.string._AMZ_PRODUCT_MANAGE_STATUS_OPTION1)
            else -> saleStatus.toString()
        }
    }

    //设置状态背景色
    fun getSellStatusBackgroundColor(): Int {
        // Only saleStatus 1 gets the highlighted drawable, while 0 and every other value get the
        // grey one.
        return if (saleStatus == 1)
            R.drawable.bg_num_up
        else
            R.drawable.bg_ededed_15
    }


    //设置状态文字色
    fun getSellStatusTextColor(): Int {
        return if (saleStatus == 1)
            R.color.proportion_up
        else
            R.color.common_9
    }

    /**
     * Listing的最高价
     */
    val listingMaxPrice: String get() = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, maxPrice)

    /**
     * Listing的最低价
     */
    val listingMinPrice: String get() = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, minPrice)

    /**
     * Listing的默认价
     */
    val listingDefaultPrice: String get() = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, standardPrice)


    /**
     * Listing的价格
     */
    val listingPrice: String
        get() {
            // The viceBean price takes priority. With viceBean.listingPrice null and price 12.5,
            // the result is 12.5 formatted for marketplaceId, and "--" appears only when both are
            // null.
            if (viceBean.listingPrice != null) {
                return Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, viceBean.listingPrice)
            } else if (price != null) {
                return Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, price)
            }
            return "--"
        }

    /**
     * 运费
     */
    val shipPrice: String get() = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, viceBean.shipping)

    /**
     * 购物车
     */
    private val isBuyBox: Boolean get() = if (viceBean.isBuyBoxWinner == null) false else viceBean.isBuyBoxWinner ?: false

    /**
     * 最低价
     */
    private val isLowestPrice: Boolean get() = (price != null) && viceBean.lowestPrice != null && price == viceBean.lowestPrice


    /**
     * True whenever the flag is known, whether won or lost, and buyBoxTagText then shows ✓ or x.
     */
    fun showBuyBox(): Boolean = viceBean.isBuyBoxWinner != null

    /**
     * Has the same null preconditions as isLowestPrice, so when the tag is shown an x means both
     * prices exist but differ.
     */
    fun showLowestPrice(): Boolean = (price != null) && viceBean.lowestPrice != null


    val buyBoxTagText: String
        get() {
            val stringBuild = StringBuilder()
            if (isBuyBox) {
                stringBuild.append("✓ ")
            } else {
                stringBuild.append("x ")
            }
            return stringBuild.append(FilterRadioLabels.getLocalizedString(R.string._AMZ_PRODUCT_MANAGE_TAG_SHOPPING_CAR_SHORT)).toString()
        }

    val lowTagText: String
        get() {
            val stringBuild = StringBuilder()
            if (isLowestPrice) {
                stringBuild.append("✓ ")
            } else {
                stringBuild.append("x ")
            }
            return stringBuild.append(FilterRadioLabels.getLocalizedString(R.string._AMZ_PRODUCT_MANAGE_TAG_LOWEST_PRICE)).toString()
        }

    //设置标签文字色
    fun getTagTextColor(context: Context, isLowTag: Boolean): Int {
        // Returns a resolved colour int, unlike getTagBackgroundColor, which returns a drawable
        // resource id. Tags that are not met stay grey.
        var color = ContextCompat.getColor(context, R.color.common_9)
        if (isLowTag) {
            if (isLowestPrice) {
                color = ContextCompat.getColor(context, R.color.proportion_up)
            }
        } else {
            if (isBuyBox) {
                color = ContextCompat.getColor(context, R.color.frequency_high)
            }
        }
        return color
    }

    //设置标签背景色
    fun getTagBackgroundColor(isLowTag: Boolean): Int {
        var background = R.drawable.bg_ededed_15
        if (isLowTag) {
            if (isLowestPrice) {
                background = R.drawable.bg_num_up
            }
        } else {
            if (isBuyBox) {
                background = R.drawable.bg_shipment_processing
            }
        }
        return background
    }


    /**
     * Read order must match writeToParcel field for field, or every later value is read from the
     * wrong bytes.
     */
    constructor(parcel : Parcel) : this() {
        readBaseAsin(parcel)
        // A null parcelable falls back to a new instance, keeping viceBean non-null.
        viceBean = parcel.readParcelable(ListingBeanVice::class.java.classLoader)?: ListingBeanVice()
        saleStatus = parcel.readInt()
        sellerId = parcel.readString()?:""
        marketplaceId = parcel.readString()?:""
        // readValue paired with writeValue keeps a null price as null instead of turning it into
        // 0.
        maxPrice = parcel.readValue(Double::class.java.classLoader) as? Double
        minPrice = parcel.readValue(Double::class.java.classLoader) as? Double
        standardPrice = parcel.readValue(Double::class.java.classLoader) as? Double
        price = parcel.readValue(Double::class.java.classLoader) as? Double
        strategyId = parcel.readValue(Int::class.java.classLoader) as? Int
        // Rule names may come back null, which ruleStatus and timeRuleStatus turn into the not-set
        // text.
        strategyName = parcel.readString()
        timingStrategyId = parcel.readValue(Int::class.java.classLoader) as? Int
        timingStrategyName = parcel.readString()
        status = parcel.readInt()
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(viceBean, flags)
        parcel.writeInt(saleStatus)
        parcel.writeString(sellerId)
        parcel.writeString(marketplaceId)
        parcel.writeValue(maxPrice)
        parcel.writeValue(minPrice)
        parcel.writeValue(standardPrice)
        parcel.writeValue(price)
        parcel.writeValue(strategyId)
        parcel.writeString(strategyName)
        parcel.writeValue(timingStrategyId)
        parcel.writeString(timingStrategyName)
        parcel.writeInt(status)
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<SmartPriceBean> {
        override fun createFromParcel(source: Parcel): SmartPriceBean {
            return SmartPriceBean(source)
        }
        override fun newArray(size: Int): Array<SmartPriceBean?> {
            // Slots start as null and are filled by the caller.
            return arrayOfNulls(size)
        }
    }
}
