/*
 * Holds one automatic price-adjustment rule and turns it into localized display text. The rule is
 * a list of Condition thresholds plus an action described by computeType and value, maxValue and
 * minValue. getRuleString walks the conditions, giving the first one prefix template and every
 * later one another, and appends each Condition's own text and a comma. It then closes with a
 * final template and the action text from getRule. Parcelable is implemented by hand, so
 * writeToParcel and AutoRuleItemCreator must keep the same field order, with the conditions
 * written as a count followed by each Condition's own parcel data.
 */
package com.garrotec.app.module.analysis.ad.adjustment.list.detail

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import java.text.DecimalFormat

/**
 * 自动调价的规则 数据
 */
data class AutoRuleItem(
    var computeType: String = "",
    var conditions: List<Condition> = emptyList(),
    var maxValue: String = "",
    var minValue: String = "",
    var state: String = "",
    var value: String = ""
) : Parcelable, INoProguard {

    /**
     * Picks a localized template by computeType and puts the current account's currency symbol in
     * front of the amounts. Codes 0 to 2 show value as money, 3 and 4 show it as a percentage, 5
     * uses a fixed text with no numbers, and 6 shows only a percentage. Any other code, including
     * an empty one, falls back to the default_empty resource.
     */
    fun getRule(context: Context): String {
        val currency =
            UserAccountManager.findCurrentAccount()?.currencySymbol

        val builder = StringBuilder()
        when (computeType) {
            "0" -> builder.append(
                String.format(
                    FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text10),
                    "$currency$value"
                )
            )
            "1" -> builder.append(
                String.format(
                    FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text6),
                    "$currency$value",
                    "$currency$maxValue"
                )
            )
            "2" -> builder.append(
                String.format(
                    FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text8),
                    "$currency$value",
                    "$currency$minValue"
                )
            )
            "3" -> {
                // A percent pattern multiplies by 100, so a value of "0.125" renders as 12.50%;
                // value must parse as a number here.
                val rateText = DecimalFormat("0.00%").format(value?.toDouble())
                builder.append(
                    String.format(
                        FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text6),
                        rateText,
                        "$currency$maxValue"
                    )
                )
            }
            "4" -> {
                // Same percentage form as case 3, but it uses the text8 template with minValue,
                // the way case 2 pairs a money amount with minValue.
                val rateText = DecimalFormat("0.00%").format(value?.toDouble())
                builder.append(
                    String.format(
                        FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text8),
                        rateText,
                        "$currency$minValue"
                    )
                )
            }
            "5" -> builder.append(FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text12))
            "6" ->
                builder.append(
                    String.format(
                        FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text5),
                        DecimalFormat("0.00%").format(value?.toDouble())
                    )
                )
            else -> builder.append(context.getString(R.string.default_empty))
        }
        return builder.toString()
    }

    /**
     * 解析规则 下展示的string文字
     */
    fun getRuleString(context: Context): String {
        val builder = StringBuilder()
        // Index 0 gets the text2 prefix and every later condition the text3 prefix, each followed
        // by its condition and a comma. Two conditions give prefixA, cond0, comma, prefixB, cond1,
        // comma; with no conditions only the closing template and rule text remain.
        for (j in conditions.indices) {
            val text: String = if (j == 0) {
                String.format(
                    FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text2),
                    context.getString(R.string.space_empty)
                )
            } else {
                String.format(
                    FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text3),
                    context.getString(R.string.space_empty)
                )
            }
            builder.append(text)
            builder.append(conditions[j].conditionString(context))
            builder.append(context.getString(R.string.comma))
        }
        // The closing template is appended after all conditions and is followed directly by
        // getRule's text, so the action always comes last.
        val contentText = String.format(
            FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text4),
            context.getString(R.string.space_empty)
        )
        builder.append(contentText)
        builder.append(getRule(context))
        return builder.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is the parcel format: computeType, condition count, each condition, maxValue,
     * minValue, state, value. createFromParcel reads in exactly this order, so any change must be
     * made in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.computeType)
        dest.writeInt(this.conditions.size)
        for (condition in conditions)
            condition.writeToParcel(dest, flags)
        dest.writeString(this.maxValue)
        dest.writeString(this.minValue)
        dest.writeString(this.state)
        dest.writeString(this.value)
    }

    class AutoRuleItemCreator : Parcelable.Creator<AutoRuleItem> {
        override fun createFromParcel(inParcel: Parcel): AutoRuleItem {
            // The !! assertions hold because writeToParcel only writes the non-null String fields.
            val computeType = inParcel.readString()
            val size = inParcel.readInt()
            // The count read just before tells how many conditions follow; each one is rebuilt
            // through Condition.CREATOR, which reads exactly the three values
            // Condition.writeToParcel wrote.
            val conditions = ArrayList<Condition>(size)
            for (i in 0 until size)
                conditions.add(Condition.CREATOR.createFromParcel(inParcel))
            val maxValue = inParcel.readString()
            val minValue = inParcel.readString()
            val state = inParcel.readString()
            val value = inParcel.readString()
            return AutoRuleItem(
                computeType!!,
                conditions,
                maxValue!!,
                minValue!!,
                state!!,
                value!!
            )
        }

        override fun newArray(size: Int): Array<AutoRuleItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /** refect method */
        @JvmField
        val CREATOR: Parcelable.Creator<AutoRuleItem> = AutoRuleItemCreator()
    }
}
