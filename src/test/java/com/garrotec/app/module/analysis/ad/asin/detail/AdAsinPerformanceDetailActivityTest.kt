/*
 * Tests the parent-ASIN ad detail screen, whose tabs are fragments in a ViewPager. open() scripts
 * the dashboard replies and launches with the ASIN row JSON, the "parentAsin" type and a 7-day
 * scope. It returns only after the campaign-type request has gone out and pending work has run.
 * firstRow switches to a tab, waits for that tab's fragment view and filled list, and lays the
 * list out to reach its first row. texts flattens a row into its strings, so tests can look for a
 * name without knowing the row layout.
 */
package com.garrotec.app.module.analysis.ad.asin.detail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import ad.performance.AdPerformanceFragment
import app.ad.performance.AdAsinPerformanceKeywordProductFragment
import app.analysis.adasin2.AdAsinGroupFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.AdAsinActivityTest
import com.garrotec.app.module.analysis.ad.AdSkuActivityTest
import com.garrotec.app.module.analysis.ad.asin.detail.kp.detail.AdAsinPerformanceKPDetailActivity
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import adasinperformance.AdAsinPerformanceDetailFragment

/** One parent ASIN's ad performance, opened from a row of the parent-ASIN tab of the ad performance screen. */
@RunWith(RobolectricTestRunner::class)
class AdAsinPerformanceDetailActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdAsinActivityTest.AD_USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    private fun open(): AdAsinPerformanceDetailActivity {
        AdSkuActivityTest.answerAdDashboard(backend)
        val start = Intent(ApplicationProvider.getApplicationContext(), AdAsinPerformanceDetailActivity::class.java)
            .putExtra("refund_rise_type", """{"parentAsin":"B000P","title":"Mug","spend":60.0}""")
            .putExtra("type", "parentAsin")
            .putExtra("intent_time", IntentTimeBean().apply { scope = true; dateScope = 7 })
        val screen = Robolectric.buildActivity(AdAsinPerformanceDetailActivity::class.java, start).setup().get()
        // Waiting for the campaign-type request and then idling means every test starts from a
        // screen whose first requests have been answered.
        session.waitFor { session.calls().firstOrNull { it.startsWith("GET /sponsored/campaigntype?") } }
        session.idle()
        return screen
    }

    /**
     * F picks the tab's fragment by class. which narrows the choice when several fragments of that
     * class exist, as the search-term test does with the "type" argument.
     */
    private inline fun <reified F : Fragment> firstRow(screen: AdAsinPerformanceDetailActivity, tab: Int, noinline which: (F) -> Boolean = { true }): View {
        // Selecting the tab lets the pager bring in its fragment, whose view may not exist yet,
        // hence the wait that follows.
        screen.findViewById<ViewPager>(R.id.mViewPager).currentItem = tab
        val fragment = session.waitFor { screen.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.view != null && which(it) } }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)
        session.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        // An exact width of 1080 with an unspecified height lets the list size itself to its
        // content, and the 4000-pixel layout leaves room to bind the first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); list.layout(0, 0, 1080, 4000)
        assertEquals(View.VISIBLE, list.visibility)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /**
     * Walks the view tree depth-first in child order; a TextView or any subclass is a leaf, and
     * any other non-group view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun overviewShowsTheAsinsAdTotals() {
        val screen = open()
        // The overview tab's list has the id rv_list rather than list, so firstRow is not used
        // here.
        val overview = session.waitFor { screen.supportFragmentManager.fragments.filterIsInstance<AdPerformanceFragment>().firstOrNull { it.view != null } }
        val list = overview.requireView().findViewById<RecyclerView>(R.id.rv_list)
        session.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); list.layout(0, 0, 1080, 4000)
        // mapNotNull skips positions that were not bound within the 4000-pixel layout; first
        // throws if no bound row carries the ad-spend label.
        val spend = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .first { it.findViewById<TextView>(R.id.tv_label).text.startsWith(FilterRadioLabels.getLocalizedString(R.string.global_ad_spend)) }
        // Only "60" has to appear, so currency or decimal formatting of the value does not matter.
        assertTrue(spend.findViewById<TextView>(R.id.tv_value).text.contains("60"))
        val traffic = session.calls().first { it.startsWith("GET /shopvolume/records/summary?") }
        // The traffic summary is a separate request, and it must also be narrowed to parent ASIN
        // B000P.
        assertTrue(traffic, traffic.contains("parentAsin=B000P"))
    }

    @Test
    fun campaignAndGroupTabsListWhatAdvertisesTheAsin() {
        // Replies for the campaign and group tabs are scripted before open(), so they are ready
        // whenever the pager loads those tabs.
        backend.answer("sponsored/parentAsin/B000P/campaign", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,"result":[{"campaignName":"Spring","campaignId":"41","spend":60.0}]}}""")
        backend.answer("sponsored/parentAsin/B000P/group", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,"result":[{"adGroupName":"Mugs","campaignName":"Spring","spend":60.0}]}}""")
        val screen = open()
        assertTrue(texts(firstRow<AdAsinPerformanceDetailFragment>(screen, 1)).any { it.contains("Spring") })
        assertTrue(texts(firstRow<AdAsinGroupFragment>(screen, 2)).any { it.contains("Mugs") })
    }

    @Test
    fun searchTermTabListsTheAsinsSearchTermsAndOpensOne() {
        backend.answer("sponsored/queryPerformance/page", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,"result":[{"keyword":"coffee mug","spend":12.5}]}}""")
        val screen = open()
        // Tab 4 may hold the same fragment class for another type, so the "type" argument picks
        // the keyword one.
        val row = firstRow<AdAsinPerformanceKeywordProductFragment>(screen, 4) { it.arguments?.getString("type") == "keyword" }
        assertTrue(texts(row).any { it.contains("coffee mug") })
        val call = session.calls().first { it.startsWith("GET /sponsored/queryPerformance/page?") }
        // Besides the ASIN filter, the request is sorted by spend even though the test chose no
        // sort.
        assertTrue(call, call.contains("parentAsin=B000P") && call.contains("sortColumn=spend"))

        row.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AdAsinPerformanceKPDetailActivity::class.java.name, next.component!!.className)
        // The detail screen is told which kind of term it shows and which parent ASIN the term
        // belongs to.
        assertEquals("keyword", next.getStringExtra("tabType"))
        assertEquals("B000P", next.getStringExtra("parentAsin"))
    }
}
