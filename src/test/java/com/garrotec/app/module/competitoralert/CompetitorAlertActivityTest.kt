/*
 * Checks the competitor alert screen. Its alert fragment lists the tracked listings returned by a
 * POST to asinschecked, and choosing the second tab makes a GET for the seller messages. The
 * signed-in user JSON is shared with MultiListingCompareMessageActivityTest. The first row is
 * found by measuring and laying out the list again until a view holder exists at position 0.
 */
package com.garrotec.app.module.competitoralert

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listingcompare.CompetitorAlertFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.listingcompare.multi.MultiListingCompareMessageActivityTest
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Competitor alerts: the tracked listings of the shops, and the seller notices in the second tab. */
@RunWith(RobolectricTestRunner::class)
class CompetitorAlertActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", MultiListingCompareMessageActivityTest.USER) }

    @After
    fun stopBackend() = session.close()

    @Test
    fun trackedListingIsListedAndTheNoticeTabAsksForTheNotices() {
        session.backend.answer("reminder/competitivepricing/multi-shop/asinschecked", """{"status":1,"content":{"currentPage":1,"total":1,
            "data":[{"id":5,"asin":"B0AAA11111","title":"Garden hose","shopId":3,"sellerId":"S1","sellersNum":2,"hasBuyBox":1,
            "followersThisSummary":"2","fulfillmentType":"AFN"}]}}""", "POST")
        session.backend.answer("reminder/competitivepricing/multi-shop/messages", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":0,"result":[]}}""")
        val screen = Robolectric.buildActivity(CompetitorAlertActivity::class.java).setup().get()

        // single fails unless exactly one CompetitorAlertFragment is attached after setup.
        val alerts = screen.supportFragmentManager.fragments.filterIsInstance<CompetitorAlertFragment>().single()
        val rows = alerts.requireView().findViewById<RecyclerView>(R.id.list)
        val row = session.waitFor {
            // measure(0, 0) passes unspecified specs. Layout is redone on each try because the
            // rows may arrive after the first pass.
            rows.measure(0, 0); rows.layout(0, 0, 480, 800)
            rows.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertEquals("Garden hose", row.findViewById<TextView>(R.id.tv_product_name).text.toString())
        assertEquals("2", row.findViewById<TextView>(R.id.seller_num).text.toString())
        val asked = session.backend.requests.first { it.path.contains("asinschecked") }
        assertEquals("POST", asked.method)
        // The page request travels as a JSON body rather than as query parameters, so the body is
        // parsed to read the paging fields.
        val body = JSONObject(asked.body)
        assertEquals(1, body.getInt("currentPage"))
        assertEquals(10, body.getInt("pageSize"))

        screen.findViewById<TabLayout>(R.id.mTab).getTabAt(1)!!.select()
        // Only that the messages request is made is checked; its empty answer is never inspected.
        session.waitFor { session.calls().firstOrNull { it.startsWith("GET /reminder/competitivepricing/multi-shop/messages") } }
    }
}
