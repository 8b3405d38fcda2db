/*
 * Checks the in-app browser screen. It loads the URL passed in its extras. When a product page
 * finishes loading, it shows an action naming that page's ASIN. Tapping the action searches the
 * backend for that ASIN and opens the detail screen with the product the search found. The test
 * loads the product URL itself and then calls the WebView client's onPageFinished by hand with the
 * same URL.
 */
package com.garrotec.app.module.explore.amazon

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.explore.ExploreScanBean
import com.garrotec.app.module.explore.detail.ExploreProductDetailActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreAmazonActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    @Test
    fun productPageOffersItsDetailAndOpensIt() {
        // Registered before the screen starts; the only request the test expects is this search.
        backend.answer("listing-explorer/s", """{"status":1,"content":[{"asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","details":{"title":"Garden hose"}}]}""")
        // The extras ExploreFragment passes.
        val start = Intent(ApplicationProvider.getApplicationContext(), ExploreAmazonActivity::class.java)
            .putExtra("url", "https://www.amazon.com").putExtra("marketplaceId", "ATVPDKIKX0DER")
        val screen = Robolectric.buildActivity(ExploreAmazonActivity::class.java, start).setup().get()
        val web = screen.findViewById<WebView>(R.id.web_content)
        // lastLoadedUrl shows the start URL from the extras was loaded when the screen was set up.
        assertEquals("https://www.amazon.com", shadowOf(web).lastLoadedUrl)

        // The user browses to a product page.
        web.loadUrl("https://www.amazon.com/dp/B0TEST0001?th=1")
        // The ASIN sits in the /dp/ path segment, and a query string follows it, so reading the
        // code must stop before the question mark.
        shadowOf(web).webViewClient.onPageFinished(web, "https://www.amazon.com/dp/B0TEST0001?th=1")
        val action = screen.findViewById<TextView>(R.id.action_cal)
        assertTrue(action.text.toString(), action.text.contains("B0TEST0001"))
        // The credit row is shown together with the action once a product page is recognised.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_credit).visibility)

        action.performClick()
        val next = session.waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(ExploreProductDetailActivity::class.java.name, next.component?.className)
        // The detail screen receives the search result as JSON under "asin_bean", so the title
        // here comes from the backend answer.
        assertEquals("Garden hose", Gson().fromJson(next.getStringExtra("asin_bean"), ExploreScanBean::class.java).details.title)
        // single also asserts that loading the pages made no backend call; only the search did.
        val call = session.calls().single()
        assertTrue(call, call.contains("keywords=B0TEST0001") && call.contains("marketplaceId=ATVPDKIKX0DER"))
    }
}
