/*
 * Checks AuthAmazonActivity, which adds a WebView to web_container and loads the authUrl extra.
 * When the sign-in page reaches full progress, the screen shows its help view and calls
 * irp/connecting. When the announce page finishes loading, the screen reads its query. A fail
 * status shows the message and hides the web view. Otherwise, a seller id leads back to
 * MainActivity with the auth action, or, for a new-package user, to NewManualAuthResultActivity
 * with the seller id and marketplace.
 */
package com.garrotec.app.module.usercenter.register.auth

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.register.auth.result.NewManualAuthResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthAmazonActivityTest {

    private val session = ScreenSession()

    @After
    fun stopBackend() = session.close()

    @Test
    fun authoriseOnAmazonThenReturnToMain() {
        // The signed-in user has no isNewPackageUser flag, so the announce page leads back to
        // MainActivity.
        session.signIn("ana")
        session.backend.answer("irp/connecting", """{"status":1,"content":"ok"}""")
        val screen = open()
        // The web view is created at runtime as the container's first child.
        val web = screen.findViewById<FrameLayout>(R.id.web_container).getChildAt(0) as WebView
        assertEquals(EU_LINK, shadowOf(web).lastLoadedUrl)

        // Amazon's sign-in page finishes loading: the app reports the connection and offers help.
        web.loadUrl("https://sellercentral-europe.amazon.com/ap/signin?openid.return_to=x")
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.active_help).visibility)
        // The connecting call completes asynchronously, so the test waits until it appears in the
        // call list.
        session.waitFor { session.calls().takeIf { "GET /irp/connecting" in it } }

        // Amazon sends the user back to the announce page.
        shadowOf(web).webViewClient.onPageFinished(web, "https://app.example/mws_auth_announce?sellerId=S9")
        val main = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("com.garrotec.app.main.auth", main.action)
        // The screen finishes after starting MainActivity.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun announcePageEndsByAccountKindOrFailure() {
        // A refusal shows why, and the screen stays.
        session.signIn("ana")
        val refused = open()
        val web = refused.findViewById<FrameLayout>(R.id.web_container).getChildAt(0) as WebView
        // msg is URL-encoded in the address and must be shown decoded.
        shadowOf(web).webViewClient.onPageFinished(web, "https://app.example/mws_auth_announce?status=fail&msg=Access%20denied")
        assertEquals(refused.getString(R.string.auth_fail), refused.findViewById<TextView>(R.id.tip_content).text.toString())
        assertEquals("Access denied", refused.findViewById<TextView>(R.id.sub_tip_content).text.toString())
        // The web view is hidden so the failure text can be seen.
        assertEquals(View.GONE, web.visibility)
        assertNull(shadowOf(refused).nextStartedActivity)

        // A new-package user goes on to choose the marketplaces of the seller.
        session.signIn("bo", """{"userName":"bo","displayLanguage":"zh_cn","isNewPackageUser":true}""")
        val multi = open()
        val multiWeb = multi.findViewById<FrameLayout>(R.id.web_container).getChildAt(0) as WebView
        shadowOf(multiWeb).webViewClient.onPageFinished(multiWeb, "https://app.example/mws_auth_announce?sellerId=S9")
        val result = shadowOf(multi).nextStartedActivity
        assertEquals(NewManualAuthResultActivity::class.java.name, result.component?.className)
        assertEquals("S9", result.getStringExtra("seller_id"))
        // The marketplace comes from the shopInfo extra, the second StateBean of
        // NationStateProvider.
        assertEquals("A1F83G8C2ARO7P", (result.getSerializableExtra("shopInfo") as StateBean).defaultMarketplace)
        // This branch leaves the screen open.
        assertFalse(multi.isFinishing)
    }

    /** Opened as AccountAuthActivity opens it after the Europe region was picked. */
    private fun open(): AuthAmazonActivity {
        // Extras as AccountAuthActivity sends them. Index 1 of stateBeans is the Europe entry that
        // goes with EU_LINK.
        val intent = Intent(ApplicationProvider.getApplicationContext(), AuthAmazonActivity::class.java)
            .putExtra("authUrl", EU_LINK).putExtra("shopInfo", NationStateProvider.stateBeans[1]).putExtra("tracker", false)
        return Robolectric.buildActivity(AuthAmazonActivity::class.java, intent).setup().get()
    }

    private companion object {
        const val EU_LINK = "https://sellercentral-europe.amazon.com/apps/authorize/consent?app=eu"
    }
}
