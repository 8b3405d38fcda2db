/*
 * Formats right Y-axis labels through Ama4sellerUtils.formatCompact, like RightAxisLabelFormatter;
 * ProductTrendChart installs this one from buildChartWithGaps instead.
 */
package app.chart

import com.garrotec.app.util.Ama4sellerUtils
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class RightAxisLabelFormatterAlt : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return Ama4sellerUtils.formatCompact(value)
    }
}
