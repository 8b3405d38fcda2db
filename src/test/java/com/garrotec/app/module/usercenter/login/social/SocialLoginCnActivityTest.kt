/*
 * Checks SocialLoginCnActivity, opened with openId, avatar and sns extras, which binds a phone
 * number and SMS code to the social account. The register call goes to the wechat endpoint for sns
 * "wx" and to the qq endpoint for any other value. Its token must be followed by a successful
 * user/info before MainActivity opens. A failed user/info instead finishes the page with the login
 * flag left unset.
 */
package com.garrotec.app.module.usercenter.login.social

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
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

/** Opened as WeChat's sign-in answer opens it (WXEntryActivity, not yet in the build, hands over these extras). */
@RunWith(RobolectricTestRunner::class)
class SocialLoginCnActivityTest {

    // The backend stand-in with the app's clients pointed at it; no account stays on the device.
    private val session = ScreenSession()
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun weChatLoginBindsPhoneAndOpensMain() {
        // All three calls are answered, so the flow can reach MainActivity.
        backend.answer("user/mobile/sms/13800000000/login_phone", """{"status":1,"content":"sent"}""")
        // The token from this register answer is asserted below as "Bearer tok-wx".
        backend.answer("ap/oauth/wechat/register", """{"status":1,"content":{"openId":"wx-open-1","token":"tok-wx"}}""")
        backend.answer("user/info", """{"status":1,"content":{"userName":"wx-user","loginPhone":"13800000000","displayLanguage":"zh_cn","defaultShopId":3}}""")
        val social = open("wx")

        social.findViewById<EditText>(R.id.phone).setText("13800000000")
        // The code request is not waited for, so the calls are compared later as a set rather than
        // in order.
        social.findViewById<View>(R.id.send_code).performClick()
        social.findViewById<EditText>(R.id.code).setText("246810")
        social.findViewById<View>(R.id.user_login).performClick()

        val main = session.waitFor { shadowOf(social).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("com.garrotec.app.main.relogin", main.action)
        assertEquals("Bearer tok-wx", UserAccountManager.getAuthorization())
        assertTrue(PreferenceManager.getDefaultSharedPreferences(social).getBoolean("APP_HAVE_LOGIN", false))
        assertEquals(
            setOf("GET /user/mobile/sms/13800000000/login_phone", "POST /ap/oauth/wechat/register", "GET /user/info"),
            backend.requests.map { "${it.method} ${it.path}" }.toSet()
        )
        // The register body must carry the typed phone and code as phone and verificationCode,
        // plus the openId from the intent extras.
        val sign = backend.requests.first { it.path == "/ap/oauth/wechat/register" }.body
        assertTrue(sign, sign.contains("\"phone\":\"13800000000\"") && sign.contains("\"verificationCode\":\"246810\"") && sign.contains("\"openId\":\"wx-open-1\""))
    }

    @Test
    fun anyOtherNetworkSignsUpThroughQq() {
        // No answers are scripted, because only the first request's method and path are checked.
        val social = open("qq")

        // No code is requested here; the login click alone sends the register call.
        social.findViewById<EditText>(R.id.phone).setText("13800000000")
        social.findViewById<EditText>(R.id.code).setText("246810")
        social.findViewById<View>(R.id.user_login).performClick()

        assertEquals("POST /ap/oauth/qq/register", session.waitFor { backend.requests.firstOrNull() }.let { "${it.method} ${it.path}" })
    }

    @Test
    fun failedUserInfoClosesThePageWithoutOpeningMain() {
        backend.answer("ap/oauth/wechat/register", """{"status":1,"content":{"openId":"wx-open-1","token":"tok-wx"}}""")
        // user/info has no answer, so it fails with HTTP 404.
        val social = open("wx")

        social.findViewById<EditText>(R.id.phone).setText("13800000000")
        social.findViewById<EditText>(R.id.code).setText("246810")
        social.findViewById<View>(R.id.user_login).performClick()

        // The lambda returns the activity only once it is finishing, so this waits for the page to
        // close after user/info fails.
        session.waitFor { social.takeIf { it.isFinishing } }
        assertNull(shadowOf(social).nextStartedActivity)
        // The login flag stays false when the user info could not be loaded.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(social).getBoolean("APP_HAVE_LOGIN", false))
        assertTrue(backend.requests.any { it.path == "/user/info" })
    }

    /**
     * Builds the screen with the three extras. Its openId equals the one the register answer
     * returns and the body is expected to carry.
     */
    private fun open(sns: String): SocialLoginCnActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SocialLoginCnActivity::class.java)
            .putExtra("openId", "wx-open-1").putExtra("avatar", "https://img.example/a.png").putExtra("sns", sns)
        return Robolectric.buildActivity(SocialLoginCnActivity::class.java, intent).setup().get()
    }

}
