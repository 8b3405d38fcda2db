/*
 * Opens the keyword detail screen with the extras the list screen passes and a scripted answer
 * that holds a report and one-day trend lists. The test checks that the keyword is shown, that the
 * report's top clicked ASIN fills the first product row, and that the request carries the encoded
 * keyword and the marketplace. Tapping track on that row must open AddTrackActivity for the ASIN.
 * textsOf searches the whole view tree, because tv_keyword can appear more than once.
 */
package com.garrotec.app.module.volume.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.competitor.add.AddTrackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeywordSearchVolumeDetailActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()


    /** The shown texts of the views with [id]; rows of the lists reuse some ids of the page. */
    private fun textsOf(root: View, id: Int): List<String> {
        // Depth-first pre-order walk: it takes this view's text when the id matches and the view
        // is a TextView, then appends the texts of every child of a ViewGroup. Matches are kept in
        // tree order, duplicates included.
        fun walk(v: View): List<String> = (if (v.id == id && v is TextView) listOf(v.text.toString()) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        return walk(root)
    }

    @Test
    fun showsTheKeywordsTopProductsAndTracksOne() {
        // no1ClickedAsin B0TOP00001 is the value the first product row must show.
        backend.answer("aba/search-terms/s", """{"status":1,"content":{"report":{"searchTerm":"garden hose","no1ClickedAsin":"B0TOP00001","no1ClickShare":0.2},"trends":{"timeList":["2024-05-01"],"rankList":[120],"volumeList":[52000]}}}""", "GET")
        // The extras KeywordSearchVolumeActivity passes.
        val start = Intent(ApplicationProvider.getApplicationContext(), KeywordSearchVolumeDetailActivity::class.java)
            .putExtra("marketplaceId", "ATVPDKIKX0DER").putExtra("keywords", "garden hose").putExtra("keywords_translation", "")
        val screen = Robolectric.buildActivity(KeywordSearchVolumeDetailActivity::class.java, start).setup().get()
        val products = screen.findViewById<RecyclerView>(R.id.rv_product)
        // While position 0 is not bound yet, the run block lays the list out at a fixed size and
        // gives null, so the next attempt can find the bound row.
        val row = session.waitFor { products.findViewHolderForAdapterPosition(0)?.itemView ?: run {
            products.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            products.layout(0, 0, 1000, 3000); null } }
        // contains rather than an exact match, because list rows reuse the tv_keyword id.
        assertTrue(textsOf(screen.window.decorView, R.id.tv_keyword).contains("garden hose"))
        assertEquals("B0TOP00001", row.findViewById<TextView>(R.id.tv_product_name).text.toString())
        val call = session.calls().first { it.startsWith("GET /aba/search-terms/s") }
        // The space in "garden hose" must be sent as %20 in the query.
        assertTrue(call, call.contains("keywords=garden%20hose") && call.contains("marketplaceId=ATVPDKIKX0DER"))

        row.findViewById<View>(R.id.tv_track).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AddTrackActivity::class.java.name, next.component?.className)
        assertEquals("B0TOP00001", next.getStringExtra("track_asin"))
    }
}
