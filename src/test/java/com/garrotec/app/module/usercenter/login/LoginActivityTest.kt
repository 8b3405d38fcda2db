package com.garrotec.app.module.usercenter.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.garrotec.app.R
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.PublicApiClient
import com.garrotec.app.util.AppState
import com.garrotec.app.widget.editspinner.EditSpinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val backend = BackendStandIn()

    @Before
    fun pointClientsAtBackend() {
        AppState.fallbackUrl = backend.url
        // The public client is built once per process; the next call builds it for this backend.
        PublicApiClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopBackend() {
        backend.close()
        // The signed-in account is process-wide; none stays for later test classes.
        UserAccountManager::class.java.getDeclaredField("accountList").apply { isAccessible = true }.set(null, ArrayList<Any>())
        UserAccountManager.clearCurrentAccount()
    }

    @Test
    fun passwordLoginStoresTokenAndOpensMain() {
        backend.answer("auth/token", """{"status":1,"content":{"token":"tok-7","displayLanguage":"zh_cn"}}""")
        backend.answer("user/info", USER_INFO)
        val login = open(PASSWORD_MODE)

        type(login, R.id.user_name, "seller@shop.example")
        type(login, R.id.user_password, "secret1")
        login.findViewById<View>(R.id.user_login).performClick()

        val main = waitFor { shadowOf(login).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("com.garrotec.app.main.relogin", main.action)
        assertEquals("Bearer tok-7", UserAccountManager.getAuthorization())
        assertTrue(PreferenceManager.getDefaultSharedPreferences(login).getBoolean("APP_HAVE_LOGIN", false))
        assertEquals(listOf("POST /auth/token", "GET /user/info"), calls())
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
        login.findViewById<View>(R.id.send_code).performClick()
        waitFor { backend.requests.firstOrNull() }
        type(login, R.id.user_password, "123456")
        login.findViewById<View>(R.id.user_login).performClick()

        val main = waitFor { shadowOf(login).nextStartedActivity }
        assertEquals("com.garrotec.app.main.relogin", main.action)
        assertEquals("Bearer tok-8", UserAccountManager.getAuthorization())
        assertEquals(listOf("GET /user/mobile/sms/13800000000/login_phone", "POST /auth/token", "GET /user/info"), calls())
        val body = backend.requests[1].body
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
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == login.getString(R.string.common_request_error) } }
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
        assertEquals(listOf("POST /auth/token"), calls())
    }

    @Test
    fun loginLeavesOnlyAfterUserInfoLoads() {
        backend.answer("auth/token", """{"status":1,"content":{"token":"tok-9","displayLanguage":"zh_cn"}}""")
        val login = open(PASSWORD_MODE)

        type(login, R.id.user_name, "seller@shop.example")
        type(login, R.id.user_password, "secret1")
        login.findViewById<View>(R.id.user_login).performClick()

        waitFor { backend.requests.getOrNull(1) }
        idle()
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
    }

    @Test
    fun namesThatAreNeitherPhoneNorEmailAreRefusedWithoutRequest() {
        val login = open(PASSWORD_MODE)
        type(login, R.id.user_name, "seller")
        type(login, R.id.user_password, "secret1")
        login.findViewById<View>(R.id.user_login).performClick()
        assertEquals(login.getString(R.string.user_center_invalidate), ShadowToast.getTextOfLatestToast())

        val codeLogin = open(CODE_MODE)
        type(codeLogin, R.id.user_name, "1380000")
        codeLogin.findViewById<View>(R.id.send_code).performClick()
        assertEquals(login.getString(R.string.user_center_phone_invalidate), ShadowToast.getTextOfLatestToast())

        idle()
        assertEquals(emptyList<String>(), calls())
    }

    private fun open(preLogin: Int): LoginActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoginActivity::class.java)
            .putExtra("intent_pre_login", preLogin)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    private fun type(activity: LoginActivity, id: Int, text: String) {
        val view = activity.findViewById<View>(id)
        (if (view is EditSpinner) view.editText else view as EditText).setText(text)
    }

    private fun calls() = backend.requests.map { "${it.method} ${it.path}" }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    private fun <T> waitFor(cap: Int = 500, probe: () -> T?): T {
        repeat(cap) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no effect after ${cap * 10} ms; backend got ${calls()}")
    }

    private companion object {
        const val CODE_MODE = 0
        const val PASSWORD_MODE = 1
        const val USER_INFO = """{"status":1,"content":{"userName":"seller@shop.example","displayLanguage":"zh_cn","defaultShopId":3}}"""
    }
}
