/*
 * Fetches the claim overview from the service and publishes it through claimResult for observers.
 * On a timeout or a generic error it sets errorLiveData instead; errorLiveData comes from
 * DateRangeViewModel.
 */
package app.claim

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.claim.ClaimOverView
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ClaimViewModel : DateRangeViewModel() {
    private val commonService: CommonService =
        AuthApiClient.getInstance().createApi(CommonService::class.java)
    val claimResult = MutableLiveData<ClaimOverView>()

    fun loadClaim() {
        // The request runs on the io scheduler and its results arrive on the main thread. Setting
        // LiveData.value requires the main thread, so both claimResult and errorLiveData can be
        // assigned directly in the callbacks below.
        commonService.getClaim()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onTimeout() {
                    super.onTimeout()
                    errorLiveData.value = ""
                }

                override fun onGenericError() {
                    super.onGenericError()
                    errorLiveData.value = ""
                }

                override fun onSuccess(data: Any) {
                    val result = data as ClaimOverView
                    handleClaimResult(result)
                }

                protected fun handleClaimResult(result: ClaimOverView) {
                    claimResult.value = result
                }
            })
    }
}
