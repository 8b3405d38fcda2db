/*
 * Holds the list of all packages for a screen. loadAllPackages requests the list from the sales
 * service on the IO scheduler. On success it posts the list to the LiveData that getLiveData
 * exposes, so observers receive each newly loaded list on the main thread. Only the success path
 * here pushes a value.
 */
package packages

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PackageListViewModel : DateRangeViewModel() {
    private val salesService = AuthApiClient.getInstance().createService(SalesService::class.java)
    private val liveData = MutableLiveData<ArrayList<CurrentPackageInfo>>()

    fun loadAllPackages() {
        salesService.getAllNewPackage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ArrayList<CurrentPackageInfo>>() {
            override fun onSuccess(list: ArrayList<CurrentPackageInfo>) {
                getLiveData().postValue(list)
            }
        })
    }

    fun getLiveData(): MutableLiveData<ArrayList<CurrentPackageInfo>> {
        return liveData
    }
}
