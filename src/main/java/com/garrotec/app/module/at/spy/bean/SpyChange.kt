/*
 * Holds one recorded change to a product attribute: the attribute key, its before and after
 * values, and two timestamps. It turns that change into display text, image URLs and a view holder
 * type. Each display method lowercases attribute and branches on the same fixed set of keys. Any
 * other key ending in "_price" is treated as a promotion price, and keys that match nothing give
 * "", "-" or type 0. Many results are HTML font markup, so callers must render them as HTML. Image
 * values are ids, either single or comma-separated, that are appended to a fixed image host path.
 */
package com.garrotec.app.module.at.spy.bean

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import app.util.DateUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard

@SuppressLint("DefaultLocale")
class SpyChange : INoProguard {
    /**
     * 变化属性
     */
    var attribute: String = ""

    /**
     * 变化后
     */
    var after: String = ""

    /**
     * 变化前
     */
    var before: String = ""

    /**
     * 创建时间
     */
    var createTime: String = ""

    /**
     * 时间
     */
    var time: String = ""

    /**
     * Appends the id to the host path and swaps the size token _SL75_ for _SL150_ when the id
     * contains it. For example, "abc._SL75_.jpg" ends in "abc._SL150_.jpg".
     */
    private fun getImageUrl(imageId: String): String {
        val imageUrl = "http://ecx.images-amazon.com/images/I/$imageId"
        if (TextUtils.isEmpty(imageUrl)) {
            return ""
        }
        return if (imageUrl.contains("_SL75_")) {
            imageUrl.replace("_SL75_", "_SL150_")
        } else imageUrl
    }

    /**
     * Wraps the label in grey and the value in black with a colon between them. For example, label
     * "Price" and value "9.99" show as a grey "Price:" followed by a black "9.99".
     */
    private fun getValue(label: String, value: String): String {
        return "<font color = '#999999'>$label:</font><font color = '#000000'>$value</font>"
    }

    /**
     * Formats the time field, not createTime, through DateUtils for the given zone id.
     */
    fun getFormatTime(timeZoneId: String): String {
        return DateUtils.formatDate(time, timeZoneId)
    }

    val afterImage: String
        get() = getImageUrl(after)
    val beforeImage: String
        get() = getImageUrl(before)

    /**
     * Description and features turn list markup into bullets, so "<ul><li>A</li>" becomes "•
     * &nbsp;A<br>". Image keys and other promotion prices get a label, plain keys return the raw
     * value, and unknown keys return "".
     */
    fun getFromValue(context: Context): String {
        return when (attribute.lowercase()) {
            "description" -> before.replace("<ul><li>", "• &nbsp;").replace("</li>", "<br>")
            "images" -> getValue(context.getString(R.string.at_image_name), before)
            "master_image" -> getValue(context.getString(R.string.at_master_image_name), before)
            "features" -> before.replace("<ul><li>", "• &nbsp;").replace("</li>", "<br>")
            "brand" -> before
            "seller_num" -> before
            "parent_asin" -> before
            "sale_price" -> before
            "review_star" -> before
            else -> {
                if (attribute.lowercase().endsWith("_price")) {
                    getValue(context.getString(R.string.at_sale_price_name), before)
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Mirrors getFromValue on the after value, so any key added to one branch list must also be
     * added to the other.
     */
    fun getToValue(context: Context): String {
        return when (attribute.lowercase()) {
            "description" -> after.replace("<ul><li>", "• &nbsp;").replace("</li>", "<br>")
            "images" -> getValue(context.getString(R.string.at_image_name), after)
            "master_image" -> getValue(context.getString(R.string.at_master_image_name), after)
            "features" -> after.replace("<ul><li>", "• &nbsp;").replace("</li>", "<br>")
            "brand" -> after
            "seller_num" -> after
            "parent_asin" -> after
            "sale_price" -> after
            "review_star" -> after
            else -> {
                if (attribute.lowercase().endsWith("_price")) {
                    getValue(context.getString(R.string.at_sale_price_name), after)
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Splits on commas and maps each id to a URL. An empty before value still yields one element,
     * because splitting "" gives a single empty string.
     */
    val beforeImagesUrl: ArrayList<String>
        get() {
            val images = ArrayList<String>()
            before.split(",").forEach {
                images.add(getImageUrl(it))
            }
            return images
        }
    /**
     * The same as beforeImagesUrl, but built from the after value.
     */
    val afterImagesUrl: ArrayList<String>
        get() {
            val images = ArrayList<String>()
            after.split(",").forEach {
                images.add(getImageUrl(it))
            }
            return images
        }

    /**
     * Builds the row headline. Content keys (description, images, master_image, features) show
     * only a label. Scalar keys add the new value in black after a grey label. Other promotion
     * prices reuse the price-change label, and unknown keys give "-".
     */
    fun getNewTrend(context: Context): String {
        return when (attribute.lowercase()) {
            "description" -> "<font color = '#000000' size='2'>" + context.getString(R.string.at_discripe_change) + "</font>"
            "images" -> "<font color = '#000000' size='2'>" + context.getString(R.string.at_images_change) + "</font>"
            "master_image" -> "<font color = '#000000' size='2'>" + context.getString(R.string.at_master_images_change) + "</font>"
            "features" -> "<font color = '#000000' size='2'>" + context.getString(R.string.at_features_change) + "</font>"
            "brand" -> "<font color = '#999999' size='2'>" + context.getString(R.string.at_brand_change) + "</font>" + "<font color = '#000000'>" + after + "</font>"
            "seller_num" -> "<font color = '#999999' size='2'>" + context.getString(R.string.at_seller_num_change) + "</font>" + "<font color = '#000000'>" + after + "</font>"
            "parent_asin" -> "<font color = '#999999' size='2'>" + context.getString(R.string.at_fasin_change) + "</font>" + "<font color = '#000000'>" + after + "</font>"
            "sale_price" -> "<font color = '#999999' size='2'>" + context.getString(R.string.at_price_change) + "</font>" + "<font color = '#000000'>" + after + "</font>"
            "review_star" -> "<font color = '#999999' size='2'>" + context.getString(R.string.at_review_change) + "</font>" + "<font color = '#000000'>" + after + "</font>"
            else -> {
                if (attribute.lowercase().endsWith("_price")) {
                    "<font color = '#999999' size='2'>" + context.getString(R.string.at_price_change) + "</font>" + "<font color = '#000000'>" + after + "</font>"
                } else {
                    "-"
                }
            }
        }
    }

    /**
     * True for promotion price keys such as "prime_price" but false for sale_price. The sale_price
     * check compares attribute as stored, not lowercased.
     */
    val isFeaturePromotion: Boolean
        get() {
            return attribute.lowercase().endsWith("_price") && attribute != "sale_price"
        }

    /**
     * 变化后小于等于变化前时为 true
     */
    fun isToPromotion(): Boolean {
        // Both values are compared as numbers when they parse, so "10.00" counts as more than
        // "9.99"; otherwise the raw strings are compared character by character.
        val afterNum = after.toDoubleOrNull()
        val beforeNum = before.toDoubleOrNull()
        // If either side fails to parse, such as an empty string, both fall back to string order.
        // For example, "8" against "9.5" is true numerically.
        return if (afterNum != null && beforeNum != null) afterNum <= beforeNum else after.compareTo(before) <= 0
    }

    /**
     * Display name for the attribute, with every non-sale price key sharing the sale price name
     * and unknown keys giving "-".
     */
    fun getName(context: Context): String {
        return when (attribute.lowercase()) {
            "description" -> context.getString(R.string.at_desc_name)
            "images" -> context.getString(R.string.at_image_name)
            "master_image" -> context.getString(R.string.at_master_image_name)
            "features" -> context.getString(R.string.at_feature_name)
            "brand" -> context.getString(R.string.at_brand_name)
            "seller_num" -> context.getString(R.string.seller_num)
            "parent_asin" -> context.getString(R.string.at_parent_asin_name)
            "sale_price" -> context.getString(R.string.at_sale_price_name)
            "review_star" -> context.getString(R.string.at_review_star_name)
            else -> {
                if (attribute.lowercase().endsWith("_price")) {
                    context.getString(R.string.at_sale_price_name)
                } else {
                    "-"
                }
            }
        }
    }

    /**
     * The event name is the part before the first "_price", split on underscores and joined with
     * spaces. For example, "prime_day_price" gives "prime day " with a trailing space. A key
     * without "_price" gives an empty value after the promotion label.
     */
    fun getPromotion(context: Context): String {
        var eventName: String = ""
        if (attribute.lowercase().indexOf("_price") != -1) {
            attribute.subSequence(0, attribute.lowercase().indexOf("_price")).split("_")
                    .forEach {
                        eventName += "$it "
                    }
        }
        return getValue(context.getString(R.string.at_promtion_name), eventName)
    }

    /**
     * Only price keys get a labelled from-price (before) or to-price (after), chosen by isFrom.
     * Any other key returns "".
     */
    fun getPromotion(context: Context, isFrom: Boolean): String {
        if (attribute.lowercase().endsWith("_price")) {
            return if (isFrom) {
                getValue(context.getString(R.string.at_sale_from_price_name), before)
            } else {
                getValue(context.getString(R.string.at_sale_to_price_name), after)
            }
        }
        return ""
    }

    /**
     * Type 0 is scalar values, 1 is image lists, 2 is the master image, and 3 is text blocks and
     * non-sale promotion prices. sale_price is matched before the "_price" fallback, so it stays
     * 0.
     */
    fun getViewHolderType(): Int {
        return when (attribute.lowercase()) {
            "description" -> 3
            "images" -> 1
            "master_image" -> 2
            "features" -> 3
            "brand" -> 0
            "seller_num" -> 0
            "parent_asin" -> 0
            "sale_price" -> 0
            "review_star" -> 0
            else -> {
                if (attribute.lowercase().endsWith("_price")) {
                    3
                } else {
                    0
                }
            }
        }
    }
}
