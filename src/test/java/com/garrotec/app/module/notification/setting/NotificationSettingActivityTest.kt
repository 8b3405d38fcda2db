/*
 * Drives the single-user notification settings opened in competitor mode. openCompetitorSettings
 * caches device info, serves a settings payload and starts the activity with the "at" extra. rows
 * forces a layout so that all nine rows exist as children. One test flips the first switch, saves
 * through the toolbar's right_menu and checks the posted body. The other checks that going back
 * with a pending change shows a dialog, while going back after undoing the change finishes the
 * screen.
 */
package com.garrotec.app.module.notification.setting

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.util.DeviceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotificationSettingActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    /**
     * Shortcut to the session's fake backend, used both to register answers and to read the
     * recorded request bodies.
     */
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /** Opened as ATListActivity's bell opens it: extra "at" = true, after the app cached the device info. */
    private fun openCompetitorSettings(): NotificationSettingActivity {
        DeviceUtils.buildCommonInformation()
        // Only inventory, with shop list [5], and competitor.brand are present. Every other
        // competitor switch is absent from this payload.
        backend.answer("device/settings/info",
            """{"status":1,"content":{"notify":{"inventory":1,"competitor":{"brand":0}},"notify_setting":{"inventory":[5]}}}""", "POST")
        val start = Intent(ApplicationProvider.getApplicationContext(), NotificationSettingActivity::class.java).putExtra("at", true)
        return Robolectric.buildActivity(NotificationSettingActivity::class.java, start).setup().get()
    }

    private fun rows(screen: NotificationSettingActivity): List<View> {
        val list = screen.findViewById<RecyclerView>(R.id.mList)
        // The list gets an exact 1000x5000 size so every row fits. childCount counts only the rows
        // laid out inside that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun showsTheCompetitorSwitchesAndSavesAnEditedOne() {
        backend.answer("device/settings/update", """{"status":1,"content":"ok"}""", "POST")
        val screen = openCompetitorSettings()
        assertEquals(screen.getString(R.string.push_setting_competitor_tab), screen.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // Competitor mode shows nine rows, and brand is the eighth (index 7).
        val rows = session.waitFor { rows(screen).takeIf { it.size == 9 } }
        val brand = rows[7]
        assertEquals(screen.getString(R.string.at_brand_name), brand.findViewById<TextView>(R.id.setting_name).text.toString())
        assertFalse(brand.findViewById<SwitchCompat>(R.id.setting_switch).isChecked)
        // master_image is absent from the payload, yet the first row starts checked. After one
        // click the saved body has master_image 0, so a missing key is shown as on.
        assertTrue(rows[0].findViewById<SwitchCompat>(R.id.setting_switch).isChecked)

        rows[0].findViewById<SwitchCompat>(R.id.setting_switch).performClick()
        screen.findViewById<TextView>(R.id.right_menu).performClick()

        // Waiting for the save-success toast marks the end of the save; any other toast text keeps
        // the wait going.
        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.push_setting_save_success) } }
        // Exactly two requests: the info load when the screen opens and one update on save.
        assertEquals(listOf("POST /device/settings/info", "POST /device/settings/update"), session.calls())
        // Spaces are stripped so the contains checks below do not depend on how the body JSON is
        // formatted.
        val body = backend.requests.last().body.replace(" ", "")
        // inventory [5] comes back unchanged from the info response, brand stays 0, and
        // master_image becomes 0 after the click.
        assertTrue(body, body.contains("\"master_image\":0") && body.contains("\"brand\":0") && body.contains("\"inventory\":[5]"))
    }

    @Test
    fun goingBackAsksToSaveOnlyWhenASwitchChanged() {
        val screen = openCompetitorSettings()
        val rows = session.waitFor { rows(screen).takeIf { it.size == 9 } }
        // Toggling brand makes the switches differ from what was loaded, so back must show the
        // confirm dialog and leave the activity open.
        rows[7].findViewById<SwitchCompat>(R.id.setting_switch).performClick()
        screen.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertFalse(screen.isFinishing)

        // Toggling brand back restores the loaded state, and back then finishes without asking.
        // The check therefore compares against the loaded values rather than remembering that a
        // switch was touched.
        rows[7].findViewById<SwitchCompat>(R.id.setting_switch).performClick()
        ShadowDialog.getLatestDialog().dismiss()
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
