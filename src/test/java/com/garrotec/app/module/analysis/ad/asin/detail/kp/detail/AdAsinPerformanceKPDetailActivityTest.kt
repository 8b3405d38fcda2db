/*
 * Tests the single search-term screen of a parent ASIN's ads. open() scripts the term's summary,
 * its daily trend and the ASIN's tracked keywords. It then launches with extras for the tab type,
 * marketplace, 7-day scope, term JSON, parent ASIN and header. One test reads the first figure of
 * the trend block and the summary request. The other taps the track action and follows the POST
 * and the action's removal.
 */
package com.garrotec.app.module.analysis.ad.asin.detail.kp.detail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.module.analysis.ad.AdAsinActivityTest
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** One search term of a parent ASIN's ads, opened from a row of the ASIN's search-term tab. */
@RunWith(RobolectricTestRunner::class)
class AdAsinPerformanceKPDetailActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdAsinActivityTest.AD_USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    private fun open(): AdAsinPerformanceKPDetailActivity {
        backend.answer("sponsored/queryPerformance", """{"status":1,"content":{"keyword":"coffee mug","impressions":850,"clicks":40,"spend":12.5}}""")
        backend.answer("sponsored/queryPerformance/day", """{"status":1,"content":[{"date":"2026-12-10","impressions":850,"clicks":40}]}""")
        // An empty tracked-keyword list goes with the add-track label that the second test waits
        // for before tapping.
        backend.answer("tracker/keyword-rank/asin/keywords", """{"status":1,"content":{"keywords":[]}}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), AdAsinPerformanceKPDetailActivity::class.java)
            .putExtra("tabType", "keyword").putExtra("marketplaceId", "ATVPDKIKX0DER")
            .putExtra("time", IntentTimeBean().apply { scope = true; dateScope = 7 })
            .putExtra("detail", """{"keyword":"coffee mug","searchTerm":"coffee mug","spend":12.5}""")
            .putExtra("parentAsin", "B000P").putExtra("header", BaseAsinBean().apply { parentAsin = "B000P"; title = "Mug" })
            .putExtra("is_summary", true)
        return Robolectric.buildActivity(AdAsinPerformanceKPDetailActivity::class.java, start).setup().get()
    }

    @Test
    fun theSearchTermsTrendFiguresAreShown() {
        val screen = open()
        // The chart block is the screen's own ic_chart, not the one inside the search-volume board.
        val root = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val chart = (0 until root.childCount).map { root.getChildAt(it) }.first { it.id == R.id.ic_chart }
        val list = chart.findViewById<RecyclerView>(R.id.rv_list)
        session.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        // An exact 1080 width, an unspecified height, then a 4000-pixel layout, so the first row
        // gets bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(FilterRadioLabels.getLocalizedString(R.string.global_ad_impression), row.findViewById<TextView>(R.id.tv_label).text.toString())
        // 850 is scripted in both the summary reply and the daily reply, so this check does not
        // tell which of them fed the row.
        assertEquals("850", row.findViewById<TextView>(R.id.tv_value).text.toString())
        val call = session.calls().first { it.startsWith("GET /sponsored/queryPerformance?") }
        // The space in the term is sent percent-encoded as %20.
        assertTrue(call, call.contains("parentAsin=B000P") && call.contains("query=coffee%20mug"))
    }

    @Test
    fun trackingTheSearchTermsRankSendsItAndHidesTheAction() {
        backend.answer("tracker/keyword-rank/keyword", """{"status":1,"content":"ok"}""", "POST")
        val screen = open()
        val track = screen.findViewById<TextView>(R.id.right_menu)
        // The action counts as ready only when it is visible and shows the add-track label, so the
        // tap never lands on a hidden or differently labelled view.
        session.waitFor { track.takeIf { it.visibility == View.VISIBLE && it.text == FilterRadioLabels.getLocalizedString(R.string.app_track_main_addTrack) } }
        track.performClick()

        // startsWith lets the path carry a query string or further segments.
        val add = session.waitFor { backend.requests.firstOrNull { it.path.startsWith("/tracker/keyword-rank/keyword") } }
        assertTrue(add.body, add.body.contains("coffee mug") && add.body.contains("B000P"))
        // Hiding the action is the only visible sign of success that the test checks.
        session.waitFor { track.takeIf { it.visibility == View.GONE } }
    }
}
