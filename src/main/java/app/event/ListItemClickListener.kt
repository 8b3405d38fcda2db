package app.event

/**
 * Row-click listener of a list adapter: told the position of the row the user tapped.
 */
interface ListItemClickListener {
    fun onItemClick(position: Int) {}
}
