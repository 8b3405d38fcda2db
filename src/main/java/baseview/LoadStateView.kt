package baseview

/** Footer state of a paged list: the next page is loading, failed, or there is none. */
interface LoadStateView {
    fun onLoading()

    fun onLoadFailed()

    fun onNoMoreData()
}
