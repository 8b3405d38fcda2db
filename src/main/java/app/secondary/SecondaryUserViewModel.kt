/*
 * Fetches the secondary users from UserService and publishes them through a LiveData that screens
 * observe via getSecondaryUsers. loadSecondaryUsers runs the request on the IO scheduler and
 * delivers the result on the main thread, which is what makes the setValue call valid. Each
 * successful call replaces the whole list, and an error leaves the last value unchanged.
 */
package app.secondary

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.UserService
import com.garrotec.app.module.usercenter.secondary.bean.SecondaryUserBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SecondaryUserViewModel : DateRangeViewModel() {

    private var userService = AuthApiClient.getInstance().createApi(UserService::class.java)

    private var secondaryUsers = MutableLiveData<ArrayList<SecondaryUserBean>>()


    fun getSecondaryUsers(): MutableLiveData<ArrayList<SecondaryUserBean>> {
        return secondaryUsers
    }


    fun loadSecondaryUsers() {
        userService.getSecondaryUsers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<SecondaryUserBean>>() {
                override fun onSuccess(users: ArrayList<SecondaryUserBean>) {
                    getSecondaryUsers().setValue(users)
                }

                override fun onError(e: Throwable) {
                    // The base handling runs first, then the stack trace is printed; no value is
                    // posted to secondaryUsers.
                    super.onError(e)
                    e.printStackTrace()
                }
            })
    }

}
