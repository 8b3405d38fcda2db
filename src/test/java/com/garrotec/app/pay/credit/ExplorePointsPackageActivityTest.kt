/*
 * Loads the credits screen from credits.json and the first-purchase check. It expects the new-user
 * points price and quota when the user has not bought before, and a credit-mode
 * SelectPackageActivity when the points package is tapped. @Before resets FeatureManager and
 * PackageState.sellerMap before signing in, and @After clears sellerMap again.
 */
package com.garrotec.app.pay.credit

import android.view.View
import android.widget.TextView
import app.auth.PackageState
import app.home.FeatureManager
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.pay.SelectPackageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExplorePointsPackageActivityTest {

    private lateinit var session: ScreenSession

    @Before
    fun signIn() {
        session = ScreenSession()
        // These shared states are reset before signing in so that earlier tests do not reach into
        // this one.
        FeatureManager.setChecked(false)
        PackageState.sellerMap = null
        session.signIn("seller@shop.example")
    }

    @After
    fun stopBackend() {
        PackageState.sellerMap = null
        session.close()
    }

    @Test
    fun firstBuyerSeesNewUserPointsPriceAndPointsOpenCreditPurchase() {
        // The Points entry has a normal price (1000 for ¥99) and a new-user price (2000 for ¥49);
        // the two Main entries are for 1 and 12 months.
        session.backend.answer("assets/core/credits.json", """{"com":[
            {"type":"Points","num":"1000","num_new":"2000","price":"¥99","price_new":"¥49","iap_gp":[{"quantity":0}]},
            {"type":"Main","num":"1","price":"¥199","iap_gp":[{"quantity":1}]},
            {"type":"Main","num":"12","price":"¥1999","compare_price":"¥2388","iap_gp":[{"quantity":12}]}]}""")
        session.backend.answer("credit/first-purchase", """{"status":1,"content":{"purchased":false}}""")
        val explore = Robolectric.buildActivity(ExplorePointsPackageActivity::class.java).setup().get()

        // ¥49 shows that the new-user price was chosen after purchased came back false.
        session.waitFor { explore.findViewById<TextView>(R.id.tv_points_pay).takeIf { it.text.toString() == "¥49" } }
        assertEquals(View.VISIBLE, explore.findViewById<View>(R.id.tv_points_new_user).visibility)
        // The quota starts with num_new 2000, not num 1000.
        assertTrue(explore.findViewById<TextView>(R.id.tv_points_quota).text.toString().startsWith("2000"))
        // Exact order: credits.json is fetched before the first-purchase check, and nothing else
        // is requested.
        assertEquals(listOf("GET /assets/core/credits.json", "GET /credit/first-purchase"), session.calls())

        explore.findViewById<View>(R.id.cl_package1).performClick()
        val next = shadowOf(explore).nextStartedActivity
        assertEquals(SelectPackageActivity::class.java.name, next.component?.className)
        // The is_credit extra puts the selection screen into credit purchase.
        assertTrue(next.getBooleanExtra("is_credit", false))
    }
}
