/*
 * Pairs one month's KPI settings with comparison beans keyed by int, and reports whether sales,
 * profit or profit-rate targets are set for that month.
 */
package com.garrotec.app.module.teamkpi

import android.util.SparseArray
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.report.bean.CompareBean

class CompareExtend : INoProguard {

    /**
     * While this is null, every target flag below reads false.
     */
    var monthSettings: KpiMonth? = null
    var compareArray = SparseArray<CompareBean>()

    // 是否为该月设置目标
    val isSetSaleToKpi: Boolean
        get() {
            if (monthSettings == null) {
                return false
            }
            return monthSettings!!.isSetSaleToKpi
        }

    val isSetProfitToKpi: Boolean
        get() {
            if (monthSettings == null) {
                return false
            }
            return monthSettings!!.isSetProfitToKpi
        }
    val isSetProfitRateToKpi: Boolean
        get() {
            if (monthSettings == null) {
                return false
            }
            return monthSettings!!.isSetProfitRateToKpi
        }

    /**
     * True when at least one of the three targets is set.
     */
    val isSetKpi:Boolean
    get() {
        return isSetSaleToKpi || isSetProfitToKpi || isSetProfitRateToKpi
    }
}
