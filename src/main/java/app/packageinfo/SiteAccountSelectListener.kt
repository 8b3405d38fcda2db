package app.packageinfo

/**
 * Told when a seller row's authorise / cancel-authorisation button is tapped.
 */
interface SiteAccountSelectListener {
    fun handleAuthClick(month: Int, noStatus: Boolean)
}
