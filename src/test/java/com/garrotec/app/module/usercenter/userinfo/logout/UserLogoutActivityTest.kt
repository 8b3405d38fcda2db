/*
 * Tests account cancellation. UserLogoutActivity first GETs user/request-cancel, and an applyTime
 * of 0 keeps it on the page with the request button disabled until a countdown on the main looper
 * runs out; 30 seconds covers it. Once enabled, the button POSTs a request, a further GET follows,
 * and UserLogoutResultActivity shows a tip with the feedback day. A non-zero applyTime goes
 * straight to the result screen with feedback_time in the extra.
 */
package com.garrotec.app.module.usercenter.userinfo.logout

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserLogoutActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun requestCancellationAfterTheCountdownAndSeeItsStatus() {
        // One path is answered per method; this GET answer with applyTime 0 is the case where
        // nothing is pending yet.
        backend.answer("user/request-cancel", """{"status":1,"content":{"applyTime":0,"feedbackTime":0}}""", "GET")
        backend.answer("user/request-cancel", """{"status":1,"content":"submitted"}""", "POST")
        // UserInfoActivity opens it with a plain intent.
        val logout = Robolectric.buildActivity(UserLogoutActivity::class.java).setup().get()
        session.waitFor { session.calls().takeIf { "GET /user/request-cancel" in it } }
        // idle() lets the answer be handled, so the page state checked below is final.
        session.idle()
        val button = logout.findViewById<View>(R.id.user_logout)
        assertFalse(button.isEnabled)
        // With applyTime 0 the user stays here, and no screen is started.
        assertTrue(shadowOf(logout).nextStartedActivity == null)

        // Advances the main looper's clock, so the countdown runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(button.isEnabled)
        // Re-stubbed before the click, so the GET that follows the POST sees a pending request
        // with the feedback time.
        backend.answer("user/request-cancel", """{"status":1,"content":{"applyTime":1699000000000,"feedbackTime":$FEEDBACK}}""", "GET")
        button.performClick()

        val toResult = session.waitFor { shadowOf(logout).nextStartedActivity }
        assertEquals(UserLogoutResultActivity::class.java.name, toResult.component?.className)
        assertTrue(session.calls().contains("POST /user/request-cancel"))
        val result = Robolectric.buildActivity(UserLogoutResultActivity::class.java, toResult).setup().get()
        val tip = result.findViewById<TextView>(R.id.tv_tip)
        // The tip fills once the answer is handled; empty text means not yet.
        session.waitFor { tip.text.takeIf { it.isNotEmpty() } }
        assertEquals(expectedTip(result), tip.text.toString())
        // calls() keeps the order: status check, request, then status check again.
        assertEquals(listOf("GET /user/request-cancel", "POST /user/request-cancel", "GET /user/request-cancel"), session.calls())
    }

    @Test
    fun pendingRequestGoesStraightToItsStatus() {
        backend.answer("user/request-cancel", """{"status":1,"content":{"applyTime":1699000000000,"feedbackTime":$FEEDBACK}}""", "GET")
        val logout = Robolectric.buildActivity(UserLogoutActivity::class.java).setup().get()

        val toResult = session.waitFor { shadowOf(logout).nextStartedActivity }
        assertEquals(UserLogoutResultActivity::class.java.name, toResult.component?.className)
        // The feedback time is passed on in the extra.
        assertEquals(FEEDBACK, toResult.getLongExtra("feedback_time", 0L))
        assertTrue(logout.isFinishing)

        val result = Robolectric.buildActivity(UserLogoutResultActivity::class.java, toResult).setup().get()
        // Checked without a wait, because the tip is already set from the extra by the end of
        // setup.
        assertEquals(expectedTip(result), result.findViewById<TextView>(R.id.tv_tip).text.toString())
        // idle() after the check gives any late request a chance to show, and the result screen
        // makes none here.
        session.idle()
        assertEquals(listOf("GET /user/request-cancel"), session.calls())
    }

    /**
     * The expected day is fixed text, because FEEDBACK falls on the same day in every time zone.
     */
    private fun expectedTip(screen: UserLogoutResultActivity) =
        screen.getString(R.string.Account_Cancellation_M_pagetext_3) +
            String.format(screen.getString(R.string.Account_Cancellation_M_pagetext_4), "2023-11-14")

    private companion object {
        // 2023-11-14 12:00 UTC: the same day in any time zone.
        const val FEEDBACK = 1699963200000L
    }
}
