/*
 * Drives the keyword detail screen under Robolectric against the session's stubbed backend,
 * checking what the screen shows and what it sends. The private open() helper stubs the three
 * endpoints the screen asks for and then builds the activity from an intent carrying an ASIN
 * header, the keyword and a seven-day scope. Every stub must therefore be registered before open()
 * runs setup(). Both tests poll with session.waitFor, and the session is closed after each test.
 */
package com.garrotec.app.module.analysis.ad.keyword.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.module.analysis.ad.AdAsinActivityTest
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** One search keyword of an ASIN's ads, opened from a row of the ASIN's search keywords. */
@RunWith(RobolectricTestRunner::class)
class AdKeywordDetailActivityTest {

    /**
     * Signs in with the ad user defined by AdAsinActivityTest; backend belongs to the same
     * session, so the answers given to it are what the screen receives.
     */
    private val session = ScreenSession().apply { signIn("seller@shop.example", AdAsinActivityTest.AD_USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    private fun open(): AdKeywordDetailActivity {
        backend.answer("sponsored/queryPerformance", """{"status":1,"content":{"keyword":"coffee mug","spend":12.5,"acos":0.25}}""")
        backend.answer("sponsored/queryPerformance/day", """{"status":1,"content":[{"date":"2026-12-10","spend":12.5,"acos":0.25}]}""")
        // An empty tracked-keyword list, so at first the keyword is not tracked and the track
        // button is expected to stay visible.
        backend.answer("tracker/keyword-rank/asin/keywords", """{"status":1,"content":{"keywords":[]}}""")
        // The parent ASIN "B000P" is what the first test later expects to find as parentAsin=B000P
        // in the performance query.
        val header = BaseAsinBean().apply { parentAsin = "B000P"; title = "Mug" }
        val start = Intent(ApplicationProvider.getApplicationContext(), AdKeywordDetailActivity::class.java)
            .putExtra("header", header).putExtra("keyword", "coffee mug")
            .putExtra("time", IntentTimeBean().apply { scope = true; dateScope = 7 })
        return Robolectric.buildActivity(AdKeywordDetailActivity::class.java, start).setup().get()
    }

    @Test
    fun theKeywordsSpendAndAcosAreShown() {
        val screen = open()
        val acos = screen.findViewById<TextView>(R.id.tv_acos_value)
        // The ACOS of 0.25 is expected to show with "25" in it; waitFor retries until the lambda
        // returns a non-null value.
        session.waitFor { acos.text.takeIf { it.contains("25") } }
        assertTrue(screen.findViewById<TextView>(R.id.tv_spend_value).text.contains("12.5"))
        assertEquals("coffee mug", screen.findViewById<TextView>(R.id.keyword_name).text.toString())
        // Picks the first recorded GET to the performance path followed directly by a query
        // string; the "/day" call does not match, because its path continues with "/day" before
        // the "?".
        val call = session.calls().first { it.startsWith("GET /sponsored/queryPerformance?") }
        assertTrue(call, call.contains("parentAsin=B000P"))
    }

    @Test
    fun trackingTheKeywordsRankSendsItAndHidesTheButton() {
        // Stubbed for POST before open(), so the add request made by the click gets an answer.
        backend.answer("tracker/keyword-rank/keyword", """{"status":1,"content":"ok"}""", "POST")
        val screen = open()
        val track = screen.findViewById<View>(R.id.action_track)
        // The tracked-keyword list is requested with a POST; waiting for that request and then
        // idling lets the visibility check see the screen after the answer has been applied.
        session.waitFor { session.calls().firstOrNull { it.startsWith("POST /tracker/keyword-rank/asin/keywords") } }
        session.idle()
        assertEquals(View.VISIBLE, track.visibility)

        // Re-stubbed after the first load, so any later reload of the tracked list finds "coffee
        // mug" with id 9; the test then expects the button to disappear.
        backend.answer("tracker/keyword-rank/asin/keywords", """{"status":1,"content":{"keywords":[{"id":9,"name":"coffee mug"}]}}""")
        track.performClick()
        val add = session.waitFor { backend.requests.firstOrNull { it.path.startsWith("/tracker/keyword-rank/keyword") } }
        // The add body must carry both the keyword and the header's parent ASIN.
        assertTrue(add.body, add.body.contains("coffee mug") && add.body.contains("B000P"))
        session.waitFor { track.takeIf { it.visibility == View.GONE } }
    }
}
