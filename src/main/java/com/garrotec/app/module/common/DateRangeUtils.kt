package com.garrotec.app.module.common

import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.DateUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Date ranges of the tracker screens, all read in the marketplace time zone (timeZoneId).
 * Timestamps are epoch milliseconds; dates are "yyyy-MM-dd".
 */
object DateRangeUtils {

    /** Today's date in the zone. */
    fun todayDate(timeZoneId: String): String = DateUtil.getTodayInZone(timeZoneId)

    /** First millisecond of today in the zone. */
    fun startOfToday(timeZoneId: String): Long =
        DateFormatUtils.dayStartMillis(todayDate(timeZoneId), timeZoneId).toLong()

    /** Last millisecond of today in the zone. */
    fun endOfToday(timeZoneId: String): Long =
        DateFormatUtils.endOfNextDayMillis(todayDate(timeZoneId), timeZoneId).toLong()

    /** Start of the day [days] days before today: the last [days] whole days. */
    fun startTimestamp(days: Int, timeZoneId: String): String =
        DateFormatUtils.dateMillisInZone(days, timeZoneId)

    /** End of the last [days] whole days: the last millisecond of yesterday. */
    fun endTimestamp(days: Int, timeZoneId: String): String =
        DateFormatUtils.rangeEndMillis(timeZoneId)

    /** First millisecond of [date] ("yyyy-MM-dd"). */
    fun dateToStartTimestamp(date: String, timeZoneId: String): String =
        DateFormatUtils.dayStartMillis(date, timeZoneId)

    /** Last millisecond of [date] ("yyyy-MM-dd"). */
    fun dateToEndTimestamp(date: String, timeZoneId: String): String =
        DateFormatUtils.endOfNextDayMillis(date, timeZoneId)

    fun monthsAgoDate(months: Int, timeZoneId: String): String = dateAgo(Calendar.MONTH, months, timeZoneId)

    fun yearsAgoDate(years: Int, timeZoneId: String): String = dateAgo(Calendar.YEAR, years, timeZoneId)

    private fun dateAgo(field: Int, amount: Int, timeZoneId: String): String {
        val zone = TimeZone.getTimeZone(timeZoneId)
        val calendar = Calendar.getInstance(zone)
        calendar.add(field, -amount)
        val format = SimpleDateFormat("yyyy-MM-dd")
        format.timeZone = zone
        return format.format(calendar.time)
    }

    /** The date of a millisecond timestamp (decimal text); "" when it is empty or not a number. */
    fun formatDate(timestamp: String, timeZoneId: String): String {
        val time = timestamp.toLongOrNull() ?: return ""
        return DateFormatUtils.formatDate(time, timeZoneId)
    }

    /** Whole days from the date of [timestamp] to today. */
    fun daysSince(timestamp: String, timeZoneId: String): Int =
        DateUtil.getDaysBetween(formatDate(timestamp, timeZoneId), todayDate(timeZoneId))
}
