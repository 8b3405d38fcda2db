/*
 * Opens ListingCompareDetailActivity with only an id extra. It checks that the screen fetches
 * messagereminder/detail for that id and shows the product title, the entry status and the
 * competitor seller. Each test gets a fresh session from @Before signed in with USER. The title is
 * awaited because it fills only after the response.
 */
package com.garrotec.app.module.notification.listingcompare.detail

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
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

/** A competitor-seller notice, opened with the extras the notice list sends. */
@RunWith(RobolectricTestRunner::class)
class ListingCompareDetailActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun noticeDetailShowsTheProductAndTheCompetitor() {
        // sellerList holds S1, the signed-in seller from USER, and one other seller. The screen
        // must show the other one, RIV1.
        session.backend.answer("messagereminder/detail", """{"status":1,"content":{"noticeType":1,"asin":"B0AAA11111","title":"Garden hose",
            "listingUrl":"https://www.amazon.com/dp/B0AAA11111","sellerList":[{"sellerId":"S1","sellerName":"Me"},{"sellerId":"RIV1","sellerName":"Rival Goods"}]}}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ListingCompareDetailActivity::class.java).putExtra("id", 9)
        val detail = Robolectric.buildActivity(ListingCompareDetailActivity::class.java, intent).setup().get()

        val title = detail.findViewById<TextView>(R.id.c_title)
        // The wait ends only when the title equals the response's title, not on any change to the
        // text.
        session.waitFor { title.text.toString().takeIf { it == "Garden hose" } }
        // The whole call list must equal this one GET. This shows the id reaches the query
        // unchanged and no other request is made.
        assertEquals(listOf("GET /messagereminder/detail?id=9"), session.calls())
        assertEquals(detail.getString(R.string.listing_compare_type_entry), detail.findViewById<TextView>(R.id.buybox_status).text.toString())
        // endsWith allows labels before the name and id.
        assertTrue(detail.findViewById<TextView>(R.id.seller_name).text.toString().endsWith("Rival Goods"))
        assertTrue(detail.findViewById<TextView>(R.id.seller_id).text.toString().endsWith("RIV1"))
    }

    companion object {
        /**
         * Account 11 with seller S1 and shop 3, matching the first sellerList entry and the shopId
         * used by the list tests.
         */
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}"""
    }
}
