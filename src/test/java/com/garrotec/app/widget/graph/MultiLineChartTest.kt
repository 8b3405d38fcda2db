package com.garrotec.app.widget.graph

import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View.MeasureSpec
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MultiLineChartTest {

    private fun draw(chart: MultiLineChart, width: Int, height: Int): List<Pair<String, Float>> {
        chart.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        chart.layout(0, 0, width, height)
        val texts = ArrayList<Pair<String, Float>>()
        chart.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts.add(text to x) }
        })
        return texts
    }

    @Test
    fun drawsBeforeLayoutNegativeLabelsAnEmptySeriesTheTipAndAShortWideName() {
        val chart = MultiLineChart(ApplicationProvider.getApplicationContext())
        val first = ArrayList(listOf(1f, -2500f, 3f, 4f, 5f, 6f, 7f).mapIndexed { i, v -> MultiLineChart.ChartPoint("03-0${i + 1}", v) })
        val data = { arrayListOf(first, ArrayList<MultiLineChart.ChartPoint>()) }
        // Before the first layout, as a screen fills it on load; the second shop has no days.
        chart.initChart(data(), arrayListOf("WWWWWWWW", "B"))
        val labels = draw(chart, 1000, 300).map { it.first }
        assertTrue(labels.toString(), "-2.50k" in labels)
        val xs = first.map { it.getX() }
        chart.initChart(data(), arrayListOf("WWWWWWWW", "B"))
        draw(chart, 1000, 300)
        assertEquals(first.map { it.getX() }, xs)

        // A point left of the middle of a view wider than tall gets its tip box on its right.
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, first[2].getX(), 100f, 0))
        val tip = draw(chart, 1000, 300).filter { it.first.endsWith(":") }
        assertTrue(tip.toString(), tip.isNotEmpty() && tip.all { it.second > first[2].getX() })

        // A name of 8 characters wider than half of a narrow view.
        assertTrue("WWWWWWWW" in draw(chart, 150, 300).map { it.first })
    }
}
