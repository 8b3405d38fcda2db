/*
 * Signs in a seller whose account has two shops, ids 3 and 4, and answers the user info, an empty
 * switcher list, the enabled marketplaces and a package whose item map holds sales_analysis_multi.
 * The test then starts MainActivity and finds the all-shops card by its fragment tag. It scrolls
 * the home tab's scroll view to its end so the card loads, and waits for the order count before
 * checking the other totals and the query the card sent. PackageState.mPackageMap is static,
 * shared state, so it is cleared before the activity starts and again after each test, and a
 * loaded package cannot leak into the next test.
 */
package com.garrotec.app.module.home.multi

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.util.settings.SettingProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home tab's all-shops card: today's totals across the seller's shops, for a package with multi-shop sales. */
@RunWith(RobolectricTestRunner::class)
class ShopSummaryFragmentTest {

    /**
     * Built as a field, so each test instance gets its own signed-in session and set of answers
     * before any test method runs.
     */
    private val session = ScreenSession().apply {
        signIn(USER, USER_INFO)
        backend.answer("user/info", """{"status":1,"content":$USER_INFO}""")
        backend.answer("user/switchers", """{"status":1,"content":[]}""")
        backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""")
        // Gives the seller a package with the sales_analysis_multi item, the multi-shop package
        // the class comment names as the card's condition.
        backend.answer("sellerPackage/info", """{"status":1,"content":{"business":{"status":3,"current":{"myPackage":{"packageItemMap":{"sales_analysis_multi":{"value":1}}}}}}}""")
    }

    @After
    fun stopBackend() {
        // Resets the static package map after each test, whatever the test left in it.
        PackageState.mPackageMap = HashMap()
        session.close()
    }

    @Test
    fun allShopsCardShowsTodaysTotalsOnceScrolledTo() {
        // The canned sum drives every assertion below: orders 12 goes to today_order_count,
        // totalQuantity 15 goes to today_sell_count, and totalPrincipal 300 goes to today_sales.
        session.backend.answer("profitInfo/multi-shop/sum", """{"status":1,"content":{"sum":{"totalPrincipal":300.0,"totalQuantity":15,"orders":12,"cost":50.0,"profit":100.0,"refund":5.0}}}""")
        // The home tab is built again once the main screen has loaded the seller's package.
        PackageState.mPackageMap = HashMap()
        // setup() takes the activity through create, start and resume, so the home tab exists when
        // polling starts.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Polls until the fragment tagged SUMMARYSHOP exists and has a view; the view itself is
        // kept for the later reads.
        val card = session.waitFor { main.supportFragmentManager.findFragmentByTag("SUMMARYSHOP")?.view }
        // The package remind arrives a moment after the tab opens and maps the cards that load on scrolling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The home fragment is tagged with R.id.home as a string. The scroll target is content
        // height minus viewport height, which is the largest offset: for content 2400 tall in an
        // 800 viewport, it scrolls to 1600.
        val scroll = main.supportFragmentManager.findFragmentByTag(R.id.home.toString())!!.requireView().findViewById<NestedScrollView>(R.id.container)
        // Scrolled to the end of the home tab.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        // Only the sum answer can put 12 in the order count, so reaching it means the card has
        // loaded and the other fields are filled.
        session.waitFor { card.takeIf { it.findViewById<TextView>(R.id.today_order_count).text.toString() == "12" } }
        assertEquals("15", card.findViewById<TextView>(R.id.today_sell_count).text.toString())
        // Uses contains rather than equals, so formatting around 300 still passes.
        assertTrue(card.findViewById<TextView>(R.id.today_sales).text.toString().contains("300"))
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.ll_gird).visibility)
        // Each calls() entry reads as method, space, path and query; first throws if the card
        // never asked for the sum.
        val asked = session.calls().first { it.startsWith("GET /profitInfo/multi-shop/sum?") }
        // dasCurrentShops=3 matches defaultShopId 3 in USER_INFO; the full call is the failure
        // message.
        assertTrue(asked, asked.contains("dasCurrentShops=3"))
    }

    /**
     * The JSON constants nest through templates: SITE goes into each shop in SELLER, and SELLER
     * and USER go into USER_INFO.
     */
    private companion object {
        const val USER = "seller@shop.example"
        /**
         * The four opening quotes are a raw-string start plus a literal quote, so SITE is a bare
         * "amazonSiteInfo" member that slots in after "active":true. The "$" before a quote stays
         * a literal dollar sign.
         */
        const val SITE = """"amazonSiteInfo":{"domain":"amazon.com","countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}"""
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,$SITE},{"id":4,"status":1,"name":"CA","marketplaceId":"A2EUQ1WTGCTBG2","active":true,$SITE}]}"""
        const val USER_INFO = """{"id":5,"userName":"$USER","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
