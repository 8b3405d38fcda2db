/*
 * Converts between millisecond timestamp strings, yyyy-MM-dd day strings and wall-clock values in
 * a chosen time zone, creating a new SimpleDateFormat or Calendar on each call. Most helpers take
 * a zone id, while nowMillis and previousDayMillis take a marketplace id and look up its zone
 * through MarketplaceUtils.getTimeZoneId. daysBetween is built on todayDate and formatDate, and
 * previousDayMillis is built on nowMillis. dateMinusDays and datePlusDays parse and format in the
 * device's default zone, and on a parse failure they fall back to the device's current time.
 */
package app.util

import android.text.TextUtils
import app.marketplace.MarketplaceUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

abstract class DateUtils {
    companion object {
        /**
         * Current wall-clock time in the given zone, precise to the minute.
         */
        private fun nowInZone(timeZoneId: String): String {
            val tz = TimeZone.getTimeZone(timeZoneId)
            val today = Date()

            val outputFmt = SimpleDateFormat("yyyy-MM-dd HH:mm")
                .apply {
                    timeZone = tz
                }

            return outputFmt.format(today)
        }

        /**
         * 指定时区的今天距 startTime 所在日期的天数，解析失败返回 0
         */
        fun daysBetween(startTime: String, timeZoneId: String): Int {
            val format = SimpleDateFormat("yyyy-MM-dd")
            format.timeZone = TimeZone.getTimeZone("UTC")

            // startTime is a millisecond timestamp string that formatDate turns into that zone's
            // day, so both operands are day strings in the same zone; an empty startTime gives "",
            // which fails to parse and returns 0.
            val today = todayDate(timeZoneId)
            val past = formatDate(startTime, timeZoneId)

            return try {
                val d1 = format.parse(today)!!
                val d2 = format.parse(past)!!

                // Both strings parse at UTC midnight, so diff is whole days plus 1,000,000
                // ms. Integer division then drops the extra: 2 days gives 173,800,000 / 86,400,000
                // = 2.
                val diff = d1.time - d2.time + 1000000

                // Division truncates toward zero, so a startTime one day in the future gives
                // (-86,400,000 + 1,000,000) / 86,400,000 = 0, and two days ahead gives -1.
                val days = Math.ceil((diff / (1000 * 24 * 60 * 60)).toDouble())
                days.toInt()
            } catch (e: ParseException) {
                e.printStackTrace()

                0
            }
        }

        fun dateMinusDays(timeZoneId: String, days: Int): String {
            val calendar = Calendar.getInstance()
            try {
                // With the yy pattern, a year of more than two digits is read literally, so
                // today's four-digit year is kept.
                val date = SimpleDateFormat("yy-MM-dd").parse(todayDate(timeZoneId))
                calendar.time = date ?: Date()
                // Calendar is lenient, so a day below 1 rolls back into the previous month; for
                // example, day 3 minus 5 becomes that month's third-to-last day.
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - days)
            } catch (e: ParseException) {
                // After a parse failure the calendar still holds the device's current time, so
                // today's date in the default zone is returned with nothing subtracted.
                e.printStackTrace()
            }
            // Output uses the default zone, so the zone id only decides which day counts as today.
            val outputFmt = SimpleDateFormat("yyyy-MM-dd")
            return outputFmt.format(calendar.time)
        }

        /**
         * someDay is read as yyyy-MM-dd in the default zone; adding 1 to a month's last day gives
         * the 1st of the next month, and an unparseable value throws before days are added, so
         * today's date is returned.
         */
        fun datePlusDays(someDay: String, days: Int): String {
            val calendar = Calendar.getInstance()
            try {
                val date = SimpleDateFormat("yy-MM-dd").parse(someDay)
                calendar.time = date ?: Date()
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + days)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val outputFmt = SimpleDateFormat("yyyy-MM-dd")
            return outputFmt.format(calendar.time)
        }

        /**
         * The hour is not zero-padded: hour 9 gives "9:00" and hour 14 gives "14:00".
         */
        fun hourLabel(ts: String, timeZoneId: String): String {
            val hour = hourOfDay(ts, timeZoneId)
            return "$hour:00"
        }

        /**
         * 毫秒时间戳在指定时区中的小时
         */
        fun hourOfDay(ts: String, timeZoneId: String): Int {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val tz = TimeZone.getTimeZone(timeZoneId)
            format.timeZone = tz
            // A non-numeric ts throws NumberFormatException, which reaches the caller.
            val milliseconds = ts.toLong()
            val date = Date(milliseconds)

            format.format(date)

            // The hour comes from a Calendar set to the zone; for example, ts "0" gives 9 for
            // Asia/Tokyo and 0 for UTC.
            val cal = Calendar.getInstance()
            cal.timeZone = tz
            cal.time = date
            return cal[Calendar.HOUR_OF_DAY]
        }

        /**
         * 获取站点时区当前时间减去一天后的毫秒数
         * @param marketplaceId String
         * @return Long
         */
        fun previousDayMillis(marketplaceId: String): Long {
            // A null zone id makes the !! throw, and that, like any failure inside nowMillis,
            // falls back to the device clock.
            val timezoneId = MarketplaceUtils.getTimeZoneId(marketplaceId)

            var today: Long
            try {
                today = nowMillis(timezoneId!!)
            } catch (e: Exception) {
                today = Date().time
            }

            // Subtracts exactly 86,400,000 ms, a fixed 24 hours, whatever daylight-saving shifts
            // the zone has.
            return today - 1000 * 60 * 60 * 24
        }

        /**
         * An unknown zone id is treated as GMT by TimeZone.getTimeZone.
         */
        fun todayDate(timeZoneId: String): String {
            val tz = TimeZone.getTimeZone(timeZoneId)
            val today = Date()

            val outputFmt = SimpleDateFormat("yyyy-MM-dd")
                .apply {
                    timeZone = tz
                }

            return outputFmt.format(today)
        }

        /**
         * Any exception, including a null zone id reaching !!, returns the device clock's current
         * millisecond time instead.
         */
        fun nowMillis(marketplaceId: String): Long {
            val timezoneId = MarketplaceUtils.getTimeZoneId(marketplaceId)

            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return try {
                format.timeZone = TimeZone.getTimeZone(timezoneId)
                val parsed = format.parse(nowInZone(timezoneId!!))
                parsed?.time ?: Date().time
            } catch (e: Exception) {
                Date().time
            }
        }

        fun formatDate(timestamp: String, timeZoneId: String): String {
            // An empty timestamp returns "" instead of throwing, while a non-numeric one throws
            // NumberFormatException from toLong.
            if (TextUtils.isEmpty(timestamp)) return ""
            val format = SimpleDateFormat("yyyy-MM-dd")
            try {
                val tz = TimeZone.getTimeZone(timeZoneId)
                format.timeZone = tz
            } catch (e: Exception) {
            }
            val milliseconds = timestamp.toLong()
            return format.format(Date(milliseconds))
        }

        /**
         * Handles input the same way as formatDate but keeps the time down to seconds: empty input
         * gives "", and an unknown zone falls back to GMT.
         */
        fun formatDateTime(timestamp: String, timeZoneId: String): String {
            if (TextUtils.isEmpty(timestamp)) return ""
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                val tz = TimeZone.getTimeZone(timeZoneId)
                format.timeZone = tz
            } catch (e: Exception) {
            }
            val milliseconds = timestamp.toLong()
            return format.format(Date(milliseconds))
        }
    }
}
