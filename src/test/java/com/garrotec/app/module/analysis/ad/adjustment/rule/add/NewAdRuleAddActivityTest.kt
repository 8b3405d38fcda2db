/*
 * Applies budget template 21 (budgetRuleType 3) to more campaigns on the add screen in page type
 * 0. That screen lists campaigns from campaignList: campaign 5 already runs rule 21, and campaign
 * 6 has ruleId 0. The test expects row 0 to be unselectable, selects row 1, and confirms. It then
 * requires a budget/apply POST naming only campaign 6, followed by the screen finishing.
 */
package com.garrotec.app.module.analysis.ad.adjustment.rule.add

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.AdAsinActivityTest
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.NewAdRuleDetailBean
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.Rule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Applying a budget-rule template to more campaigns, opened from "add" on the template's campaigns tab. */
@RunWith(RobolectricTestRunner::class)
class NewAdRuleAddActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdAsinActivityTest.AD_USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun pickedCampaignsGetTheBudgetRule() {
        // Two rows: one already on this template and one free. total 2 with totalPage 1 means no
        // further page is fetched.
        backend.answer("cpc/operate/campaignList", """{"status":1,"content":{"currentPage":1,"total":2,"totalPage":1,"result":[
            {"campaignId":5,"campaignName":"Spring","ruleId":21},{"campaignId":6,"campaignName":"Autumn","ruleId":0}]}}""")
        backend.answer("cpc/operate/rule/budget/apply", """{"status":1,"content":"ok"}""", "POST")
        val rule = NewAdRuleDetailBean(id = 21, ruleName = "Weekend", rule = Rule(budgetRuleType = 3))
        val start = Intent(ApplicationProvider.getApplicationContext(), NewAdRuleAddActivity::class.java)
            .putExtra("new_ad_rule", rule).putExtra("new_ad_page_type", 0)
        val screen = Robolectric.buildActivity(NewAdRuleAddActivity::class.java, start).setup().get()
        // The list is looked up inside R.id.page, so that the search finds the list on the paged
        // content.
        val list = screen.findViewById<View>(R.id.page).findViewById<RecyclerView>(R.id.list)
        session.waitFor { list.adapter?.itemCount?.takeIf { it == 2 } }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)

        // Campaign 5 already carries ruleId 21, so its checkbox is disabled and cannot be picked
        // again.
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.cb_select).isEnabled)
        // Tapping the row's content area selects the campaign. The checkbox is not clicked
        // directly.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ll_content).performClick()
        screen.findViewById<View>(R.id.confirm_action).performClick()

        val post = session.waitFor { backend.requests.firstOrNull { it.method == "POST" } }
        assertTrue(post.path, post.path.startsWith("/cpc/operate/rule/budget/apply?ruleId=21"))
        // Only the picked campaign 6 is sent. The already-applied campaign 5 is not resent.
        assertTrue(post.body, post.body.contains("\"campaignIds\":[\"6\"]"))
        session.waitFor { screen.isFinishing.takeIf { it } }
    }
}
