/*
 * Saves system settings and, when the save succeeds, refreshes the stored user info before telling
 * the screen. save passes the server's reply text to loadUserInfo. loadUserInfo posts that text to
 * saveLiveData once the user-info request ends, whether by success, error message, generic error
 * or timeout. reload runs the same refresh with a null message, so it updates the account without
 * signalling a save.
 */
package settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.api.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Saves the report time zone and display currency (CommonService.saveSystemSetting), then reloads
 * the user info so the account holds the saved values. Save failures go to messageData; a failed
 * reload after a successful save still reports the save.
 */
class SystemSettingViewModel : ViewModel() {
    private val messageLiveData = MutableLiveData<String?>()
    private val saveLiveData = MutableLiveData<String>()

    fun messageData(): MutableLiveData<String?> = messageLiveData

    fun saveResult(): MutableLiveData<String> = saveLiveData

    fun save(params: HashMap<String, String>) {
        // The params are copied into a new HashMap<String, Any>, so later changes to the caller's
        // map do not reach the request.
        AuthApiClient.getInstance().createService(CommonService::class.java)
            .saveSystemSetting(HashMap<String, Any>(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(content: String?) {
                    // A null reply becomes an empty string, because a null message means there is
                    // no save to report.
                    loadUserInfo(content ?: "")
                }

                override fun showError(message: String?) {
                    messageLiveData.postValue(message)
                }

                override fun onGenericError() {
                    // An empty string marks a failure that has no message text.
                    messageLiveData.postValue("")
                }
            })
    }

    fun reload() {
        loadUserInfo(null)
    }

    private fun loadUserInfo(savedMessage: String?) {
        AuthApiClient.getInstance().createService(UserService::class.java)
            .getUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<UserInfo>() {
                override fun onSuccess(content: UserInfo) {
                    // The account is updated before the save signal is posted, so an observer
                    // reacting to it reads the new values.
                    UserAccountManager.updateUserInfo(content)
                    if (savedMessage != null) saveLiveData.postValue(savedMessage)
                }

                override fun showError(message: String?) {
                    // A failed refresh still reports the save, which has already succeeded; for
                    // reload() nothing is posted.
                    if (savedMessage != null) saveLiveData.postValue(savedMessage)
                }

                override fun onGenericError() {
                    if (savedMessage != null) saveLiveData.postValue(savedMessage)
                }

                override fun onTimeout() {
                    if (savedMessage != null) saveLiveData.postValue(savedMessage)
                }
            })
    }
}
