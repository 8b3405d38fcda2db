package baseview

/** Told by a list adapter which page to load when the list reaches its end. */
interface ListDataView {
    fun loadMore(currentPage: Int)
}
