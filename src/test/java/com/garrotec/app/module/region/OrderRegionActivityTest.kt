/*
 * Drives the order-region screen and its detail screen under Robolectric against the stubbed
 * backend that a ScreenSession holds. Each test instance signs in and stubs region-distribution
 * with two regions, and a test may replace that answer before openRegions builds the screen.
 * openRegions then waits until the list has bound its second row. The tests read row texts through
 * the View.text helper and check the request lines that the session recorded.
 */
package com.garrotec.app.module.region

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.region.detail.OrderRegionDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Where the shop's orders ship to: the region list, and a region's detail list of products. */
@RunWith(RobolectricTestRunner::class)
class OrderRegionActivityTest {

    /**
     * A new instance is built for each test, so every test starts signed in with this answer. CA
     * comes before TX here, so the first-row assertion can only pass if the screen orders the rows
     * by orderNum rather than keeping the response order.
     */
    private val session = ScreenSession().apply {
        signIn(USER, USER_INFO)
        backend.answer("region-distribution", """{"status":1,"content":[{"region":"CA","orderNum":12,"salesNum":15,"percent":0.286},
            {"region":"TX","orderNum":30,"salesNum":31,"percent":0.714}]}""")
    }

    @After
    fun stopBackend() = session.close()

    private fun openRegions(): Pair<OrderRegionActivity, RecyclerView> {
        // As the feature list starts it: no extras.
        val screen = Robolectric.buildActivity(OrderRegionActivity::class.java).setup().get()
        // This waits for position 1 rather than 0, so both stubbed regions are bound before any
        // test reads them. An answer with only one region would not meet this condition.
        val list = session.waitFor {
            screen.findViewById<RecyclerView>(R.id.rv_list)?.takeIf { it.findViewHolderForAdapterPosition(1) != null }
        }
        return screen to list
    }

    @Test
    fun regionsScreenListsTheRegionsByOrders() {
        val (_, list) = openRegions()

        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("TX", first.text(R.id.tv_region_name))
        assertEquals("30", first.text(R.id.tv_order))
        assertEquals("CA", list.findViewHolderForAdapterPosition(1)!!.itemView.text(R.id.tv_region_name))
        // The request must be a GET that has isRefund=0 among its query parameters. The recorded
        // calls serve as the failure message.
        assertTrue(session.calls().toString(), session.calls().any { it.startsWith("GET /region-distribution?") && it.contains("isRefund=0") })
    }

    @Test
    fun aRegionOpensItsDetailListOfProducts() {
        // This is stubbed before openRegions so the answer is already in place when the detail
        // screen asks for it. It holds one TX product with 20 sales and channel AFN.
        session.backend.answer("region-distribution/detail", """{"status":1,"content":[{"title":"Garden hose","asin":"B0TEST0001","sku":"HOSE-1","salesNum":20,"percent":0.4,"fulfillmentChannel":"AFN","region":"TX"}]}""")
        val (screen, list) = openRegions()

        // Tapping the first row, which is TX after sorting, must start the detail screen.
        // Robolectric only records that intent, so the test replays it into a new activity.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val start = shadowOf(screen).nextStartedActivity
        assertEquals(OrderRegionDetailActivity::class.java.name, start.component?.className)
        val detail = Robolectric.buildActivity(OrderRegionDetailActivity::class.java, start).setup().get()

        val rows = session.waitFor { detail.findViewById<RecyclerView>(R.id.mList).takeIf { it.findViewHolderForAdapterPosition(0) != null } }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Garden hose", row.text(R.id.tv_product_name))
        assertEquals("20", row.text(R.id.tv_price1))
        // The channel code AFN is expected to appear as the localised fullfill_fba string, not as
        // the raw code.
        assertEquals(detail.getString(R.string.fullfill_fba), row.text(R.id.tv_channel))
        val asked = session.calls().first { it.startsWith("GET /region-distribution/detail?") }
        // The tapped region, TX, must reach the detail request as a query parameter.
        assertTrue(asked, asked.contains("region=TX") && asked.contains("isRefund=0"))
    }

    @Test
    fun aRegionShowsItsOwnDictionaryNameNotThatOfALongerNameContainingIt() {
        // West Virginia is listed before Virginia, so a substring match on "Virginia" would find
        // the longer name first. The test needs the LC value of the exact entry.
        session.backend.answer("assets/core/region.json", """[{"country":"US","region":[{"origin":"West Virginia","LC":"西弗吉尼亚"},{"origin":"Virginia","LC":"弗吉尼亚"}]}]""")
        session.backend.answer("region-distribution", """{"status":1,"content":[{"region":"Virginia","orderNum":30,"salesNum":31,"percent":0.714},
            {"region":"CA","orderNum":12,"salesNum":15,"percent":0.286}]}""")
        val (_, list) = openRegions()

        // The row shows the raw region name until the dictionary name replaces it. Waiting for any
        // other text keeps the comparison from running too early.
        val name = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.text(R.id.tv_region_name)?.takeIf { it != "Virginia" } }
        assertEquals("弗吉尼亚", name)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private companion object {
        const val USER = "seller@shop.example"
        // One seller account with one active shop, matching USER_INFO's defaultAccountId 11 and
        // defaultShopId 3.
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"domain":"amazon.com","countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}"""
        const val USER_INFO = """{"id":5,"userName":"$USER","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
