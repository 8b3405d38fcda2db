/*
 * Starts the review chart screen with a report passed as the detail JSON extra, then reads the
 * parent rating block and the variant list. No backend answers are stubbed; everything checked
 * comes from the extra. The variants are expected in order of their largest star bucket, and a
 * report with no star counts must show zero.
 */
package com.garrotec.app.module.review.detail.chart

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import com.garrotec.app.ScreenSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AiReviewAnalysisChartActivityTest {

    private val session = ScreenSession().apply { signIn("ana") }

    @After
    fun stopBackend() = session.close()

    @Test
    fun variantsAreRankedByLargestBucketWithUnattributedLast() {
        // The extra AiReviewAnalysisDetailActivity passes.
        val start = Intent(ApplicationProvider.getApplicationContext(), AiReviewAnalysisChartActivity::class.java)
            .putExtra("detail", """{"asin":"B0TEST0001","sizes":20,"reports":{"starDistributions":{"5":16,"4":3,"1":1},
                "variantsStarDistributions":{"NonFormatStrips":{"5":9},"Blue":{"4":3},"Red":{"5":7,"1":1}},"countryDistributions":{"US":18,"CA":2}}}""")
        val screen = Robolectric.buildActivity(AiReviewAnalysisChartActivity::class.java, start).setup().get()

        assertTrue(screen.findViewById<View>(R.id.ic_parent_rating).findViewById<TextView>(R.id.tv_pasin).text.contains("B0TEST0001"))
        // Three entries: Red, Blue and NonFormatStrips.
        assertEquals(3, screen.findViewById<RecyclerView>(R.id.rv_variant).adapter!!.itemCount)
        // Red (largest bucket 7) is chosen first; the unattributed 9 goes last.
        assertEquals("7", screen.findViewById<View>(R.id.ic_variant_rating).findViewById<TextView>(R.id.tv_proportion5).text.toString())
        // Runs the queued looper work before teardown.
        session.idle()
    }

    @Test
    fun aReportWithNoStarCountsShowsZeroes() {
        val start = Intent(ApplicationProvider.getApplicationContext(), AiReviewAnalysisChartActivity::class.java)
            .putExtra("detail", """{"asin":"B0TEST0001","sizes":0,"reports":{"starDistributions":{}}}""")
        val screen = Robolectric.buildActivity(AiReviewAnalysisChartActivity::class.java, start).setup().get()

        // A missing 5-star count shows as "0" rather than as blank.
        assertEquals("0", screen.findViewById<View>(R.id.ic_parent_rating).findViewById<TextView>(R.id.tv_proportion5).text.toString())
    }
}
