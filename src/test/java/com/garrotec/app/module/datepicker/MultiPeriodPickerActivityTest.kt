/*
 * Drives the week/month period picker through Robolectric: it picks today's date in one mode and
 * checks the start date, end date and mode name returned in the result intent. The session signs
 * in a profile that names a timezone, and `today` is computed in that same zone. pickTodayIn does
 * the shared steps in order: build the screen, switch the mode, tap today's cell on the last month
 * page, then confirm with the right menu. The two tests differ only in the mode they pass and in
 * how they derive the expected range from `today`.
 */
package com.garrotec.app.module.datepicker

import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.widget.datepicker.CalendarPickerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

/** The week/month period picker, opened for a result by the shop performance screens (no extras). */
@RunWith(RobolectricTestRunner::class)
class MultiPeriodPickerActivityTest {

    /**
     * Signed in when the test instance is built, so every test starts signed in; stop closes the
     * session after each test.
     */
    private val session = ScreenSession().apply { signIn("ana", """{"userName":"ana","displayLanguage":"zh_cn","timezone":"America/Los_Angeles"}""") }
    /**
     * Uses the zone named in the profile JSON above, and its dayOfMonth is the label of the cell
     * the tests tap.
     */
    private val today = LocalDate.now(ZoneId.of("America/Los_Angeles"))

    @After
    fun stop() = session.close()

    /**
     * Depth-first walk that collects every TextView whose whole text is digits; other views add
     * nothing, and groups recurse into each child in order.
     */
    private fun dayCells(view: View): List<TextView> = when {
        view is TextView && view.text.matches(Regex("\\d+")) -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { dayCells(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the screen only after checking result code 1001, so callers can read the result
     * intent directly.
     */
    private fun pickTodayIn(mode: Int): MultiPeriodPickerActivity {
        val screen = Robolectric.buildActivity(MultiPeriodPickerActivity::class.java).setup().get()
        screen.findViewById<RadioGroup>(R.id.rg_period_mode).check(mode)
        session.idle()
        val calendar = screen.findViewById<CalendarPickerView>(R.id.calendar_view)
        // The adapter's last position is taken as the current month; getView is passed no view to
        // reuse, so it builds a fresh page to search.
        val thisMonth = calendar.adapter.getView(calendar.adapter.count - 1, null, calendar)
        // single throws if today's number is missing from that page or appears on it more than
        // once.
        dayCells(thisMonth).single { it.text.toString() == "${today.dayOfMonth}" }.performClick()
        session.idle()
        screen.findViewById<View>(R.id.right_menu).performClick()
        assertEquals(1001, shadowOf(screen).resultCode)
        return screen
    }

    @Test
    fun aDayPickedInWeekModeGivesItsWholeWeek() {
        val result = shadowOf(pickTodayIn(R.id.rb_week_mode)).resultIntent
        // Weeks run from Sunday to Saturday: if today is Wednesday the 10th, previousOrSame gives
        // Sunday the 7th and plusDays(6) gives Saturday the 13th.
        val sunday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        assertEquals(sunday.toString(), result.getStringExtra("START_DATE"))
        assertEquals(sunday.plusDays(6).toString(), result.getStringExtra("END_DATE"))
        assertEquals("WEEK", result.getStringExtra("PERIOD_MODE"))
    }

    @Test
    fun aDayPickedInMonthModeGivesItsWholeMonth() {
        val result = shadowOf(pickTodayIn(R.id.rb_month_mode)).resultIntent
        // For example, today the 10th of a 30-day month expects the 1st as the start and the 30th
        // as the end.
        assertEquals(today.withDayOfMonth(1).toString(), result.getStringExtra("START_DATE"))
        assertEquals(today.with(TemporalAdjusters.lastDayOfMonth()).toString(), result.getStringExtra("END_DATE"))
        assertEquals("MONTH", result.getStringExtra("PERIOD_MODE"))
    }
}
