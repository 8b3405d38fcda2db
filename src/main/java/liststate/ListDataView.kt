package liststate

import app.event.EventListener

/** A paged list that shows an empty page when nothing came back, and loads the page it is asked for. */
interface ListDataView : EventListener {
    fun showEmptyView()

    fun hideEmptyView()
}
