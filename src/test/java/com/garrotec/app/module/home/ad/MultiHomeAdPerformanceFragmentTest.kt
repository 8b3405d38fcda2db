/*
 * Checks the multi-shop home ad card. With canned answers for the multi-shop profit and sponsored
 * sums and their daily series, the home tab is reopened in multi mode and the test waits for the
 * AD tag to hold a MultiHomeAdPerformanceFragment whose list has bound a row. It then reads the ad
 * cost row and the daily request the card sent, which must name the default shop of the two-shop
 * seller.
 */
package com.garrotec.app.module.home.ad

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.home.openHomeAgain
import com.garrotec.app.util.ResourceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The multi-shop home tab's ad card: ad spend, sales, ACoS, orders, natural share and TACoS over the shops. */
@RunWith(RobolectricTestRunner::class)
class MultiHomeAdPerformanceFragmentTest {

    /**
     * The switchers endpoint is answered with an empty list alongside the user info and the
     * marketplace list.
     */
    private val session = ScreenSession().apply {
        signIn(USER, USER_INFO)
        backend.answer("user/info", """{"status":1,"content":$USER_INFO}""")
        backend.answer("user/switchers", """{"status":1,"content":[]}""")
        backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun multiShopAdCardShowsTheShopsAdFigures() {
        // Multi-shop answers wrap totals in a sum object and daily series in a sum list, unlike
        // the single-shop answers.
        session.backend.answer("profitInfo/multi-shop/sum", """{"status":1,"content":{"sum":{"orders":12,"totalPrincipal":300.0}}}""")
        session.backend.answer("profitInfo/multi-shop/sum/days", """{"status":1,"content":{"sum":[{"date":"2024-05-01","orders":5,"totalPrincipal":100.0}]}}""")
        session.backend.answer("sponsored/multi-shop/sum", """{"status":1,"content":{"sum":{"spend":45.0,"sales":180.0,"acos":0.25,"quantity":6}}}""")
        session.backend.answer("sponsored/multi-shop/sum/days", """{"status":1,"content":{"sum":[{"date":"2024-05-01","spend":45.0,"sales":180.0,"acos":0.25,"quantity":6}]}}""")
        val main = session.openHomeAgain(multi = true)

        // The AD tag is also used by the single-shop card, so the fragment type is checked before
        // the list is read.
        val list = session.waitFor {
            main.supportFragmentManager.findFragmentByTag("AD")?.takeIf { it is MultiHomeAdPerformanceFragment }?.view
                ?.findViewById<RecyclerView>(R.id.rv_list)?.takeIf { it.findViewHolderForAdapterPosition(0) != null }
        }
        // Six rows, one more than the single-shop card's five.
        assertEquals(6, list.adapter!!.itemCount)
        val spend = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(spend.text(R.id.tv_label), spend.text(R.id.tv_label).startsWith(ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS)))
        assertTrue(spend.text(R.id.tv_value), spend.text(R.id.tv_value).contains("45"))
        // The first daily request must name shop 3, the default shop.
        val asked = session.calls().first { it.startsWith("GET /sponsored/multi-shop/sum/days?") }
        assertTrue(asked, asked.contains("dasCurrentShops=3"))
    }

    /**
     * Reads one child text view of a row as a plain string.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private companion object {
        const val USER = "seller@shop.example"
        const val SITE = """"amazonSiteInfo":{"domain":"amazon.com","countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}"""
        // Two shops, 3 and 4, each with its own ad profile and the same site info.
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"adProfileId":9,"sponsoredProfileId":9,$SITE},{"id":4,"status":1,"name":"CA","marketplaceId":"A2EUQ1WTGCTBG2","active":true,"adProfileId":8,"sponsoredProfileId":8,$SITE}]}"""
        const val USER_INFO = """{"id":5,"userName":"$USER","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
