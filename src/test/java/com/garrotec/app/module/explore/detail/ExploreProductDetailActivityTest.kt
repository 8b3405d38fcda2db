/*
 * Opens the product detail screen for a user whose package source is "pay" or "free" and checks
 * when credits are consumed. signIn must run before open, because it sets the package source in
 * the global PackageState that the screen reads. A paid user consumes straight away and loads the
 * saved-selection list without asking for the balance. A free user's balance is fetched first:
 * below 5 the screen opens the points packages and finishes without consuming, and at 5 it
 * consumes and stays open.
 */
package com.garrotec.app.module.explore.detail

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo
import com.garrotec.app.pay.credit.ExplorePointsPackageActivity
import com.google.gson.Gson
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
import org.robolectric.android.controller.ActivityController

/**
 * The screen points AppState.fallbackUrl (the base URL the tests give the backend) at the Amazon
 * domain while it is open and clears it on close; the backend clients it uses are built before that,
 * so its calls still reach the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreProductDetailActivityTest {

    /**
     * Not signed in here; each test signs in through signIn with its own package source.
     */
    private val session = ScreenSession()
    private val backend = session.backend

    @After
    fun stopBackend() = session.close()

    private fun signIn(source: String?) {
        session.signIn("ana", """{"userName":"ana","displayLanguage":"zh_cn","isNewPackageUser":true}""")
        // A null source leaves currentPackage null. Otherwise Gson builds a CurrentPackageInfo
        // with only userPackageSource set.
        PackageState.currentPackage = source?.let { Gson().fromJson("""{"userPackageSource":"$it"}""", CurrentPackageInfo::class.java) }
        PackageState.currentSellerId = ""
    }

    // Started the way ExploreSearchResultAdapter starts it: the scanned product as JSON under "asin_bean".
    private fun open(): ActivityController<ExploreProductDetailActivity> {
        val start = Intent(ApplicationProvider.getApplicationContext(), ExploreProductDetailActivity::class.java)
            .putExtra("asin_bean", """{"asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","details":{"title":"Garden hose"}}""")
        // setup moves the screen through create, start and resume; the controller is returned so a
        // test can also destroy it.
        return Robolectric.buildActivity(ExploreProductDetailActivity::class.java, start).setup()
    }

    @Test
    fun paidUserSeesTheProductTabsAndConsumesCredits() {
        signIn("pay")
        // The consume reply's content, "US", is what getSellerCountryCode is later expected to
        // return.
        backend.answer("listing-explorer/consume", """{"status":1,"content":"US"}""", "POST")
        backend.answer("selection/list", """{"status":1,"content":{"result":[]}}""")
        val controller = open()
        val screen = controller.get()

        assertEquals("B0TEST0001", screen.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // The paid user gets three product pages in the pager.
        assertEquals(3, screen.findViewById<ViewPager>(R.id.mViewPager).adapter!!.count)
        session.waitFor { screen.getSellerCountryCode().takeIf { it == "US" } }
        val consume = backend.requests.single { it.path == "/listing-explorer/consume" }
        // The POST body must carry both the ASIN and the marketplace id from the "asin_bean"
        // extra.
        assertTrue(consume.body, consume.body.contains("B0TEST0001") && consume.body.contains("ATVPDKIKX0DER"))
        session.waitFor { session.calls().firstOrNull { it.startsWith("GET /selection/list") } }
        // The paid path never requests the available credits.
        assertFalse(session.calls().contains("GET /user/credits/available"))
        // Destroying inside the test runs the screen's teardown before the session closes.
        controller.destroy()
    }

    @Test
    fun freeUserBelowFivePointsGoesToThePointsPackagesAndWithFiveConsumes() {
        signIn("free")
        // 4.5 is below the threshold of 5, so this screen is expected to leave for the points
        // packages.
        backend.answer("user/credits/available", """{"status":1,"content":4.5}""")
        val poor = open().get()
        session.waitFor { poor.takeIf { it.isFinishing } }
        assertEquals(ExplorePointsPackageActivity::class.java.name, shadowOf(poor).nextStartedActivity.component?.className)
        // No consume request is made on the low balance.
        assertTrue(backend.requests.none { it.path == "/listing-explorer/consume" })

        // The answers are replaced for the second screen. Exactly 5 is enough, so the check is 5
        // or more.
        backend.answer("user/credits/available", """{"status":1,"content":5}""")
        backend.answer("listing-explorer/consume", """{"status":1,"content":"US"}""", "POST")
        val enough = open().get()
        // singleOrNull stays null while no consume has been recorded, and also if two have been.
        // Since the first screen sent none, one request means this screen consumed exactly once.
        session.waitFor { backend.requests.singleOrNull { it.path == "/listing-explorer/consume" } }
        assertFalse(enough.isFinishing)
        // The screen with enough credits starts no other screen.
        assertNull(shadowOf(enough).nextStartedActivity)
    }
}
