/*
 * Float version of the current-versus-previous comparison, giving the direction and the absolute
 * relative change.
 */
package com.garrotec.app.module.report.bean

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

open class CompareFloatBean : INoProguard {
    var current: Float = 0.toFloat()
    var lastCyc: Float = 0.toFloat()

    val upOrDown: Int
        get() = if (current == lastCyc) 0 else if (current > lastCyc) 1 else -1

    /**
     * 比较上下周期
     */
    val upOrDownPercent: String
        get() {
            if (lastCyc==0.toFloat()){
                return Ama4sellerUtils.formatPercentageFloat(0f)
            }
            // A zero current also returns zero without computing the change, so 0 against 5 gives
            // 0, not 100.
            if (current==0.toFloat()){
                return Ama4sellerUtils.formatPercentageFloat(0f)
            }
            return Ama4sellerUtils.formatPercentageFloat(Ama4sellerUtils.roundFloat2(Math.abs(current - lastCyc) / Math
                    .abs(lastCyc) * 100))
        }
}
