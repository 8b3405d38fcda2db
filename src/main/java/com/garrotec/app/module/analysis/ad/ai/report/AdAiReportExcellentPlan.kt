/*
 * Groups one plan's info, selection reason, current and previous period metrics, and AI output;
 * every property has a default, allowing no-argument construction.
 */
package com.garrotec.app.module.analysis.ad.ai.report

import com.garrotec.app.base.INoProguard

data class AdAiReportExcellentPlan(
    var planInfo: AdAiReportPlanInfo = AdAiReportPlanInfo(),
    var selectionReason: String = "",
    var currentMetrics: AdAiReportMetrics = AdAiReportMetrics(),
    var previousMetrics: AdAiReportMetrics = AdAiReportMetrics(),
    var ai: AdAiReportPlanAi = AdAiReportPlanAi(),
) : INoProguard
