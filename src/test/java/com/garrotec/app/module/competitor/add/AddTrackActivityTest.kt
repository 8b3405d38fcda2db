/*
 * Checks how the add-track screen handles ticking every found ASIN and pressing the high-frequency
 * add button. openAndTickAll answers the quota with five high-frequency slots and the search with
 * one NORMAL and one TRACED ASIN. It waits for both rows and the quota text before ticking all and
 * pressing the button. With one slot used, the screen starts CompetitorTrackSettingActivity with
 * only the untracked ASIN and HIGH; with all five used, it shows a dialog and starts nothing.
 */
package com.garrotec.app.module.competitor.add

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.competitor.setting.CompetitorTrackSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddTrackActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /** Opens the screen as KeywordSearchVolumeDetailFragment does for a top product, waits for the found ASINs, ticks all. */
    private fun openAndTickAll(highUsed: Int): AddTrackActivity {
        // highUsed sets highFrequentUsed against a fixed highFrequentLimit of 5, which picks the
        // branch each test checks.
        backend.answer("asin-tracker/count", """{"status":1,"content":{"highFrequentLimit":5,"highFrequentUsed":$highUsed,"lowFrequentLimit":20,"lowFrequentUsed":0}}""", "GET")
        backend.answer("asin-tracker/search",
            """{"status":1,"content":[{"asin":"B0LAMP0001","marketplaceId":"ATVPDKIKX0DER","status":"NORMAL","title":"Desk Lamp"},{"asin":"B0OLD00001","marketplaceId":"ATVPDKIKX0DER","status":"TRACED","title":"Old Lamp"}]}""", "GET")
        val start = Intent(ApplicationProvider.getApplicationContext(), AddTrackActivity::class.java)
            .putExtra("track_asin", "B0LAMP0001").putExtra("marketplaceId", "ATVPDKIKX0DER")
        val screen = Robolectric.buildActivity(AddTrackActivity::class.java, start).setup().get()
        val list = screen.findViewById<View>(R.id.page).findViewById<RecyclerView>(R.id.list)
        // Both search results must be listed before ticking, so select-all covers the TRACED one
        // too.
        session.waitFor { list.adapter?.itemCount?.takeIf { it == 2 } }
        // The quota text filling shows the count answer has been applied before the button is
        // pressed.
        session.waitFor { screen.findViewById<TextView>(R.id.tv_quate).text.takeIf { it.isNotEmpty() } }
        session.idle()
        screen.findViewById<View>(R.id.cb_all_select).performClick()
        screen.findViewById<View>(R.id.btn_add_high_track).performClick()
        return screen
    }

    @Test
    fun foundAsinIsHandedToTheTrackingSettings() {
        val screen = openAndTickAll(highUsed = 1)
        // Exactly one search, for the ASIN given in track_asin, on the given marketplace.
        val call = session.calls().single { it.startsWith("GET /asin-tracker/search") }
        assertTrue(call, call.contains("asins=B0LAMP0001") && call.contains("marketplaceId=ATVPDKIKX0DER"))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(CompetitorTrackSettingActivity::class.java.name, next.component?.className)
        // The already tracked ASIN is not picked again.
        assertEquals(arrayListOf("B0LAMP0001"), next.getStringArrayListExtra("search_asins"))
        // HIGH is expected because the high-frequency button was pressed.
        assertEquals("HIGH", next.getStringExtra("frequent"))
    }

    @Test
    fun fullHighFrequencyQuotaAsksToUpgradeInsteadOfTracking() {
        val screen = openAndTickAll(highUsed = 5)
        // Five used of five: a dialog is shown, and no settings screen starts.
        assertNotNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
