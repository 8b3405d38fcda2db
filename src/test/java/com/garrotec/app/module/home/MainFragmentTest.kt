/*
 * Checks that a signed-in single-shop seller's home tab is a MainFragment showing the top
 * announcement and nine cards. The session is signed in and given canned answers for user info,
 * the marketplace list and the top announcement before MainActivity is built. The test then finds
 * fragments by tag and reads the session's recorded calls to confirm the announcement was asked
 * for.
 */
package com.garrotec.app.module.home

import android.view.View
import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {

    /**
     * Built for each test instance, so every test starts signed in with these answers already in
     * place; the announcement title set here is the text the test later waits for in the banner.
     */
    private val session = ScreenSession().apply {
        signIn(USER, USER_INFO)
        backend.answer("user/info", """{"status":1,"content":$USER_INFO}""")
        backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""")
        backend.answer("announcements/top", """{"status":1,"content":[{"id":7,"title":"Maintenance tonight"}]}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun homeTabShowsTheCardsAndTheTopAnnouncement() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The home fragment is tagged with the string form of the home id, not a literal name.
        val home = main.supportFragmentManager.findFragmentByTag(R.id.home.toString())
        assertTrue(home.toString(), home is MainFragment)
        // The announcement arrives after setup, so the test waits until the banner's text contains
        // the title; reading it at once could find it still empty.
        val banner = session.waitFor { main.findViewById<TextView>(R.id.show_content).takeIf { it.text.contains("Maintenance tonight") } }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.system_alert_content).visibility)
        val list = home!!.requireView().findViewById<View>(R.id.features_list)
        for (tag in listOf("COMMON", "TOPRANK", "DAYSALE", "SALES", "ORDER", "INVENTORY", "AD", "ADAI", "OVERVIEW")) {
            val card = main.supportFragmentManager.findFragmentByTag(tag)
            // Each card must sit directly in the home fragment's features list; a missing card has
            // a null parent and fails with its tag as the message.
            assertSame(tag, list, card?.view?.parent)
        }
        // Calls are recorded as method and path, so contains also matches a request that carries a
        // query string.
        assertTrue(banner.text.toString(), session.calls().contains("GET /announcements/top"))
    }

    /**
     * The user info embeds the seller JSON, so shop 3 is both the default shop and the only shop.
     */
    private companion object {
        const val USER = "seller@shop.example"
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"domain":"amazon.com","countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}}]}"""
        const val USER_INFO = """{"id":5,"userName":"$USER","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
