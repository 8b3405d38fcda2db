/*
 * Opens the followed-campaigns suggestion screen with an empty followed list from the backend. It
 * checks that the screen asks for that list and then stops its refresh spinner. The request is
 * awaited before the spinner, so the spinner check covers the state after the call was made.
 */
package com.garrotec.app.module.analysis.ad.suggestion.focus

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdMyFocusSuggestionActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun followedCampaignsAreAskedForWhenTheScreenOpens() {
        backend.answer("ad-recommendation-subscription/list", """{"status":1,"content":{"result":[],"totalCount":0}}""")
        val screen = Robolectric.buildActivity(AdMyFocusSuggestionActivity::class.java).setup().get()

        session.waitFor { session.calls().firstOrNull { it.startsWith("GET /ad-recommendation-subscription/list") } }
        // waitFor keeps running its block until the block gives a non-null value, so here it waits
        // until the layout is no longer refreshing.
        session.waitFor { screen.findViewById<SwipeRefreshLayout>(R.id.refresh_loading).takeIf { !it.isRefreshing } }
        assertTrue(screen.findViewById<SwipeRefreshLayout>(R.id.refresh_loading).isRefreshing.not())
    }
}
