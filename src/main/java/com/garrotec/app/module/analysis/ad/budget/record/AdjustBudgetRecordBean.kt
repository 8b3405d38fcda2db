/*
 * Holds one budget or bid adjustment record and turns its raw fields into display text for a list
 * row. Each getter reads the fields and maps codes to localized strings through FilterRadioLabels,
 * falling back to "-" or the raw value. getExpressionStr parses keywordText as a JSON array only
 * when isPat is nonzero. getBelongInfo builds a styled span from the current account's shop and,
 * for "ad_target", the campaign and group names. No getter changes a field, so the getters can be
 * called in any order.
 */
package com.garrotec.app.module.analysis.ad.budget.record

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.CenteredImageSpan
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Locale
import app.marketplace2.Marketplace

data class AdjustBudgetRecordBean(
    // 活动id
    var campaignId: Long = 0,
    // 活动名称
    var campaignName: String = "",
    // 广告类型
    var campaignType: String? = "",
    // 广告组id
    var groupId: Long = 0,
    // 广告组名称
    var groupName: String = "",
    // 是否为PAT表达式
    var isPat: Int = 0,
    // 关键词id
    var keywordId: Long = 0,
    // 关键词
    var keywordText: String = "",
    // 操作类型
    var opState: Int = 0,
    // 修改前竞价
    var originalBudget: Double = 0.0,
    // 优化规则
    var rule: String = "",
    // 优化规则id
    var ruleId: Int = 0,
    // 优化规则名称
    var ruleName: String = "",
    // 状态
    var state: Int = 0,
    var targetingType: String = "",
    var type: Int = 0,
    // 匹配类型
    var matchType: String? = "",
    // 店铺id
    var shopId: Int = 0,
    // 日期
    var date: String = "",
    // 小时
    var hour: Int = 0,
    // 开关
    var adSwitch: Int = 0,
    // 预算或竞价
    var price: Double = 0.0,
    // 状态
    var status: Int = 0,
    // 原因
    var description: String? = "",
    // 操作时间
    var operateTime: String = "",
    // 广告组合id
    var portfolioId: Long = 0L,
    // 广告组合名称
    var portfolioName: String = "",
    // 创建时间
    var createAt: String = ""
) : INoProguard {

    // 获取表达式数组
    private fun getExpressionArray(): JsonArray? {
        // Only called when isPat is nonzero. A non-empty keywordText must then be a JSON array:
        // malformed JSON or a non-array value makes the parse throw.
        return if (TextUtils.isEmpty(keywordText)) {
            null
        } else {
            JsonParser().parse(keywordText).asJsonArray
        }
    }

    /**
     * Status 2 shows "-". A zero price means the record is an on/off change: adSwitch 0 shows the
     * pause label and any other value shows enable. A non-zero price shows the edit-budget label.
     * For example, status 1, price 0.0 and adSwitch 1 gives the enable label.
     */
    fun getAction(): String {
        return if (status == 2) {
            "-"
        } else {
            if (price == 0.0) {
                if (adSwitch == 0) {
                    FilterRadioLabels.getLocalizedString(R.string.global_button_pause)
                } else {
                    FilterRadioLabels.getLocalizedString(R.string.global_button_enable)
                }
            } else {
                FilterRadioLabels.getLocalizedString(R.string._ADBUDGET_PAGE_EDITYS)
            }
        }
    }

    fun getExpressionStr(context: Context): String {
        val sb = StringBuilder("")
        // When isPat is 0, keywordText is plain text, and only the two theme match types are
        // swapped for their labels.
        return if (isPat == 0) {
            if (matchType == "KEYWORDS_RELATED_TO_YOUR_BRAND") {
                FilterRadioLabels.getLocalizedString(R.string.ad_manage_sb_BrandKeyword)
            } else if (matchType == "KEYWORDS_RELATED_TO_YOUR_LANDING_PAGES") {
                FilterRadioLabels.getLocalizedString(R.string.ad_manage_sb_LandingPageKeyword)
            } else {
                sb.append(keywordText)
                sb.toString()
            }
        } else {
            val expressionDTOS = getExpressionArray()
            expressionDTOS?.forEach {
                if (it.isJsonObject) {
                    it as JsonObject
                    // Type keys are upper-cased with Locale.ROOT so the lookup does not depend on
                    // the device language.
                    val type = it.get("type")?.asString?.uppercase(Locale.ROOT) ?: ""
                    val valueElement = it.get("value")
                    var value = valueElement?.asString ?: ""
                    // For the prime-shipping type, a value of "true" becomes
                    // "ASINISPRIMESHIPPINGELIGIBLE_STATUS_TRUE" before the localized lookup.
                    if (valueElement != null && type.contains("ASINISPRIMESHIPPINGELIGIBLE")) {
                        value = "ASINISPRIMESHIPPINGELIGIBLE".plus("_STATUS_")
                            .plus(value.uppercase(Locale.ROOT))
                    }
                    // An unknown key gives an empty lookup, so the raw type is shown instead.
                    var typeValue = FilterRadioLabels.getLocalizedStringByKey(type)
                    if (typeValue.isEmpty()) {
                        typeValue = type
                    }
                    // 用新语言包返回的数据，去除其中的：
                    value =
                        FilterRadioLabels.getLocalizedStringByKey(value.uppercase(Locale.ROOT))
                            .ifEmpty {
                                value
                            }
                    // With no value to follow it, both ASCII and full-width colons are removed
                    // from the label.
                    if (TextUtils.isEmpty(value)) {
                        typeValue = typeValue.replace(":", "").replace("：", "")
                    }
                    sb.append(typeValue)
                    sb.append(value)
                    // Entries are separated by two spaces, so the result keeps trailing spaces.
                    // Non-object elements are skipped, and a null array yields "".
                    sb.append("  ")
                }
            }
            sb.toString()
        }
    }

    fun getReason(): String {
        // Any description mentioning the optimization-rule phrase is replaced by the localized
        // bid-unchangeable label. A null or empty description shows "-".
        if (description?.isNotEmpty() == true && description?.contains("enabled optimization rule") == true) {
            return FilterRadioLabels.getLocalizedString(R.string.ad_manage_sd_BidUnchangable)
        }
        val res = description ?: "-"
        return if (res.isEmpty()) "-" else res
    }

    fun getResult(): String {
        // Only status 1 counts as success; every other status, including 2, shows the fail label.
        return if (status == 1) {
            FilterRadioLabels.getLocalizedString(R.string.transfer_succeeded)
        } else {
            FilterRadioLabels.getLocalizedString(R.string._AD_AUTO_MANAGER_LABEL_FAIL)
        }
    }

    fun getBelongInfo(type: String, context: Context): SpannableStringBuilder {
        // Uses the current account's localShopId, or 0 when there is no account. If no shop is
        // found, the marketplace id is "" and the name shows "-".
        val shop = UserAccountManager.findShopById(
            UserAccountManager.getCurrentAccount()?.localShopId
                ?: 0
        )
        val belong =
            FilterRadioLabels.getLocalizedString(R.string.AR_List_belong) + context.getString(R.string.colon)
        val spanBelong = SpannableStringBuilder(belong)
        // "icon" is a four-character placeholder that the image span covers from belong.length to
        // belong.length + 4. The text and the span length must stay in step.
        spanBelong.append("icon")
        val drawableImage : Drawable? = ContextCompat.getDrawable(context, Marketplace.getRegionImageByMarketplace(shop?.marketplaceId ?: ""))
        // Sizes the flag to a 12dp square so it lines up with the text.
        drawableImage?.setBounds(0, 0, ScreenUtils.dp2pxFloat(12).toInt(), ScreenUtils.dp2pxFloat(12).toInt())
        val span = CenteredImageSpan(drawableImage, 1)
        spanBelong.setSpan(span, belong.length, belong.length + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spanBelong.append(" ")
        val shopName = shop?.name ?: "-"
        spanBelong.append(shopName)
        // The grey span is measured from the end because the shop name was just appended.
        spanBelong.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context,R.color.common_9)),
            spanBelong.length - shopName.length,
            spanBelong.length,
            0
        )
        val space = SpannableStringBuilder()
        // Only "ad_target" appends the campaign > group path. For any other type, space is empty
        // and the black span covers zero characters.
        if ("ad_target" == type) {
            space.append(" > ")
            space.append(campaignName)
            space.append(" > ")
            space.append(groupName)
        }
        spanBelong.append(space)
        spanBelong.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)),
            spanBelong.length - space.length,
            spanBelong.length,
            0
        )
        return spanBelong
    }

    /**
     * Compares match types case-insensitively, so "Phrase" and "PHRASE" both give the phrase
     * label. Both theme types share one label. A null or empty value shows "-", and any other
     * value is returned unchanged.
     */
    fun getType_2(): String {
        return when {
            TextUtils.isEmpty(matchType) -> {
                "-"
            }
            matchType?.lowercase(Locale.ROOT) == "phrase" -> {
                FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_MATCH_METHOD_PHRASE)
            }
            matchType?.lowercase(Locale.ROOT) == "broad" -> {
                FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_MATCH_METHOD_BROAD)
            }
            matchType?.lowercase(Locale.ROOT) == "exact" -> {
                FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_MATCH_METHOD_EXACT)
            }
            matchType?.lowercase(Locale.ROOT) == "keywords_related_to_your_landing_pages" -> {
                FilterRadioLabels.getLocalizedString(R.string.ad_manage_matchtype_theme)
            }
            matchType?.lowercase(Locale.ROOT) == "keywords_related_to_your_brand" -> {
                FilterRadioLabels.getLocalizedString(R.string.ad_manage_matchtype_theme)
            }
            else -> {
                matchType ?: "-"
            }
        }
    }
}
