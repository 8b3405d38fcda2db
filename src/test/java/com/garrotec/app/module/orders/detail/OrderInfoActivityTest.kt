/*
 * Covers the two ways OrderInfoActivity gets an order. With the byOrderId and orderId extras, it
 * fetches the order in one GET by id and fills the fields, including the buyer email; hidechannel
 * hides the sales channel row. With no extras, it reads the static PackageState.orders, makes no
 * request and hides the email row. That order is cleared when the activity is destroyed.
 */
package com.garrotec.app.module.orders.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.claim.ClaimActivityTest
import com.garrotec.app.module.orders.bean.OrderItem
import com.garrotec.app.module.orders.bean.Orders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** One order's details, fetched by its id (from feedback) or handed over by the screen that opened it. */
@RunWith(RobolectricTestRunner::class)
class OrderInfoActivityTest {

    private val session = ScreenSession()

    @Before
    fun signIn() = session.signIn("seller@shop.example", ClaimActivityTest.USER)

    @After
    fun stopBackend() {
        // PackageState.orders is static and is reset after each test so a handed-over order cannot
        // leak into the next one.
        PackageState.orders = null
        session.close()
    }

    @Test
    fun orderOfAFeedbackIsFetchedByIdAndShownWithTheBuyersEmail() {
        session.backend.answer("amazon-orders/111-2223334-5556667", """{"status":1,"content":{"amazonOrderId":"111-2223334-5556667",
            "buyerEmail":"buyer@mail.example","orderStatus":"Shipped","fulfillmentChannel":"AFN","orderTotal":{"amount":25.5},
            "orderDetails":[{"title":"Tablet sleeve","sellerSku":"SKU-7","quantityOrdered":2}]}}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderInfoActivity::class.java)
            .putExtra("byOrderId", true).putExtra("hidechannel", true).putExtra("orderId", "111-2223334-5556667")
        val screen = Robolectric.buildActivity(OrderInfoActivity::class.java, intent).setup().get()

        // The id field stays empty until the response is applied, so non-empty text marks the load
        // as done.
        session.waitFor { screen.findViewById<TextView>(R.id.order_item_id).text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("GET /amazon-orders/111-2223334-5556667"), session.calls())
        assertEquals("111-2223334-5556667", text(screen, R.id.order_item_id))
        assertEquals("buyer@mail.example", text(screen, R.id.order_item_buyer_email))
        // order_num counts order lines, not units: one orderDetails entry with quantityOrdered 2
        // gives 1.
        assertEquals(String.format(screen.getString(R.string.last_order_orders), 1), text(screen, R.id.order_num))
        // hidechannel true hides the sales channel row.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.sale_channel_layout).visibility)
    }

    @Test
    fun orderHandedOverIsShownWithoutAsking() {
        // The order must be in PackageState before setup, because the fields are checked right
        // after setup without waiting.
        PackageState.orders = Orders().apply {
            orderId = "222-0000000-1111111"; orderStatus = "Shipped"; salesChannel = "Amazon.com"
            latestOrderItems = arrayListOf(OrderItem().apply { orderItemId = "i1"; title = "Tablet sleeve"; quantity = 1 })
        }
        val controller = Robolectric.buildActivity(OrderInfoActivity::class.java).setup()
        val screen = controller.get()

        assertEquals("222-0000000-1111111", text(screen, R.id.order_item_id))
        assertEquals("Amazon.com", text(screen, R.id.order_item_channel))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.sale_channel_layout).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.email_layout).visibility)
        // Pending work runs first, so any late request would be recorded before the empty-calls
        // check.
        session.idle()
        assertEquals(emptyList<String>(), session.calls())
        // Destroying the activity is what must clear PackageState.orders, which assertNull then
        // confirms.
        controller.destroy()
        assertNull(PackageState.orders)
    }

    /**
     * Reads a TextView's text as a String for the equality checks.
     */
    private fun text(screen: OrderInfoActivity, id: Int) = screen.findViewById<TextView>(id).text.toString()
}
