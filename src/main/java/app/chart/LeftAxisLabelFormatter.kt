/*
 * Formats left Y-axis labels by passing each axis value to Ama4sellerUtils.formatCompact;
 * ProductTrendChart installs it in buildChart.
 */
package app.chart

import com.garrotec.app.util.Ama4sellerUtils
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class LeftAxisLabelFormatter : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return Ama4sellerUtils.formatCompact(value)
    }
}
