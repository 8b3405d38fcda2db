/*
 * Callbacks a sign-in screen implements to show code sending, loading, errors, timeouts,
 * completion and account checks.
 */
package login

/**
 * What LoginPresenter tells the login screen.
 */
interface LoginView {
    fun showSendingCode()

    fun showError(msg: String)

    fun showLoading()

    fun hideLoading()

    fun onRequestTimeout()

    fun onLoginFinished()

    fun showEmptyUserName()

    fun showEmptyPassword()

    fun showInvalidAccount()

    fun showAccountExists()
}
