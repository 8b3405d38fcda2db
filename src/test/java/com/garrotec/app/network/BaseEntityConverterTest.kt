/*
 * Serves envelopes with various status values to a real CommonService call and records which
 * BaseObserver hook fires. call() queues the answer, subscribes an observer that adds one event
 * string per hook, and returns the list. statusesReachTheirHandlers expects exactly one event for
 * each status. refusedTokenSignsOutAndOpensLogin expects no hook at all, a sign-out and a started
 * login screen.
 */
package com.garrotec.app.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.usercenter.login.LoginActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.api.CommonService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each envelope status reaches the BaseObserver handler that BaseEntityConverter routes it to. */
@RunWith(RobolectricTestRunner::class)
class BaseEntityConverterTest {

    private val session = ScreenSession()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun close() = session.close()

    @Test
    fun statusesReachTheirHandlers() {
        // Statuses 1 and 5 both succeed with the content. Statuses 0 and 12 alert with localized
        // strings, 11 goes to the sub-account hook, and 2 and 3 give the generic error.
        // linkedMapOf keeps this order when the cases are checked.
        val expected = linkedMapOf(
            """{"status":1,"content":"done"}""" to "success done",
            """{"status":5,"content":"done"}""" to "success done",
            """{"status":0,"content":null}""" to "alert ${app.getString(R.string.system_update)}",
            """{"status":12,"content":null}""" to "alert ${app.getString(R.string.pakcage_expired)}",
            """{"status":11,"content":"not allowed"}""" to "sub-account",
            """{"status":3,"content":"server down"}""" to "error",
            """{"status":2,"content":"bad shop"}""" to "error",
        )
        for ((json, event) in expected) {
            // The JSON is the failure message, and listOf(event) means exactly one hook fired.
            assertEquals(json, listOf(event), call(json))
        }
    }

    @Test
    fun refusedTokenSignsOutAndOpensLogin() {
        session.signIn("seller@shop.example")

        // Status 4 reaches none of the four hooks.
        assertEquals(emptyList<String>(), call("""{"status":4,"content":"token expired"}"""))

        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertTrue(login.getBooleanExtra("relogin", false))
        // The signed-in account is cleared.
        assertNull(UserAccountManager.getCurrentAccount())
    }

    /** Serves [json] for a real service call and returns what the observer was handed. */
    private fun call(json: String): List<String> {
        session.backend.answer("features/disable-message", json)
        // seen is returned right after subscribe, so only events delivered during subscribe are
        // counted.
        val seen = ArrayList<String>()
        // offShelf("review") only carries the request; the answered path is
        // features/disable-message.
        AuthApiClient.getInstance().createApi(CommonService::class.java).offShelf("review")
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(content: String?) { seen += "success $content" }
                override fun showAlert(message: String) { seen += "alert $message" }
                override fun onUnAuthSubAccount() { seen += "sub-account" }
                override fun onGenericError() { seen += "error" }
            })
        return seen
    }
}
