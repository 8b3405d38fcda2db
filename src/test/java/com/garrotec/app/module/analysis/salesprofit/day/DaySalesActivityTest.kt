/*
 * Robolectric tests for the per-day sales screen and its hand-off to a single day. Each test
 * registers backend answers and builds DaySalesActivity with no intent extras. It then waits for
 * the day list or the period total to fill, and checks what the screen asked the backend by
 * rendering each recorded request as method, path and body. The second test counts the requests
 * made before it switches the period, so that only the new ones are checked. Both tests share the
 * signed-in user in USER.
 */
package com.garrotec.app.module.analysis.salesprofit.day

import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.salesprofit.day.single.SingleDaySalesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DaySalesActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
    }

    @After
    fun stopBackend() = session.close()

    /** A91: the last 7 days' sales are shown per day with the period total; a tapped day opens that day's sales (A92). */
    @Test
    fun lastSevenDaysShowTotalAndDaysAndATappedDayOpensItsSales() {
        // The period total, 120.0, equals the day principals served below: 70.0 + 50.0.
        session.backend.answer("profitInfo/shop", """{"status":1,"content":{"principal":120.0,"quantity":12,"totalQuantity":13}}""")
        session.backend.answer("profitInfo/shop/days", """{"status":1,"content":[
            {"date":"2026-12-09","principal":70.0,"quantity":7},{"date":"2026-12-10","principal":50.0,"quantity":5}]}""")
        val screen = Robolectric.buildActivity(DaySalesActivity::class.java).setup().get()

        val days = screen.findViewById<RecyclerView>(R.id.content)
        // Waits until both served days are rows in the list.
        session.waitFor { days.adapter?.itemCount?.takeIf { it == 2 } }
        // The total text is read once it is non-empty. It only has to contain 120, so currency and
        // number format are left open.
        val total = session.waitFor { screen.findViewById<TextView>(R.id.profit_current).text.toString().takeIf { it.isNotEmpty() } }
        assertTrue(total, total.contains("120"))
        // Slashes are trimmed from the path and one leading slash is added back, so the path reads
        // the same whether or not it was recorded with a leading slash.
        val bodies = session.backend.requests.map { "${it.method} /${it.path.trim('/')} ${it.body}" }
        // The trailing space and brace in the prefix keep this check from matching the days path,
        // which also starts with /profitInfo/shop.
        assertTrue(bodies.toString(), bodies.any { it.startsWith("POST /profitInfo/shop {") && it.contains("\"dateScope\":7") })
        assertTrue(bodies.toString(), bodies.any { it.startsWith("POST /profitInfo/shop/days") && it.contains("\"dateScope\":7") })

        // Calls the chart selection handler directly instead of tapping a chart point, passing the
        // second day and its value of 50.
        screen.onValueSelected("2026-12-10", 50f)
        // Robolectric records the started intent rather than starting the activity, so its extras
        // can be read here.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SingleDaySalesActivity::class.java.name, next.component?.className)
        assertEquals("2026-12-10", next.getStringExtra("EXTRA_DAY"))
        assertEquals(50f, next.getFloatExtra("EXTRA_DAY_VALUE", 0f))
        assertEquals(0, next.getIntExtra("EXTRA_TIME_TYPE", -1))
        // A time scope of 7 matches the dateScope of 7 sent in both requests above.
        assertEquals(7, next.getIntExtra("EXTRA_TIME_SCOPE", -1))
        assertEquals(0, next.getIntExtra("EXTRA_IS_SALE", -1))
    }

    /** A91: choosing "this week" loads the week and titles the comparison with it. */
    @Test
    fun currentWeekAsksForTheWeek() {
        session.backend.answer("profitInfo/shop", """{"status":1,"content":{"principal":120.0}}""")
        session.backend.answer("profitInfo/shop/days", """{"status":1,"content":[]}""")
        val screen = Robolectric.buildActivity(DaySalesActivity::class.java).setup().get()
        session.waitFor { screen.findViewById<TextView>(R.id.profit_current).text.toString().takeIf { it.isNotEmpty() } }
        // The requests made so far belong to the initial load; only those after this count are
        // checked below.
        val before = session.backend.requests.size

        screen.findViewById<RadioButton>(R.id.current_week).performClick()
        // The comparison title switching to the localized this-week label marks the reload as
        // done.
        session.waitFor { screen.findViewById<TextView>(R.id.profit_current_title).text.toString().takeIf { it == screen.getString(R.string.current_week) } }
        val week = session.backend.requests.drop(before).map { "${it.method} /${it.path.trim('/')} ${it.body}" }
        // The week is sent as explicit dates: a startDate must be present and dateScope must be
        // absent.
        assertTrue(week.toString(), week.any { it.startsWith("POST /profitInfo/shop {") && it.contains("\"startDate\"") && !it.contains("dateScope") })
    }

    companion object {
        /**
         * One account with one active shop, whose shop data carries a currency symbol and a time
         * zone id.
         */
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}"""
    }
}
