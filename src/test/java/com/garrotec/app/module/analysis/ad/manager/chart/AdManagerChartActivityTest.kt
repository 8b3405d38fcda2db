/*
 * Covers the trend chart screen in two modes chosen by the mType extra: 14 for a portfolio and 1
 * for an ad group. The portfolio test stubs the portfolio list, the portfolio's days and the
 * hourly performance, then checks the title, the first summary card and the requests made. The
 * group test only checks that the daily request carries the campaign and group ids taken from the
 * intent. Each test signs in and registers the shared seller before building the activity.
 */
package com.garrotec.app.module.analysis.ad.manager.chart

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

/** A portfolio's (type 14) or an ad group's (type 1) trend chart, opened from its row's metrics. */
@RunWith(RobolectricTestRunner::class)
class AdManagerChartActivityTest {

    private val session = ScreenSession().apply {
        signIn("seller@shop.example", NewAdManagerActivityTest.USER)
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(NewAdManagerActivityTest.SELLER, SiteAccount::class.java)))
    }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun portfolioChartShowsItsSummaryCards() {
        // A single portfolio row with 1200 impressions and 30 clicks.
        backend.answer("cpc/manage/portfolio/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"size":1,"result":[
            {"portfolioId":5,"name":"Brand line","impressions":1200,"clicks":30}]}}""")
        // Two days of 600 impressions and 15 clicks each add up to the row's 1200 and 30.
        backend.answer("sponsored/portfolioPerformance/days", """{"status":1,"content":[{"date":"2026-12-14","impressions":600,"clicks":15},{"date":"2026-12-15","impressions":600,"clicks":15}]}""")
        // Hourly performance answers with an empty list.
        backend.answer("cpc/manage/hourPerformance", """{"status":1,"content":[]}""")
        // The id goes in as the String "5", while the request is expected to carry portfolioId=5.
        val start = Intent(ApplicationProvider.getApplicationContext(), AdManagerChartActivity::class.java)
            .putExtra("id", "5").putExtra("name", "Brand line").putExtra("mType", 14)
            .putExtra("time", IntentTimeBean().apply { dateScope = 7 })
        val screen = Robolectric.buildActivity(AdManagerChartActivity::class.java, start).setup().get()

        assertTrue(screen.findViewById<TextView>(R.id.tv_portfolio).text.toString().contains("Brand line"))
        val cards = screen.findViewById<RecyclerView>(R.id.rv_list)
        val first = session.waitFor { cards.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_value) }
        // The first card is expected to show 1200, formatted by the app's helper.
        assertEquals(Ama4sellerUtils.formatNumberNullable(1200.0), first.text.toString())
        val asked = backend.requests.first { it.path.startsWith("/cpc/manage/portfolio/list") }.path
        assertTrue(asked, asked.contains("portfolioId=5") && asked.contains("startDate="))
        assertTrue(session.calls().any { it.startsWith("GET /sponsored/portfolioPerformance/days?") })
    }

    @Test
    fun groupChartAsksForThatGroupsDays() {
        // The group's campaign 7 and group 9 appear in this path; the empty object content is
        // enough for the request to succeed.
        backend.answer("cpc/manage/groupManage/7/9", """{"status":1,"content":{}}""")
        // Both day-level endpoints answer with empty arrays.
        for (days in listOf("sponsored/shop/day", "cpc/manage/hourPerformance")) backend.answer(days, """{"status":1,"content":[]}""")
        // No time extra is given here: the id extra supplies the campaign and groupId supplies the
        // group.
        val start = Intent(ApplicationProvider.getApplicationContext(), AdManagerChartActivity::class.java)
            .putExtra("id", "7").putExtra("groupId", "9").putExtra("mType", 1)
        Robolectric.buildActivity(AdManagerChartActivity::class.java, start).setup()
        val call = session.waitFor { session.calls().firstOrNull { it.startsWith("GET /sponsored/shop/day?") } }
        // The campaign id comes from the id extra and the group id from groupId.
        assertTrue(call, call.contains("campaignId=7") && call.contains("groupId=9"))
    }
}
