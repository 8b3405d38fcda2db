/*
 * Formats left y-axis tick values with formatDefault, the same formatter the line chart's marker
 * uses for plain metric values.
 */
package com.garrotec.app.module.analysis.ad.manager.placement.detail

import com.garrotec.app.util.Ama4sellerUtils
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class LeftAxisFormatter: ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return Ama4sellerUtils.formatDefault(value)
    }
}
