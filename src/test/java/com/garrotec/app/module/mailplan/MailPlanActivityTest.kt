/*
 * Checks the mail plan screen against its GET /email-messages/authorizations answer. When an
 * authorization's sellerId matches the seller of an enabled shop, two plan tabs appear and the
 * no-permission layout is hidden. Otherwise that layout shows, and the tab bar stays hidden and
 * empty. The enabled shops live in UserAccountManager: the first test fills them from SELLER, and
 * the teardown empties them.
 */
package com.garrotec.app.module.mailplan

import android.view.View
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.notification.listingcompare.multi.MultiListingCompareMessageActivityTest
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Auto review-request mail plans: the tabs open only for a shop whose seller has a bound email. */
@RunWith(RobolectricTestRunner::class)
class MailPlanActivityTest {

    /**
     * The user JSON is shared with MultiListingCompareMessageActivityTest so both classes sign in
     * the same account.
     */
    private val session = ScreenSession().apply { signIn("seller@shop.example", MultiListingCompareMessageActivityTest.USER) }

    @After
    fun stopBackend() {
        // The enabled-shops list is state held by UserAccountManager, so it is emptied after every
        // test to keep it from reaching the next one.
        UserAccountManager.refreshEnableMarketplaces(arrayListOf())
        session.close()
    }

    /**
     * Registers the authorization answer before building the screen, since the screen asks for it
     * during setup. Returns the screen together with its tab bar.
     */
    private fun openWith(authorizations: String): Pair<MailPlanActivity, TabLayout> {
        session.backend.answer("email-messages/authorizations", """{"status":1,"content":$authorizations}""")
        val screen = Robolectric.buildActivity(MailPlanActivity::class.java).setup().get()
        return screen to screen.findViewById(R.id.mTab)
    }

    @Test
    fun boundEmailOfTheShopsSellerOpensBothPlanTabs() {
        // The enabled shops, as the app holds them once the main screen has loaded them.
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(SELLER, SiteAccount::class.java)))
        // "S1" matches the sellerId in SELLER, which is what makes this email count as bound.
        val (screen, tabs) = openWith("""[{"sellerId":"S1","email":{"sellerId":"S1","email":"me@shop.example"}}]""")
        session.waitFor { tabs.takeIf { it.tabCount == 2 } }
        assertEquals("GET /email-messages/authorizations", session.calls().first())
        assertEquals(screen.getString(R.string.item_tab_all_plan), tabs.getTabAt(0)!!.text.toString())
        assertEquals(screen.getString(R.string.plan_list), tabs.getTabAt(1)!!.text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.nothing_auth_layout).visibility)
    }

    @Test
    fun noBoundEmailShowsTheNoPermissionLayoutInsteadOfTabs() {
        // No enabled shops are set here, and the only authorization belongs to another seller, so
        // nothing matches.
        val (screen, tabs) = openWith("""[{"sellerId":"OTHER","email":{"sellerId":"OTHER","email":"x@other.example"}}]""")
        val none = screen.findViewById<View>(R.id.nothing_auth_layout)
        session.waitFor { none.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, tabs.visibility)
        assertEquals(0, tabs.tabCount)
    }

    companion object {
        /**
         * One seller account, S1, with a single active shop, parsed into a SiteAccount by Gson in
         * the first test.
         */
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}"""
    }
}
