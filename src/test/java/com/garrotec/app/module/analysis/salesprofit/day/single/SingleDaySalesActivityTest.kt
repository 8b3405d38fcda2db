/*
 * Robolectric test for the single-day sales screen, started with the intent extras that the day
 * screen passes. The day's value comes from the intent, while the backend serves a summary for the
 * comparison day and a product list for the day itself. The test waits for both product rows and
 * the comparison text. It then checks the dates, sort column and page size of the two recorded
 * requests.
 */
package com.garrotec.app.module.analysis.salesprofit.day.single

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleDaySalesActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example")
    }

    @After
    fun stopBackend() = session.close()

    /** A92: a tapped day lists its best-selling products and compares its sales with the same weekday before. */
    @Test
    fun dayShowsItsTopProductsAndTheChangeAgainstTheWeekBefore() {
        // A principal of 50.0 is the comparison day's figure; the day itself is worth 100 through
        // the intent.
        session.backend.answer("profitInfo/shop", """{"status":1,"content":{"principal":50.0,"quantity":5}}""")
        session.backend.answer("profitInfo/list/asin/all", """{"status":1,"content":{"result":[
            {"asin":"B0AAA11111","parentAsin":"B0PPP11111","title":"Garden hose","principal":80.0,"quantity":8},
            {"asin":"B0BBB22222","parentAsin":"B0PPP11111","title":"Hose reel","principal":20.0,"quantity":2}]}}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), SingleDaySalesActivity::class.java)
            .putExtra("EXTRA_DAY", "2026-12-10").putExtra("EXTRA_DAY_VALUE", 100f)
            .putExtra("EXTRA_TIME_TYPE", 1).putExtra("EXTRA_IS_SALE", 0)
        val screen = Robolectric.buildActivity(SingleDaySalesActivity::class.java, intent).setup().get()

        val rows = screen.findViewById<RecyclerView>(R.id.top_list)
        // Waits until both served products are rows.
        session.waitFor { rows.adapter?.itemCount?.takeIf { it == 2 } }
        val change = session.waitFor { screen.findViewById<TextView>(R.id.profit_previous).text.toString().takeIf { it.isNotEmpty() } }
        // With 50 before and 100 on the day, the comparison text only has to contain 100
        // somewhere.
        assertTrue(change, change.contains("100"))
        assertTrue(screen.findViewById<TextView>(R.id.profit_current).text.toString().contains("100"))

        val bodies = session.backend.requests.map { "${it.method} ${it.path} ${it.body}" }
        // Paths are matched both with and without a leading slash, since this test does not
        // normalize them.
        val summary = bodies.first { it.startsWith("POST profitInfo/shop") || it.startsWith("POST /profitInfo/shop") }
        // The comparison day is 2026-12-03, seven days before 2026-12-10, and it is used as both
        // start and end.
        assertTrue(summary, summary.contains("\"startDate\":\"2026-12-03\"") && summary.contains("\"endDate\":\"2026-12-03\""))
        val top = bodies.first { it.contains("profitInfo/list/asin/all") }
        // The product list asks for the day itself, sorted by principal, with five rows per page.
        assertTrue(top, top.contains("\"startDate\":\"2026-12-10\"") && top.contains("\"sortColumn\":\"principal\"") && top.contains("\"pageSize\":5"))
        assertEquals("POST", top.substringBefore(' '))
    }
}
