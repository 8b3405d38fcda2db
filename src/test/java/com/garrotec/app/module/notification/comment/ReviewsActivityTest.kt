/*
 * Opens the older review screen with the quota, review list and empty statistics stubbed. It reads
 * the first row of the CommentFragment whose type argument is 0, and finds the list call that
 * carries type=0. It then waits for the tracked call before checking that the add button is
 * visible and starts ReviewAdjunctionActivity.
 */
package com.garrotec.app.module.notification.comment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.comment.adjunction.ReviewAdjunctionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Review push (old screen): the shop's reviews are listed on the first tab and "add" opens the ASIN picker. */
@RunWith(RobolectricTestRunner::class)
class ReviewsActivityTest {

    /**
     * Signs in with the profile shared from MultiCommentActivityTest.
     */
    private val session = ScreenSession().apply { signIn("seller@shop.example", MultiCommentActivityTest.USER) }

    @After
    fun stopBackend() = session.close()

    @Test
    fun reviewsOfTheShopAreListedAndAddOpensTheAsinPicker() {
        session.backend.answer("review-management/tracked", """{"status":1,"content":{"number":1,"listingLimit":10}}""")
        session.backend.answer("review-management/v2/list/reviews", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[
            {"asin":"B0AAA11111","title":"Garden hose","author":"Ann","subject":"Leaks","content":"It leaks","star":1.0,"reviewDate":"2026-12-10"}]}}""")
        session.backend.answer("review-management/statistics", """{"status":1,"content":{"list":[]}}""")
        val screen = Robolectric.buildActivity(ReviewsActivity::class.java).setup().get()

        // Tabs are told apart by their type argument; 0 is the first.
        val first = screen.supportFragmentManager.fragments.filterIsInstance<CommentFragment>().first { it.arguments?.getInt("type") == 0 }
        val rows = first.requireView().findViewById<RecyclerView>(R.id.content_list)
        // waitFor returns the author view of row 0 once it is bound.
        val author = session.waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_author) }
        assertEquals("Ann", author.text.toString())
        // Both tabs ask at once; the first tab's call is the one with type=0.
        val asked = session.calls().first { it.startsWith("GET /review-management/v2/list/reviews") && it.contains("type=0") }
        assertTrue(asked, asked.contains("currentPage=1"))

        val add = screen.findViewById<TextView>(R.id.mRightBtn)
        // The add button is checked only after the tracked call has been made, and idle lets its
        // answer be applied first.
        session.waitFor { session.calls().takeIf { it.contains("GET /review-management/tracked") } }
        session.idle()
        assertEquals(View.VISIBLE, add.visibility)
        add.performClick()
        assertEquals(ReviewAdjunctionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
