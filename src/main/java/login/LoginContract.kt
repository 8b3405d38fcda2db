package login

import app.base.BasePresenter

/**
 * Sign-in actions of the login screen; LoginPresenter carries them out.
 */
interface LoginContract : BasePresenter {
    fun sendSmsCode(phone: String)

    fun loginWithCode2(phone: String, code: String, addAccount: Boolean)

    fun login(userName: String, passWord: String, addAccount: Boolean)

    fun loginWithToken(token: String, addAccount: Boolean)
}
