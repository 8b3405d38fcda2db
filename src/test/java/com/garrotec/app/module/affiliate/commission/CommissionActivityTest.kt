/*
 * Opens the commission screen with a profile answer whose available payout amount varies per test.
 * It checks the totals, the single revenue row and the payout sheet's action. The action text
 * switches with that amount between keep-promoting, which starts AffiliateActivity, and
 * contact-us; the amounts tested are 37.5 and 150.
 */
package com.garrotec.app.module.affiliate.commission

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.affiliate.AffiliateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Commission payouts (Affiliate's right toolbar entry): totals, the payout list and the payout sheet. */
@RunWith(RobolectricTestRunner::class)
class CommissionActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stop() = session.close()

    /**
     * The answer is set before the activity is built so the request made during setup gets it; the
     * wait ends when the list shows the answer's one revenue row.
     */
    private fun open(available: Float): CommissionActivity {
        // available enters the JSON as Kotlin prints a Float, so 37.5f gives 37.5 and 150f gives
        // 150.0.
        session.backend.answer("affiliates/profiles", """{"status":1,"content":{"availablePayoutAmount":$available,"revenuesTotal":80.0,"invitedNumber":3,"myRank":7,"beginnerGiftGot":true,"revenues":[{"inviteeUsername":"cara","sellerId":"S9","mwsRevenue":40.0,"paidRevenue":20.0}]}}""")
        val screen = Robolectric.buildActivity(CommissionActivity::class.java).setup().get()
        session.waitFor { screen.findViewById<RecyclerView>(R.id.list).adapter?.takeIf { it.itemCount == 1 } }
        return screen
    }

    /**
     * Taps the payout entry and returns the action view of the latest dialog shown, which is the
     * sheet it opened.
     */
    private fun payoutAction(screen: CommissionActivity): TextView {
        screen.findViewById<View>(R.id.affiliate_now).performClick()
        return ShadowDialog.getLatestDialog().findViewById(R.id.affiliate_commission_action)
    }

    @Test
    fun listsThePayoutsWithTheTotalsAndOffersToKeepPromoting() {
        val screen = open(available = 37.5f)
        // Amounts get the ¥ sign and keep the decimal as given: 37.5 shows as ¥37.5 and 80.0 as
        // ¥80.0.
        assertEquals("¥37.5", screen.findViewById<TextView>(R.id.all_aff_amount).text.toString())
        assertEquals("¥80.0", screen.findViewById<TextView>(R.id.account_value).text.toString())
        assertEquals("7", screen.findViewById<TextView>(R.id.rank_value).text.toString())
        assertEquals("3", screen.findViewById<TextView>(R.id.num_value).text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // Measuring and laying out makes the first row exist as child 0.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("cara", row.findViewById<TextView>(R.id.name).text.toString())
        // The row shows mwsRevenue (40.0), not paidRevenue (20.0).
        assertEquals("¥40.0", row.findViewById<TextView>(R.id.share_money).text.toString())
        assertEquals("S9", row.findViewById<TextView>(R.id.seller_id).text.toString())

        // Below the 100 payout threshold the sheet offers to keep promoting.
        val action = payoutAction(screen)
        assertEquals(screen.getString(R.string.affiliate_continue), action.text.toString())
        action.performClick()
        assertEquals(AffiliateActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun aboveTheThresholdThePayoutSheetOffersToContactUs() {
        val screen = open(available = 150f)
        // 150 sits above that threshold, so the action reads contact-us instead.
        assertEquals(screen.getString(R.string.pk_contact_us), payoutAction(screen).text.toString())
    }
}
