/*
 * Carries a report's date range, push and email flags, timestamps, a status string and an optional
 * AdAiReport body, with a default for every field.
 */
package com.garrotec.app.module.analysis.ad.ai.report

import com.garrotec.app.base.INoProguard

data class AdAiReportContent(
    var startDate: String = "",
    var endDate: String = "",
    var currencyCode: String? = null,
    var exists: Boolean = false,
    var appPushEnabled: Boolean = false,
    var emailEnabled: Boolean = false,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var language: String? = null,
    var status: String? = null,
    var hasData: Boolean = false,
    var report: AdAiReport? = null,
) : INoProguard {
    /**
     * Recomputed from status through fromName on each read.
     */
    val reportStatus: AdAiReportStatus?
        get() = AdAiReportStatus.fromName(status)
}
