/*
 * Drives the ASIN keyword search screen against canned backend answers. The screen opens with the
 * ASIN from its extras already in the search field. The search action on that field first sends a
 * count request by POST, then lists the terms with a GET that carries the ticket from the count
 * answer. The test steps the activity lifecycle by hand so that the credit answer is handled
 * before the screen becomes visible. It also measures and lays out the list itself so that a first
 * row exists.
 */
package com.garrotec.app.module.keywords

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

@RunWith(RobolectricTestRunner::class)
class AsinKeywordsSearchActivityTest {

    /**
     * Signing in while the class is constructed gives every test a signed-in user, and each test
     * registers its own backend answers.
     */
    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun productsAsinIsFilledInAndItsSearchListsTheKeywords() {
        // The answers follow the order the screen uses them. Credits and configuration come on
        // open. Then comes the count (POST .../c), whose ticket "t-1" the list request (GET .../s)
        // must send back.
        backend.answer("user/credits/available", """{"status":1,"content":10.0}""", "GET")
        backend.answer("asin/search-terms/configuration", """{"status":1,"content":{"demoList":[]}}""", "GET")
        backend.answer("asin/search-terms/natural/c", """{"status":1,"content":{"ticket":"t-1","variation":{"variationType":"NONE","asins":[{"asin":"B0TEST0001","searchTermNumber":1}]}}}""", "POST")
        backend.answer("asin/search-terms/natural/s", """{"status":1,"content":{"resultNumber":1,"searchTerms":[{"searchTerm":"garden hose","searchVolume":52000}]}}""", "GET")
        // The extras ExploreProductDetailActivity passes.
        val start = Intent(ApplicationProvider.getApplicationContext(), AsinKeywordsSearchActivity::class.java)
            .putExtra("asin", "B0TEST0001").putExtra("marketplaceId", "ATVPDKIKX0DER").putExtra("need_search", false)
        // Only create runs at this point. start, postCreate, resume and visible follow once the
        // credit call has been seen and the looper drained.
        val controller = Robolectric.buildActivity(AsinKeywordsSearchActivity::class.java, start).create()
        // A fast credit answer lands before the pager's first layout has added the search page.
        session.waitFor { session.calls().firstOrNull { it == "GET /user/credits/available" } }
        session.idle()
        val screen = controller.start().postCreate(null).resume().visible().get()

        // Waiting for the exact ASIN text ensures the search fires on the prefilled value and not
        // on an empty field.
        val input = session.waitFor { screen.findViewById<EditText>(R.id.search_content)?.takeIf { it.text.toString() == "B0TEST0001" } }
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = screen.findViewById<RecyclerView>(R.id.rv_keywords)
        val row = session.waitFor {
            // A fixed exact size of 1000 by 3000 lets the RecyclerView bind rows, and the probe
            // repeats until getChildAt(0) is non-null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 3000)
            list.getChildAt(0)
        }
        assertEquals("garden hose", row.findViewById<TextView>(R.id.tv_title).text.toString())
        // single fails if the count was requested zero times or more than once, so one editor
        // action must cause exactly one count request.
        val count = session.calls().single { it.startsWith("POST /asin/search-terms/natural/c") }
        // The call string is also the assertion message, so a failure shows what was actually
        // sent.
        assertTrue(count, count.contains("asin=B0TEST0001") && count.contains("marketplaceId=ATVPDKIKX0DER"))
        assertTrue(session.calls().single { it.startsWith("GET /asin/search-terms/natural/s") }.contains("ticket=t-1"))
    }
}
