/*
 * Drives phone registration: sendSms asks the user service for an SMS sent with a registration
 * purpose and publishes the reply string in smsCode, then register sends the phone, password and
 * code and, on success, logs the account in and sets registerResult to 1. Both requests run on the
 * io scheduler and deliver results on the main thread, which is why plain setValue is used for
 * results. Failures on either path are posted as text to the inherited loadStateHolder.
 */
package account

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.usercenter.bean.AuthToken
import com.garrotec.app.module.usercenter.bean.UserPhone
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.PublicApiClient
import com.garrotec.app.network.api.UserService
import com.garrotec.app.util.AppState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RegisterViewModel : DateRangeViewModel() {

    private val userService: UserService = PublicApiClient.getInstance().createApi(UserService::class.java)
    /**
     * The setter is private, so callers cannot replace the LiveData object, though its mutable
     * type still lets them set values on it.
     */
    var smsCode = MutableLiveData<String>()
        private set
    var registerResult = MutableLiveData<Int>()
        private set

    fun sendSms(phone: String) {
        userService.sms(phone, "register_phone")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun showError(msg: String) {
                        super.showError(msg)
                        loadStateHolder.postValue(msg)
                    }

                    override fun onSuccess(content: String) {
                        smsCode.setValue(content)
                    }
                })

    }

    fun register(pwd: String, phone: String, code: String) {
        val userPhone = UserPhone().apply {
            this.code = code
            this.loginPhone = phone
            this.password = pwd
        }
        userService.register("2.0", userPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RegisterObserver(phone, this))
    }

    /**
     * A nested, not inner, class, so it cannot reach the view model implicitly and receives it and
     * the phone as constructor arguments; the phone is kept so the success handler can store it
     * next to the returned token.
     */
    private class RegisterObserver(private val phone: String,
                                   private val viewModel: RegisterViewModel) : BaseObserver<AuthToken>() {
        override fun showError(msg: String) {
            super.showError(msg)
            viewModel.loadStateHolder.postValue(msg)
        }

        override fun onSuccess(result: AuthToken) {
            // Order matters for observers: the account is stored and AppState.isReady is set
            // before registerResult fires with 1, so a screen reacting to 1 already sees the
            // logged-in state.
            UserAccountManager.loginAccount(phone, result.token, result.language)
            AppState.isReady = true
            viewModel.registerResult.setValue(1)
        }
    }

}
