/*
 * Defines ad AI report states and parses a name string into one, ignoring case and surrounding
 * whitespace.
 */
package com.garrotec.app.module.analysis.ad.ai.report

/**
 * 广告AI报告状态
 */
enum class AdAiReportStatus {
    PENDING,
    PROCESSING,
    COMPLETED,
    FAILED;

    companion object {
        fun fromName(name: String?): AdAiReportStatus? {
            name ?: return null
            val key = name.trim().uppercase()
            // Unknown names return null.
            return AdAiReportStatus.entries.firstOrNull { it.name == key }
        }
    }
}
