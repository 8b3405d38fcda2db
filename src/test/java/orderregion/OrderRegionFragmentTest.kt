/*
 * Two tests open the product detail activity on the regions tab through firstRegionRow, each after
 * registering the region answer so the first request finds it. One checks that the top row is the
 * region with the most orders even when the server lists it second, and that the query carries the
 * ASIN. The other checks that an empty ASIN drops searchKey from the query but keeps searchType.
 */
package orderregion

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Order regions tab of a product's detail page: the product's regions, most orders first. */
@RunWith(RobolectricTestRunner::class)
class OrderRegionFragmentTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    /** Opens the product's detail page on the regions tab and returns the first region row. */
    private fun firstRegionRow(asin: String): View {
        // The ASIN is placed into the product JSON as given, so an empty string yields "asin":"".
        val start = Intent(ApplicationProvider.getApplicationContext(), MultiProductDetailActivity::class.java)
            .putExtra("intent_time", IntentTimeBean().apply { dateScope = 7 })
            .putExtra("refund_rise_type", """{"title":"Garden hose","parentAsin":"B0PARENT01","asin":"$asin","marketplaceId":"ATVPDKIKX0DER","shopId":3}""")
            .putExtra("type", "asin")
        val screen = Robolectric.buildActivity(MultiProductDetailActivity::class.java, start).setup().get()

        // US products: core, trend, category, refund, ad, cost, reviews, regions.
        screen.findViewById<View>(R.id.tabLayout).findViewById<TabLayout>(R.id.mTab).getTabAt(7)!!.select()
        // The block stays null until the fragment's list has bound position 0, then returns that
        // row's view.
        return session.waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<OrderRegionFragment>().singleOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.rv_list)?.findViewHolderForAdapterPosition(0)?.itemView
        }
    }

    @Test
    fun regionsTabListsTheProductsRegionsByOrders() {
        // CA comes first with 12 orders and TX second with 30, so a screen that kept the server's
        // order would show CA in the first row.
        session.backend.answer("region-distribution", """{"status":1,"content":[{"region":"CA","orderNum":12,"salesNum":15,"percent":28.6},
            {"region":"TX","orderNum":30,"salesNum":31,"percent":71.4}]}""")
        val row = firstRegionRow("B0TEST0001")
        assertEquals("TX", row.findViewById<TextView>(R.id.tv_region_name).text.toString())
        // first{} takes the earliest region request and throws if none was made.
        val asked = session.calls().first { it.startsWith("GET /region-distribution?") }
        assertTrue(asked, listOf("searchKey=B0TEST0001", "searchType=asin", "isRefund=0").all { asked.contains(it) })
    }

    @Test
    fun aProductWithNoAsinAsksForItsRegionsWithoutASearchKey() {
        session.backend.answer("region-distribution", """{"status":1,"content":[{"region":"TX","orderNum":30,"salesNum":31,"percent":100.0}]}""")
        val row = firstRegionRow("")
        assertEquals("TX", row.findViewById<TextView>(R.id.tv_region_name).text.toString())
        val asked = session.calls().first { it.startsWith("GET /region-distribution?") }
        // The whole parameter must be absent; a searchKey= sent with an empty value would fail
        // this too.
        assertTrue(asked, asked.contains("searchType=asin") && !asked.contains("searchKey="))
    }
}
