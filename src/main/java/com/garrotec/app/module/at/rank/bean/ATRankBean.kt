/*
 * One ranked product row, with display helpers that turn raw numbers into text. The release-date
 * helpers use DateUtils with a time zone supplied by the caller.
 */
package com.garrotec.app.module.at.rank.bean

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils
import app.util.DateUtils

class ATRankBean : INoProguard {

    var releaseTime: Long = 0
    var asin: String = ""
    var brand: String = ""
    var title: String = ""
    var index: Int = 0
    var highestIndex: Int = 0
    var lowestIndex: Int = 0
    var stillNum: Int = 0
    private var stillRate: Float = 0f
    var price: Float = 0f
    var reviewStar: Float = 0f
    var reviewNum: Int = 0
    var sellerNum: Int = 0
    var darkHorse: Int = 0
    var imageUrl: String = ""

    fun isDarkHorse(): Boolean {
        return darkHorse == 1
    }

    /**
     * stillRate is a fraction: 0.25 is scaled to 25 before roundFloat2 and then shown with a
     * percent sign.
     */
    fun getStillRate(): String {
        return "${Ama4sellerUtils.roundFloat2(stillRate * 100)}%"
    }

    fun getUpdateDays(timeZoneId: String): String {
        return DateUtils.daysBetween(releaseTime.toString(), timeZoneId).toString()
    }

    fun getUpdateTime(timeZoneId: String): String {
        // Shows "-" when isValidateTime is true, that is, for release dates that format at or
        // before the literal below.
        return if (isValidateTime(timeZoneId)) "-" else DateUtils.formatDate(releaseTime.toString(), timeZoneId)
    }

    fun isValidateTime(timeZoneId: String): Boolean {
        // The comparison is between strings, so it is lexicographic and depends on formatDate
        // producing text that sorts like that literal.
        return DateUtils.formatDate(
            releaseTime.toString(),
            timeZoneId
        ) <= "2010-12-31"
    }

    fun getRank(context: Context): String {
        // A negative index, such as -1, shows the out-of-100 label. An index of 0 or above shows
        // the number itself.
        return if (index >= 0) "$index" else context.getString(R.string.at_rank_out_100)
    }

    fun getLow(context: Context): String {
        return if (lowestIndex >= 0) "$lowestIndex" else context.getString(R.string.at_rank_out_100)
    }
}
