/*
 * Drives the About screen's update check twice against canned answers for the upgrade endpoint.
 * The first answer must count as no newer than the app, so the click only toasts the
 * newest-version message. The second must count as newer and open UpdateActivity. Both clicks must
 * make the same request.
 */
package com.garrotec.app.module.about

import android.view.View
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.lanuch.UpdateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example")
        // Clears any cached version info, so waiting on it below succeeds only after this test's
        // own check.
        PackageState.versionInfo = null
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun checkForUpdateSaysNewestOrOpensTheUpdate() {
        session.backend.answer("device/upgrade", """{"status":1,"content":{"versionCode":7060,"url":"https://dl.example/app.apk","latestVersion":"3.4.3"}}""")
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.findViewById<View>(R.id.menu_update).performClick()
        session.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == about.getString(R.string.update_newest) } }
        assertNull(shadowOf(about).nextStartedActivity)

        // The second click is meant to get this answer, with the higher version code.
        session.backend.answer("device/upgrade", """{"status":1,"content":{"versionCode":7100,"url":"https://dl.example/app.apk","latestVersion":"3.5.0"}}""")
        about.findViewById<View>(R.id.menu_update).performClick()
        session.waitFor { PackageState.versionInfo }
        // Advances the main looper by two seconds so delayed main-thread work runs before the
        // started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(UpdateActivity::class.java.name, shadowOf(about).nextStartedActivity?.component?.className)
        // One upgrade request per click and nothing else in the recorded calls.
        assertEquals(List(2) { "GET /device/upgrade?channel=tecent" }, session.calls())
    }
}
