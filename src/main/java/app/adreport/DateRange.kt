package app.adreport

/**
 * One report week: first and last day as yyyy-MM-dd.
 */
data class DateRange(val startDate: String, val endDate: String)
