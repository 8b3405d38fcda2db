/*
 * Tests password recovery by phone, starting from the login screen. The forgot-password link opens
 * ForgetCnActivity, where a phone number sends a reset code and moves on to PasswordActivity. That
 * screen posts the code and the new password, then moves on to PwdWorkActivity, whose done button
 * leads back to login. Each screen is built from the intent the previous one started, and the
 * local waitFor drives the main looper until that intent appears. Input that is neither a phone
 * number nor an email address is flagged on screen, and nothing is requested.
 */
package com.garrotec.app.module.usercenter.forgot

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.usercenter.forgot.pwd.PasswordActivity
import com.garrotec.app.module.usercenter.forgot.pwdwork.PwdWorkActivity
import com.garrotec.app.module.usercenter.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForgetCnActivityTest {

    // The backend stand-in with the app's clients pointed at it, and no account on the device.
    private val session = ScreenSession()
    /**
     * No account is signed in, so both calls are made without a user session.
     */
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun resetForgottenPasswordWithPhoneCode() {
        // Both reset paths are answered before the flow starts, since the test only waits on
        // screen changes.
        backend.answer("user/mobile/reset/sendCode", """{"status":1,"content":"sent"}""")
        backend.answer("user/mobile/reset/password", """{"status":1,"content":"ok"}""")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.forget_pwd).performClick()
        // The login link's started intent is used to build the forgot-password screen, so this
        // checks the link as well.
        val forget = Robolectric.buildActivity(ForgetCnActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()

        forget.findViewById<EditText>(R.id.phone_email).setText("13800000000")
        forget.findViewById<View>(R.id.send).performClick()
        // The send click moves on to the password screen only after the code request has returned.
        val toPassword = waitFor { shadowOf(forget).nextStartedActivity }
        assertEquals(PasswordActivity::class.java.name, toPassword.component?.className)

        val password = Robolectric.buildActivity(PasswordActivity::class.java, toPassword).setup().get()
        // The phone number reaches the password screen through the intent and is shown in its name
        // field.
        assertEquals("13800000000", password.findViewById<TextView>(R.id.name).text.toString())
        password.findViewById<EditText>(R.id.code).setText("654321")
        password.findViewById<EditText>(R.id.pwd).setText("newpass1")
        password.findViewById<View>(R.id.sign_up).performClick()
        val toDone = waitFor { shadowOf(password).nextStartedActivity }
        assertEquals(PwdWorkActivity::class.java.name, toDone.component?.className)

        val done = Robolectric.buildActivity(PwdWorkActivity::class.java, toDone).setup().get()
        done.findViewById<View>(R.id.done).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(done).nextStartedActivity?.component?.className)

        // The exact list proves that only these two requests were made, both as POST and in this
        // order.
        assertEquals(listOf("POST /user/mobile/reset/sendCode", "POST /user/mobile/reset/password"), backend.requests.map { "${it.method} ${it.path}" })
        assertTrue(backend.requests[0].body.contains("\"loginPhone\":\"13800000000\""))
        val reset = backend.requests[1].body
        // The reset body must carry the code, the new password and the phone number from the first
        // screen.
        assertTrue(reset, reset.contains("\"code\":\"654321\"") && reset.contains("\"password\":\"newpass1\"") && reset.contains("\"loginPhone\":\"13800000000\""))
    }

    @Test
    fun inputThatIsNeitherPhoneNorEmailIsFlaggedWithoutRequest() {
        // Started with an empty intent, since this test begins directly on the forgot-password
        // screen.
        val forget = Robolectric.buildActivity(ForgetCnActivity::class.java, Intent()).setup().get()

        // A seven-digit number is neither a phone number nor an email address.
        forget.findViewById<EditText>(R.id.phone_email).setText("1380000")
        forget.findViewById<View>(R.id.send).performClick()
        // Runs the looper for about 200 ms so that any request or screen change would already have
        // happened.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        val check = forget.findViewById<TextView>(R.id.check)
        assertEquals(View.VISIBLE, check.visibility)
        assertEquals(forget.getString(R.string.check_input_forgot), check.text.toString())
        assertNull(shadowOf(forget).nextStartedActivity)
        assertEquals(emptyList<Any>(), backend.requests)
    }

    /**
     * Runs up to cap rounds; each round drains the main looper, returns the probe's first non-null
     * value, and otherwise sleeps 10 ms. The default of 500 gives about 5 s.
     */
    private fun <T> waitFor(cap: Int = 500, probe: () -> T?): T {
        repeat(cap) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(10)
        }
        // The failure message lists the requests the backend received, to show how far the flow
        // got.
        throw AssertionError("no effect after ${cap * 10} ms; backend got ${backend.requests}")
    }
}
