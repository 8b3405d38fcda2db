/*
 * Drives the campaign setting screen through a budget change. openAndSaveBudget answers the
 * portfolio lookup, puts the campaign row into AdManagerSelection.selectedBean, builds the
 * activity and waits until the portfolio name appears, then types the budget and presses save. The
 * first test registers a reply for the update POST and expects the screen to finish after sending
 * one POST with the campaign's id, new budget, name and portfolio. The second registers no update
 * reply and expects the loader hidden and the screen still open. The session is closed after every
 * test.
 */
package com.garrotec.app.module.analysis.ad.manager.settings

import android.view.View
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.AdManagerSelection
import com.garrotec.app.module.analysis.ad.manager.NewAdManagerActivityTest
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.widget.ErrorEditTextView
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A campaign's settings, opened from a campaign row's setting (the row is AdManagerSelection.selectedBean). */
@RunWith(RobolectricTestRunner::class)
class AdCampaignSettingActivityTest {

    /**
     * Sign-in and the marketplace list are set up in the field initializer, so they are in place
     * before any test builds a screen.
     */
    private val session = ScreenSession().apply {
        signIn("seller@shop.example", NewAdManagerActivityTest.USER)
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(NewAdManagerActivityTest.SELLER, SiteAccount::class.java)))
    }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    private fun openAndSaveBudget(newBudget: String): AdCampaignSettingActivity {
        // The reply's portfolioId 5 matches the bean's portfolioId, so the screen can resolve the
        // campaign's portfolio to "Brand line".
        backend.answer("cpc/manage/portfolio", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"size":1,"result":[{"portfolioId":5,"name":"Brand line"}]}}""")
        AdManagerSelection.selectedBean = AdManagerBean().apply {
            id = 9; name = "Spring"; campaignType = "0"; state = "enabled"; budget = 20f; profileId = "P1"; portfolioId = 5
        }
        val screen = Robolectric.buildActivity(AdCampaignSettingActivity::class.java).setup().get()
        assertEquals("Spring", screen.findViewById<ErrorEditTextView>(R.id.et_campaign).edit.text.toString())
        // Saving only after the group name shows makes sure the asynchronous portfolio lookup has
        // finished before the POST goes out. The lambda yields null until the text matches, and
        // waitFor keeps polling until it does.
        session.waitFor { screen.findViewById<android.widget.TextView>(R.id.tv_group_name).text.toString().takeIf { it == "Brand line" } }

        screen.findViewById<ErrorEditTextView>(R.id.et_budget).edit.setText(newBudget)
        screen.findViewById<View>(R.id.action_save).performClick()
        return screen
    }

    @Test
    fun newBudgetIsSavedAndTheScreenCloses() {
        // Only POST calls to the update path receive this reply.
        backend.answer("cpc/manage/campaign/update", """{"status":1,"content":"ok"}""", "POST")
        val screen = openAndSaveBudget("25")

        // isFinishing turns true once the successful save closes the activity.
        session.waitFor { screen.takeIf { it.isFinishing } }
        val post = backend.requests.single { it.method == "POST" }
        assertTrue(post.path, post.path.startsWith("/cpc/manage/campaign/update"))
        // The body is checked by substrings, so the order of JSON fields does not matter. The
        // typed text "25" is expected as the float 25.0, while the unchanged name and portfolioId
        // 5 come from the seeded bean.
        assertTrue(post.body, listOf("\"campaignId\":9", "\"budget\":25.0", "\"name\":\"Spring\"", "\"portfolioId\":5").all { post.body.contains(it) })
    }

    @Test
    fun rejectedSaveHidesTheLoaderAndKeepsTheScreen() {
        // No reply is registered for the update path here, so the save is not expected to succeed.
        val screen = openAndSaveBudget("25")

        session.waitFor { backend.requests.firstOrNull { it.method == "POST" } }
        // The loader is the parent of the progress view. The test waits for the POST first so that
        // it checks hiding after the save, not before it.
        val loader = screen.findViewById<View>(R.id.progress).parent as View
        session.waitFor { loader.takeIf { it.visibility == View.GONE } }
        assertFalse(screen.isFinishing)
    }
}
