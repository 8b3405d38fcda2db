/*
 * Opens the multi-product detail activity for one ASIN with the extras a product row passes: a
 * time bean with dateScope 7, the product as JSON under refund_rise_type, and type asin. It then
 * checks what the screen renders from stubbed backend answers. Each test signs into a fresh
 * ScreenSession whose backend records calls as method-plus-path strings, and close() in @After
 * ends it. The first test checks the header name, the tab count and the sellable stock sum. The
 * second selects the cost tab and reads its total row.
 */
package com.garrotec.app.module.product.multi.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.multiproduct.cost.MultiProductCostFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.util.Ama4sellerUtils
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiProductDetailActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun asinDetailShowsTheProductItsTabsAndItsInventory() {
        // A stock of 120 plus a transfer reserve of 5 gives the 125 awaited below.
        backend.answer("stock/getSummary", """{"status":1,"content":{"sku":"HOSE-1","stockQuantity":120,"transferReservedQty":5}}""")
        // The third argument limits this answer to POST requests on the path.
        backend.answer("stock/getPage", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":2,"result":[{"sku":"HOSE-1"}]}}""", "POST")
        // The core tab zips its profit sums with these; an early 404 would cancel a sum before it is sent.
        for (path in listOf("sponsored/shop", "sponsored/shop/day", "profitInfo/shop/days")) backend.answer(path, """{"status":1}""")
        // As a product row (MultiProductFragment, ProductAdapter) starts it.
        val start = Intent(ApplicationProvider.getApplicationContext(), MultiProductDetailActivity::class.java)
            .putExtra("intent_time", IntentTimeBean().apply { dateScope = 7 })
            .putExtra("refund_rise_type", """{"title":"Garden hose","parentAsin":"B0PARENT01","asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","shopId":3}""")
            .putExtra("type", "asin")
        // setup() runs the activity through create, start and resume, so the header and tabs exist
        // when it returns.
        val screen = Robolectric.buildActivity(MultiProductDetailActivity::class.java, start).setup().get()

        assertEquals("Garden hose", screen.findViewById<View>(R.id.header).findViewById<TextView>(R.id.name).text.toString())
        // US has the category tab: core, trend, category, refund, ad, cost, reviews, regions.
        assertEquals(8, screen.findViewById<View>(R.id.tabLayout).findViewById<TabLayout>(R.id.mTab).tabCount)
        // Sellable stock is the stock plus the transfer reserve.
        val sellable = screen.findViewById<View>(R.id.inventory).findViewById<TextView>(R.id.tv_sale_value)
        // The inventory value arrives asynchronously, so the check polls until the exact text
        // "125" appears.
        session.waitFor { sellable.text.toString().takeIf { it == "125" } }
        val calls = session.calls()
        // The summary request must carry the product's ASIN as searchKey and its shopId 3 as
        // dasCurrentShop.
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /stock/getSummary?") && it.contains("searchKey=B0TEST0001") && it.contains("dasCurrentShop=3") })
        // The core tab's own request goes out once its page has started.
        session.waitFor { session.calls().takeIf { c -> c.any { it.startsWith("POST /profitInfo/shop?") } } }
    }

    @Test
    fun costTabTotalRowShowsTheCostAmountAndItsShare() {
        // The only cost figure is 60.0, so it makes up 100 percent of the total row.
        backend.answer("profitInfo/shop", """{"status":1,"content":{"cost":60.0}}""", "POST")
        backend.answer("profitInfo/shop/days", """{"status":1,"content":[]}""", "POST")
        // An empty tax-rate answer gives that request a reply instead of leaving it unanswered.
        backend.answer("taxRate", """{"status":1,"content":{}}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), MultiProductDetailActivity::class.java)
            .putExtra("intent_time", IntentTimeBean().apply { dateScope = 7 })
            .putExtra("refund_rise_type", """{"title":"Garden hose","asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","shopId":3}""")
            .putExtra("type", "asin")
        val screen = Robolectric.buildActivity(MultiProductDetailActivity::class.java, start).setup().get()

        // The cost tab of a US ASIN.
        screen.findViewById<View>(R.id.tabLayout).findViewById<TabLayout>(R.id.mTab).getTabAt(5)!!.select()
        // Waits until exactly one cost fragment exists, has a view, and shows non-empty text in
        // its total field.
        val cost = session.waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<MultiProductCostFragment>().singleOrNull()?.view
                ?.findViewById<TextView>(R.id.tv_all_cost)?.takeIf { it.text.isNotEmpty() }
        }
        // The expected strings are built with the app's formatting helpers rather than literals,
        // so they follow the current currency and percentage formatting.
        assertEquals(Ama4sellerUtils.formatMarketplaceCurrency("ATVPDKIKX0DER", 60.0), cost.text.toString())
        // tv_all_value is found in the same parent row as the amount; 60 out of a 60 total gives
        // the 100 passed here.
        assertEquals(Ama4sellerUtils.formatPercentage(100.0), (cost.parent as View).findViewById<TextView>(R.id.tv_all_value).text.toString())
    }
}
