/*
 * Seeds PackageState.asinVariant with reviews grouped by month, as the review screen leaves them.
 * The test checks that the trend chart has one stacked bar per month, split into counts per star.
 */
package com.garrotec.app.module.explore.detail.info.review.trend

import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.explore.detail.AsinVariant
import com.garrotec.app.module.explore.detail.info.review.ReviewsBean
import com.github.mikephil.charting.charts.BarChart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExploreReviewTrendActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() {
        PackageState.asinVariant = AsinVariant()
        session.close()
    }

    @Test
    fun trendStacksEachMonthsReviewsByStar() {
        // What ExploreProductReviewActivity leaves for this screen before opening it.
        fun review(stars: Int) = ReviewsBean().apply { this.stars = stars }
        // Reset in stopBackend, because PackageState outlives the test.
        PackageState.asinVariant = AsinVariant().apply {
            asin = "B0TEST0001"; marketplaceId = "ATVPDKIKX0DER"
            // linkedMapOf keeps insertion order, so the later month is entry index 1.
            starsItemByMonth = linkedMapOf("2024-04" to listOf(review(5)), "2024-05" to listOf(review(5), review(4), review(1)))
        }
        val screen = Robolectric.buildActivity(ExploreReviewTrendActivity::class.java).setup().get()

        val data = screen.findViewById<BarChart>(R.id.bar_chart).data
        // Two month keys give two entries.
        assertEquals(2, data.entryCount)
        val may = data.dataSets[0].getEntryForIndex(1)
        // That month has stars 5, 4 and 1. The expected stack [1, 1, 0, 0, 1] therefore lists the
        // counts from five stars down to one.
        assertEquals(listOf(1f, 1f, 0f, 0f, 1f), may.yVals.toList())
    }
}
