/*
 * Fetches customer risk-control data for one seller and marketplace from the sales API and exposes
 * it to observers. loadCustomerWarn runs the request on an IO thread and delivers callbacks on the
 * main thread. It pushes a successful bean into warnLiveData and routes error messages into the
 * inherited loadStateHolder.
 */
package customerwarn

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.health.warn.customer.CustomerWarnBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CustomerWarnViewModel : DateRangeViewModel() {
    private val salesService: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
    /**
     * Holds the latest successful result; if calls overlap, whichever response arrives last is the
     * value observers see.
     */
    val warnLiveData = MutableLiveData<CustomerWarnBean>()
    /**
     * 获取客户风控数据
     */
    fun loadCustomerWarn(sellerId:String, marketplaceId: String) {
        salesService.getCustomerWarn(sellerId,marketplaceId,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<CustomerWarnBean>() {
                    override fun onSuccess(bean: CustomerWarnBean) {
                        // setValue is allowed here because observeOn moved delivery to the main
                        // thread.
                        warnLiveData.setValue(bean)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue(e.message)
                    }
                    override fun showError(msg: String?) {
                        super.showError(msg)
                        loadStateHolder.setValue(msg)
                    }
                })
    }
}
