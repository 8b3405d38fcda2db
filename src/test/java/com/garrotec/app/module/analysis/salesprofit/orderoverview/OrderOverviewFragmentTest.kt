/*
 * Robolectric test of the finance page's Amazon orders tab and the fee screen that one of its rows
 * opens. It starts the analysis activity with mode_type 1, selects the fifth tab, and waits for
 * the order fragment's first row. It checks the row's product name and amount and the list
 * request. Then it clicks the row and checks the started intent. The session is built at field
 * initialization, once for each test instance.
 */
package com.garrotec.app.module.analysis.salesprofit.orderoverview

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import com.garrotec.app.module.analysis.salesprofit.orderoverview.detail.OrderOverviewDetailActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Amazon orders tab of the finance page: settled orders with their income; a row opens its fees. */
@RunWith(RobolectricTestRunner::class)
class OrderOverviewFragmentTest {

    private val session = ScreenSession().apply {
        signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,
            "sellerAccounts":[{"id":11,"sellerId":"S1","shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}""")
    }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun settledOrdersListOpensAnOrdersFees() {
        // One settled order with an income of 27.75, answered without naming a method; the screen
        // asks for it with GET.
        backend.answer("posted/profitInfo/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,
            "result":[{"orderId":"111-2223334-5556667","title":"Garden hose","income":27.75}]}}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), SalesProfitAnalysisActivity::class.java).putExtra("mode_type", 1)
        val finance = Robolectric.buildActivity(SalesProfitAnalysisActivity::class.java, start).setup().get()
        // Tabs: store, parent ASIN, child ASIN, SKU, Amazon orders.
        finance.findViewById<TabLayout>(R.id.mTab).getTabAt(4)!!.select()

        // singleOrNull keeps the wait going while no order fragment, or more than one, is
        // attached. The lambda yields null until the first row is bound.
        val row = session.waitFor {
            finance.supportFragmentManager.fragments.filterIsInstance<OrderOverviewFragment>().singleOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0)?.itemView
        }
        // The product name sits inside the ic_product1 block of the row.
        assertEquals("Garden hose", row.findViewById<View>(R.id.ic_product1).findViewById<TextView>(R.id.tv_product_name).text.toString())
        // A substring match on 27.75, which leaves currency and sign formatting open.
        assertTrue(row.findViewById<TextView>(R.id.tv_amount).text.toString().contains("27.75"))
        val asked = session.calls().first { it.startsWith("GET /posted/profitInfo/list?") }
        // Asks for page 1 of the period, with the period given as a start timestamp.
        assertTrue(asked, asked.contains("currentPage=1") && asked.contains("startTimestamp="))

        row.performClick()
        // Robolectric records the started intent instead of starting the activity.
        val opened = shadowOf(finance).nextStartedActivity
        assertEquals(OrderOverviewDetailActivity::class.java.name, opened.component!!.className)
        // Only the presence of the order extra is checked, not its content.
        assertTrue(opened.hasExtra("intent_order_overview"))
    }
}
