/*
 * Checks the category-rank history screen for one tracked ASIN, which open starts with entry id
 * 55, the tracker flag and a product header. The first test checks that the history request names
 * the ASIN and a time range and that the header title is shown. The second deletes the entry after
 * confirmation and waits for the screen to close. The third picks a three-day custom range and
 * reads the chart's private date list to check one label per day. texts gathers every TextView
 * text under a view, so the title check does not rely on a view id.
 */
package com.garrotec.app.module.analysis.categoryrank.detail

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.widget.graph.LineRankChart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CategoryRankAsinActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
        // This default empty history answer is replaced in the chart test.
        session.backend.answer("tracker/category-rank/asin", """{"status":1,"content":{}}""")
    }

    @After
    fun stopBackend() = session.close()

    /**
     * id 55 is the entry id that the delete request must carry.
     */
    private fun open() = Robolectric.buildActivity(CategoryRankAsinActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), CategoryRankAsinActivity::class.java)
            .putExtra("id", 55L).putExtra("isTracker", true)
            .putExtra("intent_head", BaseAsinBean().apply { asin = "B0AAA11111"; title = "Garden hose 20m" })).setup().get()

    /** A72: one ASIN's category-rank history is asked for by that ASIN, under its product header. */
    @Test
    fun asinRankHistoryIsAskedForThatAsin() {
        val screen = open()
        val call = session.waitFor { session.calls().firstOrNull { it.startsWith("GET /tracker/category-rank/asin?") } }
        // The call must carry both a start and an end timestamp, whatever their values.
        assertTrue(call, call.contains("asin=B0AAA11111") && call.contains("startTimestamp=") && call.contains("endTimestamp="))
        // The decor view's texts are used as the failure message.
        assertTrue(texts(screen.window.decorView).toString(), "Garden hose 20m" in texts(screen.window.decorView))
    }

    /** A73: stopping the tracking asks to confirm, deletes the entry by its id and closes the screen. */
    @Test
    fun deleteAfterConfirmStopsTrackingAndCloses() {
        session.backend.answer("tracker/category-rank", """{"status":1,"content":"Deleted"}""", "DELETE")
        val screen = open()
        session.waitFor { session.calls().firstOrNull { it.startsWith("GET /tracker/category-rank/asin?") } }

        // The delete menu item is clicked through the activity's shadow.
        shadowOf(screen).clickMenuItem(R.id.menu_delete)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The confirm dialog's positive button must read as the delete string.
        assertEquals(screen.getString(R.string.delete), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val delete = session.waitFor { session.backend.requests.firstOrNull { it.method == "DELETE" } }
        assertEquals("tracker/category-rank", delete.path.trim('/'))
        // The entry id travels in the DELETE body, since the path is only the base tracker path.
        assertTrue(delete.body, delete.body.contains("\"id\":55"))
        session.waitFor { screen.takeIf { it.isFinishing } }
    }

    /** A picked range charts one rank point for each of its days. */
    @Test
    fun customRangeChartsEachOfItsDays() {
        // Replaces the default answer with one holding a single category key.
        session.backend.answer("tracker/category-rank/asin", """{"status":1,"content":{"Garden":{}}}""")
        val screen = open()
        screen.findViewById<View>(R.id.self_define_day).performClick()
        // The picker started by the custom-day button is answered with result code 1000 and the
        // first and last days of the range.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, 1000,
            Intent().putExtra("START_DATE", "2026-03-01").putExtra("END_DATE", "2026-03-03"))

        val chart = screen.findViewById<LineRankChart>(R.id.category_rank_chart)
        // mDatesData is private, so it is read by reflection.
        val days = LineRankChart::class.java.getDeclaredField("mDatesData").apply { isAccessible = true }
        // The wait ends once the first day's label appears. Labels hold month and day only, and
        // the range gives three of them, one per day with both ends included.
        val labels = session.waitFor { (days.get(chart) as List<*>).map { (it as LineRankChart.DateEntry).label }.takeIf { "03-01" in it } }
        assertEquals(listOf("03-01", "03-02", "03-03"), labels)
    }

    /**
     * Collects texts depth first. Views that are neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}]}"""
    }
}
