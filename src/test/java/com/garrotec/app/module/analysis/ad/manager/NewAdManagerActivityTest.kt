/*
 * Exercises the ad manager screen's three tabs: campaigns, portfolios and account settings. Each
 * tab is found as the first fragment of its type in the activity's fragment manager. Every test
 * stubs backend paths first, opens the activity through Robolectric and then polls with
 * session.waitFor until a row or view reaches the expected state, because answers arrive
 * asynchronously. Clicks are checked through the shadow's next started activity or through the
 * recorded PUT body. The companion's SELLER and USER JSON are shared by the other ad manager tests
 * for sign-in and marketplace setup.
 */
package com.garrotec.app.module.analysis.ad.manager

import app.event.FragmentHolder
import app.base.RxEventBus
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.portfolio.AdPortfolioManagerFragment
import com.garrotec.app.module.analysis.ad.manager.sp.AdSpGroupActivity
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ad manager (tabs campaigns, portfolios, account settings). */
@RunWith(RobolectricTestRunner::class)
class NewAdManagerActivityTest {

    /**
     * Signs in with USER and then registers SELLER, parsed with Gson into a SiteAccount, as the
     * enabled marketplaces, so the US shop with its currency and time zone exists before any
     * screen opens.
     */
    private val session = ScreenSession().apply {
        signIn("seller@shop.example", USER)
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(SELLER, SiteAccount::class.java)))
    }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    private fun open() = Robolectric.buildActivity(NewAdManagerActivity::class.java).setup().get()

    /**
     * requireView throws if the fragment has no view yet, so this is only called after setup() has
     * run the lifecycle.
     */
    private inline fun <reified F : Fragment> NewAdManagerActivity.tab(): View =
        supportFragmentManager.fragments.filterIsInstance<F>().first().requireView()

    /**
     * The probe defaults to accepting any row. With a probe, the wait continues until row 0 is
     * bound and passes it, for example until a status text changes after a second response.
     */
    private fun firstRow(list: RecyclerView, probe: (View) -> Boolean = { true }) =
        session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf(probe) }

    @Test
    fun campaignsShowTheirServingStatusAndAnSpCampaignOpensItsGroups() {
        // One campaign with id 9 and campaignType "0", which the click below is expected to open
        // in the SP group screen.
        backend.answer("cpc/manage/campaignManage/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"size":1,"result":[
            {"id":9,"name":"Spring","campaignType":"0","state":"enabled","budget":20.0,"profileId":"P1"}]}}""")
        // The remote answer gives campaign 9 the out-of-budget serving status that the row is
        // expected to show.
        backend.answer("cpc/manage/campaignManage/remote", """{"status":1,"content":[{"id":9,"remote":true,"servingStatus":"CAMPAIGN_OUT_OF_BUDGET"}]}""")
        backend.answer("cpc/manage/portfolio", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":0,"size":0,"result":[]}}""")
        val screen = open()

        val list = screen.tab<AdManagerFragment>().findViewById<RecyclerView>(R.id.list)
        // Reading the expected text from resources keeps the comparison independent of the display
        // language.
        val outOfBudget = screen.getString(R.string._ADVERTISEMENT_SERVING_STATUS_CAMPAIGN_OUT_OF_BUDGET)
        val row = firstRow(list) { it.findViewById<TextView>(R.id.status).text.toString() == outOfBudget }
        assertEquals("Spring", row.findViewById<TextView>(R.id.ad_name).text.toString())
        val asked = backend.requests.first { it.path.startsWith("/cpc/manage/campaignManage/list") }.path
        // The list query must ask for results sorted by spend, for page 1, with a start timestamp
        // present.
        assertTrue(asked, listOf("sortColumn=spend", "currentPage=1", "startTimestamp=").all { asked.contains(it) })
        // The remote status call is made with the listed campaign's id.
        assertTrue(session.calls().any { it.startsWith("GET /cpc/manage/campaignManage/remote?campaignIds=9") })

        row.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AdSpGroupActivity::class.java.name, next.component?.className)
        // The id 9 travels as a Long extra; the default 0 would reveal a missing extra.
        assertEquals(9L, next.getLongExtra("campaignId", 0))
    }

    @Test
    fun anotherScreensShopChangeReloadsTheCampaignsOnce() {
        backend.answer("cpc/manage/campaignManage/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"size":1,"result":[
            {"id":9,"name":"Spring","campaignType":"0","state":"enabled","budget":20.0,"profileId":"P1"}]}}""")
        backend.answer("cpc/manage/portfolio", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":0,"size":0,"result":[]}}""")
        val screen = open()
        val list = screen.tab<AdManagerFragment>().findViewById<RecyclerView>(R.id.list)
        firstRow(list)
        // A local function, so that each call re-reads the request log and counts the list
        // requests made so far.
        fun listCalls() = backend.requests.count { it.path.startsWith("/cpc/manage/campaignManage/list") }
        // Baseline counts of list requests and rows, taken after the first page is shown.
        val (calls, rows) = listCalls() to list.adapter!!.itemCount

        // Posts a FragmentHolder for the portfolio fragment on the event bus, the way a shop
        // change made on another screen would.
        RxEventBus.postEvent(FragmentHolder(screen.supportFragmentManager.fragments.filterIsInstance<AdPortfolioManagerFragment>().first()))
        session.waitFor { listCalls().takeIf { it > calls } }
        // Gives any duplicate reload half a second to happen before counting; without this pause,
        // a second reload could land after the assertion.
        Thread.sleep(500)
        session.idle()
        // Exactly one more request is expected, for example from 1 to 2. The row count must also
        // stay the same, so the reloaded page must not be appended to the old rows.
        assertEquals(calls + 1, listCalls())
        assertEquals(rows, list.adapter!!.itemCount)
    }

    @Test
    fun portfoliosAreListedAndOneOpensItsCampaigns() {
        // A portfolio with id 5, expected to open AdManagerActivity with type 15 and the Long
        // portfolio_id 5.
        backend.answer("cpc/manage/portfolio/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"size":1,"result":[
            {"portfolioId":5,"name":"Brand line","state":"enabled"}]}}""")
        val screen = open()

        val list = screen.tab<AdPortfolioManagerFragment>().findViewById<RecyclerView>(R.id.list)
        val row = firstRow(list)
        assertEquals("Brand line", row.findViewById<TextView>(R.id.ad_name).text.toString())
        val asked = backend.requests.first { it.path.startsWith("/cpc/manage/portfolio/list") }.path
        // The portfolio list query carries start and end dates and a page size of 10.
        assertTrue(asked, listOf("startDate=", "endDate=", "pageSize=10").all { asked.contains(it) })

        row.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AdManagerActivity::class.java.name, next.component?.className)
        assertEquals(15, next.getIntExtra("type", 0))
        assertEquals(5L, next.getLongExtra("portfolio_id", 0))
    }

    @Test
    fun accountBudgetCapIsShownAndANewCapIsSaved() {
        // The same path is stubbed once per method: GET returns a daily budget of 50.0 with the
        // opt-out flag false, and PUT returns "ok".
        backend.answer("cpc/manage/account-budget", """{"status":1,"content":{"dailyBudget":50.0,"featureFlags":{"isOptedOutForAverageDailyBudgetIncrease":false}}}""", "GET")
        backend.answer("cpc/manage/account-budget", """{"status":1,"content":"ok"}""", "PUT")
        val screen = open()

        val tab = screen.tab<AdAccountSettingFragment>()
        // ll_content becomes visible once the budget has loaded, so the checks below read loaded
        // values.
        session.waitFor { tab.findViewById<View>(R.id.ll_content).takeIf { it.visibility == View.VISIBLE } }
        assertTrue(tab.findViewById<RadioButton>(R.id.rb_budget).isChecked)
        // With this response, both the budget option and rb_100 are expected to be checked.
        assertTrue(tab.findViewById<RadioButton>(R.id.rb_100).isChecked)
        // ErrorEditTextView exposes its inner EditText as edit.
        val budget = tab.findViewById<com.garrotec.app.widget.ErrorEditTextView>(R.id.et_budget).edit
        // 50.0 is shown the way Double.toString renders it, as "50.0".
        assertEquals("50.0", budget.text.toString())

        budget.setText("60")
        tab.findViewById<View>(R.id.action_save).performClick()
        val put = session.waitFor { backend.requests.firstOrNull { it.method == "PUT" } }
        // The PUT must send the typed text as the JSON string "60" and carry the loaded opt-out
        // flag false unchanged.
        assertTrue(put.body, put.body.contains("\"dailyBudget\":\"60\"") && put.body.contains("\"isOptedOutForAverageDailyBudgetIncrease\":false"))
    }

    companion object {
        /** A seller whose US shop carries its site info (currency, time zone), as the backend sends it. */
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}"""
        /**
         * USER embeds SELLER through a string template, so its defaultAccountId 11 and
         * defaultShopId 3 match the seller's id and its single shop's id.
         */
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
