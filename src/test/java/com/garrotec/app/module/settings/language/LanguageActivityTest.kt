/*
 * Tests the language settings screen. Picking a language moves the check mark, and saving a
 * different language reopens MainActivity with the switch-language action. English is also sent to
 * user/language/set and stored on the current account. Korean is only written to the default
 * preferences under local_language, with no request sent. Saving the language already in use
 * starts nothing.
 */
package com.garrotec.app.module.settings.language

import android.view.View
import androidx.preference.PreferenceManager
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun switchToEnglishSavesItAndReopensMain() {
        backend.answer("user/language/set", """{"status":1,"content":"ok"}""", "POST")
        // MeFragment opens it with a plain intent.
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // lang_cn is checked when the screen opens, so it is the current language.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.lang_cn_check).visibility)

        screen.findViewById<View>(R.id.lang_en).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.lang_en_check).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.lang_cn_check).visibility)
        val save = screen.findViewById<View>(R.id.right_menu)
        // After a different language is chosen, the save menu must be enabled.
        assertTrue(save.isEnabled)
        save.performClick()

        val main = session.waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("com.garrotec.app.main.switch.language", main.action)
        // single fails unless exactly one request was recorded, so this is also a check that
        // nothing else was sent.
        val call = backend.requests.single()
        assertEquals("POST /user/language/set", "${call.method} ${call.path}")
        assertTrue(call.body, call.body.contains("\"language\":\"en_us\""))
        // The new language must also be written to the current account as en_us.
        assertEquals("en_us", UserAccountManager.findCurrentAccount()?.languageName)
    }

    @Test
    fun koreanStaysOnTheDeviceAndTheSameLanguageSavesNothing() {
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val save = screen.findViewById<View>(R.id.right_menu)

        // Choosing the language already in use and then saving must start no activity.
        screen.findViewById<View>(R.id.lang_cn).performClick()
        save.performClick()
        session.idle()
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        screen.findViewById<View>(R.id.lang_ko).performClick()
        save.performClick()
        // ko_kr is kept on the device only: the switch intent is still sent, but no request is
        // recorded.
        assertEquals("com.garrotec.app.main.switch.language", shadowOf(screen).nextStartedActivity.action)
        assertEquals("ko_kr", PreferenceManager.getDefaultSharedPreferences(screen).getString("local_language", null))
        // idle lets queued work run before the check that no request went out.
        session.idle()
        assertEquals(emptyList<String>(), session.calls())
    }
}
