/*
 * Opens one AI plan with a 7-day scope and PLAN as its detail, then checks each of the three pager
 * pages: totals, campaigns and products. listOf() waits for the page's fragment of a given type to
 * have a view and returns the list inside it. firstRow() waits for data and lays the list out.
 * texts() gathers every string in a row so tests can match content without knowing the row's ids.
 * The tab tests also check which activity a row tap starts, and with which id extra.
 */
package com.garrotec.app.module.analysis.ad.ai.detail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.ai.AdAiTargetActivityTest
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.sp.AdSpGroupActivity
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One AI plan, opened from a row of the AI plan list: overview, campaigns and products tabs. */
@RunWith(RobolectricTestRunner::class)
class AdAiTargetDetailActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdAiTargetActivityTest.AI_USER); AdAiTargetActivityTest.loadMarketplaces() }
    private val backend = session.backend

    @After
    fun stopBackend() = AdAiTargetActivityTest.forgetMarketplaces(session)

    private fun open(): AdAiTargetDetailActivity {
        val start = Intent(ApplicationProvider.getApplicationContext(), AdAiTargetDetailActivity::class.java)
            .putExtra("intent_time", IntentTimeBean().apply { scope = true; dateScope = 7 })
            .putExtra("detail", AdAiTargetActivityTest.PLAN)
        return Robolectric.buildActivity(AdAiTargetDetailActivity::class.java, start).setup().get()
    }

    /**
     * reified lets filterIsInstance select fragments by F at run time. Because this listOf takes
     * two arguments, the single-argument call in texts() still reaches the library listOf.
     */
    private inline fun <reified F : Fragment> listOf(screen: AdAiTargetDetailActivity, id: Int): RecyclerView =
        session.waitFor { screen.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.view != null } }
            .requireView().findViewById(id)

    private fun firstRow(list: RecyclerView): View {
        // Any item count above zero is enough, because each test reads only row 0.
        session.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /**
     * Depth-first, in child order. Views that are neither text nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun overviewShowsThePlansTotals() {
        // The totals come from sum and the chart from days. Both report 850 impressions.
        backend.answer("cpc/ai/sum", """{"status":1,"content":{"impressions":850,"clicks":40,"spend":12.5,"sales":80.0}}""")
        backend.answer("cpc/ai/days", """{"status":1,"content":[{"date":"2026-12-10","impressions":850,"clicks":40,"spend":12.5,"sales":80.0}]}""")
        val screen = open()
        val row = firstRow(listOf<AdAiTargetChartFragment>(screen, R.id.rv_list))
        // The first metric row is impressions, labelled with the same localized string the app
        // uses.
        assertEquals(FilterRadioLabels.getLocalizedString(R.string.global_ad_impression), row.findViewById<TextView>(R.id.tv_label).text.toString())
        assertEquals("850", row.findViewById<TextView>(R.id.tv_value).text.toString())
        // The totals request carries the plan id taken from the detail extra.
        assertTrue(session.calls().any { it.startsWith("GET /cpc/ai/sum?") && it.contains("planId=p-1") })
    }

    @Test
    fun campaignsTabListsThePlansCampaignsAndOpensAnSpCampaign() {
        backend.answer("cpc/ai/campaigns", """{"status":1,"content":[{"campaignId":41,"campaignName":"Auto SP","campaignType":"sponsoredProducts","spend":3.0}]}""")
        val screen = open()
        // Page 1 holds the plan's campaigns, shown by AdAiTargetProductFragment.
        screen.findViewById<ViewPager>(R.id.mViewPager).currentItem = 1
        val row = firstRow(listOf<AdAiTargetProductFragment>(screen, R.id.list))
        assertTrue(texts(row).contains("Auto SP"))
        row.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AdSpGroupActivity::class.java.name, next.component!!.className)
        // A sponsoredProducts campaign opens AdSpGroupActivity with its id passed as a long.
        assertEquals(41L, next.getLongExtra("campaignId", 0))
    }

    @Test
    fun productsTabListsThePlansProductsAndOpensOne() {
        backend.answer("cpc/ai/products", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,"result":[{"sku":"SKU-1","asin":"B0001","title":"Mug","spend":7.5}]}}""")
        val screen = open()
        // Page 2 holds the plan's products, fetched by plan id and sorted by spend.
        screen.findViewById<ViewPager>(R.id.mViewPager).currentItem = 2
        val row = firstRow(listOf<AdAiTargetProductListFragment>(screen, R.id.list))
        assertTrue(texts(row).contains("Mug"))
        val call = session.calls().first { it.startsWith("GET /cpc/ai/products?") }
        assertTrue(call, call.contains("planId=p-1") && call.contains("sortColumn=spend"))
        row.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AdAiTargetProductDetailActivity::class.java.name, next.component!!.className)
        // Tapping a product opens its detail screen with the sku as a string extra.
        assertEquals("SKU-1", next.getStringExtra("sku"))
    }
}
