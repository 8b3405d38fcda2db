/*
 * Opens one ASIN's search query list with the four extras that a performance row sends, checks the
 * single query request and the first row, and taps the row to open the keyword detail. The dates
 * and the ASIN come only from the extras, so the request must echo them back. The keyword screen
 * must receive the same dates and an asin_info that now also holds the tapped query.
 */
package com.garrotec.app.module.performance.detail

import android.content.Intent
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.performance.ShopPerformanceActivityTest
import com.garrotec.app.module.performance.detail.keyword.ShopPerformanceKeywordDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One ASIN's search queries, opened from a ShopPerformanceActivity row with its four extras. */
@RunWith(RobolectricTestRunner::class)
class ShopPerformanceDetailActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", ShopPerformanceActivityTest.USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun listsTheAsinsQueriesAndAQueryOpensItsKeywordDetail() {
        // One page holding a single query, so row 0 is the only row.
        backend.answer("search-query/list/query", """{"status":1,"content":{"result":[{"searchQuery":"desk lamp","searchQueryVolume":88}],"currentPage":1,"total":1,"totalPage":1}}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), ShopPerformanceDetailActivity::class.java)
            .putExtra("start_date", "2026-11-30").putExtra("end_date", "2026-12-06").putExtra("type", "week")
            .putExtra("asin_info", """{"id":4,"asin":"B000LAMP01","title":"Desk Lamp","marketplaceId":"ATVPDKIKX0DER","sellerId":"S1"}""")
        val screen = Robolectric.buildActivity(ShopPerformanceDetailActivity::class.java, start).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.rv_list)
        val row = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("desk lamp", row.findViewById<TextView>(R.id.tv_keyword).text.toString())
        // single also proves the screen makes exactly one request on open.
        val call = session.calls().single()
        // The ASIN comes from asin_info, and both dates come from the extras unchanged; the list
        // starts at page 1.
        assertTrue(call, call.startsWith("GET /search-query/list/query?") && call.contains("asin=B000LAMP01")
            && call.contains("startDate=2026-11-30") && call.contains("endDate=2026-12-06") && call.contains("currentPage=1"))

        row.findViewById<View>(R.id.ll_keyword).performClick()
        val keyword = shadowOf(screen).nextStartedActivity
        assertEquals(ShopPerformanceKeywordDetailActivity::class.java.name, keyword.component?.className)
        assertEquals("2026-11-30", keyword.getStringExtra("start_date"))
        // asin_info is forwarded with the tapped query merged in, so it holds both the ASIN and
        // "desk lamp".
        val info = keyword.getStringExtra("asin_info")!!
        assertTrue(info, info.contains("B000LAMP01") && info.contains("desk lamp"))
    }
}
