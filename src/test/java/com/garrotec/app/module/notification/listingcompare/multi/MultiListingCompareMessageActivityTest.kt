/*
 * Checks MultiListingCompareMessageActivity end to end. The multi-shop notice list is requested
 * with paging, the scripted notice becomes a row with seller and SKU, and the row's link view
 * starts ListingCompareDetailActivity. The detail is then built from that very intent. It must
 * request the notice's id and show the competitor. Both endpoints are scripted before the list
 * starts, so one session serves both screens.
 */
package com.garrotec.app.module.notification.listingcompare.multi

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.listingcompare.detail.ListingCompareDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Competitor-seller notices: the last 30 days' notices are listed and one opens its detail. */
@RunWith(RobolectricTestRunner::class)
class MultiListingCompareMessageActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun noticeIsListedAndItsDetailShowsTheCompetitor() {
        // The row data for id 9 carries one SKU; createTime is a number here, where the
        // single-shop test sends a string.
        session.backend.answer("reminder/competitivepricing/multi-shop/messages", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[
            {"id":9,"asin":"B0AAA11111","sellerStatus":"entry","sellerName":"Rival Goods","shopId":3,"createTime":1765000000,
             "listingUrl":"https://www.amazon.com/dp/B0AAA11111","skus":["SKU-1"]}]}}""")
        // Scripted up front as well, because the detail screen is later built in the same session.
        session.backend.answer("messagereminder/detail", """{"status":1,"content":{"noticeType":1,"asin":"B0AAA11111","title":"Garden hose",
            "listingUrl":"https://www.amazon.com/dp/B0AAA11111","sellerList":[{"sellerId":"S1","sellerName":"Me"},{"sellerId":"RIV1","sellerName":"Rival Goods"}]}}""")
        val list = Robolectric.buildActivity(MultiListingCompareMessageActivity::class.java).setup().get()

        val rows = list.findViewById<RecyclerView>(R.id.mList)
        // Waits until row 0 is a seller row, that is, one that holds list_cp_seller.
        val row = session.waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<View>(R.id.list_cp_seller) != null } }
        assertEquals("Rival Goods", row.findViewById<TextView>(R.id.list_cp_seller).text.toString())
        // One SKU must show as "SKU: SKU-1".
        assertEquals("SKU: SKU-1", row.findViewById<TextView>(R.id.list_cp_sku).text.toString())
        val asked = session.backend.requests.first().path
        // This endpoint pages with currentPage, where the single-shop endpoint uses page.
        assertTrue(asked, asked.startsWith("/reminder/competitivepricing/multi-shop/messages?") && asked.contains("currentPage=1") && asked.contains("pageSize=10"))

        // The listing_go_amazon view, not the row itself, is the click target that starts the
        // detail.
        row.findViewById<View>(R.id.listing_go_amazon).performClick()
        val open = shadowOf(list).nextStartedActivity
        assertEquals(ListingCompareDetailActivity::class.java.name, open.component?.className)
        // Built from the started intent, so the id the detail asks for is the one the list put in.
        val detail = Robolectric.buildActivity(ListingCompareDetailActivity::class.java, open).setup().get()

        val title = detail.findViewById<TextView>(R.id.c_title)
        session.waitFor { title.text.toString().takeIf { it == "Garden hose" } }
        // contains, because calls() also holds the list's own request. id=9 shows the row's id
        // reached the detail.
        assertTrue(session.calls().contains("GET /messagereminder/detail?id=9"))
        assertEquals(detail.getString(R.string.listing_compare_type_entry), detail.findViewById<TextView>(R.id.buybox_status).text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.seller_name).text.toString().endsWith("Rival Goods"))
        assertTrue(detail.findViewById<TextView>(R.id.seller_id).text.toString().endsWith("RIV1"))
    }

    companion object {
        /**
         * Same user as ListingCompareDetailActivityTest.USER. Seller S1 here is the first entry in
         * the scripted sellerList.
         */
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}"""
    }
}
