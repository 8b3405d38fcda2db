/*
 * Builds the seller screen from detail_json alone and checks the buy box. With a single seller it
 * shows the seller's name and price and hides the seller list. Tapping the name opens a web screen
 * at the seller page, and the introduce link opens the feature introduction. A second test shows
 * that a "-" stars value leaves the rating at zero.
 */
package com.garrotec.app.module.explore.detail.info.seller

import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.explore.detail.info.seller.introduce.FeatureIntroduceActivity
import com.garrotec.app.module.home.h5.H5WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreProductSellerActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun buyBoxShowsTheSellerAndLinksToTheSellerPageAndTheIntroduction() {
        // The detail ProductInfoFragment passes; one seller only, so no offer pages are fetched.
        val detail = """{"asin":"B0TEST0001","marketplaceId":"ATVPDKIKX0DER","baseUrl":"https://www.amazon.com","sellerName":"Hose Shop","sellerUrl":"/sp?seller=S9","listingPrice":"$19.99","sellersCount":"1","subCondition":"New"}"""
        val start = Intent(ApplicationProvider.getApplicationContext(), ExploreProductSellerActivity::class.java).putExtra("detail_json", detail)
        val screen = Robolectric.buildActivity(ExploreProductSellerActivity::class.java, start).setup().get()

        val buyBox = screen.findViewById<View>(R.id.cl_buy_box)
        assertEquals("Hose Shop", buyBox.findViewById<TextView>(R.id.tv_buyer).text.toString())
        assertEquals("$19.99", buyBox.findViewById<TextView>(R.id.tv_price).text.toString())
        // With sellersCount "1" the list of other sellers stays hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rv_seller).visibility)

        buyBox.findViewById<View>(R.id.tv_buyer).performClick()
        val seller = shadowOf(screen).nextStartedActivity
        assertEquals(H5WebViewActivity::class.java.name, seller.component?.className)
        // The URL is baseUrl followed directly by sellerUrl. No separator is added, so the leading
        // slash in sellerUrl gives the full path.
        assertEquals("https://www.amazon.com/sp?seller=S9", seller.getStringExtra("url"))

        screen.findViewById<View>(R.id.tv_goto_introduce).performClick()
        assertEquals(FeatureIntroduceActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun aDashStarRatingLeavesTheRatingEmpty() {
        val detail = """{"asin":"B0TEST0002","marketplaceId":"ATVPDKIKX0DER","baseUrl":"https://www.amazon.com","sellerName":"Hose Shop","stars":"-","sellersCount":"1"}"""
        val start = Intent(ApplicationProvider.getApplicationContext(), ExploreProductSellerActivity::class.java).putExtra("detail_json", detail)
        val screen = Robolectric.buildActivity(ExploreProductSellerActivity::class.java, start).setup().get()

        // A delta of 0 makes the assertion an exact match on a rating of 0.
        assertEquals(0f, screen.findViewById<View>(R.id.cl_buy_box).findViewById<RatingBar>(R.id.mRate).rating, 0f)
    }
}
