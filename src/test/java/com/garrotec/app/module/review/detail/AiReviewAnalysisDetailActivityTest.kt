/*
 * Opens the analysis detail screen with a mission id, as the history list does. The screen is
 * expected to fetch the mission, show its asin as the title and build seven tabs. Because the stub
 * has view false, it must also report the view with a PUT. Both answers are stubbed before the
 * build, since the screen asks for them as it starts.
 */
package com.garrotec.app.module.review.detail

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AiReviewAnalysisDetailActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun opensTheUnviewedResultInSevenTabsAndMarksItViewed() {
        // view false makes this the unviewed case under test.
        backend.answer("ai-labs/reviews-analyzes/missions/r1",
            """{"status":1,"content":{"id":"r1","asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","sizes":120,"status":"SUCCESS","view":false}}""", "GET")
        backend.answer("ai-labs/reviews-analyzes/missions/r1/view", """{"status":1,"content":{"id":"r1"}}""", "PUT")
        // The extra AIReviewHistoryAdapter passes.
        val start = Intent(ApplicationProvider.getApplicationContext(), AiReviewAnalysisDetailActivity::class.java).putExtra("id", "r1")
        val screen = Robolectric.buildActivity(AiReviewAnalysisDetailActivity::class.java, start).setup().get()

        session.waitFor { screen.titleView.text.toString().takeIf { it == "B0TEST0001" } }
        assertEquals(7, screen.findViewById<TabLayout>(R.id.mTab).tabCount)
        // The test goes on only once this exact PUT call line has been recorded.
        session.waitFor { session.calls().firstOrNull { it == "PUT /ai-labs/reviews-analyzes/missions/r1/view" } }
    }
}
