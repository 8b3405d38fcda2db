/*
 * Holds one advertising keyword, product-target or search-term row on top of the metrics inherited
 * from AdDashBoard, and turns its raw fields into display text. getBelongInfo joins the campaign
 * and group names and, for keyword and product rows, adds the targeting text from
 * getExpressionStr. getExpressionStr either returns keywordText directly or, unless isPat is 0,
 * reads keywordText as a JSON array of type/value pairs and localizes each pair. The type property
 * maps matchType to a localized label.
 */
package com.garrotec.app.module.analysis.ad.asin.detail.kp

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.analysis.ad.suggestion.list.AsinInfo
import com.garrotec.app.module.analysis.keywordrank.detail.manager.SearchTermReport
import com.garrotec.app.module.volume.KeywordSearchVolumeBean
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Locale

class AdAsinPerformanceKeywordProductBean : AdDashBoard() {
    val campaignType = ""  //text广告类型
    val matchType = ""   //text匹配方式
    val keywordId: Long = 0
    val keywordText = "" //text_词表达
    val bid :Double?= null //text_出价
    var groupId : Long=0  //广告组Id
    val groupName = "" //text广告组名称
    val campaignId: Long = 0 //text广告活动Id
    val campaignName = ""  //text广告活动
    val expression = ""  //text广告表达
    val targetAsin = ""
    val searchTerm = ""
    /**
     * Selects how getExpressionStr reads keywordText: only 0 treats it as plain keyword text,
     * while the default -1 and any other value parse it as a JSON expression array.
     */
    val isPat = -1
    val targetAsinInfo : AsinInfo?= null //产品相关
    val queryAsinInfo : AsinInfo?= null

    var report: KeywordSearchVolumeBean? = null //关键词报表返回

    //遍历matchType
    var addMatchType=ArrayList<String>()
    var reportInited = false //关键词遍历匹配方式是否赋值过
    var searchTermReport: SearchTermReport? =null  //关键词遍历匹配方式赋值


    //图片&title
    val keyword = ""
    val imageUrl = ""
    val title = ""

    //asin
    val asin = ""
    var sku: String? = null //客户选择商品SKU
    /**
     * keywordText 转json，所有表达式字符串
     * value：表达式
     */
    private val expressionArray: JsonArray?
        get() = if (TextUtils.isEmpty(keywordText)) null else JsonParser().parse(keywordText).asJsonArray

    /**
     * 高清图
     */
    fun highQuantityImage(): String {
        val url = imageUrl ?: ""
        // Swaps the _SL75_ token for _SL150_, e.g. "x._SL75_.jpg" becomes "x._SL150_.jpg"; URLs
        // without the token come back unchanged.
        return if (url.contains("_SL75_")) url.replace("_SL75_", "_SL150_") else url
    }

    /**
     * Builds "<belong label><colon>campaign > group" and adds " > expression" only when type is
     * "keyword" or "product"; e.g. campaign C1 and group G1 with any other type give the label,
     * the colon and "C1 > G1".
     */
    fun getBelongInfo(type: String, context: Context): SpannableStringBuilder {
        val sb = StringBuilder()
        sb.append(FilterRadioLabels.getLocalizedString(R.string.AR_List_belong))
        sb.append(context.getString(R.string.colon))
        val beLongSp = SpannableStringBuilder(sb.toString())
        val infoSp = SpannableStringBuilder()
        infoSp.append(campaignName ?: "-")
        infoSp.append(" > ")
        infoSp.append(groupName ?: "-")

        if (type == "keyword" || type == "product") {
            infoSp.append(" > ")
            infoSp.append(getExpressionStr(context))
        }
        beLongSp.append(infoSp)
        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.black))
        // The span starts at the total length minus the info length, so only the campaign, group
        // and expression part turns black and the label keeps its default color.
        beLongSp.setSpan(
            foregroundColorSpan,
            beLongSp.length - infoSp.length,
            beLongSp.length,
            0
        )
        return beLongSp
    }

    fun getExpressionStr(context: Context): String {
        val buildString = StringBuilder("")
        // On keyword rows the two theme match types return their localized labels instead of the
        // keyword text.
        if (isPat == 0) {
            if (matchType == "KEYWORDS_RELATED_TO_YOUR_BRAND"){
                return FilterRadioLabels.getLocalizedString(R.string.ad_manage_sb_BrandKeyword)
            }
            if (matchType == "KEYWORDS_RELATED_TO_YOUR_LANDING_PAGES"){
                return FilterRadioLabels.getLocalizedString(R.string.ad_manage_sb_LandingPageKeyword)
            }
            return buildString.append(keywordText).toString()
        }
        // expressionArray parses keywordText again on each read and yields null for empty text,
        // which leaves the result empty.
        val jsonArray = expressionArray
        jsonArray?.run {
            for (item in this) {
                // Elements that are not objects are skipped; a missing type or value stays an
                // empty string.
                if (item.isJsonObject) {
                    val obj = item as JsonObject
                    var key = ""
                    var value = ""
                    if (obj.get("type") != null) {
                        key = obj.get("type").asString.uppercase(Locale.ROOT)
                    }
                    if (obj.get("value") != null) {
                        value = obj.get("value").asString
                        // Prime-shipping values are rewritten into a status key so they can be
                        // localized, e.g. value "true" becomes
                        // ASINISPRIMESHIPPINGELIGIBLE_STATUS_TRUE.
                        if (key.contains("ASINISPRIMESHIPPINGELIGIBLE")) {
                            value = "ASINISPRIMESHIPPINGELIGIBLE_STATUS_" +
                                    value.uppercase(Locale.ROOT)
                        }
                    }
                    // Each side falls back to its raw text when the lookup returns empty; e.g.
                    // {type:"category", value:"123"} with no localized text for either gives
                    // "CATEGORY123  ".
                    var keyText = FilterRadioLabels.getLocalizedStringByKey(key)
                    if (keyText.isEmpty()) keyText = key
                    var valueText = FilterRadioLabels.getLocalizedStringByKey(value.uppercase(Locale.ROOT))
                    if (valueText.isEmpty()) valueText = value
                    // With no value, the key label is shown alone, so both ASCII and full-width
                    // colons are stripped from it.
                    if (TextUtils.isEmpty(valueText)) {
                        keyText = keyText.replace(":", "").replace("：", "")
                    }
                    // Two spaces separate successive pairs, and two trailing spaces remain after
                    // the last one.
                    buildString.append(keyText).append(valueText).append("  ")

                }
            }
        }
        return buildString.toString()
    }

    /**
     * Keyword rows show keyword; all other rows show searchTerm.
     */
    fun getSearchTermStr(isKeyword: Boolean): String {
        if (isKeyword) {
            return keyword
        }
        return searchTerm
    }

    val type: String
        get() {
            // An empty matchType shows "-". The comparison is case-insensitive, both theme match
            // types share one label, and unrecognized values are returned unchanged.
            if (TextUtils.isEmpty(matchType)) {
                return "-"
            }
            when (matchType.lowercase(Locale.ROOT)) {
                "broad" ->  //广泛匹配
                    return FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_MATCH_METHOD_BROAD)
                "exact" ->  //精准匹配
                    return FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_MATCH_METHOD_EXACT)
                "phrase" ->  //词组匹配
                    return FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_MATCH_METHOD_PHRASE)
                "keywords_related_to_your_brand" ->  //关键词与您的品牌相关
                    return FilterRadioLabels.getLocalizedString(R.string.ad_manage_matchtype_theme)
                "keywords_related_to_your_landing_pages" ->  //关键词与您的着陆页相关
                    return FilterRadioLabels.getLocalizedString(R.string.ad_manage_matchtype_theme)
            }
            return matchType
        }

}
