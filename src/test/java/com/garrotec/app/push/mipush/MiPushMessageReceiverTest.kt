/*
 * Calls MiPushMessageReceiver.onNotificationMessageClicked directly with extras that name a target
 * screen and a shop id, then reads the activity the application started. With a user recorded as
 * last_used_user in UserAccountManager's preferences, MainActivity opens with the push action and
 * a PushBean. With no recorded user, the login screen opens.
 */
package com.garrotec.app.push.mipush

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.login.LoginActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.push.PushBean
import com.xiaomi.mipush.sdk.MiPushMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The MiPush receiver (registered in the manifest): a tapped notification opens the screen it names. */
@RunWith(RobolectricTestRunner::class)
class MiPushMessageReceiverTest {

    private val session = ScreenSession()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = session.close()

    /**
     * Both extras are strings, including the shop id "3".
     */
    private fun tap(notification: String) = MiPushMessageReceiver().onNotificationMessageClicked(app, MiPushMessage().apply {
        extra["notification"] = notification
        extra["shopId"] = "3"
    })

    @Test
    fun aTappedFeedbackPushOpensTheMainScreenOnTheFeedbackScreen() {
        session.signIn("ana")
        // Login records the last user in the default preferences; UserAccountManager keeps the ones
        // of the first Application of this test process, so it is recorded there as well.
        UserAccountManager.getPreferences().edit().putString("last_used_user", "ana").commit()
        // Naming FeedBackActivity is what sets the bean's feedback flag checked below.
        tap("com.garrotec.app.module.notification.feedback.FeedBackActivity")

        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("com.garrotec.app.main.push", main.action)
        val bean = main.getParcelableExtra<PushBean>("push_bean")!!
        assertTrue(bean.feedback)
        // The string extra "3" arrives in the bean as the number 3.
        assertEquals(3, bean.shopId)
    }

    @Test
    fun aTappedPushWithNobodySignedInOpensTheLogin() {
        // commit writes at once, so the receiver sees no recorded user.
        UserAccountManager.getPreferences().edit().remove("last_used_user").commit()
        tap("com.garrotec.app.module.notification.feedback.FeedBackActivity")
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
