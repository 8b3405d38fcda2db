package liststate

/** How a page load ended: it failed, or the rows it brought are in place. */
interface LoadStateView {
    fun onLoadFailed()

    fun onRefreshDone()
}
