/*
 * Drives the login screen's network calls: sending an SMS code to a phone number and exchanging a
 * QQ or WeChat sign body for an auth response. Each call runs on the io scheduler and delivers on
 * the main thread. Results reach the screen through LiveData fields: smsSendResult for the SMS
 * step, wxAuthResult for both social logins, and loadStateHolder for error messages.
 */
package auth

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.PublicApiClient
import com.garrotec.app.network.api.UserService
import com.garrotec.app.wxapi.bean.WxAuthRespondBean
import com.garrotec.app.wxapi.bean.WxSignBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AuthViewModel : DateRangeViewModel() {

    /**
     * Must be assigned by the screen before an SMS error arrives, or that error's message is not
     * posted to loadStateHolder.
     */
    lateinit var context: Context

    private val userService = PublicApiClient.getInstance()
        .createApi(UserService::class.java)

    val smsSendResult = MutableLiveData<Boolean>()
    val wxAuthResult = MutableLiveData<Any>()

    fun sendSmsCode(phone: String) {
        // An empty phone posts false at once and sends no request.
        if (TextUtils.isEmpty(phone)) {
            smsSendResult.setValue(false)
            return
        }
        // True is posted before the request runs, so observers see success at once, and a later
        // error flips it back to false.
        smsSendResult.setValue(true)
        userService.sms(phone, "login_phone")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun showError(msg: String) {
                    super.showError(msg)
                    if (::context.isInitialized) loadStateHolder.setValue(msg)
                    smsSendResult.setValue(false)
                }
                override fun onSuccess(msg: String) {
                    // Nothing to do once the code has been sent
                }
            })
    }

    fun loginWithQq(body: WxSignBody) {
        userService.signQQ(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<WxAuthRespondBean>() {
                override fun showError(msg: String?) {
                    super.showError(msg)
                    // A null error message is posted as an empty string.
                    loadStateHolder.setValue(msg ?: "")
                }
                override fun onSuccess(wx: WxAuthRespondBean) {
                    // QQ and WeChat both post to wxAuthResult, so this value alone does not say
                    // which login produced the bean.
                    wxAuthResult.setValue(wx)
                }
            })
    }

    fun loginWithWx(body: WxSignBody) {
        userService.signWx(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<WxAuthRespondBean>() {
                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.setValue(msg ?: "")
                }
                override fun onSuccess(wx: WxAuthRespondBean) {
                    wxAuthResult.setValue(wx)
                }
            })
    }
}
