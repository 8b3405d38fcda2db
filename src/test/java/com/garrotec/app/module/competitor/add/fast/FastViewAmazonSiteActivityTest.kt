/*
 * Checks that the in-app marketplace browser picks the ASIN out of a product page URL once the
 * page finishes and offers it on action_cal. Robolectric's WebView loads nothing, so the test
 * calls loadUrl and then invokes the WebViewClient's onPageFinished by hand with the same URL.
 * Tapping the action searches that ASIN. From the NORMAL search result, the screen starts
 * CompetitorTrackSettingActivity with that ASIN as the only search_asins entry.
 */
package com.garrotec.app.module.competitor.add.fast

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.competitor.setting.CompetitorTrackSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FastViewAmazonSiteActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun productPageOffersItsAsinAndOpensTheTrackingSettings() {
        backend.answer("asin-tracker/search", """{"status":1,"content":[{"asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","status":"NORMAL"}]}""", "GET")
        // The extras CompetitorAddTrackFragment passes.
        val start = Intent(ApplicationProvider.getApplicationContext(), FastViewAmazonSiteActivity::class.java)
            .putExtra("url", "https://www.amazon.com").putExtra("marketplaceId", "ATVPDKIKX0DER")
        val screen = Robolectric.buildActivity(FastViewAmazonSiteActivity::class.java, start).setup().get()
        val web = screen.findViewById<WebView>(R.id.web_content)
        // The ASIN sits in the /dp/ path segment, followed by a further segment it must not pick
        // up.
        web.loadUrl("https://www.amazon.com/dp/B0TEST0001/ref=x")
        shadowOf(web).webViewClient.onPageFinished(web, "https://www.amazon.com/dp/B0TEST0001/ref=x")

        val action = screen.findViewById<TextView>(R.id.action_cal)
        // The failure message shows the action's actual text.
        assertTrue(action.text.toString(), action.text.contains("B0TEST0001"))
        action.performClick()
        // The settings screen starts only after the search answer returns, so the started activity
        // is awaited.
        val next = session.waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(CompetitorTrackSettingActivity::class.java.name, next.component?.className)
        assertEquals(arrayListOf("B0TEST0001"), next.getStringArrayListExtra("search_asins"))
        val call = session.calls().single { it.startsWith("GET /asin-tracker/search") }
        // The check is only that the ASIN appears somewhere in the query, not under which
        // parameter name.
        assertTrue(call, call.contains("B0TEST0001") && call.contains("marketplaceId=ATVPDKIKX0DER"))
    }
}
