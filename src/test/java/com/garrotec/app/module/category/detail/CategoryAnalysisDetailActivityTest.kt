/*
 * Checks that the category analysis detail screen, opened with a keyword passed as a JSON string
 * extra, shows that keyword, requests the detail for the keyword's id and marketplace, and fills
 * the metric list of its trend tab. The canned category/insight/detail answer is registered before
 * setup() runs the activity through its lifecycle, so it is in place for the request checked
 * below.
 */
package com.garrotec.app.module.category.detail

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.category.analysis.CategoryAnalysisTrendFragment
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
class CategoryAnalysisDetailActivityTest {

    /**
     * Signing in at construction gives every test a session user; stopBackend closes the session
     * after each test.
     */
    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun opensTheRowsAnalysisAndFillsTheTrendTab() {
        backend.answer("category/insight/detail", """{"status":1,"content":{"productType":"Hose","locateProductType":"Hose"}}""")
        // The extra CategoryListAdapter passes.
        val start = Intent(ApplicationProvider.getApplicationContext(), CategoryAnalysisDetailActivity::class.java)
            .putExtra("keyword", """{"id":"k1","locateKeyword":"garden hose","locateCategory":"Garden","locateProductType":"Hose","marketplaceId":"ATVPDKIKX0DER"}""")
        val screen = Robolectric.buildActivity(CategoryAnalysisDetailActivity::class.java, start).setup().get()

        assertTrue(screen.findViewById<TextView>(R.id.tv_keyword).text.contains("garden hose"))
        // single() also fails the test if the trend fragment is missing or was added more than
        // once.
        val trend = screen.supportFragmentManager.fragments.filterIsInstance<CategoryAnalysisTrendFragment>().single()
        val metrics = trend.requireView().findViewById<RecyclerView>(R.id.tv_index)
        // The metric list fills only after the answer is applied, so takeIf turns an empty or
        // missing count into null until at least one row is bound.
        session.waitFor { metrics.adapter?.itemCount?.takeIf { it > 0 } }
        val call = session.calls().single { it.startsWith("GET /category/insight/detail") }
        assertTrue(call, call.contains("keywordId=k1") && call.contains("marketplaceId=ATVPDKIKX0DER"))
        // The canned answer's productType, Hose, must end up in the screen's detailBean.
        assertEquals(screen.detailBean.productType, "Hose")
    }
}
