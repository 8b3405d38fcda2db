/*
 * Opens the audience detail screen with a campaign id, an audience id, a seven-day scope and a
 * time zone, then checks the first summary card and the days request. The list stub returns two
 * audiences so the test can tell which row the summary was taken from. The days request must carry
 * the same campaign and audience ids as the intent.
 */
package com.garrotec.app.module.analysis.ad.manager.audience.detail

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.NewAdManagerActivityTest
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** One audience's performance, opened from an audience row of an SP campaign. */
@RunWith(RobolectricTestRunner::class)
class AdAudienceDetailActivityTest {

    /**
     * Uses the same sign-in and enabled-marketplace setup as NewAdManagerActivityTest, with its
     * USER and SELLER JSON.
     */
    private val session = ScreenSession().apply {
        signIn("seller@shop.example", NewAdManagerActivityTest.USER)
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(NewAdManagerActivityTest.SELLER, SiteAccount::class.java)))
    }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun audienceSummaryIsTheRowOfThatAudience() {
        // AUD0 is listed first with 999 impressions. A summary that took the first row, instead of
        // the row whose audienceId is AUD1, would show 999 rather than 400.
        backend.answer("cpc/manage/campaign/audience/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":2,"size":2,"result":[
            {"audienceId":"AUD0","audienceName":"Others","impressions":999},{"audienceId":"AUD1","audienceName":"Shoppers","impressions":400,"clicks":8}]}}""")
        // The two days sum to 150 + 250 = 400, which matches AUD1's row total.
        backend.answer("cpc/manage/campaign/audience/days", """{"status":1,"content":[{"date":"2026-12-14","impressions":150},{"date":"2026-12-15","impressions":250}]}""")
        val start = Intent(ApplicationProvider.getApplicationContext(), AdAudienceDetailActivity::class.java)
            .putExtra("campaignId", 9L).putExtra("audienceId", "AUD1")
            .putExtra("time", IntentTimeBean().apply { dateScope = 7 }).putExtra("timeZone", "America/Los_Angeles")
        val screen = Robolectric.buildActivity(AdAudienceDetailActivity::class.java, start).setup().get()

        val cards = screen.findViewById<RecyclerView>(R.id.rv_list)
        // Waits until the first card is bound and has a tv_value view.
        val first = session.waitFor { cards.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_value) }
        // Formats 400.0 through the app's own helper, so the expectation follows the app's number
        // format.
        assertEquals(Ama4sellerUtils.formatNumberNullable(400.0), first.text.toString())
        val days = backend.requests.first { it.path.startsWith("/cpc/manage/campaign/audience/days") }.path
        assertTrue(days, days.contains("campaignId=9") && days.contains("audienceId=AUD1"))
    }
}
