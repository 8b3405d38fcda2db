package pageview

/** Screen side of a page load: stop the loading indicator, and load again after a failure. */
interface LoadStateView {

    fun hideLoading()

    fun onRetry(index: Int)
}
