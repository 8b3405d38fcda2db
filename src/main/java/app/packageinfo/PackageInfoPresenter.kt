/*
 * Requests a seller's package data and revokes a seller's authorization through network services,
 * handing results back to the view. Both calls run the request on the IO scheduler and deliver
 * results on the Android main thread, so view callbacks run on the UI thread.
 */
package app.packageinfo

import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PackageInfoPresenter(val mView: PackageView) : PackageContract {

    /**
     * Asks for four package types in one comma-separated request. On success, the whole map and
     * the same SiteAccount go to the view.
     */
    override fun loadPackageInfo(sellerId: SiteAccount) {
        val subscriber = object : BaseObserver<HashMap<String, Any>>() {
            override fun onSuccess(packageInfos: HashMap<String, Any>) {
                mView.bindSiteAccounts(packageInfos, sellerId)
            }
        }
        AuthApiClient.getInstance().createService(SalesService::class.java)
            .getSellerPackageInfoList(sellerId.id, "business,ad,review,operation")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    override fun unAuthSeller(id: Int) {
        val subscriber = object : BaseObserver<String>() {
            override fun onSuccess(msg: String) {
                mView.openUnAuthPage()
            }

            // After the base observer's own error handling, the view is refreshed instead of
            // opening the unauth page.
            override fun onError(e: Throwable) {
                super.onError(e)
                mView.onRefresh()
            }
        }
        AuthApiClient.getInstance().createService(UserService::class.java).unAuth(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }


}
