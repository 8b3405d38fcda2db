/*
 * Opens InventoryActivity with the extras the product detail's inventory card passes: a search
 * key, marketplace, shop name and shop id. stock/getPage is answered with one row. The test waits
 * for the single InventoryListFragment to bind row 0 and checks the product name. It checks that
 * the posted body carries the search key and sortColumn sum30. A click on the row must then start
 * InventoryDetailActivity with that row's SKU.
 */
package com.garrotec.app.module.inventory

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.awdinventory.InventoryListFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.inventory.ship.InventoryDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Covers the FBA list's path from a search to the SKU detail.
 */
@RunWith(RobolectricTestRunner::class)
class InventoryActivityTest {

    private val session = ScreenSession().apply {
        signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,
            "sellerAccounts":[{"id":11,"sellerId":"S1","shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}""")
    }
    /**
     * Keeps the session's backend for answers and for reading recorded requests, each with a path
     * and body.
     */
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun fbaListShowsTheSearchedSkuAndOpensItsDetail() {
        // Answered for POST with one row whose asin equals the search key passed below.
        backend.answer("stock/getPage", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,
            "result":[{"title":"Garden hose","sku":"HOSE-1","asin":"B0TEST0001","stockQuantity":120}]}}""", "POST")
        // As the product detail's inventory card starts it.
        val start = Intent(ApplicationProvider.getApplicationContext(), InventoryActivity::class.java)
            .putExtra("searchKey", "B0TEST0001").putExtra("marketplace_id", "ATVPDKIKX0DER")
            .putExtra("shop_name", "US").putExtra("shop_id", 3)
        // Built with the intent, so the screen reads the extras as it would from the caller.
        val screen = Robolectric.buildActivity(InventoryActivity::class.java, start).setup().get()

        val row = session.waitFor {
            // singleOrNull gives null while there is no list fragment, or more than one, so
            // polling goes on until exactly one has bound row 0.
            screen.supportFragmentManager.fragments.filterIsInstance<InventoryListFragment>().singleOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.rv_list)?.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertEquals("Garden hose", row.findViewById<TextView>(R.id.tv_product_name).text.toString())
        val body = backend.requests.first { it.path.startsWith("/stock/getPage") }.body
        // The search key and the sum30 sort column must both be in the JSON body; the body is the
        // failure message.
        assertTrue(body, body.contains("\"searchKey\":\"B0TEST0001\"") && body.contains("\"sortColumn\":\"sum30\""))

        row.performClick()
        // Reads back the activity the row click started, as Robolectric recorded it.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(InventoryDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("HOSE-1", opened.getStringExtra("sku"))
    }
}
