/*
 * Checks the jump link on the follow-sell introduction page. When the profile has a seller account
 * with an active shop, the link opens the competitor alert. When the profile has no seller
 * accounts, it opens the authorisation screen. openFollowSellTab builds the screen, checks its
 * four tabs and returns it together with the link on the page whose type argument is 0.
 */
package com.garrotec.app.module.explore.detail.info.seller.introduce

import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.competitoralert.CompetitorAlertActivity
import com.garrotec.app.module.main.AuthActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeatureIntroduceActivityTest {

    /**
     * Left unsigned; the single test signs in twice, with different profiles.
     */
    private val session = ScreenSession()

    @After
    fun stopBackend() = session.close()

    private fun openFollowSellTab(): Pair<FeatureIntroduceActivity, TextView> {
        val screen = Robolectric.buildActivity(FeatureIntroduceActivity::class.java).setup().get()
        assertEquals(4, screen.findViewById<TabLayout>(R.id.mTab).tabCount)
        // The page is chosen by its "type" argument rather than by tab position; first throws if
        // no page has type 0.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<IntroduceFragment>().first { it.arguments?.getInt("type") == 0 }
        return screen to page.requireView().findViewById(R.id.tv_tip6)
    }

    @Test
    fun followSellPageJumpsToTheAlertForAShopAndToAuthorisationWithoutOne() {
        // defaultAccountId 11 and defaultShopId 3 match the synced account and the active shop
        // listed in the same profile.
        session.signIn("ana", """{"userName":"ana","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true}]}]}""")
        val (screen, jump) = openFollowSellTab()
        jump.performClick()
        assertEquals(CompetitorAlertActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        // This sign-in replaces the first profile in the same session before the second screen is
        // built.
        session.signIn("bo", """{"userName":"bo","displayLanguage":"zh_cn","sellerAccounts":[]}""")
        val (other, gate) = openFollowSellTab()
        gate.performClick()
        assertEquals(AuthActivity::class.java.name, shadowOf(other).nextStartedActivity.component?.className)
    }
}
