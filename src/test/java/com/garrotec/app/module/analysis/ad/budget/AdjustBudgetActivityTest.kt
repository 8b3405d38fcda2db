/*
 * Tests the budget hosting list. openWithCampaign scripts a one-campaign page in the given hosting
 * state and a used-count quota with a limit of 5. It waits for the list fragment, its single row
 * and the used count published by the view model, then lays the list out and returns the row. One
 * test pauses a hosted campaign through the confirm dialog and checks the PUT and a reload. The
 * other tries to restart hosting with the quota used up and expects a notice instead of any
 * lookup.
 */
package com.garrotec.app.module.analysis.ad.budget

import ad.budget.AdBudgetViewModel
import ad.budget.AdScheduleListFragment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.util.FilterRadioLabels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdjustBudgetActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * Searches depth-first and returns the first RecyclerView in child order, or null when there
     * is none.
     */
    private fun recyclerIn(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerIn(view.getChildAt(it)) }
        else -> null
    }

    /** Opens the screen on the budget-hosting tab with one campaign in [opState] and returns its row. */
    private fun openWithCampaign(opState: Int, used: Int): View {
        backend.answer("cpc/operate/setting/budget/list", """{"status":1,"content":{"currentPage":1,"total":1,"totalPage":1,"result":[
            {"campaignId":5,"campaignName":"Spring","opState":$opState,"originalBudget":"10"}]}}""")
        // When used equals the limit of 5 the quota is exhausted; a used count of 1 leaves room.
        backend.answer("cpc/manage/usedCount", """{"status":1,"content":{"limit":5,"number":$used}}""")
        val screen = Robolectric.buildActivity(AdjustBudgetActivity::class.java).setup().get()
        val fragment = session.waitFor { screen.supportFragmentManager.fragments.filterIsInstance<AdScheduleListFragment>().firstOrNull { it.view != null } }
        val list = recyclerIn(fragment.requireView())!!
        session.waitFor { list.adapter?.itemCount?.takeIf { it == 1 } }
        // The used count has no view of its own; the fragment keeps what its view model publishes.
        session.waitFor { (fragment.viewModel as AdBudgetViewModel).budgetUsed.value }
        // idle lets anything still queued after those waits run before the row is taken.
        session.idle()
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun hostedCampaignIsListedAndPausingItsHostingSwitchesItAndReloads() {
        // The manage-info reply is scripted here; the quota test asserts that this lookup is never
        // made.
        backend.answer("cpc/manage/campaignManageInfo/5", """{"status":1,"content":{"fixedEnabled":0}}""")
        backend.answer("cpc/operate/setting/switch/budget/0", """{"status":1,"content":1}""", "PUT")
        val row = openWithCampaign(opState = 1, used = 1)
        // Counting list loads before the switch lets the later wait detect the reload as a higher
        // count.
        val loads = session.calls().count { it.contains("setting/budget/list") }
        row.findViewById<View>(R.id.ll_switch_status).performClick()
        // The pause goes through the confirm dialog's agree button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_agree).performClick()

        val put = session.waitFor { backend.requests.firstOrNull { it.method == "PUT" } }
        assertEquals("/cpc/operate/setting/switch/budget/0", put.path)
        // The body is a JSON array holding the campaign id 5.
        assertEquals("[5]", put.body)
        session.waitFor { session.calls().count { it.contains("setting/budget/list") }.takeIf { it > loads } }
    }

    @Test
    fun restartingHostingIsRefusedOnceTheBudgetChangesAreUsedUp() {
        // The campaign is not hosted (opState 0), and 5 of 5 budget changes are used.
        val row = openWithCampaign(opState = 0, used = 5)
        row.findViewById<View>(R.id.ll_switch_status).performClick()
        session.idle()
        assertFalse(session.calls().any { it.contains("campaignManageInfo") })
        val notice = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content)
        assertEquals(FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_msgbox4), notice.text.toString())
    }
}
