/*
 * Tests the search query performance screen when it is opened without extras. A seller whose saved
 * ASINs come back non-empty should get two list requests, one per period, and a row whose product
 * icon opens the detail screen with the week type and the row's data. With no saved ASIN, the
 * screen must show the not-authorised panel and make no request beyond the ASIN lookup. The
 * companion constants describe one seller with one US shop and are reused by the add, detail and
 * keyword tests.
 */
package com.garrotec.app.module.performance

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.performance.detail.ShopPerformanceDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Search query performance, opened from the home feature tile (no extras). */
@RunWith(RobolectricTestRunner::class)
class ShopPerformanceActivityTest {

    /**
     * Signs in with USER, whose default account 11 and shop 3 are the ones declared in SELLER.
     */
    private val session = ScreenSession().apply { signIn("seller@shop.example", USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun savedAsinsLoadBothPeriodsAndARowOpensItsDetail() {
        backend.answer("search-query/asins", """{"status":1,"content":[{"asin":"B000LAMP01"}]}""")
        backend.answer("search-query/list", """{"status":1,"content":[{"id":4,"asin":"B000LAMP01","title":"Desk Lamp","marketplaceId":"ATVPDKIKX0DER","sellerId":"S1","status":1,"searchQueryVolume":120}]}""")
        val screen = Robolectric.buildActivity(ShopPerformanceActivity::class.java).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.rv_list)
        // findViewHolderForAdapterPosition returns null until row 0 is bound, which keeps waitFor
        // polling.
        val row = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Desk Lamp", row.findViewById<TextView>(R.id.tv_product_name).text.toString())
        // Only list requests with a query string are kept, which separates them from the saved
        // ASIN lookup.
        val periods = session.calls().filter { it.startsWith("GET /search-query/list?") }
        assertEquals(session.calls().toString(), 2, periods.size)
        // Both requests use the week type but must differ in their query, so the two periods are
        // not the same request repeated.
        assertTrue(periods.toString(), periods.all { it.contains("type=week") } && periods[0] != periods[1])

        row.findViewById<View>(R.id.ic_product).performClick()
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(ShopPerformanceDetailActivity::class.java.name, detail.component?.className)
        // The detail screen receives the period type and the tapped row's JSON under asin_info.
        assertEquals("week", detail.getStringExtra("type"))
        assertTrue(detail.getStringExtra("asin_info")!!.contains("B000LAMP01"))
    }

    @Test
    fun noSavedAsinShowsTheNotAuthorisedPanelAndLoadsNoList() {
        backend.answer("search-query/asins", """{"status":1,"content":[]}""")
        val screen = Robolectric.buildActivity(ShopPerformanceActivity::class.java).setup().get()

        session.waitFor { screen.findViewById<View>(R.id.cl_not_auth).takeIf { it.visibility == View.VISIBLE } }
        // Idling first lets any late list request reach the backend, so the exact single-call
        // check below would catch it.
        session.idle()
        assertEquals(listOf("GET /search-query/asins"), session.calls())
    }

    companion object {
        /**
         * SELLER is spliced into USER as a string template, which is allowed in a const because it
         * is itself a const.
         */
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}"""
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
