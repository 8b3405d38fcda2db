/*
 * Holds one suggestion-type summary row from the server, with timestamps in seconds, and derives
 * from it the start and end day strings and a check for publication in the current week. Each
 * derived value reads the current account's timezone. It falls back to America/Los_Angeles when
 * there is no account or no timezone. The values are recomputed on every read.
 */
package com.garrotec.app.module.analysis.ad.suggestion

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DateUtil as WeekUtils

/**
 * 广告优化-建议
 */
data class AdSuggestionBean(val profileCount: Int = 0, val recommendationCount: Int = 0, val type: Int = 0, val unRead: Int = 0 , val publishedAt: Long = 0, val expiryAt: Long = 0) : INoProguard {
    val endDay: String
        get() {
            val accoount = UserAccountManager.getCurrentAccount()
            val timeZone = accoount?.userInfo?.timezone ?: "America/Los_Angeles"
            // Multiplies seconds by 1000 to get the milliseconds the formatter takes.
            return DateUtils.formatDateInZone(expiryAt * 1000, timeZone)
        }
    val startDay: String
        get() {
            val accoount = UserAccountManager.getCurrentAccount()
            val timeZone = accoount?.userInfo?.timezone ?: "America/Los_Angeles"
            return DateUtils.formatDateInZone(publishedAt * 1000, timeZone)
        }


    // 判断发布时间是否在本周范围之内
    val isThisWeek: Boolean
        get() {
            val accoount = UserAccountManager.getCurrentAccount()
            val timeZone = accoount?.userInfo?.timezone ?: "America/Los_Angeles"
            // Any exception while computing the week bounds gives false instead of propagating.
            // The range check includes both of its ends.
            return try {
                val monday = DateUtils.dayStartMillis(WeekUtils.getWeekMonday(), timeZone).toLong()
                val sunday = DateUtils.endOfNextDayMillis(WeekUtils.getWeekSunday(), timeZone).toLong()
                publishedAt * 1000 in monday .. sunday
            } catch (e: Exception) {
                false
            }
        }


}
