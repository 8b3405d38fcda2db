/*
 * Checks MultiListingActionRecordActivity. The multi-shop notice list must be requested with start
 * and end timestamps. The scripted notice must become a row, and tapping that row starts
 * ListingSmartActivity searching the notice's SKU. It signs in with AdManagerActivityTest's user
 * JSON.
 */
package com.garrotec.app.module.notification.listing.multi

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.ad.AdManagerActivityTest
import com.garrotec.app.module.product.management.smart.ListingSmartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Listing notices (Notification tab's listing card): the last 30 days' notices, an auto-pricing one opens smart pricing on its SKU. */
@RunWith(RobolectricTestRunner::class)
class MultiListingActionRecordActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdManagerActivityTest.USER) }

    @After
    fun stopBackend() = session.close()

    @Test
    fun noticesAreListedAndAnAutoPricingOneOpensSmartPricing() {
        session.backend.answer("listing/multi-shop/notification-list", """{"status":1,"content":[
            {"type":20,"title":"Price lowered","body":"SKU-1 now 9.99","createdAt":1765000000,"sku":"SKU-1","marketplaceId":"ATVPDKIKX0DER","sellerId":"S1"}]}""")
        val screen = Robolectric.buildActivity(MultiListingActionRecordActivity::class.java).setup().get()

        val rows = screen.findViewById<RecyclerView>(R.id.mList)
        // takeIf keeps the wait going until row 0 is a view that holds a content TextView.
        val row = session.waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<TextView>(R.id.content) != null } }
        assertEquals("Price lowered", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("SKU-1 now 9.99", row.findViewById<TextView>(R.id.content).text.toString())
        // The first recorded request's path includes its query string.
        val asked = session.backend.requests.first().path
        // Only the presence of the timestamp keys is checked, so the values, which depend on the
        // clock, are not.
        assertTrue(asked, asked.startsWith("/listing/multi-shop/notification-list?") && asked.contains("startTimestamp=") && asked.contains("endTimestamp="))

        // The whole row is the click target here.
        row.performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(ListingSmartActivity::class.java.name, open.component?.className)
        // The notice's sku SKU-1 must arrive as the searchKey extra.
        assertEquals("SKU-1", open.getStringExtra("searchKey"))
    }
}
