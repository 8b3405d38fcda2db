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
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(AdManagerActivityTest.SELLER, SiteAccount::class.java)))
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun campaignNoticeShowsItsCampaign() {
        session.backend.answer("cpc/manage/campaignManage/C9", """{"status":1,"content":{"profileId":"P1","name":"Spring","campaignId":9,"budget":20.0}}""")
        val bean = AdNoticeBean().apply { id = 4; shopId = 3; title = "Budget used up"; campaignId = "C9"; module = 3 }
        val start = Intent(ApplicationProvider.getApplicationContext(), AdManagerDetailActivity::class.java).putExtra("multi_ad_notify_bean", bean)
        val screen = Robolectric.buildActivity(AdManagerDetailActivity::class.java, start).setup().get()

        assertEquals("Budget used up", screen.findViewById<TextView>(R.id.toolbar_title).text.toString())
        val rows = screen.findViewById<RecyclerView>(R.id.mList)
        val row = session.waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.ad_name) }
        assertEquals("Spring", row.text.toString())
        val asked = session.backend.requests.first().path
        assertTrue(asked, asked.startsWith("/cpc/manage/campaignManage/C9?") && asked.contains("startTimestamp="))
    }

    @Test
    fun noticeOfAShopNoLongerEnabledShowsTheEmptyView() {
        val bean = AdNoticeBean().apply { id = 5; shopId = 99; title = "Budget used up"; campaignId = "C9"; module = 3 }
        val start = Intent(ApplicationProvider.getApplicationContext(), AdManagerDetailActivity::class.java).putExtra("multi_ad_notify_bean", bean)
        val screen = Robolectric.buildActivity(AdManagerDetailActivity::class.java, start).setup().get()

        session.idle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.mList).visibility)
        assertTrue(session.backend.requests.isEmpty())
    }
}
