/*
 * Opens ListingSmartActivity with no extras and checks its three tabs and the product list held in
 * SmartPriceFragment. One shared flow answers the time rule, smart rule, product page and
 * competitive price endpoints, signs in with USER, and expects the page's product to appear. It
 * runs twice: once with an empty time rule list and once with a reply that has no content at all.
 * A sign-in without user JSON must leave the list hidden and never request the product page.
 */
package com.garrotec.app.module.product.management.smart

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.product.smartprice.SmartPriceFragment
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

@RunWith(RobolectricTestRunner::class)
class ListingSmartActivityTest {

    private val session = ScreenSession()
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    /**
     * single() throws unless exactly one SmartPriceFragment is attached, and requireView throws if
     * that fragment's view does not exist yet.
     */
    private fun productList(screen: ListingSmartActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<SmartPriceFragment>().single().requireView().findViewById<RecyclerView>(R.id.list)

    @Test
    fun opensOnTheSmartPricedProductsWithRulesAndHistoryTabs() = opensOnTheProducts("""{"status":1,"content":[]}""")

    @Test
    fun productsShowWhenTheTimeRulesCameWithoutABody() = opensOnTheProducts("""{"status":1}""")

    private fun opensOnTheProducts(timeRules: String) {
        // All answers are registered before signing in and opening the screen, so requests made
        // during setup can find them.
        backend.answer("timing-pricing/strategy/list", timeRules)
        backend.answer("smart-pricing/strategy/list", """{"status":1,"content":[]}""")
        backend.answer("smart-pricing/page", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[{"sku":"HOSE-1","title":"Garden hose","marketplaceId":"ATVPDKIKX0DER"}]}}""")
        // The competitive price endpoint is answered for POST; the other endpoints use answer's
        // default method.
        backend.answer("listing/get-competitive-price", """{"status":1,"content":[]}""", "POST")
        session.signIn("seller@shop.example", USER)
        // The feature list and the notices open it without extras.
        val screen = Robolectric.buildActivity(ListingSmartActivity::class.java).setup().get()

        val tabs = screen.findViewById<TabLayout>(R.id.mTab)
        // Tab titles are compared, in order, with the three strings localized through
        // FilterRadioLabels.getLocalizedString.
        assertEquals(listOf(R.string._SMART_PRICE_TAB_PRODUCT_APP, R.string.app_price_rule, R.string._SMART_PRICE_BTN_PRICE_LOG_APP).map { FilterRadioLabels.getLocalizedString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val products = productList(screen)
        val row = session.waitFor { products.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Garden hose", row.findViewById<TextView>(R.id.tv_product_name).text.toString())
    }

    @Test
    fun anAccountWithoutAShopSeesTheEmptyProductList() {
        // Signing in with only a name and no user JSON is the no-shop case this test checks.
        session.signIn("ana")
        val screen = Robolectric.buildActivity(ListingSmartActivity::class.java).setup().get()

        val products = productList(screen)
        assertEquals(View.GONE, products.visibility)
        session.idle()
        // The page request must never be sent, and the idle above gives it the chance to be.
        assertTrue(session.calls().toString(), session.calls().none { it.startsWith("GET /smart-pricing/page") })
    }

    private companion object {
        /**
         * The sign-in user has one seller account (id 11) with one active shop (id 3), both set as
         * defaults. The shop also carries a currency symbol and a time zone.
         */
        const val USER = """{"id":5,"userName":"seller@shop.example","displayLanguage":"zh_cn","timezone":"America/Los_Angeles","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}]}"""
    }
}
