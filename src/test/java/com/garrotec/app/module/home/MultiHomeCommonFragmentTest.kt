/*
 * Checks the multi-shop realtime card against a canned segment answer keyed by today's and
 * yesterday's dates. The dates are computed in the current account's zone so the keys agree with
 * the date the request must carry. The home tab is then reopened in multi mode, the test waits for
 * the COMMON tag to hold a MultiHomeCommonFragment showing today's order count, and the last
 * recorded request is checked for the default shop and today's date.
 */
package com.garrotec.app.module.home

import android.view.View
import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DateUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The multi-shop home tab's realtime card: today against yesterday over the selected shops. */
@RunWith(RobolectricTestRunner::class)
class MultiHomeCommonFragmentTest {

    private val session = ScreenSession().apply {
        signIn(USER, USER_INFO)
        backend.answer("user/info", """{"status":1,"content":$USER_INFO}""")
        backend.answer("user/switchers", """{"status":1,"content":[]}""")
        backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""")
    }

    @After
    fun stopBackend() = session.close()

    /**
     * Reads one text view inside a card as a plain string for comparison.
     */
    private fun text(card: View, id: Int) = card.findViewById<TextView>(id).text.toString()

    @Test
    fun multiShopRealtimeCardShowsTodayAgainstYesterday() {
        // Falls back to the Los Angeles zone, the zone the seller's site info names, when there is
        // no account or no zone.
        val zone = UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        val today = DateUtil.getTodayInZone(zone)
        val yesterday = DateUtil.getDaysAgoInZone(1, zone)
        // Each day has one hour bucket equal to its summary: today 7 orders, 9 units and 250.0
        // sales; yesterday 3 orders. These are the figures the assertions below look for.
        session.backend.answer("sales/realtime-summary/segment", """{"status":1,"content":{
            "$today":{"summary":{"sales":250.0,"orders":7,"units":9},"hours":{"0":{"sales":250.0,"orders":7,"units":9}}},
            "$yesterday":{"summary":{"sales":120.0,"orders":3,"units":4},"hours":{"0":{"sales":120.0,"orders":3,"units":4}}}}}""")
        val main = session.openHomeAgain(multi = true)

        // Waits until the COMMON tag holds the multi variant and today's order count reads 7,
        // since the data arrives after the fragment is attached.
        val card = session.waitFor {
            main.supportFragmentManager.findFragmentByTag("COMMON")?.takeIf { it is MultiHomeCommonFragment }?.view
                ?.takeIf { text(it, R.id.today_order_count) == "7" }
        }
        assertEquals("9", text(card, R.id.today_sell_count))
        // Checked with contains because the shown sales text may carry formatting around the
        // number.
        assertTrue(text(card, R.id.today_sales), text(card, R.id.today_sales).contains("250"))
        assertEquals("3", text(card, R.id.yesterday_order))
        // Taking the last matching request makes the check follow the latest one when more than
        // one was sent; it must name shop 3 and today's date.
        val asked = session.calls().last { it.startsWith("GET /sales/realtime-summary/segment?") }
        assertTrue(asked, asked.contains("dasCurrentShops=3") && asked.contains(today))
    }

    private companion object {
        const val USER = "seller@shop.example"
        const val SITE = """"amazonSiteInfo":{"domain":"amazon.com","countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}"""
        /**
         * Two shops, 3 and 4, both with ad profiles; only shop 3, the default, is expected in the
         * request.
         */
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"adProfileId":9,"sponsoredProfileId":9,$SITE},{"id":4,"status":1,"name":"CA","marketplaceId":"A2EUQ1WTGCTBG2","active":true,"adProfileId":8,"sponsoredProfileId":8,$SITE}]}"""
        const val USER_INFO = """{"id":5,"userName":"$USER","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
