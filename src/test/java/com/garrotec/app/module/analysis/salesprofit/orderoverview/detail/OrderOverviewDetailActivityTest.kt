/*
 * Robolectric test for the fee screen of one settled order, which takes everything it shows from
 * the order bean in its intent. It builds the screen and lets the looper go idle. It then checks
 * the shown fields and that no request reached the backend.
 */
package com.garrotec.app.module.analysis.salesprofit.orderoverview.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.salesprofit.orderoverview.OrderOverviewBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderOverviewDetailActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example")
    }

    @After
    fun stopBackend() = session.close()

    /** A97: one settled order's fee breakdown comes from the intent; the screen asks the backend nothing. */
    @Test
    fun settledOrderShowsItsIdProductAndIncomeWithoutAnyRequest() {
        // The fields the screen shows: id, title, status, post time and income.
        val order = OrderOverviewBean().apply {
            orderId = "114-7777-8888"
            title = "Garden hose 20m"
            orderStatus = "Shipped"
            postTime = "2026-12-01"
            income = 12.5
            payStatus = 1
        }
        // The bean travels as the intent_order_overview extra, the key the orders tab's row is
        // checked for.
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderOverviewDetailActivity::class.java)
            .putExtra("intent_order_overview", order).putExtra("marketplaceId", "ATVPDKIKX0DER")
        val screen = Robolectric.buildActivity(OrderOverviewDetailActivity::class.java, intent).setup().get()
        // Uses idle() instead of waitFor, because the checks cover only what the screen shows
        // without any request.
        session.idle()

        // The order id is expected in tv_time, and the post time in tv_order.
        assertTrue(screen.findViewById<TextView>(R.id.tv_time).text.toString().contains("114-7777-8888"))
        assertTrue(screen.findViewById<TextView>(R.id.tv_order).text.toString().contains("2026-12-01"))
        // The status Shipped is shown as its localized label.
        assertTrue(screen.findViewById<TextView>(R.id.tv_type).text.toString().contains(screen.getString(R.string._SALES_ANALYSIS_ORDER_STATUS_SHIPPED2)))
        assertEquals("Garden hose 20m", screen.findViewById<TextView>(R.id.tv_product_name).text.toString())
        val amount = screen.findViewById<TextView>(R.id.tv_amount).text.toString()
        // The income of 12.5 is shown with a dollar sign.
        assertTrue(amount, amount.contains("$") && amount.contains("12.5"))
        // The points view stays hidden for this order.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.points).visibility)
        // calls() must be empty, which means the screen made no backend request.
        assertEquals(emptyList<String>(), session.calls())
    }
}
