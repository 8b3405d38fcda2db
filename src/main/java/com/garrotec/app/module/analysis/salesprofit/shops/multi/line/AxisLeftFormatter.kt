/*
 * Turns left-axis tick values of an MPAndroidChart chart into label text, producing the same
 * output as the right-axis formatter.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.multi.line

import com.garrotec.app.util.Ama4sellerUtils
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Formats left-axis values through the shared axis formatter.
 */
class AxisLeftFormatter : ValueFormatter() {
    /**
     * The axis argument is ignored, so each label depends only on the tick value.
     */
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return Ama4sellerUtils.formatDefault(value)
    }
}
