/*
 * Holds one monitored change record for a product listing and turns it into text for display. The
 * Kotlin fields carry the product identity (asin, parentAsin, marketplaceId, title, image) plus
 * the changed field name in type and its raw before and after values in from and to. getChangeName
 * branches on type, parses from and to as plain numbers, JSON number arrays or JSON objects, and
 * fills localized format strings from FilterRadioLabels. Any exception during that parsing falls
 * back to a generic change text. The smaller accessors give an image URL with its size placeholder
 * filled, the title or an empty string, type wrapped in a list and a paused flag.
 */
package com.garrotec.app.module.competitor.history

import android.content.Context
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.competitor.detail.HistoryReview
import com.garrotec.app.module.competitor.detail.operation.detail.BuyboxSeller
import com.garrotec.app.module.competitor.detail.operation.detail.OperationFieldUtils
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ListTextUtils as ListUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.math.abs

/**
 * 监控记录
 */
data class HistoryTrackBean(
    var asin: String = "",
    var from: String = "",
    var marketplaceId: String = "",
    var masterImage: String = "",
    var parentAsin: String = "",
    var status: String = "",
    var title: String = "",
    var to: String = "",
    var type: String = "",
    var updatedAt: Long = 0,
    var userId: String = "",
    var frequent:String = "") : INoProguard {

    /**
     * Builds one line describing how the field named by type moved from the from value to the to
     * value. Most branches format each side, use the no-value text for an empty side, and pass
     * both sides as the two arguments of the coupon_03 format string.
     */
    fun getChangeName(context: Context): String {
        //null判断，处理可能出现的null和“”的情况
        val gson = Gson()
        try {
            when (type) {
                "rating" -> {
                    // For rating, a non-empty value is parsed as a Double and handed to
                    // formatOptional, so "4.5" becomes 4.5 before formatting.
                    val from = if (TextUtils.isEmpty(from)) {
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                    } else {
                        Ama4sellerUtils.formatOptional(from.toDouble())
                    }
                    val to = if (TextUtils.isEmpty(to)) {
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                    } else {
                        Ama4sellerUtils.formatOptional(to.toDouble())
                    }
                    return String.format(FilterRadioLabels
                            .getLocalizedString(R.string.global_apppush_type_coupons_coupon_03), from, to)
                }
                "price", "listPrice" -> {
                    // Price values are formatted in the marketplace currency as stored, without
                    // the division by 100 that the fbaFee and coupon branches apply.
                    val from = if (from == null || from == "") {
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                    } else {
                        val result = Ama4sellerUtils.formatCurrencySafe(marketplaceId, from.toDouble())
                        result
                    }

                    val to = if (to == null || to == "") {
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                    } else {
                        val result = Ama4sellerUtils.formatCurrencySafe(marketplaceId, to.toDouble())
                        result
                    }

                    // 展示Key + 冒号 + 变更值
                    return Ama4sellerUtils.joinWithColon(
                        context,
                        OperationFieldUtils.getFieldLabel(type),
                        String.format(FilterRadioLabels
                            .getLocalizedString(R.string.global_apppush_type_coupons_coupon_03), from, to)
                    )
                }

                "fbaFee" -> {
                    val from = if (from == null || from == "") {
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                    } else {
                        // Fee values are scaled down by 100 for every marketplaceId except the one
                        // compared here, whose value is used unscaled. For example, "1250" becomes
                        // 12.5 in other marketplaces but stays 1250.0 in that one.
                        val fromNum = if (marketplaceId == "A1VC38T7YXB528") from.toDouble() else from.toDouble() / 100
                        val result = Ama4sellerUtils.formatCurrencySafe(marketplaceId, fromNum)
                        result

                    }
                    val to = if (to == null || to == "") {
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                    } else {
                        val toNum = if (marketplaceId == "A1VC38T7YXB528") to.toDouble() else to.toDouble() / 100
                        val result = Ama4sellerUtils.formatCurrencySafe(marketplaceId, toNum)
                        result
                    }

                    val changeValue = String.format(
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_coupons_coupon_03),
                        from, to
                    )

                    // The key comes from ae_fba_fee rather than from getFieldLabel, which is what
                    // the price branch uses.
                    val fbaFeeKey = FilterRadioLabels.getLocalizedString(R.string.ae_fba_fee)

                    // 拼接 FBA Fee 标签与变更值
                    return Ama4sellerUtils.joinWithColon(context, fbaFeeKey, changeValue)
                }
                "coupon" -> {

                    // For coupon, each side is a JSON array of numbers. A positive entry is an
                    // amount in hundredths shown through coupon_01, a negative entry is a
                    // percentage shown through coupon_02, and a zero entry adds nothing.
                    val fromBuffer = StringBuffer()
                    val toBuffer = StringBuffer()

                    // Only the exact text "[0,0]" or an empty value selects the no-value text. Any
                    // other all-zero array is parsed, every entry is skipped, and the buffer ends
                    // up holding just the separating space.
                    if (TextUtils.isEmpty(from) || from == "[0,0]") {
                        fromBuffer.append(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))
                    } else {
                        //获取优惠券
                        val fromList: List<Double> = Gson().fromJson(from, object : TypeToken<List<Double>>() {}.type)
                        // Trace for "[500,-10]": index 0 appends the coupon_01 text for 5.0, then
                        // index 1 first appends a space and then the coupon_02 text with "10.0%",
                        // because abs(-10.0).toString() gives "10.0".
                        for (index in fromList.indices) {
                            // The space goes in before the last entry only, so a one-element list
                            // starts with a space.
                            if (index == fromList.size - 1) {
                                fromBuffer.append(" ")
                            }
                            if (fromList[index] > 0) {
                                val value = String.format(
                                    FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_coupons_coupon_01),
                                    Ama4sellerUtils.formatCurrencySafe(marketplaceId, fromList[index] / 100))
                                fromBuffer.append(value)
                            } else if (fromList[index] < 0) {
                                val value = String.format(
                                    FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_coupons_coupon_02),
                                    abs(fromList[index]).toString() + "%")
                                fromBuffer.append(value)
                            }
                        }
                    }

                    // The to side follows the same empty, "[0,0]", sign and spacing rules as the
                    // from side above.
                    if (TextUtils.isEmpty(to) || to == "[0,0]") {
                        toBuffer.append(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))
                    } else {
                        val toList: List<Double> = Gson().fromJson(to, object : TypeToken<List<Double>>() {}.type)
                        for (index in toList.indices) {
                            if (index == toList.size - 1) {
                                toBuffer.append(" ")
                            }
                            if (toList[index] > 0) {
                                val value = String.format(
                                    FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_coupons_coupon_01),
                                    Ama4sellerUtils.formatCurrencySafe(marketplaceId, toList[index] / 100))
                                toBuffer.append(value)
                            } else if (toList[index] < 0) {
                                val value = String.format(
                                    FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_coupons_coupon_02),
                                    abs(toList[index]).toString() + "%")
                                toBuffer.append(value)
                            }
                        }
                    }

                    // The StringBuffers are passed as they are, and String.format writes them out
                    // through their toString.
                    return String.format(
                            FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_coupons_coupon_03),
                            fromBuffer, toBuffer)

                }
                "reviewNum" -> {

                    // The reviewNum branch follows the rating rules: a non-empty value is parsed
                    // as a Double and run through formatOptional.
                    val from = if (!TextUtils.isEmpty(from)) {
                        Ama4sellerUtils.formatOptional(from.toDouble())
                    } else {
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                    }
                    val to = if (!TextUtils.isEmpty(to)) {
                        Ama4sellerUtils.formatOptional(to.toDouble())
                    } else {
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                    }

                    return String.format(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_coupons_coupon_03), from, to)
                }
                "packageSize", "productWeight" -> {

                    // For packageSize and productWeight, neither from nor to is shown; only the
                    // field label is inserted into asin_tracker_metric_changed.
                    val format = OperationFieldUtils.getFieldLabel(type)
                    return String.format(FilterRadioLabels.getLocalizedString(R.string.asin_tracker_metric_changed), format)
                }
                "promotion" -> {

                    // The value "1" marks the promotion state, and every other value, including
                    // empty, shows the no-value text.
                    val from = if (this.from == "1") {
                        FilterRadioLabels.getLocalizedString(R.string.global_asintrack_detail_history_bePromotion)
                    } else {
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                    }
                    val to = if (this.to == "1") {
                        FilterRadioLabels.getLocalizedString(R.string.global_asintrack_detail_history_bePromotion)
                    } else {
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                    }
                    return String.format(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_coupons_coupon_03),
                            ListUtils.validOrPlaceholder(from),
                            ListUtils.validOrPlaceholder(to))

                }
                "soldout" -> {
                    // from 为 1 且 to 为 0 时提示下架，否则上架
                    return if (from == "1" && to == "0") {
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_offShelf_off)
                    } else {
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_offShelf_on)
                    }
                }
                "buyboxSeller" -> {
                    // 展示 Buybox Seller 的变更
                    val from = if (TextUtils.isEmpty(from)) {
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                    } else {
                        // Each non-empty side is a JSON object parsed into BuyboxSeller, and only
                        // its sellerName is displayed.
                        val fromBean: BuyboxSeller = gson.fromJson(from, BuyboxSeller::class.java)
                        fromBean.sellerName
                    }
                    val to = if (TextUtils.isEmpty(to)) {
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                    } else {
                        val toBean: BuyboxSeller = gson.fromJson(to, BuyboxSeller::class.java)
                        toBean.sellerName
                    }
                    return String.format(
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_coupons_coupon_03),
                        ListUtils.validOrPlaceholder(from),
                        ListUtils.validOrPlaceholder(to)
                    )
                }
                "searchTerm" -> {
                    // Key + 冒号 + 文本变更提示
                    val keyName = FilterRadioLabels.getLocalizedString(R.string._COPY_LISTING_LABEL_SEARCH_TERM)
                    // The search terms themselves are not shown; the value part is always the
                    // fixed text-changed string.
                    val valueName = FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_textchange)
                    return Ama4sellerUtils.joinWithColon(context, keyName, valueName)
                }
                "variationNum" -> {
                    // Each non-empty side is a JSON array of strings, and the displayed value is
                    // its element count, so ["a","b","c"] shows "3".
                    val from = if (TextUtils.isEmpty(from)){
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                    } else {
                        val fromList: ArrayList<String> = gson.fromJson(from, object : TypeToken<ArrayList<String>>() {}.type)
                        fromList.size.toString()
                    }

                    val to = if (TextUtils.isEmpty(to)){
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                    } else {
                        val toList: ArrayList<String> = gson.fromJson(to, object : TypeToken<ArrayList<String>>() {}.type)
                        toList.size.toString()
                    }

                    return String.format(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_coupons_coupon_03),
                            ListUtils.validOrPlaceholder(from),
                            ListUtils.validOrPlaceholder(to))
                }

                "lightDeal" -> {
                    // An empty value selects the no-value text here; any non-empty value shows the
                    // joined text.
                    val from = if (TextUtils.isEmpty(this.from)) {
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                    } else {
                        FilterRadioLabels.getLocalizedString(R.string.app_asintrack_detail_history_joinLD)
                    }
                    val to = if (TextUtils.isEmpty(this.to)) {
                        FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                    } else {
                        FilterRadioLabels.getLocalizedString(R.string.app_asintrack_detail_history_joinLD)
                    }
                    return String.format(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_coupons_coupon_03),
                            ListUtils.validOrPlaceholder(from),
                            ListUtils.validOrPlaceholder(to))
                }

                "monthlySold" -> {
                    // Each non-empty side is a JSON object parsed as HistoryReview, and only its
                    // count is used. An empty side becomes an empty string here rather than the
                    // no-value text.
                    val label = FilterRadioLabels.getLocalizedString(R.string.ae_parameter_month_sales)

                    val fromValue = if (TextUtils.isEmpty(from)) {
                        ""
                    } else {
                        gson.fromJson(from, HistoryReview::class.java).count.toString()
                    }
                    val toValue = if (TextUtils.isEmpty(to)) {
                        ""
                    } else {
                        gson.fromJson(to, HistoryReview::class.java).count.toString()
                    }

                    // Four cases follow. Only from present gives "label: from+", only to present
                    // gives "label: to+", and neither present gives an empty string. Both present
                    // fills asin_tracker_change_from_to with the label and both values, so counts
                    // 1200 and 1500 each pass through formatCompact with "+" appended.
                    if (fromValue.isNotEmpty() && toValue.isEmpty()) {
                        // 仅历史有数据
                        return Ama4sellerUtils.joinWithColon(context, label, "${Ama4sellerUtils.formatCompact(fromValue.toFloat())}+")
                    }

                    if (fromValue.isEmpty() && toValue.isNotEmpty()) {
                        // 仅当前有数据
                        return Ama4sellerUtils.joinWithColon(context, label, "${Ama4sellerUtils.formatCompact(toValue.toFloat())}+")
                    }

                    // This is the one path that returns an empty string instead of some change
                    // text, so callers can receive "".
                    if (fromValue.isEmpty() && toValue.isEmpty()) {
                        return ""
                    }

                    // 同时存在历史与当前值
                    return String.format(
                        FilterRadioLabels.getLocalizedString(R.string.asin_tracker_change_from_to), label,
                        "${Ama4sellerUtils.formatCompact(fromValue.toFloat())}+",
                        "${Ama4sellerUtils.formatCompact(toValue.toFloat())}+"
                    )
                }
                else -> {
                    // Any type not matched above gets the same generic change text as the
                    // exception path.
                    return FilterRadioLabels.getLocalizedString(R.string.global_asinTrack_change)
                }
            }
        } catch (e: Exception) {
            return FilterRadioLabels.getLocalizedString(R.string.global_asinTrack_change)
        }
    }


    /**
     * Returns "" when there is no image. Otherwise every "{size}" in the URL is replaced with
     * "150", so ".../img_{size}.jpg" becomes ".../img_150.jpg", and a URL without the placeholder
     * comes back unchanged.
     */
    fun getImageHighQuantity(): String {

        if (TextUtils.isEmpty(masterImage)) {
            return ""
        }
        //是否包含{size}
        return if (masterImage.contains("{size}")) {
            masterImage.replace("{size}","150")
        } else{
            masterImage
        }
    }

    /**
     * Builds a new single-element list holding type on each call.
     */
    fun getIndexType():ArrayList<String>{
        return arrayListOf(type)
    }
    /**
     * TextUtils.isEmpty is also true for null, so an empty or null title yields "".
     */
    fun getTitleValue():String{
        if (TextUtils.isEmpty(title)){
            return ""
        }else{
            return title
        }
    }

    /**
     * Only the exact uppercase text "PAUSE" counts as paused.
     */
    fun isPause(): Boolean {
        return status!=null && status == "PAUSE"
    }



}
