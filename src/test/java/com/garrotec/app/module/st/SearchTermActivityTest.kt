/*
 * Tests the ASIN search screen, where a search is checked against the usage quota before it is
 * sent. searchFor opens the screen and waits for the usage line, which is filled from the
 * search-terms quota reply. It then types an ASIN and fires the search action. Within quota,
 * search-terms/search is called once and its result is passed as JSON to the result screen. With
 * the quota used up, a dialog appears instead, and no search call is made and no screen is
 * started.
 */
package com.garrotec.app.module.st

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.st.result.SearchTermResultActivity
import com.google.gson.Gson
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
class SearchTermActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    private fun searchFor(asin: String): SearchTermActivity {
        val screen = Robolectric.buildActivity(SearchTermActivity::class.java).setup().get()
        // The usage line is written only from the quota answer, which the search checks.
        session.waitFor { screen.findViewById<TextView>(R.id.tv_num).text.takeIf { it.isNotEmpty() } }
        // Idles so the quota reply is fully handled before the search runs; the search checks
        // against it.
        session.idle()
        val input = screen.findViewById<EditText>(R.id.search_content)
        input.setText(asin)
        // Fires the keyboard's search action directly, as pressing the search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return screen
    }

    @Test
    fun searchWithinQuotaOpensTheResult() {
        // One of five searches is used, so the search goes ahead even with zero credits.
        backend.answer("search-terms", """{"status":1,"content":{"limit":5,"used":1,"availableCredits":0}}""")
        backend.answer("search-terms/search", """{"status":1,"content":{"limit":5,"used":2,"asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","searchTerm":["garden hose","hose 50ft"]}}""")
        val screen = searchFor("B0TEST0001")

        val next = session.waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(SearchTermResultActivity::class.java.name, next.component?.className)
        // The st_result extra is the JSON of SearchTermCountBean, and its searchTerm list must
        // match the reply's order.
        assertEquals(listOf("garden hose", "hose 50ft"), Gson().fromJson(next.getStringExtra("st_result"), SearchTermCountBean::class.java).searchTerm)
        // single fails if the search was sent more than once; the ASIN must appear in the call.
        val call = session.calls().single { it.startsWith("GET /search-terms/search") }
        assertTrue(call, call.contains("B0TEST0001"))
    }

    @Test
    fun usedUpQuotaWithoutCreditsAsksToTopUpInsteadOfSearching() {
        // All five searches are used and the credit balance is only fractional, which this test
        // expects to be too little.
        backend.answer("search-terms", """{"status":1,"content":{"limit":5,"used":5,"availableCredits":0.5}}""")
        val screen = searchFor("B0TEST0001")
        session.idle()
        // A dialog is shown instead of searching; the two checks below confirm that no search call
        // was made and no screen was opened.
        assertNotNull(ShadowDialog.getLatestDialog())
        assertTrue(session.calls().none { it.startsWith("GET /search-terms/search") })
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
