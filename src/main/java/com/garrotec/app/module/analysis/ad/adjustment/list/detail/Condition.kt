/*
 * Describes one threshold of an automatic adjustment rule: a metric name in quota, a comparison
 * direction and a base value. It is parceled inside AutoRuleItem and rendered by conditionString
 * for AutoRuleItem.getRuleString. conditionString maps each known quota to a localized label, then
 * appends >= or <= and the value, printing ratio metrics as percentages and the others as the raw
 * string.
 */
package com.garrotec.app.module.analysis.ad.adjustment.list.detail

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels
import java.text.DecimalFormat

/**
 * 自动调价的规则 数据
 */
data class Condition(
    /** 基础值 */
    var baseValue: String = "",

    /** 大于还是小于 */
    var greaterThan: Boolean = false,

    /** 数据指标 */
    var quota: String = ""
) : Parcelable, INoProguard {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes baseValue, then the flag as 1 or 0, then quota. ConditionCreator reads the same three
     * values in the same order, and AutoRuleItem depends on this when it reads conditions nested
     * in its own parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.baseValue)
        dest.writeInt(if (this.greaterThan) 1 else 0)
        dest.writeString(this.quota)
    }

    /**
     * Builds label, operator and value; for example, quota "clicks" with greaterThan true and
     * baseValue "10" gives the click label followed by >=10. A quota outside the listed names
     * matches no branch and yields an empty string.
     */
    fun conditionString(context: Context): String {
        val builder = StringBuilder()
        val string = if (this.greaterThan) ">=" else "<="
        when (quota) {
            "clicks" -> {
                builder.append(
                    FilterRadioLabels.getLocalizedString(R.string.global_ad_click)
                )
                builder.append(string)
                builder.append(this.baseValue)
            }
            "orders" -> {
                builder.append(
                    FilterRadioLabels.getLocalizedString(R.string.global_ad_order)
                )
                builder.append(string)
                builder.append(this.baseValue)
            }
            "impressions" -> {
                builder.append(
                    FilterRadioLabels.getLocalizedString(R.string.global_ad_impression)
                )
                builder.append(string)
                builder.append(this.baseValue)
            }
            "cr" -> {
                // Ratio metrics store fractions, so baseValue "0.0532" is shown as 5.32%, and it
                // must parse as a number.
                val rateText = DecimalFormat("0.00%").format(baseValue?.toDouble())
                builder.append(
                    FilterRadioLabels.getLocalizedString(R.string.global_ad_conversion_rate)
                )
                builder.append(string)
                builder.append(rateText)
            }
            "ctr" -> {
                // Formatted as a percentage, the same way as the conversion rate.
                val rateText = DecimalFormat("0.00%").format(baseValue?.toDouble())
                builder.append(
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CTR)
                )
                builder.append(string)
                builder.append(rateText)
            }
            "acos" -> {
                // Also formatted as a percentage from a fractional baseValue.
                val rateText = DecimalFormat("0.00%").format(baseValue?.toDouble())
                builder.append(
                    FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS)
                )
                builder.append(string)
                builder.append(rateText)
            }
            "sales" -> {
                // Amount metrics append baseValue as given, with no currency symbol, unlike the
                // amounts in AutoRuleItem.getRule.
                builder.append(
                    FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue)
                )
                builder.append(string)
                builder.append(this.baseValue)
            }
            "spend" -> {
                builder.append(
                    FilterRadioLabels.getLocalizedString(R.string.global_ad_spend)
                )
                builder.append(string)
                builder.append(this.baseValue)
            }
        }
        return builder.toString()
    }

    class ConditionCreator : Parcelable.Creator<Condition> {
        override fun createFromParcel(inParcel: Parcel): Condition {
            // Kotlin evaluates the arguments left to right, which matches the written order of
            // baseValue, flag and quota; any nonzero int reads as true.
            return Condition(inParcel.readString()!!, inParcel.readInt() != 0, inParcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Condition?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Exposed as a static field so that both the framework and AutoRuleItemCreator can reach it.
     */
    companion object {
        /** reflect method */
        @JvmField
        val CREATOR: Parcelable.Creator<Condition> = ConditionCreator()
    }
}
