/*
 * Asks the server to sync shop data of the given type and passes the returned data to the view.
 * The request runs on the IO scheduler and its result arrives on the Android main thread, where
 * the view can update widgets. Errors go to BaseObserver's handling and are printed, and the view
 * is not called.
 */
package app.shop.sync

import com.garrotec.app.module.usercenter.sync.bean.ShopDataBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShopSyncPresenterImpl(mView: ShopSyncView) : ShopSyncPresenter {

    val view=mView

    override fun syncData2(type: Int) {
        AuthApiClient.getInstance()!!.createService(UserService::class.java)
            .syncData(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ShopDataBean>() {

                override fun onSuccess(stuatus: ShopDataBean) {
                    val data = stuatus.data
                    view.showSyncStatus(data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    e.printStackTrace()
                }
            })

    }

}
