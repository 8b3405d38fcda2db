/*
 * Holds two LiveData streams for the marketplace-authorisation result screen. load fills
 * packageList with the package usage. saveMarketplace opens one marketplace per call and posts the
 * server's message to saveSuccess. A failed save posts the error's message to the inherited
 * loadStateHolder. A failed load overrides nothing, so only the base observer's handling runs.
 */
package authresult

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * After a manual authorisation: how many marketplaces the package still allows, and opening the
 * chosen marketplaces of the seller.
 */
class AuthResultViewModel : DateRangeViewModel() {
    private val salesService = AuthApiClient.getInstance().createService(SalesService::class.java)

    private val packageList = MutableLiveData<ArrayList<NewMyPackageBean>>()
    private val saveSuccess = MutableLiveData<String>()

    /**
     * Returns the mutable holder itself, so callers can also write to it.
     */
    fun getPackageList(): MutableLiveData<ArrayList<NewMyPackageBean>> {
        return packageList
    }

    fun getSaveSuccess(): MutableLiveData<String> {
        return saveSuccess
    }

    /**
     * Loads the marketplace quota of the user's package.
     */
    fun load() {
        val params = HashMap<String, Any>()
        // Asks only for usage of the marketplaces item.
        params["includeItemNames"] = "marketplaces"
        salesService.getUserPackageUsages(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<NewMyPackageBean>>() {
                override fun onSuccess(list: ArrayList<NewMyPackageBean>) {
                    packageList.value = list
                }
            })
    }

    /**
     * Opens the seller's shop on one marketplace; each success posts the server's message.
     */
    fun saveMarketplace(sellerId: String, marketplaceId: String) {
        val map = HashMap<String, Any>()
        map["sellerId"] = sellerId
        map["marketplaceId"] = marketplaceId
        // One request per marketplace, so several chosen marketplaces need one call each. Each
        // success posts again, and an observer sees every message.
        salesService.openShop(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(msg: String) {
                    saveSuccess.value = msg
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // e.message can be null, and then null is posted.
                    loadStateHolder.value = e.message
                }
            })
    }
}
