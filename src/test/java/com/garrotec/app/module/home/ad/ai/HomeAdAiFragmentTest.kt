/*
 * Checks the single-shop AI ad card, found under the ADAI tag, in three cases: plans exist and
 * their figures load, no plans exist and only the empty note shows, and a new shop selection
 * followed by a payment event makes the card ask again for the newly chosen shop. The plan count
 * answer decides the case; with a count of 0 no sum request is expected. Each test registers its
 * answers before building MainActivity, then waits on views or on recorded calls.
 */
package com.garrotec.app.module.home.ad.ai

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.PaymentDoneEvent
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.base.RxBus
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.util.settings.SettingProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.LinkedList

/** The home tab's AI ad card: results of the shop's AI ad plans over 7 days, or a note that there are none. */
@RunWith(RobolectricTestRunner::class)
class HomeAdAiFragmentTest {

    private val session = ScreenSession().apply {
        signIn(USER, USER_INFO)
        backend.answer("user/info", """{"status":1,"content":$USER_INFO}""")
        backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""")
    }

    @After
    fun stopBackend() = session.close()

    /**
     * Null until the ADAI fragment has a view.
     */
    private fun card(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("ADAI")?.view

    @Test
    fun aiAdCardShowsThePlansSpendRevenueAcosAndOrders() {
        session.backend.answer("cpc/ai/planCount", """{"status":1,"content":2}""")
        session.backend.answer("cpc/ai/sum", """{"status":1,"content":{"spend":45.0,"sales":180.0,"acos":0.25,"orders":6}}""")
        session.backend.answer("cpc/ai/days", """{"status":1,"content":[{"date":"2024-05-01","spend":20.0,"sales":80.0,"acos":0.25,"orders":2},{"date":"2024-05-02","spend":25.0,"sales":100.0,"acos":0.25,"orders":4}]}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Waits for position 3, the fourth row, so both the first row and the orders row can be
        // read.
        val list = session.waitFor {
            card(main)?.findViewById<RecyclerView>(R.id.rv_list)?.takeIf { it.findViewHolderForAdapterPosition(3) != null }
        }
        val spend = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(spend.label(), spend.label().startsWith(ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS)))
        assertTrue(spend.value(), spend.value().contains("45"))
        val orders = list.findViewHolderForAdapterPosition(3)!!.itemView
        // Position 3 is the orders row, labelled with the global ad order string.
        assertEquals(ResourceHelper.getString(R.string.global_ad_order), orders.label())
        // When there are plans, the empty note stays hidden.
        assertEquals(View.GONE, card(main)!!.findViewById<View>(R.id.empty_ad_sku).visibility)
        // The daily request must carry a dasCurrentShops parameter; its value is not checked here.
        assertTrue(session.calls().toString(), session.calls().any { it.startsWith("GET /cpc/ai/days?") && it.contains("dasCurrentShops=") })
    }

    @Test
    fun noAiPlanShowsTheEmptyListNoteAndAsksForNoResults() {
        // A plan count of zero is the no-plans case.
        session.backend.answer("cpc/ai/planCount", """{"status":1,"content":0}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Waits for the empty note to show the no-plans text.
        val empty = session.waitFor {
            card(main)?.findViewById<TextView>(R.id.empty_ad_sku)?.takeIf { it.text.toString() == ResourceHelper.getString(R.string.ai_ad_emptyList) }
        }
        assertEquals(View.VISIBLE, empty.visibility)
        // Idles so a sum request, had one been sent, would be recorded before the check.
        session.idle()
        assertTrue(session.calls().toString(), session.calls().none { it.startsWith("GET /cpc/ai/sum") })
    }

    @Test
    fun aReloadAfterTheShopPickChangedAsksForTheNewShops() {
        // Cuts the single shop object out of SELLER by dropping everything up to the shops array
        // and the closing brackets.
        val shop = SELLER.substringAfter(""""shops":[""").removeSuffix("]}")
        // Answers with the same seller holding two shops: the original shop 3 and a copy whose id
        // is 4. The first removeSuffix reopens the shops array, and the trailing brackets close
        // the shops array, the seller, the content array and the outer object.
        session.backend.answer("user/enable-marketplaces", """{"status":1,"content":[${SELLER.removeSuffix("]}")},${shop.replace(""""id":3""", """"id":4""")}]}]}""")
        session.backend.answer("user/switchers", """{"status":1,"content":[]}""")
        session.backend.answer("cpc/ai/planCount", """{"status":1,"content":0}""")
        // Shop 3 is selected under the multi-shop item key before the activity starts.
        SettingProvider.saveShowItems(LinkedList(listOf(3)), "setting_multi_shop_item")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits until the single seller in the marketplace list has two shops, so shop 4 is known
        // before the selection moves to it.
        session.waitFor { UserAccountManager.getEnableMarketplaces()?.takeIf { it.single().shops.size == 2 } }

        // Moves the selection to shop 4; the reload that follows the payment event must use this
        // new selection.
        SettingProvider.saveShowItems(LinkedList(listOf(4)), "setting_multi_shop_item")
        RxBus.post(PaymentDoneEvent())
        // Passes once a plan count request naming shop 4 has been recorded.
        session.waitFor { session.calls().firstOrNull { it.startsWith("GET /cpc/ai/planCount?") && it.contains("dasCurrentShops=4") } }
    }

    /**
     * Read the label and the value of one row as plain strings.
     */
    private fun View.label() = findViewById<TextView>(R.id.tv_label).text.toString()
    private fun View.value() = findViewById<TextView>(R.id.tv_value).text.toString()

    private companion object {
        const val USER = "seller@shop.example"
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"adProfileId":9,"sponsoredProfileId":9,"amazonSiteInfo":{"domain":"amazon.com","countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}"""
        const val USER_INFO = """{"id":5,"userName":"$USER","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
