/*
 * Checks the store tab of the refund report screen, started from a plain intent. For an account
 * with shop 3 and a stubbed shop summary, the tab must show a refund count of 4 and an order
 * quantity of 3 after a GET to refundReport/shop that starts with startTimestamp. For an account
 * without a shop, the tab must hide its normal content and send no shop summary request. Each test
 * signs in on its own because the two need different profiles.
 */
package com.garrotec.app.module.refund.retport

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.refund.report.StoreRefundReportFragment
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
class RefundReportActivityTest {

    private val session = ScreenSession()
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    // As the feature list's "refund report" entry starts it.
    private fun open() = Robolectric.buildActivity(RefundReportActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), RefundReportActivity::class.java)).setup().get()

    /**
     * Returns the store fragment's view, or null until exactly one such fragment exists and has a
     * view.
     */
    private fun storeTab(screen: RefundReportActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<StoreRefundReportFragment>().singleOrNull()?.view

    @Test
    fun storeTabShowsTheShopsRefunds() {
        session.signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,
            "sellerAccounts":[{"id":11,"sellerId":"S1","shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}""")
        backend.answer("refundReport/shop", """{"status":1,"content":{"quantityRefund":4,"quantity":3,"refund":36.5,"principal":400.0}}""")
        val screen = open()

        // Waits for the refund count from quantityRefund 4; quantity 3 fills the order-quantity
        // field checked next.
        val refunds = session.waitFor { storeTab(screen)?.findViewById<TextView>(R.id.reimburse_num)?.takeIf { it.text.toString() == "4" } }
        assertEquals("3", storeTab(screen)!!.findViewById<TextView>(R.id.refund_order_quantity).text.toString())
        // startTimestamp must be the first query parameter of the shop summary request.
        assertTrue(session.calls().toString(), session.calls().any { it.startsWith("GET /refundReport/shop?startTimestamp=") })
        assertEquals(View.VISIBLE, refunds.visibility)
    }

    @Test
    fun accountWithoutAShopSeesTheEmptyStateAndNothingIsAsked() {
        session.signIn("ana")
        val screen = open()
        // A gone normal view marks the empty state.
        session.waitFor { storeTab(screen)?.findViewById<View>(R.id.normal)?.takeIf { it.visibility == View.GONE } }
        // Idles after the empty state appears so that any late request is recorded before the
        // check that none went out.
        session.idle()
        assertTrue(session.calls().toString(), session.calls().none { it.startsWith("GET /refundReport/shop") })
    }
}
