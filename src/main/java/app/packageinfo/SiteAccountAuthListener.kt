package app.packageinfo

/**
 * Told when a seller row's authorise / cancel-authorisation button is tapped.
 */
interface SiteAccountAuthListener {
    fun handleAuthClick(month: Int, noStatus: Boolean)
}
