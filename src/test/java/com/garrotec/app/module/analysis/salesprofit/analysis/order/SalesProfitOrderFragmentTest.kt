/*
 * Checks the orders tab of the profit page. The page is started with a 7-day time bean at position
 * 0, and tab 4 is selected. The test waits for SalesProfitOrderFragment to bind its first row from
 * the canned order list. That row must show the order id, and the list request must carry version
 * 2.0 and start at page 1.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.order

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Orders tab of the profit page: the shop's orders with their profit. */
@RunWith(RobolectricTestRunner::class)
class SalesProfitOrderFragmentTest {

    /**
     * Signed in with the shop's currency and time zone, like the other profit page tests.
     */
    private val session = ScreenSession().apply {
        signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,
            "sellerAccounts":[{"id":11,"sellerId":"S1","shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}""")
    }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun ordersTabListsTheShopsOrders() {
        // One order on a single page, so the list binds exactly one row.
        backend.answer("profitInfo/order/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,
            "result":[{"orderId":"111-2223334-5556667","realOrderTime":"2024-05-01 10:00:00"}]}}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), SalesProfitAnalysisActivity::class.java)
            .putExtra("time", IntentTimeBean().apply { dateScope = 7 }).putExtra("position", 0)
        val screen = Robolectric.buildActivity(SalesProfitAnalysisActivity::class.java, start).setup().get()
        // Tabs: store, parent ASIN, child ASIN, SKU, orders.
        screen.findViewById<TabLayout>(R.id.mTab).getTabAt(4)!!.select()

        // singleOrNull stays null until exactly one order fragment is attached and its first row
        // is bound.
        val row = session.waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<SalesProfitOrderFragment>().singleOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertTrue(row.findViewById<TextView>(R.id.tv_order).text.toString().contains("111-2223334-5556667"))
        // The whole query is kept and used as the failure message below.
        val asked = session.calls().first { it.startsWith("GET /profitInfo/order/list?") }
        // Both version=2.0 and currentPage=1 must appear in the query.
        assertTrue(asked, asked.contains("version=2.0") && asked.contains("currentPage=1"))
    }
}
