package app.event

/**
 * Told when a filter selection changed and the data should be loaded again.
 */
interface FilterCallback {
    fun onRefresh()
}
