/*
 * Fetches version info from the common service on an IO thread. On the main thread it publishes
 * the result through versionLiveData only when the versionCode is above a fixed build number.
 */
package app.update

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.common.VersionInfo
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.PublicApiClient
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.api.UserService
import com.garrotec.app.util.Logger
import com.garrotec.app.wxapi.bean.WxAuthRespondBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VersionViewModel : DateRangeViewModel() {

    /**
     * Created once for each view model instance, when the instance is constructed.
     */
    private val userService = PublicApiClient.getInstance().createApi(UserService::class.java)

    val firstLiveData= MutableLiveData<WxAuthRespondBean>()

    val secondLiveData= MutableLiveData<Boolean>()

    val versionLiveData= MutableLiveData<VersionInfo?>()

    fun checkVersion() {
        val commonService = PublicApiClient.getInstance().createApi(CommonService::class.java)
        // The result is observed on the main thread, so setValue is allowed inside the callbacks.
        commonService.getVersionInfo("tecent")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<VersionInfo?>() {
                    override fun onSuccess(e: VersionInfo?) {
                            handleVersionInfo(e)
                    }

                    private fun handleVersionInfo(e: VersionInfo?) {
                        // Only publish when the server offers a newer build than 7060
                        if (7060 < e!!.versionCode) {
                            versionLiveData.setValue(e)
                        }
                    }

                    // On failure the error is only logged, and versionLiveData keeps its previous
                    // value, so observers get nothing new.
                    override fun onError(e: Throwable) {
                        Logger.logTagged("fuck net", "-----")
                    }
                })

    }

}
