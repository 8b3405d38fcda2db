/*
 * Bundles two metrics snapshots, an action tally and two plan lists into one mutable report; every
 * field has a default, so a no-argument constructor yields an empty report.
 */
package com.garrotec.app.module.analysis.ad.ai.report

import com.garrotec.app.base.INoProguard

data class AdAiReport(
    var currentMetrics: AdAiReportMetrics = AdAiReportMetrics(),
    var previousMetrics: AdAiReportMetrics = AdAiReportMetrics(),
    var aiActions: AdAiReportActions = AdAiReportActions(),
    var excellentPlans: List<AdAiReportExcellentPlan> = listOf(),
    var attentionPlans: List<AdAiReportAttentionPlan> = listOf()
) : INoProguard
