/*
 * Follows a parent ASIN from the profit page into its own profit detail. The profit page is
 * started as in the store-tab test and tab 1 is selected. The test then waits for the visible
 * SalesProfitAsinFragment whose type argument is parentAsin to bind its first row from the canned
 * page answer. Tapping the row must start SalesProfitAnalysisAsinDetailActivity with type
 * parentAsin. The test builds that screen from the recorded Intent and checks that its overview
 * shows quantity 5 and that a shop POST carried the row's parentAsin.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.asin.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.salesprofit.analysis.SalesProfitAsinFragment
import app.profitoverview.SalesProfitOverviewFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Profit per parent ASIN (profit page, tab 2) and one parent ASIN's profit detail it opens. */
@RunWith(RobolectricTestRunner::class)
class SalesProfitAnalysisAsinDetailActivityTest {

    /**
     * Same sign-in profile as the profit page test, with currency and time zone on the shop.
     */
    private val session = ScreenSession().apply {
        signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,
            "sellerAccounts":[{"id":11,"sellerId":"S1","shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}""")
    }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun parentAsinRowOpensItsProfitDetail() {
        backend.answer("profitInfo/list/parentAsin/page", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,
            "result":[{"title":"Garden hose","parentAsin":"B0PARENT01","asin":"B0TEST0001","totalQuantity":5,"principal":90.0}]}}""")
        // The detail screen is answered by the same shop profit paths; the parentAsin in the POST
        // body is what the last check ties to this ASIN.
        backend.answer("profitInfo/shop", """{"status":1,"content":{"quantity":5,"principal":90.0}}""", "POST")
        backend.answer("profitInfo/shop/days", """{"status":1,"content":[{"date":"2024-05-01","quantity":5}]}""", "POST")
        backend.answer("taxRate", """{"status":1,"content":{}}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), SalesProfitAnalysisActivity::class.java)
            .putExtra("time", IntentTimeBean().apply { dateScope = 7 }).putExtra("position", 0)
        val profit = Robolectric.buildActivity(SalesProfitAnalysisActivity::class.java, start).setup().get()
        // Tabs: store, parent ASIN, child ASIN, SKU, orders.
        profit.findViewById<TabLayout>(R.id.mTab).getTabAt(1)!!.select()
        val row = session.waitFor {
            // More than one ASIN fragment can be attached, so only the visible one with the
            // parentAsin type argument is used.
            profit.supportFragmentManager.fragments.filterIsInstance<SalesProfitAsinFragment>().firstOrNull { it.isVisible && it.arguments?.getString("type") == "parentAsin" }
                ?.view?.findViewById<View>(R.id.refresh)?.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertEquals("Garden hose", row.findViewById<TextView>(R.id.tv_product_name).text.toString())

        // Robolectric does not launch the started activity; it only records the Intent, which is
        // read next.
        row.performClick()
        val opened = shadowOf(profit).nextStartedActivity
        assertEquals(SalesProfitAnalysisAsinDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("parentAsin", opened.getStringExtra("type"))
        // Building from the recorded Intent hands the row's extras to the detail screen unchanged.
        val detail = Robolectric.buildActivity(SalesProfitAnalysisAsinDetailActivity::class.java, opened).setup().get()
        val rows = session.waitFor {
            detail.supportFragmentManager.fragments.filterIsInstance<SalesProfitOverviewFragment>().singleOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.rv_list)?.takeIf { it.findViewHolderForAdapterPosition(0) != null }
        }
        // Quantity 5 is in both the page answer and the shop POST answer, so the body check below
        // is what shows the detail asked for this ASIN.
        assertEquals("5", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_value).text.toString())
        // Any POST under /profitInfo/shop counts, since the totals and days calls share that
        // prefix.
        assertTrue(backend.requests.any { it.path.startsWith("/profitInfo/shop") && it.method == "POST" && it.body.contains("\"parentAsin\":\"B0PARENT01\"") })
    }
}
