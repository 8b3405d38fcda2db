/*
 * Checks the base-bid screen for one automated target. The bid typed in the budget field is sent
 * as a PUT to originalBid/<campaign>/<group>/<keyword> with the bid in the query. open() starts
 * the screen from a target bean alone; the test file registers no load answers, and the single()
 * checks show that confirming is the only call made. Empty or too-small bids leave confirm
 * disabled, so nothing is sent.
 */
package com.garrotec.app.module.analysis.ad.adjustment.put.detail

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.AdAsinActivityTest
import com.garrotec.app.module.analysis.ad.adjustment.put.NewAdTargetBean
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A target's base bid for bid automation, opened from a row of the automated targets tab. */
@RunWith(RobolectricTestRunner::class)
class NewAdPutDetailActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdAsinActivityTest.AD_USER) }

    @After
    fun stopBackend() = session.close()

    private fun open(): NewAdPutDetailActivity {
        // Campaign 5, group 6 and keyword 7 become the three path segments of the PUT, in that
        // order.
        val target = NewAdTargetBean(campaignId = 5, groupId = 6, keywordId = 7, isPat = 0, keywordText = "coffee mug",
            campaignName = "Spring", bid = "0.5", originalBudget = "0.5", campaignType = "sponsoredProducts")
        val start = Intent(ApplicationProvider.getApplicationContext(), NewAdPutDetailActivity::class.java).putExtra("new_ad_put", target)
        return Robolectric.buildActivity(NewAdPutDetailActivity::class.java, start).setup().get()
    }

    @Test
    fun savingANewBaseBidSendsItAndCloses() {
        // The answer has to be registered before confirm is pressed, because the PUT goes out
        // straight from the click.
        session.backend.answer("cpc/operate/originalBid/5/6/7", """{"status":1,"content":"ok"}""", "PUT")
        val screen = open()
        screen.findViewById<EditText>(R.id.budget).setText("0.8")
        val confirm = screen.findViewById<View>(R.id.confirm_action)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        session.waitFor { screen.isFinishing.takeIf { it } }
        // single() fails if any other request was recorded, so the screen must not call the
        // backend on open.
        assertTrue(session.calls().toString(), session.calls().single().startsWith("PUT /cpc/operate/originalBid/5/6/7?originalBid=0.8"))
    }

    @Test
    fun aCommaBidIsSentWithADecimalPoint() {
        session.backend.answer("cpc/operate/originalBid/5/6/7", """{"status":1,"content":"ok"}""", "PUT")
        val screen = open()
        // Same as the previous test except for the comma, which must reach the query as 0.8.
        screen.findViewById<EditText>(R.id.budget).setText("0,8")
        screen.findViewById<View>(R.id.confirm_action).performClick()
        session.waitFor { screen.isFinishing.takeIf { it } }
        assertTrue(session.calls().toString(), session.calls().single().startsWith("PUT /cpc/operate/originalBid/5/6/7?originalBid=0.8"))
    }

    @Test
    fun anEmptyOrTooLowBidBlocksSaving() {
        val screen = open()
        val confirm = screen.findViewById<View>(R.id.confirm_action)
        // Clearing the field has to disable confirm again.
        screen.findViewById<EditText>(R.id.budget).setText("")
        assertFalse(confirm.isEnabled)
        // 0.001 is below the smallest bid the screen accepts, so confirm stays disabled even
        // though the value parses.
        screen.findViewById<EditText>(R.id.budget).setText("0.001")
        assertFalse(confirm.isEnabled)
    }
}
