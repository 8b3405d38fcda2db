/*
 * Holds one portfolio's settings: name, id, state, an optional Budget and the in-budget flag.
 */
package com.garrotec.app.module.analysis.ad.manager.portfolio

import com.garrotec.app.base.INoProguard

data class AdPortfolioSettingBean(
    var budget: Budget? = null,
    var inBudget: Boolean = false, //是否触及预算
    var name: String = "",
    var portfolioId: Long = 0,
    var state: String = ""
) : INoProguard
