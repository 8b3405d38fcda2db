/*
 * Checks FeedBackActivity's first load and its negative filter. An empty first page must hide the
 * list and show the common empty tip. Tapping the negative chip must request rating 1 and show the
 * returned row. It signs in with AdManagerActivityTest's user JSON and compares exact recorded
 * request paths.
 */
package com.garrotec.app.module.notification.feedback

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.ad.AdManagerActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Seller feedback (home feature list): all ratings first; an empty result shows the empty view, the negative chip loads rating 1. */
@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdManagerActivityTest.USER) }

    @After
    fun stopBackend() = session.close()

    @Test
    fun emptyFeedbackShowsTheEmptyViewAndTheNegativeChipListsItsFeedback() {
        session.backend.answer("shop/feedback/page", """{"status":1,"content":{"total":0,"result":[]}}""")
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.mList)
        session.waitFor { list.takeIf { it.visibility == View.GONE } }
        assertEquals(screen.getString(R.string.common_empty_tip), screen.findViewById<TextView>(R.id.empty_tip).text.toString())
        // Comparing the whole call list proves exactly one request went out on start. %2C is the
        // URL-encoded comma, so the default filter asks for ratings 1, 2 and 3.
        assertEquals(listOf("GET /shop/feedback/page?rating=1%2C2%2C3&currentPage=1&pageSize=10"), session.calls())

        // The answer is replaced before the tap, so the chip's request gets one row back.
        session.backend.answer("shop/feedback/page", """{"status":1,"content":{"total":1,"result":[{"id":5,"rating":1,"comment":"Late delivery","amazonOrderId":"111-222"}]}}""")
        screen.findViewById<View>(R.id.mNegation).performClick()
        val row = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.mContent) }
        // endsWith allows the row text to carry a prefix before the comment.
        assertTrue(row.text.toString().endsWith("Late delivery"))
        // The list must be visible again once a non-empty page arrives.
        assertEquals(View.VISIBLE, list.visibility)
        // Only the rating changes, to 1; paging restarts at page 1 with 10 rows.
        assertEquals("GET /shop/feedback/page?rating=1&currentPage=1&pageSize=10", session.calls().last())
    }
}
