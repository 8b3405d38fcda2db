/*
 * Turns MPAndroidChart axis values into label text by handing each value to
 * Ama4sellerUtils.formatDefault.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.multi.line

import com.garrotec.app.util.Ama4sellerUtils
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class AxisRightFormatter : ValueFormatter() {


    /**
     * The axis argument is not read, so each label depends only on the value.
     */
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return Ama4sellerUtils.formatDefault(value)
    }
}
