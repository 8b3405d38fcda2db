package com.garrotec.app.module.inventory.ship

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.inventory.detail.InventoryDetailFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InventoryDetailActivityTest {

    /**
     * The user info adds default seller account 11 and shop 3 with a US site (USD, Los Angeles
     * time zone), beyond the plain sign-in ScreenSession gives by default.
     */
    private val session = ScreenSession().apply {
        signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,
            "sellerAccounts":[{"id":11,"sellerId":"S1","shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}""")
    }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun skuDetailShowsTheSkuFoundInTheInventory() {
        // Answered for POST only; the first row's SKU HOSE-1-B starts with HOSE-1, so seeing
        // "Garden hose" shows the row with the exact SKU is picked, not the first.
        backend.answer("stock/getPage", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":2,
            "result":[{"title":"Hose, blue","sku":"HOSE-1-B","sum30":3},{"title":"Garden hose","sku":"HOSE-1","asin":"B0TEST0001","sum30":42}]}}""", "POST")
        // As an inventory row (InventoryAdapter) starts it.
        val start = Intent(ApplicationProvider.getApplicationContext(), InventoryDetailActivity::class.java)
            .putExtra("selectArg", 0).putExtra("sku", "HOSE-1")
        val screen = Robolectric.buildActivity(InventoryDetailActivity::class.java, start).setup().get()

        val name = screen.findViewById<View>(R.id.header).findViewById<TextView>(R.id.name)
        session.waitFor { name.text.toString().takeIf { it == "Garden hose" } }
        val thirty = session.waitFor {
            // While the fragment is not yet added, or if more than one were, singleOrNull gives
            // null; an empty value also gives null, so waitFor keeps idling the main looper.
            screen.supportFragmentManager.fragments.filterIsInstance<InventoryDetailFragment>().singleOrNull()?.view
                ?.findViewById<TextView>(R.id.tv_thirty_value)?.takeIf { it.text.isNotEmpty() }
        }
        assertEquals("42", thirty.text.toString())
        // The recorded path includes the query string, hence startsWith; the body is the JSON the
        // screen posted.
        val body = backend.requests.first { it.path.startsWith("/stock/getPage") }.body
        assertTrue(body, body.contains("\"searchKey\":\"HOSE-1\""))
    }
}
