/*
 * Sends the e-mail, password and app channel name to UserService.register with version "2.0"
 * through PublicApiClient, and reports back to SignUpView on the main thread. The presenter keeps
 * no state of its own.
 */
package com.garrotec.app.module.usercenter.register.sign

import com.garrotec.app.util.AppState
import com.garrotec.app.module.usercenter.bean.AuthToken
import com.garrotec.app.module.usercenter.bean.UserChannel
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.PublicApiClient
import com.garrotec.app.network.api.UserService
import com.garrotec.app.util.Ama4sellerUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Registers the e-mail account (user/mobile/register) and, on success, logs it in the way the
 * phone sign-up does before the screen moves on.
 */
class SignUpPresenterImpl(val mView: SignUpView) : SignUpPresenter {

    override fun signUp(email: String, password: String) {
        PublicApiClient.getInstance().createService(UserService::class.java)
            .register("2.0", UserChannel(email, password, Ama4sellerUtils.getChannelName()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<AuthToken>() {
                override fun onSuccess(result: AuthToken) {
                    mView.hideLoading()
                    // Order matters: the account is logged in and AppState.isReady set before
                    // onRegisterSuccess, so whatever that callback opens already sees the new
                    // account.
                    UserAccountManager.loginAccount(email, result.token, result.language)
                    AppState.isReady = true
                    mView.onRegisterSuccess()
                }

                override fun showError(message: String) {
                    // The loading indicator is hidden on both paths; a failure shows the server's
                    // message and never calls onRegisterSuccess, so the user stays on the form.
                    super.showError(message)
                    mView.hideLoading()
                    mView.showMessage(message)
                }
            })
    }
}
