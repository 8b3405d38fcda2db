/*
 * Fetches the policy warning for one seller and marketplace through SalesService and publishes it
 * in policyWarnLiveData, which callers read through getPolicyWarn. Errors reported through the
 * base observer's showError and through onError both end up in the inherited loadStateHolder.
 */
package app.health.policy

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.health.warn.policy.PolicyWarnBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PolicyWarnViewModel : DateRangeViewModel() {

    private val salesService: SalesService
    private val policyWarnLiveData = MutableLiveData<PolicyWarnBean>()

    init {
        val apiClient = AuthApiClient.getInstance()
        salesService = apiClient.createApi(SalesService::class.java)
    }

    fun loadPolicyWarn(sellerId: String, marketplaceId: String) {
        // The third argument is the fixed string "2" on every call.
        salesService.getPolicyWarn(sellerId, marketplaceId, "2")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    handlePolicyWarn(t as PolicyWarnBean)
                }

                private fun handlePolicyWarn(t: PolicyWarnBean) {
                    // This uses value rather than postValue, which works because observeOn places
                    // this callback on the main thread.
                    policyWarnLiveData.value = t
                }

                override fun showError(s: String?) {
                    super.showError(s)
                    // This is likewise set synchronously on the main thread, while onError below
                    // posts asynchronously.
                    loadStateHolder.value = s

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }


    fun getPolicyWarn(): MutableLiveData<PolicyWarnBean> {
        return policyWarnLiveData
    }
}
