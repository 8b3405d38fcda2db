/*
 * Drives the trend tab of the product detail page. The first test answers the traffic and ad
 * paths, then checks that the first two rows show sessions and orders and that every summary
 * request names the child ASIN as non-parent. The second test leaves the trend paths unanswered
 * for a parent ASIN and changes the date range. It then checks that the reload reaches the backend
 * and that the refresh spinner stops afterwards.
 */
package app.productdashboard

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Trend tab of a product's detail page: traffic and order trend of the ASIN. */
@RunWith(RobolectricTestRunner::class)
class MultiProductTrendFragmentTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun trendTabShowsTheAsinsVisitsAndOrders() {
        // The summary's sessions 120 and totalOrderItems 9 are the values rows 0 and 1 must show.
        // The daily and ad answers give the rest of the tab its data.
        backend.answer("shopvolume/records/summary", """{"status":1,"content":{"sessions":120,"totalOrderItems":9}}""")
        backend.answer("shopvolume/records/B0TEST0001", """{"status":1,"content":[{"date":"2024-05-01","sessions":120}]}""")
        backend.answer("sponsored/shop", """{"status":1,"content":{"clicks":30,"sales":12.5}}""")
        backend.answer("sponsored/shop/day", """{"status":1,"content":[{"date":"2024-05-01"}]}""")
        // As a product row (MultiProductFragment, ProductAdapter) starts it.
        val start = Intent(ApplicationProvider.getApplicationContext(), MultiProductDetailActivity::class.java)
            .putExtra("intent_time", IntentTimeBean().apply { dateScope = 7 })
            .putExtra("refund_rise_type", """{"title":"Garden hose","parentAsin":"B0PARENT01","asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","shopId":3}""")
            .putExtra("type", "asin")
        // The page is opened with type asin, so every summary request must carry asin=B0TEST0001
        // and isParent=0.
        val screen = Robolectric.buildActivity(MultiProductDetailActivity::class.java, start).setup().get()

        // US products: core, trend, category, refund, ad, cost, reviews, regions.
        screen.findViewById<View>(R.id.tabLayout).findViewById<TabLayout>(R.id.mTab).getTabAt(1)!!.select()
        // The trend list sits inside the ic_trend include. Waiting for row 1 means both checked
        // values are bound.
        val rows = session.waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<MultiProductTrendFragment>().singleOrNull()?.view
                ?.findViewById<View>(R.id.ic_trend)?.findViewById<RecyclerView>(R.id.rv_list)
                ?.takeIf { it.findViewHolderForAdapterPosition(1) != null }
        }
        assertEquals("120", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_value).text.toString())
        assertEquals("9", rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_value).text.toString())
        val trend = session.calls().filter { it.startsWith("GET /shopvolume/records/summary?") }
        // Three summary requests are expected from this one opening. A change in how often the tab
        // loads breaks this count.
        assertEquals(3, trend.size)
        assertTrue(trend.toString(), trend.all { it.contains("asin=B0TEST0001") && it.contains("isParent=0") })
    }

    @Test
    fun aFailedTrendReloadStopsTheSpinner() {
        // Only the keyword ranking is answered, with an empty list. The trend requests get no
        // answer.
        backend.answer("tracker/keyword-rank/asin", """{"status":1,"content":{"keywords":[]}}""")
        // No trend data: the stand-in refuses the trend requests, so each trend load fails.
        val start = Intent(ApplicationProvider.getApplicationContext(), MultiProductDetailActivity::class.java)
            .putExtra("intent_time", IntentTimeBean().apply { dateScope = 7 })
            .putExtra("refund_rise_type", """{"title":"Garden hose","parentAsin":"B0PARENT01","asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","shopId":3}""")
            .putExtra("type", "parentAsin")
        val screen = Robolectric.buildActivity(MultiProductDetailActivity::class.java, start).setup().get()
        screen.findViewById<View>(R.id.tabLayout).findViewById<TabLayout>(R.id.mTab).getTabAt(1)!!.select()
        // Waits until the keyword request has gone out and the spinner is not refreshing. That way
        // the final check sees a stop that follows the reload, not the first load.
        val loading = session.waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<MultiProductTrendFragment>().singleOrNull()?.view
                ?.findViewById<SwipeRefreshLayout>(R.id.loading)?.takeIf { session.calls().any { it.startsWith("GET /tracker/keyword-rank/asin?") } && !it.isRefreshing }
        }

        // A new range reloads only the trend of a parent ASIN, its keywords being loaded already.
        val trendCalls = { session.calls().count { it.startsWith("GET /sponsored/shop") || it.startsWith("GET /shopvolume/records/") } }
        val before = trendCalls()
        screen.findViewById<View>(R.id.rb_date).performClick()
        // The last-thirty-days option is clicked twice, as a repeated choice of the same range.
        // The waits below only need more trend calls than before and a stopped spinner.
        shadowOf(screen.application).latestPopupWindow.contentView.findViewById<RadioButton>(R.id.last_thirty_day).apply { performClick(); performClick() }
        session.waitFor { trendCalls().takeIf { it > before } }
        // The reload fails like the first load, yet the spinner must stop. If it kept refreshing,
        // waitFor would give up after 500 polls of about 10 ms.
        session.waitFor { loading.takeIf { !it.isRefreshing } }
    }
}
