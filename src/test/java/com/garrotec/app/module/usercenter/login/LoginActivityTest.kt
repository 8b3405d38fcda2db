/*
 * Drives LoginActivity under Robolectric through password and SMS-code sign-in. Each test scripts
 * backend answers per path and opens the screen in one of the two modes with open(). It fills
 * fields with type(), clicks, and then uses session.waitFor for the asynchronous outcome. It then
 * checks the started activity, the stored authorization, the APP_HAVE_LOGIN flag in default shared
 * preferences and the exact list of calls. The session is closed after every test.
 */
package com.garrotec.app.module.usercenter.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.widget.editspinner.EditSpinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    // The backend stand-in with the app's clients pointed at it; no account stays on the device.
    private val session = ScreenSession()
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun passwordLoginStoresTokenAndOpensMain() {
        // The token in this answer becomes the stored authorization, asserted below as "Bearer
        // tok-7". user/info must also answer for the screen to leave, as
        // loginLeavesOnlyAfterUserInfoLoads shows.
        backend.answer("auth/token", """{"status":1,"content":{"token":"tok-7","displayLanguage":"zh_cn"}}""")
        backend.answer("user/info", USER_INFO)
        val login = open(PASSWORD_MODE)

        type(login, R.id.user_name, "seller@shop.example")
        type(login, R.id.user_password, "secret1")
        login.findViewById<View>(R.id.user_login).performClick()

        // The lambda yields null until the shadow records a started activity, so waitFor hands
        // back the MainActivity intent once both calls have completed.
        val main = session.waitFor { shadowOf(login).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("com.garrotec.app.main.relogin", main.action)
        assertEquals("Bearer tok-7", UserAccountManager.getAuthorization())
        assertTrue(PreferenceManager.getDefaultSharedPreferences(login).getBoolean("APP_HAVE_LOGIN", false))
        // Order matters: the token is fetched first, and the user info only after it.
        assertEquals(listOf("POST /auth/token", "GET /user/info"), session.calls())
        // The body is checked by substring, so the order of JSON fields and any extra fields don't
        // affect the test.
        assertTrue(backend.requests[0].body.contains("\"userName\":\"seller@shop.example\""))
        assertTrue(backend.requests[0].body.contains("\"password\":\"secret1\""))
    }

    @Test
    fun smsCodeLoginSendsCodeThenOpensMain() {
        backend.answer("user/mobile/sms/13800000000/login_phone", """{"status":1,"content":"sent"}""")
        backend.answer("auth/token", """{"status":1,"content":{"token":"tok-8","displayLanguage":"zh_cn"}}""")
        backend.answer("user/info", USER_INFO)
        val login = open(CODE_MODE)

        type(login, R.id.user_name, "13800000000")
        // Sending the code must hit the SMS endpoint before login. Waiting for that first request
        // fixes the call order asserted below.
        login.findViewById<View>(R.id.send_code).performClick()
        session.waitFor { backend.requests.firstOrNull() }
        type(login, R.id.user_password, "123456")
        login.findViewById<View>(R.id.user_login).performClick()

        val main = session.waitFor { shadowOf(login).nextStartedActivity }
        assertEquals("com.garrotec.app.main.relogin", main.action)
        assertEquals("Bearer tok-8", UserAccountManager.getAuthorization())
        assertEquals(listOf("GET /user/mobile/sms/13800000000/login_phone", "POST /auth/token", "GET /user/info"), session.calls())
        // Index 1 is the token POST, because index 0 is the SMS request.
        val body = backend.requests[1].body
        // In code mode the name field is sent as loginPhone and the password field as code.
        assertTrue(body, body.contains("\"loginPhone\":\"13800000000\"") && body.contains("\"code\":\"123456\""))
    }

    @Test
    fun loginRefusedByServerShowsErrorAndStays() {
        backend.answer("auth/token", """{"status":2,"content":"Wrong password"}""")
        val login = open(PASSWORD_MODE)

        type(login, R.id.user_name, "13800000000")
        type(login, R.id.user_password, "secret1")
        login.findViewById<View>(R.id.user_login).performClick()

        // A refusal's text can't be read into the token bean, so the screen shows its request error.
        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == login.getString(R.string.common_request_error) } }
        // No started activity and no finishing means the screen stays for another try.
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
        // A refused token call is not followed by any user/info request.
        assertEquals(listOf("POST /auth/token"), session.calls())
    }

    @Test
    fun loginLeavesOnlyAfterUserInfoLoads() {
        backend.answer("auth/token", """{"status":1,"content":{"token":"tok-9","displayLanguage":"zh_cn"}}""")
        val login = open(PASSWORD_MODE)

        type(login, R.id.user_name, "seller@shop.example")
        type(login, R.id.user_password, "secret1")
        login.findViewById<View>(R.id.user_login).performClick()

        // user/info has no answer here. The test waits until that second request has been sent and
        // idles the session. Only then does it check that the screen neither started an activity
        // nor began finishing.
        session.waitFor { backend.requests.getOrNull(1) }
        session.idle()
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
    }

    @Test
    fun namesThatAreNeitherPhoneNorEmailAreRefusedWithoutRequest() {
        val login = open(PASSWORD_MODE)
        // A name of letters alone is neither a phone number nor an email, so the click is rejected
        // locally with the invalid toast.
        type(login, R.id.user_name, "seller")
        type(login, R.id.user_password, "secret1")
        login.findViewById<View>(R.id.user_login).performClick()
        assertEquals(login.getString(R.string.user_center_invalidate), ShadowToast.getTextOfLatestToast())

        val codeLogin = open(CODE_MODE)
        // Seven digits fail the phone check in code mode, so sending the code is refused.
        type(codeLogin, R.id.user_name, "1380000")
        codeLogin.findViewById<View>(R.id.send_code).performClick()
        assertEquals(login.getString(R.string.user_center_phone_invalidate), ShadowToast.getTextOfLatestToast())

        session.idle()
        // Both refusals happen before any network call, so the call list stays empty.
        assertEquals(emptyList<String>(), session.calls())
    }

    /**
     * Builds the screen with intent_pre_login set to CODE_MODE or PASSWORD_MODE, and runs it
     * through setup() so it is resumed and its views exist.
     */
    private fun open(preLogin: Int): LoginActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoginActivity::class.java)
            .putExtra("intent_pre_login", preLogin)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /**
     * The name field may be an EditSpinner, so the text goes into its inner EditText. Any other id
     * must be a plain EditText, or the cast throws.
     */
    private fun type(activity: LoginActivity, id: Int, text: String) {
        val view = activity.findViewById<View>(id)
        (if (view is EditSpinner) view.editText else view as EditText).setText(text)
    }




    private companion object {
        const val CODE_MODE = 0
        /**
         * Values of intent_pre_login: 0 shows SMS-code login and 1 password login, matching what
         * PreLoginActivity sends for its phone and email buttons.
         */
        const val PASSWORD_MODE = 1
        /**
         * A successful user/info answer, shared by the tests that reach MainActivity.
         */
        const val USER_INFO = """{"status":1,"content":{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultShopId":3}}"""
    }
}
