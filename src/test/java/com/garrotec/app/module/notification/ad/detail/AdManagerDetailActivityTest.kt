/*
 * Starts AdManagerDetailActivity with an AdNoticeBean in the multi_ad_notify_bean extra and checks
 * what it loads. In these tests a module 3 notice loads campaignManage/{campaignId}, and a module
 * 4 notice loads the paged campaign list. That list appends the next page on scrolling to the end
 * and reloads from page 1 on resume. With no notice, or with a notice for a shop that is not
 * enabled, the list is hidden and no request is made. Sign-in reuses AdManagerActivityTest's
 * constants, with shop 3 seeded as the only enabled shop.
 */
package com.garrotec.app.module.notification.ad.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.ad.AdManagerActivityTest
import com.garrotec.app.module.notification.ad.AdNoticeBean
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An ad notice's detail (opened from an ad notice row): a campaign notice shows that campaign. */
@RunWith(RobolectricTestRunner::class)
class AdManagerDetailActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", AdManagerActivityTest.USER)
        // Only shop 3 is enabled, which the shopId 99 test relies on.
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(AdManagerActivityTest.SELLER, SiteAccount::class.java)))
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun campaignNoticeShowsItsCampaign() {
        // The path ends in the bean's campaignId, C9.
        session.backend.answer("cpc/manage/campaignManage/C9", """{"status":1,"content":{"profileId":"P1","name":"Spring","campaignId":9,"budget":20.0}}""")
        val bean = AdNoticeBean().apply { id = 4; shopId = 3; title = "Budget used up"; campaignId = "C9"; module = 3 }
        val start = Intent(ApplicationProvider.getApplicationContext(), AdManagerDetailActivity::class.java).putExtra("multi_ad_notify_bean", bean)
        val screen = Robolectric.buildActivity(AdManagerDetailActivity::class.java, start).setup().get()

        // The toolbar shows the notice's own title.
        assertEquals("Budget used up", screen.findViewById<TextView>(R.id.toolbar_title).text.toString())
        val rows = screen.findViewById<RecyclerView>(R.id.mList)
        val row = session.waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.ad_name) }
        assertEquals("Spring", row.text.toString())
        // first() works because this load is the only request the screen makes.
        val asked = session.backend.requests.first().path
        assertTrue(asked, asked.startsWith("/cpc/manage/campaignManage/C9?") && asked.contains("startTimestamp="))
    }

    @Test
    fun scrollingToTheEndOfACampaignScheduleNoticeAppendsTheNextPage() {
        // Builds ten rows with ids 1 to 10 and names "Spring 0" to "Spring 9". total 11 and
        // totalPage 2 leave one more page to load.
        val firstPage = (0 until 10).joinToString(",") { """{"id":${it + 1},"name":"Spring $it"}""" }
        session.backend.answer("cpc/manage/campaign", """{"status":1,"content":{"currentPage":1,"total":11,"totalPage":2,"result":[$firstPage]}}""")
        val bean = AdNoticeBean().apply { id = 6; shopId = 3; title = "Schedule"; campaignId = "C9"; module = 4 }
        val start = Intent(ApplicationProvider.getApplicationContext(), AdManagerDetailActivity::class.java).putExtra("multi_ad_notify_bean", bean)
        val screen = Robolectric.buildActivity(AdManagerDetailActivity::class.java, start).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.mList)
        session.waitFor { rows.adapter?.itemCount?.takeIf { it == 10 } }

        // Set before scrolling, so the page-2 request gets the one-row page.
        session.backend.answer("cpc/manage/campaign", """{"status":1,"content":{"currentPage":2,"total":11,"totalPage":2,"result":[{"id":11,"name":"Summer"}]}}""")
        // An exact 480x400 size fits only a few rows, so the large scrollBy reaches the end of the
        // list and triggers the next-page load.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 480, 400)
        rows.scrollBy(0, 100000)

        session.waitFor { session.calls().firstOrNull { it.startsWith("GET /cpc/manage/campaign?") && it.contains("currentPage=2") } }
        // 10 + 1 = 11 shows the page was appended, not swapped in.
        session.waitFor { rows.adapter?.itemCount?.takeIf { it == 11 } }
        assertEquals(11, rows.adapter!!.itemCount)
        // Scrolling back and laying out again recreates the holder at position 0. It must still
        // read "Spring 0", so the first page was kept.
        rows.scrollToPosition(0); rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)); rows.layout(0, 0, 480, 400)
        assertEquals("Spring 0", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.name_1).text.toString())
    }

    @Test
    fun comingBackAfterPagingReloadsFromTheFirstPage() {
        val firstPage = (0 until 10).joinToString(",") { """{"id":${it + 1},"name":"Spring $it"}""" }
        session.backend.answer("cpc/manage/campaign", """{"status":1,"content":{"currentPage":1,"total":11,"totalPage":2,"result":[$firstPage]}}""")
        val bean = AdNoticeBean().apply { id = 6; shopId = 3; title = "Schedule"; campaignId = "C9"; module = 4 }
        val start = Intent(ApplicationProvider.getApplicationContext(), AdManagerDetailActivity::class.java).putExtra("multi_ad_notify_bean", bean)
        val controller = Robolectric.buildActivity(AdManagerDetailActivity::class.java, start).setup()
        val rows = controller.get().findViewById<RecyclerView>(R.id.mList)
        session.waitFor { rows.adapter?.itemCount?.takeIf { it == 10 } }
        session.backend.answer("cpc/manage/campaign", """{"status":1,"content":{"currentPage":2,"total":11,"totalPage":2,"result":[{"id":11,"name":"Summer"}]}}""")
        // Loads page 2 directly instead of by scrolling.
        controller.get().loadPage(2)
        session.waitFor { rows.adapter?.itemCount?.takeIf { it == 11 } }

        // Back from a detail screen: the list is loaded again from its first page.
        session.backend.answer("cpc/manage/campaign", """{"status":1,"content":{"currentPage":1,"total":11,"totalPage":2,"result":[$firstPage]}}""")
        // pause() then resume() stands in for returning from another screen.
        controller.pause().resume()

        // The third campaign request follows page 1 and page 2, and it must ask for currentPage=1.
        val reload = session.waitFor { session.calls().filter { it.startsWith("GET /cpc/manage/campaign?") }.takeIf { it.size == 3 }?.last() }
        assertTrue(reload, reload.contains("currentPage=1"))
        // Back to 10 rows, so the reload replaced the list instead of appending to it.
        session.waitFor { rows.adapter?.itemCount?.takeIf { it == 10 } }
    }

    @Test
    fun openedWithoutANoticeShowsTheEmptyView() {
        // Started without the extra, so there is no notice to load.
        val screen = Robolectric.buildActivity(AdManagerDetailActivity::class.java).setup().get()

        session.idle()
        // With no notice, the toolbar falls back to ad_notification_title.
        assertEquals(screen.getString(R.string.ad_notification_title), screen.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.mList).visibility)
        // No request at all is made without a notice.
        assertTrue(session.backend.requests.isEmpty())
    }

    @Test
    fun noticeOfAShopNoLongerEnabledShowsTheEmptyView() {
        // shopId 99 is not among the enabled shops, which hold only shop 3.
        val bean = AdNoticeBean().apply { id = 5; shopId = 99; title = "Budget used up"; campaignId = "C9"; module = 3 }
        val start = Intent(ApplicationProvider.getApplicationContext(), AdManagerDetailActivity::class.java).putExtra("multi_ad_notify_bean", bean)
        val screen = Robolectric.buildActivity(AdManagerDetailActivity::class.java, start).setup().get()

        session.idle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.mList).visibility)
        // An unknown shop stops the screen before any request is made.
        assertTrue(session.backend.requests.isEmpty())
    }
}
