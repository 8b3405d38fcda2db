/*
 * Holds one date range's ad figures as mutable properties, each defaulting to zero or an empty
 * string.
 */
package com.garrotec.app.module.analysis.ad.ai.report

import com.garrotec.app.base.INoProguard

data class AdAiReportMetrics(
    var startDate: String = "",
    var endDate: String = "",
    var sales: Double = 0.0,
    var spend: Double = 0.0,
    var baseSales: Double = 0.0,
    var baseSpend: Double = 0.0,
    var orders: Int = 0,
    var impressions: Long = 0,
    var clicks: Long = 0,
    var ctr: Double = 0.0,
    var cr: Double = 0.0,
    var roas: Double = 0.0,
    var acos: Double = 0.0,
    var baseCpc: Double = 0.0,
    var cpa: Double = 0.0,
    var cpc: Double = 0.0,
) : INoProguard
