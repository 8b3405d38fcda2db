/*
 * Checks the single-shop home ad card in two cases. A shop with an ad profile loads its figures
 * from the sponsored and profit endpoints. A shop without one shows the authorisation tip and
 * sends no ad request. Each test registers its answers first, then builds MainActivity through
 * openHome, waits for the AD fragment, and reads rows or views and the recorded calls.
 */
package com.garrotec.app.module.home.ad

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.util.ResourceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home tab's ad card: the shop's ad spend, revenue, ACoS, orders and natural share over 7 days. */
@RunWith(RobolectricTestRunner::class)
class HomeAdFragmentTest {

    /**
     * Starts signed out, unlike the other tests; openHome signs in because the shop JSON differs
     * from test to test.
     */
    private val session = ScreenSession()

    @After
    fun stopBackend() = session.close()

    /**
     * Wraps one shop into seller 11 and user info whose default account and shop are 11 and 3,
     * signs in and answers the user endpoints. Ad answers are registered before calling it so they
     * are in place when the activity is set up.
     */
    private fun openHome(shop: String): MainActivity {
        val seller = """{"id":11,"sellerId":"S1","sync":1,"shops":[$shop]}"""
        val info = """{"id":5,"userName":"$USER","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$seller]}"""
        session.signIn(USER, info)
        session.backend.answer("user/info", """{"status":1,"content":$info}""")
        session.backend.answer("user/enable-marketplaces", """{"status":1,"content":[$seller]}""")
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun adCardShowsTheShopsAdFiguresOfTheLastSevenDays() {
        // Spend 45.0 is the value the first row must show.
        session.backend.answer("sponsored/shop", """{"status":1,"content":{"spend":45.0,"sales":180.0,"acos":0.25,"quantity":6,"orders":6}}""")
        session.backend.answer("sponsored/shop/day", """{"status":1,"content":[{"date":"2024-05-01","spend":20.0,"sales":80.0,"acos":0.25,"quantity":2},{"date":"2024-05-02","spend":25.0,"sales":100.0,"acos":0.25,"quantity":4}]}""")
        // The profit endpoints are answered only for POST, while the sponsored ones are requested
        // with GET.
        session.backend.answer("profitInfo/shop", """{"status":1,"content":{"principal":300.0,"quantity":15,"orders":12}}""", "POST")
        session.backend.answer("profitInfo/shop/days", """{"status":1,"content":[{"date":"2024-05-01","orders":5},{"date":"2024-05-02","orders":7}]}""", "POST")
        val main = openHome(AD_SHOP)

        // Waits until the list has bound its first row, since the data arrives after the fragment
        // is attached.
        val list = session.waitFor {
            main.supportFragmentManager.findFragmentByTag("AD")?.view?.findViewById<RecyclerView>(R.id.rv_list)
                ?.takeIf { it.findViewHolderForAdapterPosition(0) != null }
        }
        val spend = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(label(spend), label(spend).startsWith(ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS)))
        assertTrue(value(spend), value(spend).contains("45"))
        // The card lists five figures in all.
        assertEquals(5, list.adapter!!.itemCount)
        // The daily ad series must have been asked for with a GET carrying a query string.
        assertTrue(session.calls().toString(), session.calls().any { it.startsWith("GET /sponsored/shop/day?") })
    }

    @Test
    fun shopWithoutAdProfileShowsTheAdAuthorisationTipAndAsksForNoAdData() {
        // Removing the adProfileId field leaves the shop without an ad profile; sponsoredProfileId
        // stays in place.
        val main = openHome(AD_SHOP.replace(""""adProfileId":9,""", ""))

        val card = session.waitFor { main.supportFragmentManager.findFragmentByTag("AD")?.view }
        // Idles after the card appears so any ad request it made has been recorded before the
        // check below.
        session.idle()
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.tv_ad_not_auth_tip).visibility)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.tv_goto_auth).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.days_group).visibility)
        // No call to any sponsored/shop path, whether the totals or the daily series.
        assertTrue(session.calls().toString(), session.calls().none { it.startsWith("GET /sponsored/shop") })
    }

    private fun label(row: View) = row.findViewById<TextView>(R.id.tv_label).text.toString()
    private fun value(row: View) = row.findViewById<TextView>(R.id.tv_value).text.toString()

    private companion object {
        const val USER = "seller@shop.example"
        const val AD_SHOP = """{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"adProfileId":9,"sponsoredProfileId":9,"amazonSiteInfo":{"domain":"amazon.com","countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}"""
    }
}
