/*
 * Checks the ad-notice list screen against the scripted backend. @Before signs in and puts the
 * seller straight into UserAccountManager's enabled marketplaces, so shop 3 can be resolved
 * without a marketplace request. One test answers adPushLog with one notice, checks the row and
 * the query, and taps the row to open AdManagerDetailActivity with the notice as a parcelable
 * extra. The other leaves adPushLog unanswered and waits for the list to be hidden. The companion
 * constants are public because AdManagerDetailActivityTest signs in with the same ones.
 */
package com.garrotec.app.module.notification.ad

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.ad.detail.AdManagerDetailActivity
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
import org.robolectric.Shadows.shadowOf

/** Ad notices (Notification tab's ad card): the last 30 days' notices, a jumpable one opens its detail; a failed load shows the empty view. */
@RunWith(RobolectricTestRunner::class)
class AdManagerActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
        // Seeds the enabled marketplaces directly instead of through a backend answer.
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(SELLER, SiteAccount::class.java)))
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun noticesAreListedAndOneOpensItsDetail() {
        // The notice carries campaignId C9 and module 3, which the detail screen reads from the
        // extra.
        session.backend.answer("cpc/manage/multi/adPushLog", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"size":1,"result":[
            {"id":4,"shopId":3,"title":"Budget used up","content":"Campaign Spring ran out","createTime":"2026-12-15 08:00:00","campaignId":"C9","module":3}]}}""")
        val screen = Robolectric.buildActivity(AdManagerActivity::class.java).setup().get()

        val rows = screen.findViewById<RecyclerView>(R.id.mList)
        // A row without a content view keeps the wait going, so the wait ends only on a bound
        // notice row.
        val row = session.waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<View>(R.id.content) != null } }
        assertEquals("Budget used up", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Campaign Spring ran out", row.findViewById<TextView>(R.id.content).text.toString())
        val asked = session.backend.requests.first { it.path.startsWith("/cpc/manage/multi/adPushLog") }.path
        // Only the presence of the two timestamp parameters is checked, not their values.
        assertTrue(asked, listOf("currentPage=1", "pageSize=10", "startTimestamp=", "endTimestamp=").all { asked.contains(it) })

        row.performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(AdManagerDetailActivity::class.java.name, open.component?.className)
        // The started intent carries the clicked notice under multi_ad_notify_bean, and its
        // campaignId must survive the parcel.
        assertEquals("C9", open.getParcelableExtra<AdNoticeBean>("multi_ad_notify_bean")?.campaignId)
    }

    @Test
    fun failedLoadShowsTheEmptyView() {
        // No answer is set for adPushLog here, so its request fails.
        val screen = Robolectric.buildActivity(AdManagerActivity::class.java).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.mList)
        // The failed load hides the list (GONE), and the test waits for that.
        session.waitFor { list.takeIf { it.visibility == View.GONE } }
        assertTrue(session.calls().any { it.startsWith("GET /cpc/manage/multi/adPushLog?") })
    }

    /**
     * Public, not private, because the detail-screen test reuses SELLER and USER.
     */
    companion object {
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}"""
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
