/*
 * Holds one plan row of the AI report, built by AdAiReportMapper. isAttention separates attention
 * plans from excellent ones, and excellent plans leave the defaulted fields empty.
 */
package app.adreport

import com.garrotec.app.module.analysis.ad.ai.report.AdAiReportActions
import com.garrotec.app.module.analysis.ad.ai.report.AdAiReportMetrics
import com.garrotec.app.module.analysis.ad.ai.report.AdAiReportPlanInfo

data class AdAiReportPlanItem(
    val planInfo: AdAiReportPlanInfo,
    val currentMetrics: AdAiReportMetrics,
    val previousMetrics: AdAiReportMetrics,
    val aiActions: AdAiReportActions,
    val isAttention: Boolean,
    val diagnosisModes: List<String> = emptyList(),
    val aiContent: String = "",
    val suggestionContent: String = ""
)
