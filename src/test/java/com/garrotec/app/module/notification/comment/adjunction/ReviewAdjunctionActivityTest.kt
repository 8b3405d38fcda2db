/*
 * Covers the ASIN picker for review monitoring. One test lists a one-item pool, picks it, expects
 * the done menu to show a count of 1, and on done expects a POST containing the ASIN, a finishing
 * screen and result code 2007. The other stubs a zero quota with no pool answer, searches, and
 * expects the screen to stay open with no pool request.
 */
package com.garrotec.app.module.notification.comment.adjunction

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.comment.MultiCommentActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Adding ASINs to review monitoring: the pool is listed, a picked ASIN is sent and the screen closes with 2007. */
@RunWith(RobolectricTestRunner::class)
class ReviewAdjunctionActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", MultiCommentActivityTest.USER) }

    @After
    fun stopBackend() = session.close()

    @Test
    fun aPickedAsinIsAddedToMonitoring() {
        session.backend.answer("review-management/tracked", """{"status":1,"content":{"number":1,"listingLimit":10}}""")
        session.backend.answer("review-management/asin-pool", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[
            {"id":7,"asin":"B0POOL0001","title":"Garden hose","parentAsin":"B0PARENT01"}]}}""")
        session.backend.answer("review-management/asins", """{"status":1,"content":"added"}""", "POST")
        val screen = Robolectric.buildActivity(ReviewAdjunctionActivity::class.java).setup().get()

        val rows = screen.findViewById<RecyclerView>(R.id.mList)
        // waitFor returns row 0's item view once the pool answer is bound.
        val row = session.waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Garden hose", row.findViewById<TextView>(R.id.title).text.toString())
        // The click goes to the row's content view, not the row itself.
        row.findViewById<android.view.View>(R.id.content).performClick()
        val done = screen.getRightMenu()
        // add_done is formatted with the number picked, so one pick gives the count 1.
        assertEquals(String.format(screen.getString(R.string.add_done), 1), done.text.toString())

        done.performClick()
        session.waitFor { screen.takeIf { it.isFinishing } }
        // Matched with startsWith, so a query string on the path would still match.
        val sent = session.backend.requests.first { it.path.startsWith("/review-management/asins") }
        assertTrue(sent.body, sent.body.contains("B0POOL0001"))
        // The screen must finish with this code for its caller.
        assertEquals(2007, shadowOf(screen).resultCode)
    }

    @Test
    fun searchingWhileNoPoolIsListedKeepsTheScreenOpen() {
        // Zero used and a zero limit; no asin-pool stub is registered here.
        session.backend.answer("review-management/tracked", """{"status":1,"content":{"number":0,"listingLimit":0}}""")
        val screen = Robolectric.buildActivity(ReviewAdjunctionActivity::class.java).setup().get()
        // waitFor returns as soon as the empty_tip view is found.
        session.waitFor { screen.findViewById<View>(R.id.empty_tip) }

        val search = screen.findViewById<EditText>(R.id.mSearch)
        search.setText("hose")
        // Fires the keyboard search action directly on the field.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        session.idle()
        assertFalse(screen.isFinishing)
        // With nothing listed, the search must not request the pool.
        assertTrue(session.calls().none { it.contains("asin-pool") })
    }
}
