/*
 * Bundles one plan's info, matched diagnosis mode strings, current and previous metrics, and an
 * AdAiReportPlanAi value; every field has a default.
 */
package com.garrotec.app.module.analysis.ad.ai.report

import com.garrotec.app.base.INoProguard

data class AdAiReportAttentionPlan(
    var planInfo: AdAiReportPlanInfo = AdAiReportPlanInfo(),
    var matchedDiagnosisModes: List<String> = emptyList(),
    var currentMetrics: AdAiReportMetrics = AdAiReportMetrics(),
    var previousMetrics: AdAiReportMetrics = AdAiReportMetrics(),
    var ai: AdAiReportPlanAi = AdAiReportPlanAi(),
) : INoProguard
