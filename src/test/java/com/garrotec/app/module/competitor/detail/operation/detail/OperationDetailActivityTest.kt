/*
 * Checks the operation history screen for one ASIN, opened with the indicator list, date,
 * direction and frequency extras that a row's operation-trend button passes. Each test answers the
 * calendar request with available days and the history request with one day's entry, then waits
 * for the list to hold exactly one item. The first test checks the date label and the query values
 * of both requests. The second checks that a package-size change with an empty old value shows the
 * no-value string in the old-size slot.
 */
package com.garrotec.app.module.competitor.detail.operation.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OperationDetailActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun loadsTheChangesFromTheChosenDateOfTheCalendar() {
        // The calendar answer lists the days that have data, in compact form without dashes.
        backend.answer("asin-tracker/calendar", """{"status":1,"content":["20240101","20240102"]}""", "GET")
        // One day whose data is empty is still one list item.
        backend.answer("asin-tracker/history/detail", """{"status":1,"content":[{"date":"20240102","bsr":5,"data":[]}]}""", "GET")
        // The extras MyTrackFragment passes for a row's operation-trend button.
        val start = Intent(ApplicationProvider.getApplicationContext(), OperationDetailActivity::class.java)
            .putStringArrayListExtra("operation_index", arrayListOf("price", "title")).putExtra("DATE_TIME", "2024-01-02")
            .putExtra("marketplaceId", "ATVPDKIKX0DER").putExtra("need_down_to_up", true).putExtra("frequent", "HIGH").putExtra("asin", "B0LAMP0001")
        val screen = Robolectric.buildActivity(OperationDetailActivity::class.java, start).setup().get()

        val list = screen.findViewById<android.view.View>(R.id.page).findViewById<RecyclerView>(R.id.list)
        session.waitFor { list.adapter?.itemCount?.takeIf { it == 1 } }
        // tv_time shows DATE_TIME in its dashed form, while the history query below carries the
        // same day without dashes.
        assertEquals("2024-01-02", screen.findViewById<TextView>(R.id.tv_time).text.toString())
        val calendar = session.calls().single { it.startsWith("GET /asin-tracker/calendar") }
        // Of the two indicators passed, only price is checked in the calendar query.
        assertTrue(calendar, calendar.contains("asin=B0LAMP0001") && calendar.contains("indicators=price"))
        val detail = session.calls().single { it.startsWith("GET /asin-tracker/history/detail") }
        // Expected with need_down_to_up set: a 10-day span of type UP that includes the chosen
        // day.
        assertTrue(detail, detail.contains("date=20240102") && detail.contains("days=10") && detail.contains("type=UP") && detail.contains("containTheDay=1"))
    }

    @Test
    fun aPackageSizeRecordedForTheFirstTimeShowsNoValueForTheOldSize() {
        // Only packageSize is passed as the indicator in this test.
        backend.answer("asin-tracker/calendar", """{"status":1,"content":["20240102"]}""", "GET")
        // The old size is empty: the size was first recorded on this day.
        backend.answer("asin-tracker/history/detail", """{"status":1,"content":[{"date":"20240102","bsr":5,"data":[{"asin":"B0LAMP0001","marketplaceId":"ATVPDKIKX0DER",
            "type":"packageSize","from":"","to":"{\"packageLength\":\"10\",\"packageWidth\":\"5\",\"packageHeight\":\"2\"}","updatedAt":1704200000000}]}]}""", "GET")
        val start = Intent(ApplicationProvider.getApplicationContext(), OperationDetailActivity::class.java)
            .putStringArrayListExtra("operation_index", arrayListOf("packageSize")).putExtra("DATE_TIME", "2024-01-02")
            .putExtra("marketplaceId", "ATVPDKIKX0DER").putExtra("need_down_to_up", true).putExtra("frequent", "HIGH").putExtra("asin", "B0LAMP0001")
        val screen = Robolectric.buildActivity(OperationDetailActivity::class.java, start).setup().get()

        // The row's views exist only after a layout pass, so an exact 1000 by 3000 layout is
        // forced once the item count is 1.
        val list = screen.findViewById<View>(R.id.page).findViewById<RecyclerView>(R.id.list)
        session.waitFor { list.adapter?.itemCount?.takeIf { it == 1 } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        // findViewById searches the laid-out rows, so this is the old-size text of the only row.
        val oldSize = list.findViewById<TextView>(R.id.tv_default_first_text)
        // The expected text comes from FilterRadioLabels.getLocalizedString for the no-value
        // string, not from a literal.
        assertEquals(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue), oldSize.text.toString())
    }
}
