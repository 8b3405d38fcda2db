/*
 * Opens NewPaymentDoneActivity with is_credits false or true and checks the success text and what
 * back does. After a package purchase, back starts MainActivity with the relogin action and
 * finishes. After a credit top-up, back posts one PaymentDoneEvent on RxEventBus, starts nothing
 * and finishes.
 */
package com.garrotec.app.module.newpackage.done

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.base.RxEventBus
import app.event.PaymentDoneEvent
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "Payment done", opened by NewPaymentActivity once the order is in the system (extra is_credits). */
@RunWith(RobolectricTestRunner::class)
class NewPaymentDoneActivityTest {

    /**
     * Signed in on construction; JUnit makes a new test instance for each test method, so each
     * test gets its own session.
     */
    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stop() = session.close()

    /**
     * Puts is_credits in as a boolean extra and returns the activity after Robolectric's setup has
     * taken it through create, start and resume.
     */
    private fun open(credits: Boolean): NewPaymentDoneActivity {
        val start = Intent(ApplicationProvider.getApplicationContext(), NewPaymentDoneActivity::class.java).putExtra("is_credits", credits)
        return Robolectric.buildActivity(NewPaymentDoneActivity::class.java, start).setup().get()
    }

    @Test
    fun afterAPackagePurchaseBackRestartsTheMainScreen() {
        val screen = open(credits = false)
        assertEquals(screen.getString(R.string.pacakge_popup_box1), screen.findViewById<TextView>(R.id.tv_success_tip).text.toString())

        screen.findViewById<TextView>(R.id.back).performClick()
        val main = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("com.garrotec.app.main.relogin", main.action)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun afterACreditTopUpBackRefreshesTheScreensBelowAndCloses() {
        // Subscribed before the screen opens so that no event is missed, and test() records every
        // value received.
        val refreshes = RxEventBus.observeEvents(PaymentDoneEvent::class.java).test()
        val screen = open(credits = true)
        assertEquals(screen.getString(R.string.tokenpoint_topupthx), screen.findViewById<TextView>(R.id.tv_success_tip).text.toString())

        screen.findViewById<TextView>(R.id.back).performClick()
        // The back click posts exactly one event.
        assertEquals(1, refreshes.valueCount())
        assertNull(shadowOf(screen).nextStartedActivity)
        assertTrue(screen.isFinishing)
        // Disposing ends the subscription on the bus.
        refreshes.dispose()
    }
}
