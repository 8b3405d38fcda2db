/*
 * Walks through adding a tracked ASIN. The screen first loads the current tracked set and its
 * limit. A search then runs the query-info lookup for the typed ASIN, and results that are already
 * tracked show a disabled check box. Picking a new result and tapping add posts it, and the screen
 * finishes with result code 9001.
 */
package com.garrotec.app.module.at.spy.manager

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ATSpyAddAsinActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun searchedAsinIsAddedWhileTheTrackedOneStaysLocked() {
        // Tracked entries are the ASIN and the marketplace joined by a hyphen, so B0OLD in that
        // marketplace counts as tracked; the limit is 5.
        backend.answer("tracked-listings/tracked", """{"status":1,"content":{"limit":{"asinSpyLimit":5},"asinSpy":["B0OLD-ATVPDKIKX0DER"]}}""", "GET")
        // The lookup returns the new ASIN and the tracked one, in that order, giving row 0 for the
        // new ASIN and row 1 for the locked one.
        backend.answer("tracked-listings/query-info",
            """{"status":1,"content":[{"asin":"B0LAMP","marketplaceId":"ATVPDKIKX0DER","title":"Desk Lamp"},{"asin":"B0OLD","marketplaceId":"ATVPDKIKX0DER","title":"Old Lamp"}]}""", "GET")
        backend.answer("tracked-listings/add-listing", """{"status":1,"content":"ok"}""", "POST")
        // ATListActivity's "+" opens it with no extras.
        val screen = Robolectric.buildActivity(ATSpyAddAsinActivity::class.java).setup().get()
        // The limit warning, visible in the layout, is hidden once the tracked answer sets the limit.
        session.waitFor { screen.findViewById<View>(R.id.warning).takeIf { it.visibility == View.GONE } }
        // idle lets pending work run, so the search starts on a settled screen.
        session.idle()

        val input = screen.findViewById<EditText>(R.id.input)
        input.setText("B0LAMP")
        // The search starts from the keyboard's search action on the input; no button is tapped.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = screen.findViewById<RecyclerView>(R.id.beans)
        // The wait ends once a second row exists, which needs both results bound after layout.
        session.waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 3000)
            list.getChildAt(1)
        }
        val query = session.calls().single { it.startsWith("GET /tracked-listings/query-info") }
        assertTrue(query, query.contains("asin=B0LAMP") && query.contains("marketplaceId=ATVPDKIKX0DER"))
        assertEquals("Desk Lamp", list.getChildAt(0).findViewById<TextView>(R.id.name).text.toString())
        // The ASIN I already track is ticked and can't be picked again.
        assertFalse(list.getChildAt(1).findViewById<CheckBox>(R.id.check).isEnabled)

        // Tapping the row picks it; add then posts the pick and the screen finishes.
        list.getChildAt(0).performClick()
        screen.findViewById<View>(R.id.add_btn).performClick()
        session.waitFor { screen.isFinishing.takeIf { it } }
        // Only one POST may be sent, so the locked ASIN is not added again.
        val add = backend.requests.single { it.method == "POST" }
        assertEquals("/tracked-listings/add-listing", add.path)
        assertTrue(add.body, add.body.contains("\"asin\":\"B0LAMP\"") && add.body.contains("\"marketplaceId\":\"ATVPDKIKX0DER\""))
        assertEquals(9001, shadowOf(screen).resultCode)
    }
}
