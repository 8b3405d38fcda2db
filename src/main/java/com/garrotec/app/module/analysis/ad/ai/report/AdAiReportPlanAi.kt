/*
 * Carries one plan's AI text and actions, each defaulting to empty.
 */
package com.garrotec.app.module.analysis.ad.ai.report

import com.garrotec.app.base.INoProguard

data class AdAiReportPlanAi(
    var interpretation: String = "",
    var aiDoing: String = "",
    var aiRecommendation: String = "",
    var aiActions: AdAiReportActions = AdAiReportActions(),
) : INoProguard
