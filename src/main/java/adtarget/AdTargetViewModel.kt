/*
 * Checks ad permissions for a shop and runs the ad-target requests: the count, a paged list and
 * the save. Each request runs on the io scheduler, and its result arrives on the main thread in
 * one of the LiveData fields or in the inherited page and load-state holders. A save with see set
 * and a non-empty sku list first asks whether those skus are running. Only when none are does
 * checkSkuRunning call saveAdTarget again with an empty list, which then performs the save.
 */
package adtarget

import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.base.SalesPageViewModel

import com.garrotec.app.R
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.ai.AdAiTargetBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import packageplan.PackagePlanHelper

/**
 * @ClassName: AdTargetViewModel
 */
class AdTargetViewModel : SalesPageViewModel() {

    private val salesService31: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
    private val saveResult = MutableLiveData<String>()
    private val runningResult = MutableLiveData<Boolean>()
    /**
     * Nullable, so a null count from getAdAiTargetCount reaches observers unchanged.
     */
    private val targetCount = MutableLiveData<Int?>()

    val saveResultLiveData: MutableLiveData<String>
        get() = saveResult

    val targetCountLiveData: MutableLiveData<Int?>
        get() = targetCount

    val runningLiveData: MutableLiveData<Boolean>
        get() = runningResult

    /**
     * 检测广告权限
     */
    fun checkAdPermission(mContent: Context, shopId: Int, requireStandard: Boolean): Boolean {
        // The checks run in order, and the first one that fails shows its own toast and returns
        // false; true means every check passed.
        val shop = UserAccountManager.findShopById(shopId)
        // Status -9 is the case that gets the expired store-authorization toast.
        if (shop.status == -9) {
            Ama4sellerUtils.showToast(mContent, FilterRadioLabels.getLocalizedString(R.string.keywordGrab_store_authorization_expired))
            return false
        }
        val account = UserAccountManager.getCurrentAccount()
        // && binds tighter than ||, so with a null account the per-shop permission is not checked,
        // but a shop without sponsored authorization still fails here.
        if (account != null && !account.getAdAnalysisPermission(shopId) || !shop.isSponsoredAuth) {
            Ama4sellerUtils.showToast(mContent, FilterRadioLabels.getLocalizedString(R.string._DROPDOWN_GARROLOR_PROFILE_AUTH_ADF))
            return false
        }
        // This check is reached only after both authorization checks pass, and a requireStandard
        // of false never stops the method here.
        if (!PackagePlanHelper.needsUpgrade() && requireStandard) {
            Ama4sellerUtils.showToast(mContent, FilterRadioLabels.getLocalizedString(R.string.package_standard_above_view_text))
            return false
        }
        return true
    }

    /**
     * 获取商品是否在投中
     */
    fun checkSkuRunning(queryMap: HashMap<String, Any>, skus: List<String>, shopId: Int) {
        // Only onSuccess is overridden, so request errors go to BaseObserver's own handling and
        // runningLiveData gets no value.
        salesService31.checkSkuIsRunning(shopId, skus).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Boolean>() {
                    override fun onSuccess(data: Boolean) {
                        // When none of the skus are running, the save goes ahead. Passing an empty
                        // list keeps saveAdTarget from calling back here, because its check needs
                        // a non-empty list. The save is started before runningLiveData receives
                        // the result.
                        if (!data) {
                            saveAdTarget(queryMap, listOf(), shopId)
                        }
                        runningLiveData.setValue(data)
                    }

                })
    }

    fun fetchAdTargetCount() {
        salesService31.getAdAiTargetCount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Int?>() {
                    override fun onSuccess(data: Int?) {
                        targetCountLiveData.setValue(data)
                    }

                    // Both failure paths post their text to loadState for the screen to show.
                    override fun showError(errorMsg: String?) {
                        super.showError(errorMsg)
                        loadState.postValue(errorMsg)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadState.postValue(e.message)
                    }
                })
    }

    /**
     * 获取加购定向列表
     */
    fun fetchAdTargetList(sBean: IntentTimeBean, timeZone: String, queryMap: HashMap<String, Any>) {
        // queryMap is filled in place, so the caller's map also keeps startDate and endDate; they
        // are read after applyIntentTimeZone has been given sBean and timeZone.
        applyIntentTimeZone(sBean, timeZone)
        queryMap["startDate"] = startDate
        queryMap["endDate"] = endDate
        salesService31.getAdAiTargetList(queryMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<AdAiTargetBean>>() {
                    override fun onSuccess(data: PageResult<AdAiTargetBean>) {
                        // currentPage is read from the map when the response arrives, and it must
                        // be an Int or the cast throws ClassCastException.
                        postPageResult(data, queryMap["currentPage"] as Int)
                    }

                    override fun showError(errorMsg: String?) {
                        super.showError(errorMsg)
                        loadState.postValue(errorMsg)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadState.postValue(e.message)
                    }

                })
    }

    /**
     * 加构定向保存
     */
    fun saveAdTarget(queryMap: HashMap<String, Any>, skus: List<String>, shopId: Int, see: Boolean = false) {
        // With see true and some skus, the save waits on checkSkuRunning; with see false or an
        // empty list, queryMap is saved at once. Example: see=true and skus=["A"] make one check
        // call and, if it returns false, one save.
        if (see && skus.isNotEmpty()) {
            checkSkuRunning(queryMap, skus, shopId)
            return
        }
        salesService31.putAdAiTarget(queryMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    // This observer sets saveResultLiveData only on success; failures are left to
                    // BaseObserver.
                    override fun onSuccess(data: String) {
                        saveResultLiveData.setValue(data)
                    }

                })
    }


}
