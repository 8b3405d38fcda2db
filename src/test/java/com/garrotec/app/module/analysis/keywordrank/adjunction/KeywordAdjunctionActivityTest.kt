/*
 * Checks that a parent ASIN from the seller's pool can be added to keyword-rank tracking. The test
 * answers the tracked keyword count, a one-entry parent pool and the add POST, then opens the
 * screen with type parentAsin. It checks the row title and that the pool request names shop 3. It
 * then picks the row, taps the right menu and checks the POST body before waiting for the screen
 * to finish.
 */
package com.garrotec.app.module.analysis.keywordrank.adjunction

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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

/** Adding my parent ASINs to keyword-rank tracking (opened from the tracking screen's add menu). */
@RunWith(RobolectricTestRunner::class)
class KeywordAdjunctionActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", KeywordRankDataActivityTest.USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun pickedParentAsinIsAddedAndTheScreenCloses() {
        // The tracked count is answered with 3 of 10 keywords in use.
        backend.answer("tracker/keyword-rank/tracked", """{"status":1,"content":{"keywordLimit":10,"activeKeywordNumber":3}}""")
        backend.answer("tracker/keyword-rank/asin-pool/parent", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"size":1,"result":[
            {"id":5,"asin":"B0PARENT1","parentAsin":"B0PARENT1","title":"Trail Runner"}]}}""")
        backend.answer("tracker/keyword-rank/asin", """{"status":1,"content":[]}""", "POST")
        val start = Intent(ApplicationProvider.getApplicationContext(), KeywordAdjunctionActivity::class.java).putExtra("type", "parentAsin")
        val screen = Robolectric.buildActivity(KeywordAdjunctionActivity::class.java, start).setup().get()

        val pool = screen.findViewById<RecyclerView>(R.id.mList)
        // The wait covers both the pool answer and the binding of row 0.
        val row = session.waitFor { pool.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Trail Runner", row.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(session.calls().any { it.startsWith("GET /tracker/keyword-rank/asin-pool/parent?") && it.contains("shopId=3") })

        // Clicking the row's content view picks that row.
        row.findViewById<View>(R.id.content).performClick()
        screen.rightMenu.performClick()
        val post = session.waitFor { backend.requests.firstOrNull { it.method == "POST" } }
        // The body is checked by content rather than exact text: it must name parentAsinList and
        // the picked ASIN.
        assertTrue(post.body, post.body.contains("parentAsinList") && post.body.contains("B0PARENT1"))
        session.waitFor { screen.takeIf { it.isFinishing } }
    }
}
