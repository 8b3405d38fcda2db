/*
 * Holds one product row of a keyword ranking and turns its raw numbers into display text. The time
 * getters take the marketplace time zone and format through DateRangeUtils. The rank getters take
 * a Context for their out-of-range text. The badge fields stay private behind the flag checks.
 */
package com.garrotec.app.module.at.rank.keyword.bean

import android.content.Context
import android.text.TextUtils

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.common.DateRangeUtils

class ATKeywordRankBean : INoProguard {

    var price: Float = 0.0f
    var lowestPrice: Float = 0.0f
    var highestPrice: Float = 0.0f
    var sellerNum: Int = 0
    var index: Int = 0
    var lowestIndex: Int = 0
    var highestIndex: Int = 0
    var stillNum: Int = 0
    var reviewStar: Float = 0.0f
    var reviewNum: Int = 0
    private var amazonsChoice: Int = 0
    var coupon: String = ""
    private var bestSeller: Int = 0

    var asin: String = ""
    var brand: String = ""
    // 图片链接
    var imageUrl: String = ""
    // 产品标题
    var title: String = ""
    // 上次更新时间
    var releaseTime: Long = 0L
    var createTime: Long = 0L
    private val validateTime: Long = 1293839940000
    private val validateTimeTwo: Long = 1293840000000

    val isPromotion: Boolean
        get() {
            return !TextUtils.isEmpty(coupon)
        }

    // 更新天数
    fun getUpdateDays(timeZoneId: String): String =
            DateRangeUtils.daysSince(releaseTime.toString(), timeZoneId).toString()

    /**
     * Compares the formatted "yyyy-MM-dd" date as text against a fixed cutoff; the fixed-width,
     * zero-padded form makes text order match date order. A releaseTime of 0 falls at the start of
     * the epoch, before the cutoff, so it counts as true.
     */
    fun isValidateTime(timeZoneId: String): Boolean {
        val format = DateRangeUtils.formatDate(releaseTime.toString(), timeZoneId)
        return format <= "2010-12-31"
    }

    /**
     * Shows "-" for the times isValidateTime flags, and the formatted date for all others.
     */
    fun getUpdateTime(timeZoneId: String): String = if (isValidateTime(timeZoneId)) {
        "-"
    } else {
        DateRangeUtils.formatDate(releaseTime.toString(), timeZoneId)
    }

    /**
     * A negative index shows the at_rank_out_100 text; zero and above print as the number.
     */
    fun getLow(context: Context): String {
        return if (lowestIndex < 0) {
            context.getString(R.string.at_rank_out_100)
        } else {
            lowestIndex.toString()
        }
    }

    fun getRank(context: Context): String {
        return if (index < 0) {
            context.getString(R.string.at_rank_out_100)
        } else {
            index.toString()
        }
    }

    /**
     * Only the value 1 counts as set; any other number reads as false.
     */
    fun isAmazonChoice(): Boolean = amazonsChoice == 1

    fun isBestSeller(): Boolean = bestSeller == 1

}
