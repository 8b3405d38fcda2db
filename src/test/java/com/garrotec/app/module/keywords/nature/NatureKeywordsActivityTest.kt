/*
 * Checks that the organic keyword screen, opened for a child ASIN, asks for the natural search
 * terms of that ASIN and lists them. Only one backend answer is registered, and the test asserts
 * exactly one call was made. Any extra request on open therefore fails it.
 */
package com.garrotec.app.module.keywords.nature

import android.content.Intent
import android.view.View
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
class NatureKeywordsActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun listsTheChildAsinsOrganicKeywords() {
        backend.answer("asin/search-terms/natural/s", """{"status":1,"content":{"resultNumber":1,"searchTerms":[{"searchTerm":"garden hose","naturalIdx":4}]}}""", "GET")
        // The extras MultiProductDetailActivity passes for a child ASIN.
        val start = Intent(ApplicationProvider.getApplicationContext(), NatureKeywordsActivity::class.java)
            .putExtra("marketplaceId", "ATVPDKIKX0DER").putExtra("keywords", "B0MINE0001").putExtra("is_parent", false)
        val screen = Robolectric.buildActivity(NatureKeywordsActivity::class.java, start).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_keywords)
        val row = session.waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 3000)
            // A row view can exist before its data is bound, so the probe also waits until the
            // title text is non-empty.
            list.getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() }
        }
        assertEquals("garden hose", row.findViewById<TextView>(R.id.tv_title).text.toString())
        // single() fails if the screen sent any other request besides the term list, such as a
        // credit or configuration call.
        val call = session.calls().single()
        assertTrue(call, call.startsWith("GET /asin/search-terms/natural/s") && call.contains("asin=B0MINE0001"))
    }
}
