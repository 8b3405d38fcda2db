/*
 * Tests UserInfoActivity for a signed-in account whose profile holds a login phone and a customer
 * id, and checks that both are shown. The exit item opens a confirm dialog whose positive button
 * POSTs device/status/cancel. The account's token and the current account are then cleared in
 * UserAccountManager. PreLoginActivity is started from the application context with the task
 * cleared.
 */
package com.garrotec.app.module.usercenter.userinfo

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.usercenter.login.pre.PreLoginActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        // The profile's loginPhone and customerId are what the info screen must show.
        session.signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"zh_cn","loginPhone":"13800000000","customerId":"C-42"}""")
    }

    @After
    fun stopBackend() = session.close()

    @Test
    fun showsAccountNamePhoneAndCustomerId() {
        val info = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()

        assertEquals("seller@shop.example", info.findViewById<TextView>(R.id.mUserEmail).text.toString())
        assertEquals("C-42", info.findViewById<TextView>(R.id.mCustomId).text.toString())
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.phone_layout).visibility)
        assertEquals("13800000000", info.findViewById<TextView>(R.id.user_phone).text.toString())
    }

    @Test
    fun logoutTellsServerClearsTheSessionAndOpensPreLogin() {
        session.backend.answer("device/status/cancel", """{"status":1,"content":"ok"}""")
        val info = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()

        info.findViewById<View>(R.id.mItemExit).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // idle() lets the dialog's click handler run and the cancel request start.
        session.idle()

        // Started from the application context, so that the task can be cleared.
        val next = shadowOf(info.application).nextStartedActivity
        assertEquals(PreLoginActivity::class.java.name, next.component?.className)
        // FLAG_ACTIVITY_CLEAR_TASK leaves nothing of the signed-in stack below pre-login.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(info.isFinishing)
        // The block returns null while an account is still current, so the wait lasts until it is
        // cleared.
        session.waitFor { if (UserAccountManager.getCurrentAccount() == null) true else null }
        assertEquals(listOf("POST /device/status/cancel"), session.calls())
        // Both the token and the current account are cleared, not only the screen closed.
        assertFalse(UserAccountManager.hasTokenForUser("seller@shop.example"))
        assertNull(UserAccountManager.findCurrentAccount())
    }
}
