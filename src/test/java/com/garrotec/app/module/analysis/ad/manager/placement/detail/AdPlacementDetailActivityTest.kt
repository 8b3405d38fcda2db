/*
 * Opens the placement detail activity with a time scope, a placement name, a time zone and a
 * campaign id, then reads the first summary card from its AdPlacementChartFragment. The summary
 * stub and the days stub give different impressions for the same placement, so the card's value
 * shows which answer it came from. The test also pins how many placement requests the screen
 * makes.
 */
package com.garrotec.app.module.analysis.ad.manager.placement.detail

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ad.placement.AdPlacementChartFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.NewAdManagerActivityTest
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** One placement's trend, opened from a placement row of an SP campaign (AdPlacementFragment). */
@RunWith(RobolectricTestRunner::class)
class AdPlacementDetailActivityTest {

    /**
     * Uses the same sign-in and enabled-marketplace setup as NewAdManagerActivityTest.
     */
    private val session = ScreenSession().apply {
        signIn("seller@shop.example", NewAdManagerActivityTest.USER)
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(NewAdManagerActivityTest.SELLER, SiteAccount::class.java)))
    }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun placementTrendShowsThePlacementsTotalsOfThePeriod() {
        // The summary gives Top of Search 3000 impressions and the other placement 100.
        backend.answer("sponsored/campaignPlacementPerformance", """{"status":1,"content":[
            {"placement":"Top of Search on-Amazon","impressions":3000,"clicks":90},{"placement":"Other on-Amazon","impressions":100,"clicks":2}]}""")
        // The days answer holds a single day of 1000 for Top of Search, so a card built from the
        // days would read 1,000 rather than 3,000.
        backend.answer("sponsored/campaignPlacementPerformance/days", """{"status":1,"content":[
            {"date":"2026-12-08","placement":"Top of Search on-Amazon","impressions":1000,"clicks":30}]}""")
        // As the placement row starts it (AdPlacementFragment).
        val start = Intent(ApplicationProvider.getApplicationContext(), AdPlacementDetailActivity::class.java)
            .putExtra("time", IntentTimeBean().apply { dateScope = 7 }).putExtra("placement", "Top of Search on-Amazon")
            .putExtra("timeZone", "America/Los_Angeles").putExtra("campaignId", 9L)
        val screen = Robolectric.buildActivity(AdPlacementDetailActivity::class.java, start).setup().get()

        // The cards live in the chart fragment's own view, found as the first
        // AdPlacementChartFragment among the activity's fragments.
        val chart = screen.supportFragmentManager.fragments.filterIsInstance<AdPlacementChartFragment>().first()
        val cards = chart.requireView().findViewById<RecyclerView>(R.id.rv_list)
        val first = session.waitFor { cards.findViewHolderForAdapterPosition(0)?.itemView }
        // The first card is expected to be impressions, labelled with the localized string.
        assertEquals(FilterRadioLabels.getLocalizedString(R.string.global_ad_impression), first.findViewById<TextView>(R.id.tv_label).text.toString())
        // 3000 is expected with a grouping comma, as "3,000".
        assertEquals("3,000", first.findViewById<TextView>(R.id.tv_value).text.toString())
        val asked = session.calls().filter { it.startsWith("GET /sponsored/campaignPlacementPerformance") }
        // Summary and days paths both start with this prefix, so the two kinds of request are
        // counted together. The total must be exactly 7, and the message prints the calls if it is
        // not.
        assertEquals(asked.toString(), 7, asked.size)
        // At least one days request must filter by campaign 9 and a placement starting with "Top".
        assertTrue(asked.toString(), asked.any { it.contains("/days?") && it.contains("campaignId=9") && it.contains("placement=Top") })
    }
}
