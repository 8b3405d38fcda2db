/*
 * Tests the team KPI screen for the current month. The setup signs in with one seller account and
 * one shop, registers that account as a marketplace, and sets replies for profit, team sales and
 * best SKU. Each test then sets its own reply for the year's targets. With targets for the month
 * present, the screen compares the month's figures against them and ranks the teams in reply
 * order. Without targets, it shows a set-first prompt, makes no best SKU call, and offers a button
 * that opens the target screen for the month.
 */
package com.garrotec.app.module.teamkpi

import android.view.View
import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.teamkpi.settings.target.KpiTargetActivity
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DateUtil
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Team KPI (home feature list): the month's figures against its targets, and the team ranking on the second tab. */
@RunWith(RobolectricTestRunner::class)
class TeamKpiActivityTest {

    private lateinit var session: ScreenSession
    /**
     * Offset 0 is the current month, as a year-month string split at the dash: year is the part
     * before it, and monthNumber is the part after it parsed as an Int.
     */
    private val month = DateUtil.getMonthStringOffset(0)
    private val year = month.substringBefore("-")
    private val monthNumber = month.substringAfter("-").toInt()

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
        // SELLER is parsed as a SiteAccount and becomes the only enabled marketplace.
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(SELLER, SiteAccount::class.java)))
        // The month's figures: principal 1200, profit 300 and a profit rate of 25, which the
        // targets below are compared against.
        session.backend.answer("profitInfo/shop", """{"status":1,"content":{"totalPrincipal":1200.0,"profit":300.0,"profitRate":25.0}}""", "POST")
        // Alpha is listed before Beta, and the ranking is expected to keep that order.
        session.backend.answer("performance/team/sales", """{"status":1,"content":[{"teamId":7,"teamName":"Alpha"},{"teamId":8,"teamName":"Beta"}]}""")
        session.backend.answer("performance/sales/bestSku", """{"status":1,"content":[]}""")
    }

    @After
    fun stopBackend() = session.close()

    private fun open() = Robolectric.buildActivity(TeamKpiActivity::class.java).setup().get()

    @Test
    fun monthIsComparedWithItsTargetsAndTeamsAreRanked() {
        // The test expects principal 1200 against a target of 1000 to show as done, and profit 300
        // against 400 to show as not done.
        session.backend.answer("performance/target/$year", """{"status":1,"content":[{"year":$year,"month":$monthNumber,
            "principal":1000.0,"profit":400.0,"profitRate":20.0,"principalAttribute":1,"profitAttribute":1,"profitRateAttribute":0}]}""")
        val screen = open()

        val saleResult = screen.findViewById<TextView>(R.id.team_kpi_sale_result)
        session.waitFor { saleResult.text.toString().takeIf { it == screen.getString(R.string.team_kpi_sale_done) } }
        assertEquals(screen.getString(R.string.team_kpi_profit_undone), screen.findViewById<TextView>(R.id.team_kpi_profit_result).text.toString())
        // The current sale is shown with a thousands separator, so 1200 appears as 1,200.
        assertTrue(screen.findViewById<TextView>(R.id.team_kpi_current_sale).text.toString().contains("1,200"))
        session.waitFor { screen.findViewById<TextView>(R.id.best_team_name).text.toString().takeIf { it == "Alpha" } }

        // single fails unless exactly one BestTeamFragment is attached; requireView throws if it
        // has no view yet.
        val teams = screen.supportFragmentManager.fragments.filterIsInstance<BestTeamFragment>().single().requireView()
        session.waitFor { teams.findViewById<TextView>(R.id.gold_name).text.toString().takeIf { it == "Alpha" } }
        assertEquals("Beta", teams.findViewById<TextView>(R.id.silver_name).text.toString())
        val calls = session.calls()
        // The team sales call must start on the first day of the current month.
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /performance/team/sales?") && it.contains("startDate=$month-01") })
    }

    @Test
    fun monthWithoutTargetsAsksToSetThemFirst() {
        // An empty target list for the year means the month has no targets.
        session.backend.answer("performance/target/$year", """{"status":1,"content":[]}""")
        val screen = open()

        val bestTeam = screen.findViewById<TextView>(R.id.best_team_name)
        // The best team label shows the set-first prompt instead of a team name.
        session.waitFor { bestTeam.text.toString().takeIf { it == screen.getString(R.string.team_kpi_set_first) } }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.history_month_layout).visibility)
        // Without targets, the best SKU path is never called.
        assertFalse(session.calls().toString(), session.calls().any { it.contains("bestSku") })

        screen.findViewById<View>(R.id.action_set).performClick()
        // The set button starts KpiTargetActivity with the current month as its month extra.
        val target = shadowOf(screen).nextStartedActivity
        assertEquals(KpiTargetActivity::class.java.name, target.component?.className)
        assertEquals(month, target.getStringExtra("month"))
    }

    companion object {
        /**
         * One seller account with id 11 and one active shop with id 3; the defaults in USER refer
         * to these ids.
         */
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}"""
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
