/*
 * Checks AccountAuthActivity, which loads authorisation links keyed by marketplace id from
 * irp/links. Its next button becomes enabled once the links have arrived. Picking the second
 * region and tapping next opens AuthAmazonActivity with three extras. authUrl holds that region's
 * link, shopInfo holds a StateBean whose defaultMarketplace is the link's key, and tracker is
 * false.
 */
package com.garrotec.app.module.usercenter.register.auth

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountAuthActivityTest {

    /**
     * The screen is opened for a signed-in user.
     */
    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun pickARegionAndGoToAmazonWithItsLink() {
        // Two links keyed by marketplace id. The picked region's marketplace selects which link is
        // sent on as authUrl.
        session.backend.answer("irp/links", """{"status":1,"content":{"ATVPDKIKX0DER":"https://sellercentral.amazon.com/apps/authorize/consent?app=na","A1F83G8C2ARO7P":"https://sellercentral-europe.amazon.com/apps/authorize/consent?app=eu"}}""")
        // MainActivity's "authorise first" tip opens it with a plain intent.
        val screen = Robolectric.buildActivity(AccountAuthActivity::class.java).setup().get()
        val next = screen.findViewById<TextView>(R.id.next_action)

        // The button becoming enabled is how the test knows the links were handled.
        session.waitFor { next.takeIf { it.isEnabled } }
        assertEquals(listOf("GET /irp/links"), session.calls())
        val regions = screen.findViewById<RecyclerView>(R.id.nation_list)
        // Position 1 is the Europe region and position 0 North America, as the title checks below
        // confirm.
        val europe = session.waitFor { regions.findViewHolderForAdapterPosition(1)?.itemView }
        assertEquals(screen.getString(R.string.amazon_nation_title_na), regions.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.main_title).text.toString())
        assertEquals(screen.getString(R.string.amazon_nation_title_eu), europe.findViewById<TextView>(R.id.main_title).text.toString())

        europe.performClick()
        next.performClick()
        val toAmazon = shadowOf(screen).nextStartedActivity
        assertEquals(AuthAmazonActivity::class.java.name, toAmazon.component?.className)
        assertEquals("https://sellercentral-europe.amazon.com/apps/authorize/consent?app=eu", toAmazon.getStringExtra("authUrl"))
        assertEquals("A1F83G8C2ARO7P", (toAmazon.getSerializableExtra("shopInfo") as StateBean).defaultMarketplace)
        // The default of true means this passes only if the extra is present and false.
        assertFalse(toAmazon.getBooleanExtra("tracker", true))
    }
}
