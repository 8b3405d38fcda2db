/*
 * Opens the SB campaign screen the way a campaign row does and checks its tabs: targets, negative
 * keywords or ASINs, and search terms. Each test stubs only the endpoints of the tab under test,
 * builds the activity through open() and finds the tab as the first fragment of its type. page()
 * wraps one JSON item in a one-page result, and firstRow() waits until row 0 of a list is bound.
 * Requests are checked through backend.requests and session.calls.
 */
package com.garrotec.app.module.analysis.ad.manager.sb

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.target.AdTargetFragment
import com.garrotec.app.module.analysis.ad.manager.term.AdSearchTermFragment
import com.garrotec.app.module.analysis.ad.manager.term.detail.AdSearchTermDetailActivity
import com.garrotec.app.module.analysis.ad.manager.NewAdManagerActivityTest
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
import adnegative.AdNegativeFragment

/** An SB campaign opened from its campaign row: targets, negative targets and search terms tabs. */
@RunWith(RobolectricTestRunner::class)
class AdSbMainActivityTest {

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

    /** As the campaign row opens it (AdManagerAdapter.openRow). */
    private fun open(): AdSbMainActivity {
        // Campaign 12, named "Brand push", with profile "P1" and a seven-day scope.
        val start = Intent(ApplicationProvider.getApplicationContext(), AdSbMainActivity::class.java)
            .putExtra("campaignName", "Brand push").putExtra("campaignId", 12L).putExtra("profitId", "P1")
            .putExtra("time", IntentTimeBean().apply { dateScope = 7 })
        return Robolectric.buildActivity(AdSbMainActivity::class.java, start).setup().get()
    }

    /**
     * requireView throws if the fragment has no view, so this is used only after open().
     */
    private inline fun <reified F : Fragment> AdSbMainActivity.page(): View =
        supportFragmentManager.fragments.filterIsInstance<F>().first().requireView()

    /**
     * Returns the bound item view of row 0, waiting until it exists.
     */
    private fun firstRow(list: RecyclerView) = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }

    /**
     * For an item JSON x, this yields content with currentPage 1, totalPage 1, total 1, size 1 and
     * result [x].
     */
    private fun page(json: String) = """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"size":1,"result":[$json]}}"""

    @Test
    fun targetsAreListedWithTheirStatus() {
        // One target with id 40 in campaign 12.
        backend.answer("cpc/manage/targetManage/list", page("""{"id":40,"campaignId":12,"campaignType":"1","name":"running shoes","state":"enabled","bid":1.2}"""))
        backend.answer("cpc/manage/targetManage/remote", """{"status":1,"content":[{"id":40,"remote":true,"servingStatus":"TARGETING_CLAUSE_PAUSED"}]}""")
        val screen = open()

        // The title comes from the campaignName extra.
        assertEquals("Brand push", screen.titleView.text.toString())
        val list = screen.page<AdTargetFragment>().findViewById<RecyclerView>(R.id.list)
        // Waits for the status request for target 40, then idles so its answer is applied before
        // the row is read.
        session.waitFor { session.calls().firstOrNull { it.startsWith("GET /cpc/manage/targetManage/remote?targetIds=40") } }
        session.idle()
        val row = firstRow(list)
        assertEquals("running shoes", row.findViewById<TextView>(R.id.ad_name).text.toString())
        val asked = backend.requests.first { it.path.startsWith("/cpc/manage/targetManage/list") }.path
        // Targets are requested for campaign 12 with a page size of 20.
        assertTrue(asked, asked.contains("campaignId=12") && asked.contains("pageSize=20"))
    }

    @Test
    fun negativeKeywordsAreListed() {
        // The path holds the campaign id 12, followed by a 0 where a group id would go.
        backend.answer("cpc/manage/groupNegativeKeyword/12/0/list", page("""{"keywordId":71,"campaignId":12,"keywordText":"free sample","matchType":"negativePhrase","state":"enabled"}"""))
        val screen = open()

        // findViewById infers RecyclerView from firstRow's parameter type.
        val row = firstRow(screen.page<AdNegativeFragment>().findViewById(R.id.keyword_list))
        assertEquals("free sample", row.findViewById<TextView>(R.id.key_name).text.toString())
    }

    @Test
    fun withoutNegativeKeywordsTheNegativeAsinsAreListed() {
        // No negative keywords: an empty result with totalPage 0.
        backend.answer("cpc/manage/groupNegativeKeyword/12/0/list", """{"status":1,"content":{"currentPage":1,"totalPage":0,"total":0,"size":0,"result":[]}}""")
        backend.answer("cpc/manage/groupNegativeTarget/12/0/list", page("""{"id":72,"name":"B000NEG01","state":"enabled"}"""))
        val screen = open()

        val tab = screen.page<AdNegativeFragment>()
        // With no keywords, the tab is expected to list the negative ASINs in asin_list.
        val row = firstRow(tab.findViewById(R.id.asin_list))
        assertEquals("B000NEG01", row.findViewById<TextView>(R.id.neg_asin).text.toString())
        // The asin_keyword view is expected to be visible in this state.
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.asin_keyword).visibility)
    }

    @Test
    fun searchTermsOfTheCampaignsGroupAreListedAndOneOpensItsDetail() {
        // The campaign's group list returns group 31; the search-term query is expected to use
        // that id.
        backend.answer("cpc/manage/groupManage/list", page("""{"id":31,"campaignId":12,"name":"Group B"}"""))
        // One search term, "trail shoes", matched from the keyword "shoes".
        backend.answer("cpc/manage/searchTermList", page("""{"searchTerm":"trail shoes","keywordText":"shoes","isPat":0,"clicks":4}"""))
        val screen = open()

        val row = firstRow(screen.page<AdSearchTermFragment>().findViewById(R.id.list))
        assertTrue(row.findViewById<TextView>(R.id.tv_value1).text.toString().contains("trail shoes"))
        val asked = backend.requests.first { it.path.startsWith("/cpc/manage/searchTermList") }.path
        // groupId=31 comes from the group list answer, and campaignId=12 comes from the intent.
        assertTrue(asked, asked.contains("groupId=31") && asked.contains("campaignId=12"))

        row.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AdSearchTermDetailActivity::class.java.name, next.component?.className)
        // The detail extra is a String expected to contain the search term.
        assertTrue(next.getStringExtra("detail")!!.contains("trail shoes"))
    }
}
