/*
 * Checks the cross-shop inbound-shipment reminder list and its tap-through. With the shop cache
 * seeded, the reminder endpoint returns one SKU for seller S1 and one marketplaceId. The row must
 * show the quantity and the shop name US even though the reminder carries no name. Tapping the row
 * is expected to query stock/inboundShipmentSku by that SKU and then start ShipSkuActivity.
 */
package com.garrotec.app.module.notification.shipment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.ad.AdManagerActivityTest
import com.garrotec.app.module.product.management.shipment.sku.ShipSkuActivity
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Inbound-shipment reminders (Notification tab's shipment card) across shops: a row names its shop; tapping it looks the SKU up and opens it. */
@RunWith(RobolectricTestRunner::class)
class ShipmentReminderActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdManagerActivityTest.USER) }

    @After
    fun stopBackend() {
        // The account lists are static, so they are emptied here to keep seeded shops from
        // carrying over.
        UserAccountManager.setTokenAccounts(arrayListOf())
        UserAccountManager.refreshEnableMarketplaces(arrayListOf())
        session.close()
    }

    /** The app already running: its start loaded the user's shops (ShopViewModel: setTokenAccounts + refreshEnableMarketplaces). */
    private fun shopsLoaded() {
        // The brackets make SELLER a one-element array, and the TypeToken gives Gson the generic
        // list type to build.
        val accounts: ArrayList<SiteAccount> = Gson().fromJson("[${AdManagerActivityTest.SELLER}]", object : TypeToken<ArrayList<SiteAccount>>() {}.type)
        UserAccountManager.setTokenAccounts(accounts)
        UserAccountManager.refreshEnableMarketplaces(accounts)
    }

    private fun firstRow(screen: ShipmentReminderActivity, list: RecyclerView) = session.waitFor {
        // Measures and lays out the whole window at 480x800, not just the list, so the list is
        // sized by the real screen layout before the first holder is looked up.
        screen.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)); layout(0, 0, 480, 800) }
        list.findViewHolderForAdapterPosition(0)?.itemView
    }

    @Test
    fun reminderRowOpensItsSku() {
        shopsLoaded()
        session.backend.answer("stock/inboundShipment/multi-shop/reminder", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,
            "result":[{"sku":"SKU-1","asin":"B0TEST0001","shipmentId":"FBA15X","sellerId":"S1","marketplaceId":"ATVPDKIKX0DER","quantity":12,"updatedAt":1765000000}]}}""")
        session.backend.answer("stock/inboundShipmentSku", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,
            "result":[{"sku":"SKU-1","asin":"B0TEST0001","title":"Tablet sleeve","shipmentCount":2}]}}""")
        val screen = Robolectric.buildActivity(ShipmentReminderActivity::class.java).setup().get()

        val row = firstRow(screen, screen.findViewById(R.id.mList))
        // quantity 12 from the reminder is expected in the receive field.
        assertEquals("12", row.findViewById<TextView>(R.id.receive).text.toString())
        assertEquals("US", row.findViewById<TextView>(R.id.tv_site).text.toString())
        // Only the presence of currentPage=1 and a startTimestamp parameter is checked; the
        // timestamp's value is not pinned.
        val call = session.calls().first { it.startsWith("GET /stock/inboundShipment/multi-shop/reminder?") }
        assertTrue(call, call.contains("currentPage=1") && call.contains("startTimestamp="))

        row.performClick()
        // The start is polled because it follows the SKU lookup request.
        val opened = session.waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(ShipSkuActivity::class.java.name, opened.component?.className)
        // The lookup's searchKey carries the row's SKU, SKU-1.
        assertTrue(session.calls().toString(), session.calls().any { it.startsWith("GET /stock/inboundShipmentSku?") && it.contains("searchKey=SKU-1") })
    }
}
