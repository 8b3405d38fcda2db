/*
 * Tests the suggestion detail screen for a budget suggestion (type 1). The screen is started with
 * an AdSuggestionListBean serialized by Gson, whose content field is itself a JSON string holding
 * the recommended and current settings. The budget field starts at the recommended 30. Adopting an
 * edited 35 posts to the accept path and disables the apply button. An empty budget shows the
 * error, disables apply and sends nothing.
 */
package com.garrotec.app.module.analysis.ad.suggestion.detail

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.suggestion.list.AdSuggestionListBean
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdSuggestionDetailActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    private fun openBudgetSuggestion(): AdSuggestionDetailActivity {
        // content is nested JSON inside the bean. The field shows the recommended campaign_budget
        // "30", not the current "20".
        val content = """{"campaignName":"Spring","recommendedCampaignSettings":{"budget":{"campaign_budget":"30"}},"currentCampaignSettings":{"budget":{"campaign_budget":"20"}}}"""
        val bean = AdSuggestionListBean(recommendationId = "r-1", marketplaceId = "ATVPDKIKX0DER", campaignType = "sponsoredProducts", content = content)
        val start = Intent(ApplicationProvider.getApplicationContext(), AdSuggestionDetailActivity::class.java)
            .putExtra("type", 1).putExtra("content", Gson().toJson(bean))
        return Robolectric.buildActivity(AdSuggestionDetailActivity::class.java, start).setup().get()
    }

    @Test
    fun adoptingAnEditedBudgetSendsItAndLocksTheSuggestion() {
        backend.answer("cpc/recommendation/accept", """{"status":1,"content":"ok"}""", "POST")
        val screen = openBudgetSuggestion()
        val budget = screen.findViewById<EditText>(R.id.et_budget)
        assertEquals("30", budget.text.toString())
        budget.setText("35")
        val apply = screen.findViewById<TextView>(R.id.tv_apply)
        apply.performClick()

        // Apply turning disabled marks the end of a successful accept.
        session.waitFor { apply.takeIf { !it.isEnabled } }
        val call = backend.requests.single()
        assertTrue(call.path, call.path.startsWith("/cpc/recommendation/accept?type=1"))
        // The body carries the recommendation id r-1 and the edited 35, not the recommended 30.
        assertTrue(call.body, call.body.contains("r-1") && call.body.contains("35"))
        // After adopting, right_menu is hidden as well.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.right_menu).visibility)
    }

    @Test
    fun emptyBudgetShowsTheErrorAndBlocksAdopting() {
        val screen = openBudgetSuggestion()
        screen.findViewById<EditText>(R.id.et_budget).setText("")
        // Clearing the field shows the error at once, before any click.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_error).visibility)
        assertFalse(screen.findViewById<View>(R.id.tv_apply).isEnabled)
        session.idle()
        assertTrue(backend.requests.isEmpty())
    }
}
