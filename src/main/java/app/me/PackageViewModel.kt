/*
 * Loads the user's current package, the package catalogue, usage, credits and version info, and
 * hands each result to observers through LiveData. Each fetch runs its request on the IO scheduler
 * and delivers on the main thread, then casts the untyped payload to the type it expects.
 * fetchCurrentPackage and fetchPackages form a chain. The current package is written to
 * PackageState first, and only then is the catalogue requested and stored there too, after which
 * packageSaved is set to true. The other fetches are independent, and each one feeds a single
 * LiveData.
 */
package app.me

import androidx.lifecycle.MutableLiveData
import app.auth.PackageState
import app.base.DateRangeViewModel
import com.garrotec.app.module.common.VersionInfo
import com.garrotec.app.module.newpackage.PackageItem
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.PublicApiClient
import com.garrotec.app.network.StaticApiClient
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.WebAPIService
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PackageViewModel : DateRangeViewModel() {

    /**
     * Sales endpoints go through the authenticated client, while commonService below is built from
     * the public client and is used only for the version lookup.
     */
    private  var salesService: SalesService =
      AuthApiClient.getInstance().createService(SalesService::class.java)
    private  var commonService: CommonService =
      PublicApiClient.getInstance().createService(CommonService::class.java)

    private val versionInfoLiveData = MutableLiveData<VersionInfo>()

    val versionInfo: MutableLiveData<VersionInfo>
        get() = versionInfoLiveData

    private val packageSavedLiveData = MutableLiveData<Boolean>()

    /**
     * Only ever posted true, and only after PackageState holds both the current package and the
     * catalogue.
     */
    val packageSaved: MutableLiveData<Boolean>
        get() = packageSavedLiveData

    private val usageListLiveData = MutableLiveData<ArrayList<NewMyPackageBean>>()

    val usageList: MutableLiveData<ArrayList<NewMyPackageBean>>
        get() = usageListLiveData

    private val creditsLiveData = MutableLiveData<Float>()

    val credits: MutableLiveData<Float>
        get() = creditsLiveData

    /**
     * Private and reached only from fetchCurrentPackage's success path, so the catalogue is
     * requested after PackageState.currentPackage has been set. It uses a plain Observer instead
     * of BaseObserver, so a failure is reported only by posting its message to errorMessage here.
     */
    private fun fetchPackages() {
        StaticApiClient.getInstance().createService(WebAPIService::class.java).getPackage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(it: Any) {
                    // The response arrives as Any and is cast to a list of PackageItem; a payload
                    // of any other type throws ClassCastException at this cast.
                    handlePackages(it as ArrayList<PackageItem>)

                }

                private fun handlePackages(list: ArrayList<PackageItem>) {
                    PackageState.packageItemList = list
                    packageSaved.postValue(true)
                }

                override fun onError(e: Throwable) {
                    errorMessage.postValue(e.message)
                }

            })
    }

    /**
     * Starting point of the package chain: success stores the current package and then triggers
     * fetchPackages. A failure goes only to BaseObserver's default handling, so in that case
     * packageSaved is not posted and the catalogue is not requested.
     */
    fun fetchCurrentPackage() {
        salesService.getCurrentNewPackage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any) {
                    handleCurrentPackage(data as CurrentPackageInfo)
                }

                private fun handleCurrentPackage(data: CurrentPackageInfo) {
                    PackageState.currentPackage = data
                    fetchPackages()
                }

            })
    }

    fun fetchVersionInfo() {
        commonService.getVersionInfo("tecent")
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(object : BaseObserver<Any>() {

              override fun onSuccess(data: Any) {
                  handleVersionInfo(data as VersionInfo)
              }

              private fun handleVersionInfo(data: VersionInfo) {
                  versionInfoLiveData.postValue(data)

              }

          })
    }

    fun fetchUsageList() {
        // The only request parameter, so usages are asked for with this single item name.
        var params = HashMap<String, Any>()
        params["includeItemNames"] = "amazon_orders"
        salesService.getUserPackageUsages(params)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(object : BaseObserver<Any>() {
              override fun onSuccess(data: Any) {
                  handleUsageList(data as ArrayList<NewMyPackageBean>)
              }

              private fun handleUsageList(data: ArrayList<NewMyPackageBean>) {
                  usageListLiveData.postValue(data)

              }
          })
    }

    fun fetchCredits() {
        salesService.getUserCredits()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(object : BaseObserver<Any>() {
              override fun onSuccess(data: Any) {
                  // The credit total may arrive as any Number subclass, so it is widened through
                  // Number.toFloat; for example, an Integer 120 becomes 120.0f and a Double 120.5
                  // becomes 120.5f.
                  handleCredits((data as Number).toFloat())
              }

              // Keeps BaseObserver's own error handling and also posts the message to
              // errorMessage.
              override fun onError(e: Throwable) {
                  super.onError(e)
                  errorMessage.postValue(e.message)
              }

              private fun handleCredits(data: Float) {
                  // setValue can be called directly here because observeOn has already moved
                  // delivery onto the main thread, which setValue requires.
                  creditsLiveData.setValue(data)
              }
          })
    }


}
