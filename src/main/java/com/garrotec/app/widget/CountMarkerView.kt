package com.garrotec.app.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.garrotec.app.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.utils.MPPointF

/**
 * Small badge over a chart point showing how many operations happened on that day; the count shows
 * only while showCount is on.
 */
class CountMarkerView(context: Context) : MarkerView(context, R.layout.layout_count_marker) {
    private val countView: TextView = findViewById(R.id.tv_count)

    fun setShowCount(show: Boolean) {
        countView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setCount(count: String) {
        countView.text = count
    }

    override fun getOffset(): MPPointF {
        // Centred above the point.
        return MPPointF(-width / 2f, -height.toFloat())
    }
}
