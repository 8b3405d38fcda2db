package common

/**
 * A screen that switches between its list and an empty page.
 */
interface ContentView {
    fun onContentShown()

    fun showEmptyView()

    /** Redraws the list. */
    fun onRefresh()
}
