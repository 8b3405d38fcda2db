/*
 * Reaches the plan alert screen the way a user would. The test lists one scripted plan on the AI
 * plan screen, taps the alert area of that row, takes the intent the list screen started, and
 * launches the alert screen from it. Whatever extras the list builds are therefore exactly what
 * the alert screen reads.
 */
package com.garrotec.app.module.analysis.ad.ai.warning

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.ai.AdAiTargetActivity
import com.garrotec.app.module.analysis.ad.ai.AdAiTargetActivityTest
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A plan's alerts, opened from the alert line of an AI plan row. */
@RunWith(RobolectricTestRunner::class)
class AdAiTargetWarningActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdAiTargetActivityTest.AI_USER); AdAiTargetActivityTest.loadMarketplaces() }

    @After
    fun stopBackend() = AdAiTargetActivityTest.forgetMarketplaces(session)

    @Test
    fun thePlansAlertsAreListed() {
        session.backend.answer("cpc/ai/planCount", """{"status":1,"content":1}""")
        session.backend.answer("cpc/ai", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,"result":[${AdAiTargetActivityTest.PLAN}]}}""", "GET")
        val plans = Robolectric.buildActivity(AdAiTargetActivity::class.java).setup().get()
        val list = plans.findViewById<RecyclerView>(R.id.list)
        // takeIf keeps the wait going until the adapter holds exactly the one scripted plan.
        session.waitFor { list.adapter?.itemCount?.takeIf { it == 1 } }
        // Robolectric does not lay views out on its own; without measure and layout the list has
        // no bound rows, and findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.cl_warning).performClick()
        val start = shadowOf(plans).nextStartedActivity
        assertEquals(AdAiTargetWarningActivity::class.java.name, start.component!!.className)

        val screen = Robolectric.buildActivity(AdAiTargetWarningActivity::class.java, start).setup().get()
        val alerts = screen.findViewById<RecyclerView>(R.id.list)
        // The count is checked straight after setup with no wait, so the alert row must already
        // exist once the screen is created.
        assertEquals(1, alerts.adapter!!.itemCount)
        alerts.measure(0, 0); alerts.layout(0, 0, 1080, 1920)
        val row = alerts.findViewHolderForAdapterPosition(0)!!.itemView
        // The single alert row must show the localized campaign-not-run title.
        assertEquals(FilterRadioLabels.getLocalizedString(R.string.ai_ad_alert_CampaignNotRun), row.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
