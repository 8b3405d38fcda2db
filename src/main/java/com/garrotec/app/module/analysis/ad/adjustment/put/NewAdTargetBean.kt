/*
 * Parcelable ad keyword/target row: campaign, group and keyword ids with their bid, state, rule
 * and targeting type, plus helpers that turn those raw values into display text. Campaign type
 * strings ("sponsoredProducts", "sponsoredBrands", "sponsoredDisplay") map to short labels and to
 * bid/budget keys, targetingType maps to auto/manual labels, and keywordText is shown either as it
 * is or, as a JSON expression array, as localized type-value pairs. Parceling writes the seventeen
 * constructor properties in declaration order, and CREATOR reads them back in that same order.
 */
package com.garrotec.app.module.analysis.ad.adjustment.put

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.util.Locale

/**
 * isPat, opState and ruleId default to -1, so a bean built without them is neither a plain keyword
 * (isPat 0) nor enabled (opState 0).
 */
data class NewAdTargetBean(
        var bid: String = "",
        var campaignId: Long = 0,
        var campaignName: String = "",
        var campaignType: String = "",
        var groupId: Long = 0,
        var groupName: String = "",
        var isPat: Int = -1,
        var keywordId: Long = 0,
        var keywordText: String = "",
        var opState: Int = -1,
        var originalBudget: String = "",
        var rule: String = "",
        var ruleName: String = "",
        var ruleId: Int = -1,
        var state: String = "",
        var targetingType: String = "",
        var type: Int = 0) : Parcelable, INoProguard {

    /**
     * 获取当前广告活动的媒介类型
     */
    fun getAdCampaignTypeName(context: Context): String {
        // Unknown or empty campaign types give "", so the label stays blank.
        return when (campaignType) {
            "sponsoredProducts" -> context.getString(R.string.global_short_SP)
            "sponsoredBrands" -> context.getString(R.string.global_short_SB)
            "sponsoredDisplay" -> context.getString(R.string.global_short_SD)
            else -> ""
        }
    }

    /**
     * 广告媒介类型 根据对象 获取预算/竞价
     */
    fun getAdCampaignTypeValue(isKeyword: Boolean): String {
        // The key picks the bid or budget variant of the campaign type: sponsoredBrands with
        // isKeyword false gives "sb_budget". Unknown types give "".
        return when (campaignType) {
            "sponsoredProducts" -> if (isKeyword) "sp_bid" else "sp_budget"
            "sponsoredBrands" -> if (isKeyword) "sb_bid" else "sb_budget"
            "sponsoredDisplay" -> if (isKeyword) "sd_bid" else "sd_budget"
            else -> ""
        }
    }

    fun getAdTypeName(context: Context): String {
        // A blank targetingType shows "-". Matching ignores case and surrounding spaces, so "
        // auto" gets the auto label, while unmatched values are shown as stored, untrimmed.
        return if (TextUtils.isEmpty(targetingType)) "-" else
            when (targetingType.uppercase(Locale.ROOT).trim()) {
                "AUTO" -> context.getString(R.string.ad_type_auto)
                "MANUAL" -> context.getString(R.string.ad_type_manual)
                else -> targetingType
            }
    }

    fun getExpressionStr(context: Context): String {
        val builder = StringBuilder()
        builder.append("")
        // With isPat 0, keywordText is a plain keyword and is returned as it is. Any other value,
        // including the default -1, treats keywordText as a JSON expression array.
        if(isPat==0) {
            builder.append(keywordText)
            return builder.toString()
        }
        // Empty keywordText gives null here, so the result is "".
        val expressionArray = getExpressionArray()
        // Elements that are not objects are skipped. Each object adds its type label, its value
        // and two spaces.
        expressionArray?.forEach { ele ->
            if (ele.isJsonObject) {
                val ex = ele.asJsonObject
                val type = ex.get("type")?.asString?.uppercase(Locale.ROOT) ?: ""
                val valueElement = ex.get("value")
                var value = valueElement?.asString ?: ""
                // The type is uppercased first so this match ignores case. The prime-shipping
                // value becomes a label key: value "true" turns into
                // "ASINISPRIMESHIPPINGELIGIBLE_STATUS_TRUE".
                if (valueElement != null && type.contains("ASINISPRIMESHIPPINGELIGIBLE")) {
                    value = "ASINISPRIMESHIPPINGELIGIBLE_STATUS_"+ value.uppercase(Locale.ROOT)
                }
                // The lookup returns empty for unknown keys, and the raw text is then used
                // instead. The value is looked up uppercased, but the fallback keeps its original
                // case.
                val newType = FilterRadioLabels.getLocalizedStringByKey(type)
                val finalType = if (newType.isNotEmpty()) newType else type
                val newValue = FilterRadioLabels.getLocalizedStringByKey(value.uppercase(Locale.ROOT))
                val finalValue = if (newValue.isNotEmpty()) newValue else value
                // When there is no value, ASCII and full-width colons are stripped from the type
                // label, so a label "Category:" with an empty value appears as "Category".
                builder.append(if (TextUtils.isEmpty(finalValue)) finalType.replace(":", "").replace("：", "") else finalType)
                builder.append(finalValue)
                builder.append("  ")
            }
        }
        return builder.toString()
    }

    /**
     * 获取状态
     */
    fun getStatus(): Int {
        // opState 0 maps to 1, and every other value, including the default -1, maps to 0.
        return if (opState == 0) 1 else 0
    }

    /**
     * 获取带有货币符号的bid
     */
    fun getSymbolBid(): String {
        // The bid is prefixed with the current account's currency symbol. With no current account,
        // the template renders the text null before the bid.
        return "${UserAccountManager.findCurrentAccount()?.currencySymbol}$bid"
    }

    private fun getExpressionArray(): JsonArray? {
        return if (!TextUtils.isEmpty(keywordText)) {
            // keywordText must hold a JSON array here: Gson throws on malformed text or on a
            // non-array value.
            JsonParser().parse(keywordText).asJsonArray
        } else {
            null
        }
    }

    /**
     * 广告活动调整规则
     */
    fun getRuleName(context: Context): SpannableStringBuilder {
        // Both branches use the ad_schedule_list_title7 title. A missing rule shows the
        // default_empty placeholder in common_9, and a named rule is shown in common_3.
        return if (TextUtils.isEmpty(ruleName)) {
            Ama4sellerUtils.buildColoredText(context,
                    FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title7),
                    FilterRadioLabels.getLocalizedString(R.string.default_empty), R.color.common_9, true)
        } else {
            Ama4sellerUtils.buildColoredText(context,
                    FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title7),
                    ruleName, R.color.common_3, true)
        }
    }

    /**
     * 0 means none of the parceled fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor parameter order, because CREATOR reads
     * positionally. Any property added or reordered has to change in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.bid)
        dest.writeLong(this.campaignId)
        dest.writeString(this.campaignName)
        dest.writeString(this.campaignType)
        dest.writeLong(this.groupId)
        dest.writeString(this.groupName)
        dest.writeInt(this.isPat)
        dest.writeLong(this.keywordId)
        dest.writeString(this.keywordText)
        dest.writeInt(this.opState)
        dest.writeString(this.originalBudget)
        dest.writeString(this.rule)
        dest.writeString(this.ruleName)
        dest.writeInt(this.ruleId)
        dest.writeString(this.state)
        dest.writeString(this.targetingType)
        dest.writeInt(this.type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewAdTargetBean> = object : Parcelable.Creator<NewAdTargetBean> {
            // readString()!! relies on every String being written non-null, which holds because
            // all String properties are non-nullable.
            override fun createFromParcel(source: Parcel): NewAdTargetBean {
                return NewAdTargetBean(
                        source.readString()!!,
                        source.readLong(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readLong(),
                        source.readString()!!,
                        source.readInt(),
                        source.readLong(),
                        source.readString()!!,
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt()
                )
            }

            // Used by the framework to allocate arrays of beans when unparceling.
            override fun newArray(size: Int): Array<NewAdTargetBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
