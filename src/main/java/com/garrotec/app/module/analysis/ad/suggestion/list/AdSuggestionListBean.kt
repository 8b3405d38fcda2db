/*
 * Holds one ad suggestion and turns its raw fields into display text: localized campaign,
 * targeting and match names, currency and date strings, and a styled "belongs to" path. content
 * and keywordText hold JSON that is parsed again on each call: content through
 * AdSuggestionContent, and keywordText as an array of type/value objects when isPat is not 0.
 * status and read are mutable flags that the list screen changes and checks, with 1 meaning
 * applied and read.
 */
package com.garrotec.app.module.analysis.ad.suggestion.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.CenteredImageSpan
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import java.util.Locale

/**
 * Every field has a default, so any field may be absent; targetAsinInfo is nullable while
 * queryAsinInfo defaults to an empty AsinInfo.
 */
data class AdSuggestionListBean(

        val bid: Double = 0.0,
        val budget: Int = 0,

        val campaignId: Long = 0,
        val campaignName: String? = "",
        val campaignType: String = "",
        val channel: String = "",

        var content: String = "",

        val expiryAt: Long = 0,
        val groupId: Long = 0,

        val groupName: String? = "",
        val isPat: Int = 0,

        val keywordId: Long = 0,
        val keywordText: String = "",
        val marketplaceId: String = "",
        val matchType: String = "",

        val profileId: Long = 0,
        val publishedAt: Long = 0,

        val queryAsinInfo: AsinInfo = AsinInfo(),
        val recommendationId: String = "",
        /**
         * 搜索词
         */
        val searchTerm: String = "",
        val sellerId: String = "",
        var status: Int = 0,

        val targetAsinInfo: AsinInfo? = null,
        val targetingType: String = "",

        val type: Int = 0,
        val userId: Int = 0,
        var read: Int = 0
) : INoProguard {

    /**
     * 获取 keyword 值
     */
    private fun getExpressionArray(): JsonArray? {
        // Returns null for empty text. Otherwise the text must be a JSON array: Gson throws for
        // malformed JSON, and asJsonArray throws for a non-array.
        if (!TextUtils.isEmpty(keywordText) && keywordText != null) {
            val element = JsonParser().parse(keywordText)
            return element.asJsonArray
        }
        return null
    }

    fun getAdCampaignTypeName(): String {
        // Unknown campaign types map to an empty string.
        return when (campaignType) {
            "sponsoredProducts" -> FilterRadioLabels.getLocalizedString(R.string.global_short_SP)
            "sponsoredBrands" -> FilterRadioLabels.getLocalizedString(R.string.global_short_SB)
            "sponsoredDisplay" -> FilterRadioLabels.getLocalizedString(R.string.global_short_SD)
            else -> ""
        }
    }

    fun getAdCampaignTypeValue(isBid: Boolean): String {
        // e.g. "sponsoredBrands" with isBid false gives "sb_budget"; unknown types give "".
        return when (campaignType) {
            "sponsoredProducts" -> if (isBid) "sp_bid" else "sp_budget"
            "sponsoredBrands" -> if (isBid) "sb_bid" else "sb_budget"
            "sponsoredDisplay" -> if (isBid) "sd_bid" else "sd_budget"
            else -> ""
        }
    }

    fun getAdTypeName(context: Context): String {
        if (TextUtils.isEmpty(targetingType)) {
            return "-"
        }
        // Matching ignores case and surrounding spaces, e.g. " auto " gives the auto label.
        // Unknown values are returned unchanged.
        val type = targetingType.uppercase(Locale.ROOT)
        return when (type.trim()) {
            "AUTO" -> context.getString(R.string.ad_type_auto)
            "MANUAL" -> context.getString(R.string.ad_type_manual)
            else -> targetingType
        }
    }

    /**
     * 获取所属信息
     */
    fun getBelongInfo(type: Int, mContext: Context): SpannableStringBuilder {
        // The path is the prefix, a marketplace flag and the shop name in grey, then for types
        // other than 1 " > campaign > group" in black. Types other than 1 and 10 also add the
        // expression. For type 10 this gives "prefix icon Shop > campaign > group".
        val prefix: String =
            FilterRadioLabels.getLocalizedString(R.string.AR_List_belong) + mContext.getString(
                R.string.colon
            )
        val builder = SpannableStringBuilder(prefix)
        // The word "icon" is placeholder text that the image span covers; its length fixes the
        // span range.
        builder.append("icon")
        val drawable: Drawable? = ContextCompat.getDrawable(
            mContext,
            Marketplace.getRegionImageByMarketplace(marketplaceId)
        )
        // A missing drawable gets no bounds, but the span is still set over the placeholder.
        if (drawable != null) {
            drawable.setBounds(
                0,
                0,
                DeviceUtils.dp2pxFloat(12).toInt(),
                DeviceUtils.dp2pxFloat(12).toInt()
            )
        }
        builder.setSpan(
            CenteredImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE),
            prefix.length,
            prefix.length + "icon".length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // 店铺
        val shop: Shop? = UserAccountManager.findShopByMarketplace(marketplaceId, sellerId)
        builder.append(" ")
        val marketplaceStr: String = shop?.name ?: "-"
        // 店铺名
        builder.append(marketplaceStr)
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    mContext,
                    R.color.common_9
                )
            ),
            builder.length - marketplaceStr.length,
            builder.length,
            0
        )
        // The tail is built separately so its length is known for the black span. For type 1 it
        // stays empty, and the black span covers nothing.
        val belongStr = SpannableStringBuilder()
        if (type != 1) {
            belongStr.append(" > ")
            // 活动
            belongStr.append(campaignName ?: "-")
            belongStr.append(" > ")
            // 广告组
            belongStr.append(groupName ?: "-")

            if (type != 10) {
                belongStr.append(" > ")
                // 表达式
                belongStr.append(getExpressionStr(mContext))
            }
        }
        builder.append(belongStr)
        // 黑色部分
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    mContext,
                    R.color.black
                )
            ),
            builder.length - belongStr.length,
            builder.length,
            0
        )
        return builder
    }

    fun getBidText(): String {
        // The bid is formatted in the currency of marketplaceId.
        return Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, bid)
    }

    /**
     * 获取活动建议 bid
     */
    fun getCampaignBid(): String {
        try {
            // content is parsed on every call. Empty content, any parse exception or any missing
            // nested field returns "".
            if (content.length > 0) {
                return Gson().fromJson(content, AdSuggestionContent::class.java)
                    ?.recommendedCampaignSettings?.bid?.keyword_bid ?: ""
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * 获取活动建议 budget
     */
    fun getCampaignBudget(): String {
        try {
            // Same parsing as getCampaignBid, but it reads the campaign budget instead of the
            // keyword bid.
            if (content.length > 0) {
                return Gson().fromJson(content, AdSuggestionContent::class.java)
                    ?.recommendedCampaignSettings?.budget?.campaign_budget ?: ""
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * 获取结束时间
     */
    fun getEndDay(): String {
        // expiryAt is in seconds and is multiplied by 1000 for milliseconds, then formatted in the
        // marketplace's time zone.
        return DateUtils.formatDateInZone(
            (expiryAt * 1000),
            MarketplaceUtils.getTimeZoneId(marketplaceId)
        )
    }

    /**
     * 表达式 或者匹配类型的拼接
     */
    fun getExpressionStr(mContext: Context): String {
        val expressionBuilder = StringBuilder("")
        // When isPat is 0, the two theme match types get localized labels and anything else
        // returns keywordText as is. Otherwise each JSON object in the array adds its type and
        // value, and non-object elements are skipped.
        if (isPat == 0) {
            if (matchType == "KEYWORDS_RELATED_TO_YOUR_BRAND") {
                return FilterRadioLabels.getLocalizedString(R.string.ad_manage_sb_BrandKeyword)
            } else if (matchType == "KEYWORDS_RELATED_TO_YOUR_LANDING_PAGES") {
                return FilterRadioLabels.getLocalizedString(R.string.ad_manage_sb_LandingPageKeyword)
            }
            return expressionBuilder.append(keywordText).toString()
        } else {
            val expressionArray = getExpressionArray()
            if (expressionArray != null) {
                for (expression in expressionArray) {
                    if (expression.isJsonObject) {
                        val expressionObject = expression.asJsonObject
                        val expressionType =
                            expressionObject["type"]?.asString?.uppercase(Locale.ROOT) ?: ""
                        val expressionValue = expressionObject["value"]?.asString ?: ""
                        // 需要对ASIN_IS_PRIME_SHIPPING_ELIGIBLE字段进行特殊处理后进行维度的转换
                        val convertedValue =
                            if (expressionType.contains("ASINISPRIMESHIPPINGELIGIBLE")) {
                                "ASINISPRIMESHIPPINGELIGIBLE_STATUS_${expressionValue.uppercase(Locale.ROOT)}"
                            } else expressionValue

                        // Type and value are looked up by their uppercased keys; when a lookup
                        // returns empty, the raw text is shown instead.
                        val localizedType =
                            FilterRadioLabels.getLocalizedStringByKey(expressionType)
                                .takeIf { it.isNotEmpty() } ?: expressionType
                        val localizedValue =
                            FilterRadioLabels.getLocalizedStringByKey(convertedValue.uppercase(Locale.ROOT))
                                .takeIf { it.isNotEmpty() } ?: convertedValue

                        // 判断 value 是否为空，如果为空，则去除 type 中的 ":"
                        val cleanType = if (localizedValue.isEmpty())
                            localizedType.replace(":", "").replace("：", "")
                        else localizedType

                        // Pieces are joined with two spaces, and the last one keeps a trailing
                        // pair.
                        expressionBuilder.append(cleanType).append(localizedValue).append("  ")
                    }
                }
            }
        }
        return expressionBuilder.toString()
    }

    fun getStartDay(): String {
        // publishedAt is also in seconds and is formatted the same way as getEndDay.
        return DateUtils.formatDateInZone(
            (publishedAt * 1000),
            MarketplaceUtils.getTimeZoneId(marketplaceId)
        )
    }

    fun isApply(): Boolean {
        return status == 1
    }

    fun isRead(): Boolean {
        return read == 1
    }

    fun getType(context: Context): String {
        if (TextUtils.isEmpty(matchType)) {
            return "-"
        }


        // The lowercased local shadows the property, so the fallback this.matchType returns the
        // original casing.
        val matchType = matchType.lowercase(Locale.ROOT)
        return when (matchType) {
            "phrase" -> FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_MATCH_METHOD_PHRASE)
            "broad" -> FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_MATCH_METHOD_BROAD)
            "exact" -> FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_MATCH_METHOD_EXACT)
            "keywords_related_to_your_landing_pages",
            "keywords_related_to_your_brand" -> FilterRadioLabels.getLocalizedString(R.string.ad_manage_matchtype_theme)
            else -> this.matchType
        }
    }
}
