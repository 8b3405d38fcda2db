/*
 * Opens the product detail activity for one ASIN against a backend with one canned feedback page,
 * selects the reviews tab, and checks the first row and the search queries sent. The answer is
 * registered before the activity is built, so the first search finds it. waitFor bridges the
 * asynchronous load, and clicking the negative filter must trigger a second search with a narrower
 * rating.
 */
package feedback

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Reviews tab of a product's detail page: the ASIN's feedback, filtered by rating. */
@RunWith(RobolectricTestRunner::class)
class MultiFeedBackFragmentTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own signed-in session and
     * backend.
     */
    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun reviewsTabListsTheFeedbackAndFiltersToNegative() {
        backend.answer("shop/feedback/search", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,
            "result":[{"orderId":"111-1","rating":1,"comment":"Leaks at the tap","commentTime":1714521600000}]}}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), MultiProductDetailActivity::class.java)
            .putExtra("intent_time", IntentTimeBean().apply { dateScope = 7 })
            .putExtra("refund_rise_type", """{"title":"Garden hose","parentAsin":"B0PARENT01","asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","shopId":3}""")
            .putExtra("type", "asin")
        val screen = Robolectric.buildActivity(MultiProductDetailActivity::class.java, start).setup().get()

        // US products: core, trend, category, refund, ad, cost, reviews, regions.
        screen.findViewById<View>(R.id.tabLayout).findViewById<TabLayout>(R.id.mTab).getTabAt(6)!!.select()
        // The block yields null until exactly one such fragment has a view whose list has bound
        // position 0; singleOrNull also gives null if two such fragments exist.
        val tab = session.waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<MultiFeedBackFragment>().singleOrNull()?.view
                ?.takeIf { it.findViewById<RecyclerView>(R.id.mList).findViewHolderForAdapterPosition(0) != null }
        }
        val row = tab.findViewById<RecyclerView>(R.id.mList).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.findViewById<TextView>(R.id.mContent).text.toString().endsWith("Leaks at the tap"))
        val first = session.calls().single { it.startsWith("GET /shop/feedback/search?") }
        // The default filter asks for ratings 1 to 3; either comma form passes, and the call
        // itself is the failure message.
        assertTrue(first, first.contains("asin=B0TEST0001") && (first.contains("rating=1,2,3") || first.contains("rating=1%2C2%2C3")))

        tab.findViewById<View>(R.id.mNegation).performClick()
        val negative = session.waitFor { session.calls().filter { it.startsWith("GET /shop/feedback/search?") }.getOrNull(1) }
        // Requiring rating=1 to be followed by & or the end of the call keeps the first query's
        // rating=1,2,3 from matching.
        assertTrue(negative, negative.contains("rating=1&") || negative.endsWith("rating=1"))
    }
}
