/*
 * Opens the detail of one search query for one ASIN and checks that the summary comes from the sum
 * and days endpoints. Both answers are registered before the screen is built, and the test waits
 * for the loading view inside the ic_data block to be hidden before it reads anything. Each of the
 * two requests must appear once and carry the ASIN, the query and the period type taken from the
 * extras.
 */
package com.garrotec.app.module.performance.detail.keyword

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.performance.ShopPerformanceActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** One search query of one ASIN, opened from a ShopPerformanceDetailActivity row with its four extras. */
@RunWith(RobolectricTestRunner::class)
class ShopPerformanceKeywordDetailActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", ShopPerformanceActivityTest.USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun showsTheQueryAndItsSummaryFromSumAndDays() {
        // The sum answer holds the period's totals, and the days answer holds one week-long entry
        // with the same totals.
        backend.answer("search-query/list/query/sum", """{"status":1,"content":{"searchQueryVolume":88,"totalQueryImpressionCount":900}}""")
        backend.answer("search-query/list/query/days", """{"status":1,"content":[{"startDate":"2026-11-30","endDate":"2026-12-06","searchQueryVolume":88,"totalQueryImpressionCount":900}]}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), ShopPerformanceKeywordDetailActivity::class.java)
            .putExtra("start_date", "2026-11-30").putExtra("end_date", "2026-12-06").putExtra("type", "week")
            .putExtra("asin_info", """{"id":4,"asin":"B000LAMP01","title":"Desk Lamp","marketplaceId":"ATVPDKIKX0DER","sellerId":"S1","searchQuery":"desk lamp"}""")
        val screen = Robolectric.buildActivity(ShopPerformanceKeywordDetailActivity::class.java, start).setup().get()

        // The loading view is looked up inside the included ic_data layout, because the summary
        // block has its own loader.
        val loading = screen.findViewById<View>(R.id.ic_data).findViewById<View>(R.id.ic_loading)
        // Hiding the loader is the signal that the data has arrived; takeIf turns a still-visible
        // loader into null so waitFor keeps polling.
        session.waitFor { loading.takeIf { it.visibility == View.GONE } }
        assertEquals("desk lamp", screen.findViewById<TextView>(R.id.tv_keyword).text.toString())
        val calls = session.calls()
        for (path in listOf("/search-query/list/query/sum?", "/search-query/list/query/days?")) {
            // single fails if an endpoint was asked zero times or more than once.
            val call = calls.single { it.startsWith("GET $path") }
            // The space in "desk lamp" is percent-encoded as %20 in the query string.
            assertTrue(call, call.contains("asin=B000LAMP01") && call.contains("searchQuery=desk%20lamp") && call.contains("type=week"))
        }
        val summary = screen.findViewById<View>(R.id.ic_data).findViewById<RecyclerView>(R.id.rv_list)
        // A missing adapter counts as zero items, so this fails as well as an empty summary.
        assertTrue((summary.adapter?.itemCount ?: 0) > 0)
    }
}
