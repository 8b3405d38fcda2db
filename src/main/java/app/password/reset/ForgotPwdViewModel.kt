/*
 * View model for resetting a password with a verification code. It sends a code request and a
 * reset request through UserService and puts the account into either the phone field or the email
 * field. Each request runs on an io thread, and its string result lands in codeLiveData or
 * resetLiveData on the main thread. Error text is also pushed to loadStateHolder.
 */
package app.password.reset

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.usercenter.forgot.pwd.PwdCodeBody
import com.garrotec.app.module.usercenter.forgot.pwd.ResetBody
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.PublicApiClient
import com.garrotec.app.network.api.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ForgotPwdViewModel : DateRangeViewModel() {
    /**
     * Created once per view model and shared by both requests.
     */
    private val userService: UserService =
        PublicApiClient.getInstance().createApi(UserService::class.java)
    val codeLiveData = MutableLiveData<String>()
    val resetLiveData = MutableLiveData<String>()

    /**
     * Only one of loginPhone or email is set on the body, chosen by isPhone; the other keeps
     * ResetBody's default.
     */
    fun resetPassword(name:String, isPhone:Boolean, code:String, password:String){
        val body = ResetBody(code, password)
        if (isPhone) {
            body.loginPhone = name
        } else {
            body.email = name
        }
        // observeOn(mainThread) lets the callbacks assign LiveData.value directly, because that
        // setter must run on the main thread.
        userService.resetPwd(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<String>() {
            override fun onSuccess(t: String?) {
                handleContent(t!!)
            }

            override fun showError(it: String) {
                super.showError(it)
                // The error text goes to loadStateHolder after the base observer has handled it.
                loadStateHolder.setValue(it)
            }

            private fun handleContent(t: String) {
                resetLiveData.value = t
            }

        })
    }

    /**
     * Same phone-or-email routing as resetPassword, but the result goes to codeLiveData.
     */
    fun sendSmsCode(isPhone:Boolean, account:String) {
        val body = PwdCodeBody()
        if (isPhone) {
            body.loginPhone = account
        } else {
            body.email = account
        }
        userService.smsCode(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<String>() {
            override fun onSuccess(t: String?) {
                handleContent(t!!)
            }

            override fun showError(it: String) {
                super.showError(it)
                loadStateHolder.setValue(it)
            }

            private fun handleContent(t: String) {
                codeLiveData.value = t
            }
        })
    }
}
