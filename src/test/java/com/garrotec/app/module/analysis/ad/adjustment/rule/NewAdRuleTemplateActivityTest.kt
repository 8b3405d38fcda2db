/*
 * Opens the screen for bid template 21 (mode 1) and moves its pager to the second page. There
 * NewAdRuleApplyFragment lists the campaigns using the template, loaded from bidCampaignList. The
 * tests check the listed row and the list query. They also check that pausing or removing a
 * campaign, each confirmed in a dialog, sends its request and then triggers a fresh list load. The
 * list is found by walking the fragment's view tree rather than by id.
 */
package com.garrotec.app.module.analysis.ad.adjustment.rule

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import ad.rule.apply.NewAdRuleApplyFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.AdAsinActivityTest
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.NewAdRuleDetailBean
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.Rule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A bid-rule template and the campaigns using it, opened from a row of the rule templates tab. */
@RunWith(RobolectricTestRunner::class)
class NewAdRuleTemplateActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdAsinActivityTest.AD_USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null when the tree
     * holds none.
     */
    private fun recyclerIn(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerIn(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Waits until the fragment exists and has created its view, because the pager only builds the
     * page once it is selected. It then waits for the single answered campaign to be bound and
     * returns row 0, laid out so that its view holder exists.
     */
    private fun openAppliedCampaigns(): View {
        backend.answer("cpc/operate/bidCampaignList", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,"result":[
            {"campaignId":5,"campaignName":"Spring","campaignType":"sponsoredProducts","opState":1,"type":1,"ruleId":21}]}}""")
        // weekRule holds one day with an empty list. That is enough for the screen to accept the
        // template.
        val rule = NewAdRuleDetailBean(id = 21, ruleName = "Night", rule = Rule(weekRule = mapOf("1" to emptyList()), budgetRuleType = 1))
        val start = Intent(ApplicationProvider.getApplicationContext(), NewAdRuleTemplateActivity::class.java)
            .putExtra("new_ad_rule", rule).putExtra("new_ad_type", 1)
        val screen = Robolectric.buildActivity(NewAdRuleTemplateActivity::class.java, start).setup().get()
        // Index 1 selects the page that lists the campaigns applied to the template.
        screen.findViewById<ViewPager>(R.id.mViewPager).currentItem = 1
        val fragment = session.waitFor { screen.supportFragmentManager.fragments.filterIsInstance<NewAdRuleApplyFragment>().firstOrNull { it.view != null } }
        val list = recyclerIn(fragment.requireView())!!
        session.waitFor { list.adapter?.itemCount?.takeIf { it == 1 } }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun theCampaignsUsingTheTemplateAreListed() {
        val row = openAppliedCampaigns()
        assertEquals("Spring", row.findViewById<TextView>(R.id.ad_name).text.toString())
        val call = session.calls().first { it.startsWith("GET /cpc/operate/bidCampaignList?") }
        // The first page of campaigns is requested for rule 21.
        assertTrue(call, call.contains("ruleId=21") && call.contains("currentPage=1"))
    }

    @Test
    fun pausingAndRemovingACampaignSendThemAndReload() {
        // The check GET answers true, then the switch PUT is answered. Both paths carry campaign 5
        // and its type 1. The trailing 0 is the value sent when pausing this running campaign
        // (opState 1).
        backend.answer("cpc/operate/config/switch/check/5/1", """{"status":1,"content":true}""")
        backend.answer("cpc/operate/config/switch/5/1/0", """{"status":1,"content":1}""", "PUT")
        backend.answer("cpc/operate/config/5/1", """{"status":1,"content":1}""", "DELETE")
        val row = openAppliedCampaigns()
        // Counting list GETs before and after each action proves that the action caused a reload,
        // not just the first load.
        fun loads() = session.calls().count { it.startsWith("GET /cpc/operate/bidCampaignList?") }

        val before = loads()
        row.findViewById<View>(R.id.ll_switch_status).performClick()
        // Both actions go through a confirmation dialog, and nothing is sent until its agree
        // button is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_agree).performClick()
        session.waitFor { session.calls().firstOrNull { it == "PUT /cpc/operate/config/switch/5/1/0" } }
        session.waitFor { loads().takeIf { it > before } }

        val beforeRemove = loads()
        // The row's edit action is the one that removes the campaign from the template, sending a
        // DELETE.
        row.findViewById<View>(R.id.ll_ad_edit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_agree).performClick()
        session.waitFor { session.calls().firstOrNull { it == "DELETE /cpc/operate/config/5/1" } }
        session.waitFor { loads().takeIf { it > beforeRemove } }
    }
}
