/*
 * Tests the search term detail screen. It is started with a seven-day range, a marketplace id and
 * the term's row given as a JSON string in the "detail" extra. The test answers the paged
 * performance path and its per-day path. It then checks that the header shows the term, that the
 * first card shows the 640 impressions from the paged reply in the app's number format, and that
 * the query names keyword 55 and the term.
 */
package com.garrotec.app.module.analysis.ad.manager.term.detail

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.NewAdManagerActivityTest
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** One search term's trend, opened from a search-term row of an SB campaign (is_sp false). */
@RunWith(RobolectricTestRunner::class)
class AdSearchTermDetailActivityTest {

    /**
     * Sign-in and the marketplace list are set up before the screen is built.
     */
    private val session = ScreenSession().apply {
        signIn("seller@shop.example", NewAdManagerActivityTest.USER)
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(NewAdManagerActivityTest.SELLER, SiteAccount::class.java)))
    }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun searchTermTrendShowsItsTotals() {
        val page = """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"size":1,"result":[{"searchTerm":"trail shoes","impressions":640,"clicks":4}]}}"""
        // The paged path and the per-day path share a prefix. The query check below uses
        // "searchTermPerformance?" so that it matches only the paged call.
        backend.answer("sponsored/searchTermPerformance", page)
        // The per-day impressions 300 and 340 add up to 640, the same as the paged total.
        backend.answer("sponsored/searchTermPerformance/days", """{"status":1,"content":[{"date":"2026-12-14","impressions":300},{"date":"2026-12-15","impressions":340}]}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), AdSearchTermDetailActivity::class.java)
            .putExtra("marketplaceId", "ATVPDKIKX0DER").putExtra("time", IntentTimeBean().apply { dateScope = 7 })
            .putExtra("detail", """{"searchTerm":"trail shoes","keywordText":"shoes","isPat":0,"keywordId":55,"groupId":31}""")
            .putExtra("is_search_term", false).putExtra("is_sp", false)
        val screen = Robolectric.buildActivity(AdSearchTermDetailActivity::class.java, start).setup().get()

        assertTrue(screen.findViewById<TextView>(R.id.tv_value1).text.toString().contains("trail shoes"))
        val cards = screen.findViewById<RecyclerView>(R.id.rv_list)
        val first = session.waitFor { cards.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_value) }
        // The expected text comes from Ama4sellerUtils.formatNumberNullable(640.0) rather than a
        // literal, so the test follows the app's own number formatting.
        assertEquals(Ama4sellerUtils.formatNumberNullable(640.0), first.text.toString())
        val asked = backend.requests.first { it.path.startsWith("/sponsored/searchTermPerformance?") }.path
        // The space in "trail shoes" is encoded in the query, so only the first word is matched.
        assertTrue(asked, asked.contains("keywordId=55") && asked.contains("searchTerm=trail"))
    }
}
