/*
 * Rule holds an ad budget adjustment rule: a default day rule, optional lists of day rules keyed
 * by string, a budget rule type, auto rule items, a data scope and a start period type.
 * writeToParcel writes these fields in a fixed order, and CREATOR reads them back in exactly that
 * order, so the two must be changed together. getBudgetRule and getBudgetRuleTitle turn the
 * integer fields into localized display text.
 */
package com.garrotec.app.module.analysis.ad.adjustment.list.detail

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels

/**
 * The integer fields default to -1, which matches no case in getBudgetRule and falls to the else
 * branch in getBudgetRuleTitle.
 */
data class Rule(
    var defaultRule: DayRule = DayRule(),
    var weekRule: Map<String, List<DayRule>>? = null,
    var budgetRuleType: Int = -1,
    var autoRuleItems: List<AutoRuleItem> = emptyList(),
    var dataScope: Int = -1,
    var startPeriodType: Int = -1
) : Parcelable, INoProguard {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            defaultRule.writeToParcel(this, flags)
            // A leading 0 or 1 flag records whether weekRule is null. A map that is present but
            // empty writes 1 then 0, and it is read back as an empty map, not as null.
            if (null == weekRule) {
                writeInt(0)
            } else {
                writeInt(1)
                val rule = weekRule!!
                writeInt(rule.size)
                for (entry in rule) {
                    // Each key is followed by the size of its list, which tells the reader how
                    // many DayRule records come next.
                    writeString(entry.key)
                    writeInt(entry.value.size)
                    entry.value.forEach {
                        it.writeToParcel(this, flags)
                    }
                }
            }
            // Every read in createFromParcel must stay in this same order, because the parcel
            // carries no field names.
            writeInt(budgetRuleType)
            writeInt(autoRuleItems.size)
            autoRuleItems.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(dataScope)
            writeInt(startPeriodType)
        }
    }

    fun getBudgetRule(context: Context): String {
        // Types 0 to 3 map to label1 to label4. Any other value, including the default -1, returns
        // default_empty from the given context.
        return when (budgetRuleType) {
            0 -> {
                FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_label1)
            }
            1 -> {
                FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_label2)
            }
            2 -> {
                FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_label3)
            }
            3 -> {
                FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_label4)
            }
            else -> {
                context.getString(R.string.default_empty)
            }
        }
    }

    fun getBudgetRuleTitle(context: Context): String {
        // A startPeriodType of 0 puts the every-day label in the first placeholder, and any other
        // value uses text11. dataScope fills the second placeholder; for example, 7 is formatted
        // in as 7.
        return if (startPeriodType == 0) {
            String.format(FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text1),
                FilterRadioLabels.getLocalizedString(R.string.global_every_day),
                dataScope)
        } else {
            String.format(FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text1),
                FilterRadioLabels.getLocalizedString(R.string.adjust_budget_text11),
                dataScope)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rule> = object : Parcelable.Creator<Rule> {
            override fun createFromParcel(parcel: Parcel): Rule {
                return parcel.run {
                    Rule(DayRule.CREATOR.createFromParcel(this),
                        if (readInt() == 0) {
                            null
                        } else {
                            val weekRule = mutableMapOf<String, MutableList<DayRule>>()
                            val size = readInt()
                            for (index in 0 until size) {
                                // The key is never null here because writeToParcel always writes
                                // the non-null map key.
                                val key = readString()!!

                                val list = mutableListOf<DayRule>()
                                val len = readInt()
                                for (i in 0 until len) {
                                    list.add(
                                        DayRule.CREATOR.createFromParcel(this)
                                    )
                                }
                                weekRule[key] = list
                            }
                            weekRule
                        },
                        readInt(),
                        mutableListOf<AutoRuleItem>().apply {
                            val len = readInt()
                            for (i in 0 until len) {
                                // Inside apply, this refers to the list, so this@run is needed to
                                // pass the parcel.
                                add(
                                    AutoRuleItem.CREATOR.createFromParcel(this@run)
                                )
                            }
                        },
                        readInt(),
                        readInt()
                    )
                }
            }

            override fun newArray(size: Int): Array<Rule?> {
                return arrayOfNulls(size)
            }
        }
    }
}
