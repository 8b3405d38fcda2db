/*
 * Drives the screen where campaigns are picked to follow for suggestions. The backend answers with
 * one already-followed campaign and a page of three campaigns. open builds the screen with a quota
 * of campaigns that may still be picked, waits for all three rows and lays the list out so rows
 * can be read through row. One test picks a campaign and confirms it, then checks the POST body.
 * The other checks that picks beyond the quota are refused, both by select-all and by a second
 * single pick.
 */
package com.garrotec.app.module.analysis.ad.suggestion.focus.add

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.AdAsinActivityTest
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Picking campaigns to follow for suggestions, opened from the suggestions screen with the quota left. */
@RunWith(RobolectricTestRunner::class)
class AdAddFocusSuggestionActivityTest {

    private val session = ScreenSession().apply { signIn("seller@shop.example", AdAsinActivityTest.AD_USER) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * remaining sets how many more campaigns may be picked, and usage is passed as zero. The GET
     * answer lists campaign 1 as followed, which is why row 0 starts with its checkbox disabled.
     */
    private fun open(remaining: Int): Pair<AdAddFocusSuggestionActivity, RecyclerView> {
        backend.answer("ad-recommendation-subscription", """{"status":1,"content":[{"campaignId":1,"profileId":77}]}""", "GET")
        backend.answer("ad-pop/campaign", """{"status":1,"content":{"currentPage":1,"total":3,"totalPage":1,"result":[
            {"campaignId":1,"profileId":77,"name":"Followed"},{"campaignId":2,"profileId":77,"name":"Spring"},{"campaignId":3,"profileId":77,"name":"Autumn"}]}}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), AdAddFocusSuggestionActivity::class.java)
            .putExtra("remaining", remaining).putExtra("usage", 0)
        val screen = Robolectric.buildActivity(AdAddFocusSuggestionActivity::class.java, start).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // All three campaigns, including the followed one, are expected as rows.
        session.waitFor { list.adapter?.itemCount?.takeIf { it == 3 } }
        // Measuring and laying out the list to a fixed size makes it bind its rows, so
        // findViewHolderForAdapterPosition can return them.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return screen to list
    }

    /**
     * Throws if the row at i has not been bound, so callers lay the list out first.
     */
    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun pickingACampaignAndConfirmingFollowsIt() {
        backend.answer("ad-recommendation-subscription", """{"status":1,"content":"ok"}""", "POST")
        val (screen, list) = open(remaining = 5)
        assertFalse(row(list, 0).findViewById<CheckBox>(R.id.cb_select).isEnabled)
        row(list, 1).performClick()
        val add = screen.findViewById<View>(R.id.tv_add)
        assertTrue(add.isEnabled)
        add.performClick()
        // The add button opens a dialog, and the POST is awaited only after its agree button is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_agree).performClick()

        val post = session.waitFor { backend.requests.firstOrNull { it.method == "POST" } }
        // Only campaign 2 was picked, so campaign 3 must be absent from the body. The body itself
        // is the failure message.
        assertTrue(post.body, post.body.contains("\"campaignId\":2") && !post.body.contains("\"campaignId\":3"))
        // After the POST, a dialog is expected to be showing with its agree button gone.
        session.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.action_agree).visibility == View.GONE } }
    }

    @Test
    fun picksBeyondTheQuotaAreRefused() {
        val (screen, list) = open(remaining = 1)
        val selectAll = screen.findViewById<CheckBox>(R.id.cb_all_select)
        // With a quota of 1, select-all over three campaigns is refused and the box stays
        // unchecked.
        selectAll.performClick()
        assertFalse(selectAll.isChecked)
        row(list, 1).performClick()
        row(list, 2).performClick()
        // The list is laid out again after the clicks so the checkbox states read below are the
        // rebound ones.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The pick on row 1 uses up the quota of 1, so the following pick on row 2 is refused.
        assertTrue(row(list, 1).findViewById<CheckBox>(R.id.cb_select).isChecked)
        assertFalse(row(list, 2).findViewById<CheckBox>(R.id.cb_select).isChecked)
    }
}
