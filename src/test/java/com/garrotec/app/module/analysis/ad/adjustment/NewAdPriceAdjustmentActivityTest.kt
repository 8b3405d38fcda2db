/*
 * Opens the bid-adjustment screen under the ad user and checks its campaign tab and, at pager
 * index 2, its target tab. firstRow waits for a fragment of the given type to have a view, finds
 * its list by a depth-first search, and lays the list out so row 0 exists. One test pauses a
 * campaign through its switch and a confirming dialog, then expects a conflict check, a switch
 * request and a reload of the list.
 */
package com.garrotec.app.module.analysis.ad.adjustment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ad.budget.AdScheduleListFragment
import app.ad.put.AdScheduleFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.AdAsinActivityTest
import com.garrotec.app.module.analysis.ad.adjustment.put.NewAdTargetBean
import com.garrotec.app.module.analysis.ad.adjustment.put.detail.NewAdPutDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Automatic bid adjustment, opened from the feature list. */
@RunWith(RobolectricTestRunner::class)
class NewAdPriceAdjustmentActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdAsinActivityTest.AD_USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * Depth-first search that returns the first RecyclerView met, counting the view itself; null
     * when the tree has none.
     */
    private fun recyclerIn(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerIn(view.getChildAt(it)) }
        else -> null
    }

    /**
     * reified lets filterIsInstance use F at run time; the !! operators fail the test when the
     * fragment has no list or position 0 has no holder.
     */
    private inline fun <reified F : Fragment> firstRow(screen: NewAdPriceAdjustmentActivity): View {
        val fragment = session.waitFor { screen.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.view != null } }
        val list = recyclerIn(fragment.requireView())!!
        session.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        // Without measuring and laying out, no holder exists for position 0.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /**
     * One campaign with id 5, shared by all three tests; the id feeds the check and switch paths
     * below.
     */
    private val campaigns = """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,"result":[
        {"campaignId":5,"campaignName":"Spring","campaignType":"sponsoredProducts","opState":1,"type":1,"ruleName":"Night"}]}}"""

    @Test
    fun campaignsUnderBidAutomationAreListed() {
        backend.answer("cpc/operate/setting/bid/list", campaigns)
        val screen = Robolectric.buildActivity(NewAdPriceAdjustmentActivity::class.java).setup().get()
        val row = firstRow<AdScheduleListFragment>(screen)
        assertEquals("Spring", row.findViewById<TextView>(R.id.ad_name).text.toString())
        val call = session.calls().first { it.startsWith("GET /cpc/operate/setting/bid/list?") }
        // The first load asks for page 1 with 10 rows per page.
        assertTrue(call, call.contains("currentPage=1") && call.contains("pageSize=10"))
    }

    @Test
    fun pausingACampaignChecksForConflictsThenSwitchesItAndReloads() {
        backend.answer("cpc/operate/setting/bid/list", campaigns)
        backend.answer("cpc/operate/config/switch/check/5/1", """{"status":1,"content":true}""")
        // The switch for campaign 5 is answered only for PUT.
        backend.answer("cpc/operate/config/switch/5/1/0", """{"status":1,"content":1}""", "PUT")
        val screen = Robolectric.buildActivity(NewAdPriceAdjustmentActivity::class.java).setup().get()
        val row = firstRow<AdScheduleListFragment>(screen)
        // Counts the list loads so far, so that a reload after switching shows up as a higher
        // count.
        val loads = session.calls().count { it.startsWith("GET /cpc/operate/setting/bid/list?") }

        row.findViewById<View>(R.id.ll_switch_status).performClick()
        // The switch tap opens a confirming dialog, and agreeing sends the requests.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_agree).performClick()
        // Waits for the PUT, then confirms that the check GET was made too.
        session.waitFor { session.calls().firstOrNull { it == "PUT /cpc/operate/config/switch/5/1/0" } }
        assertTrue(session.calls().contains("GET /cpc/operate/config/switch/check/5/1"))
        session.waitFor { session.calls().count { it.startsWith("GET /cpc/operate/setting/bid/list?") }.takeIf { it > loads } }
    }

    @Test
    fun targetsUnderBidAutomationAreListedAndOneOpens() {
        backend.answer("cpc/operate/setting/bid/list", campaigns)
        backend.answer("cpc/operate/targetList", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,"result":[
            {"campaignId":5,"groupId":6,"keywordId":7,"isPat":0,"keywordText":"coffee mug","campaignName":"Spring","bid":"0.5","originalBudget":"0.5"}]}}""")
        val screen = Robolectric.buildActivity(NewAdPriceAdjustmentActivity::class.java).setup().get()
        screen.findViewById<ViewPager>(R.id.mViewPager).currentItem = 2
        val row = firstRow<AdScheduleFragment>(screen)
        assertTrue(row.findViewById<TextView>(R.id.ad_name).text.contains("coffee mug"))

        // The row's edit control, not the row itself, opens the detail screen, passing the target
        // as a parcelable under new_ad_put.
        row.findViewById<View>(R.id.ll_ad_edit).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(NewAdPutDetailActivity::class.java.name, next.component!!.className)
        // The answer's keywordId of 7 must come through parceling as a Long.
        assertEquals(7L, next.getParcelableExtra<NewAdTargetBean>("new_ad_put")!!.keywordId)
    }
}
