/*
 * Tests the campaign schedule list screen. It loads schedules into an AdScheduleFragment whose
 * rows open the schedule settings and can switch a schedule off. The test waits for the fragment's
 * view and for one row, then lays the list out by hand so that row 0 exists. It checks the
 * settings intent, confirms the pause dialog, and expects a PUT to the switch path followed by
 * another list load.
 */
package com.garrotec.app.module.analysis.ad.schedule

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.schedule.setting.AdScheduleSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CampaignScheduleActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * Depth-first search that returns the first RecyclerView in the view tree, or null when there
     * is none.
     */
    private fun recyclerIn(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun campaignSchedulesAreListedAndPausingOneSwitchesItAndReloads() {
        backend.answer("cpc/manage/campaign", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,"result":[
            {"id":5,"name":"Spring","adSchedulingSetting":{"schedulingType":1,"adSettings":[{"startHour":8,"endHour":20,"price":12,"state":1}]}}]}}""")
        // The switch path carries campaign id 5 followed by 0, and only PUT receives this reply.
        backend.answer("cpc/manage/campaignSwitch/5/0", """{"status":1,"content":1}""", "PUT")
        val screen = Robolectric.buildActivity(CampaignScheduleActivity::class.java).setup().get()
        // The fragment's view appears after setup, so the wait keeps only a fragment whose view
        // exists.
        val fragment = session.waitFor { screen.supportFragmentManager.fragments.filterIsInstance<AdScheduleFragment>().firstOrNull { it.view != null } }
        val list = recyclerIn(fragment.requireView())!!
        session.waitFor { list.adapter?.itemCount?.takeIf { it == 1 } }
        // Lays the list out at 1080 by 1920 so a ViewHolder exists for row 0, because
        // findViewHolderForAdapterPosition gives null for rows that are not laid out.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView

        row.findViewById<View>(R.id.h_more).performClick()
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(AdScheduleSettingsActivity::class.java.name, settings.component!!.className)
        // The campaign list passes schedule type 0 to the settings screen. The default -1 would
        // mean the extra is missing.
        assertEquals(0, settings.getIntExtra("intent_ad_schedule_type", -1))

        // Counts the list loads so far. The last wait needs a higher count, which shows the list
        // reloads after the switch.
        val loads = session.calls().count { it.contains("cpc/manage/campaign?") }
        row.findViewById<View>(R.id.action_update).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        session.waitFor { session.calls().firstOrNull { it == "PUT /cpc/manage/campaignSwitch/5/0" } }
        session.waitFor { session.calls().count { it.contains("cpc/manage/campaign?") }.takeIf { it > loads } }
    }
}
