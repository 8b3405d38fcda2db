/*
 * Tests the screen that submits chosen reviews for AI analysis, paid for with credits. openWith
 * stubs a balance of 5 credits and puts a seller id and the given reviews into PackageState. It
 * then starts the screen with a product's detail_json and waits until the analysis action is
 * enabled. The teardown clears that shared PackageState so later tests start empty. review builds
 * a review whose post day and title follow its star count.
 */
package com.garrotec.app.module.review.action

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.module.explore.detail.info.review.FormatStrips
import com.garrotec.app.module.explore.detail.info.review.ReviewsBean
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AIReviewAnalysisActionActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() {
        PackageState.variantList.clear()
        PackageState.currentSellerId = ""
        session.close()
    }

    /**
     * Stars 3 to 5 give post days 03 to 05 in the same month, so star count also orders the
     * reviews by date. A value of 10 or more would not form a two-digit day.
     */
    private fun review(stars: Int, colour: String) = ReviewsBean().apply {
        this.stars = stars; postDate = "2024-05-0$stars"; title = "review $stars"
        formatStrips = arrayListOf(FormatStrips().apply { name = "Color"; value = colour })
    }

    /**
     * Opens the screen on [reviews] with 5 credits available and returns it once the balance has
     * loaded.
     */
    private fun openWith(vararg reviews: ReviewsBean): AIReviewAnalysisActionActivity {
        // Stubs a balance of 5 credits, which covers the cost these tests expect.
        backend.answer("user/credits/available", """{"status":1,"content":5.0}""", "GET")
        // The reviews ExploreProductReviewActivity fetched, and the detail it passes on.
        PackageState.currentSellerId = "S1"
        // The app's server client already exists from the earlier screens (the screen points AppState.fallbackUrl
        // at the Amazon site for its web client).
        AuthApiClient.getInstance()
        // The reviews reach the screen through this shared list rather than through the intent, so
        // the list is filled before the screen is built.
        PackageState.variantList.addAll(reviews)
        val start = Intent(ApplicationProvider.getApplicationContext(), AIReviewAnalysisActionActivity::class.java)
            .putExtra("detail_json", """{"asin":"B0TEST0001","parentAsin":"B0PARENT01","marketplaceId":"ATVPDKIKX0DER","reviewCount":"120"}""")
        val screen = Robolectric.buildActivity(AIReviewAnalysisActionActivity::class.java, start).setup().get()
        // Waiting for the action to be enabled ties the return to the balance load. idle then lets
        // any queued work finish.
        session.waitFor { screen.findViewById<View>(R.id.ll_ai_optimization).takeIf { it.isEnabled } }
        session.idle()
        return screen
    }

    @Test
    fun selectedReviewsAreSentForAnalysisPaidWithCredits() {
        backend.answer("ai-labs/reviews-analyzes/missions", """{"status":1,"content":{"id":"r1","status":"SUBMITTED"}}""", "POST")
        // Two Red reviews and one Blue review, so two colour variants are present.
        val screen = openWith(review(5, "Red"), review(4, "Red"), review(3, "Blue"))
        val action = screen.findViewById<View>(R.id.ll_ai_optimization)
        // 3 reviews cost 0.5 credit, which the balance covers.
        assertTrue(action.isEnabled)

        action.performClick()
        // The request is matched by both method and path, because other calls, such as the credits
        // GET, are recorded too.
        val report = session.waitFor { backend.requests.firstOrNull { it.method == "POST" && it.path == "/ai-labs/reviews-analyzes/missions" } }.body
        assertTrue(report, report.contains("\"asin\":\"B0TEST0001\"") && report.contains("\"priority\":\"credit\"") && report.contains("\"status\":\"SUBMITTED\""))
        // The range runs from the oldest review's post day (3 stars) to the newest (5 stars).
        // Review text, such as the 4-star title, is expected in the body too.
        assertTrue(report, report.contains("\"startDate\":\"2024-05-03\"") && report.contains("\"endDate\":\"2024-05-05\"") && report.contains("review 4"))
    }

    @Test
    fun aDateFilterWithNoReviewsLeavesNothingToSend() {
        val screen = openWith(review(5, "Red"), review(3, "Blue"))
        val action = screen.findViewById<View>(R.id.ll_ai_optimization)
        assertTrue(action.isEnabled)

        // The reviews date from May 2024, so none is within the last 30 days.
        screen.findViewById<View>(R.id.rb_thirty_day).performClick()
        session.idle()
        assertFalse("the analysis button is still enabled", action.isEnabled)
    }
}
