/*
 * Holds one opt-out flag for average daily budget increases, false by default.
 */
package com.garrotec.app.module.analysis.ad.manager

import com.garrotec.app.base.INoProguard

data class FeatureFlags(
    var isOptedOutForAverageDailyBudgetIncrease:Boolean = false
):INoProguard{
}
