/*
 * Checks ExchangeActivity with two signed-in accounts, the last one signed in being current. The
 * list shows the other account. Tapping its row's surface switches the authorisation to that
 * account and starts MainActivity with the switch-account action.
 */
package com.garrotec.app.module.usercenter.userinfo.exchange

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExchangeActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signInTwoAccounts() {
        session = ScreenSession()
        session.signIn("other@shop.example")
        // Signed in last, so it is the current account shown in the header.
        session.signIn("seller@shop.example")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun tappingAnotherAccountSwitchesToItAndReopensMain() {
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java).setup().get()
        assertEquals("seller@shop.example", exchange.findViewById<TextView>(R.id.current_user).text.toString())

        val list = exchange.findViewById<RecyclerView>(R.id.user_list)
        // A manual measure and layout makes the list create its view holders before position 0 is
        // read.
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("other@shop.example", row.findViewById<TextView>(R.id.user_name).text.toString())
        (row.findViewById<View>(R.id.swipe) as com.daimajia.swipe.SwipeLayout).surfaceView.performClick()

        val main = shadowOf(exchange).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("com.garrotec.app.main.switch.account", main.action)
        // The one main screen takes the switch in onNewIntent and closes the screens above it, this one too.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, exchange.packageManager.getActivityInfo(main.component!!, 0).launchMode)
        // The authorization now carries the other account's token, so the switch is in effect by
        // the time main starts.
        assertEquals("Bearer tok-other@shop.example", UserAccountManager.getAuthorization())
    }
}
