/*
 * Tests the password step of recovery, opened directly with the phone number in its name extra and
 * the phone flag set. A code the server rejects shows the server's message as a toast, and the
 * screen stays open. A password the screen's own rules refuse shows the invalid-password toast
 * right away, and no request is ever sent.
 */
package com.garrotec.app.module.usercenter.forgot.pwd

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PasswordActivityTest {

    // The backend stand-in with the app's clients pointed at it, and no account on the device.
    private val session = ScreenSession()
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun wrongCodeShowsTheServerMessageAndStays() {
        // Status 2 is a rejection; its content is the text the toast must show.
        backend.answer("user/mobile/reset/password", """{"status":2,"content":"Wrong code"}""")
        val password = open()

        password.findViewById<EditText>(R.id.code).setText("000000")
        password.findViewById<EditText>(R.id.pwd).setText("newpass1")
        password.findViewById<View>(R.id.sign_up).performClick()

        // return@repeat only ends the current round, so once the toast matches, the later rounds
        // keep idling but skip the sleep; all 500 rounds run either way.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.getTextOfLatestToast() == "Wrong code") return@repeat
            Thread.sleep(10)
        }
        assertEquals("Wrong code", ShadowToast.getTextOfLatestToast())
        // No next screen was started after the rejection.
        assertNull(shadowOf(password).nextStartedActivity)
    }

    @Test
    fun passwordOutsideTheRulesIsRefusedWithoutRequest() {
        val password = open()

        password.findViewById<EditText>(R.id.code).setText("654321")
        // "abc" is refused first; "new pass1", with a space, is refused next with the same toast.
        password.findViewById<EditText>(R.id.pwd).setText("abc")
        password.findViewById<View>(R.id.sign_up).performClick()
        // The toast is read right after the click, so the check happens before any request could
        // be sent.
        assertEquals(password.getString(R.string.user_center_password_invalidate), ShadowToast.getTextOfLatestToast())

        password.findViewById<EditText>(R.id.pwd).setText("new pass1")
        password.findViewById<View>(R.id.sign_up).performClick()
        assertEquals(password.getString(R.string.user_center_password_invalidate), ShadowToast.getTextOfLatestToast())

        // About 200 ms of looper time, so a request started by either click would have reached the
        // backend.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(emptyList<Any>(), backend.requests)
    }

    private fun open(): PasswordActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PasswordActivity::class.java)
            .putExtra("name", "13800000000").putExtra("phone", true)
        return Robolectric.buildActivity(PasswordActivity::class.java, intent).setup().get()
    }
}
