/*
 * Signs in a seller whose single shop has ad profile ids, answers the user info, switchers and
 * marketplaces, and answers sponsored/multi-shop/sum. It opens the home tab through openHomeAgain
 * with multi = false. The test waits for the card tagged OVERVIEW to bind its first row, then
 * checks the six rows, the revenue label and value, and the dasCurrentShops query. A click on
 * ad_multi must start MultiAdOverViewActivity with a dateScope extra of 7.
 */
package com.garrotec.app.module.home.overview

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.home.openHomeAgain
import com.garrotec.app.module.overview.MultiAdOverViewActivity
import com.garrotec.app.util.ResourceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab's multi-shop ad overview card: 7-day ad totals across the shops, opening the overview screen. */
@RunWith(RobolectricTestRunner::class)
class MultiHomeAdFragmentTest {

    private val session = ScreenSession().apply {
        signIn(USER, USER_INFO)
        backend.answer("user/info", """{"status":1,"content":$USER_INFO}""")
        backend.answer("user/switchers", """{"status":1,"content":[]}""")
        backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun adOverviewCardShowsTheShopsAdTotalsAndOpensTheOverview() {
        // The sum holds six values, matching the six rows expected below; sales 180 is what the
        // revenue row must show.
        session.backend.answer("sponsored/multi-shop/sum", """{"status":1,"content":{"currencyCode":"USD","sum":{"sales":180.0,"spend":45.0,"acos":0.25,"cpc":0.5,"quantity":6,"cr":0.1}}}""")
        val main = session.openHomeAgain(multi = false)

        val card = session.waitFor {
            // Waits for row 0 to be bound, not just for the view to exist, because rows are read
            // right after.
            main.supportFragmentManager.findFragmentByTag("OVERVIEW")?.view
                ?.takeIf { it.findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(0) != null }
        }
        val list = card.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(6, list.adapter!!.itemCount)
        val revenue = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Uses startsWith so the label may carry text after the revenue string; the label is the
        // failure message.
        assertTrue(revenue.text(R.id.tv_label), revenue.text(R.id.tv_label).startsWith(ResourceHelper.getString(R.string.global_ad_revenue)))
        assertTrue(revenue.text(R.id.tv_value), revenue.text(R.id.tv_value).contains("180"))
        val asked = session.calls().first { it.startsWith("GET /sponsored/multi-shop/sum?") }
        // dasCurrentShops=3 matches the signed-in default shop id 3.
        assertTrue(asked, asked.contains("dasCurrentShops=3"))

        card.findViewById<View>(R.id.ad_multi).performClick()
        // Robolectric records the intent of the last startActivity, and the test reads it back
        // here.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MultiAdOverViewActivity::class.java.name, next.component?.className)
        // A default of 0 makes a missing dateScope extra fail instead of passing.
        assertEquals(7, next.getIntExtra("dateScope", 0))
    }

    /**
     * Reads a child TextView's text as a plain string.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private companion object {
        const val USER = "seller@shop.example"
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"adProfileId":9,"sponsoredProfileId":9,"amazonSiteInfo":{"domain":"amazon.com","countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}"""
        const val USER_INFO = """{"id":5,"userName":"$USER","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
