/*
 * Holds one advertising row (campaign, group, keyword or target) as a mutable bean that extends
 * AdProductBean, and turns its raw fields into display text. Raw codes in campaignType, adType,
 * matchType, costType and policy are mapped to localized labels through FilterRadioLabels, usually
 * falling back to the raw value or "-". The target text is built from name, matchType or the JSON
 * held in expression. That JSON is re-parsed on each access by expressionArray and rendered by
 * getExpressionStr. Two getters read the shared AdManagerSelection state instead of this bean's
 * own fields.
 */
package com.garrotec.app.module.analysis.ad.manager

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.analysis.ad.bean.AdBidRecommend
import com.garrotec.app.module.analysis.ad.manager.product.AdProductBean
import com.garrotec.app.module.analysis.ad.manager.settings.BiddingEntity
import com.garrotec.app.module.analysis.ad.manager.settings.OffAmazonSettingsEntity
import com.garrotec.app.module.analysis.ad.suggestion.list.AsinInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.util.Locale

class AdManagerBean : AdProductBean(), INoProguard {

    var date = ""
    var profileId = ""
    var name = ""

    var adType = ""
    /**
     * campaignType is compared in two encodings: oldCampaignType expects API names such as
     * "sponsoredProducts", while the other type getters compare it against CampaignType ordinals
     * rendered as strings.
     */
    var campaignType = ""
    var budgetType = ""
    var symbol = ""
    /**
     * Zero means unset; campaignIdString then falls back to the inherited id.
     */
    var campaignId = 0L
    var portfolioId = 0L
    var startDate: String? = null
    var endDate: String? = null

    var budget = 0.0f

    var dailyBudget = 0f

    /**
     * Expected to hold the text of a JSON array of objects with "type", "value" and, for pat rows,
     * "detail" entries.
     */
    var expression: String? = ""
    var targetType = ""
    var costType = ""
    var policy: String? = null
    var bid = 0.0f //组推荐竞价 关键词竞价
    var orders = 0
    var groupId = 0L
    var amount = 0.0f
    var biddingEntity: BiddingEntity? = null
    var offAmazonSettingsEntity: OffAmazonSettingsEntity? = null
    var pat = false
    var isEdited = false
    var showEdited = false

    val matchType = ""
    var targetingType = ""
    var keywordQuantity = 0
    var productQuantity = 0
    var bidRecommend: AdBidRecommend? = null
    var campaignName = ""
    var promptText = ""

    /**
     * For example, campaignId 0 with id 42 gives "42", and campaignId 7 gives "7" whatever id is.
     */
    val campaignIdString: String
        get() = (if (campaignId != 0L) {
            campaignId
        } else {
            id
        }).toString()

    /**
     * Turns the API campaign name into its numeric code string; an unknown or empty name gives "".
     */
    val oldCampaignType: String
        get() = when (campaignType) {
            "sponsoredProducts" -> "0"
            "sponsoredBrands" -> "1"
            "sponsoredDisplay" -> "2"
            else -> ""
        }

    /**
     * Both spellings of the monthly policy share one label; null or any other policy gives "".
     */
    val policyValue: String
        get() = when (policy) {
            "dateRange" -> FilterRadioLabels.getLocalizedString(R.string.ad_manage_budgetCap_DateRange)
            "monthlyRecurring", "MonthlyRecurring" -> FilterRadioLabels.getLocalizedString(R.string.ad_manage_budgetCap_Monthly)
            else -> ""
        }

    /**
     * Nothing is cached, so each read parses the text again. Null text, a parse error, or a root
     * that is not an array (asJsonArray throws, and the catch handles it) all yield null.
     */
    private val expressionArray: JsonArray?
        get() = if (expression == null) {
            null
        } else try {
            val element = JsonParser().parse(expression)
            element.asJsonArray
        } catch (e: Exception) {
            null
        }

    fun showOnlyOne(): Boolean {
        // This is an exact, case-sensitive match, unlike getAdTypeFullName, which upper-cases and
        // trims first.
        return "MANUAL" == adType
    }

    val type: String
        get() {
            // An empty matchType gives "". Other values are matched case-insensitively, both brand
            // and landing-page theme keys share one label, and unknown values are returned raw.
            if (TextUtils.isEmpty(matchType)) {
                return ""
            }
            when (matchType.lowercase(Locale.ROOT)) {
                "phrase" -> return FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_MATCH_METHOD_PHRASE)
                "broad" -> return FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_MATCH_METHOD_BROAD)
                "exact" -> return FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_MATCH_METHOD_EXACT)
                "keywords_related_to_your_brand", "keywords_related_to_your_landing_pages" -> return FilterRadioLabels.getLocalizedString(R.string.ad_manage_matchtype_theme)
                else -> return matchType
            }
        }

    val isKeywordTarget: Boolean
        get() = bidRecommend != null

    fun showKeyword(): Boolean {
        return keywordQuantity != 0
    }

    val adCampaignTypeFullName: String
        get() = if (campaignType == CampaignType.SP.ordinal.toString()) {
            FilterRadioLabels.getLocalizedString(R.string.global_ad_SP)
        } else if (campaignType == CampaignType.SB.ordinal.toString()) {
            FilterRadioLabels.getLocalizedString(R.string.global_ad_SB)
        } else if (campaignType == CampaignType.SD.ordinal.toString()) {
            FilterRadioLabels.getLocalizedString(R.string.global_ad_SD)
        } else {
            ""
        }

    /**
     * Builds a key from the campaign kind and the flag, e.g. SP with isBid true gives "sp_bid". An
     * unmatched type gives "".
     */
    fun getAdCampaignTypeValue(isBid: Boolean): String {
        return if (campaignType == CampaignType.SP.ordinal.toString()) {
            if (isBid) "sp_bid" else "sp_budget"
        } else if (campaignType == CampaignType.SB.ordinal.toString()) {
            if (isBid) "sb_bid" else "sb_budget"
        } else if (campaignType == CampaignType.SD.ordinal.toString()) {
            if (isBid) "sd_bid" else "sd_budget"
        } else {
            ""
        }
    }

    fun getAdCampaignTypeNameCache(context: Context): String {
        // The type comes from AdManagerSelection.lastQuery, not from this bean, so every bean
        // returns the same label for the same selection.
        val campaignType = AdManagerSelection.lastQuery
        return if (campaignType == CampaignType.SP.ordinal.toString()) {
           FilterRadioLabels.getLocalizedString(R.string.global_short_SP)
        } else if (campaignType == CampaignType.SB.ordinal.toString()) {
            FilterRadioLabels.getLocalizedString(R.string.global_short_SB)
        } else if (campaignType == CampaignType.SD.ordinal.toString()) {
            FilterRadioLabels.getLocalizedString(R.string.global_short_SD)
        } else {
            ""
        }
    }

    fun getAdCampaignTypeName(context: Context): String {
        return if (campaignType == CampaignType.SP.ordinal.toString()) {
            FilterRadioLabels.getLocalizedString(R.string.global_short_SP)
        } else if (campaignType == CampaignType.SB.ordinal.toString()) {
            FilterRadioLabels.getLocalizedString(R.string.global_short_SB)
        } else if (campaignType == CampaignType.SD.ordinal.toString()) {
            FilterRadioLabels.getLocalizedString(R.string.global_short_SD)
        } else {
            ""
        }
    }

    fun getAdTypeFullName(): String {
        return if (TextUtils.isEmpty(adType)) {
            "-"
        } else when (adType.uppercase(Locale.ROOT).trim()) {
            "AUTO" -> FilterRadioLabels.getLocalizedString(R.string.global_ad_auto)
            "MANUAL" -> FilterRadioLabels.getLocalizedString(R.string.global_ad_mannual)
            else -> adType
        }
    }

    fun getAdTypeName(context: Context): String {
        return if (TextUtils.isEmpty(adType)) {
            "-"
        } else when (adType.uppercase(Locale.ROOT).trim()) {
            "AUTO" -> FilterRadioLabels.getLocalizedString(R.string.global_short_AT)
            "MANUAL" -> FilterRadioLabels.getLocalizedString(R.string.global_short_MT)
            else -> adType
        }
    }

    fun getAdTypeNameByCache(context: Context): String {
        // AdManagerSelection.lastSortOrder is read as an ad type: AUTO or MANUAL get short labels,
        // any other non-empty value is returned as is.
        return if (TextUtils.isEmpty(AdManagerSelection.lastSortOrder)) {
            "-"
        } else when (AdManagerSelection.lastSortOrder.uppercase(Locale.ROOT).trim()) {
            "AUTO" -> FilterRadioLabels.getLocalizedString(R.string.global_short_AT)
            "MANUAL" -> FilterRadioLabels.getLocalizedString(R.string.global_short_MT)
            else -> AdManagerSelection.lastSortOrder
        }
    }

    /**
     * Only AUTO (after upper-casing and trimming) gives 9; empty, MANUAL and any other value give
     * 6.
     */
    val spAdType: Int
        get() = if (TextUtils.isEmpty(adType)) {
            6
        } else when (adType.uppercase(Locale.ROOT).trim()) {
            "AUTO" -> 9
            "MANUAL" -> 6
            else -> 6
        }

    fun getEndDate(context: Context): String {
        // An empty or null value shows the placeholder text. An 8-character value is split 4-2-2
        // with dashes, e.g. "12345678" becomes "1234-56-78". Any other length is shown unchanged.
        return if (endDate == null || TextUtils.isEmpty(endDate)) {
            context.getString(R.string.ad_manager_input_end_date)
        } else if (endDate!!.length == 8) {
            endDate!!.subSequence(0, 4).toString() + "-" + endDate!!.subSequence(4, 6) + "-" + endDate!!.subSequence(6, 8)
        } else {
            endDate!!
        }
    }

    fun getStartDate(context: Context): String {
        // Uses the same 4-2-2 splitting rule as getEndDate, but with its own placeholder for a
        // missing value.
        return if (startDate == null || TextUtils.isEmpty(startDate)) {
            context.getString(R.string.ad_manager_no_start_date)
        } else if (startDate!!.length == 8) {
            startDate!!.subSequence(0, 4).toString() + "-" + startDate!!.subSequence(4, 6) + "-" + startDate!!.subSequence(6, 8)
        } else {
            startDate!!
        }
    }

    fun getBidRecommendPrice(context: Context, symbol: String): String {
        // The values are filled in only when a recommendation exists with a nonzero suggested bid,
        // so the inner null checks always take their first branch. Otherwise the same template is
        // formatted with four empty strings, giving its fixed text with blanks.
        return if (bidRecommend != null && bidRecommend!!.suggested != 0.0) {
            String.format(context.getString(R.string.ad_recommend_bid),
                    symbol,
                    if (bidRecommend != null) bidRecommend!!.suggested else "-",
                    if (bidRecommend != null) bidRecommend!!.rangeStart else "-",
                    if (bidRecommend != null) bidRecommend!!.rangeEnd else "-")
        } else {
            String.format(context.getString(R.string.ad_recommend_bid), "", "", "", "")
        }
    }

    fun getBudgetName(context: Context, symbol: String, type: Int): String {
        // The marketplace id of the current account drives number formatting; with no account it
        // stays "".
        var mMarketPlaceId = ""
        val account = UserAccountManager.findCurrentAccount()
        if (account != null) {
            mMarketPlaceId = account.marketPlaceId ?: ""
        }
        // The type code picks both the label and the amount. Codes 0, 15 and any unlisted code
        // show budget with the daily label. Codes 1 and 2 show bid with the group label. Codes 5,
        // 6, 9 and 11 show bid with the target label. Code 14 shows amount.
        return when (type) {
            0 -> {
                String.format(context.getString(R.string.ad_day_budget), symbol, Ama4sellerUtils.formatByMarketplace(mMarketPlaceId, budget))
            }
            1, 2 -> {
                String.format(context.getString(R.string.ad_day_budget_group), symbol, Ama4sellerUtils.formatByMarketplace(mMarketPlaceId, bid))
            }
            5, 6, 9, 11 -> {
                String.format(context.getString(R.string.ad_day_budget_target), symbol, Ama4sellerUtils.formatByMarketplace(mMarketPlaceId, bid))
            }
            15 -> {
                String.format(context.getString(R.string.ad_day_budget), symbol, Ama4sellerUtils.formatByMarketplace(mMarketPlaceId, budget))
            }
            14 -> {
                // A zero amount shows "-" rather than a formatted zero. The budget label is
                // combined with the symbol by formatBracketed, then joined to the value by
                // joinWithColon.
                val value = if (amount == 0f) "-" else Ama4sellerUtils.formatByMarketplace(mMarketPlaceId, amount)
                Ama4sellerUtils.joinWithColon(
                        context,
                        Ama4sellerUtils.formatBracketed(context, FilterRadioLabels.getLocalizedString(R.string.global_budget), symbol),
                        value
                )

            }
            else -> {
                String.format(context.getString(R.string.ad_day_budget), symbol, Ama4sellerUtils.formatByMarketplace(mMarketPlaceId, budget))
            }
        }
    }

    fun getCostTypeName(): String {
        // CPC and VCPM are matched case-insensitively; an empty costType gives "-" and others are
        // returned raw.
        return if (TextUtils.isEmpty(costType)) {
            "-"
        } else when (costType.uppercase(Locale.ROOT).trim()) {
            "CPC" -> FilterRadioLabels.getLocalizedString(R.string.ad_manager_text1_2)
            "VCPM" -> FilterRadioLabels.getLocalizedString(R.string.ad_manager_text1_1)
            else -> costType
        }
    }

    fun isKeyword(): Boolean {
        // The result is false when the expression mentions keywordGroupSameAs, or for an SB row
        // with an empty name. Otherwise it is true, including when expression is null.
        val isKeyword = expression?.contains("keywordGroupSameAs") ?: false
        val isSB = campaignType == CampaignType.SB.ordinal.toString() && name.isEmpty()
        return !isKeyword && !isSB
    }

    fun getTargetName(context: Context): SpannableStringBuilder {
        // For SD rows, a non-empty targetType gives a colored label line followed by the rendered
        // expression. Without targetType, the four built-in target names map to fixed strings.
        if (campaignType == CampaignType.SD.ordinal.toString()) {
            return if (!TextUtils.isEmpty(targetType)) {
                if (TextUtils.isEmpty(expression)) {
                    SpannableStringBuilder("-")
                } else {
                    val ssb = SpannableStringBuilder("")
                    val body = FilterRadioLabels.getLocalizedStringByKey(targetType.uppercase(Locale.ROOT))
                    ssb.append(body)
                    // The span start is the length minus the appended text, so only the label just
                    // added is colored.
                    ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_6)), ssb.length - body.length, ssb.length, 0)
                    ssb.append("\n")
                    ssb.append(getExpressionStr(context))
                    ssb
                }
            } else {
                if (TextUtils.isEmpty(name)) {
                    SpannableStringBuilder("-")
                } else {
                    SpannableStringBuilder(when (name) {
                        "queryBroadRelMatches" -> context.getString(R.string.ad_target_board_match)
                        "asinSubstituteRelated" -> context.getString(R.string.ad_target_like_match)
                        "asinAccessoryRelated" -> context.getString(R.string.ad_target_name_relate)
                        "queryHighRelMatches" -> context.getString(R.string.ad_target_browser)
                        else -> name
                    })
                }
            }
        } else if (campaignType == CampaignType.SB.ordinal.toString()) {
            // For SB rows a non-empty expression wins, then name. Only then is matchType checked,
            // and that check is an exact upper-case comparison, unlike the type getter.
            if (TextUtils.isEmpty(expression)) {
                if (TextUtils.isEmpty(name)) {
                    return when {
                        matchType == "KEYWORDS_RELATED_TO_YOUR_BRAND" -> SpannableStringBuilder(FilterRadioLabels.getLocalizedString(R.string.ad_manage_sb_BrandKeyword))
                        matchType == "KEYWORDS_RELATED_TO_YOUR_LANDING_PAGES" -> SpannableStringBuilder(FilterRadioLabels.getLocalizedString(R.string.ad_manage_sb_LandingPageKeyword))
                        else -> SpannableStringBuilder("-")
                    }
                } else {
                    return SpannableStringBuilder(name)
                }
            } else {
                return getExpressionStr(context)
            }
        } else {
            if (TextUtils.isEmpty(name)) {
                return SpannableStringBuilder("-")
            }
            // For SP and unmatched types, two names map to different strings than in the SD
            // branch: asinSubstituteRelated and queryHighRelMatches.
            return SpannableStringBuilder(when (name) {
                "queryBroadRelMatches" -> context.getString(R.string.ad_target_board_match)
                "asinSubstituteRelated" -> context.getString(R.string.ad_target_same_sub)
                "asinAccessoryRelated" -> context.getString(R.string.ad_target_name_relate)
                "queryHighRelMatches" -> context.getString(R.string.ad_target_high_match)
                else -> {
                    // For pat rows with an unknown name, the rendered expression is used. The
                    // outer builder copies that text together with its color spans.
                    if (pat) {
                        if (TextUtils.isEmpty(expression)) {
                            SpannableStringBuilder("-")
                        } else {
                            getExpressionStr(context)
                        }
                    } else {
                        name
                    }
                }
            })
        }
    }

    fun getExpressionAsinInfo(): AsinInfo? {
        // Only pat rows carry ASIN details. The first JSON object in the array decides the result.
        if (!pat) return null
        val array = expressionArray
        if (array != null) {
            for (element in array) {
                if (element.isJsonObject) {
                    // If that first object has no "detail" entry, the method returns null without
                    // looking at later elements.
                    val value = element.asJsonObject["detail" ] ?: return null
                    return Gson().fromJson<AsinInfo>(value, AsinInfo::class.java)
                }
            }
        }
        return null
    }

    /**
     * Renders each object in the expression array as a colored type label followed by a colored
     * value, separated by two spaces.
     */
    fun getExpressionStr(context: Context): SpannableStringBuilder {
        val array = expressionArray
        var type: String
        var value: String
        val ssb = SpannableStringBuilder("")
        if (array != null) {
            for (element in array) {
                if (element.isJsonObject) {
                    val item = element.asJsonObject
                    // A missing "type" becomes "", and a missing "value" shows "--".
                    type = item["type"]?.asString?.uppercase(Locale.ROOT) ?: ""
                    value = if (item["value"] != null) {
                        val temp = item["value"].asString
                        // Prime-shipping eligibility values are turned into a status key, e.g.
                        // type ASINISPRIMESHIPPINGELIGIBLE with value "true" becomes
                        // ASINISPRIMESHIPPINGELIGIBLE_STATUS_TRUE.
                        if (type.contains("ASINISPRIMESHIPPINGELIGIBLE")) {
                            "ASINISPRIMESHIPPINGELIGIBLE_STATUS_${temp.uppercase(Locale.ROOT)}"
                        } else {
                            temp
                        }
                    } else {
                        "--"
                    }
                    val resourceUtils = FilterRadioLabels
                    // Both type and value go through a key lookup, and the raw text is kept
                    // whenever the lookup returns an empty string.
                    var temp = resourceUtils.getLocalizedStringByKey(type)
                    if (temp.isNotEmpty()) {
                        type = temp
                    }
                    temp = resourceUtils.getLocalizedStringByKey(value.uppercase(Locale.ROOT))
                    if (temp.isNotEmpty()) {
                        value = temp
                    }
                    ssb.append(type)
                    // Spans are applied over the text just appended: the type in common_3 and the
                    // value in common_9.
                    ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_3)), ssb.length - type.length, ssb.length, 0)
                    ssb.append(value)
                    ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_9)), ssb.length - value.length, ssb.length, 0)
                    // The separator follows every item, the last one included, so non-empty output
                    // ends with two spaces.
                    ssb.append("  ")
                }
            }
        }
        // An empty builder is returned when expression is null, unparsable, or holds no JSON
        // objects.
        return ssb
    }
}
