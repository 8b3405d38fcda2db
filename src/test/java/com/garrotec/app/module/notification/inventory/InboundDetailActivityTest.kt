/*
 * Starts InboundDetailActivity with a JSON detail extra and checks that each of the four inbound
 * quantities lands in its own view. Nothing is scripted on the backend, so every shown value comes
 * from the extra.
 */
package com.garrotec.app.module.notification.inventory

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A SKU's inbound tap (InventoryDetailFragment): the four inbound quantities sent as JSON are shown. */
@RunWith(RobolectricTestRunner::class)
class InboundDetailActivityTest {

    /**
     * signIn is given only the user name here; the sibling tests also pass a user JSON.
     */
    private val session = ScreenSession().apply { signIn("seller@shop.example") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun inboundBreakdownShowsTheFourQuantities() {
        // Each field gets a different quantity, so two swapped views would fail. 1200 checks digit
        // grouping.
        val detail = """{"processingQuantity":1200,"inboundReceivingQuantity":3,"inboundShippedQuantity":4,"inboundWorkingQuantity":5}"""
        val start = Intent(ApplicationProvider.getApplicationContext(), InboundDetailActivity::class.java).putExtra("detail", detail)
        val screen = Robolectric.buildActivity(InboundDetailActivity::class.java, start).setup().get()

        // 1200 must render with a comma group separator as 1,200.
        assertEquals("1,200", screen.findViewById<TextView>(R.id.tv_processing).text.toString())
        assertEquals("3", screen.findViewById<TextView>(R.id.tv_receiving).text.toString())
        assertEquals("4", screen.findViewById<TextView>(R.id.tv_shipped).text.toString())
        assertEquals("5", screen.findViewById<TextView>(R.id.tv_working).text.toString())
        // The receiving row must be visible, not only hold the right text.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_receiving).visibility)
    }
}
