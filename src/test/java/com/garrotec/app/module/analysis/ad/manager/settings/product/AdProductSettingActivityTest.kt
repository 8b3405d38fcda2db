/*
 * Tests the product ad setting screen, which edits the ad held in AdManagerSelection.selectedBean
 * through a chip group of states. Pausing and saving posts one update. On success that update
 * finishes the screen and publishes one AdProductSettingSavedEvent. A save with no reply
 * registered keeps the screen open and publishes nothing. The bean is set before each test and the
 * session is closed after it.
 */
package com.garrotec.app.module.analysis.ad.manager.settings.product

import android.os.Looper
import android.view.View
import app.base.RxEventBus
import app.event.AdProductSettingSavedEvent
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.AdManagerSelection
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdProductSettingActivityTest {

    // The backend stand-in with the app's clients pointed at it.
    private val session = ScreenSession()
    private val backend = session.backend

    @Before
    fun pointClientsAtBackend() {
        // The stored state has surrounding spaces and upper case, yet the open chip is expected
        // checked. The screen therefore has to match it after trimming and ignoring case.
        AdManagerSelection.selectedBean = AdManagerBean().apply { id = 9001; profileId = "p-7"; state = " ENABLED " }
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun pauseAnEnabledProductAdSavesAndCloses() {
        backend.answer("cpc/manage/product/update", """{"status":1,"content":"ok"}""")
        val saved = RxEventBus.observeEvents(AdProductSettingSavedEvent::class.java).test()
        val screen = Robolectric.buildActivity(AdProductSettingActivity::class.java).setup().get()
        val group = screen.findViewById<ChipGroup>(R.id.status_group)
        assertEquals(R.id.status_open, group.checkedChipId)

        screen.findViewById<View>(R.id.status_paused).performClick()
        screen.findViewById<View>(R.id.action_save).performClick()

        session.waitFor { screen.isFinishing.takeIf { it } }
        // Exactly one request is expected, so saving sends no other call before or after the
        // update.
        assertEquals(listOf("POST /cpc/manage/product/update"), backend.requests.map { "${it.method} ${it.path}" })
        val body = backend.requests[0].body
        // The paused chip is saved as lower-case "paused". The ad id 9001 and profileId "p-7" come
        // from the bean.
        assertTrue(body, body.contains("\"adId\":9001") && body.contains("\"state\":\"paused\"") && body.contains("\"profileId\":\"p-7\""))
        assertEquals(1, saved.valueCount())
        saved.dispose()
    }

    @Test
    fun failedSaveKeepsTheScreenOpen() {
        val saved = RxEventBus.observeEvents(AdProductSettingSavedEvent::class.java).test()
        val screen = Robolectric.buildActivity(AdProductSettingActivity::class.java).setup().get()
        // Saves without touching the chips, so the request carries the unchanged state. No reply
        // is registered for it.
        screen.findViewById<View>(R.id.action_save).performClick()

        session.waitFor { backend.requests.firstOrNull() }
        // Idles the main looper fifty times with 10 ms sleeps, about half a second in all. This
        // gives a late success path time to finish the screen or post the event before the
        // asserts.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertFalse(screen.isFinishing)
        assertEquals(0, saved.valueCount())
        saved.dispose()
    }

}
