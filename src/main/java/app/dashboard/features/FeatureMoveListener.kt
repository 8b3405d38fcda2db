package app.dashboard.features

/**
 * Told when a dragged feature row moves from one position to another.
 */
interface FeatureMoveListener {
    fun onItemMove(fromPosition: Int, toPosition: Int)
}
