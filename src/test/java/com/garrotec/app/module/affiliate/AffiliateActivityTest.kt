/*
 * Opens the affiliate screen with one canned profile answer and follows it from loading to sharing
 * and on to commissions. The ranking list fills with the answer's two entries, and the tips' HTML
 * shows as plain rule text. The share dialog's option falls back to a toast, and the toolbar's
 * right menu starts CommissionActivity.
 */
package com.garrotec.app.module.affiliate

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.affiliate.commission.CommissionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Affiliate (Me tab's affiliate entry): the earnings ranking, the rules and the WeChat invite. */
@RunWith(RobolectricTestRunner::class)
class AffiliateActivityTest {

    /**
     * Built and signed in at construction, so each test instance gets its own session; stop closes
     * it.
     */
    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stop() = session.close()

    @Test
    fun showsTheRankingAndRulesAndInvitesThroughWeChat() {
        session.backend.answer("affiliates/profiles", """{"status":1,"content":{"tips":"Earn <b>20%</b> of each order","rankList":[{"username":"amy","revenues":12.5},{"username":"bo","revenues":8.0}],"appShareUrl":"https://example.com/?src=Affiliate","appShareTitle":"Join"}}""")
        val screen = Robolectric.buildActivity(AffiliateActivity::class.java).setup().get()

        val top = screen.findViewById<RecyclerView>(R.id.top_list)
        // Waiting for two items ties the check to the answer's two ranking entries.
        session.waitFor { top.adapter?.takeIf { it.itemCount == 2 } }
        // The bold tags in tips are absent from the shown text, so the rules view holds rendered
        // HTML, not the raw markup.
        assertEquals("Earn 20% of each order", screen.findViewById<TextView>(R.id.affiliate_rules).text.toString())
        // A RecyclerView has no child rows until it is measured and laid out, so getChildAt(0)
        // needs this first.
        top.measure(0, 0); top.layout(0, 0, 1080, 1920)
        assertEquals("amy", top.getChildAt(0).findViewById<TextView>(R.id.mid).text.toString())
        // Loading makes only the profile request.
        assertEquals(listOf("GET /affiliates/profiles"), session.calls())

        screen.findViewById<View>(R.id.affiliate_share).performClick()
        val share = ShadowDialog.getLatestDialog()
        assertTrue(share.isShowing)
        // No WeChat on this device: the invite says so instead of sending.
        share.findViewById<View>(R.id.share_wechat).performClick()
        assertEquals(screen.getString(R.string.login_wx_no_install), ShadowToast.getTextOfLatestToast())

        screen.findViewById<TextView>(R.id.right_menu).performClick()
        assertEquals(CommissionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
