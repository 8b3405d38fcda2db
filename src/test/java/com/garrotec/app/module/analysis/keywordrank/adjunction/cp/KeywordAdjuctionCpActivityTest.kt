/*
 * Drives the competitor ASIN add screen from search to tracking. The ASIN typed into the title bar
 * is sent as a search, and its canned answer fills one result row. Tapping that row must post the
 * ASIN to keyword-rank tracking, show the server's toast, and relabel the row as already added.
 * The session signs in with USER from KeywordRankDataActivityTest and is closed after the test.
 */
package com.garrotec.app.module.analysis.keywordrank.adjunction.cp

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.keywordrank.rank.KeywordRankDataActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Adding a competitor ASIN to keyword-rank tracking (opened from the competitor tab's add menu). */
@RunWith(RobolectricTestRunner::class)
class KeywordAdjuctionCpActivityTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own signed-in session.
     */
    private val session = ScreenSession().apply { signIn("seller@shop.example", KeywordRankDataActivityTest.USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun searchedCompetitorIsAddedToTracking() {
        backend.answer("tracker/asin-pool/competitor/search", """{"status":1,"content":{"id":9,"asin":"B0COMP0001","parentAsin":"B0COMP0001","title":"Rival shoe"}}""")
        // Registered for POST, the method the add request is picked out by below.
        backend.answer("tracker/keyword-rank/competitor", """{"status":1,"content":"Added"}""", "POST")
        val screen = Robolectric.buildActivity(KeywordAdjuctionCpActivity::class.java).setup().get()

        val bar = screen.findViewById<View>(R.id.title)
        bar.findViewById<EditText>(R.id.search_content).setText("B0COMP0001")
        // Clicking the bar's right menu sends the typed ASIN, which the call check below expects
        // as the asin query parameter.
        bar.findViewById<TextView>(R.id.right_menu).performClick()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        val row = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Rival shoe", row.findViewById<TextView>(R.id.mAsinTitle).text.toString())
        assertTrue(session.calls().contains("GET /tracker/asin-pool/competitor/search?asin=B0COMP0001"))

        row.findViewById<View>(R.id.mAsinContent).performClick()
        val post = session.waitFor { backend.requests.firstOrNull { it.method == "POST" } }
        // The body is the failure message, so a failed check prints what was sent; it must name
        // parentAsinList and carry the ASIN.
        assertTrue(post.body, post.body.contains("parentAsinList") && post.body.contains("B0COMP0001"))
        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Added" } }
        // The label changes only after the add is answered, so takeIf yields null until the text
        // matches instead of reading it once.
        val added = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.mSelected)
            ?.takeIf { it.text.toString() == screen.getString(R.string.asin_already_added) } }
        assertEquals(screen.getString(R.string.asin_already_added), added.text.toString())
    }
}
