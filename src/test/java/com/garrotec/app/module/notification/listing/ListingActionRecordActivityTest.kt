/*
 * Checks that ListingActionRecordActivity lists the current shop's listing-change notices. One
 * scripted notice must appear as the first row with its title and body. It signs in with
 * MultiCommentActivityTest's user JSON and expects a plain GET of listing/notification-list.
 */
package com.garrotec.app.module.notification.listing

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.comment.MultiCommentActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Listing push (old screen): the current shop's listing-change notices are listed. */
@RunWith(RobolectricTestRunner::class)
class ListingActionRecordActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", MultiCommentActivityTest.USER) }

    @After
    fun stopBackend() = session.close()

    @Test
    fun listingNoticesOfTheShopAreListed() {
        // content is a bare array here, not a paged object with a result field.
        session.backend.answer("listing/notification-list", """{"status":1,"content":[
            {"type":20,"title":"Price lowered","body":"SKU-1 now 9.99","createdAt":1765000000,"sku":"SKU-1","marketplaceId":"ATVPDKIKX0DER","sellerId":"S1"}]}""")
        val screen = Robolectric.buildActivity(ListingActionRecordActivity::class.java).setup().get()

        val rows = screen.findViewById<RecyclerView>(R.id.mList)
        // Row 0 is awaited because the list fills after the response arrives.
        val row = session.waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Price lowered", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("SKU-1 now 9.99", row.findViewById<TextView>(R.id.content).text.toString())
        // contains, not equality, so other calls made on start do not fail the test; the recorded
        // path must carry no query string.
        assertTrue(session.calls().contains("GET /listing/notification-list"))
    }
}
