/*
 * Signs in a seller with one shop and answers the user info and marketplaces. Each test answers
 * profitInfo/order/list its own way and starts MainActivity, then reads the card tagged ORDER.
 * With one order holding two items, the card shows its data layout, the order-count text and a
 * two-row item list, and the request asks for page 1 of size 1. With an empty result, the data
 * layout goes away and the empty tip shows.
 */
package com.garrotec.app.module.home.order

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home tab's latest-order card: the newest order with its items, or the empty tip. */
@RunWith(RobolectricTestRunner::class)
class NewOrderFragmentTest {

    private val session = ScreenSession().apply {
        signIn(USER, USER_INFO)
        backend.answer("user/info", """{"status":1,"content":$USER_INFO}""")
        backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""")
    }

    @After
    fun stopBackend() = session.close()

    /**
     * Returns null until the fragment exists and has a view, which lets waitFor keep polling.
     */
    private fun card(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("ORDER")?.view

    @Test
    fun latestOrderCardShowsTheNewestOrderAndItsItems() {
        // One order with two latestOrderItems entries. The expected 2 below counts these entries,
        // not their summed quantity of 3.
        session.backend.answer("profitInfo/order/list", """{"status":1,"content":{"total":1,"result":[{"orderId":"111-222","orderTime":"2024-05-02 10:00:00","orderAmount":40.0,"marketplaceId":"ATVPDKIKX0DER",
            "latestOrderItems":[{"orderItemId":"i1","quantity":2,"amount":30.0},{"orderItemId":"i2","quantity":1,"amount":10.0}]}]}}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // the empty tip starts hidden, so wait for the order items that only the answer fills
        val view = session.waitFor { card(main)?.takeIf { it.findViewById<RecyclerView>(R.id.lastest_order_items).adapter != null } }
        assertEquals(View.GONE, view.findViewById<View>(R.id.empty_order_tip).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.lastest_order_have_data).visibility)
        // The expected text is built from the same format string with 2 as its argument, so it is
        // not tied to one language.
        assertEquals(main.getString(R.string.last_order_orders, 2), view.findViewById<TextView>(R.id.last_order_num).text.toString())
        assertEquals(2, view.findViewById<RecyclerView>(R.id.lastest_order_items).adapter!!.itemCount)
        val asked = session.calls().first { it.startsWith("GET /profitInfo/order/list?") }
        // Page 1 with page size 1 asks for just the newest order.
        assertTrue(asked, asked.contains("currentPage=1") && asked.contains("pageSize=1"))
    }

    @Test
    fun noOrderShowsTheEmptyTip() {
        // A total of 0 and an empty result list make the empty case.
        session.backend.answer("profitInfo/order/list", """{"status":1,"content":{"total":0,"result":[]}}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Waits for the data layout to be gone, since the empty tip alone cannot show that the
        // answer arrived.
        val view = session.waitFor { card(main)?.takeIf { it.findViewById<View>(R.id.lastest_order_have_data).visibility == View.GONE } }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.empty_order_tip).visibility)
        // Checks that the list was actually requested, so the empty view comes from the answer.
        assertTrue(session.calls().any { it.startsWith("GET /profitInfo/order/list?") })
    }

    private companion object {
        const val USER = "seller@shop.example"
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"domain":"amazon.com","countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}"""
        const val USER_INFO = """{"id":5,"userName":"$USER","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
