/*
 * Covers the save button of the track setting screen in two starting modes: editing a track passed
 * in as JSON extras, and adding a product with no track yet. Both tests stub the count, group and
 * save endpoints and wait until tv_num shows text as a sign the count has loaded. They then press
 * btn_track, wait for the screen to finish and inspect the body of the one save request. Editing
 * posts to notification/set and keeps the track's own settings. A new track posts to asin/trace
 * with every indicator set to 1.
 */
package com.garrotec.app.module.competitor.setting

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CompetitorTrackSettingActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun savingAnExistingTrackSendsItsSettingsAndCloses() {
        // An empty count answer is enough for the edit case; only the new-track test fills in
        // frequency limits.
        backend.answer("asin-tracker/count", """{"status":1,"content":{}}""", "GET")
        backend.answer("asin-tracker/group", """{"status":1,"content":[]}""", "GET")
        backend.answer("asin-tracker/group/bind", """{"status":1,"content":"ok"}""", "POST")
        backend.answer("asin-tracker/notification/set", """{"status":1,"content":"ok"}""", "POST")
        // The extras MyTrackFragment passes for a row's settings button.
        val track = """{"asin":"B0LAMP","marketplaceId":"ATVPDKIKX0DER","title":"Desk Lamp","frequent":"HIGH","notificationStatus":"ON","config":"{\"price\":1,\"title\":1}"}"""
        val start = Intent(ApplicationProvider.getApplicationContext(), CompetitorTrackSettingActivity::class.java)
            .putStringArrayListExtra("search_asins", arrayListOf("B0LAMP")).putExtra("app_notify_config", track).putExtra("marketplaceId", "ATVPDKIKX0DER")
        val screen = Robolectric.buildActivity(CompetitorTrackSettingActivity::class.java, start).setup().get()
        session.waitFor { screen.findViewById<TextView>(R.id.tv_num).text.takeIf { it.isNotEmpty() } }
        // idle runs whatever is still queued once tv_num has text, so the click acts on a screen
        // that has finished loading.
        session.idle()

        screen.findViewById<View>(R.id.btn_track).performClick()
        session.waitFor { screen.isFinishing.takeIf { it } }
        assertEquals(1, shadowOf(screen).resultCode)
        val body = backend.requests.single { it.path == "/asin-tracker/notification/set" }.body
        assertTrue(body, body.contains("\"asin\":\"B0LAMP\"") && body.contains("\"frequent\":\"HIGH\"") && body.contains("\"notificationStatus\":\"ON\""))
        // coupon was absent from the passed config and must come out as 0.
        assertTrue(body, body.contains("\"price\":1") && body.contains("\"title\":1") && body.contains("\"coupon\":0"))
    }

    @Test
    fun aNewTrackIsSavedWithEveryIndicatorOn() {
        backend.answer("asin-tracker/count", """{"status":1,"content":{"highFrequentLimit":10,"lowFrequentLimit":10}}""", "GET")
        backend.answer("asin-tracker/group", """{"status":1,"content":[]}""", "GET")
        backend.answer("asin-tracker/search", """{"status":1,"content":[]}""", "GET")
        backend.answer("asin-tracker/asin/trace", """{"status":1,"content":"ok"}""", "POST")
        // The extras the add-track search passes for a product not yet tracked.
        val start = Intent(ApplicationProvider.getApplicationContext(), CompetitorTrackSettingActivity::class.java)
            .putStringArrayListExtra("search_asins", arrayListOf("B0LAMP")).putExtra("marketplaceId", "ATVPDKIKX0DER")
        val screen = Robolectric.buildActivity(CompetitorTrackSettingActivity::class.java, start).setup().get()
        session.waitFor { screen.findViewById<TextView>(R.id.tv_num).text.takeIf { it.isNotEmpty() } }
        session.idle()

        screen.findViewById<View>(R.id.btn_track).performClick()
        session.waitFor { screen.isFinishing.takeIf { it } }
        val body = backend.requests.single { it.path == "/asin-tracker/asin/trace" }.body
        // Six indicators are checked, and any one missing or not 1 fails the test; the body itself
        // is the failure message.
        assertTrue(body, listOf("price", "title", "coupon", "searchTerm", "monthlySold", "productWeight").all { body.contains("\"$it\":1") })
    }
}
