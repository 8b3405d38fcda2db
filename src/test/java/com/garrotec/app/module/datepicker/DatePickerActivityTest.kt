/*
 * Checks that the date range picker limits its months to the current package's history limit and
 * hands a chosen range back. The test sets PackageState.currentPackage from JSON and opens the
 * picker with the package extra. It taps two day cells found by walking the view tree, then
 * confirms with right_menu. The result intent must hold the start and end as yyyy-MM-dd strings
 * formatted in the calendar's own time zone.
 */
package com.garrotec.app.module.datepicker

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo
import com.garrotec.app.widget.datepicker.CalendarPickerView
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar

/** The custom date range picker, opened for a result by the dated screens (e.g. refund detail: arg_intent_package "business"). */
@RunWith(RobolectricTestRunner::class)
class DatePickerActivityTest {

    /**
     * The signed-in user only carries isNewPackageUser; the package itself is set through
     * PackageState inside the test.
     */
    private val session = ScreenSession().apply { signIn("ana", """{"userName":"ana","displayLanguage":"zh_cn","isNewPackageUser":true}""") }

    @After
    fun stop() {
        // Clears the package the test set, so it cannot carry over into other tests.
        PackageState.clearPackageState()
        session.close()
    }

    /**
     * Walks the view tree depth first and returns every TextView whose whole text is digits. This
     * finds day numbers without knowing the month layout; any text with a non-digit is skipped.
     */
    private fun dayCells(view: View): List<TextView> = when {
        view is TextView && view.text.matches(Regex("\\d+")) -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { dayCells(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aRangeWithinThePackagesHistoryLimitIsHandedBack() {
        // A package that keeps three months of history.
        PackageState.currentPackage = Gson().fromJson("""{"userPackageSource":"subscription","userPackageItemMap":{"history_limit":{"actualTotalQuantity":3},"data_limit":{"actualTotalQuantity":6}},"myPackage":{"packageItemMap":{"history_limit":{"value":3}}}}""", CurrentPackageInfo::class.java)
        val start = Intent(ApplicationProvider.getApplicationContext(), DatePickerActivity::class.java).putExtra("arg_intent_package", "business")
        val screen = Robolectric.buildActivity(DatePickerActivity::class.java, start).setup().get()

        assertEquals("Pk time limit month 3", screen.findViewById<TextView>(R.id.pk_tip).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.action_update).visibility)
        val calendar = screen.findViewById<CalendarPickerView>(R.id.calendar_view)
        val months = calendar.adapter.count
        // 3..4 allows for the count either including or leaving out the current month beside the
        // three months back.
        assertTrue("$months months shown", months in 3..4) // back to three months ago, not the default six

        // From the last day of the earliest month to today.
        val first = calendar.adapter.getItem(0) as Calendar
        val lastDay = first.getActualMaximum(Calendar.DAY_OF_MONTH)
        // single fails if that day number appears twice in one month view, so the last day must be
        // unique there.
        dayCells(calendar.adapter.getView(0, null, calendar)).single { it.text.toString() == "$lastDay" }.performClick()
        // today uses the calendar's time zone, so its day number and formatted date agree with
        // what the picker shows.
        val today = Calendar.getInstance(first.timeZone)
        dayCells(calendar.adapter.getView(months - 1, null, calendar)).single { it.text.toString() == "${today.get(Calendar.DAY_OF_MONTH)}" }.performClick()
        screen.findViewById<View>(R.id.right_menu).performClick()

        val format = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = first.timeZone }
        val result = shadowOf(screen).resultIntent
        assertEquals(1000, shadowOf(screen).resultCode)
        // The expected start is the first month moved to its last day; for a month of 30 days,
        // that is its 30th.
        assertEquals(format.format((first.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, lastDay) }.time), result.getStringExtra("START_DATE"))
        assertEquals(format.format(today.time), result.getStringExtra("END_DATE"))
        assertTrue(screen.isFinishing)
    }
}
