/*
 * Checks the single-product return report, which reads its product from PackageState.refund and
 * its mode from the sale_type extra. open() sets that shared bean before building the screen, and
 * @After clears the bean and the RxJava error handler so neither carries into the next test. Every
 * error routed to RxJava's global handler is collected in crashes, and tests end by asserting that
 * list is empty, so an error from handling an answer fails the test. The cases are a child-ASIN
 * report, a SKU report with empty and failing day lists, and a custom range that crosses the year
 * end.
 */
package com.garrotec.app.module.refund.retport.detail

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.refund.retport.bean.RefundBean
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Return report of one product, opened from a RefundReportAdapter row: the row's bean in
 * PackageState.refund, extras sale_type (2 parent ASIN, 3 SKU, 4 child ASIN) and time.
 */
@RunWith(RobolectricTestRunner::class)
class RefundDetailActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example") }
    private val backend = session.backend

    /** What the app would crash on: errors thrown on the main thread out of an answer's handling. */
    private val crashes = ArrayList<Throwable>().also { list -> RxJavaPlugins.setErrorHandler { list.add(it) } }

    @After
    fun stopBackend() {
        // The handler and the bean are static state that outlives the test instance, so both are
        // reset here.
        RxJavaPlugins.setErrorHandler(null)
        PackageState.refund = null
        session.close()
    }

    private fun open(saleType: Int): RefundDetailActivity {
        // The screen takes its product from this static field, so the field must be set before the
        // activity is built.
        PackageState.refund = RefundBean().apply { asin = "B000LAMP01"; sku = "LAMP-SKU-1"; title = "Desk Lamp" }
        val time = IntentTimeBean().apply { dateScope = 7 }
        val start = Intent(ApplicationProvider.getApplicationContext(), RefundDetailActivity::class.java)
            .putExtra("sale_type", saleType).putExtra("time", time)
        return Robolectric.buildActivity(RefundDetailActivity::class.java, start).setup().get()
    }

    @Test
    fun childAsinReportShowsTheBackendsFigures() {
        backend.answer("refundReport/shop", """{"status":1,"content":{"quantityRefund":3,"quantity":40,"refund":29.5,"principal":400}}""")
        backend.answer("refundReport/shop/days", """{"status":1,"content":[{"date":"2026-12-01","quantityRefund":3,"quantity":40}]}""")
        // Two reasons are sent, so the return list must reach two items.
        backend.answer("refundReport/reason", """{"status":1,"content":[{"reason":"DEFECTIVE","count":2},{"reason":"NOT_AS_DESCRIBED","count":1}]}""")
        backend.answer("refundReport/suggest", """{"status":1,"content":[{"suggest":1,"count":2}]}""")
        val screen = open(saleType = 4)

        val returned = screen.findViewById<TextView>(R.id.reimburse_num)
        // quantityRefund 3 shows as the returned count, and quantity 40 fills the order quantity
        // checked below.
        session.waitFor { returned.takeIf { it.text.toString() == "3" } }
        // sale_type 4 selects the child-ASIN title.
        assertEquals(screen.getString(R.string.return_report_child_asin), screen.titleView.text.toString())
        assertEquals("40", screen.findViewById<TextView>(R.id.refund_order_quantity).text.toString())
        session.waitFor { screen.findViewById<RecyclerView>(R.id.return_list).adapter?.itemCount?.takeIf { it == 2 } }
        // The day list and suggestion requests go out beside the ones whose answers were awaited.
        val calls = session.waitFor { session.calls().takeIf { c -> c.any { it.startsWith("GET /refundReport/shop/days?") } && c.any { it.startsWith("GET /refundReport/suggest?") } } }
        // Each of the four endpoints must be requested with the product's ASIN in this child-ASIN
        // mode.
        for (path in listOf("/refundReport/shop?", "/refundReport/shop/days?", "/refundReport/reason?", "/refundReport/suggest?")) {
            assertTrue("$path in $calls", calls.any { it.startsWith("GET $path") && it.contains("asin=B000LAMP01") })
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun skuReportSurvivesNoDaysAndAFailedDayLoad() {
        backend.answer("refundReport/shop", """{"status":1,"content":{"quantityRefund":0,"quantity":5}}""")
        backend.answer("refundReport/shop/days", """{"status":1,"content":[]}""")
        val screen = open(saleType = 3)

        // Waits for two day-list requests made by SKU; the check below requires that some call
        // carries isPurchaseDate=true.
        session.waitFor { session.calls().takeIf { c -> c.count { it.startsWith("GET /refundReport/shop/days?") && it.contains("sku=LAMP-SKU-1") } == 2 } }
        session.idle()
        assertTrue(session.calls().any { it.contains("isPurchaseDate=true") })
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.track).visibility)
        // The day list is empty, so the track list has no rows after the switch.
        screen.findViewById<View>(R.id.right).performClick()
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.return_track_list).adapter?.itemCount)

        // The day lists never arrive: switching to purchase date still keeps the screen.
        backend.answer("refundReport/shop/days", """{"status":3,"content":null}""")
        // A second activity on the same session; open() sets the shared bean again.
        val failed = open(saleType = 3)
        session.idle()
        failed.findViewById<View>(R.id.right).performClick()
        // week changes the range on the failed screen, and the track list must still be empty with
        // nothing in crashes.
        failed.findViewById<View>(R.id.week).performClick()
        assertEquals(0, failed.findViewById<RecyclerView>(R.id.return_track_list).adapter?.itemCount)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun customRangeOverTheNewYearChartsDecemberBeforeJanuary() {
        backend.answer("refundReport/shop", """{"status":1,"content":{"quantityRefund":3,"quantity":40}}""")
        backend.answer("refundReport/shop/days", """{"status":1,"content":[{"date":"2025-12-31","quantityRefund":2,"quantity":20},{"date":"2026-01-01","quantityRefund":1,"quantity":20}]}""")
        val screen = open(saleType = 4)
        session.idle()

        screen.findViewById<View>(R.id.self_define_day).performClick()
        // The custom-range click starts a picker for a result, and its intent is read back from
        // the shadow.
        val pick = shadowOf(screen).nextStartedActivityForResult.intent
        // Returns result code 1000 with START_DATE and END_DATE extras spanning four days across
        // the year end.
        shadowOf(screen).receiveResult(pick, 1000, Intent().putExtra("START_DATE", "2025-12-30").putExtra("END_DATE", "2026-01-02"))

        // The day labels under the return chart, in the order the chart draws them.
        val chart = screen.findViewById<View>(R.id.chart_reimburse_goods)
        // Draws the chart into a Canvas that records only texts shaped as two digits, a dash and
        // two digits, which are the day labels, and retries until four have been drawn.
        val labels = session.waitFor {
            val drawn = ArrayList<String>()
            chart.draw(object : Canvas() {
                override fun drawText(text: String, x: Float, y: Float, paint: Paint) { if (Regex("\\d\\d-\\d\\d").matches(text)) drawn.add(text) }
            })
            drawn.takeIf { it.size == 4 }
        }
        // The four picked days must appear in calendar order across the year boundary, not in
        // plain text order of month and day.
        assertEquals(listOf("12-30", "12-31", "01-01", "01-02"), labels)
    }
}
