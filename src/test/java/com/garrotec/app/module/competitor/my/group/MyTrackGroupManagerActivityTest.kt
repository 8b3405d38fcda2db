/*
 * Exercises the group manager screen against canned answers from the session's backend: the list
 * it loads, the create dialog, and a blank name sending nothing. Each test registers answers by
 * path and method before building the activity. It waits for the asynchronous load, then acts on
 * views and checks the rendered rows or the recorded requests and calls. The GET answers mix
 * groups of type 2 or 1 with an ordinary group, and only the ordinary one reaches the adapter.
 */
package com.garrotec.app.module.competitor.my.group

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyTrackGroupManagerActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    /**
     * The same fake server the session owns, used both to register answers and to read back the
     * requests that were made.
     */
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun listsMyGroupsAndCreatesANewOne() {
        backend.answer("asin-tracker/group", """{"status":1,"content":[{"id":"g0","type":2},{"id":"g1","name":"Lamps","type":0,"quantity":3}]}""", "GET")
        backend.answer("asin-tracker/group", """{"status":1,"content":{"id":"g2","name":"Desks"}}""", "POST")
        val screen = Robolectric.buildActivity(MyTrackGroupManagerActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // takeIf turns the count into null while it is zero, so the wait lasts until the first
        // load has reached the adapter.
        session.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        // The default group can't be edited, so only my own group is listed.
        assertEquals(1, list.adapter!!.itemCount)
        // Only the start is checked, so any text the row shows after the name does not matter.
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.startsWith("Lamps"))

        screen.findViewById<View>(R.id.tv_manager).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The padded name checks trimming: the body below must contain "Desks" with no spaces
        // around it.
        dialog.findViewById<EditText>(R.id.site_name_content).setText(" Desks ")
        dialog.findViewById<View>(R.id.confirm_action).performClick()
        // The create answer reloads the groups.
        session.waitFor { session.calls().count { it.startsWith("GET /asin-tracker/group") }.takeIf { it == 2 } }
        // single fails if the create request was sent more or fewer than once.
        val post = backend.requests.single { it.method == "POST" }
        assertEquals("/asin-tracker/group", post.path)
        assertTrue(post.body, post.body.contains("\"name\":\"Desks\""))
    }

    @Test
    fun onlyTheDefaultGroupsShowTheEmptyView() {
        backend.answer("asin-tracker/group", """{"status":1,"content":[{"id":"g0","type":2},{"id":"g9","type":1}]}""", "GET")
        val screen = Robolectric.buildActivity(MyTrackGroupManagerActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // Neither default group can be edited, so none is listed and the empty view takes the list's place.
        session.waitFor { list.visibility.takeIf { it == View.GONE } }
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun aNameOfOnlySpacesCreatesNoGroup() {
        backend.answer("asin-tracker/group", """{"status":1,"content":[{"id":"g0","type":2},{"id":"g1","name":"Lamps","type":0,"quantity":3}]}""", "GET")
        val screen = Robolectric.buildActivity(MyTrackGroupManagerActivity::class.java).setup().get()
        // Waiting for the first group request means the initial load has been made before the
        // dialog is used.
        session.waitFor { session.calls().firstOrNull { it.startsWith("GET /asin-tracker/group") } }

        screen.findViewById<View>(R.id.tv_manager).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.site_name_content).setText("   ")
        dialog.findViewById<View>(R.id.confirm_action).performClick()
        // idle runs any work queued by the click, so a request started by it would already show up
        // in calls() before the check.
        session.idle()
        // The dialog stays open for a real name, and nothing is sent.
        assertTrue(dialog.isShowing)
        assertTrue(session.calls().toString(), session.calls().none { it.startsWith("POST") })
    }
}
