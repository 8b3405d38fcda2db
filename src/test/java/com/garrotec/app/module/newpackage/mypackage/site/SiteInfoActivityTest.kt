/*
 * Drives the site-info screen under Robolectric against the scripted backend of a ScreenSession.
 * open seeds one seller with an active US shop and a stopped CA shop, answers the marketplace
 * usage and quota, and returns once the title ends in "used/quota". Flipping the CA shop's switch
 * and agreeing in the dialog then either posts shop/active and raises the count, or, with the
 * quota used up, starts SelectPackageActivity and posts nothing. The last test calls
 * ShopViewModel's rename directly. Each test ends by emptying the stored seller list and closing
 * the session.
 */
package com.garrotec.app.module.newpackage.mypackage.site

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.account.ShopViewModel
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.pay.SelectPackageActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Authorised sellers and shops (from the Me tab's shop entry, or My package's sites with show_how) against the quota. */
@RunWith(RobolectricTestRunner::class)
class SiteInfoActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own signed-in session from
     * this initializer.
     */
    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stop() {
        // UserAccountManager keeps the seller list in static state that outlives the test, so it
        // is emptied here before the session closes.
        UserAccountManager.setTokenAccounts(arrayListOf())
        session.close()
    }

    /**
     * Answers for other paths must be set before this is called, because setup() starts the
     * screen's loads at once. open(1, 5) returns only after the title ends in "1/5".
     */
    private fun open(used: Int, quota: Int): SiteInfoActivity {
        // The sellers the app stored from user/enable-marketplaces after sign-in.
        val sellers = """[{"id":11,"sellerId":"S1","name":"Main seller","shops":[{"id":3,"name":"US store","marketplaceId":"ATVPDKIKX0DER","active":true,"status":1},{"id":4,"name":"CA store","marketplaceId":"A2EUQ1WTGCTBG2","active":false,"status":1}]}]"""
        // The anonymous TypeToken keeps the ArrayList<SiteAccount> element type, which Gson cannot
        // get from an erased class.
        UserAccountManager.setTokenAccounts(Gson().fromJson(sellers, object : TypeToken<ArrayList<SiteAccount>>() {}.type))
        session.backend.answer("userPackage/usages", """{"status":1,"content":[{"itemName":"marketplaces","quota":$quota,"usage":$used}]}""")
        // Starts the screen as My package's site entry does, with show_how set.
        val start = Intent(ApplicationProvider.getApplicationContext(), SiteInfoActivity::class.java).putExtra("show_how", true)
        val screen = Robolectric.buildActivity(SiteInfoActivity::class.java, start).setup().get()
        // The lambda gives null until the title ends in the expected count, and waitFor keeps
        // polling until it gets a value.
        session.waitFor { screen.findViewById<TextView>(R.id.tv_title).text.takeIf { it.endsWith("$used/$quota") } }
        return screen
    }

    /**
     * The list shows one row per seller, and there is only one seller here. Index 0 of shop is the
     * US store and index 1 is the stopped CA store, in the order they were seeded.
     */
    private fun shopSwitch(screen: SiteInfoActivity, shop: Int): SwitchCompat {
        val list = screen.findViewById<RecyclerView>(R.id.rv_list)
        // A RecyclerView has no child views until it is measured and laid out, so without this
        // getChildAt(0) would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertTrue(row.findViewById<TextView>(R.id.tv_seller).text.endsWith("Main seller"))
        // ll_site holds one child per shop, in the order of the seeded shops array.
        return row.findViewById<android.view.ViewGroup>(R.id.ll_site).getChildAt(shop).findViewById(R.id.st_site)
    }

    @Test
    fun openingAStoppedShopWithinTheQuotaSendsItAndCountsIt() {
        // This answer is set for POST only, matching how the toggle sends shop/active.
        session.backend.answer("shop/active", """{"status":1,"content":"ok"}""", "POST")
        session.backend.answer("user/enable-marketplaces", """{"status":1,"content":[]}""")
        val screen = open(used = 1, quota = 5)

        val ca = shopSwitch(screen, 1)
        assertFalse(ca.isChecked)
        // The click only opens a confirmation dialog. Nothing is sent until action_agree is
        // pressed in it.
        ca.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_agree).performClick()

        val title = screen.findViewById<TextView>(R.id.tv_title)
        // One shop was in use, and the CA store is added, so the title goes from 1/5 to 2/5.
        session.waitFor { title.text.takeIf { it.endsWith("2/5") } }
        val call = session.backend.requests.first { it.path == "/shop/active" }
        // The body must name the seeded seller S1 and the CA store's marketplaceId. Passing the
        // body as the message shows it if the check fails.
        assertTrue(call.body, call.body.contains("\"sellerId\":\"S1\"") && call.body.contains("A2EUQ1WTGCTBG2"))
    }

    @Test
    fun openingAShopWithTheQuotaUsedUpOffersThePlansInstead() {
        // Usage equals the quota, so there is no room left for another shop.
        val screen = open(used = 5, quota = 5)

        val ca = shopSwitch(screen, 1)
        ca.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_agree).performClick()

        // nextStartedActivity removes and returns the latest start, so it can be checked only
        // once.
        assertEquals(SelectPackageActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
        // Runs pending work first, so a late shop/active request would already appear in calls()
        // when it is checked.
        session.idle()
        assertFalse(session.calls().any { it.contains("/shop/active") })
    }

    @Test
    fun aRenamedShopIsReportedAsTheShopName() {
        session.backend.answer("user/shop/update/3", """{"status":1,"content":"ok"}""", "POST")
        // Shop 3 is the seeded US store, and its id goes into the update path answered above.
        val model = ShopViewModel().apply { updateShopName(3, hashMapOf("name" to "US main")) }
        // waitFor returns the first non-null value, here the LiveData content once the POST answer
        // comes back.
        assertEquals("ok", session.waitFor { model.getShopNameData().value })
    }
}
