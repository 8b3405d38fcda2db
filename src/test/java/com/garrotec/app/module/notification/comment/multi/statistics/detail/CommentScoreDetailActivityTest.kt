/*
 * Drives CommentScoreDetailActivity under Robolectric against the session's scripted backend. The
 * test signs in, scripts the reviews endpoint, and starts the screen with a review type and a
 * product JSON as extras. It then checks both the rendered first row and the query the screen
 * sent. The session is created in the @Before step and closed in @After, so scripted answers and
 * recorded calls are not shared between tests.
 */
package com.garrotec.app.module.notification.comment.multi.statistics.detail

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** One product's reviews, opened from the review statistics with the extras that screen sends. */
@RunWith(RobolectricTestRunner::class)
class CommentScoreDetailActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun productReviewsAreAskedForThatProductAndListed() {
        // Scripted before the activity is built, because setup() runs onCreate and the load can
        // start at once. The single result is what row 0 must show.
        session.backend.answer("review-management/v2/reviews", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[
            {"asin":"B0PPP00001","author":"Ann","subject":"Leaks","content":"It leaks","star":1.0,"reviewDate":"2026-12-10"}]}}""")
        // The comment extra carries asin B0PPP00001 and shopId 3. The assertion below expects
        // these to reappear in the query as parentAsin and dasCurrentShop.
        val intent = Intent(ApplicationProvider.getApplicationContext(), CommentScoreDetailActivity::class.java)
            .putExtra("review_type", 1)
            .putExtra("comment", """{"id":5,"shopId":3,"asin":"B0PPP00001","title":"Garden hose","status":1}""")
        val detail = Robolectric.buildActivity(CommentScoreDetailActivity::class.java, intent).setup().get()

        val reviews = detail.findViewById<RecyclerView>(R.id.mList)
        val author = session.waitFor { reviews.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_author) }
        assertEquals("Ann", author.text.toString())
        val asked = session.calls().first { it.startsWith("GET /review-management/v2/reviews") }
        // The query must carry type=0 while the review_type extra is 1, so the extra is not passed
        // through as that parameter. The call string is the assertion message, so a failure prints
        // the whole request.
        assertTrue(asked, asked.contains("parentAsin=B0PPP00001") && asked.contains("dasCurrentShop=3") && asked.contains("type=0"))
    }

    companion object {
        /**
         * Signed-in user whose default account 11 and shop 3 match the shopId in the comment
         * extra.
         */
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}"""
    }
}
