/*
 * Groups two Budget values, budget and bid, each defaulting to empty strings.
 */
package com.garrotec.app.module.analysis.ad.suggestion.list

import com.garrotec.app.base.INoProguard

data class BudgetBean(
    val budget: Budget = Budget(),
    val bid: Budget = Budget()
) : INoProguard
