/*
 * Checks that LineChart3 computes point x from the laid-out width when init runs before layout and
 * again after a resize, and that the heigth_uint attribute scales the vertical spread of the
 * points. lay measures and lays out at an exact width and 400 px height. points is a lambda, so
 * each use gets new ChartPoint objects.
 */
package com.garrotec.app.widget.graph

import android.view.View.MeasureSpec
import androidx.test.core.app.ApplicationProvider
import com.garrotec.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LineChart3Test {

    /**
     * New points for each call, because the chart writes x and y into the points it is given.
     */
    private val points = { arrayListOf(LineChart3.ChartPoint("03-01", 10f), LineChart3.ChartPoint("03-02", 30f), LineChart3.ChartPoint("03-03", 20f)) }

    private fun lay(chart: LineChart3, width: Int) {
        chart.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY))
        chart.layout(0, 0, width, 400)
    }

    @Test
    fun pointsFollowTheLaidOutWidthWhenFilledBeforeLayoutAndAfterAResize() {
        val chart = LineChart3(ApplicationProvider.getApplicationContext())
        val data = points()
        chart.init(data, "$")
        lay(chart, 1000)
        // For width 1000, the last of three points lies in the right half, 500 to 1000.
        assertTrue(data.map { it.x }.toString(), data.last().x in 500f..1000f)
        lay(chart, 400)
        // After the resize to 400, x is recomputed and falls within 200 to 400.
        assertTrue(data.map { it.x }.toString(), data.last().x in 200f..400f)
    }

    @Test
    fun pointsSpreadOverTheRowHeightThatTheLayoutSets() {
        // Builds a chart with heigth_uint set or left unset, lays it out before init, and returns
        // the highest y minus the lowest y.
        val spread = { unit: String? ->
            val attrs = Robolectric.buildAttributeSet().apply { if (unit != null) addAttribute(R.attr.heigth_uint, unit) }.build()
            val chart = LineChart3(Robolectric.buildActivity(android.app.Activity::class.java).get(), attrs)
            val data = points()
            lay(chart, 600)
            chart.init(data, "$")
            data.maxOf { it.y } - data.minOf { it.y }
        }
        // A 60dp row height gives twice the spread of the chart without the attribute, within 0.5
        // px.
        assertEquals(2 * spread(null), spread("60dp"), 0.5f)
    }
}
