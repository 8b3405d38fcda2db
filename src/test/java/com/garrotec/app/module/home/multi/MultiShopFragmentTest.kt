/*
 * Checks the multi-shop sales card, tagged MULTIL, that a seller adds on the custom home screen.
 * The session grants the sales_analysis_multi package feature, and addCardInCustomHome drives the
 * whole path: a first MainActivity start loads the package, the custom home screen's add button
 * shows the card, MainActivity is restarted with the intent that screen starts, and the home
 * scroll moves to the end. Tests then wait for shop names and values from the profit endpoint and
 * check bar colours by drawing each bar onto a recording canvas. PackageState's map is cleared
 * around each test because it is held on the class.
 */
package com.garrotec.app.module.home.multi

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.home.custom.HomeCustomActivity
import com.garrotec.app.module.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home tab's multi-shop sales card, which a seller puts on the home tab in the custom home screen (Me tab). */
@RunWith(RobolectricTestRunner::class)
class MultiShopFragmentTest {

    /**
     * The package answer sets sales_analysis_multi to 1, and the first start must load it before
     * the card can be added.
     */
    private val session = ScreenSession().apply {
        signIn(USER, USER_INFO)
        backend.answer("user/info", """{"status":1,"content":$USER_INFO}""")
        backend.answer("user/switchers", """{"status":1,"content":[]}""")
        backend.answer("user/enable-marketplaces", """{"status":1,"content":[$SELLER]}""")
        backend.answer("sellerPackage/info", """{"status":1,"content":{"business":{"status":3,"current":{"myPackage":{"packageItemMap":{"sales_analysis_multi":{"value":1}}}}}}}""")
    }

    @After
    fun stopBackend() {
        // Cleared so the package loaded here does not carry over into the next test.
        PackageState.mPackageMap = HashMap()
        session.close()
    }

    @Test
    fun cardAddedInCustomHomeShowsEachShopsSalesOfToday() {
        // Sales keyed by shop id: US 300.0 and CA 120.0.
        session.backend.answer("profitInfo/multi-shop", """{"status":1,"content":{"3":{"shopName":"US","principal":300.0},"4":{"shopName":"CA","principal":120.0}}}""")
        val card = addCardInCustomHome()
        // Waits for the second shop's name, since the figures arrive after the card is shown.
        session.waitFor { card.takeIf { it.findViewById<TextView>(R.id.name2).text.toString() == "CA" } }
        assertEquals("US", card.findViewById<TextView>(R.id.name1).text.toString())
        assertTrue(card.findViewById<TextView>(R.id.shop1_value).text.toString().contains("300"))
        // Only two shops, so the third slot is hidden.
        assertEquals(View.GONE, card.findViewById<View>(R.id.name3).visibility)
        val asked = session.calls().first { it.startsWith("GET /profitInfo/multi-shop?") }
        // The shop ids are joined with a comma, which may appear encoded as %2C in the query.
        assertTrue(asked, asked.contains("shopId=3%2C4") || asked.contains("shopId=3,4"))
    }

    @Test
    fun shopMissingFromTheSalesAnswerLeavesTheOtherShopsShown() {
        // Only shop 3 has an entry in this answer.
        session.backend.answer("profitInfo/multi-shop", """{"status":1,"content":{"3":{"shopName":"US","principal":300.0}}}""")
        val card = addCardInCustomHome()

        // Shop 4 has no entry in the answer; shop 3 is still shown on its own.
        session.waitFor { card.takeIf { it.findViewById<TextView>(R.id.name1).text.toString() == "US" } }
        // The empty slot for shop 4 is hidden rather than shown blank.
        assertEquals(View.GONE, card.findViewById<View>(R.id.name2).visibility)
    }

    @Test
    fun eachShopsBarIsDrawnInAVisibleColour() {
        session.backend.answer("profitInfo/multi-shop", """{"status":1,"content":{"3":{"shopName":"US","principal":300.0},"4":{"shopName":"CA","principal":120.0}}}""")
        val card = addCardInCustomHome()
        session.waitFor { card.takeIf { it.findViewById<TextView>(R.id.name2).text.toString() == "CA" } }

        for (bar in listOf(R.id.shop1, R.id.shop2)) {
            val colours = ArrayList<Int>()
            // A Canvas subclass records the paint colour of each rounded rectangle instead of
            // drawing it; each bar must draw at least one, and none may be fully transparent.
            card.findViewById<View>(bar).draw(object : Canvas() {
                override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) { colours.add(paint.color) }
            })
            assertTrue("bar colours $colours", colours.isNotEmpty() && colours.all { Color.alpha(it) != 0 })
        }
    }

    private companion object {
        const val USER = "seller@shop.example"
        const val SITE = """"amazonSiteInfo":{"domain":"amazon.com","countryCode":"US","currencyCode":"USD","currencySymbol":"$","timeZoneInfo":{"timeZoneId":"America/Los_Angeles"}}"""
        const val SELLER = """{"id":11,"sellerId":"S1","sync":1,"shops":[{"id":3,"status":1,"name":"US","marketplaceId":"ATVPDKIKX0DER","active":true,$SITE},{"id":4,"status":1,"name":"CA","marketplaceId":"A2EUQ1WTGCTBG2","active":true,$SITE}]}"""
        const val USER_INFO = """{"id":5,"userName":"$USER","displayLanguage":"zh_cn","defaultAccountId":11,"defaultShopId":3,"sellerAccounts":[$SELLER]}"""
    }

    /** Adds the multi-shop sales card in custom home, restarts the main screen and scrolls the card into view. */
    private fun addCardInCustomHome(): View {
        // The first start loads the seller's package.
        PackageState.mPackageMap = HashMap()
        // The activity is only needed to load the package; the wait below ends once the feature
        // reads as open.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        session.waitFor { first.takeIf { PackageState.isFeatureOpen("sales_analysis_multi") } }

        // Custom home: the multi-shop sales card starts among the hidden cards; its add button shows it.
        val custom = Robolectric.buildActivity(HomeCustomActivity::class.java).setup()
        val list = custom.get().findViewById<RecyclerView>(R.id.home_features)
        // A tall layout, 4000 high, so rows far down the list, among the hidden cards, are laid
        // out as children.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val title = custom.get().getString(R.string._DASHBOARD_SALES_MULTI)
        // Finds the row by its title text; first throws if no laid-out row has that title.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.feature).text.toString() == title }
        row.findViewById<View>(R.id.icon_action).performClick()
        // Leaving the screen is what saves the change and starts the restart intent read below.
        custom.pause().stop().destroy()
        val restart = shadowOf(custom.get()).nextStartedActivity
        // Passes the restart intent on so MainActivity starts as it would after the change.
        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()

        val card = session.waitFor { main.supportFragmentManager.findFragmentByTag("MULTIL")?.view }
        // Lets 200 ms of main-looper time pass so work posted within that span runs before the
        // scroll is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val scroll = main.supportFragmentManager.findFragmentByTag(R.id.home.toString())!!.requireView().findViewById<NestedScrollView>(R.id.container)
        // Scrolled to the end of the home tab, where the added card sits.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        return card
    }
}
