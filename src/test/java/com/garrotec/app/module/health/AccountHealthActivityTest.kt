/*
 * Covers the account health screen. open() stubs one page of performance results holding two
 * shops. One shop belongs to the signed-in seller's enabled marketplace; the other has a different
 * seller and marketplace. The helper starts the activity and waits until the first
 * AccountPerformanceFragment shows its order-defect rate. One test checks that only the enabled
 * shop gets a tab and that a low defect rate is not clickable. The other passes higher rates and a
 * policy count, then follows each clickable rate to its warning page.
 */
package com.garrotec.app.module.health

import android.view.View
import android.widget.TextView
import app.health.performance.AccountPerformanceFragment
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.health.warn.customer.CustomerWarnActivity
import com.garrotec.app.module.health.warn.policy.PolicyWarnActivity
import com.garrotec.app.module.health.warn.shipping.ShippingWarnActivity
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Account health (home feature list): one tab per enabled shop with its performance rates; a rate past its limit opens its warning page. */
@RunWith(RobolectricTestRunner::class)
class AccountHealthActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", USER)
        // The enabled marketplaces hold only shop 3 of seller S1, which decides which result items
        // get a tab.
        UserAccountManager.refreshEnableMarketplaces(arrayListOf(Gson().fromJson(SELLER, SiteAccount::class.java)))
    }

    @After
    fun stopBackend() = session.close()

    /**
     * Only the order-defect rate, the 10-day late-shipment rate and the policy count vary between
     * tests; all other rates are fixed in the JSON.
     */
    private fun open(orderDefect: String, lateShipment: String, policyCount: Int): Pair<AccountHealthActivity, View> {
        // Builds one result item as JSON text, inserting the shop name, marketplace id, seller id
        // and the varied figures.
        fun rates(name: String, marketplace: String, seller: String) = """{"name":"$name","marketplaceId":"$marketplace","sellerId":"$seller","illegalPolicyCount":$policyCount,
            "orderDefect":{"count":2,"rate":"$orderDefect"},"azClaims":{"rate":"0.1%"},"chargebacks":{"rate":"0%"},"negativeFeedbacks":{"rate":"0.2%"},
            "lateShipment10":{"rate":"$lateShipment"},"lateShipment30":{"rate":"1%"},"preFulfillmentCancellation":{"rate":"0.5%"},
            "onTimeDelivery":{"rate":"99%"},"validTracking":{"rate":"98%"}}"""
        // The page reports total 2, with both items in one page.
        session.backend.answer("account-performance/page", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":2,"result":[
            ${rates("US Store", "ATVPDKIKX0DER", "S1")},${rates("Other seller", "A1F83G8C2ARO7P", "S9")}]}}""")
        val screen = Robolectric.buildActivity(AccountHealthActivity::class.java).setup().get()
        // The wait ends once the defect rate text is filled, which means the page answer has been
        // bound into the fragment.
        val page = session.waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<AccountPerformanceFragment>().firstOrNull()?.view
                ?.takeIf { it.findViewById<TextView>(R.id.tv_order_defect_rate).text.isNotEmpty() }
        }
        return screen to page
    }

    @Test
    fun onlyEnabledShopsGetATabWithTheirRates() {
        val (screen, page) = open(orderDefect = "0.5%", lateShipment = "2%", policyCount = 0)

        val tabs = screen.findViewById<TabLayout>(R.id.mTab)
        // The second item's seller and marketplace are not in the enabled list, so it gets no tab.
        assertEquals(1, tabs.tabCount)
        assertEquals("US Store", tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tab_text).text.toString())
        // The empty placeholder stays hidden when at least one tab exists.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_empty).visibility)
        val defect = page.findViewById<TextView>(R.id.tv_order_defect_rate)
        assertEquals("0.5%", defect.text.toString())
        // At 0.5% the defect view is disabled, so it cannot open a warning page.
        assertFalse(defect.isEnabled)
        // All shops are fetched in a single request: page 1 with page size 1000.
        assertTrue(session.calls().contains("GET /account-performance/page?currentPage=1&pageSize=1000"))
    }

    @Test
    fun ratesPastTheirLimitOpenTheirWarningPages() {
        val (screen, page) = open(orderDefect = "1.5%", lateShipment = "5%", policyCount = 2)

        // At 1.5% the defect view opens the customer warning page, carrying the seller id,
        // marketplace id and shop name of that tab.
        page.findViewById<View>(R.id.tv_order_defect_rate).performClick()
        val customer = shadowOf(screen).nextStartedActivity
        assertEquals(CustomerWarnActivity::class.java.name, customer.component?.className)
        assertEquals("S1", customer.getStringExtra("seller_id"))
        assertEquals("ATVPDKIKX0DER", customer.getStringExtra("marketplace_id"))
        assertEquals("US Store", customer.getStringExtra("name"))

        // A late-shipment rate of 5% makes this view open the shipping warning page with type "3".
        page.findViewById<View>(R.id.tv_delay_7_rate).performClick()
        val shipping = shadowOf(screen).nextStartedActivity
        assertEquals(ShippingWarnActivity::class.java.name, shipping.component?.className)
        assertEquals("3", shipping.getStringExtra("type"))

        // A policy count of 2 makes the compliance view open the policy warning page.
        page.findViewById<View>(R.id.tv_compliance_rate).performClick()
        assertEquals(PolicyWarnActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    companion object {
        /**
         * Shop 3 of account 11 matches defaultShopId and defaultAccountId in USER.
         */
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}"""
        const val USER = """{"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
