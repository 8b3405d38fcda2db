/*
 * Covers the gates shown before a feature. The expired-package screen leads to plan selection. The
 * no-shop screens lead to account connection, and the demo button on AuthActivity signs a demo
 * account in. Each test gets a fresh session signed in as the seller. FeatureManager's checked
 * flag is cleared both before and after each test so one test's state cannot reach the next.
 */
package com.garrotec.app.module.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.home.FeatureManager
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.pay.SelectPackageActivity
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gates in front of a feature: an expired package (ExpiredActivity) and no shop yet (AuthActivity). */
@RunWith(RobolectricTestRunner::class)
class ExpiredActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        FeatureManager.setChecked(false)
        session.signIn("seller@shop.example")
    }

    @After
    fun stopBackend() {
        FeatureManager.setChecked(false)
        session.close()
    }

    @Test
    fun expiredPackageShowsTitleAndBuyOpensPlanSelection() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ExpiredActivity::class.java).putExtra("title", "Profit")
        val expired = Robolectric.buildActivity(ExpiredActivity::class.java, intent).setup().get()

        assertEquals(expired.getString(R.string.need_buy_package_use), expired.findViewById<TextView>(R.id.empty_tip).text.toString())
        expired.findViewById<View>(R.id.buy_now).performClick()

        val next = shadowOf(expired).nextStartedActivity
        assertEquals(SelectPackageActivity::class.java.name, next.component?.className)
        // The default of true means the check also fails when the extra is missing, so is_add_on
        // must be present and false.
        assertFalse(next.getBooleanExtra("is_add_on", true))
        // The buy button only starts the next screen; it sends no request.
        assertTrue(session.calls().isEmpty())
    }

    @Test
    fun noShopGateOffersConnectingAnAccount() {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()

        val connect = auth.findViewById<TextView>(R.id.tv_auth)
        assertEquals(auth.getString(R.string.connect_now), connect.text.toString())
        connect.performClick()
        assertEquals(AccountAuthActivity::class.java.name, shadowOf(auth).nextStartedActivity.component?.className)
    }

    @Test
    fun demoOnTheNoShopGateSignsTheDemoAccountInAndRestartsTheMainScreen() {
        // The demo sign-in asks for a token first and then the user info, the order asserted
        // below.
        session.backend.answer("auth/token", """{"status":1,"content":{"token":"demo-token","language":"en"}}""")
        session.backend.answer("user/info", """{"status":1,"content":{"userName":"demo@shop.example"}}""")
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()

        auth.findViewById<View>(R.id.tv_demo).performClick()

        val next = session.waitFor { shadowOf(auth).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // Main is started with this relogin action rather than a plain intent.
        assertEquals("com.garrotec.app.main.relogin", next.action)
        assertEquals(listOf("POST /auth/token", "GET /user/info"), session.calls())
        // The current account becomes the user named in the user/info answer.
        assertEquals("demo@shop.example", UserAccountManager.findCurrentAccount()?.userName)
    }

    @Test
    fun featureGateOffersConnectingAnAccount() {
        val gate = Robolectric.buildActivity(FeatureAuthActivity::class.java).setup().get()

        val connect = gate.findViewById<TextView>(R.id.tv_auth)
        assertEquals(gate.getString(R.string.connect_now), connect.text.toString())
        connect.performClick()
        assertEquals(AccountAuthActivity::class.java.name, shadowOf(gate).nextStartedActivity.component?.className)
        // Unlike AuthActivity in the test above, this gate also has a close button, and pressing
        // it finishes the screen.
        gate.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(gate.isFinishing)
    }
}
