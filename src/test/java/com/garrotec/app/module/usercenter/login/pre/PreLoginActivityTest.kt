/*
 * Checks PreLoginActivity's entry buttons and its update check. The phone and email buttons open
 * LoginActivity only once the agreement box is ticked, passing intent_pre_login 0 or 1
 * respectively. On start the screen requests device/upgrade, and with the scripted answer no
 * further screen opens.
 */
package com.garrotec.app.module.usercenter.login.pre

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.usercenter.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreLoginActivityTest {

    // The backend stand-in with the app's clients pointed at it, and no account on the device.
    private val session = ScreenSession()
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun phoneAndEmailOpenLoginOnlyAfterAgreeing() {
        val preLogin = Robolectric.buildActivity(PreLoginActivity::class.java).setup().get()

        preLogin.findViewById<View>(R.id.action_login_phone).performClick()
        // With the agreement unticked, the click starts nothing.
        assertNull(shadowOf(preLogin).nextStartedActivity)

        preLogin.findViewById<CheckBox>(R.id.userAgree).isChecked = true
        preLogin.findViewById<View>(R.id.action_login_phone).performClick()
        // nextStartedActivity takes the recorded intent off the shadow's queue, so each call
        // returns the intent from the click just before it.
        val phone = shadowOf(preLogin).nextStartedActivity
        preLogin.findViewById<View>(R.id.action_login_email).performClick()
        val email = shadowOf(preLogin).nextStartedActivity

        assertEquals(LoginActivity::class.java.name, phone.component?.className)
        assertEquals(0, phone.getIntExtra("intent_pre_login", -1))
        assertEquals(LoginActivity::class.java.name, email.component?.className)
        assertEquals(1, email.getIntExtra("intent_pre_login", -1))
    }

    @Test
    fun currentVersionOpensNoUpdateScreen() {
        backend.answer("device/upgrade", """{"status":1,"content":{"os":"android","versionCode":7060,"url":"https://dl.example/app.apk","latestVersion":"3.4.3"}}""")
        val preLogin = Robolectric.buildActivity(PreLoginActivity::class.java).setup().get()

        // Waits up to about five seconds, 500 passes of 10 ms, for the upgrade request to arrive.
        // return@repeat only ends the current pass, so once a request is seen the remaining passes
        // run without sleeping.
        repeat(500) {
            if (backend.requests.isNotEmpty()) return@repeat
            Thread.sleep(10)
        }
        // Then runs the main looper twenty times, 10 ms apart, so handling of the answer on the
        // main thread can finish before the checks.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        // The compared path includes the query string, so the channel parameter must match exactly
        // and exactly one request may have been made.
        assertEquals(listOf("/device/upgrade?channel=tecent"), backend.requests.map { it.path })
        assertNull(shadowOf(preLogin).nextStartedActivity)
    }
}
