/*
 * Checks how DateRangeParams derives its two comparison periods from a chosen range. setRange
 * takes start and end dates as yyyy-MM-dd strings. startDate2/endDate2 then hold a period of equal
 * length that ends the day before the start, and startTime/endTime hold the same days one year
 * earlier.
 */
package app.base

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DateRangeParamsTest {

    /**
     * The default zone is read before any test changes it, so restoreZone can put it back and a
     * zone set in one test cannot shift another test's dates.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun customRangeComparesWithTheDaysJustBeforeAndTheSameDaysAYearAgo() {
        val params = DateRangeParams()
        params.setRange("2024-03-01", "2024-03-07")

        assertEquals("2024-03-01" to "2024-03-07", params.startDate to params.endDate)
        // Seven days before, across the leap day, ending the day before the range starts.
        assertEquals("2024-02-23" to "2024-02-29", params.startDate2 to params.endDate2)
        assertEquals("2023-03-01" to "2023-03-07", params.startTime to params.endTime)
    }

    @Test
    fun singleDayComparesWithTheDayBefore() {
        val params = DateRangeParams()
        params.setRange("2024-01-01", "2024-01-01")

        assertEquals("2023-12-31" to "2023-12-31", params.startDate2 to params.endDate2)
        assertEquals("2023-01-01" to "2023-01-01", params.startTime to params.endTime)
    }

    @Test
    fun previousPeriodIsAsLongAsTheRangeAcrossAClockChange() {
        // March in this zone contains a clock change, so the chosen range is not a whole number of
        // 24-hour days. The previous period must still span the same 31 calendar days, from 30 Jan
        // to 29 Feb.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val params = DateRangeParams()
        params.setRange("2024-03-01", "2024-03-31")

        assertEquals("2024-01-30" to "2024-02-29", params.startDate2 to params.endDate2)
    }
}
