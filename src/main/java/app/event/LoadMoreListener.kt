package app.event

/**
 * Load-more listener of a paged list: told which page to load when the list reaches its end.
 */
interface LoadMoreListener {
    fun loadPage(page: Int)
}
