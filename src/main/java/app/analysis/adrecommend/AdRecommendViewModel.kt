/*
 * Gathers the shop ids eligible for ad recommendations, loads the user's ad recommendation package
 * usage, and fetches suggestion counts for those shops, sending each result out through LiveData.
 * loadShopIds fills shared state that loadSuggestionCount sends, so it should run first. Package
 * loading picks one of two endpoints depending on whether the user is on the new package scheme.
 */
package app.analysis.adrecommend

import androidx.lifecycle.MutableLiveData
import app.auth.PackageState
import app.base.DateRangeViewModel
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ListTextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdRecommendViewModel : DateRangeViewModel() {
    private var salesService =
        AuthApiClient.getInstance().createService(SalesService::class.java)
    val countLiveData = MutableLiveData<ArrayList<Any>>()
    val packagesLiveData = MutableLiveData<List<NewMyPackageBean>>()
    private var shopIds: String = ""

    /**
     * A shop counts only if its seller has ad-recommendation access, the shop can be switched to
     * and its ad API check passes; a null marketplace list yields no ids.
     */
    fun loadShopIds() {
        val ids = ArrayList<Int>()
        (UserAccountManager.getEnableMarketplaces() ?: emptyList())
            .forEach { siteAccount ->
                if (Ama4sellerUtils.hasAccess(siteAccount.sellerId, "ad-recommendation")) {
                    siteAccount.shops.forEach { shop ->
                        if (shop.isShopCanSwitch && shop.adApiCheckInSiteAccount()) {
                            ids.add(shop.id)
                        }
                    }
                }
            }
        // Overwrites the previous value on each call, so a shop that loses access drops out on the
        // next load.
        shopIds = ListTextUtils.joinIntegers(ids, "")
    }

    fun loadPackages() {
        if (PackageState.isNewPackageUser()) {
            val queryMap = HashMap<String, Any>()
            queryMap["includeItemNames"] = "ad_recommendation"
            salesService.getUserPackageUsages(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(o: Any) {
                        handleUsages(o as ArrayList<NewMyPackageBean>)
                    }

                    private fun handleUsages(list: ArrayList<NewMyPackageBean>) {
                        packagesLiveData.postValue(list)
                    }
                })
            // Stops here so new package users do not also hit the single-package endpoint.
            return
        }

        salesService.getAdSuggestionPackageUsages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(o: Any) {
                    handlePackage(o as NewMyPackageBean)
                }

                private fun handlePackage(bean: NewMyPackageBean) {
                    // this api only returns one package usage
                    bean.itemName = "ad_recommendation"
                    packagesLiveData.postValue(listOf(bean))
                }
            })
    }

    fun loadSuggestionCount(queryMap: HashMap<String, Any>) {
        // Writes into the caller's map, replacing any dasCurrentShops or version it already held.
        queryMap["dasCurrentShops"] = shopIds
        queryMap["version"] = "1.0"
        salesService.getSuggestionCount(queryMap)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(o: Any) {
                    handleCount(o as ArrayList<Any>)
                }

                private fun handleCount(list: ArrayList<Any>) {
                    countLiveData.setValue(list)
                }
            })
    }
}
