/*
 * Tests the redeem-code screen. An empty code shows a prompt without any request. A known code
 * shows the coupon card and hides the tip. An unknown code shows the server's message in the tip
 * and hides the card. The code is sent in the path of a GET to promotion/exchange, and the inner
 * status of the answer decides whether normal or tip is shown.
 */
package com.garrotec.app.module.coupon.code

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.coupon.CouponActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponCodeActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", CouponActivityTest.USER)
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun emptyCodeAsksForOne() {
        val screen = Robolectric.buildActivity(CouponCodeActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.code_action).performClick()

        assertEquals(screen.getString(R.string.tip_input_code), screen.findViewById<TextView>(R.id.tip).text.toString())
        // An empty call list proves the check happens before anything is sent.
        assertEquals(emptyList<String>(), session.calls())
    }

    @Test
    fun validCodeShowsTheCoupon() {
        // The outer status 1 is the call's own success; the inner status 1 with a coupon marks the
        // code as valid.
        session.backend.answer("promotion/exchange/SAVE30", """{"status":1,"content":{"status":1,"coupon":{"id":9,"name":"Save 30","type":2,"amount":30,"discount":0.7,"expireDay":"2099-01-01"}}}""")
        val screen = Robolectric.buildActivity(CouponCodeActivity::class.java).setup().get()

        screen.findViewById<EditText>(R.id.code_coupon).setText("SAVE30")
        screen.findViewById<View>(R.id.code_action).performClick()

        session.waitFor { screen.findViewById<TextView>(R.id.mCouponName).takeIf { it.text.toString() == "Save 30" } }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.normal).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tip).visibility)
        // This coupon has no minConsume, and its type line reads coupon_no_limit_use.
        assertEquals(screen.getString(R.string.coupon_no_limit_use), screen.findViewById<TextView>(R.id.mCouponType).text.toString())
        assertEquals(listOf("GET /promotion/exchange/SAVE30"), session.calls())
    }

    @Test
    fun unknownCodeShowsTheServerMessage() {
        // The outer status is 1 but the inner status is 0, so the screen shows the message in the
        // tip instead of a coupon.
        session.backend.answer("promotion/exchange/NOPE", """{"status":1,"content":{"status":0,"message":"Code not found"}}""")
        val screen = Robolectric.buildActivity(CouponCodeActivity::class.java).setup().get()

        screen.findViewById<EditText>(R.id.code_coupon).setText("NOPE")
        screen.findViewById<View>(R.id.code_action).performClick()

        val tip = session.waitFor { screen.findViewById<TextView>(R.id.tip).takeIf { it.text.toString() == "Code not found" } }
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.normal).visibility)
    }
}
