package app.event

/**
 * Row-click listener of a list adapter: told the position of the row the user tapped.
 */
interface AdNoticeListener {
    fun onItemClick(position: Int) {}
}
