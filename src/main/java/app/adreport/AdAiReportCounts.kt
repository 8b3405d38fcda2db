package app.adreport

/**
 * Action counts of a weekly AI-ads report, folded into the report's categories.
 */
data class AdAiReportCounts(
    val total: Int,
    val bidChanges: Int,
    val budgetChanges: Int,
    val keywordAdds: Int,
    val negativeChanges: Int
)
