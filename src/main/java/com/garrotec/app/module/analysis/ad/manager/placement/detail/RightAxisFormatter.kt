/*
 * Formats right y-axis tick values with formatDefault, exactly like the left-axis formatter. Every
 * line in the chart is bound to the left axis.
 */
package com.garrotec.app.module.analysis.ad.manager.placement.detail

import com.garrotec.app.util.Ama4sellerUtils
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class RightAxisFormatter: ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return Ama4sellerUtils.formatDefault(value)
    }
}
