package keywordrank

/**
 * Takes the restore and remove taps on an out-of-date row of the my-products category list.
 */
interface CategoryTrackerListener {
    fun removeCategory(id: Long)

    fun restoreCategory(id: Long)
}
