/*
 * Checks whether AI targeting may be used and submits new targeting settings. checkAdAiAccess runs
 * three checks in a fixed order and stops at the first one that fails, showing a toast and
 * returning false. submitAdAiTarget sends the query map on an IO thread. On success, the response
 * string is delivered through resultLiveData on the main thread. On failure, the error message
 * goes to the inherited loadStateHolder.
 */
package app.ad.aitarget

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.R
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import packageplan.PackagePlanHelper

class AdAiTargetViewModel : DateRangeViewModel() {
    // 发起请求用的Service
    private val salesService: SalesService =
        AuthApiClient.getInstance().createApi(SalesService::class.java)

    // 生成ai定位的监听
    val resultLiveData = MutableLiveData<String>()

    /**
     * Checks shop authorization, ad permission and package; shows a toast and returns false when not allowed
     */
    fun checkAdAiAccess(
        mContent: Context,
        shopId: Int,
        needPackage: Boolean
    ): Boolean {
        val papaShop = UserAccountManager.findShopById(shopId)
        // A shop status of -9 is tested first, so its toast wins over the permission and package
        // toasts when several checks would fail.
        if (papaShop.status == -9) {
            Ama4sellerUtils.showToast(mContent, FilterRadioLabels.getLocalizedString(R.string.keywordGrab_store_authorization_expired))
            return false
        } else if (UserAccountManager.getCurrentAccount()?.adAnalysisPermission == false || !papaShop.isSponsoredAuth) {
            val text =
                FilterRadioLabels.getLocalizedString(R.string._DROPDOWN_GARROLOR_PROFILE_AUTH_ADF)
            Ama4sellerUtils.showToast(mContent, text)
            return false
        } else if (!PackagePlanHelper.needsUpgrade() && needPackage) {
            Ama4sellerUtils.showToast(
                mContent,
                FilterRadioLabels.getLocalizedString(R.string.package_standard_above_view_text)
            )
            return false
        }
        return true
    }

    /**
     * 写入新的定位
     */
    fun submitAdAiTarget(queryMap: HashMap<String, Any>) {
        // The observer runs on the main thread, which is why onSuccess can use setValue rather
        // than postValue.
        salesService.putAdAiTarget(queryMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(t: String) {
                    postMessage(t)
                }

                private fun postMessage(msg: String) {
                    resultLiveData.setValue(msg)
                }

                override fun onError(e: Throwable) {
                    // The base observer's own error handling runs first; e.message may be null
                    // when it reaches loadStateHolder.
                    super.onError(e)
                    // 在回调中做自定义处理
                    loadStateHolder.postValue(e.message)
                }
            })
    }

}
