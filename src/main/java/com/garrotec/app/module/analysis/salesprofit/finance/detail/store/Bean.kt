/*
 * Holds Detail entries and a sum, defaulting to an empty list and 0.0.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail.store

import com.garrotec.app.base.INoProguard

data class Bean(var detail:List<Detail> = listOf(),var sum:Double = 0.0): INoProguard
