/*
 * Checks that the weekly report screen fills its orders value and its top-asin list from stubbed
 * report answers. It also checks that each of its three POST requests carries a date range. A new
 * ScreenSession is made and signed in before every test and closed after it, so stubs and recorded
 * requests do not carry over between tests.
 */
package com.garrotec.app.module.report

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/** Weekly report: the last seven days' summary and top ASINs are asked for and shown. */
@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun weekReportShowsOrdersAndTopAsins() {
        // current 12.0 must appear as "12", so the screen is expected to drop the fraction.
        session.backend.answer("report/profit", """{"status":1,"content":{"orders":{"current":12.0,"lastCyc":10.0}}}""")
        session.backend.answer("report/profit/asin", """{"status":1,"content":[{"asin":"B0AAA11111","visits":100,"quantity":5,"principal":50.0,"profit":10.0}]}""")
        session.backend.answer("profitInfo/shop/days", """{"status":1,"content":[]}""")
        val screen = Robolectric.buildActivity(ReportActivity::class.java).setup().get()

        val orders = screen.findViewById<TextView>(R.id.report_oreder_value)
        session.waitFor { orders.text.toString().takeIf { it == "12" } }
        val titles = screen.findViewById<RecyclerView>(R.id.report_top_asin)
        // The one stubbed asin is expected to give an adapter item count of 2.
        session.waitFor { titles.adapter?.itemCount?.takeIf { it == 2 } }
        // The map is keyed by method and path, so if a call were repeated only its last body would
        // be kept.
        val bodies = session.backend.requests.associate { "${it.method} ${it.path}" to it.body }
        for (call in listOf("POST /report/profit", "POST /report/profit/asin", "POST /profitInfo/shop/days")) {
            val body = bodies[call]
            assertTrue("$call: $bodies", body != null && body.contains("\"startDate\"") && body.contains("\"endDate\""))
        }
        // The summary request and the asin request must cover the same period, so their bodies are
        // compared in full.
        assertEquals(bodies["POST /report/profit"], bodies["POST /report/profit/asin"])
    }

    companion object {
        /**
         * The signed-in profile: one seller account with one active shop, matching
         * defaultAccountId 11 and defaultShopId 3.
         */
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}"""
    }
}
