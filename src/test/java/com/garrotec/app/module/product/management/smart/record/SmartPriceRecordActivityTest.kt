/*
 * Opens SmartPriceRecordActivity for a SKU passed as searchKey. It checks that both the smart
 * pricing and timing pricing histories are requested for that SKU, first on opening and again when
 * a new key is searched from et_search. Both log endpoints answer with empty pages, so only the
 * requests matter.
 */
package com.garrotec.app.module.product.management.smart.record

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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
class SmartPriceRecordActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun bothHistoriesLoadForTheProductItWasOpenedFor() {
        backend.answer("smart-pricing/log/page", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":0,"result":[]}}""")
        backend.answer("timing-pricing/log/page", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":0,"result":[]}}""")
        // As SmartPriceDetailActivity opens it for a SKU.
        val start = Intent(ApplicationProvider.getApplicationContext(), SmartPriceRecordActivity::class.java).putExtra("searchKey", "HOSE-1")
        val screen = Robolectric.buildActivity(SmartPriceRecordActivity::class.java, start).setup().get()

        // The extra's key is expected to prefill the search box.
        assertEquals("HOSE-1", screen.findViewById<EditText>(R.id.et_search).text.toString())
        // The substring -pricing/log/page? matches both the smart-pricing and timing-pricing
        // paths. The wait therefore ends when two such requests are recorded, and the loop below
        // checks there is one of each.
        val calls = session.waitFor { session.calls().takeIf { c -> c.count { it.contains("-pricing/log/page?") } == 2 } }
        for (path in listOf("GET /smart-pricing/log/page?", "GET /timing-pricing/log/page?")) {
            assertTrue(calls.toString(), calls.any { it.startsWith(path) && it.contains("searchKey=HOSE-1") })
        }
    }

    @Test
    fun searchingANewKeyReloadsBothHistoriesForIt() {
        backend.answer("smart-pricing/log/page", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":0,"result":[]}}""")
        backend.answer("timing-pricing/log/page", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":0,"result":[]}}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), SmartPriceRecordActivity::class.java).putExtra("searchKey", "HOSE-1")
        val screen = Robolectric.buildActivity(SmartPriceRecordActivity::class.java, start).setup().get()
        // Waits for the two opening loads, so the LAMP-2 requests below are counted only after
        // them.
        session.waitFor { session.calls().takeIf { c -> c.count { it.contains("-pricing/log/page?") } == 2 } }

        val box = screen.findViewById<EditText>(R.id.et_search)
        box.setText("LAMP-2")
        // The search is submitted through the editor action, as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // The count of searchKey=LAMP-2 matches reaches 2 once both histories have been requested
        // for the new key.
        val calls = session.waitFor { session.calls().takeIf { c -> c.count { it.contains("searchKey=LAMP-2") } == 2 } }
        for (path in listOf("GET /smart-pricing/log/page?", "GET /timing-pricing/log/page?")) {
            assertTrue(calls.toString(), calls.any { it.startsWith(path) && it.contains("searchKey=LAMP-2") })
        }
    }
}
