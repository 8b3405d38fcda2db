/*
 * Carries a recommendation id together with a budget and a bid, both kept as strings.
 */
package com.garrotec.app.module.analysis.ad.suggestion.focus

import com.garrotec.app.base.INoProguard

data class BudgetBean(
    val recommendationId: String = "",
    val budget: String = "",
    val bid: String = "",
) :INoProguard {
}
