/*
 * Drives the rule-detail screen for one campaign under Robolectric against canned backend answers,
 * and checks what its confirm button sends in bid mode (type 1) and in budget mode (type 0).
 * open() answers the rule list with a single template, id 21, starts the screen with campaign 5
 * and the chosen mode, then waits for the list request and idles so the answer has been delivered.
 * pickTemplate() then opens the template picker and taps its first name. Each test registers its
 * write answers before opening, and then asserts on the recorded request paths and bodies and on
 * the screen finishing.
 */
package com.garrotec.app.module.analysis.ad.adjustment.list.detail

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.AdAsinActivityTest
import com.garrotec.app.module.analysis.ad.adjustment.list.NewAdListBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A campaign's automation rule, opened from the edit action of a row of the automated campaigns. */
@RunWith(RobolectricTestRunner::class)
class NewAdRuleDetailActivityTest {

    /**
     * JUnit builds a new instance for every test, so each test signs in on its own session, and
     * stopBackend closes it afterwards.
     */
    private val session = ScreenSession().apply { signIn("seller@shop.example", AdAsinActivityTest.AD_USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * The template returned here, id 21, is the only one the picker can offer. That is why both
     * save tests expect ruleId=21.
     */
    private fun open(adType: Int): NewAdRuleDetailActivity {
        backend.answer("cpc/operate/rule/list", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,"result":[
            {"id":21,"ruleName":"Night","rule":{"budgetRuleType":1,"weekRule":{"1":[]}}}]}}""")
        // Campaign id 5 is what later shows up as the string "5" in objectIds or campaignIds. The
        // starting budget of 20 is what the budget tests overwrite with 25.
        val campaign = NewAdListBean(campaignId = 5, campaignName = "Spring", campaignType = "sponsoredProducts", type = 1, scope = 1, originalBudget = "20")
        val start = Intent(ApplicationProvider.getApplicationContext(), NewAdRuleDetailActivity::class.java)
            .putExtra("new_ad_info", campaign).putExtra("new_ad_type", adType)
        val screen = Robolectric.buildActivity(NewAdRuleDetailActivity::class.java, start).setup().get()
        // The rule-list GET is the first call the screen makes, and tests read its query from
        // session.calls().first(). Idling after it lets the answer reach the views before any
        // template is picked.
        session.waitFor { session.calls().firstOrNull { it.startsWith("GET /cpc/operate/rule/list?") } }
        session.idle()
        return screen
    }

    private fun pickTemplate(screen: NewAdRuleDetailActivity) {
        // The picker copies the template names when it opens, so it is opened again until the rule/list answer has filled them.
        val names = session.waitFor { screen.findViewById<View>(R.id.tv_rule).performClick(); ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.category_types).takeIf { it.adapter!!.itemCount > 0 } }
        // Views in the dialog are never laid out in this environment, so
        // findViewHolderForAdapterPosition would return null without this manual measure and
        // layout.
        names.measure(0, 0); names.layout(0, 0, 1080, 1920)
        // Position 0 is template 21 ("Night"), the only row the list answer holds.
        names.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.category_type).performClick()
    }

    @Test
    fun bidModePutsTheCampaignUnderThePickedTemplate() {
        backend.answer("cpc/operate/rule/bid/apply", """{"status":1,"content":"ok"}""", "POST")
        val screen = open(adType = 1)
        // The mode passed as new_ad_type travels as type=1 on the list request.
        assertTrue(session.calls().first().contains("type=1"))
        pickTemplate(screen)
        screen.findViewById<View>(R.id.confirm_action).performClick()

        val post = session.waitFor { backend.requests.firstOrNull { it.method == "POST" } }
        // In bid mode the template id goes in the query, and the campaign goes in the body as a
        // string element of objectIds.
        assertTrue(post.path, post.path.startsWith("/cpc/operate/rule/bid/apply?ruleId=21"))
        assertTrue(post.body, post.body.contains("\"objectIds\":[\"5\"]"))
        // After a successful save the screen finishes itself. This waits for that, because the
        // save answer arrives asynchronously.
        session.waitFor { screen.isFinishing.takeIf { it } }
    }

    @Test
    fun budgetModeSavesTheBaseBudgetThenThePickedTemplate() {
        // Budget mode needs two answers: a PUT for the base budget and a POST that applies the
        // template.
        backend.answer("cpc/operate/originalBudget", """{"status":1,"content":"ok"}""", "PUT")
        backend.answer("cpc/operate/rule/budget/apply", """{"status":1,"content":"ok"}""", "POST")
        val screen = open(adType = 0)
        assertTrue(session.calls().first().contains("type=0"))
        pickTemplate(screen)
        // Typing 25 in place of the starting 20 makes the base budget change, so the PUT has to go
        // out alongside the template POST.
        screen.findViewById<EditText>(R.id.budget).setText("25")
        screen.findViewById<View>(R.id.confirm_action).performClick()

        val post = session.waitFor { backend.requests.firstOrNull { it.method == "POST" } }
        assertTrue(post.path, post.path.startsWith("/cpc/operate/rule/budget/apply?ruleId=21"))
        assertTrue(post.body, post.body.contains("\"campaignIds\":[\"5\"]"))
        // single() also fails if the base budget was written more than once.
        val put = backend.requests.single { it.method == "PUT" }
        assertEquals("/cpc/operate/originalBudget?originalBudget=25", put.path)
        session.waitFor { screen.isFinishing.takeIf { it } }
    }

    @Test
    fun aLoneSeparatorBlocksSavingAndACommaBudgetIsSentWithADecimalPoint() {
        backend.answer("cpc/operate/originalBudget", """{"status":1,"content":"ok"}""", "PUT")
        val screen = open(adType = 0)
        val confirm = screen.findViewById<View>(R.id.confirm_action)
        // A separator with no digits is not a number, so confirm has to stay disabled.
        screen.findViewById<EditText>(R.id.budget).setText(".")
        assertFalse(confirm.isEnabled)
        // A comma separator is accepted, and the request shows it converted to a decimal point:
        // 25,5 is sent as 25.5. No template is picked here, so only the budget answer is
        // registered.
        screen.findViewById<EditText>(R.id.budget).setText("25,5")
        confirm.performClick()
        session.waitFor { screen.isFinishing.takeIf { it } }
        assertEquals("/cpc/operate/originalBudget?originalBudget=25.5", backend.requests.single { it.method == "PUT" }.path)
    }

    @Test
    fun changingOnlyTheBaseBudgetSavesItAndCloses() {
        backend.answer("cpc/operate/originalBudget", """{"status":1,"content":"ok"}""", "PUT")
        val screen = open(adType = 0)
        screen.findViewById<EditText>(R.id.budget).setText("25")
        screen.findViewById<View>(R.id.confirm_action).performClick()

        session.waitFor { screen.isFinishing.takeIf { it } }
        val put = backend.requests.single { it.method == "PUT" }
        assertEquals("/cpc/operate/originalBudget?originalBudget=25", put.path)
        assertTrue(put.body, put.body.contains("5"))
        // With no template picked, saving the base budget alone must not post any rule
        // application.
        assertTrue(backend.requests.none { it.method == "POST" })
    }
}
