/*
 * Calls onNewToken on an HwPushService that Robolectric creates, with the device manufacturer set
 * to HUAWEI. The token must always land in default preferences under PUSH_HUAWEI_TOKEN. A POST to
 * device/report carrying the token and "huawei" is expected only when someone is signed in.
 */
package com.garrotec.app.push.hw

import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

/** The HMS push service (registered in the manifest): a new device token is kept and reported to the backend. */
@RunWith(RobolectricTestRunner::class)
class HwPushServiceTest {

    private val session = ScreenSession()

    @After
    fun stop() = session.close()

    private fun newToken(token: String) {
        // The manufacturer is set before the service is created.
        ShadowBuild.setManufacturer("HUAWEI")
        Robolectric.buildService(HwPushService::class.java).create().get().onNewToken(token)
    }

    @Test
    fun aNewTokenIsKeptAndReportedForTheSignedInUser() {
        // The answer is queued before sign-in and the new token, so the report finds it.
        session.backend.answer("device/report", """{"status":1,"content":"ok"}""", "POST")
        session.signIn("ana")
        newToken("hw-token-1")

        val report = session.waitFor { session.backend.requests.firstOrNull { it.path == "/device/report" } }
        assertEquals("POST", report.method)
        // The body carries both the token and the lowercase "huawei".
        assertTrue(report.body, report.body.contains("hw-token-1") && report.body.contains("huawei"))
        assertEquals("hw-token-1", PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).getString("PUSH_HUAWEI_TOKEN", ""))
    }

    @Test
    fun withNobodySignedInTheTokenIsOnlyKept() {
        newToken("hw-token-2")
        // idle lets any report go out before the empty request log is checked.
        session.idle()
        assertEquals("hw-token-2", PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).getString("PUSH_HUAWEI_TOKEN", ""))
        assertTrue(session.calls().isEmpty())
    }
}
