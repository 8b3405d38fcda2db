/*
 * Tests the schedule settings screen for an ad group (schedule type 1), started with a
 * CampaignScheduleBean parsed from JSON. day_settings lists one row per slot followed by the
 * default price row, and price() reaches a row's price field by index. Saving posts the slots and
 * the default price and shows the done toast. An empty default price is refused with a toast and
 * no request. The status button switches a running schedule to paused with one PUT.
 */
package com.garrotec.app.module.analysis.ad.schedule.setting

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.schedule.CampaignScheduleBean
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdScheduleSettingsActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /** A running group schedule with one day slot (row 0) and the default price row (row 1). */
    private fun openGroupSchedule(): AdScheduleSettingsActivity {
        // campaignId 3 and id 7 make up the switch path groupSwitch/3/7/0. The slot price 0.5
        // fills row 0 and defaultPrice 0.3 fills row 1.
        val bean = Gson().fromJson("""{"id":7,"campaignId":3,"name":"Group A","defaultPrice":0.3,
            "adSchedulingSetting":{"schedulingType":1,"adSettings":[{"startHour":8,"endHour":20,"price":0.5,"state":1}]}}""",
            CampaignScheduleBean::class.java)
        val start = Intent(ApplicationProvider.getApplicationContext(), AdScheduleSettingsActivity::class.java)
            .putExtra(AdScheduleSettingsActivity.INTENT_BEAN, bean).putExtra(AdScheduleSettingsActivity.INTENT_SCHEDULE_TYPE, 1)
        return Robolectric.buildActivity(AdScheduleSettingsActivity::class.java, start).setup().get()
    }

    /**
     * The row index follows the child order of day_settings: 0 is the only slot and 1 is the
     * default price.
     */
    private fun price(screen: AdScheduleSettingsActivity, row: Int) =
        screen.findViewById<ViewGroup>(R.id.day_settings).getChildAt(row).findViewById<EditText>(R.id.update_price)

    @Test
    fun editedSlotPriceIsSavedForTheGroup() {
        backend.answer("cpc/manage/groupSetting/save", """{"status":1,"content":1}""", "POST")
        val screen = openGroupSchedule()
        price(screen, 0).setText("0.8")
        screen.findViewById<View>(R.id.action_save).performClick()

        // The done toast marks a successful save, and waitFor retries until it appears.
        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.tip_message_done) } }
        val body = backend.requests.single().body
        // The edited slot price 0.8 replaces 0.5, and the untouched default price 0.3 is still
        // sent.
        assertTrue(body, body.contains("\"id\":7") && body.contains("\"price\":0.8") && body.contains("\"defaultPrice\":0.3"))
    }

    @Test
    fun clearedDefaultPriceIsRefusedWithoutRequest() {
        val screen = openGroupSchedule()
        price(screen, 1).setText("")
        screen.findViewById<View>(R.id.action_save).performClick()
        session.idle()
        // Validation runs before any network call, so the toast appears while the request list
        // stays empty.
        assertEquals(screen.getString(R.string.ad_schedule_default_price), ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests.isEmpty())
    }

    @Test
    fun pausingTheRunningScheduleSwitchesItOff() {
        backend.answer("cpc/manage/groupSwitch/3/7/0", """{"status":1,"content":1}""", "PUT")
        val screen = openGroupSchedule()
        val status = screen.findViewById<TextView>(R.id.schedule_status)
        // The bean's only slot has state 1, and the status reads as running before the click.
        assertEquals(screen.getString(R.string.ad_schedule_run), status.text.toString())
        screen.findViewById<View>(R.id.action_update).performClick()

        // The label changes to paused after the PUT. The single recorded call shows that no reload
        // or save follows.
        session.waitFor { status.text.toString().takeIf { it == screen.getString(R.string.ad_manager_pause) } }
        assertEquals(listOf("PUT /cpc/manage/groupSwitch/3/7/0"), session.calls())
    }
}
