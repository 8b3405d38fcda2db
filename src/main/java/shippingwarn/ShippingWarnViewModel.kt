/*
 * Fetches shipping warnings for a seller and marketplace and routes each result to a LiveData
 * chosen by the requested type. loadShippingWarn runs the request on the IO scheduler and delivers
 * it on the main thread to a ShippingWarnObserver, which posts failure messages to
 * loadStateHolder.
 */
package shippingwarn

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.health.warn.shipping.ShippingWarnBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShippingWarnViewModel : DateRangeViewModel() {

    /**
     * Built once per view model from the shared AuthApiClient instance.
     */
    private val salesService: SalesService =
        AuthApiClient.getInstance().createApi(SalesService::class.java)

    val otherWarnLiveData = MutableLiveData<ShippingWarnBean>()
    val type3WarnLiveData = MutableLiveData<ShippingWarnBean>()
    val type4WarnLiveData = MutableLiveData<ShippingWarnBean>()

    /**
     * Each call creates its own observer carrying type, so parallel calls with different types
     * fill separate LiveData.
     */
    fun loadShippingWarn(sellerId: String, marketplaceId: String, type: String) {
        salesService.getShippingWarn(sellerId, marketplaceId, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShippingWarnObserver(type, this))
    }

    class ShippingWarnObserver(
        private val type: String,
        private val viewModel: ShippingWarnViewModel
    ) : BaseObserver<Any>() {

        override fun showError(msg: String) {
            super.showError(msg)
            viewModel.loadStateHolder.setValue(msg)
        }

        override fun onSuccess(data: Any) {
            val bean = data as ShippingWarnBean
            dispatchWarn(bean)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // postValue queues the message for the main thread, whereas showError writes it
            // synchronously with setValue.
            viewModel.loadStateHolder.postValue(e.message)
        }

        private fun dispatchWarn(bean: ShippingWarnBean) {
            // Matching is exact string equality: "3" fills type3WarnLiveData, "4" fills
            // type4WarnLiveData, and anything else, such as "1", fills otherWarnLiveData.
            when {
                // 类型3
                type == "3" -> {
                    viewModel.type3WarnLiveData.setValue(bean)
                }
                // 类型4
                type == "4" -> {
                    viewModel.type4WarnLiveData.setValue(bean)
                }
                // 其它类型
                else -> {
                    viewModel.otherWarnLiveData.setValue(bean)
                }
            }
        }
    }


}
