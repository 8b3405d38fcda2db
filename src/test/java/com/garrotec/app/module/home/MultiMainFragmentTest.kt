/*
 * Checks that turning the multi switch on before MainActivity starts makes the home tab a
 * MultiMainFragment holding only the multi-shop set of cards. The switch is stored through
 * SettingProvider, the activity is built, and the session is idled so pending work completes
 * before fragments are looked up by tag.
 */
package com.garrotec.app.module.home

import android.view.View
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.home.rank.MultiTopRankFragment
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.util.settings.SettingProvider
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiMainFragmentTest {

    private val session = ScreenSession().apply {
        signIn(USER, USER_INFO)
        backend.answer("user/info", """{"status":1,"content":$USER_INFO}""")
        backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun multiSwitchOnPutsTheMultiShopCardsOnTheHomeTab() {
        // Must be set before the activity is built, because the kind of home tab is checked right
        // after setup.
        SettingProvider.setMultiSwitch(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets pending work finish so the cards are attached before the lookups below.
        session.idle()

        val home = main.supportFragmentManager.findFragmentByTag(R.id.home.toString())
        assertTrue(home.toString(), home is MultiMainFragment)
        val list = home!!.requireView().findViewById<View>(R.id.features_list)
        // Only these four cards are expected, and each must be a direct child of the features
        // list.
        for (tag in listOf("COMMON", "TOPRANK", "AD", "ADAI")) {
            assertSame(tag, list, main.supportFragmentManager.findFragmentByTag(tag)?.view?.parent)
        }
        assertTrue(main.supportFragmentManager.findFragmentByTag("TOPRANK") is MultiTopRankFragment)
        // The daily sales card of the single-shop home is not added in multi mode.
        assertTrue(main.supportFragmentManager.findFragmentByTag("DAYSALE") == null)
    }

    private companion object {
        const val USER = "seller@shop.example"
        /**
         * Shop 4 carries no site info, unlike shop 3.
         */
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,"amazonSiteInfo":{"domain":"amazon.com","countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}},{"id":4,"status":1,"name":"CA","marketplaceId":"A2EUQ1WTGCTBG2","active":true}]}"""
        const val USER_INFO = """{"id":5,"userName":"$USER","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }
}
