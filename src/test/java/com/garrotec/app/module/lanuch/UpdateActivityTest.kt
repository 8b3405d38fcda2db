/*
 * Checks the update flow. The pre-login screen requests GET /device/upgrade and, given this
 * answer, starts UpdateActivity. Its dialog shows the version and notes and sends the download
 * button to the store page. Closing the dialog, or a version whose url is empty, moves on to
 * onboarding and finishes, as no user is stored on the device. The later tests set
 * PackageState.versionInfo directly instead of going through the backend. This class's own waitFor
 * polls the main looper and reports the backend's requests on timeout.
 */
package com.garrotec.app.module.lanuch

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.common.VersionInfo
import com.garrotec.app.module.usercenter.login.pre.PreLoginActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpdateActivityTest {

    // The backend stand-in with the app's clients pointed at it, and no account on the device.
    private val session = ScreenSession()
    private val backend = session.backend

    @Before
    fun pointClientsAtBackend() {
        // No one has signed in on this device yet.
        UserAccountManager.getPreferences().edit().remove("last_used_user").commit()
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun newerVersionOnPreLoginOffersTheUpdate() {
        backend.answer("device/upgrade", """{"status":1,"content":{"os":"android","versionCode":7100,"url":"https://dl.example/app.apk","msg":"Faster charts","latestVersion":"3.5.0"}}""")
        val preLogin = Robolectric.buildActivity(PreLoginActivity::class.java).setup().get()

        val next = waitFor { shadowOf(preLogin).nextStartedActivity }
        assertEquals(UpdateActivity::class.java.name, next.component?.className)
        // backend.requests is compared as a whole, so pre-login must have made this one request
        // and nothing else, with channel=tecent in its query.
        assertEquals(listOf("GET /device/upgrade?channel=tecent"), backend.requests.map { "${it.method} ${it.path}" })

        // The intent pre-login started is reused, so UpdateActivity opens with exactly the extras
        // it was given.
        val update = Robolectric.buildActivity(UpdateActivity::class.java, next).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The version line is "v" plus latestVersion, a space, and the update_name string.
        assertEquals("v3.5.0 ${update.getString(R.string.update_name)}", dialog.findViewById<TextView>(R.id.version).text.toString())
        assertEquals("Faster charts", dialog.findViewById<TextView>(R.id.content).text.toString())
        dialog.findViewById<android.view.View>(R.id.download_install).performClick()
        val market = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        // The download button opens the market details page for the app's own package, not the url
        // from the answer.
        assertEquals(Uri.parse("market://details?id=${update.packageName}"), market.data)
    }

    @Test
    fun closingTheUpdateGoesOnToOnBoardingBeforeAnyLogin() {
        // The version goes straight into PackageState, so this test registers no backend answer
        // and builds the activity without an intent.
        PackageState.versionInfo = VersionInfo().apply { versionCode = 7100; url = "https://dl.example/app.apk"; latestVersion = "3.5.0" }
        val update = Robolectric.buildActivity(UpdateActivity::class.java).setup().get()

        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.update_close).performClick()
        // The looper is idled so that any work posted by the close click runs before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(OnBoardingActivity::class.java.name, shadowOf(update).nextStartedActivity?.component?.className)
        assertTrue(update.isFinishing)
    }

    @Test
    fun versionWithoutDownloadUrlSkipsTheDialog() {
        // An empty url makes the screen skip its dialog and leave during setup, so nothing has to
        // be clicked.
        PackageState.versionInfo = VersionInfo().apply { versionCode = 7100; url = "" }
        val update = Robolectric.buildActivity(UpdateActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), UpdateActivity::class.java)).setup().get()

        assertEquals(OnBoardingActivity::class.java.name, shadowOf(update).nextStartedActivity?.component?.className)
        assertTrue(update.isFinishing)
    }

    /**
     * Tries up to cap times, each time idling the main looper and then calling probe. It sleeps 10
     * ms between tries so background replies can arrive, and the default 500 tries give about 5000
     * ms. It returns the first non-null result, or fails with the requests the backend received.
     */
    private fun <T> waitFor(cap: Int = 500, probe: () -> T?): T {
        repeat(cap) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no effect after ${cap * 10} ms; backend got ${backend.requests}")
    }
}
