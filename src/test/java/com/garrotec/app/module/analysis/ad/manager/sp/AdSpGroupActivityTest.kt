/*
 * Tests the SP campaign screen, which open() starts the same way every time. The campaign goes
 * into AdManagerSelection.editingBean, and the intent carries its name, id 9, profile and a
 * seven-day range. The screen hosts an ad group list, a placement tab with its own child pages and
 * a negative keyword list. Each test answers only the paths its page needs, finds that page
 * through the fragment manager and waits for the first row. It then checks what the row shows and
 * which query was sent. Row clicks are checked through the next started activity and its extras.
 * editingBean is cleared after every test.
 */
package com.garrotec.app.module.analysis.ad.manager.sp

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ad.placement.AdPlacementFragment
import ad.placement.AdPlacementTabFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.AdManagerSelection
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.group.AdGroupFragment
import com.garrotec.app.module.analysis.ad.manager.placement.detail.AdPlacementDetailActivity
import com.garrotec.app.module.analysis.ad.manager.NewAdManagerActivityTest
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import negativekeyword.AdNeKeywordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An SP campaign opened from its campaign row: ad groups, placements and negative keywords tabs. */
@RunWith(RobolectricTestRunner::class)
class AdSpGroupActivityTest {

    /**
     * Sign-in and the marketplace list are set up before any test builds the screen.
     */
    private val session = ScreenSession().apply {
        signIn("seller@shop.example", NewAdManagerActivityTest.USER)
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(NewAdManagerActivityTest.SELLER, SiteAccount::class.java)))
    }
    private val backend = session.backend

    @After
    fun stopBackend() {
        // open() sets editingBean on AdManagerSelection, which is reached without an instance.
        // Clearing it here keeps the campaign from carrying into later tests.
        AdManagerSelection.editingBean = null
        session.close()
    }

    /** As the campaign row opens it (AdManagerAdapter.openRow). */
    private fun open(): AdSpGroupActivity {
        AdManagerSelection.editingBean = AdManagerBean().apply { id = 9; name = "Spring"; campaignType = "0" }
        // campaignId is put as a Long, so the screen must read it as one. The key "profitId" is
        // used as it stands.
        val start = Intent(ApplicationProvider.getApplicationContext(), AdSpGroupActivity::class.java)
            .putExtra("campaignName", "Spring").putExtra("campaignId", 9L).putExtra("profitId", "P1")
            .putExtra("time", IntentTimeBean().apply { dateScope = 7 })
        return Robolectric.buildActivity(AdSpGroupActivity::class.java, start).setup().get()
    }

    /**
     * Returns the first fragment of type F among the activity's top-level fragments and throws if
     * there is none. Pages held by a child fragment manager are not found here.
     */
    private inline fun <reified F : Fragment> FragmentActivity.page(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().first()

    /**
     * Waits until row 0 is bound and laid out, then returns its item view.
     */
    private fun firstRow(list: RecyclerView) = session.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }

    @Test
    fun adGroupsAreListedWithTheirStatusAndOneOpensItsAds() {
        backend.answer("cpc/manage/groupManage/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"size":1,"result":[
            {"id":31,"campaignId":9,"name":"Group A","state":"enabled","bid":0.8,"profileId":"P1"}]}}""")
        // The status reply uses the same id 31 as the listed group, because the status call is
        // made for the ids just loaded.
        backend.answer("cpc/manage/groupManage/remote", """{"status":1,"content":[{"id":31,"remote":true,"servingStatus":"AD_GROUP_STATUS_ENABLED"}]}""")
        val screen = open()

        assertEquals("Spring", screen.titleView.text.toString())
        val list = screen.page<AdGroupFragment>().requireView().findViewById<RecyclerView>(R.id.list)
        // The status call names the listed group ids, so seeing groupIds=31 shows the list reply
        // was read first.
        session.waitFor { session.calls().firstOrNull { it.startsWith("GET /cpc/manage/groupManage/remote?groupIds=31") } }
        // Lets the status reply be applied before the row is read.
        session.idle()
        val row = firstRow(list)
        assertEquals("Group A", row.findViewById<TextView>(R.id.ad_name).text.toString())
        val asked = backend.requests.first { it.path.startsWith("/cpc/manage/groupManage/list") }.path
        // The list must ask for campaign 9 from the intent, starting at page 1.
        assertTrue(asked, asked.contains("campaignId=9") && asked.contains("currentPage=1"))

        row.performClick()
        // Robolectric records started activities instead of launching them, so the next intent is
        // read from the shadow.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AdSpProductActivity::class.java.name, next.component?.className)
        // Both the group id 31 and the campaign id 9 are passed as Long extras.
        assertEquals(31L, next.getLongExtra("groupId", 0))
        assertEquals(9L, next.getLongExtra("campaignId", 0))
    }

    /** A phone-sized screen: the placement page sits under two tab strips and the date filter. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun placementsAreListedAndOneOpensItsTrend() {
        // The reply lists the detail-page placement first and the top-of-search placement second.
        // Row 0 is expected to show the first-page title and open the top-of-search placement, so
        // the screen reorders the entries instead of keeping the reply's order.
        backend.answer("sponsored/campaignPlacementPerformance", """{"status":1,"content":[
            {"placement":"Detail Page on-Amazon","impressions":100,"clicks":2},{"placement":"Top of Search on-Amazon","impressions":300,"clicks":9}]}""")
        val screen = open()

        // The placement tab keeps its pages in its child fragment manager. The page picked is the
        // one whose isAmazonBusiness argument is false.
        val placements = screen.page<AdPlacementTabFragment>().childFragmentManager.fragments
            .filterIsInstance<AdPlacementFragment>().first { it.arguments?.getBoolean("isAmazonBusiness") == false }
        val row = firstRow(placements.requireView().findViewById(R.id.list))
        assertEquals(FilterRadioLabels.getLocalizedString(R.string.ad_manager_first_page), row.findViewById<TextView>(R.id.tv_title).text.toString())
        val asked = backend.requests.first { it.path.startsWith("/sponsored/campaignPlacementPerformance") }.path
        // startDate is only checked for presence, not for its value.
        assertTrue(asked, asked.contains("campaignId=9") && asked.contains("startDate="))

        row.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AdPlacementDetailActivity::class.java.name, next.component?.className)
        // The extra carries the raw placement text from the reply, not the localized title shown
        // in the row.
        assertEquals("Top of Search on-Amazon", next.getStringExtra("placement"))
        assertEquals(9L, next.getLongExtra("campaignId", 0))
    }

    @Test
    fun negativeKeywordsAreListed() {
        // The keyword list path has the campaign id 9 from the intent built into it.
        backend.answer("cpc/manage/campaignNegativeKeyword/9/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"size":1,"result":[
            {"keywordId":70,"campaignId":9,"keywordText":"cheap shoes","matchType":"negativeExact","state":"enabled"}]}}""")
        val screen = open()

        val list = screen.page<AdNeKeywordFragment>().requireView().findViewById<RecyclerView>(R.id.list)
        val row = firstRow(list)
        assertEquals("cheap shoes", row.findViewById<TextView>(R.id.key_name).text.toString())
        // With one keyword loaded, the list itself must be visible.
        assertEquals(View.VISIBLE, list.visibility)
    }
}
