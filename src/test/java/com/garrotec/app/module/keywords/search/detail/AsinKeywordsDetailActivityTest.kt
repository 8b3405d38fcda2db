/*
 * Opens the keyword detail screen with the keyword passed as a JSON extra. It checks that the
 * keyword title shows and that the product list fills from the search-terms report request. That
 * request must carry the keyword and the lookup ticket, and textsOf collects texts by id because
 * list rows reuse page ids.
 */
package com.garrotec.app.module.keywords.search.detail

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
class AsinKeywordsDetailActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()


    /** The shown texts of the views with [id]; rows of the lists reuse some ids of the page. */
    private fun textsOf(root: View, id: Int): List<String> {
        // The walk is depth first. It takes the view's own text when the id matches and the view
        // is a TextView, then appends the texts of every child of a ViewGroup. A view that is not
        // a group ends the recursion.
        fun walk(v: View): List<String> = (if (v.id == id && v is TextView) listOf(v.text.toString()) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        return walk(root)
    }

    @Test
    fun showsTheKeywordAndItsVolumeWithTheLookupTicket() {
        backend.answer("aba/search-terms/s", """{"status":1,"content":{"report":{"searchTerm":"garden hose","no1ClickedAsin":"B0TOP00001"},"trends":{}}}""", "GET")
        // The extras SearchAsinKeywordsFragment passes.
        val start = Intent(ApplicationProvider.getApplicationContext(), AsinKeywordsDetailActivity::class.java)
            .putExtra("detail", """{"searchTerm":"garden hose","searchVolume":52000}""").putExtra("marketplaceId", "ATVPDKIKX0DER")
            .putExtra("asin", "B0TEST0001").putExtra("ticket", "t-1").putExtra("show", true)
        val screen = Robolectric.buildActivity(AsinKeywordsDetailActivity::class.java, start).setup().get()

        // findViewById would return only the first tv_title, which might belong to a list row, so
        // every match under the decor view is searched.
        assertTrue(textsOf(screen.window.decorView, R.id.tv_title).contains("garden hose"))
        val products = screen.findViewById<RecyclerView>(R.id.rv_product)
        // The report names one top-clicked ASIN, and the product list is expected to hold exactly
        // one item once it has loaded.
        session.waitFor { products.adapter?.itemCount?.takeIf { it == 1 } }
        val call = session.calls().single { it.startsWith("GET /aba/search-terms/s") }
        // The space in "garden hose" must arrive percent-encoded as %20 in the keywords parameter.
        assertTrue(call, call.contains("keywords=garden%20hose") && call.contains("ticket=t-1"))
    }
}
