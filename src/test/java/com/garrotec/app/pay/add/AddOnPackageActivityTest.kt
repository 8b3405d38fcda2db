/*
 * Starts AddOnPackageActivity with the add-on as JSON in the "add_on" extra. It checks the POST to
 * payment/price/calculate, then that choosing the second Play item hands its product id, price and
 * package name to NewPaymentActivity. session.idle lets pending work finish before the list and
 * the request log are read.
 */
package com.garrotec.app.pay.add

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.pay.NewPaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Add-on purchase: the screen asks the backend for the add-on's price period and hands the picked
 * Play item to the payment screen. Billing stays unpaid, so only what is sent is checked; nothing
 * is granted here.
 */
@RunWith(RobolectricTestRunner::class)
class AddOnPackageActivityTest {

    private val session = ScreenSession()

    @After
    fun stopBackend() = session.close()

    @Test
    fun pickedAddOnIsPricedAndHandedToPaymentWithoutAnyGrant() {
        session.signIn("seller@shop.example")
        // The answer has only the period timestamps and no amount.
        session.backend.answer("payment/price/calculate", """{"status":1,"content":{"startTimestamp":1765000000,"endTimestamp":1767600000}}""")
        // Add-on id 7 with two Play items: quantity 100 for addon_100 and quantity 200 for
        // addon_200.
        val addOn = """{"id":7,"lk_key":"addon_listing","iap_gp":[
            {"gp_product_id":"addon_100","quantity":100,"price":"$4.99","priceCurrencyCode":"USD","priceAmountMicros":4990000,"packageName":"ADD_100"},
            {"gp_product_id":"addon_200","quantity":200,"price":"$8.99","priceCurrencyCode":"USD","priceAmountMicros":8990000,"packageName":"ADD_200"}]}"""
        val intent = Intent(ApplicationProvider.getApplicationContext(), AddOnPackageActivity::class.java).putExtra("add_on", addOn)
        val screen = Robolectric.buildActivity(AddOnPackageActivity::class.java, intent).setup().get()

        val query = session.waitFor { session.backend.requests.firstOrNull() }
        assertEquals("POST /payment/price/calculate", "${query.method} ${query.path}")
        // The price query is for the first item's quantity, 100, with type NEW.
        assertTrue(query.body, query.body.contains("\"packageId\":7") && query.body.contains("\"quantity\":100") && query.body.contains("\"type\":\"NEW\""))

        val list = screen.findViewById<RecyclerView>(R.id.rv_add_on)
        session.idle()
        // One row for each iap_gp entry.
        assertEquals(2, list.adapter?.itemCount)
        // Position 1 is the addon_200 item.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cl_item).performClick()
        screen.findViewById<View>(R.id.btn_nest).performClick()

        val pay = shadowOf(screen).nextStartedActivity
        assertEquals(NewPaymentActivity::class.java.name, pay.component?.className)
        assertEquals("addon_200", pay.getStringExtra("sku"))
        // mark joins the currency code USD and the amount 8.99.
        assertEquals("USD8.99", pay.getStringExtra("mark"))
        assertEquals("ADD_200", pay.getStringExtra("package_name"))
        session.idle()
        // After the item change and the move to payment, the single price query is still the only
        // request.
        assertEquals(listOf("POST /payment/price/calculate"), session.calls())
    }
}
