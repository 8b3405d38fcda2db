/*
 * Fetches two account-cancellation responses and hands them to the UI through LiveData. Each
 * request runs its UserService call on an io thread and delivers callbacks on the main thread.
 * Results go to logoutResult or messageData, and failure text goes to the inherited
 * loadStateHolder.
 */
package app.logout

import androidx.lifecycle.MutableLiveData

import com.garrotec.app.module.usercenter.userinfo.logout.LogoutBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.UserService

import app.base.DateRangeViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LogoutViewModel : DateRangeViewModel() {

    /**
     * One UserService built from the shared AuthApiClient serves both requests.
     */
    private val userService: UserService = AuthApiClient.getInstance().createApi(UserService::class.java)

    val messageData = MutableLiveData<String>()

    val logoutResult = MutableLiveData<LogoutBean>()

    /**
     * Calls getRequestCancel and publishes the LogoutBean to logoutResult on success.
     */
    fun requestLogout(){
        userService.getRequestCancel().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<LogoutBean>(){
                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.setValue(msg)
                }

                override fun onSuccess(bean: LogoutBean) {
                    logoutResult.setValue(bean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // postValue queues the value for the main thread, so this update works
                    // whichever thread runs onError.
                    loadStateHolder.postValue(e.message)
                }

            })
    }

    /**
     * Calls requestCancel, a different endpoint from getRequestCancel, and publishes the returned
     * String to messageData.
     */
    fun requestCancelMessage(){
        userService.requestCancel().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>(){

                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.setValue(msg)
                }

                override fun onSuccess(msg: String) {
                    messageData.setValue(msg)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }

            })
    }
}
