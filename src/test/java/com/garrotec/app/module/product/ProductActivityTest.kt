/*
 * Tests the product screen, which has three tabs of product lists plus rise and fall summaries.
 * The first test waits for the parent ASIN counts, switches to the second tab and checks that the
 * asin fragment lists its product with the quantity sort and asks for the asin counts. The second
 * test checks that the first tab loads its list on open, with exactly one list request. The third
 * test calls the view model directly to show that one date range fans out into three shop sums:
 * the range itself, the period before it and the same days a year earlier.
 */
package com.garrotec.app.module.product

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiProductFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.MultiProductViewModel
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductActivityTest {

    /**
     * USER also gives the shop a currency symbol and a time zone.
     */
    private val session = ScreenSession().apply { signIn("seller@shop.example", USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun opensWithTheThreeProductTabsAndTheAsinTabListsItsProducts() {
        backend.answer("sales/multi/saleVolume/RiseAndFall", """{"status":1,"content":{"riseCount":1,"fallCount":0}}""")
        backend.answer("sales/multi/refundVolume/RiseAndFall", """{"status":1,"content":{"riseCount":0,"fallCount":0}}""")
        // The list endpoint is answered only for POST, and its filters travel in the JSON body.
        backend.answer("profitInfo/multi/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[{"title":"Garden hose","parentAsin":"B0PARENT01","asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER"}]}}""", "POST")
        // RankFragment and the feature list open it without extras.
        val screen = Robolectric.buildActivity(ProductActivity::class.java).setup().get()
        // The refund counts for the parentAsin type mark the first tab's startup; idling
        // afterwards lets the remaining startup calls finish before the tab switch.
        session.waitFor { session.calls().takeIf { c -> c.any { it.startsWith("GET /sales/multi/refundVolume/RiseAndFall?") && it.contains("type=parentAsin") } } }
        session.idle()

        val tabs = screen.findViewById<TabLayout>(R.id.mTab)
        assertEquals(3, tabs.tabCount)
        // Index 1 is the tab whose fragment has the asin type.
        tabs.getTabAt(1)!!.select()
        // Fragments are told apart by their type argument; single fails unless exactly one
        // fragment has the asin type.
        val asinTab = screen.supportFragmentManager.fragments.filterIsInstance<MultiProductFragment>().single { it.arguments?.getString("type") == "asin" }
        val list = asinTab.requireView().findViewById<RecyclerView>(R.id.list)
        val row = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Garden hose", row.findViewById<TextView>(R.id.tv_product_name).text.toString())
        // last() picks the list request made after the switch, not the first tab's earlier one.
        val query = backend.requests.last { it.path == "/profitInfo/multi/list" }
        // The asin tab must ask for its list sorted by quantity.
        assertTrue(query.body, query.body.contains("\"type\":\"asin\"") && query.body.contains("\"sortColumn\":\"quantity\""))
        assertTrue(session.calls().toString(), session.calls().any { it.startsWith("GET /sales/multi/saleVolume/RiseAndFall?") && it.contains("type=asin") })
    }

    @Test
    fun theFirstTabListsItsProductsOnFirstOpen() {
        backend.answer("sales/multi/saleVolume/RiseAndFall", """{"status":1,"content":{"riseCount":1,"fallCount":0}}""")
        backend.answer("sales/multi/refundVolume/RiseAndFall", """{"status":1,"content":{"riseCount":0,"fallCount":0}}""")
        backend.answer("profitInfo/multi/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[{"title":"Garden hose","parentAsin":"B0PARENT01","asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER"}]}}""", "POST")
        val screen = Robolectric.buildActivity(ProductActivity::class.java).setup().get()

        // A lambda is used so that the fragment is looked up again on every poll; singleOrNull
        // gives null while it does not exist yet.
        val parentTab = { screen.supportFragmentManager.fragments.filterIsInstance<MultiProductFragment>().singleOrNull { it.arguments?.getString("type") == "parentAsin" } }
        val row = session.waitFor { parentTab()?.view?.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Garden hose", row.findViewById<TextView>(R.id.tv_product_name).text.toString())
        // single proves that the first open asks for the list only once.
        val query = backend.requests.single { it.path == "/profitInfo/multi/list" }
        assertTrue(query.body, query.body.contains("\"type\":\"parentAsin\""))
    }

    @Test
    fun summaryComparesWithThePreviousPeriodAndTheSameDaysAYearEarlier() {
        // Empty contents are enough for these counts, because only the request parameters are
        // checked.
        backend.answer("sales/multi/saleVolume/RiseAndFall", """{"status":1,"content":{}}""")
        backend.answer("sales/multi/refundVolume/RiseAndFall", """{"status":1,"content":{}}""")
        // A refused sum would cancel the zipped ones not yet sent.
        for (path in listOf("profitInfo/multi/shop", "sponsored/multi/batch/merge")) backend.answer(path, """{"status":1,"content":{}}""")
        // scope = false with 2026-03-08 to 2026-03-14 is a 7-day range; asin is the type, and the
        // last argument is empty.
        MultiProductViewModel().getSaleRiseAndFail(IntentTimeBean().apply { scope = false; startDate = "2026-03-08"; endDate = "2026-03-14" }, "asin", "")
        // The wait ends only when exactly three sum requests have arrived.
        val asked = session.waitFor { backend.requests.filter { it.path == "/profitInfo/multi/shop" }.takeIf { it.size == 3 } }
        // 2026-03-08 is the range itself, 2026-03-01 is the 7 days before it, and 2025-03-08 is
        // the same days a year earlier; the regex pulls startDate from each JSON body.
        assertEquals(setOf("2026-03-08", "2026-03-01", "2025-03-08"), asked.map { Regex("\"startDate\":\"([-0-9]+)").find(it.body)!!.groupValues[1] }.toSet())
        // The rise and fall request must carry the previous period's start, 2026-03-01, as
        // lastStartDate.
        assertTrue(session.calls().toString(), session.calls().any { it.contains("/saleVolume/RiseAndFall?") && it.contains("lastStartDate=2026-03-01") })
    }

    private companion object {
        const val USER = """{"id":5,"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}"""
    }
}
