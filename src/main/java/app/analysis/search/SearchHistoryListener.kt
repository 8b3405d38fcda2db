package app.analysis.search

/**
 * Told when a row of [SearchHistoryAdapter] is tapped.
 */
interface SearchHistoryListener {
    fun fillSearchKey(key: String)
}
