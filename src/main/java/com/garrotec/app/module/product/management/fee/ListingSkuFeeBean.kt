/*
 * Holds one SKU's fee amounts as nullable doubles, passes them between Android components through
 * a Parcel, and turns them into display strings with a caller-supplied currency symbol. The parcel
 * constructor and writeToParcel must handle the fields in the same order. Each string getter
 * applies one rule: a null amount shows a dash placeholder, exactly 0.0 shows the symbol and
 * formatted value, and any other amount is prefixed with "-" as a deduction. Two getters merge
 * several fields into one shown amount.
 */
package com.garrotec.app.module.product.management.fee

import android.os.Parcel
import android.os.Parcelable
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

/**
 * @Description: fee详情
 */
class ListingSkuFeeBean() : INoProguard, Parcelable {

    /**
     * Null means the amount is absent and is kept distinct from 0.0, because the getters show a
     * placeholder for null but a formatted zero for 0.0.
     */
    var ReferralFee: Double? = null
    var OtherFees: Double? = null
    var VariableClosingFee: Double? = null
    var PerItemFee: Double? = null
    var FBAFees: Double? = null
    var FBAPickAndPack: Double? = null
    var FBAWeightHandling: Double? = null
    var FBAOrderHandling: Double? = null
    var FBADeliveryServicesFee: Double? = null
    var totalFeesEstimate: Double? = null

    /**
     * Reads values in exactly the order writeToParcel writes them; the safe cast keeps a written
     * null as null instead of throwing.
     */
    constructor(parcel: Parcel) : this() {
        ReferralFee = parcel.readValue(Double::class.java.classLoader) as? Double
        OtherFees = parcel.readValue(Double::class.java.classLoader) as? Double
        VariableClosingFee = parcel.readValue(Double::class.java.classLoader) as? Double
        PerItemFee = parcel.readValue(Double::class.java.classLoader) as? Double
        FBAFees = parcel.readValue(Double::class.java.classLoader) as? Double
        FBAPickAndPack = parcel.readValue(Double::class.java.classLoader) as? Double
        FBAWeightHandling = parcel.readValue(Double::class.java.classLoader) as? Double
        FBAOrderHandling = parcel.readValue(Double::class.java.classLoader) as? Double
        FBADeliveryServicesFee = parcel.readValue(Double::class.java.classLoader) as? Double
        totalFeesEstimate = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    /**
     * writeValue records nulls, so absent fees survive the round trip; any new field must be added
     * here and in the parcel constructor at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ReferralFee)
        parcel.writeValue(OtherFees)
        parcel.writeValue(VariableClosingFee)
        parcel.writeValue(PerItemFee)
        parcel.writeValue(FBAFees)
        parcel.writeValue(FBAPickAndPack)
        parcel.writeValue(FBAWeightHandling)
        parcel.writeValue(FBAOrderHandling)
        parcel.writeValue(FBADeliveryServicesFee)
        parcel.writeValue(totalFeesEstimate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only an exact 0.0 skips the leading "-"; any other value, negative included, gets it. For
     * example, 1.8 with symbol "$" gives "-$" followed by the formatted 1.8.
     */
    fun getClosingFeesValue(symbol: String): String {
        return if (VariableClosingFee == null) "-"
        else
            if (VariableClosingFee == 0.0) symbol + Ama4sellerUtils.formatDoubleDefault(VariableClosingFee!!)
            else "-" + symbol + Ama4sellerUtils.formatDoubleDefault(VariableClosingFee!!)
    }

    fun getFBAFeesValue(symbol: String): String {
        return if (FBAFees == null) "-" else
            if (FBAFees == 0.0) symbol + Ama4sellerUtils.formatDoubleDefault(FBAFees!!)
            else "-" + symbol + Ama4sellerUtils.formatDoubleDefault(FBAFees!!)
    }

    /**
     * Merges order handling and delivery services into one shown amount. If both are null it
     * returns "--", two dashes where the other getters use one. If one is null, the other is shown
     * alone.
     */
    fun getFBAOtherFee(symbol: String): String {
        return if (FBAOrderHandling == null) {
            if (FBADeliveryServicesFee == null) "--"
            else if (FBADeliveryServicesFee == 0.0) symbol + Ama4sellerUtils.formatDoubleDefault(FBADeliveryServicesFee!!)
            else "-" + symbol + Ama4sellerUtils.formatDoubleDefault(FBADeliveryServicesFee!!)
        } else {
            if (FBADeliveryServicesFee == null) {
                if (FBAOrderHandling == 0.0) symbol + Ama4sellerUtils.formatDoubleDefault(FBAOrderHandling!!)
                else "-" + symbol + Ama4sellerUtils.formatDoubleDefault(FBAOrderHandling!!)
            } else {
                // Both parts present are summed before formatting, so 0.5 + 1.2 shows as a single
                // deduction of 1.7. The result drops the "-" only when the sum is exactly 0.0.
                val value = FBAOrderHandling!! + FBADeliveryServicesFee!!
                if (value == 0.0) symbol + Ama4sellerUtils.formatDoubleDefault(value)
                else "-" + symbol + Ama4sellerUtils.formatDoubleDefault(value)
            }
        }
    }

    fun getFBAPickValue(symbol: String): String {
        return if (FBAPickAndPack == null) "-" else
            if (FBAPickAndPack == 0.0) symbol + Ama4sellerUtils.formatDoubleDefault(FBAPickAndPack!!)
            else "-" + symbol + Ama4sellerUtils.formatDoubleDefault(FBAPickAndPack!!)
    }

    fun getFBAWeightHandlingValue(symbol: String): String {
        return if (FBAWeightHandling == null) "-" else
            if (FBAWeightHandling == 0.0) symbol + Ama4sellerUtils.formatDoubleDefault(FBAWeightHandling!!)
            else "-" + symbol + Ama4sellerUtils.formatDoubleDefault(FBAWeightHandling!!)
    }

    fun getOtherFeesValue(symbol: String): String {
        var value: String
        // A non-null OtherFees always takes priority, even when closing and per-item fees are also
        // set. The fallback branches reuse getPerItemValue and getClosingFeesValue, so they follow
        // the same null and zero rules.
        value = if (OtherFees == null) {
            //otherFees没有值，返回closing fees与per item fee的值
            if (VariableClosingFee == null) {
                // 没有值
                if (PerItemFee == null) "-"
                else getPerItemValue(symbol)
            } else {
                if (PerItemFee == null) getClosingFeesValue(symbol)
                else {
                    // The two fees are added before formatting, so 1.8 + 0.99 shows as one
                    // deduction of 2.79, not as two separate strings.
                    val total = VariableClosingFee!! + PerItemFee!!
                    if (total == 0.0) symbol + Ama4sellerUtils.formatDoubleDefault(total)
                    else "-" + symbol + Ama4sellerUtils.formatDoubleDefault(total)
                }
            }
        } else {
            if (OtherFees == 0.0) symbol + Ama4sellerUtils.formatDoubleDefault(OtherFees!!)
            else "-" + symbol + Ama4sellerUtils.formatDoubleDefault(OtherFees!!)
        }
        return value
    }

    fun getPerItemValue(symbol: String): String {
        return if (PerItemFee == null) "-" else
            if (PerItemFee == 0.0) symbol + Ama4sellerUtils.formatDoubleDefault(PerItemFee!!)
            else "-" + symbol + Ama4sellerUtils.formatDoubleDefault(PerItemFee!!)
    }

    fun getReferralFeeValue(symbol: String): String {
        return if (ReferralFee == null) "-"
        else
            if (ReferralFee == 0.0) symbol + Ama4sellerUtils.formatDoubleDefault(ReferralFee!!)
            else "-" + symbol + Ama4sellerUtils.formatDoubleDefault(ReferralFee!!)
    }

    /**
     * Android looks up a public static CREATOR when unparcelling, and naming the companion object
     * CREATOR provides it; createFromParcel delegates to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ListingSkuFeeBean> {
        override fun createFromParcel(parcel: Parcel): ListingSkuFeeBean {
            return ListingSkuFeeBean(parcel)
        }

        override fun newArray(size: Int): Array<ListingSkuFeeBean?> {
            return arrayOfNulls(size)
        }
    }
}
