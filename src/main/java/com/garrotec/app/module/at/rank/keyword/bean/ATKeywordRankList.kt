/*
 * Wraps one page of keyword-ranking rows together with its totals and crawl times, and builds the
 * counters and tip texts shown above the list. The counters filter list through
 * ATKeywordRankBean's flag checks. The tips format the crawl times with DateRangeUtils in the
 * marketplace zone and fill string resources.
 */
package com.garrotec.app.module.at.rank.keyword.bean

import android.content.Context

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.common.DateRangeUtils
import com.garrotec.app.util.Ama4sellerUtils as ActivityUtil

class ATKeywordRankList : INoProguard {

    // 上次更新时间
    private var latestUpdatedTime: String = ""

    var darkHorseNumber: Int = 0
    // 已上榜数量
    var stillOnRankNumber: Int = 0
    // 当前排列总数
    var totalNumber: Int = 0
    var earliestUpdatedRate: Float = 0.0f
    var earliestCreatedTime: String = ""

    var list: ArrayList<ATKeywordRankBean> = ArrayList()

    private fun getCreate(timeZoneId: String): String = DateRangeUtils.formatDate(earliestCreatedTime, timeZoneId)

    private fun getUpdate(timeZoneId: String): String = DateRangeUtils.formatDate(latestUpdatedTime, timeZoneId)

    // 促销
    fun getSave(): String {
        // Counts the rows that have a coupon; an empty list and a list with no matches both give
        // "0".
        if (list.size == 0) {
            return "0"
        }
        val promotion = list.filter { it.isPromotion }
        return if (promotion.isEmpty()) "0" else promotion.size.toString()
    }

    // 精选
    fun getAmazonChoice(): String {
        // Same counting as getSave, but over isAmazonChoice.
        if (list.size == 0) {
            return "0"
        }
        val amazonChoice = list.filter { it.isAmazonChoice() }
        return if (amazonChoice.isEmpty()) "0" else amazonChoice.size.toString()
    }

    // 畅销
    fun getBestNum(): String {
        if (list.size == 0) {
            return "0"
        }
        val bestSeller = list.filter { it.isBestSeller() }
        return if (bestSeller.isEmpty()) "0" else bestSeller.size.toString()
    }

    // 判断搜索时间范围和抓取时间范围
    fun isUpdateCommentShow(startTime: String, endTime: String): Boolean {
        // Compares the millisecond times as text: true when the search starts before the earliest
        // crawl or ends after the latest one.
        return startTime < earliestCreatedTime || endTime > latestUpdatedTime
    }

    fun isUpdateCommentShow(startTime: String): Boolean {
        return startTime < earliestCreatedTime
    }

    // 抓取时间不完整提示语
    fun getUpdateComment(timeZoneId: String, context: Context): String {
        // Both times must hold decimal millisecond text, or toLong throws. day is the whole days
        // between the crawls and hour is the leftover fraction in hours: a gap of 129,600,000 ms
        // gives day 1 and hour (1.5 - 1) * 24 = 12.
        val diff = latestUpdatedTime.toLong() - earliestCreatedTime.toLong()
        val day = (diff / (1000 * 60 * 60 * 24))
        val hour = (diff * 1.0f / (1000 * 60 * 60 * 24) - day)* 24
        return context.getString(R.string.at_category_tip_not_all).format(getCreate(
            timeZoneId
        ), getUpdate(timeZoneId), day.toString(), ActivityUtil.roundFloat2(hour).toString())
    }

    fun getDarkHorseComment(timeZoneId: String, context: Context): String {
        return context.getString(R.string.at_keyword_tip_dark).format(getUpdate(
            timeZoneId
        ))
    }

    fun getRealComment(timeZoneId: String, context: Context): String {
        return context.getString(R.string.at_keyword_tip_time).format(getUpdate(
            timeZoneId
        ))
    }

}
