/*
 * Stubs the shop-volume list and the parent-ASIN profit endpoints, then opens the market trend
 * screen. Among its TrendFragment pages, the test picks the one whose arguments mark it as the
 * parent page and checks the title, units and profit of its first row. It then checks the query of
 * the volume request. Clicking the row must start the trend page with a parcelable head bean for
 * that parent. A fresh session is made in @Before and closed in @After.
 */
package com.garrotec.app.module.flow

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.module.flow.trendview.TrendViewActivity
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

/** Market trend (home feature list): parent ASINs by sales with their profit; a row opens its trend page. */
@RunWith(RobolectricTestRunner::class)
class MarketTrendActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
        // The parsed SELLER becomes the enabled-marketplace list, so the screen sees the same shop
        // that the signed-in user holds.
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(SELLER, SiteAccount::class.java)))
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun parentAsinsAreListedWithProfitAndOpenTheirTrend() {
        session.backend.answer("shopvolume", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[
            {"asin":"B0PARENT","title":"Desk lamp","sessions":1520,"unitsOrdered":37,"orderedProductSales":740.0}]}}""")
        // The profit answer is keyed by parentAsin, so it joins the volume row B0PARENT.
        session.backend.answer("profitInfo/list/parentAsin", """{"status":1,"content":[{"parentAsin":"B0PARENT","profit":210.5}]}""")
        val screen = Robolectric.buildActivity(MarketTrendActivity::class.java).setup().get()

        // The page's list exists before its rows are bound, so the row is accepted only once its
        // trend_title view is present.
        val row = session.waitFor {
            // the child-ASIN page loads too, with its own profit request; only the parent page is checked here
            screen.supportFragmentManager.fragments.filterIsInstance<TrendFragment>()
                .filter { it.arguments?.getInt("isParent") == 1 }.firstNotNullOfOrNull { page ->
                page.view?.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0)?.itemView
                    ?.takeIf { it.findViewById<TextView>(R.id.trend_title) != null }
            }
        }
        assertEquals("Desk lamp", row.findViewById<TextView>(R.id.trend_title).text.toString())
        // The units column shows unitsOrdered, 37, rather than sessions, 1520.
        assertEquals("37", row.findViewById<TextView>(R.id.trend_sell).text.toString())
        // Only the number is checked, leaving any currency or formatting around 210.5 free.
        assertTrue(row.findViewById<TextView>(R.id.trend_profit).text.toString().contains("210.5"))
        val asked = session.calls().first { it.startsWith("GET /shopvolume?") }
        // Each parameter is checked with contains, so their order in the query does not matter;
        // the failure message shows the whole request.
        assertTrue(asked, listOf("isParent=1", "sortColumn=sumAmount", "sortType=desc", "pageSize=10", "currentPage=1").all { asked.contains(it) })

        row.performClick()
        val trend = shadowOf(screen).nextStartedActivity
        assertEquals(TrendViewActivity::class.java.name, trend.component?.className)
        // intent_head is read as a parcelable BaseAsinBean and must not be null.
        val head = trend.getParcelableExtra<BaseAsinBean>("intent_head")!!
        assertEquals("B0PARENT", head.parentAsin)
        assertTrue(head.isParent)
    }

    companion object {
        /**
         * Account 11 holds shop 3, matching defaultAccountId and defaultShopId in USER; the shop
         * carries a currency symbol and a time zone.
         */
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}"""
        /**
         * USER embeds SELLER as its only seller account, so both constants describe one shop.
         */
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
