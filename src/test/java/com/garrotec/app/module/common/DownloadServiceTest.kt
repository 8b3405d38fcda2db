/*
 * Walks the self-update flow. With version info set, UpdateActivity shows a dialog whose
 * download_install button starts DownloadService when the market page can't be opened. The test
 * runs the service's onHandleIntent by hand on the captured intent, then checks that the served
 * bytes landed in Garrotec.apk and that the dialog shows the button again in place of the progress
 * view. A second tap, with package installs allowed, must start an ACTION_VIEW intent with the APK
 * MIME type.
 */
package com.garrotec.app.module.common

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.lanuch.UpdateActivity
import com.garrotec.app.util.InstallUtils
import com.garrotec.app.widget.ShadowButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The app update download, started by UpdateActivity's update button when no app market can open. */
@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {

    private val session = ScreenSession()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        // versionInfo is static state, so it is cleared here to keep it out of later tests.
        PackageState.versionInfo = null
        session.close()
    }

    @Test
    fun theUpdateIsDownloadedAndThenOfferedForInstall() {
        session.backend.answer("dl/app.apk", "APK-BYTES")
        // The url points at the session backend's dl/app.apk path, so the download receives the
        // canned body.
        PackageState.versionInfo = VersionInfo().apply { versionCode = 7100; url = session.backend.url + "dl/app.apk"; latestVersion = "3.5.0" }
        val update = Robolectric.buildActivity(UpdateActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()

        // No market app on this device: the market page can't open, so the app downloads itself.
        shadowOf(app).checkActivities(true)
        dialog.findViewById<View>(R.id.download_install).performClick()
        // The tap starts a service rather than an activity; nextStartedService returns its intent.
        val download = shadowOf(app).nextStartedService
        assertEquals(DownloadService::class.java.name, download.component?.className)
        // Robolectric does not run started services on its own, so the service is created and its
        // onHandleIntent is called directly with the same intent.
        Robolectric.buildService(DownloadService::class.java, download).create().get().onHandleIntent(download)
        // The session is idled so the dialog changes that follow the finished download are applied
        // before the checks.
        session.idle()

        // The file name is fixed as Garrotec.apk inside InstallUtils' download dir.
        assertEquals("APK-BYTES", File(InstallUtils.getDownloadDir(app), "Garrotec.apk").readText())
        val button = dialog.findViewById<ShadowButton>(R.id.download_install)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.down_progress).visibility)

        // Activity checks go off again so the install intent can start without a resolver, and
        // install permission is granted before the second tap.
        shadowOf(app).checkActivities(false)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        button.performClick()
        val install = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }
}
