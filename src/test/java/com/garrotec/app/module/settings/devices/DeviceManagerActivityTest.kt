/*
 * Tests the logged-in devices screen. It loads device/active-list on start and shows each device
 * with a delete action. Deleting asks for confirmation, posts a forced cancel for that device and
 * then loads the list again. Each test gets a newly signed-in session with the one-device answer,
 * and firstRow lays the list out by hand and waits for its first bound row.
 */
package com.garrotec.app.module.settings.devices

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DeviceManagerActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example")
        session.backend.answer("device/active-list", """{"status":1,"content":[{"deviceModel":"Pixel 7","updateTime":1700000000000,"deviceId":"dev-9"}]}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun listsTheDevicesLoggedIn() {
        val screen = Robolectric.buildActivity(DeviceManagerActivity::class.java).setup().get()

        val row = firstRow(screen)
        assertEquals("Pixel 7", row.findViewById<TextView>(R.id.name).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.action_del).visibility)
        // Opening the screen must make exactly one request.
        assertEquals(listOf("GET /device/active-list"), session.calls())
    }

    @Test
    fun deletingADeviceLogsItOutAndReloads() {
        session.backend.answer("device/status/cancel", """{"status":1,"content":"ok"}""")
        val screen = Robolectric.buildActivity(DeviceManagerActivity::class.java).setup().get()

        firstRow(screen).findViewById<View>(R.id.action_del).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Three calls are expected: the first load, the cancel and the reload.
        session.waitFor { session.calls().takeIf { it.size >= 3 } }
        assertEquals(listOf("GET /device/active-list", "POST /device/status/cancel", "GET /device/active-list"), session.calls())
        // Index 1 is the cancel, which follows the initial list load.
        val body = session.backend.requests[1].body
        // The row's deviceId must go out as aid, with force set to true.
        assertTrue(body, body.contains("\"aid\":\"dev-9\"") && body.contains("\"force\":true"))
    }

    private fun firstRow(screen: DeviceManagerActivity): View {
        val list = screen.findViewById<RecyclerView>(R.id.mList)
        return session.waitFor {
            // measure(0, 0) passes an UNSPECIFIED spec in both directions. The fixed 480 by 800
            // layout then lets the list bind position 0.
            list.measure(0, 0); list.layout(0, 0, 480, 800)
            list.findViewHolderForAdapterPosition(0)?.itemView
        }
    }
}
