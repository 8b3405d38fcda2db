/*
 * Computes Monday-to-Sunday week ranges as yyyy-MM-dd strings in a given time zone, and checks
 * dates against them. Every path sets a date to midnight, steps back to that week's Monday, then
 * offsets by whole days on cloned calendars and formats the result with a new non-lenient
 * formatter.
 */
package app.adreport

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object WeekCalculator {
    private fun createMidnightCalendar(date: Date, timeZone: TimeZone): Calendar {
        return Calendar.getInstance(timeZone, Locale.US).apply {
            firstDayOfWeek = Calendar.MONDAY
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    private fun createDateFormat(timeZone: TimeZone): SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            this.timeZone = timeZone
            // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of
            // rolling them into the next year.
            isLenient = false
        }

    private fun formatDate(date: Date, timeZone: TimeZone): String =
        createDateFormat(timeZone).format(date)

    // Moves the calendar back to the Monday of the week containing the date.
    private fun startOfWeek(date: Date, timeZone: TimeZone): Calendar =
        createMidnightCalendar(date, timeZone).apply {
            val dayOfWeek = get(Calendar.DAY_OF_WEEK)
            // Calendar numbers Sunday as 1 and Monday as 2, so Monday maps to 0 days back and
            // Sunday to (1 + 5) % 7 = 6.
            val daysSinceMonday = (dayOfWeek + 5) % 7
            add(Calendar.DAY_OF_MONTH, -daysSinceMonday)
        }

    // Returns week ranges with the latest completed week first, going back one week per entry.
    fun getWeekRanges(
        timeZone: TimeZone,
        currentDate: Date = Date(),
        weekCount: Int = 8
    ): List<DateRange> {
        if (weekCount <= 0) {
            return emptyList()
        }

        val startOfCurrentWeek = startOfWeek(currentDate, timeZone)

        return buildList(weekCount) {
            // Starting at 1 skips the current week, which is still running; when called on a
            // Wednesday, the first entry is the Monday to Sunday just finished.
            for (weeksAgo in 1..weekCount) {
                // Each week clones the base Monday, because Calendar.add changes the calendar in
                // place and offsets would otherwise add up.
                val start = startOfCurrentWeek.clone() as Calendar
                start.add(Calendar.DAY_OF_MONTH, -7 * weeksAgo)

                val end = (start.clone() as Calendar).apply {
                    add(Calendar.DAY_OF_MONTH, 6)
                }

                add(DateRange(formatDate(start.time, timeZone), formatDate(end.time, timeZone)))
            }
        }
    }

    fun isDateSelectable(
        date: Date,
        selectableWeeks: List<DateRange>,
        timeZone: TimeZone
    ): Boolean {
        if (selectableWeeks.isEmpty()) {
            return false
        }

        val targetDate = formatDate(date, timeZone)
        // Zero-padded yyyy-MM-dd strings sort in date order, so this inclusive string comparison
        // tests whether the day falls inside the range.
        return selectableWeeks.any { range ->
            targetDate >= range.startDate && targetDate <= range.endDate
        }
    }

    fun parseDate(dateValue: String, timeZone: TimeZone): Date =
        createDateFormat(timeZone).parse(dateValue) ?: Date()

    fun getWeekRange(date: Date, timeZone: TimeZone): DateRange {
        val weekStart = startOfWeek(date, timeZone)
        val weekEnd = (weekStart.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH, 6)
        }

        return DateRange(
            startDate = formatDate(weekStart.time, timeZone),
            endDate = formatDate(weekEnd.time, timeZone)
        )
    }
}
