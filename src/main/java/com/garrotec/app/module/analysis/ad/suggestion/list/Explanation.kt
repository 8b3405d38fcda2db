/*
 * Carries a text description with its MissedOpportunities, both defaulting to empty values.
 */
package com.garrotec.app.module.analysis.ad.suggestion.list

import com.garrotec.app.base.INoProguard

data class Explanation(
    val description: String = "",
    val missed_opportunities: MissedOpportunities = MissedOpportunities()
) : INoProguard
