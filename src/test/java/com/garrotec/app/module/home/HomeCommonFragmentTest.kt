/*
 * Tests the home tab's COMMON fragment. openHomeAsSeller signs in a user with one shop, stubs the
 * user info and enabled marketplaces, and starts MainActivity. The realtime test keys its stub by
 * the shop's today and yesterday dates. The range test picks seven days from the filter popup and
 * reads the POST profit endpoints. The demo test signs in a user without shops, follows the demo
 * entry and the demo bar back out, and checks the current account and FeatureManager's checked
 * flag at each step. @After resets that flag and the last-used-user preference before closing the
 * session.
 */
package com.garrotec.app.module.home

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.home.FeatureManager
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DateUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab's realtime card (sales, units, orders) and its demo entry for a seller without a shop. */
@RunWith(RobolectricTestRunner::class)
class HomeCommonFragmentTest {

    /**
     * One session per test instance; openHomeAsSeller or the test itself signs it in.
     */
    private val session = ScreenSession()

    @After
    fun stopBackend() {
        // The demo test turns this flag on and off, and resetting it keeps a failed run from
        // leaking into later tests.
        FeatureManager.setChecked(false)
        // The demo test writes last_used_user into preferences that outlive the session, so it is
        // removed here.
        UserAccountManager.getPreferences().edit().remove("last_used_user").commit()
        session.close()
    }

    /**
     * Answers the user info and enabled-marketplace requests made when MainActivity starts, so the
     * card belongs to shop 3.
     */
    private fun openHomeAsSeller(): MainActivity {
        session.signIn(USER, USER_INFO)
        session.backend.answer("user/info", """{"status":1,"content":$USER_INFO}""")
        session.backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""")
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Reads a TextView of the card as a plain string.
     */
    private fun text(card: View, id: Int) = card.findViewById<TextView>(id).text.toString()

    @Test
    fun realtimeCardShowsTodayAgainstYesterday() {
        session.signIn(USER, USER_INFO) // the dates are the shop's, not the device's
        // Both dates come from the shop's time zone, matching the keys the screen looks up.
        val today = DateUtil.getShopDate()
        val yesterday = DateUtil.getDaysAgoFromShopDate(1)
        // Today sums to 250 sales, 7 orders and 9 units over two hours; yesterday has 120, 3 and 4
        // in one hour.
        session.backend.answer("sales/realtime-summary/segment", """{"status":1,"content":{
            "$today":{"summary":{"sales":250.0,"orders":7,"units":9},"hours":{"0":{"sales":50.0,"orders":1,"units":2},"1":{"sales":200.0,"orders":6,"units":7}}},
            "$yesterday":{"summary":{"sales":120.0,"orders":3,"units":4},"hours":{"0":{"sales":120.0,"orders":3,"units":4}}}}}""")
        val main = openHomeAsSeller()

        val card = session.waitFor {
            // The COMMON fragment's view exists before the data arrives, so 7 orders marks the
            // bound answer.
            main.supportFragmentManager.findFragmentByTag("COMMON")?.view?.takeIf { text(it, R.id.today_order_count) == "7" }
        }
        assertEquals("9", text(card, R.id.today_sell_count))
        // Only the number is checked, since the sales value may carry currency formatting.
        assertTrue(text(card, R.id.today_sales), text(card, R.id.today_sales).contains("250"))
        assertEquals("3", text(card, R.id.yesterday_order))
        assertEquals("4", text(card, R.id.yesterday_sell))
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.yesterday_sales).visibility)
        val asked = session.calls().first { it.startsWith("GET /sales/realtime-summary/segment?") }
        // dasCurrentShops=3 is the defaultShopId of USER_INFO, and the query also carries today's
        // shop date.
        assertTrue(asked, asked.contains("dasCurrentShops=3") && asked.contains(today))
    }

    @Test
    fun sevenDayRangeShowsTheTotalsAndTheChangeOnThePriorPeriod() {
        // The third argument registers the answer for a POST request; profitInfo/shop holds the
        // 7-day totals.
        session.backend.answer("profitInfo/shop", """{"status":1,"content":{"totalPrincipal":300.0,"orders":12,"totalQuantity":15}}""", "POST")
        // The day rows add up to the same 12 orders and 15 units as the totals above.
        session.backend.answer("profitInfo/shop/days", """{"status":1,"content":[{"date":"2024-05-01","totalPrincipal":100.0,"orders":4,"totalQuantity":5},{"date":"2024-05-02","totalPrincipal":200.0,"orders":8,"totalQuantity":10}]}""", "POST")
        val main = openHomeAsSeller()
        val card = session.waitFor { main.supportFragmentManager.findFragmentByTag("COMMON")?.view }

        // The filter click opens a popup window, which the shadow application records as its
        // latest.
        card.findViewById<View>(R.id.tv_filter).performClick()
        // Checking the seven-day radio button switches the card to the range, which triggers the
        // POST requests.
        shadowOf(main.application).latestPopupWindow.contentView.findViewById<RadioButton>(R.id.last_seven_day).isChecked = true

        // The wait ends once the order count shows the range total of 12.
        session.waitFor { card.takeIf { text(it, R.id.today_order_count) == "12" } }
        assertEquals("15", text(card, R.id.today_sell_count))
        // In range mode the yesterday figures are hidden and the sales change view is shown.
        assertEquals(View.GONE, card.findViewById<View>(R.id.yesterday_sales).visibility)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.sales_pop).visibility)
        assertTrue(session.calls().contains("POST /profitInfo/shop/days"))
    }

    @Test
    fun demoOnTheHomeCardSignsTheDemoAccountInAndTheDemoBarLeavesIt() {
        // NO_SHOP_INFO has no seller accounts, which is the case that shows the demo entry.
        session.signIn(USER, NO_SHOP_INFO)
        // UserAccountManager keeps the preferences of the run's first app; the seller is the last used user there too
        UserAccountManager.getPreferences().edit().putString("last_used_user", USER).commit()
        session.backend.answer("user/info", """{"status":1,"content":$NO_SHOP_INFO}""")
        session.backend.answer("user/enable-marketplaces", """{"status":1,"content":[]}""")
        // The demo sign-in posts to auth/token and gets a token and a language back.
        session.backend.answer("auth/token", """{"status":1,"content":{"token":"demo-token","language":"en"}}""", "POST")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val card = session.waitFor {
            // layout_auth becomes visible only for a user without shops, so the wait ends on it.
            main.supportFragmentManager.findFragmentByTag("COMMON")?.view?.takeIf { it.findViewById<View>(R.id.layout_auth).visibility == View.VISIBLE }
        }

        // Stubbed before the click, so the demo sign-in's profile request gets the demo user.
        session.backend.answer("user/info", """{"status":1,"content":{"id":9,"userName":"demo@shop.example","displayLanguage":"en"}}""")
        card.findViewById<View>(R.id.action_demo).performClick()
        // The relogin start follows the token and profile requests, so it is awaited rather than
        // read at once.
        val relogin = session.waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, relogin.component?.className)
        assertEquals("com.garrotec.app.main.relogin", relogin.action)
        // The failure message lists every recorded call.
        assertTrue(session.calls().toString(), session.calls().containsAll(listOf("POST /auth/token", "GET /user/info")))
        assertEquals("demo@shop.example", UserAccountManager.findCurrentAccount()?.userName)
        // While the demo account is current, FeatureManager's checked flag is on.
        assertTrue(FeatureManager.isChecked())

        // The demo screen starts from a copy of the relogin intent, as the app would start it.
        val demo = Robolectric.buildActivity(MainActivity::class.java, Intent(relogin)).setup().get()
        // out_button is the demo bar's exit.
        demo.findViewById<View>(R.id.out_button).performClick()
        val back = shadowOf(demo).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component?.className)
        assertEquals("com.garrotec.app.main.relogin", back.action)
        // Leaving the demo clears the checked flag again.
        assertFalse(FeatureManager.isChecked())
        // The seller returns because last_used_user was set to USER before the demo sign-in.
        assertEquals(USER, UserAccountManager.findCurrentAccount()?.userName)
        // Leaving the demo removed its account from "Change account".
        assertTrue(UserAccountManager.getOtherAccounts().none { it.userName == "demo@shop.example" })
    }

    private companion object {
        const val USER = "seller@shop.example"
        /**
         * One account, id 11, with one shop, id 3, and full site info including domain, country,
         * currency and time zone.
         */
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"domain":"amazon.com","countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}"""
        /**
         * defaultAccountId and defaultShopId point at the account and shop in SELLER.
         */
        const val USER_INFO = """{"id":5,"userName":"$USER","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
        /**
         * Same id and user name as USER_INFO, but without defaults or seller accounts.
         */
        const val NO_SHOP_INFO = """{"id":5,"userName":"$USER","displayLanguage":"zh_cn"}"""
    }
}
