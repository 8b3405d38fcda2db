/*
 * Checks the Me tab of MainActivity against canned answers. After the tab is selected, the test
 * waits for the formatted credit count, then checks the account name, that the buy button shows
 * instead of the new-package card, that menu_main is hidden, and that each entry starts its own
 * screen. signIn clears FeatureManager's checked flag and answers every request the main screen
 * makes at start, plus user/credits/available.
 */
package com.garrotec.app.module.me

import android.view.View
import android.widget.TextView
import app.home.FeatureManager
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.coupon.CouponActivity
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.packageinfo.site.SitePackageInfoActivity
import com.garrotec.app.module.usercenter.userinfo.UserInfoActivity
import com.garrotec.app.pay.SelectPackageActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Me tab of MainActivity: the user's name, credits and the entries to the account screens. */
@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    /**
     * Made in signIn before each test and closed in stopBackend after it.
     */
    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        // The checked flag is set to false before any activity is built.
        FeatureManager.setChecked(false)
        session.signIn("seller@shop.example", USER)
        session.backend.answer("mobile/fixer-rates", """{"status":1,"content":{}}""")
        session.backend.answer("user/switchers", """{"status":1,"content":[]}""")
        session.backend.answer("sellerPackage/info", """{"status":1,"content":{}}""")
        session.backend.answer("sellerPackage/current/user", """{"status":1,"content":{}}""")
        session.backend.answer("assets/core/packages.json", "[]")
        session.backend.answer("user/info", """{"status":1,"content":$USER}""")
        session.backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""")
        // A credit answer of 1234.5 is expected to show grouped as 1,234.5.
        session.backend.answer("user/credits/available", """{"status":1,"content":1234.5}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun meTabShowsNameAndCreditsAndItsEntriesOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.me

        // The text view may not exist until the tab has inflated, hence the null-safe takeIf; the
        // wait ends once the number has been formatted from the answer.
        val credits = session.waitFor { main.findViewById<TextView>(R.id.tv_credit_num)?.takeIf { it.text.toString() == "1,234.5" } }
        // isShown also requires every parent view to be visible.
        assertTrue(credits.isShown)
        assertEquals("seller@shop.example", main.findViewById<TextView>(R.id.account_name).text.toString())
        assertTrue(session.calls().contains("GET /user/credits/available"))
        // Not on a new package: the buy button instead of the package card.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.action_buy).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.cl_new_user).visibility)
        // The home customising entry is always hidden on this tab.
        assertEquals(View.GONE, main.findViewById<View>(R.id.menu_main).visibility)

        // Each entry view is paired with the activity its click should start.
        val entries = listOf(
            R.id.account_name to UserInfoActivity::class.java,
            R.id.menu_coupon to CouponActivity::class.java,
            R.id.menu_my_package to SitePackageInfoActivity::class.java,
            R.id.action_buy to SelectPackageActivity::class.java,
        )
        for ((entry, screen) in entries) {
            // The failure message is the resource entry name of the entry that is not shown.
            assertTrue(main.resources.getResourceEntryName(entry), main.findViewById<View>(entry).isShown)
            main.findViewById<View>(entry).performClick()
            // nextStartedActivity pops the recorded start, so each pass sees only the start made
            // by its own click.
            assertEquals(screen.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
    }

    private companion object {
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}"""
        /**
         * USER embeds SELLER and names account 11 and shop 3 as its defaults.
         */
        const val USER = """{"id":5,"userName":"seller@shop.example","displayLanguage":"zh_cn","domain":"cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
