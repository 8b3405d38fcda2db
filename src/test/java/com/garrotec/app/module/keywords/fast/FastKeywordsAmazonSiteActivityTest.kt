/*
 * Checks that the in-app Amazon site browser reports the ASIN of a product page it has shown. It
 * posts that ASIN with the given marketplace id on RxEventBus and then closes. The test subscribes
 * before opening the screen and loads a product URL. It fires onPageFinished by hand through the
 * WebView shadow, then presses the action button and inspects what was posted.
 */
package com.garrotec.app.module.keywords.fast

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.base.RxEventBus
import app.event.AsinMarketplaceArgs
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FastKeywordsAmazonSiteActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun productPageHandsItsAsinBackForTheLookup() {
        val picked = ArrayList<AsinMarketplaceArgs>()
        // Subscribing before the screen exists means the event is caught even if it is posted
        // synchronously inside the click.
        val subscription = RxEventBus.observeEvents(AsinMarketplaceArgs::class.java).subscribe { picked.add(it) }
        // The extras FastKeywordsFragment passes.
        val start = Intent(ApplicationProvider.getApplicationContext(), FastKeywordsAmazonSiteActivity::class.java)
            .putExtra("url", "https://www.amazon.com").putExtra("marketplaceId", "ATVPDKIKX0DER")
        val screen = Robolectric.buildActivity(FastKeywordsAmazonSiteActivity::class.java, start).setup().get()
        val web = screen.findViewById<WebView>(R.id.web_content)
        web.loadUrl("https://www.amazon.com/dp/B0TEST0001/ref=x")
        // The ASIN sits in the path segment after /dp/. The expected value B0TEST0001 is that
        // segment alone, without the trailing ref part.
        shadowOf(web).webViewClient.onPageFinished(web, "https://www.amazon.com/dp/B0TEST0001/ref=x")

        screen.findViewById<TextView>(R.id.action_cal).performClick()
        // Disposing before the asserts keeps the subscription from outliving the test.
        // picked.single() below also fails if the event was posted twice.
        subscription.dispose()
        assertTrue(screen.isFinishing)
        assertEquals("B0TEST0001", picked.single().asin)
        assertEquals("ATVPDKIKX0DER", picked.single().marketplaceId)
    }
}
