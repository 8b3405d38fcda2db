/*
 * Checks the review screen's ratings, worked out from reviews already held in
 * PackageState.variantList. The parent rating averages every held review. A variant's rating
 * averages only the reviews whose Color strip matches that variant's styleValue. Tapping the trend
 * row stores the product in PackageState.asinVariant and opens the trend screen. stopBackend
 * resets both global fields so no later test sees them.
 */
package com.garrotec.app.module.explore.detail.info.review

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.explore.detail.AsinVariant
import com.garrotec.app.module.explore.detail.info.review.trend.ExploreReviewTrendActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreProductReviewActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() {
        PackageState.variantList.clear()
        PackageState.asinVariant = AsinVariant()
        session.close()
    }

    /**
     * stars also chooses the day digit of postDate, so each sample gets its own date; its one
     * format strip gives the colour.
     */
    private fun review(stars: Int, colour: String) = ReviewsBean().apply {
        this.stars = stars; postDate = "2024-05-0$stars"
        formatStrips = arrayListOf(FormatStrips().apply { name = "Color"; value = colour })
    }

    @Test
    fun reviewsAreRatedPerVariantAndOpenTheTrend() {
        // The reviews fetched on the first visit are kept and used again.
        PackageState.variantList.addAll(listOf(review(5, "Red"), review(4, "Red"), review(3, "Blue")))
        val start = Intent(ApplicationProvider.getApplicationContext(), ExploreProductReviewActivity::class.java)
            .putExtra("detail_json", """{"asin":"B0TEST0001","parentAsin":"B0PARENT01","marketplaceId":"ATVPDKIKX0DER","reviewCount":"120"}""")
            .putExtra("variant_json", """[{"asin":"B0RED00001","marketplaceId":"ATVPDKIKX0DER","styleKey":["Color"],"styleValue":["Red"]}]""")
        val screen = Robolectric.buildActivity(ExploreProductReviewActivity::class.java, start).setup().get()

        val parent = screen.findViewById<View>(R.id.ic_parent_rating)
        // (5 + 4 + 3) / 3 = 4.0 across all three held reviews.
        assertEquals("4.0", parent.findViewById<TextView>(R.id.tv_rating).text.toString())
        // The red variant got two of the three reviews; the blue one is left unattributed.
        val variants = screen.findViewById<RecyclerView>(R.id.rv_variant).adapter!!
        assertEquals(2, variants.itemCount)
        // Only the two Red reviews count: (5 + 4) / 2 = 4.5.
        assertEquals("4.5", screen.findViewById<View>(R.id.ic_variant_rating).findViewById<TextView>(R.id.tv_rating).text.toString())
        // The loading view is hidden once the held reviews are shown.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.loading).visibility)

        parent.findViewById<View>(R.id.ll_trend).performClick()
        assertEquals(ExploreReviewTrendActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // The stored ASIN is the product's own from detail_json, not the Red variant's.
        assertEquals("B0TEST0001", PackageState.asinVariant.asin)
    }
}
