/*
 * Opens the product rank screen from a plain intent and checks that it lands on the asin tab and
 * lists best sellers sorted by quantity. The user is signed in with the companion's profile, one
 * account holding shop 3, and the backend answers the list POST with one mug row. After setup the
 * main looper is advanced past the screen's delayed tab load. The tab count, selected page, row
 * text and request body are then checked.
 */
package com.garrotec.app.module.rank

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.util.AppState
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProductRankActivityTest {

    private val session = ScreenSession().apply { signIn(USER, USER_INFO) }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun opensOnTheAsinTabAndListsTheBestSellers() {
        backend.answer("profitInfo/multi/list", """{"status":1,"content":{"currentPage":1,"totalPage":1,"total":1,"result":[{"title":"Blue mug","asin":"B0MUG","totalQuantity":12}]}}""", "POST")
        // As RankFragment opens the best-seller list: a plain intent, shop-level.
        AppState.isFirstRun = false
        val start = Intent(ApplicationProvider.getApplicationContext(), ProductRankActivity::class.java)
        val screen = Robolectric.buildActivity(ProductRankActivity::class.java, start).setup().get()

        // The screen loads its tab 100 ms after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))

        val tabs = screen.findViewById<TabLayout>(R.id.mTab)
        assertEquals(3, tabs.tabCount)
        // Index 1 of the three tabs is the asin tab the screen must open on.
        assertEquals(1, screen.findViewById<ViewPager>(R.id.mViewPager).currentItem)
        val row = session.waitFor { screen.findViewById<TextView>(R.id.tv_product_name)?.takeIf { it.text == "Blue mug" } }
        assertTrue(row.isShown)
        val call = backend.requests.single { it.path.startsWith("/profitInfo/multi/list") }
        assertEquals("POST", call.method)
        // The best-seller query must ask for type asin sorted by totalQuantity.
        assertTrue(call.body, call.body.contains("\"type\":\"asin\"") && call.body.contains("\"sortColumn\":\"totalQuantity\""))
    }

    /**
     * The sign-in profile: SELLER is spliced into USER_INFO's sellerAccounts, and USER into its
     * userName.
     */
    private companion object {
        const val USER = "seller@shop.example"
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"domain":"amazon.com","countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}"""
        const val USER_INFO = """{"id":5,"userName":"$USER","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
