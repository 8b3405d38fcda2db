/*
 * Opens ShipSkuActivity either with a ShipmentProductBean as the bean extra or with only a sku
 * string, and checks which endpoint each start calls. With a bean, the screen lists shipments for
 * that SKU at once. With a bare sku, it first looks the product up through
 * stock/inboundShipmentSku. An empty result hides the list and leaves that lookup as the only
 * call, even after the status filter popup is closed.
 */
package com.garrotec.app.module.product.management.shipment.sku

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.product.management.shipment.ShipmentProductBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShipSkuActivityTest {

    private val session = ScreenSession()
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * setClass fills in the component on the caller's intent, so each test only builds the extras.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(ShipSkuActivity::class.java,
        intent.setClass(ApplicationProvider.getApplicationContext(), ShipSkuActivity::class.java)).setup().get()

    @Test
    fun aShippedProductListsTheShipmentsThatCarryIt() {
        backend.answer("stock/inboundShipment", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,
            "result":[{"shipmentName":"Spring restock","shipmentId":"FBA15X","shipmentStatus":"WORKING","centerId":"ONT8"}]}}""")
        val screen = open(Intent().putExtra("bean", ShipmentProductBean().apply { sku = "SKU-1"; title = "Tablet sleeve" }))

        // The list sits inside the included page layout, so it is found through that view.
        val list = screen.findViewById<View>(R.id.page).findViewById<RecyclerView>(R.id.list)
        val row = session.waitFor {
            list.measure(0, 0); list.layout(0, 0, 480, 800)
            list.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertTrue(row.findViewById<TextView>(R.id.tv_goods_name).text.toString().contains("Spring restock"))
        val call = session.calls().single()
        // single() fails if the screen made more than one request, so the bean start must go
        // straight to the shipment list.
        assertTrue(call, call.startsWith("GET /stock/inboundShipment?") && call.contains("sku=SKU-1") && call.contains("currentPage=1"))
    }

    @Test
    fun anUnknownSkuShowsTheEmptyViewWithoutListingShipments() {
        backend.answer("stock/inboundShipmentSku", """{"status":1,"content":{"currentPage":1,"total":0,"totalPage":0,"result":[]}}""")
        val screen = open(Intent().putExtra("sku", "NOPE"))

        // Waits for the empty result to hide the list. idle() then lets any further request fire
        // before calls() is read.
        session.waitFor { screen.findViewById<View>(R.id.page).findViewById<View>(R.id.list).takeIf { it.visibility == View.GONE } }
        session.idle()
        val call = session.calls().single()
        // The lookup is expected to ask for one product per page, keyed by the sku passed as
        // searchKey.
        assertTrue(call, call.startsWith("GET /stock/inboundShipmentSku?") && call.contains("searchKey=NOPE") && call.contains("pageSize=1"))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.page).findViewById<View>(R.id.list).visibility)
    }

    @Test
    fun closingTheStatusFilterOfAnUnknownSkuListsNoShipments() {
        backend.answer("stock/inboundShipmentSku", """{"status":1,"content":{"currentPage":1,"total":0,"totalPage":0,"result":[]}}""")
        val screen = open(Intent().putExtra("sku", "NOPE"))
        // Waits until the lookup request is recorded, so the filter is opened only after the
        // start-up call.
        session.waitFor { backend.requests.firstOrNull() }
        session.idle()

        // tv_filter1 opens a popup window. Dismissing it without a choice must not add a shipment
        // request for the unknown SKU.
        screen.findViewById<View>(R.id.tv_filter1).performClick()
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow.dismiss()
        session.idle()
        val call = session.calls().single()
        assertTrue(call, call.startsWith("GET /stock/inboundShipmentSku?"))
    }
}
