/*
 * Labels the detail chart's left axis by passing each tick value to formatCompact, as wired in
 * renderChart.
 */
package com.garrotec.app.module.volume.detail

import com.garrotec.app.util.Ama4sellerUtils
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class NumberAxisFormatter : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String = Ama4sellerUtils.formatCompact(value)
}
