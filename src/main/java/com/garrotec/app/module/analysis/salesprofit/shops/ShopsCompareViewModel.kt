/*
 * Builds the list of shops the user can compare, loads a tax rate, and fetches combined sales plus
 * per-day table data for the checked shops over a date range, publishing each result through its
 * own LiveData. The shop list comes from a seller status map; when FeatureManager.permissionMode
 * is on, it is narrowed to sellers that also appear in a permission list. The coroutine work runs
 * on Dispatchers.IO with exceptionHandler and uses postValue. The tax rate uses RxJava and is
 * delivered on the main thread. loadMultiShopsSales reads the check and pay flags that
 * getCanAccessShops sets.
 */
package com.garrotec.app.module.analysis.salesprofit.shops

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.DateRangeViewModel
import app.home.FeatureManager
import com.garrotec.app.module.analysis.salesprofit.setting.TaxRateBean
import com.garrotec.app.module.analysis.salesprofit.shops.select.ShopSelectBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ShopsCompareViewModel : DateRangeViewModel() {

    private var salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
    var shopSalesLiveData = MutableLiveData<HashMap<String, Any?>?>()//店铺销售
    var daysLiveData = MutableLiveData<HashMap<String, Any?>?>()//详情表格数据
    val selectedShopsLiveData = MutableLiveData<ArrayList<ShopSelectBean>>()


    //通过SellerId查找店铺列表

    fun getCanAccessShops() {
        // Filled inside the coroutine and posted once at the end, so observers never see a partly
        // built list.
        val showShopsInfo = ArrayList<ShopSelectBean>()
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Started with async so the status request runs alongside the permission request in
            // the branch below.
            val statusInfo = async { salesService.getMultiSellerStatus("business") }

            if (FeatureManager.permissionMode) {
                // 权限开关打开 获取权限
                val permissionInfo = async { salesService.getMultiPermission() }
                val accessMap =
                    statusInfo.await().content ?: return@launch
                val permissionList =
                    permissionInfo.await().content ?: return@launch
                // A seller gets its shops only if some permission entry has its sellerId. If that
                // sellerId appears more than once in the permission list, its shops are added once
                // per match.
                accessMap.entries.forEach {
                    permissionList.forEach { permission ->
                        if (permission.sellerId != it.key) {
                            return@forEach
                        }
                        val sellerAccount =
                            UserAccountManager.findSiteAccountBySellerId(it.key)
                        // Shop ids for which getShopById returns null are skipped rather than
                        // added with empty fields.
                        sellerAccount.shopIds.forEach { shopId ->
                            val shop = sellerAccount.getShopById(shopId) ?: return@forEach
                            val asinSelectBean = ShopSelectBean().apply {
                                sellerName = sellerAccount.sellerName
                                shopName = shop.name
                                sellerId = it.key
                                this.shopId = shopId
                                // check and pay both take the seller's status value, so that value
                                // alone decides whether its shops are preselected and included in
                                // loadMultiShopsSales.
                                check = it.value
                                pay = it.value
                                marketplaceId = shop.marketplaceId
                            }
                            showShopsInfo.add(asinSelectBean)
                        }
                    }
                }
            } else {
                // Without permission mode, every seller in the status map contributes its shops.
                val accessMap =
                    statusInfo.await().content ?: return@launch
                // 无需权限
                accessMap.entries.forEach {
                    val sellerAccount =
                        UserAccountManager.findSiteAccountBySellerId(it.key)
                    sellerAccount.shopIds.forEach { shopId ->
                        val shop = sellerAccount.getShopById(shopId)
                            ?: return@forEach
                        val asinSelectBean = ShopSelectBean().apply {
                            sellerName = sellerAccount.sellerName
                            shopName = shop.name
                            sellerId = it.key
                            this.shopId = shopId
                            check = it.value
                            pay = it.value
                            marketplaceId = shop.marketplaceId
                        }
                        showShopsInfo.add(asinSelectBean)
                    }
                }
            }
            selectedShopsLiveData.postValue(showShopsInfo)
        }
    }


    private val analyticsService: AnalyticsService =
        AuthApiClient.getInstance().createApi(AnalyticsService::class.java)
    var taxRateLiveData = MutableLiveData<TaxRateBean?>()

    // 加载税率
    fun loadTaxRate() {
        // The request runs on the IO scheduler and is observed on the main thread, which is why
        // setting value directly is valid here.
        analyticsService.getTaxRate().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<TaxRateBean>() {
                    override fun onSuccess(bean: TaxRateBean) {
                        taxRateLiveData.value = bean
                    }
                })
    }

    // 加载 选择的店铺的销售数据
    fun loadMultiShopsSales(startDate: String, endDate: String, selectBeans: ArrayList<ShopSelectBean>) {
        // Only beans with both check and pay true are requested; an unchecked or unpaid shop is
        // dropped.
        val list = ArrayList<ShopSelectBean>()
        selectBeans.forEach {
            if (it.check && it.pay) {
                list.add(it)
            }
        }
        val shopIdList = ArrayList<Int>()
        list.forEach {
            shopIdList.add(it.shopId)
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val shopSales = java.util.HashMap<String, Any?>()
            val shopDays = java.util.HashMap<String, Any?>()
            val shopIds = shopIdList
            // 店铺id排序
            if (shopIds.size > 1) {
                // Sorting ascending gives the same id string for the same selection whatever its
                // order, e.g. [7, 3, 5] becomes "3,5,7".
                shopIds.sortWith { o1, o2 -> compareValues(o1, o2) }
            }
            // With nothing selected, empty maps are posted so both views clear instead of showing
            // stale data.
            if (shopIds.isEmpty()) {
                shopSalesLiveData.postValue(shopSales)
                daysLiveData.postValue(shopDays)
                return@launch
            }
            var ids = ""
            shopIds.forEach {
                ids += "$it,"
            }
            if (!ids.contains(",")) {
                return@launch
            }
            // Cuts the trailing comma: "3,5,7," becomes "3,5,7".
            ids = ids.subSequence(0, ids.lastIndexOf(",")).toString()
            val statisticsDeferred = salesService.getMultiShopsSales(ids, startDate, endDate)
            val response = statisticsDeferred
            // Null content is replaced by an empty map, so shopSalesLiveData receives a map even
            // when the server returns none.
            if (response.content == null) {
                shopSalesLiveData.postValue(shopSales)
            } else {
                shopSalesLiveData.postValue(response.content!!)
            }
            // Requested only after the sales result is posted, with the same id string and dates.
            // Unlike sales, null content is posted as-is.
            val daysDeferred = salesService.getMultiShopsDays(ids, startDate, endDate, "2.0")
            val daysResponse = daysDeferred
            daysLiveData.postValue(daysResponse.content)
        }
    }


}
