/*
 * Signs in a user whose account has one shop, answers the shipment list and shipped-product list
 * endpoints, and opens ShipmentActivity. The first tab's ShipmentListFragment must list the
 * shipment and request page 1 with time and status filters. Selecting tab 1 brings up
 * ShipmentSkuFragment, and clicking its first row must start ShipSkuActivity with that product as
 * the bean extra.
 */
package com.garrotec.app.module.product.management.shipment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shipment.ShipmentListFragment
import app.shipment.ShipmentSkuFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.product.management.shipment.sku.ShipSkuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShipmentActivityTest {

    private val session = ScreenSession()
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * On every poll this lays out the whole window at exactly 480x800, then the list itself, so
     * fragment views and rows get bound. The list is looked up again through the lambda each time
     * because its fragment may not be attached yet.
     */
    private fun firstRow(screen: ShipmentActivity, list: () -> RecyclerView?) = session.waitFor {
        screen.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)); layout(0, 0, 480, 800) }
        list()?.run { measure(0, 0); layout(0, 0, 480, 800); findViewHolderForAdapterPosition(0)?.itemView }
    }

    @Test
    fun shipmentsAndShippedProductsListAndAProductOpensItsShipments() {
        session.signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,
            "sellerAccounts":[{"id":11,"sellerId":"S1","shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}]}""")
        backend.answer("stock/inboundShipment", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,
            "result":[{"shipmentName":"Spring restock","shipmentId":"FBA15X","shipmentStatus":"WORKING","centerId":"ONT8"}]}}""")
        backend.answer("stock/inboundShipmentSku", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,
            "result":[{"sku":"SKU-1","asin":"B0TEST0001","title":"Tablet sleeve","shipmentCount":2}]}}""")
        val screen = Robolectric.buildActivity(ShipmentActivity::class.java).setup().get()
        val fragments = { screen.supportFragmentManager.fragments }

        val shipment = firstRow(screen) { fragments().filterIsInstance<ShipmentListFragment>().firstOrNull()?.view?.findViewById(R.id.list) }
        assertTrue(shipment.findViewById<TextView>(R.id.tv_goods_name).text.toString().contains("Spring restock"))
        // Matching on the prefix picks the shipment request out of any other calls made while the
        // screen starts.
        val call = session.calls().first { it.startsWith("GET /stock/inboundShipment?") }
        assertTrue(call, call.contains("startTimestamp=") && call.contains("shipmentStatus=") && call.contains("currentPage=1"))

        // Selecting tab 1 is expected to attach ShipmentSkuFragment, which the next lookup waits
        // for.
        screen.findViewById<com.google.android.material.tabs.TabLayout>(R.id.mTab).getTabAt(1)!!.select()
        val product = firstRow(screen) { fragments().filterIsInstance<ShipmentSkuFragment>().firstOrNull()?.view?.findViewById(R.id.list) }
        product.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(ShipSkuActivity::class.java.name, opened.component?.className)
        // The extra must be the parcelable ShipmentProductBean of the clicked row, which is SKU-1
        // from the answered page.
        assertEquals("SKU-1", opened.getParcelableExtra<ShipmentProductBean>("bean")!!.sku)
    }
}
