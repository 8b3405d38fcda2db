/*
 * Checks the multi-shop AI ad card. With a plan count of 3 and canned sum and daily answers, the
 * home tab is reopened in multi mode and the test waits for the ADAI tag to hold a
 * MultiHomeAdAiFragment with a bound first row. It checks the ad cost row and that the latest plan
 * count request named shop 3, the default of the seller's two shops.
 */
package com.garrotec.app.module.home.ad.ai

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.home.openHomeAgain
import com.garrotec.app.util.ResourceHelper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The multi-shop home tab's AI ad card: results of the AI ad plans across the shops. */
@RunWith(RobolectricTestRunner::class)
class MultiHomeAdAiFragmentTest {

    private val session = ScreenSession().apply {
        signIn(USER, USER_INFO)
        backend.answer("user/info", """{"status":1,"content":$USER_INFO}""")
        backend.answer("user/switchers", """{"status":1,"content":[]}""")
        backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun multiShopAiAdCardShowsThePlansResults() {
        // A plan count above zero, the case in which results are shown.
        session.backend.answer("cpc/ai/planCount", """{"status":1,"content":3}""")
        session.backend.answer("cpc/ai/sum", """{"status":1,"content":{"spend":45.0,"sales":180.0,"acos":0.25,"orders":6}}""")
        session.backend.answer("cpc/ai/days", """{"status":1,"content":[{"date":"2024-05-01","spend":45.0,"sales":180.0,"acos":0.25,"orders":6}]}""")
        val main = session.openHomeAgain(multi = true)

        // The ADAI tag also holds the single-shop AI card, so the fragment type is checked.
        val list = session.waitFor {
            main.supportFragmentManager.findFragmentByTag("ADAI")?.takeIf { it is MultiHomeAdAiFragment }?.view
                ?.findViewById<RecyclerView>(R.id.rv_list)?.takeIf { it.findViewHolderForAdapterPosition(0) != null }
        }
        val spend = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(spend.text(R.id.tv_label), spend.text(R.id.tv_label).startsWith(ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS)))
        assertTrue(spend.text(R.id.tv_value), spend.text(R.id.tv_value).contains("45"))
        // The last plan count request is taken so the check follows the latest one.
        val asked = session.calls().last { it.startsWith("GET /cpc/ai/planCount?") }
        assertTrue(asked, asked.contains("dasCurrentShops=3"))
    }

    /**
     * Reads one child text view of a row as a plain string.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private companion object {
        const val USER = "seller@shop.example"
        const val SITE = """"amazonSiteInfo":{"domain":"amazon.com","countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}"""
        // Two shops, 3 and 4, each with an ad profile; shop 3 is the default.
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"adProfileId":9,"sponsoredProfileId":9,$SITE},{"id":4,"status":1,"name":"CA","marketplaceId":"A2EUQ1WTGCTBG2","active":true,"adProfileId":8,"sponsoredProfileId":8,$SITE}]}"""
        const val USER_INFO = """{"id":5,"userName":"$USER","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
