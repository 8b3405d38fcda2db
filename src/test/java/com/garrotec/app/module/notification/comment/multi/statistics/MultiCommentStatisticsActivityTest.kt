/*
 * Opens per-product review statistics with a tracked quota and one product stubbed in @Before. One
 * test taps the review count and checks the started CommentScoreDetailActivity, then builds that
 * intent and checks its review list and query. The other taps delete, confirms in the dialog, and
 * expects a DELETE with the product id followed by another statistics GET.
 */
package com.garrotec.app.module.notification.comment.multi.statistics

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.comment.MultiCommentActivityTest
import com.garrotec.app.module.notification.comment.multi.statistics.detail.CommentScoreDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Review statistics per product: the tracked products are listed, a count opens that product's reviews, and tracking can be stopped. */
@RunWith(RobolectricTestRunner::class)
class MultiCommentStatisticsActivityTest {

    /**
     * Signed in and stubbed again before each test, so both share these answers.
     */
    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", MultiCommentActivityTest.USER)
        session.backend.answer("review-management/tracked", """{"status":1,"content":{"number":1,"listingLimit":10}}""")
        // Limited to GET, so the DELETE answer added later on the same path does not clash.
        session.backend.answer("review-management/statistics", """{"status":1,"content":{"list":[
            {"id":5,"shopId":3,"asin":"B0PPP00001","title":"Garden hose","status":1,"rating":4.2,"totalReviewNum":12,"criticalReviewNum":2}]}}""", "GET")
    }

    @After
    fun stopBackend() = session.close()

    /**
     * Waits until row 0 of the statistics list is bound and returns its view.
     */
    private fun firstRow(screen: MultiCommentStatisticsActivity): View {
        val rows = screen.findViewById<RecyclerView>(R.id.mList)
        return session.waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView }
    }

    @Test
    fun productsAreListedAndTheReviewCountOpensThatProductsReviews() {
        session.backend.answer("review-management/v2/reviews", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[
            {"asin":"B0PPP00001","author":"Ann","subject":"Leaks","content":"It leaks","star":1.0,"reviewDate":"2026-12-10"}]}}""")
        val screen = Robolectric.buildActivity(MultiCommentStatisticsActivity::class.java).setup().get()

        firstRow(screen).findViewById<View>(R.id.cl_review_num).performClick()
        val asked = session.calls().first { it.startsWith("GET /review-management/statistics") }
        // The statistics query must have a startDate parameter and dasCurrentShops=-1.
        assertTrue(asked, asked.contains("startDate=") && asked.contains("dasCurrentShops=-1"))
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(CommentScoreDetailActivity::class.java.name, open.component?.className)
        // The count tapped gives review_type 0; -1 is only the default used if the extra is
        // missing.
        assertEquals(0, open.getIntExtra("review_type", -1))

        // The recorded intent is used to build the detail screen, so it gets the same extras.
        val detail = Robolectric.buildActivity(CommentScoreDetailActivity::class.java, open).setup().get()
        val reviews = detail.findViewById<RecyclerView>(R.id.mList)
        val author = session.waitFor { reviews.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_author) }
        assertEquals("Ann", author.text.toString())
        val reviewsAsked = session.calls().first { it.startsWith("GET /review-management/v2/reviews") }
        // The detail query uses the row's asin as parentAsin and its shopId 3 as dasCurrentShop.
        assertTrue(reviewsAsked, reviewsAsked.contains("parentAsin=B0PPP00001") && reviewsAsked.contains("dasCurrentShop=3"))
    }

    @Test
    fun stopTrackingAfterConfirmRemovesTheProductAndReloads() {
        // Same path as the list stub, told apart by method.
        session.backend.answer("review-management/statistics", """{"status":1,"content":"stopped"}""", "DELETE")
        val screen = Robolectric.buildActivity(MultiCommentStatisticsActivity::class.java).setup().get()
        firstRow(screen).findViewById<View>(R.id.tv_delete).performClick()
        // Counted after the delete tap but before confirming, so a later, larger count means a
        // fresh load after the DELETE.
        val loads = session.calls().count { it.startsWith("GET /review-management/statistics") }

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_agree).performClick()
        val remove = session.waitFor { session.backend.requests.firstOrNull { it.method == "DELETE" } }
        assertEquals("/review-management/statistics", remove.path)
        // The row's id 5 is sent under the key ids, compared as an exact string.
        assertEquals("""{"ids":5}""", remove.body)
        // Waits until more statistics GETs are recorded than before confirming, showing the list
        // reloads.
        session.waitFor { session.calls().count { it.startsWith("GET /review-management/statistics") }.takeIf { it > loads } }
    }
}
