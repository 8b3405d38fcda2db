/*
 * Opens ShipDetailActivity with a ShipmentBean parsed from JSON and position 1 in the extras. It
 * checks that the header shows the shipment name and that the tracking list shows its tracking
 * number. The row's track action must start ShipServiceActivity with that number as track_id.
 */
package com.garrotec.app.module.product.management.shipment.detail

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.shipment2.ShipmentTrackingsFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.product.management.shipment.ShipmentBean
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShipDetailActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun trackingTabListsTheShipmentsTrackingNumbersAndOpensTheCarrierSearch() {
        // Gson fills the bean from JSON, including one shipped item and one tracking entry. No
        // backend answer is registered, so the tracking row is expected to come from this extra.
        val shipment = Gson().fromJson("""{"shipmentName":"May restock","shipmentId":"FBA15ABC","shipmentStatus":"IN_TRANSIT","centerId":"ONT8",
            "inboundShipmentItems":[{"sku":"HOSE-1","quantityShipped":40}],
            "inboundShipmentTrackings":[{"trackingId":"1Z999AA1","carrierName":"UPS"}]}""", ShipmentBean::class.java)
        // As a shipment row's tracking part (ShipmentAdapter llTwo) starts it.
        val start = Intent(ApplicationProvider.getApplicationContext(), ShipDetailActivity::class.java)
            .putExtra("data", shipment).putExtra("position", 1)
        val screen = Robolectric.buildActivity(ShipDetailActivity::class.java, start).setup().get()

        assertTrue(screen.findViewById<TextView>(R.id.tv_goods_name).text.toString().contains("May restock"))
        // Waits until exactly one ShipmentTrackingsFragment exists and its list has bound the
        // first row. singleOrNull gives null while there are none or more than one, which keeps
        // the wait going.
        val row = session.waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<ShipmentTrackingsFragment>().singleOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertEquals("1Z999AA1", row.findViewById<TextView>(R.id.ship_id).text.toString())
        row.findViewById<TextView>(R.id.action_track).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(ShipServiceActivity::class.java.name, opened.component!!.className)
        // The tracking number travels to the carrier search screen as the track_id string extra.
        assertEquals("1Z999AA1", opened.getStringExtra("track_id"))
    }
}
