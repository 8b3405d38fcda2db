package common

/** A screen told how a load ended: the spinner can stop, or the load failed. */
interface LoadStateView {
    fun hideLoading()

    fun showLoadFailed()
}
