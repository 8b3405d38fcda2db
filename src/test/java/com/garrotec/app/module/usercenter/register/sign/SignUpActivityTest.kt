/*
 * Covers SignUpActivity, opened with the e-mail to register in an extra. A valid password is
 * posted together with that e-mail to user/mobile/register. The returned token signs the new
 * account in through UserAccountManager, and MainActivity is opened with the sign action. A
 * password with a space is refused locally with a toast, so the backend sees nothing and the
 * screen stays open.
 */
package com.garrotec.app.module.usercenter.register.sign

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** E-mail sign-up: the password set for the e-mail registers the account and signs it in. */
@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {

    /**
     * No signIn here: the account comes into being only through the register answer.
     */
    private val session = ScreenSession()

    @After
    fun stopBackend() = session.close()

    private fun open() = Robolectric.buildActivity(SignUpActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), SignUpActivity::class.java).putExtra("email", "new@shop.example")).setup().get()

    @Test
    fun passwordRegistersTheEmailAndSignsItIn() {
        // A status of 1 with a token in content is the success answer the screen acts on.
        session.backend.answer("user/mobile/register", """{"status":1,"content":{"token":"tok-new","language":"en"}}""")
        val screen = open()
        screen.findViewById<EditText>(R.id.mPassWord).setText("secret_12")
        screen.findViewById<TextView>(R.id.mSignUp).performClick()

        // Waits because the start happens only after the register answer is handled.
        val next = session.waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("com.garrotec.app.main.sign", next.action)
        assertTrue(screen.isFinishing)
        val sent = session.backend.requests.single()
        assertEquals("POST /user/mobile/register", "${sent.method} ${sent.path}")
        // The body is the assertion message, so a failure prints it; both the extra's e-mail and
        // the typed password must be in it.
        assertTrue(sent.body, sent.body.contains("new@shop.example") && sent.body.contains("secret_12"))
        // The current account now carries the e-mail as its user name, so sign-up also signed it
        // in.
        assertEquals("new@shop.example", UserAccountManager.findCurrentAccount()?.userName)
    }

    @Test
    fun passwordWithASpaceIsRefusedWithoutARequest() {
        val screen = open()
        screen.findViewById<EditText>(R.id.mPassWord).setText("abc 123")
        screen.findViewById<TextView>(R.id.mSignUp).performClick()
        // idle() runs pending work, so a request, had one been started, would show in calls().
        session.idle()

        assertEquals(screen.getString(R.string.message_set_new_password), ShadowToast.getTextOfLatestToast())
        assertTrue(session.calls().isEmpty())
        // The screen stays open, so the password can be corrected.
        assertFalse(screen.isFinishing)
    }
}
