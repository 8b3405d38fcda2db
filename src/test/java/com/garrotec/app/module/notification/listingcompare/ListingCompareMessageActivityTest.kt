/*
 * Checks ListingCompareMessageActivity: one shop's follow-sell messages are fetched page by page
 * and listed. A row must show the ASIN through a formatted string and the competing seller's name.
 * Tapping a row starts ListingCompareDetailActivity with the message id. It signs in with
 * MultiCommentActivityTest's user JSON.
 */
package com.garrotec.app.module.notification.listingcompare

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.comment.MultiCommentActivityTest
import com.garrotec.app.module.notification.listingcompare.detail.ListingCompareDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Follow-sell push (old screen): one shop's follow-sell messages are listed and a row opens its detail. */
@RunWith(RobolectricTestRunner::class)
class ListingCompareMessageActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", MultiCommentActivityTest.USER) }

    @After
    fun stopBackend() = session.close()

    @Test
    fun followSellMessagesAreListedAndOpenTheirDetail() {
        // This response pages with count, page and pageSize and nests a data object in each
        // message. id 42 is what the row must pass on.
        session.backend.answer("reminder/competitivepricing/messages", """{"status":1,"content":{"count":1,"page":1,"pageSize":10,"data":[
            {"id":42,"shopId":3,"createTime":"2026-12-10 08:00","data":{"asin":"B0FOLLOW01","sellerStatus":"entry","sellerName":"Cheap Co","sellerPrice":"$8.99"}}]}}""")
        val screen = Robolectric.buildActivity(ListingCompareMessageActivity::class.java).setup().get()

        val rows = screen.findViewById<RecyclerView>(R.id.mList)
        val row = session.waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView }
        // The expected text is built from the same format resource with the ASIN as its argument,
        // so the check does not depend on the language.
        assertEquals(String.format(screen.getString(R.string.listing_compare_tip1), "B0FOLLOW01"), row.findViewById<TextView>(R.id.listing_type).text.toString())
        assertEquals("Cheap Co", row.findViewById<TextView>(R.id.list_cp_seller).text.toString())
        // The first recorded call is taken to be the list request.
        val asked = session.calls().first()
        // The list must ask for page 1 with 10 rows.
        assertTrue(asked, asked.startsWith("GET /reminder/competitivepricing/messages?") && asked.contains("page=1") && asked.contains("pageSize=10"))

        row.performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(ListingCompareDetailActivity::class.java.name, open.component?.className)
        // The default is 0, so a missing id extra fails against 42.
        assertEquals(42, open.getIntExtra("id", 0))
    }
}
