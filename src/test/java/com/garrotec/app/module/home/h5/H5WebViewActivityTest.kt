/*
 * Checks that in-app links and customer service open the right web activity. A bare
 * AppCompatActivity host calls an Ama4sellerUtils helper, the intent it starts is taken from its
 * shadow and passed to the target activity, and the web view's last loaded URL is inspected. The
 * chat URL must carry the signed-in seller's id, name and email and a single-store note, and
 * opening the chat sends no backend call.
 */
package com.garrotec.app.module.home.h5

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.util.Ama4sellerUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** In-app web pages (help, links, the SDK list) and the customer service chat. */
@RunWith(RobolectricTestRunner::class)
class H5WebViewActivityTest {

    private val session = ScreenSession()

    @After
    fun stopBackend() = session.close()

    @Test
    fun aLinkOpensInTheInAppPageAndCloseLeavesIt() {
        session.signIn("ana")
        // A bare host activity is enough, since only the intent it starts is read.
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        Ama4sellerUtils.openWebUrl(host, "https://help.example/faq.html")
        val start = shadowOf(host).nextStartedActivity
        assertEquals(H5WebViewActivity::class.java.name, start.component?.className)

        // The same intent is passed on so the page gets the URL it carries.
        val page = Robolectric.buildActivity(H5WebViewActivity::class.java, start).setup().get()
        val web = page.findViewById<WebView>(R.id.webView)
        assertEquals("https://help.example/faq.html", shadowOf(web).lastLoadedUrl)
        // The page runs with JavaScript enabled.
        assertTrue(web.settings.javaScriptEnabled)
        // The right icon of the title bar closes the page.
        page.findViewById<View>(R.id.title).findViewById<View>(R.id.right_icon).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun customerServiceOpensTheChatForTheSignedInSeller() {
        // User info with id 5 and one seller account holding no shops; these values show up in the
        // chat URL.
        session.signIn("seller@shop.example", """{"id":5,"userName":"seller@shop.example","displayLanguage":"en","domain":"com","sellerAccounts":[{"id":11,"sellerId":"S1","shops":[]}]}""")
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        Ama4sellerUtils.openCustomerService(host)
        val start = shadowOf(host).nextStartedActivity
        assertEquals(CustomerServiceActivity::class.java.name, start.component?.className)

        val chat = Robolectric.buildActivity(CustomerServiceActivity::class.java, start).setup().get()
        val url = shadowOf(chat.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(url, url.startsWith("https://data.chat-global.example/chat/index.html?mode=android"))
        assertTrue(url, url.contains("userId=5&userName=Lead:5") && url.contains("email=seller@shop.example"))
        // For this account the URL marks the connected stores as single.
        assertTrue(url, url.contains("ConnectedStores:Single"))
        // Opening the chat needs no backend call.
        assertTrue(session.calls().isEmpty())
    }
}
