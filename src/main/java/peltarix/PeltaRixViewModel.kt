package peltarix

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.health.warn.customer.PeltaRixBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PeltaRixViewModel : DateRangeViewModel() {
    private val salesService: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
    val warnLiveData = MutableLiveData<PeltaRixBean>()
    /**
     * 获取客户风控数据
     */
    fun loadPeltaRix(sellerId:String, marketplaceId: String) {
        // Network work runs on the io scheduler and callbacks arrive on the main thread. The third
        // argument is always the literal "1".
        salesService.getPeltaRix(sellerId,marketplaceId,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PeltaRixBean>() {
                    override fun onSuccess(bean: PeltaRixBean) {
                        warnLiveData.setValue(bean)
                    }

                    // The parent's handling runs first, then the exception message, which may be
                    // null, goes to loadStateHolder.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue(e.message)
                    }
                    // The message may be null and is forwarded as is.
                    override fun showError(msg: String?) {
                        super.showError(msg)
                        loadStateHolder.setValue(msg)
                    }
                })
    }
}
