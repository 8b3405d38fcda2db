/*
 * Robolectric test of the finance page's child-ASIN tab and the ASIN finance detail it opens. It
 * starts the profit analysis activity with mode_type 1 and selects the child-ASIN tab. It then
 * waits for the first row of the matching list fragment, clicks it, and builds the detail activity
 * from the captured intent. Backend answers are registered for POST before any activity is built.
 * The session is created at field initialization, which JUnit 4 repeats for each test instance.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail.asin.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.salesprofit.asin.ProfitFinanceAsinListFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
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

/** Finance per child ASIN (finance page, tab 3) and one ASIN's finance detail it opens. */
@RunWith(RobolectricTestRunner::class)
class ProfitFinanceAnalysisAsinActivityTest {

    /**
     * Signed in at construction as a user whose one shop has USD currency data and a time zone id.
     */
    private val session = ScreenSession().apply {
        signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,
            "sellerAccounts":[{"id":11,"sellerId":"S1","shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}""")
    }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun asinRowOpensItsFinanceDetail() {
        // One child ASIN row with an income of 88.5, answered only for POST.
        backend.answer("posted/profitInfo/list/asin/all", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,
            "result":[{"title":"Garden hose","asin":"B0TEST0001","income":88.5}]}}""", "POST")
        // A summary with the same income of 88.5, which the detail shows as its first summary
        // value.
        backend.answer("posted/profitInfo/shop", """{"status":1,"content":{"income":88.5,"amzCost":-20.0}}""", "POST")
        // A single served day, for the per-day request.
        backend.answer("posted/profitInfo/shop/days", """{"status":1,"content":[{"date":"2024-05-01"}]}""", "POST")
        backend.answer("taxRate", """{"status":1,"content":{}}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), SalesProfitAnalysisActivity::class.java).putExtra("mode_type", 1)
        val finance = Robolectric.buildActivity(SalesProfitAnalysisActivity::class.java, start).setup().get()
        // Tabs: store, parent ASIN, child ASIN, SKU, Amazon orders.
        finance.findViewById<TabLayout>(R.id.mTab).getTabAt(2)!!.select()
        // Several list fragments of this class can be attached; the one whose type argument is
        // asin is the child-ASIN list. The lambda yields null until its first row is bound.
        val row = session.waitFor {
            finance.supportFragmentManager.fragments.filterIsInstance<ProfitFinanceAsinListFragment>().firstOrNull { it.arguments?.getString("type") == "asin" }
                ?.view?.findViewById<View>(R.id.refresh)?.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertEquals("Garden hose", row.findViewById<TextView>(R.id.tv_product_name).text.toString())

        // Under Robolectric, clicking the row only records the next activity; that activity is
        // built by hand below.
        row.performClick()
        val opened = shadowOf(finance).nextStartedActivity
        assertEquals(ProfitFinanceAnalysisAsinActivity::class.java.name, opened.component!!.className)
        // Built from the captured intent, so the detail receives exactly the extras the row
        // passed.
        val detail = Robolectric.buildActivity(ProfitFinanceAnalysisAsinActivity::class.java, opened).setup().get()
        assertEquals("Garden hose", detail.findViewById<View>(R.id.header).findViewById<TextView>(R.id.name).text.toString())
        // Waits until the first summary row is bound, then takes its value view.
        val income = session.waitFor {
            detail.findViewById<RecyclerView>(R.id.rv_summary).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_value)
        }
        assertTrue(income.text.toString(), income.text.toString().contains("88.5"))
        // The prefix also matches the days path, so a POST to either one that carries the clicked
        // ASIN in its body satisfies the check.
        assertTrue(backend.requests.any { it.method == "POST" && it.path.startsWith("/posted/profitInfo/shop") && it.body.contains("\"asin\":\"B0TEST0001\"") })
    }
}
