/*
 * Holds one time-window rule as strings and turns it into display text for a list. getRule picks a
 * localized template from computeType and from whether type is 1, then fills it with
 * currency-prefixed amounts or percentages. getRuleString puts that text after a label, using a
 * colored style. startTime and endTime turn the hour fields into clock strings. writeToParcel
 * writes the seven fields in declaration order and DayRuleCreator reads them back in that order,
 * so the two must change together.
 */
package com.garrotec.app.module.analysis.ad.adjustment.list.detail

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import java.text.DecimalFormat

data class DayRule(
    var computeType: String = "",
    var endHour: String = "",
    var maxValue: String = "",
    var minValue: String = "",
    var startHour: String = "",
    var state: String = "",
    var value: String? = ""
) : Parcelable, INoProguard {

    /**
     * Builds the rule sentence for the list. The currency symbol comes from the current account on
     * every call, and it is prefixed to each amount argument but never to a percentage.
     */
    fun getRule(context: Context, type: Int, scene: Int): String {
        val userInfoBean = UserAccountManager.findCurrentAccount()
        val symbol = userInfoBean?.currencySymbol
        val sb = StringBuilder()
        // type 1 uses the schedule texts, any other type the budget adjustment texts
        val isBidding = type == 1
        // For a non-1 type in scene 2, only the state is returned and computeType is never looked
        // at.
        if (!isBidding && scene == 2) {
            // only the enabled/paused state is shown here
            if (state == "1") {
                sb.append(FilterRadioLabels.getLocalizedString(R.string.global_button_enable))
            } else {
                sb.append(FilterRadioLabels.getLocalizedString(R.string.global_button_pause))
            }
            return sb.toString()
        }
        // The computeType codes map as follows: "0" is a single amount, "1" and "2" are an amount
        // with a max or min, "3" and "4" are a percentage with a max or min amount, "5" is fixed
        // text, "6" is a percentage alone, and any other code gives the default empty text.
        when (computeType) {
            "0" -> {
                sb.append(
                    String.format(
                        if (isBidding)
                            FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_text15)
                        else
                            FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text10),
                        "$symbol$value"
                    )
                )
            }
            "1" -> {
                sb.append(
                    String.format(
                        if (isBidding)
                            FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_text17)
                        else
                            FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text6),
                        "$symbol$value",
                        "$symbol$maxValue"
                    )
                )
            }
            "2" -> {
                sb.append(
                    String.format(
                        if (isBidding)
                            FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_text18)
                        else
                            FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text8),
                        "$symbol$value",
                        "$symbol$minValue"
                    )
                )
            }
            "3" -> {
                // The "0.00%" pattern multiplies by 100, so a value of "0.125" becomes "12.50%".
                // This means value holds a fraction here, not a percent.
                val format = DecimalFormat("0.00%")
                val rate = format.format(value?.toDouble())
                sb.append(
                    String.format(
                        if (isBidding) {
                            // "3" reuses the same templates as "1", so the first placeholder
                            // receives a rate instead of a currency amount.
                            FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_text17)
                        } else {
                            FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text6)
                        },
                        rate,
                        "$symbol$maxValue"
                    )
                )
            }
            "4" -> {
                val format = DecimalFormat("0.00%")
                val rate = format.format(value?.toDouble())
                sb.append(
                    String.format(
                        if (isBidding) {
                            // "4" mirrors "2" in the same way: a rate goes in the first slot and
                            // the minimum amount goes in the second.
                            FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_text18)
                        } else {
                            FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text8)
                        },
                        rate,
                        "$symbol$minValue"
                    )
                )
            }
            "5" -> {
                // "5" passes no arguments, so its text is shown as is.
                sb.append(
                    FilterRadioLabels.getLocalizedString(
                        if (isBidding) R.string.ad_schedule_list_text16 else R.string.adjust_budget_text12
                    )
                )
            }
            "6" -> {
                val format = DecimalFormat("0.00%")
                val rate = format.format(value?.toDouble())
                sb.append(
                    String.format(
                        if (isBidding) {
                            // "6" shares the type-1 template with "0", but it fills that template
                            // with a rate instead of an amount.
                            FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_text15)
                        } else {
                            FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text5)
                        },
                        rate
                    )
                )
            }
            else -> sb.append(context.getString(R.string.default_empty))
        }
        return sb.toString()
    }

    /**
     * startHour is not zero-padded, so "8" gives "8:00:00".
     */
    val startTime: String
        get() = "$startHour:00:00"

    /**
     * The end time runs to the last second of the end hour, so "17" gives "17:59:59" and that hour
     * is included in the window.
     */
    val endTime: String
        get() = "$endHour:59:59"

    /**
     * The label is placed before the rule text, with common_3 as the color passed for the rule.
     */
    fun getRuleString(mContext: Context, type: Int, scene: Int): SpannableStringBuilder {
        return Ama4sellerUtils.buildColoredText(
            mContext,
            FilterRadioLabels.getLocalizedString(R.string.ad_schedule_template_label1),
            getRule(mContext, type, scene),
            R.color.common_3,
            true
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the positional read order in DayRuleCreator.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.computeType)
        dest.writeString(this.endHour)
        dest.writeString(this.maxValue)
        dest.writeString(this.minValue)
        dest.writeString(this.startHour)
        dest.writeString(this.state)
        // value is the only nullable field, and it is read back without a non-null assertion.
        dest.writeString(this.value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayRule> = DayRuleCreator()
    }

    class DayRuleCreator : Parcelable.Creator<DayRule> {
        /**
         * The reads map by position onto the constructor parameters, from computeType through
         * value.
         */
        override fun createFromParcel(source: Parcel): DayRule {
            return DayRule(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<DayRule?> {
            return arrayOfNulls(size)
        }
    }
}
