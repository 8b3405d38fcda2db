/*
 * Checks the custom home screen. Hiding a card saves the new shown and hidden lists on the current
 * account and restarts MainActivity with the custom home action, while leaving without changes
 * starts nothing. Before each test the session is created and signed in with user info that lists
 * no seller accounts; the default card lists are read from the account, the activity is driven
 * through its lifecycle, and the account and the started intent are checked afterwards.
 */
package com.garrotec.app.module.home.custom

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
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

@RunWith(RobolectricTestRunner::class)
class HomeCustomActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        session.signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn"}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun hidingACardSavesItAndRestartsMainWithCustomHome() {
        // Copied into new lists so the values from before the change stay available for
        // comparison.
        val shown = ArrayList(UserAccountManager.findCurrentAccount()!!.userInfo!!.homeFeatures!!)
        val hidden = ArrayList(UserAccountManager.findCurrentAccount()!!.userInfo!!.homeNoFeatures!!)
        val controller = Robolectric.buildActivity(HomeCustomActivity::class.java).setup()
        val custom = controller.get()
        val list = custom.findViewById<RecyclerView>(R.id.home_features)
        // Measures and lays out the list at phone screen size so its rows exist as children that
        // can be read and clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The first shown card is "real", whose title is the sales overview string.
        assertEquals(shown[0], "real")
        assertEquals(custom.getString(R.string._DASHBOARD_SALES_OVERVIEW), list.getChildAt(0).findViewById<TextView>(R.id.feature).text.toString())

        // Clicks the action icon on the second row, index 1, which hides that card.
        list.getChildAt(1).findViewById<android.view.View>(R.id.icon_action).performClick()
        // The checks below read the account and the started intent after the activity has gone
        // through pause, stop and destroy.
        controller.pause().stop().destroy()

        val userInfo = UserAccountManager.findCurrentAccount()!!.userInfo!!
        // Shown loses index 1 and hidden gains it at the front: for shown [a, b, c] and hidden
        // [d], the result is [a, c] and [b, d].
        assertEquals(shown.filterIndexed { i, _ -> i != 1 }, userInfo.homeFeatures)
        assertEquals(listOf(shown[1]) + hidden, userInfo.homeNoFeatures)
        assertEquals(custom.getString(R.string.save_success), ShadowToast.getTextOfLatestToast())
        val next = shadowOf(custom).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("com.garrotec.app.main.custom.home", next.action)
        // No backend calls: the change is stored on the account only.
        assertEquals(emptyList<String>(), session.calls())
    }

    @Test
    fun leavingWithoutChangesRestartsNothing() {
        val shown = ArrayList(UserAccountManager.findCurrentAccount()!!.userInfo!!.homeFeatures!!)
        val controller = Robolectric.buildActivity(HomeCustomActivity::class.java).setup()
        controller.pause().stop().destroy()

        // Without a change, no restart intent is started and the shown list stays as it was.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        assertEquals(shown, UserAccountManager.findCurrentAccount()!!.userInfo!!.homeFeatures)
    }
}
