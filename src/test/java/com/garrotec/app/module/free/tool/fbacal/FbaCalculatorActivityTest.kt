/*
 * Drives the FBA calculator's input screen without any backend. In ASIN mode, a well-formed ASIN
 * starts the result screen with the ASIN and the first site's marketplace id. In site mode, the
 * same button starts a web activity for that site. A malformed ASIN shows a toast and starts
 * nothing. The tab position picks the mode, and the marketplace map's first id is taken as the
 * site selected by default.
 */
package com.garrotec.app.module.free.tool.fbacal

import android.view.View
import android.widget.EditText
import com.garrotec.app.R
import com.garrotec.app.module.free.tool.fbacal.web.ViewAmazonSiteActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FbaCalculatorActivityTest {

    @Test
    fun enterAsinOnFirstSiteOpensItsFeeResult() {
        val screen = Robolectric.buildActivity(FbaCalculatorActivity::class.java).setup().get()
        // Position 1 switches the input to ASIN mode before any text is entered.
        selectMode(screen, 1)

        screen.findViewById<EditText>(R.id.input_asin).setText("B0C1234567")
        screen.findViewById<View>(R.id.action_cal).performClick()

        val result = shadowOf(screen).nextStartedActivity
        assertEquals(FbaCalculatorResultActivity::class.java.name, result.component?.className)
        assertEquals("B0C1234567", result.getStringExtra("asin"))
        // No site was picked, so the default must be the map's first entry.
        assertEquals(firstSiteId(screen), result.getStringExtra("marketplaceId"))
    }

    @Test
    fun siteModeBrowsesAmazonAndBadAsinIsRefused() {
        val screen = Robolectric.buildActivity(FbaCalculatorActivity::class.java).setup().get()

        // No tab was selected, so the button acts in the mode the screen starts in.
        screen.findViewById<View>(R.id.action_cal).performClick()
        val web = shadowOf(screen).nextStartedActivity
        assertEquals(ViewAmazonSiteActivity::class.java.name, web.component?.className)
        assertEquals(firstSiteId(screen), web.getStringExtra("marketplaceId"))

        selectMode(screen, 1)
        // This input differs from the accepted one only in its first character, so the refusal
        // turns on that character.
        screen.findViewById<EditText>(R.id.input_asin).setText("A0C1234567")
        screen.findViewById<View>(R.id.action_cal).performClick()
        assertEquals(screen.getString(R.string.fba_cal_input_asin), ShadowToast.getTextOfLatestToast())
        // The site-mode intent was already taken at the earlier nextStartedActivity call, so null
        // means the refused ASIN started nothing.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /**
     * The first value of the name-to-id map stands for the site selected by default.
     */
    private fun firstSiteId(screen: FbaCalculatorActivity) =
        app.marketplace.MarketplaceUtils.getMarketplaceNameToIdMap(screen).values.first()

    /** Picks a mode tab (site / ASIN / link) of the layout. */
    private fun selectMode(screen: FbaCalculatorActivity, position: Int) {
        screen.findViewById<TabLayout>(R.id.tab).getTabAt(position)!!.select()
    }
}
