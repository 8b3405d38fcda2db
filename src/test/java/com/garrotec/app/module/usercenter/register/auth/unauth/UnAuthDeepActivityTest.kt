/*
 * Checks the screen shown after a shop's authorisation was cancelled. Its re-authorise action
 * opens AccountAuthActivity, and tearing the screen down opens MainActivity with the deauth
 * action, with no call reaching the backend.
 */
package com.garrotec.app.module.usercenter.register.auth.unauth

import android.view.View
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnAuthDeepActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun reAuthoriseThenLeaveToMainMarkedDeauthorised() {
        // SiteInfoActivity opens it with a plain intent once the shop's authorisation was cancelled.
        val controller = Robolectric.buildActivity(UnAuthDeepActivity::class.java).setup()
        val screen = controller.get()
        // The title comes from resources alone, since the intent carries no extras.
        assertEquals(screen.getString(R.string.auth_cancel), screen.titleView.text.toString())

        screen.findViewById<View>(R.id.action_re_auth).performClick()
        assertEquals(AccountAuthActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        // The re-auth start was already taken from the queue, so the intent read after this
        // teardown is the one the screen starts while it is being closed.
        controller.pause().stop().destroy()
        val main = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("com.garrotec.app.main.deauth", main.action)
        // calls() is empty: neither the action nor the teardown reaches the backend.
        assertEquals(emptyList<String>(), session.calls())
    }
}
