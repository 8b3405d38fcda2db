/*
 * Loads the data for the secondary-user screen from two services and exposes each result as
 * LiveData for the screen to observe. Each request runs on the IO scheduler and delivers its
 * result on the main thread. A successful response replaces the matching LiveData value. On
 * failure no value is published, so observers keep whatever they last had. The two loads are
 * independent and can be called in any order.
 */
package secondaryuser

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.module.usercenter.secondary.bean.SecondaryUserBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SecondaryUserViewModel : DateRangeViewModel() {

    private val salesService: SalesService = AuthApiClient.getInstance().createService(SalesService::class.java)

    private val userService: UserService = AuthApiClient.getInstance().createService(UserService::class.java)

    val secondaryUsers = MutableLiveData<ArrayList<SecondaryUserBean>>()
    val packageUsages = MutableLiveData<ArrayList<NewMyPackageBean>>()

    fun loadSecondaryUsers() {
        userService.getSecondaryUsers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<SecondaryUserBean>>() {
                override fun onSuccess(users: ArrayList<SecondaryUserBean>) {
                    // The callback already runs on the main thread, so the value is set directly.
                    secondaryUsers.value = users
                }

                // After the base error handling the stack trace is printed, and secondaryUsers
                // keeps its previous value.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    e.printStackTrace()
                }
            })
    }

    fun loadPackageUsages() {
        val params = HashMap<String, Any>()
        // The request carries a single query parameter naming secondary_users.
        params["includeItemNames"] = "secondary_users"

        salesService.getUserPackageUsages(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<NewMyPackageBean>>() {
                // Only success is overridden, so errors go solely to BaseObserver's default
                // handling and packageUsages is left unchanged.
                override fun onSuccess(list: ArrayList<NewMyPackageBean>) {
                    packageUsages.postValue(list)
                }
            })
    }

}
