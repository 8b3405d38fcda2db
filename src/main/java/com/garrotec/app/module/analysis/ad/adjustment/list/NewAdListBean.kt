/*
 * Holds one campaign row and turns its raw fields into display text: localized short labels for
 * campaign and targeting type, label-and-value styled text for rule name and scope, a budget
 * prefixed with the current account's currency symbol, and budget-rule text parsed from the JSON
 * in rule. The Parcel constructor, writeToParcel and CREATOR work together, so the read order in
 * the constructor must match the write order exactly.
 */
package com.garrotec.app.module.analysis.ad.adjustment.list

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.Rule
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import java.util.Locale

data class NewAdListBean(
        var campaignId: Long = 0L,
        var campaignName: String = "",
        var campaignType: String = "",
        var opState: Int = -1,
        var rule: String = "",
        var ruleId: Int = 0,
        var ruleName: String = "",
        var scope: Int = -1,
        var state: String = "",
        var targetingType: String = "",
        var type: Int = 0,
        var usedCount: Int = 0,
        var isSelect: Boolean = false,
        var budget: String = "",
        var originalBudget: String = ""
) : Parcelable, INoProguard {

    /**
     * Only the three known campaignType strings get a localized short label; any other value,
     * including the default empty string, yields an empty string.
     */
    fun getAdCampaignTypeName(context: Context): String {
        return when (campaignType) {
            "sponsoredProducts" -> FilterRadioLabels.getLocalizedString(R.string.global_short_SP)
            "sponsoredBrands" -> FilterRadioLabels.getLocalizedString(R.string.global_short_SB)
            "sponsoredDisplay" -> FilterRadioLabels.getLocalizedString(R.string.global_short_SD)
            else -> ""
        }
    }

    /**
     * The flag picks the bid key over the budget key for the same campaign type, e.g.
     * sponsoredBrands with false gives "sb_budget"; an unknown type gives an empty string whatever
     * the flag.
     */
    fun getAdCampaignTypeValue(bidBudget: Boolean): String {
        return when (campaignType) {
            "sponsoredProducts" -> {
                if (bidBudget) "sp_bid" else "sp_budget"
            }
            "sponsoredBrands" -> {
                if (bidBudget) "sb_bid" else "sb_budget"
            }
            "sponsoredDisplay" -> {
                if (bidBudget) "sd_bid" else "sd_budget"
            }
            else -> ""
        }
    }

    fun getAdTypeName(context: Context): String {
        // An empty targetingType shows "-" before any matching is tried.
        if (TextUtils.isEmpty(targetingType)) return "-"
        // Matching ignores case and surrounding whitespace, so " auto" gets the AT label; values
        // that match neither are returned as stored, untrimmed.
        val switchName = targetingType.uppercase(Locale.ROOT).trim()
        return when (switchName) {
            "AUTO" -> {
                FilterRadioLabels.getLocalizedString(R.string.global_short_AT)

            }
            "MANUAL" -> {
                FilterRadioLabels.getLocalizedString(R.string.global_short_MT)
            }
            else -> targetingType
        }
    }

    fun getBudgetRule(context: Context): String {
        // rule is parsed again on every call, and anything thrown while parsing or by the call on
        // the parsed result, including a null result, falls back to "--".
        return try {
            Gson().fromJson(rule, Rule::class.java).getBudgetRule(context)
        } catch (e: Exception) {
            "--"
        }
    }

    fun getRuleName(context: Context): SpannableStringBuilder {
        // Both branches share the same title; an empty ruleName swaps in the default-empty text in
        // color common_9, while a real name is shown in common_3.
        return if (TextUtils.isEmpty(ruleName)) {
            Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title7),
                    FilterRadioLabels.getLocalizedString(R.string.default_empty),
                    R.color.common_9,
                    true
            )
        } else {
            Ama4sellerUtils.buildColoredText(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title7),
                    ruleName,
                    R.color.common_3,
                    true
            )
        }

    }

    fun getScope(context: Context): SpannableStringBuilder {
        // Only 0 and 1 have their own value text; any other scope, including the default -1, shows
        // the default-empty text in common_9.
        return  when (scope) {
            0 -> {
                Ama4sellerUtils.buildColoredText(
                        context,
                        FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title6),
                        FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_text12),
                        R.color.common_3,
                        true
                )
            }
            1 -> {
                Ama4sellerUtils.buildColoredText(
                        context,
                        FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title6),
                        FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_text13),
                        R.color.common_3,
                        true
                )
            }
            else -> {
                Ama4sellerUtils.buildColoredText(
                        context,
                        FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title6),
                        FilterRadioLabels.getLocalizedString(R.string.default_empty),
                        R.color.common_9,
                        true
                )
            }
        }
    }

    fun getStatus(): Int {
        // Inverts opState into a 0/1 flag: 0 gives 1, and every other value, including the default
        // -1, gives 0.
        return if (opState == 0) {
            1
        } else {
            0
        }
    }

    fun getSymbolBudget(): String {
        // The symbol is looked up on each call, so it follows the account current at that moment;
        // with no account or no symbol the bare budget is returned, e.g. "$" and "12.50" give
        // "$12.50".
        val account = UserAccountManager.findCurrentAccount()
        return (account?.currencySymbol ?: "") + budget
    }

    /**
     * Fields are read in the same order writeToParcel writes them; the !! holds because every
     * string property is non-null when written, and isSelect comes back from its 1/0 int.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readInt() != 0,
            source.readString()!!,
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(campaignId)
        writeString(campaignName)
        writeString(campaignType)
        writeInt(opState)
        writeString(rule)
        writeInt(ruleId)
        writeString(ruleName)
        writeInt(scope)
        writeString(state)
        writeString(targetingType)
        writeInt(type)
        writeInt(usedCount)
        // A Boolean is written as the int 1 or 0 and decoded by comparing the read int with 0.
        writeInt((if (isSelect) 1 else 0))
        writeString(budget)
        writeString(originalBudget)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewAdListBean> = object : Parcelable.Creator<NewAdListBean> {
            override fun createFromParcel(source: Parcel): NewAdListBean = NewAdListBean(source)
            // The array holds only nulls; the caller fills it.
            override fun newArray(size: Int): Array<NewAdListBean?> = arrayOfNulls(size)
        }
    }

}
