/*
 * Applies one fixed look to an MPAndroidChart LineChart: white background, no description or
 * legend, a one-second X animation, localized no-data text, a bottom X axis with rotated labels, a
 * labelled left Y axis and a hidden right axis. It holds no state; each call only writes settings
 * onto the chart it is given, so it can be applied to any number of charts.
 */
package app.chart

import android.graphics.Color
import com.garrotec.app.R
import com.garrotec.app.util.FilterRadioLabels
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis

/** 图表样式配置器 */
object ChartStyler {
    fun applyStyle(chart: LineChart) {
        // background color
        chart.setBackgroundColor(Color.WHITE)
        // disable description text
        chart.description.isEnabled = false
        // user touch events
        chart.setTouchEnabled(true)
        // draw grid background
        chart.setDrawGridBackground(false)
        // user can drag x
        chart.isDragEnabled = true
        // disable scale
        chart.setScaleEnabled(false)
        // setScaleEnabled(false) just above turns scaling off on both axes, so this line must come
        // after it to leave only horizontal scaling on; swapping the two lines would disable X
        // scaling as well.
        chart.setScaleXEnabled(true)
        chart.isDoubleTapToZoomEnabled = false
        // add an animation
        chart.animateX(1000)
        // Y scaling is off, so a pinch can only stretch the X direction.
        chart.setPinchZoom(true)
        // extra bottom offset
        chart.setExtraOffsets(0f,0f, 0f, 10f)
        // hide legend
        val l: Legend = chart.legend
        l.isEnabled = false

        // Shown in place of the plot whenever the chart has no data set.
        chart.setNoDataText(FilterRadioLabels.getLocalizedString(R.string.global_nodata))
        chart.setNoDataTextColor(Color.parseColor("#333333"))
        // x axis style

        @Suppress("DEPRECATION")
        val lineColor = chart.context.resources.getColor(R.color.ad_chart_line_color)
        // The single color read just above serves for the X labels and grid and for the text of
        // both Y axes.
        val xAxis = chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.setTextColor(lineColor)
        xAxis.textSize = 8f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.gridColor = lineColor
        // Labels are drawn at 45 degrees so long X labels can sit side by side.
        xAxis.labelRotationAngle = 45f
        // A granularity of 1 keeps labels on whole-number X steps, so zooming in does not repeat a
        // label between two entries.
        xAxis.granularity = 1f
        // y axis style

        val leftAxis: YAxis = chart.axisLeft
        leftAxis.textColor = lineColor
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(true)
        // Label steps on the Y axis never get finer than two decimals.
        leftAxis.granularity = 0.01f
        leftAxis.zeroLineColor = Color.WHITE
        leftAxis.textSize = 10f
        // spaceTop and spaceBottom are percentages of the value range, so 1f adds 1 percent of
        // padding above the highest and below the lowest value.
        leftAxis.spaceTop = 1f
        leftAxis.spaceBottom = 1f
        leftAxis.setDrawLabels(true)
        // set y axis right side

        val rightAxis: YAxis = chart.axisRight
        rightAxis.textColor = lineColor
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawAxisLine(true)
        rightAxis.granularity = 0.01f
        rightAxis.zeroLineColor = Color.WHITE
        rightAxis.textSize = 10f
        rightAxis.setDrawLabels(false)
        // The settings above are still written, but the axis is not drawn while disabled.
        rightAxis.isEnabled = false
        rightAxis.spaceTop = 1f
        rightAxis.spaceBottom = 1f
    }
}
