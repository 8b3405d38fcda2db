package tracker

/**
 * Takes the restore and remove taps on an out-of-date row of the competitor category list.
 */
interface TrackerAction {
    fun restoreCategory(id: Long)

    fun confirmRemove(id: Long)
}
