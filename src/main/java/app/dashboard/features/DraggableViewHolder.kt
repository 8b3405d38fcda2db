package app.dashboard.features

/**
 * A row that changes its look while it is held for dragging and when it is let go.
 */
interface DraggableViewHolder {
    fun onItemSelected()

    fun onItemClear()
}
