/*
 * Holds one product question record and derives display strings from it: the question time shown
 * in the marketplace's time zone with an offset label appended, and a larger variant of the
 * product image URL.
 */
package com.garrotec.app.module.notification.qa.bean

import android.content.Context
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.DateFormatUtils as DateUtils
import app.marketplace.MarketplaceUtils

class QaBean : INoProguard {
    var itemQuestionId: Int = 0
    var amazonQuestionId = ""
    var shopId: Int = 0//店铺ID
    var asin = ""//产品ASIN
    var votes: Int = 0//点赞数
    var question = ""//问题题目
    var imageUrl = ""//产品图片
    var title = ""
    var questionDate: Long = 0//时间戳,单位秒级
    var notFound: Int = 0
    fun getUpdateTimeValue(marketplaceId: String, context: Context): String {
        // questionDate is in seconds, so it is scaled to milliseconds first, e.g. 1700000000
        // becomes 1700000000000.
        val formatTime = DateUtils.formatSecondsInZone(questionDate * 1000, MarketplaceUtils.getTimeZoneId(marketplaceId))
        //补充时区差异信息显示
        val timeZoneDiffInfo = context.getString(R.string.time_zone_gap)
        // The time_zone_gap resource is a format pattern that receives the zone's GMT offset
        // label, and the result is appended to the formatted time.
        val newTime = String.format(timeZoneDiffInfo, DateUtils.gmtOffsetLabel(MarketplaceUtils.getTimeZoneId(marketplaceId)))
        return "$formatTime$newTime"
    }
    fun getImageHighQuatity(): String {
        if (TextUtils.isEmpty(imageUrl)) {
            return ""
        }
        // Swaps the size token so a URL ending "_SL75_.jpg" becomes "_SL150_.jpg"; URLs without
        // the token are returned unchanged.
        return if (imageUrl.contains("_SL75_")) {
            imageUrl.replace("_SL75_", "_SL150_")
        } else {
            imageUrl
        }
    }
    fun getQaAmazon() {

    }
}
