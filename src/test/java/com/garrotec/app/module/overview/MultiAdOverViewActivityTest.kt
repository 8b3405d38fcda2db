/*
 * Opens the multi-site ad overview with dateScope 7 against canned sum and per-day sum answers. It
 * checks the summary tab's first card, the tab count and how many times the sum endpoint is
 * called. The companion object holds a user whose one seller account has one shop with a sponsored
 * profile and site info. Each test instance signs in with that user when it is constructed.
 */
package com.garrotec.app.module.overview

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The multi-site ad overview: summary tab with ad sales and spend, shop table and rank tabs. */
@RunWith(RobolectricTestRunner::class)
class MultiAdOverViewActivityTest {

    private val session = ScreenSession().apply { signIn(USER, USER_INFO) }

    @After
    fun stopBackend() = session.close()

    @Test
    fun overviewOpenedFromTheHomeCardShowsTheAdSummaryOfTheLastSevenDays() {
        session.backend.answer("sponsored/multi-shop/sum", """{"status":1,"content":{"currencyCode":"USD","sum":{"sales":180.0,"spend":45.0,"acos":0.25,"cpc":0.5,"quantity":6,"cr":0.1}}}""")
        session.backend.answer("sponsored/multi-shop/sum/days", """{"status":1,"content":{"sum":[{"date":"2024-05-01","sales":80.0,"spend":20.0},{"date":"2024-05-02","sales":100.0,"spend":25.0}]}}""")
        // As the home tab's ad overview card starts it.
        val start = Intent(ApplicationProvider.getApplicationContext(), MultiAdOverViewActivity::class.java).putExtra("dateScope", 7)
        val screen = Robolectric.buildActivity(MultiAdOverViewActivity::class.java, start).setup().get()

        // The summary list sits inside the ViewPager, and waiting until position 1 has a holder
        // means at least two cards are bound.
        val list = session.waitFor {
            screen.findViewById<View>(R.id.mViewPager).findViewById<RecyclerView>(R.id.rv_list)
                ?.takeIf { it.findViewHolderForAdapterPosition(1) != null }
        }
        val sales = list.findViewHolderForAdapterPosition(0)!!.itemView
        // startsWith accepts extra text after the localized ad-sales label.
        assertTrue(sales.text(R.id.tv_label), sales.text(R.id.tv_label).startsWith(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_SALES)))
        // contains leaves the currency symbol and number formatting free, as long as 180 appears.
        assertTrue(sales.text(R.id.tv_value), sales.text(R.id.tv_value).contains("180"))
        assertEquals(3, screen.findViewById<TabLayout>(R.id.mTab).tabCount)
        // One canned sum answer serves every request; the calls carry query strings, so they are
        // counted by prefix, and three are expected.
        assertEquals(3, session.calls().count { it.startsWith("GET /sponsored/multi-shop/sum?") })
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private companion object {
        const val USER = "seller@shop.example"
        // Besides the shop's id, status, name and marketplace, the shop has a sponsoredProfileId
        // and site info with currency and time zone.
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"sponsoredProfileId":9,"amazonSiteInfo":{"domain":"amazon.com","countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}"""
        // USER_INFO embeds USER and SELLER through string templates, and its defaultAccountId 11
        // and defaultShopId 3 match the ids inside SELLER.
        const val USER_INFO = """{"id":5,"userName":"$USER","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
