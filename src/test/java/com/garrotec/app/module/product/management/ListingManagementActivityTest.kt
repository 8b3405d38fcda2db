/*
 * Tests the listing management screen. A signed-in shop gets its listing page and then a
 * competitive price lookup for the listed SKUs, and tapping a row opens the SKU detail with a
 * ListingBean whose payPrice combines price and shipping. An account without a shop makes no
 * request and keeps the list hidden. signIn splices the given shop JSON into the user, so each
 * test chooses whether a shop exists.
 */
package com.garrotec.app.module.product.management

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.product.management.detail.ListingSkuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListingManagementActivityTest {

    private val session = ScreenSession()
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * An empty shops string produces an empty shops array in the user JSON.
     */
    private fun signIn(shops: String) = session.signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,
        "sellerAccounts":[{"id":11,"sellerId":"S1","shops":[$shops]}]}""")

    @Test
    fun listingsShowAndARowOpensItsSkuDetail() {
        signIn("""{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}""")
        backend.answer("listing/page", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,
            "result":[{"id":5,"sku":"SKU-1","asin":"B0TEST0001","title":"Tablet sleeve","price":20.0,"type":"AFN"}]}}""")
        // The competitive price answer adds 5.0 shipping for SKU-1.
        backend.answer("listing/get-competitive-price", """{"status":1,"content":[{"sku":"SKU-1","shipping":5.0}]}""")
        val screen = Robolectric.buildActivity(ListingManagementActivity::class.java).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.list)
        val row = session.waitFor {
            // measure(0, 0) passes UNSPECIFIED specs; the layout call lets the list bind its rows.
            list.measure(0, 0); list.layout(0, 0, 480, 800)
            list.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertEquals("Tablet sleeve", row.findViewById<TextView>(R.id.tv_product_name).text.toString())
        // The first call must be the page 1 listing request.
        assertTrue(session.calls()[0], session.calls()[0].startsWith("GET /listing/page?") && session.calls()[0].contains("currentPage=1"))
        // The second request carries the SKUs of the loaded page: SKU-1.
        assertTrue(backend.requests[1].body, backend.requests[1].body.contains("\"skuList\":[\"SKU-1\"]"))

        row.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(ListingSkuActivity::class.java.name, opened.component?.className)
        // The bean is passed as a Parcelable under intent_listing_bean.
        val bean = opened.getParcelableExtra<ListingBean>("intent_listing_bean")!!
        assertEquals("SKU-1", bean.sku)
        // 25.0 is the listing price of 20.0 plus the 5.0 shipping from the competitive price
        // answer.
        assertEquals(25.0, bean.payPrice, 0.001)
    }

    @Test
    fun accountWithoutAShopAsksNothingAndShowsTheEmptyView() {
        // An empty string leaves the seller account with no shop.
        signIn("")
        val screen = Robolectric.buildActivity(ListingManagementActivity::class.java).setup().get()
        // Idling lets any request the screen might send arrive before the empty-calls check.
        session.idle()
        assertEquals(emptyList<String>(), session.calls())
        assertEquals(android.view.View.GONE, screen.findViewById<RecyclerView>(R.id.list).visibility)
    }
}
