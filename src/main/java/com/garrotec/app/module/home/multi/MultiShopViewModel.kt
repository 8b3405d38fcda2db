/*
 * Loads sales figures for a multi-shop view. loadAtMostFiveShopsSales picks up to five permitted
 * shop ids of the current account, optionally narrowed by a saved custom selection, fetches one
 * date's per-shop profit on IO and posts a map to shopSalesData. loadTotalSales fetches today's
 * summed sales over RxJava and sets totalSalesData on the main thread. Both calls go through
 * salesService, created in init.
 */
package com.garrotec.app.module.home.multi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.DateRangeViewModel
import app.home.FeatureManager
import com.garrotec.app.module.analysis.salesprofit.bean.ShopProfitBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.settings.SettingProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MultiShopViewModel : DateRangeViewModel() {
    private val salesService: SalesService

    /**
     * Holds an insertion-ordered map keyed by shop id as a string, in the order the ids were
     * picked; it is posted empty when no shop qualifies.
     */
    val shopSalesData = MutableLiveData<HashMap<String, ShopProfitBean>>()

    private val pendingData = MutableLiveData<Any>()

    val totalSalesData = MutableLiveData<ShopProfitBean>()

    fun loadAtMostFiveShopsSales() {
        val account = UserAccountManager.findCurrentAccount() ?:return
        val shopIds = account.getShopIds() ?: return
        // 需要展示数据shopIds
        val mergeShowShopIds = arrayListOf<Int>()
        val customSwitch = SettingProvider.getSettingBoolean("_custom_multil_shopids_switch")
        // Runs on IO, so results are delivered with postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val permissionShopId: ArrayList<Int> = arrayListOf()
            // In permission mode, the permitted ids are the union of every entry's shop ids, and
            // null or empty entries add nothing. Otherwise every account shop id counts as
            // permitted.
            if (FeatureManager.permissionMode) {
                permissionShopId.apply {
                    val allPermission = async {
                        salesService.getMultiPermission()
                    }.await()
                    allPermission.content?.forEach{
                        val permissionShopIds = it.getShopIds()
                        if (!permissionShopIds.isNullOrEmpty()){// permission-denied return back null
                            addAll(permissionShopIds)
                        }
                    }
                }
            }else{
                permissionShopId.apply {
                    addAll(shopIds)
                }
            }

            if (customSwitch) {
                // 自定义只展示多个店铺，并且SwitchableShop中包含
                val settingShowShopIds =
                        SettingProvider.getSettingShowItems("_custom_multil_shopids")
                // Follows the account's order, not the saved order, and stops adding at five. For
                // example, account [1,2,3] with saved [3,1], all permitted, gives [1,3].
                for (shopId in shopIds) {
                    if (permissionShopId.contains(shopId) && settingShowShopIds.contains(shopId) && mergeShowShopIds.size < 5) {
                        mergeShowShopIds.add(shopId)
                    }
                }
            } else {
                for (shopId in shopIds) {
                    if (permissionShopId.contains(shopId) && mergeShowShopIds.size < 5) {
                        mergeShowShopIds.add(shopId)
                    }
                }
            }

            // A null shop date falls back to "", and the same date is sent as both start and end.
            val curDate = DateUtil.getShopDate() ?: ""
            val map = linkedMapOf<String, ShopProfitBean>()
            if (mergeShowShopIds.isEmpty()) {
                shopSalesData.postValue(map)
                return@launch
            }

            // Builds a string such as "4,7,9," that the request below trims to "4,7,9". A
            // non-empty list always contains a comma, so the early return is never taken here.
            var mergeShowShopId = ""
            for (shopId in mergeShowShopIds) {
                mergeShowShopId += "$shopId,"
            }
            if (!mergeShowShopId.contains(",")) return@launch
            // the trailing comma is dropped
            val response =
                    salesService.getMultiShops(mergeShowShopId.substring(0, mergeShowShopId.lastIndexOf(",")), curDate, curDate)
            val data = response.content
            data?.let {
                // Only ids present in the response are kept, under string keys, in the picked
                // order.
                for (key: Int in mergeShowShopIds) {
                    it[key]?.let { bean -> map[key.toString()] = bean }
                }
            }
            shopSalesData.postValue(map)
        }
    }

    fun loadTotalSales() {
        val param = HashMap<String, Any>()
        val currentAccount = UserAccountManager.getCurrentAccount()
        // Falls back to this zone when there is no account or timezone.
        val timeZone = currentAccount?.userInfo?.timezone ?: "America/Los_Angeles"
        val today = DateUtil.getZoneToday(timeZone)
        param["startDate"] = today
        param["endDate"] = today
        param["dasCurrentShops"] = UserAccountManager.getSwitchableShopIds("multi-shop")
        salesService
                .getMultiShopsSalesSum(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<MultiShopCompareCoreBean>() {
                    override fun onGenericError() {
                        super.onGenericError()
                        // On a generic error only loadStateHolder changes, and totalSalesData
                        // keeps its last value.
                        loadStateHolder.setValue("")
                    }

                    override fun onSuccess(bean: MultiShopCompareCoreBean) {
                        // Only the sum part of the response is published.
                        totalSalesData.setValue(bean.sum)
                    }


                })
    }

    init {
        salesService = AuthApiClient.getInstance().createService(SalesService::class.java)
    }
}
