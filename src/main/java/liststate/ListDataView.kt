package liststate

import app.event.LoadMoreListener

/** A paged list that shows an empty page when nothing came back, and loads the page it is asked for. */
interface ListDataView : LoadMoreListener {
    fun showEmptyView()

    fun hideEmptyView()
}
