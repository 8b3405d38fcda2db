/*
 * Checks where the launch splash leads. If a user is signed in and is the last used user, the
 * splash loads a promotion from GET /open-pages. Clicking that promotion starts Main and then the
 * promotion's web page, and reports the click by POST. With no last used user it goes straight to
 * onboarding without any request. With an empty promotion list it starts Main and finishes.
 * lastUser writes the preference the splash restores its user from.
 */
package com.garrotec.app.module.lanuch

import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.home.h5.H5WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FullscreenSplashActivityTest {

    private val session = ScreenSession()
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun signedInUserSeesThePromotionAndOpensIt() {
        session.signIn("ana")
        // Both the session sign-in and the stored last used user are set before the splash is
        // built.
        lastUser("ana")
        // The image URLs point at the backend's own address so the image loads have somewhere to
        // go. Id 7 is what forms the click report path /open-pages/7/click.
        backend.answer("open-pages", """{"status":1,"content":[{"id":7,"protocolEvent":"External_URL","protocolValue":"https://promo.example/spring","imageUrl":{"size_1080_2400":"${backend.url}img/a.png","size_1080_1920":"${backend.url}img/b.png"}}]}""")
        backend.answer("open-pages/7/click", """{"status":1,"content":"ok"}""", "POST")
        // LaunchActivity opens the splash with a plain intent.
        val splash = Robolectric.buildActivity(FullscreenSplashActivity::class.java).setup().get()

        val click = session.waitFor { splash.findViewById<TextView>(R.id.tv_click).takeIf { it.text.isNotEmpty() } }
        // The label is the string resource followed by two spaces and ">". It is filled only after
        // the promotion arrives, which is why the wait above checks for non-empty text.
        assertEquals("${splash.getString(R.string.trend_click_view)}  >", click.text.toString())
        click.performClick()

        // Main opens first, then the promotion's page on top of it (the latest start is read first).
        val promo = shadowOf(splash).nextStartedActivity
        assertEquals(H5WebViewActivity::class.java.name, promo.component?.className)
        assertEquals("https://promo.example/spring", promo.getStringExtra("url"))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // The click report goes out asynchronously, so it is waited for. GET /open-pages must
        // still be the first call recorded.
        session.waitFor { session.calls().takeIf { "POST /open-pages/7/click" in it } }
        assertEquals("GET /open-pages", session.calls().first())
    }

    @Test
    fun withoutSignedInUserOrPromotionTheSplashLeavesAtOnce() {
        // Signed out: the device keeps no last used user.
        lastUser(null)
        val signedOut = Robolectric.buildActivity(FullscreenSplashActivity::class.java).setup().get()
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(signedOut).nextStartedActivity.component?.className)
        // Draining the looper first means the empty-calls check also covers work that was only
        // posted.
        session.idle()
        assertEquals(emptyList<String>(), session.calls())

        session.signIn("ana")
        lastUser("ana")
        backend.answer("open-pages", """{"status":1,"content":[]}""")
        val noAds = Robolectric.buildActivity(FullscreenSplashActivity::class.java).setup().get()
        // Main starts only after the empty promotion answer is handled, so it is waited for rather
        // than read at once.
        val main = session.waitFor { shadowOf(noAds).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertTrue(noAds.isFinishing)
    }

    /** The last used user that the splash restores, in the preferences UserAccountManager reads. */
    private fun lastUser(name: String?) = UserAccountManager.getPreferences().edit()
        .apply { if (name == null) remove("last_used_user") else putString("last_used_user", name) }.commit()
}
