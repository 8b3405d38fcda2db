/*
 * Opens the product detail activity for a SKU against four canned answers: profit totals and days
 * by POST, and sponsored totals and days by any method. It selects the ad tab and waits until the
 * sales list has bound three rows. The rows must show total sales, ad sales and their difference,
 * and every sponsored totals query must carry the SKU and shop id from the intent.
 */
package multiproductad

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

/** Ad tab of a product's detail page: sales split into ad and natural sales. */
@RunWith(RobolectricTestRunner::class)
class MultiProductAdFragmentTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun adTabSplitsTheSkusSalesIntoAdAndNaturalSales() {
        // The POST argument limits this answer to POST requests; the sponsored answers below take
        // any method.
        backend.answer("profitInfo/shop", """{"status":1,"content":{"totalPrincipal":500.0}}""", "POST")
        backend.answer("profitInfo/shop/days", """{"status":1,"content":[{"date":"2024-05-01","totalPrincipal":500.0}]}""", "POST")
        backend.answer("sponsored/shop", """{"status":1,"content":{"sales":120.0,"clicks":40}}""")
        backend.answer("sponsored/shop/day", """{"status":1,"content":[{"date":"2024-05-01"}]}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), MultiProductDetailActivity::class.java)
            .putExtra("intent_time", IntentTimeBean().apply { dateScope = 7 })
            .putExtra("refund_rise_type", """{"title":"Garden hose","sku":"HOSE-1","asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","shopId":3}""")
            .putExtra("type", "sku")
        val screen = Robolectric.buildActivity(MultiProductDetailActivity::class.java, start).setup().get()

        // US SKU: core, category, refund, ad, cost, reviews, regions.
        screen.findViewById<View>(R.id.tabLayout).findViewById<TabLayout>(R.id.mTab).getTabAt(3)!!.select()
        val sales = session.waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<MultiProductAdFragment>().singleOrNull()?.view
                ?.findViewById<View>(R.id.ic_sale)?.findViewById<RecyclerView>(R.id.rv_list)
                ?.takeIf { it.findViewHolderForAdapterPosition(2) != null }
        }
        // Throws if the requested row is not bound at the time of the call.
        fun value(row: Int) = sales.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tv_value).text.toString()
        // Row 0 takes totalPrincipal 500 from profitInfo/shop and row 1 the sponsored sales 120;
        // contains allows any formatting around the number.
        assertTrue(value(0), value(0).contains("500"))
        assertTrue(value(1), value(1).contains("120"))
        // Natural sales = all sales - ad sales.
        assertTrue(value(2), value(2).contains("380"))
        // Now, previous period and last year (the core tab asks the same).
        val ad = session.calls().filter { it.startsWith("GET /sponsored/shop?") }
        // The trailing ? in the filter keeps sponsored/shop/day calls out. At least three calls
        // are needed, and all() requires each one, whichever tab sent it, to name HOSE-1 and shop
        // 3.
        assertTrue(ad.toString(), ad.size >= 3 && ad.all { it.contains("sku=HOSE-1") && it.contains("dasCurrentShop=3") })
    }
}
