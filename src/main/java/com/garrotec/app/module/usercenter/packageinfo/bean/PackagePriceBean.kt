/*
 * Holds one subscription package's prices, SKUs and feature limits, and turns them into display
 * text for a purchase screen. Price getters share one rule: when buyStatus is 2, the price is
 * prorated as price / 31 times remainDay; otherwise the amount stored in quantities for buyMonth
 * is used, falling back to price. offset is then subtracted as a deduction. Text getters prefix
 * the currency symbol, and label getters map type and level codes to string resources. Feature
 * limits come from the private items map, and each getter treats a missing key and a zero value in
 * its own way.
 */
package com.garrotec.app.module.usercenter.packageinfo.bean

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import currency.CurrencyHelper

class PackagePriceBean : INoProguard {
    var id = 0
    var type = 0
    var status = 0

//    周期、原价、折扣、折扣价
    var buyStatus = 1
    /**
     * Used as a string key into quantities, so it must match a key such as "1" or "12" to pick
     * that period's amount.
     */
    var buyMonth = 1
    var price = 0f
    /**
     * Subtracted from the buy price in getOriginPrice, getResultPayPrice and getDiscountPrice, and
     * shown negated by getUpdateOffSet.
     */
    var offset = 0f
    var payPrice = 0f
    var updateType = 0
    var check = 0
    /**
     * Picks the tier label in getPkName. A value of 30 short-circuits the month and count getters,
     * and 0 changes the sub-account text.
     */
    var level = 10
    var currentLevel = 10

    // 起止日期
    var start: String = ""
    var end: String = ""

    // 规格
    var quantities = HashMap<String, Int>()
    /**
     * Read once when the bean is created, because it is a val.
     */
    private val symbol: String = CurrencyHelper.getSymbol()
    var remainDay: Int = 0

    // 具体规格
    private var items = HashMap<String, Int>()

    // 谷歌支付
    var gp_app_purchase = HashMap<Int, String>()
    var gp_app_price = HashMap<String, String>()
    var gp_app_price_mark = HashMap<String, String>()

    fun getOriginPrice(): Float {
        // Example: price 31, remainDay 10 and offset 2 give 31 / 31 * 10 - 2 = 8.
        return if (buyStatus == 2) {
            ((price / 31) * remainDay) - offset
        } else {
            val d = quantities[buyMonth.toString()]
            if (d == null) {
                price - offset
            } else {
                d.toFloat() - offset
            }
        }
    }

    /**
     * Returns an empty string when no SKU is stored for the month.
     */
    fun getSkuByMonth(month: Int): String = (gp_app_purchase.get(month)?.let { gp_app_purchase[month] } ?: "")

    fun getPriceByMonth(month: Int): String = quantities[month.toString()].toString()

    fun getPriceOff(): String {
        val m1 = quantities["1"]
        val m12 = quantities["12"]
        if (m1 != null && m12 != null) {
            // Example: m1 = 100 and m12 = 960 give (100 - 80) / 100 * 100 = 20, which is formatted
            // and followed by "%off".
            val plus = (m1.toDouble() - (m12 / 12.0)) / m1.toDouble() * 100
            return Ama4sellerUtils.formatDoubleDefault(plus) + "%off"
        } else {
            return "-"
        }
    }

    fun isATPk(): Boolean = type == 6

    fun getMarkBySku(sku: String): String = (gp_app_price_mark.get(sku)?.let { gp_app_price_mark[sku] } ?: "")

    fun getPriceTextByPrice(price: Float): String = "$symbol$price"

    /**
     * Formats to two decimal places using the default locale.
     */
    fun getRealPrice(value: Float): String = "$symbol${String.format("%.2f", value)}"

    fun getResultPayAllUpdatePrice(value: Float): String = "$symbol$value"

    /**
     * Gives the same number as getOriginPrice, since both subtract offset from the getBuyPrice
     * amount.
     */
    fun getResultPayPrice(): Float = getBuyPrice() - offset

    fun getResultPayPriceText(): String = "$symbol${getResultPayPrice()}"

    /**
     * Example: a buy price of 100, offset 10 and value 70 give "-" plus the symbol plus "20.00".
     */
    fun getDiscountPrice(value: Float): String =
            "-$symbol${String.format("%.2f", getBuyPrice() - offset - value)}"

    fun getDiscountPriceAllUpdate(value: Float): String = "-$symbol${String.format("%.2f", value)}"

    // 获取最终得支付费用
    private fun getBuyPrice(): Float {
        // Same branches as getOriginPrice, but without subtracting offset.
        return if (buyStatus == 2) {
            (price / 31) * remainDay
        } else {
            val d = quantities[buyMonth.toString()]
            if (d == null) {
                price
            } else {
                d.toFloat()
            }
        }
    }

    // 按月支付的时候对应几个月显示费用
    fun getBuyPriceText(): String = "$symbol${getBuyPrice()}"

    fun getUpdateOffSet(): String = "-$symbol$offset"

    fun getPayPriceText(): String = "$symbol$payPrice"

    /**
     * Only the "en_us" language adds the pk_from_prefix text. When there is no current account, or
     * any exception is thrown, the result is an empty string.
     */
    fun getGroupPriceText(activity: Context): String {
        return try {
            UserAccountManager.findCurrentAccount()?.run {
                when (languageName) {
                    "zh_cn" -> "$symbol${getMinPrice()}"
                    "en_us" -> "${activity.getString(R.string.pk_from_prefix)}$symbol${getMinPrice()}"
                    else -> "$symbol${getMinPrice()}"
                }
            } ?: ""
        } catch (error: Exception) {
            ""
        }
    }

    /**
     * Same language switch as getGroupPriceText, with "/" and the pk_from text appended after the
     * price.
     */
    fun getPriceText(activity: Context): String {
        return try {
            UserAccountManager.findCurrentAccount()?.run {
                when (languageName) {
                    "zh_cn" ->
                        "$symbol${getMinPrice()}/${activity.getString(R.string.pk_from)}"
                    "en_us" ->
                        "${activity.getString(R.string.pk_from_prefix)}$symbol${getMinPrice()}/${activity.getString(
                                R.string.pk_from)}"
                    else ->
                        "$symbol${getMinPrice()}/${activity.getString(R.string.pk_from)}"
                }
            } ?: ""
        } catch (error: Exception) {
            ""
        }
    }

    // 各规格中最低的月均价格
    fun getMinPrice(): Float {
        // When price is zero, quantities is not examined at all.
        if (price == 0f) {
            return 9999999f
        }
        var minEntry: Map.Entry<String, Int>? = null
        // Keeps the entry with the lowest value / key, and a tie keeps the entry met first in
        // HashMap order. Example: {"1":100, "12":960} compares 100 with 80, so 80 is chosen and
        // rounded by roundFloat2.
        for (entry in quantities.entries) {
            minEntry = if (minEntry == null) {
                entry
            } else {
                val monthP = entry.value.toFloat() / entry.key.toFloat()
                if ((minEntry.value.toFloat() / minEntry.key.toFloat()).compareTo(monthP) > 0) {
                    entry
                } else minEntry
            }
        }
        if (minEntry == null) {
            // An empty quantities map falls back to price.
            return price
        }
        val f = minEntry.value.toFloat() / minEntry.key.toFloat()
        return Ama4sellerUtils.roundFloat2(f)
    }

    // 获取购买月份
    fun getBuyMonth(context: Context?): String {
        if (context == null) {
            return ""
        }
        // Prorated purchases show the remaining-days text. Any month other than 12 shows the
        // one-month label.
        return if (buyStatus == 2) {
            getCurrentRemain(context)
        } else {
            when (buyMonth) {
                1 -> context.getString(R.string.one_month)
                12 -> context.getString(R.string.twelve_month)
                else -> context.getString(R.string.one_month)
            }
        }
    }

    // 获取购买月份
    fun getBuyMonthText(context: Context?): String {
        return ""
    }

    private fun getPkBaseName(context: Context): String {
        return when (type) {
            3 -> context.getString(R.string.pk_review)
            6 -> context.getString(R.string.at_feature)
            1 -> context.getString(R.string.pk_store)
            0 -> context.getString(R.string.package_group)
            2 -> context.getString(R.string.pk_ad)
            4 -> context.getString(R.string.pk_listing_title)
            else -> ""
        }
    }

    /**
     * Level codes outside 0, 5, 10, 15, 20 and 30 give "-".
     */
    fun getPkName(context: Context): String {
        return when (level) {
            30 -> context.getString(R.string.package_enterprise)
            20 -> context.getString(R.string.package_profession)
            15 -> context.getString(R.string.package_advance)
            10 -> context.getString(R.string.package_standard)
            5 -> context.getString(R.string.package_basic)
            0 -> context.getString(R.string.package_free)
            else -> "-"
        }
    }

    /**
     * Uses the type and level passed in rather than the bean's own fields. An unknown type yields
     * an empty name followed by a space.
     */
    fun getPkNameByType(context: Context, pk_type: Int, pk_level: Int): String {
        return getPkBaseName(context, pk_type) + " " + getPkName(context, pk_level)
    }

    private fun getPkBaseName(context: Context, pk_type: Int): String {
        return when (pk_type) {
            3 -> context.getString(R.string.pk_review)
            6 -> context.getString(R.string.at_feature)
            1 -> context.getString(R.string.pk_store)
            0 -> context.getString(R.string.package_group)
            2 -> context.getString(R.string.pk_ad)
            4 -> context.getString(R.string.pk_listing_title)
            else -> ""
        }
    }

    private fun getPkName(context: Context, pk_level: Int): String {
        return when (pk_level) {
            30 -> context.getString(R.string.package_enterprise)
            20 -> context.getString(R.string.package_profession)
            15 -> context.getString(R.string.package_advance)
            10 -> context.getString(R.string.package_standard)
            5 -> context.getString(R.string.package_basic)
            0 -> context.getString(R.string.package_free)
            else -> "-"
        }
    }

    fun getPkAllName(context: Context): String {
        return getPkBaseName(context) + " " + getPkName(context)
    }

    /**
     * Gives the 12-month amount divided by 12, or an empty string when there is no "12" entry.
     */
    fun getPriceYearPerMonth(): String {
        val m12 = quantities["12"]
        return if (m12 == null) {
            ""
        } else {
            Ama4sellerUtils.formatDoubleDefault(m12 / 12.0)
        }
    }

    fun getMonthContent(type: String, context: Context?, resId: Int): String {
        if (context == null) {
            return "-"
        }
        // The level-30 tier shows filter_default whatever items holds.
        if (level == 30) {
            return context.getString(R.string.filter_default)
        }
        // An absent type is shown with the "-" placeholder.
        val f_month = items[type]
        // Example: 6 gives the months format with 6. 24 gives year 2, placed into resId. 30 also
        // gives 2, because the integer division drops the leftover months.
        if (f_month != null && f_month < 12) {
            return String.format(context.getString(R.string.pk_months_format), f_month)
        } else {
            val year = (f_month ?: 0) / 12
            val yearText = if (year != 0) {
                "$year"
            } else {
                "-"
            }
            return String.format(context.getString(resId), yearText)
        }
    }

    fun getNumContent(type: String, context: Context?, resId: Int): String {
        if (context == null) {
            return "-"
        }
        if (level == 30) {
            // At level 30, every resource except pk_frequent gets common_more.
            if (resId != R.string.pk_frequent) {
                return context.getString(R.string.common_more)
            }
        }
        // A missing key becomes 0, so content is never null below. Missing and zero both end up as
        // "-".
        val content = if (items[type] == null) {
            0
        } else {
            items[type]
        }
        var text = "-"
        if (content == null || content != 0) {
            // pk_frequent values are integer-divided by 3600, so 7200 gives "2".
            text = if (resId == R.string.pk_frequent) {
                (content!! / 3600).toString()
            } else {
                "$content"
            }
        }
        return String.format(context.getString(resId), text)
    }

    /**
     * 最短时间数量的的设置
     */
    fun getNumMinContent(type: String, context: Context?, resId: Int): String {
        if (context == null) {
            return "-"
        }
        if (level == 30) {
            // This check still exempts only pk_frequent, even though pk_min_time is the resource
            // converted below.
            if (resId != R.string.pk_frequent) {
                return context.getString(R.string.common_more)
            }
        }
        val content = if (items[type] == null) {
            0
        } else {
            items[type]
        }
        var text = "-"
        if (content == null || content != 0) {
            // pk_min_time values are integer-divided by 60, so 1800 gives "30".
            text = if (resId == R.string.pk_min_time) {
                (content!! / 60).toString()
            } else {
                "$content"
            }
        }
        return String.format(context.getString(resId), text)
    }

    fun getNamContentWithDefault(default: Int, type: String, context: Context?, resId: Int): String {
        if (context == null) {
            return "-"
        }
        // getNumContent is computed even when it is discarded. A missing key is formatted with
        // default instead of "-".
        val content = getNumContent(type, context, resId)
        return if (items[type] == null) {
            String.format(context.getString(resId), default.toString())
        } else content
    }

    fun getOrderNumContent(type: String, context: Context?, resId: Int): String {
        if (context == null) {
            return "-"
        }
        // A missing key gives "-", zero gives the unlimited text, and any other value is formatted
        // into resId.
        if (items[type] == null) {
            return "-"
        }
        val content = items[type]
        return if (content == null || content != 0) {
            String.format(context.getString(resId), content)
        } else {
            context.getString(R.string.pk_item_unlimit)
        }
    }

    fun getFeatureOpen(type: String, context: Context?): Int {
        if (context == null) {
            return 0
        }
        // A missing key defaults to 1, while a null context gives 0.
        return if (items[type] == null) {
            1
        } else {
            items[type]!!
        }
    }

    fun getCurrentRemain(context: Context?): String {
        if (context == null) {
            return ""
        }
        return String.format(context.getString(R.string.sale_day), "$remainDay")
    }

    fun getSubAccountValue(context: Context?): String {
        if (context == null) {
            return "-"
        }
        // Level 0 shows no sub-accounts, and every other level shows the unlimited text.
        return if (level == 0) {
            context.getString(R.string.no_sub_accounts)
        } else {
            context.getString(R.string.pk_item_unlimit)
        }
    }

}
