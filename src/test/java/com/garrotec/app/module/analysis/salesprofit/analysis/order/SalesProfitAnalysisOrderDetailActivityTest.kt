/*
 * Tests the order detail screen of the profit page, which is built with no Intent and reads its
 * order from PackageState.orderHistory. The test sets that static field first, then checks the
 * order id, the note and the tag marker. It waits for the fee list call for that order and checks
 * that contact buyer starts ConnectionBuyerActivity with the order as JSON. stopBackend clears the
 * static field so no order carries into later tests.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.order

import android.view.View
import android.widget.TextView
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.connection.ConnectionBuyerActivity
import com.garrotec.app.module.orders.bean.Orders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SalesProfitAnalysisOrderDetailActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
    }

    @After
    fun stopBackend() {
        session.close()
        // orderHistory is static state, so it is reset even though each test makes a new session.
        PackageState.orderHistory = null
    }

    /** A85: one order's detail shows its id, note and tag, asks for its settled fee lines, and "contact buyer" opens the contact page for it. */
    @Test
    fun orderDetailShowsOrderAndLoadsItsFeesAndContactsBuyer() {
        session.backend.answer("posted/profitInfo/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"result":[{"orderId":"111-2222-3333","income":12.5}]}}""")
        PackageState.orderHistory = Orders().apply {
            orderId = "111-2222-3333"
            orderStatus = "Shipped"
            remarks = "gift wrap"
            latestOrderItems = arrayListOf()
            // With tag id 2 set, tv_three must be visible, as checked below.
            orderTags = arrayListOf(Orders.TagBean().apply { id = 2 })
        }
        val screen = Robolectric.buildActivity(SalesProfitAnalysisOrderDetailActivity::class.java).setup().get()

        // The order id only has to appear within the text, which may hold more around it.
        assertTrue(screen.findViewById<TextView>(R.id.tv_order).text.toString().contains("111-2222-3333"))
        assertEquals("gift wrap", screen.findViewById<TextView>(R.id.remarks).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_three).visibility)
        val call = session.waitFor { session.calls().firstOrNull { it.startsWith("GET /posted/profitInfo/list?") } }
        // The fee list call must be scoped to this order and ask for a page size of 100.
        assertTrue(call, call.contains("orderId=111-2222-3333") && call.contains("pageSize=100"))

        screen.findViewById<View>(R.id.view_relate_order).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ConnectionBuyerActivity::class.java.name, next.component?.className)
        // The extra is JSON text whose order id field must match the order shown; it is also the
        // failure message.
        assertTrue(next.getStringExtra("order")!!, next.getStringExtra("order")!!.contains("\"amazonOrderId\":\"111-2222-3333\""))
    }

    companion object {
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}]}"""
    }
}
