/*
 * Tests the ad group setting screen. It reads the group to edit from
 * AdManagerSelection.selectedBean and a bid limit from AdManagerSelection.bidValue, and
 * selectGroup sets both before every test. Saving posts to the group update path. On success the
 * screen finishes and one AdGroupUpdatedEvent is published on RxEventBus, which the tests observe
 * through a test subscriber created before the screen. A bid above the limit disables save, and an
 * unanswered save leaves the screen open and publishes no event.
 */
package com.garrotec.app.module.analysis.ad.manager.settings.group

import android.view.View
import android.widget.EditText
import app.base.RxEventBus
import app.event.AdGroupUpdatedEvent
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.AdManagerSelection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdGroupSettingActivityTest {

    private val session = ScreenSession()
    private val backend = session.backend

    @Before
    fun selectGroup() {
        // State "paused" is expected unchanged in the saved body, so editing only the bid keeps
        // the group's state.
        AdManagerSelection.selectedBean = AdManagerBean().apply { id = 77; profileId = "p-3"; name = "Group A"; bid = 0.5f; state = "paused" }
        // With bidValue 2, a typed bid of 3 disables save, while 1 and 1.25 stay allowed.
        AdManagerSelection.bidValue = 2f
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun newBidIsSavedAndTheScreenCloses() {
        backend.answer("cpc/manage/group/update", """{"status":1,"content":"ok"}""")
        // Subscribing before the screen is built makes sure the event published on save is caught.
        val updated = RxEventBus.observeEvents(AdGroupUpdatedEvent::class.java).test()
        val screen = Robolectric.buildActivity(AdGroupSettingActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.budget).setText("1.25")
        screen.findViewById<View>(R.id.action_save).performClick()

        session.waitFor { screen.isFinishing.takeIf { it } }
        val body = backend.requests.single().body
        // The typed "1.25" must reach the body as the number 1.25, along with the id 77 and the
        // unchanged state from the bean.
        assertTrue(body, body.contains("\"adGroupId\":77") && body.contains("\"defaultBid\":1.25") && body.contains("\"state\":\"paused\""))
        assertEquals(1, updated.valueCount())
        // Disposing ends the subscription before the next test subscribes again.
        updated.dispose()
    }

    @Test
    fun aRenamedGroupIsSavedUnderItsNewNameWithACommaBid() {
        backend.answer("cpc/manage/group/update", """{"status":1,"content":"ok"}""")
        val screen = Robolectric.buildActivity(AdGroupSettingActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.ad_campaign_name).setText("Group B")
        // A comma decimal "1,25" is expected to arrive as 1.25, so the screen accepts either
        // separator. The renamed text replaces "Group A" in the body.
        screen.findViewById<EditText>(R.id.budget).setText("1,25")
        screen.findViewById<View>(R.id.action_save).performClick()

        session.waitFor { screen.isFinishing.takeIf { it } }
        val body = backend.requests.single().body
        assertTrue(body, body.contains("\"name\":\"Group B\"") && body.contains("\"defaultBid\":1.25"))
    }

    @Test
    fun failedSaveKeepsTheScreenOpenAndABidAboveTheSuggestedOneIsRefused() {
        val updated = RxEventBus.observeEvents(AdGroupUpdatedEvent::class.java).test()
        val screen = Robolectric.buildActivity(AdGroupSettingActivity::class.java).setup().get()
        val save = screen.findViewById<View>(R.id.action_save)
        screen.findViewById<EditText>(R.id.budget).setText("3")
        // 3 is above bidValue 2, so save is disabled before any click.
        assertFalse(save.isEnabled)

        screen.findViewById<EditText>(R.id.budget).setText("1")
        // 1 is within the limit, so the click sends a request, but no reply is registered for it.
        save.performClick()
        session.waitFor { backend.requests.firstOrNull() }
        // Lets pending work run after the request is seen, so that a late finish or event would be
        // caught by the checks below.
        session.idle()
        assertFalse(screen.isFinishing)
        assertEquals(0, updated.valueCount())
        updated.dispose()
    }
}
