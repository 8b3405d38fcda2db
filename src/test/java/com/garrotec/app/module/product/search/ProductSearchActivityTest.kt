/*
 * Checks the product search screen: typing a key fires three list searches, one per section type
 * (parentAsin, asin and sku), and the asin section's header opens the part search for that
 * section. Each test signs into a fresh ScreenSession whose backend answers every POST to
 * profitInfo/multi/list with the same one-product page, so every section receives the same row.
 * The second test starts without the sort extra to check that results still appear.
 */
package com.garrotec.app.module.product.search

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.product.search.part.PartSearchActivity
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductSearchActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun typingAKeySearchesTheThreeSectionsAndTheAsinHeaderOpensThePartSearch() {
        // Stubbed for POST only; all three section queries receive this same page.
        backend.answer("profitInfo/multi/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[{"title":"Garden hose","parentAsin":"B0PARENT01","asin":"B0TEST0001","sku":"HOSE-1","marketplaceId":"ATVPDKIKX0DER"}]}}""", "POST")
        // As ProductActivity's search button starts it.
        val start = Intent(ApplicationProvider.getApplicationContext(), ProductSearchActivity::class.java)
            .putExtra("sort", "quantity").putExtra("intent_time", IntentTimeBean().apply { dateScope = 7 })
        val screen = Robolectric.buildActivity(ProductSearchActivity::class.java, start).setup().get()

        // Setting the text alone triggers the search; no submit action is performed.
        screen.findViewById<EditText>(R.id.search_content).setText("hose")
        val asinRow = screen.findViewById<View>(R.id.s_one)
        // Waits for the answer to reach the title of the asin section's row.
        session.waitFor { asinRow.findViewById<TextView>(R.id.title).text.toString().takeIf { it == "Garden hose" } }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.search_result).visibility)
        // The three sections are searched at once; the row above shows only one answer.
        val bodies = session.waitFor { backend.requests.filter { it.path == "/profitInfo/multi/list" }.map { it.body }.takeIf { it.size >= 3 } }
        assertEquals(bodies.toString(), 3, bodies.size)
        // Each type must appear in some body together with the typed key, so the order in which
        // the three requests go out does not matter.
        assertTrue(bodies.toString(), listOf("parentAsin", "asin", "sku").all { t -> bodies.any { it.contains("\"type\":\"$t\"") && it.contains("\"searchKey\":\"hose\"") } })

        // sub_asin is the header of the asin section.
        screen.findViewById<View>(R.id.sub_asin).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PartSearchActivity::class.java.name, next.component?.className)
        // The typed key and showType 1 pass the section to the part search; the -1 default makes a
        // missing extra fail the check.
        assertEquals("hose", next.getStringExtra("key"))
        assertEquals(1, next.getIntExtra("showType", -1))
    }

    @Test
    fun openedWithoutASortTypingAKeyStillShowsTheResults() {
        backend.answer("profitInfo/multi/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[{"title":"Garden hose","parentAsin":"B0PARENT01","asin":"B0TEST0001","sku":"HOSE-1","marketplaceId":"ATVPDKIKX0DER"}]}}""", "POST")
        // The same intent as above but without the sort extra.
        val start = Intent(ApplicationProvider.getApplicationContext(), ProductSearchActivity::class.java)
            .putExtra("intent_time", IntentTimeBean().apply { dateScope = 7 })
        val screen = Robolectric.buildActivity(ProductSearchActivity::class.java, start).setup().get()

        screen.findViewById<EditText>(R.id.search_content).setText("hose")
        val asinRow = screen.findViewById<View>(R.id.s_one)
        session.waitFor { asinRow.findViewById<TextView>(R.id.title).text.toString().takeIf { it == "Garden hose" } }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.search_result).visibility)
    }
}
