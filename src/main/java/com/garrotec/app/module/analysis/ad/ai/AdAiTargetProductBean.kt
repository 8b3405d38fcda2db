/*
 * One product inside an AI ad plan, with its price, stock, state and per-product checks read by
 * the plan's warnings.
 */
package com.garrotec.app.module.analysis.ad.ai

import com.garrotec.app.base.BaseAsinBean

class AdAiTargetProductBean : BaseAsinBean() {
    var checks: Checks? = null
    var price: Double? = null
    var state: String? = null
    var stockQuantity: Int? = null

    // A missing or blank state counts as enabled
    val stateValue: String
        get() {
            val value = (state ?: "").trim().uppercase()
            return value.ifEmpty { "ENABLED" }
        }
}
