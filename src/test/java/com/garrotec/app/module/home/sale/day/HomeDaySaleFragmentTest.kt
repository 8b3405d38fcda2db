/*
 * Signs in a one-shop seller and answers two POST endpoints, profitInfo/shop with the totals and
 * profitInfo/shop/days with two days. It starts MainActivity and waits for the DAYSALE card's list
 * to bind its second row. Row 0 must be net sales showing 300 and row 1 net units starting with
 * 15. The test also checks that the days endpoint was posted.
 */
package com.garrotec.app.module.home.sale.day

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

/** The home tab's daily sales card: net sales and units of the last 7 days against the 7 before. */
@RunWith(RobolectricTestRunner::class)
class HomeDaySaleFragmentTest {

    private val session = ScreenSession().apply {
        signIn(USER, USER_INFO)
        backend.answer("user/info", """{"status":1,"content":$USER_INFO}""")
        backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun dailySalesCardShowsNetSalesAndUnitsOfTheLastSevenDays() {
        // These answers are registered for POST; 300 and 15 are the totals the two rows must show.
        session.backend.answer("profitInfo/shop", """{"status":1,"content":{"principal":300.0,"quantity":15}}""", "POST")
        // The two days add up to the totals above: 100 + 200 = 300 and 5 + 10 = 15.
        session.backend.answer("profitInfo/shop/days", """{"status":1,"content":[{"date":"2024-05-01","principal":100.0,"quantity":5},{"date":"2024-05-02","principal":200.0,"quantity":10}]}""", "POST")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Waits for position 1, so both the sales row and the units row are bound before either is
        // read.
        val list = session.waitFor {
            main.supportFragmentManager.findFragmentByTag("DAYSALE")?.view?.findViewById<RecyclerView>(R.id.rv_list)
                ?.takeIf { it.findViewHolderForAdapterPosition(1) != null }
        }
        val sales = list.findViewHolderForAdapterPosition(0)!!.itemView
        // startsWith lets the sales label carry extra text; the units label below must match
        // exactly.
        assertTrue(label(sales), label(sales).startsWith(ResourceHelper.getString(R.string._COMMON_TH_NET_SALES)))
        assertTrue(value(sales), value(sales).contains("300"))
        val units = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(ResourceHelper.getString(R.string._COMMON_TH_NET_SALES_COUNT), label(units))
        // Only the leading 15 is checked, so anything shown after it passes.
        assertTrue(value(units), value(units).startsWith("15"))
        // A POST entry is matched with no query, so the request body is not part of the call
        // string.
        assertTrue(session.calls().contains("POST /profitInfo/shop/days"))
    }

    /**
     * Read the label and value TextViews of one list row.
     */
    private fun label(row: android.view.View) = row.findViewById<TextView>(R.id.tv_label).text.toString()
    private fun value(row: android.view.View) = row.findViewById<TextView>(R.id.tv_value).text.toString()

    private companion object {
        const val USER = "seller@shop.example"
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"domain":"amazon.com","countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}"""
        const val USER_INFO = """{"id":5,"userName":"$USER","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
