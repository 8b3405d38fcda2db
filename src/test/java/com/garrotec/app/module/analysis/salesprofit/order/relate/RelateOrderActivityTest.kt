/*
 * Robolectric tests for the order list tied to one product and for its filter popup. The first
 * test opens the screen with a searchKey extra and checks the first list request. The second opens
 * it without extras, applies filters in the popup, and checks the query of the latest list request
 * after each confirm. Requests are read through session.calls(), whose entries start with the
 * method and path and include the query.
 */
package com.garrotec.app.module.analysis.salesprofit.order.relate

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RelateOrderActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
    }

    @After
    fun stopBackend() = session.close()

    /** A87: the orders behind one product are asked for with its ASIN as search key and listed. */
    @Test
    fun ordersOfAProductAreSearchedByItsAsinAndListed() {
        // Two orders for the same ASIN; the wait below needs both of them as rows.
        session.backend.answer("profitInfo/order/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":2,"result":[
            {"orderId":"111-1","asin":"B0AAA11111","title":"Garden hose"},{"orderId":"111-2","asin":"B0AAA11111","title":"Garden hose"}]}}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), RelateOrderActivity::class.java).putExtra("searchKey", "B0AAA11111")
        val screen = Robolectric.buildActivity(RelateOrderActivity::class.java, intent).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.list)
        session.waitFor { list.adapter?.itemCount?.takeIf { it >= 2 } }
        // The first list call must carry the ASIN as searchKey and ask for page 1.
        val call = session.calls().first { it.startsWith("GET /profitInfo/order/list") }
        assertTrue(call, call.contains("searchKey=B0AAA11111") && call.contains("currentPage=1"))
    }

    @Test
    fun switchingToFbaDropsTheHiddenUnshippedStatus() {
        session.backend.answer("profitInfo/order/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":0,"result":[]}}""")
        // An empty result, since only the query strings matter here.
        val screen = Robolectric.buildActivity(RelateOrderActivity::class.java).setup().get()
        // Waits for the initial list call before the filter is opened.
        session.waitFor { session.calls().firstOrNull { it.startsWith("GET /profitInfo/order/list") } }
        val filter = screen.findViewById<View>(R.id.action_filter)
        filter.performClick()
        // The filter shows a popup window; its content view is kept and used again in the second
        // round.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // FBM together with the need-to-ship status is expected in the query as
        // fulfillmentChannel=MFN and status=Unshipped.
        popup.findViewById<View>(R.id.fulfill_fbm).performClick()
        popup.findViewById<View>(R.id.order_status_need_ship).performClick()
        popup.findViewById<View>(R.id.action_confirm).performClick()
        // Waits until the most recent call carries both filters.
        session.waitFor { session.calls().lastOrNull()?.takeIf { it.contains("status=Unshipped") && it.contains("fulfillmentChannel=MFN") } }

        // Reopens the filter and changes only the fulfilment choice.
        filter.performClick()
        popup.findViewById<View>(R.id.fulfill_fba).performClick()
        popup.findViewById<View>(R.id.action_confirm).performClick()
        // FBA shows up in the query as fulfillmentChannel=AFN.
        val call = session.waitFor { session.calls().lastOrNull()?.takeIf { it.contains("fulfillmentChannel=AFN") } }
        // The Unshipped status chosen under FBM must not carry over, so no status parameter may
        // appear at all.
        assertFalse(call, call.contains("status="))
    }

    companion object {
        /**
         * One account with one active shop, with no currency or time zone data.
         */
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}]}"""
    }
}
