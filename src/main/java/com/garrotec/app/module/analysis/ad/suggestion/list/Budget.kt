/*
 * Pairs a campaign budget with a keyword bid, both kept as strings.
 */
package com.garrotec.app.module.analysis.ad.suggestion.list

import com.garrotec.app.base.INoProguard

data class Budget(
    val campaign_budget: String = "",
    val keyword_bid: String = ""
) : INoProguard
