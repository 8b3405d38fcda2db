/*
 * Covers applying a bid template, which takes two screens. With page type 1, the add screen lists
 * campaigns from bidCampaignList, and confirming a pick starts NewAdRuleSaveActivity instead of
 * posting. The test takes the intent the add screen started and builds the save screen from it, so
 * whatever extras the add screen put travel unchanged. It then chooses the all scope and confirms,
 * and expects a bid/apply POST with objectIds ["6"] and scope 1.
 */
package com.garrotec.app.module.analysis.ad.adjustment.rule.add

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.Shadows.shadowOf

/** Applying a bid-rule template: campaigns picked on the add screen, then the scope confirmed here. */
@RunWith(RobolectricTestRunner::class)
class NewAdRuleSaveActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdAsinActivityTest.AD_USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun pickedCampaignsGetTheBidRuleWithTheChosenScope() {
        backend.answer("cpc/operate/bidCampaignList", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,"result":[
            {"campaignId":6,"campaignName":"Autumn","ruleId":0}]}}""")
        backend.answer("cpc/operate/rule/bid/apply", """{"status":1,"content":"ok"}""", "POST")
        val rule = NewAdRuleDetailBean(id = 21, ruleName = "Night", rule = Rule(weekRule = mapOf("1" to emptyList()), budgetRuleType = 1))
        // Page type 1 selects the bid flow. Page type 0, as used in the budget test, posts
        // directly from this screen.
        val addStart = Intent(ApplicationProvider.getApplicationContext(), NewAdRuleAddActivity::class.java)
            .putExtra("new_ad_rule", rule).putExtra("new_ad_page_type", 1)
        val add = Robolectric.buildActivity(NewAdRuleAddActivity::class.java, addStart).setup().get()
        val list = add.findViewById<View>(R.id.page).findViewById<RecyclerView>(R.id.list)
        session.waitFor { list.adapter?.itemCount?.takeIf { it == 1 } }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Campaign 6 has ruleId 0, so it is selectable.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_content).performClick()
        add.findViewById<View>(R.id.confirm_action).performClick()

        // Robolectric records the started intent without launching anything, so the next screen
        // has to be built by hand from it.
        val start = shadowOf(add).nextStartedActivity
        assertEquals(NewAdRuleSaveActivity::class.java.name, start.component!!.className)
        val screen = Robolectric.buildActivity(NewAdRuleSaveActivity::class.java, start).setup().get()
        // Choosing the all scope is what appears as "scope":1 in the posted body.
        screen.findViewById<View>(R.id.scope_all).performClick()
        screen.findViewById<View>(R.id.confirm_action).performClick()

        val post = session.waitFor { backend.requests.firstOrNull { it.method == "POST" } }
        assertTrue(post.path, post.path.startsWith("/cpc/operate/rule/bid/apply?ruleId=21"))
        assertTrue(post.body, post.body.contains("\"objectIds\":[\"6\"]") && post.body.contains("\"scope\":1"))
        session.waitFor { screen.isFinishing.takeIf { it } }
    }
}
