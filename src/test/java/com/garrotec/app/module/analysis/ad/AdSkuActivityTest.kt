/*
 * Opens the store ad-performance screen under the ad user and checks its first two pager tabs
 * against canned answers. The store tab nests an AdPerformanceFragment inside a
 * StoreAnalysisFragment, so the test waits for each in turn before reading the totals list and the
 * sync progress. The parent ASIN tab is reached by moving the pager. Its list request is checked
 * for sort and page parameters, and tapping a row must start the detail screen with the ASIN in
 * its extras.
 */
package com.garrotec.app.module.analysis.ad

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ad.performance.AdPerformanceFragment
import app.analysis.adasin.AdAsinPerformanceFragment
import app.store.StoreAnalysisFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import backend.BackendStandIn
import com.garrotec.app.module.analysis.ad.asin.detail.AdAsinPerformanceDetailActivity
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ad performance of the store, opened from the feature list or the home ad card. */
@RunWith(RobolectricTestRunner::class)
class AdSkuActivityTest {

    /**
     * Read once from the session so the answer calls below stay short.
     */
    private val session = ScreenSession().apply { signIn("seller@shop.example", AdAsinActivityTest.AD_USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * Lays the list out at an exact width of 1080 px and a height of 4000 px so rows get bound
     * views; positions with no holder are dropped by mapNotNull.
     */
    private fun rows(list: RecyclerView): List<View> {
        // A height spec of 0 is UNSPECIFIED, which lets the list measure its full content height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    @Test
    fun storeTabShowsTheAdTotalsAndTheSyncProgress() {
        // Answers the init call for shop 3, the default shop in AD_USER; its data of 25 is what
        // the 25% checked below comes from.
        backend.answer("amz/init/ad/3", """{"status":1,"content":{"code":0,"data":"25"}}""")
        answerAdDashboard(backend)
        val screen = Robolectric.buildActivity(AdSkuActivity::class.java).setup().get()

        // Fragments are matched by type and by having a view, so a fragment that exists without
        // its view yet is not picked.
        val store = session.waitFor { screen.supportFragmentManager.fragments.filterIsInstance<StoreAnalysisFragment>().firstOrNull { it.view != null } }
        // The overview sits in the store fragment's child manager, not in the activity's.
        val overview = session.waitFor { store.childFragmentManager.fragments.filterIsInstance<AdPerformanceFragment>().firstOrNull { it.view != null } }
        val list = overview.requireView().findViewById<RecyclerView>(R.id.rv_list)
        session.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        // The spend row is picked by its label's localized prefix from FilterRadioLabels, not by
        // its position.
        val spend = rows(list).first { it.findViewById<TextView>(R.id.tv_label).text.startsWith(FilterRadioLabels.getLocalizedString(R.string.global_ad_spend)) }
        // The value only has to contain 60, the spend in answerAdDashboard, which leaves the
        // number format free; the text is the failure message.
        assertTrue(spend.findViewById<TextView>(R.id.tv_value).text.toString(), spend.findViewById<TextView>(R.id.tv_value).text.contains("60"))

        // waitFor hands back the sync view once it is visible.
        val sync = session.waitFor { screen.findViewById<View>(R.id.sync).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.VISIBLE, sync.visibility)
        assertEquals("25%", sync.findViewById<TextView>(R.id.percent).text.toString())
    }

    @Test
    fun parentAsinTabListsAsinsRankedBySpendAndOpensOne() {
        // One page holding one parent ASIN with spend 60.
        backend.answer("sponsored/parentAsin/page", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,"result":[
            {"parentAsin":"B000P","title":"Mug","spend":60.0,"sales":300.0,"acos":0.2}]}}""")
        backend.answer("sponsored/merge/parentAsin", """{"status":1,"content":{"spend":60.0,"sales":300.0}}""")
        val screen = Robolectric.buildActivity(AdSkuActivity::class.java).setup().get()
        // Pager index 1 is the parent ASIN tab; its fragment is told apart by its type argument.
        screen.findViewById<ViewPager>(R.id.mViewPager).currentItem = 1

        val tab = session.waitFor { screen.supportFragmentManager.fragments.filterIsInstance<AdAsinPerformanceFragment>().firstOrNull { it.view != null && it.arguments?.getString("type") == "parentAsin" } }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.list)
        session.waitFor { list.adapter?.itemCount?.takeIf { it == 1 } }
        val row = rows(list).single()
        assertEquals("Mug", row.findViewById<TextView>(R.id.tv_product_name).text.toString())
        // The first list request must sort by spend in descending order and start at page 1.
        val call = session.calls().first { it.startsWith("GET /sponsored/parentAsin/page?") }
        assertTrue(call, call.contains("sortColumn=spend") && call.contains("sortType=desc") && call.contains("currentPage=1"))

        // The tap must start the detail screen with the tab's type and an extra whose value
        // includes the row's ASIN.
        row.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AdAsinPerformanceDetailActivity::class.java.name, next.component!!.className)
        assertEquals("parentAsin", next.getStringExtra("type"))
        assertTrue(next.getStringExtra("refund_rise_type")!!.contains("B000P"))
    }

    companion object {
        /** The store/ASIN dashboard chain: traffic, ad totals, profit, hourly and per-ad-type figures (spend 60, sales 300). */
        fun answerAdDashboard(backend: BackendStandIn) {
            backend.answer("shopvolume/records/summary", """{"status":1,"content":{"sessions":500,"pageViews":800}}""")
            backend.answer("shopvolume/records/summary/day", """{"status":1,"content":[{"date":"2026-12-10","sessions":500,"pageViews":800}]}""")
            backend.answer("sponsored/shop", """{"status":1,"content":{"spend":60.0,"sales":300.0,"clicks":40,"impressions":850,"quantity":6,"acos":0.2}}""")
            backend.answer("sponsored/shop/day", """{"status":1,"content":[{"date":"2026-12-10","spend":60.0,"sales":300.0}]}""")
            // The profit endpoints are answered for POST; the others are answered without a method
            // argument.
            backend.answer("profitInfo/shop", """{"status":1,"content":{"totalPrincipal":900.0,"orders":20}}""", "POST")
            backend.answer("profitInfo/shop/days", """{"status":1,"content":[{"date":"2026-12-10","totalPrincipal":900.0,"orders":20}]}""", "POST")
            backend.answer("cpc/manage/hourPerformance", """{"status":1,"content":[]}""")
            backend.answer("sponsored/campaigntype", """{"status":1,"content":[{"campaignType":"sponsoredBrands","spend":60.0,"sales":300.0}]}""")
        }
    }
}
