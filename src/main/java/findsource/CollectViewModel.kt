/*
 * Sends add-to-favorites and remove-from-favorites requests for a product through CommonService.
 * Each request runs on the io scheduler and reports back on the Android main thread. A successful
 * call stores the server's string reply in resultLiveData and posts a CollectEvent on RxEventBus
 * with the product's offerId and its new collected state, so any subscriber can update its own
 * copy of that product. A failure passes the error message to the inherited errorLiveData. The
 * calls share no state other than the service and the LiveData, and they can be made in any order.
 */
package findsource

import androidx.lifecycle.MutableLiveData
import app.base.RxEventBus
import app.base.SalesPageViewModel
import app.event.CollectEvent
import com.garrotec.app.module.source.FindSourceProductBean
import com.garrotec.app.module.source.ProductInfo
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class CollectViewModel : SalesPageViewModel() {

    /**
     * Created once for each view model instance, and both requests below use it.
     */
    val commonService: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)


    /**
     * Holds the reply from the latest successful request, whether it added or removed a favorite.
     * The value alone does not show which of the two it was.
     */
    val resultLiveData = MutableLiveData<String>()

    fun deleteCollection(detail: FindSourceProductBean) {
        // The delete body carries only the offerId. The rest of the bean is not sent.
        val map = HashMap<String, Any?>()
        map["offerId"] = detail.offerId
        commonService.delete1688Collection(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSuccess(result: Any?) {
                        // The reply is read as a String before it is handed on.
                        handleResult(result as String)
                    }

                    protected fun handleResult(bean: String) {
                        resultLiveData.setValue(bean)
                        // The event is posted after the LiveData update, and false marks the
                        // product as no longer collected.
                        RxEventBus.postEvent(CollectEvent(detail.offerId, false))
                    }

                    override fun onError(e: Throwable) {
                        // The base observer's handling runs first. Only then is the message
                        // forwarded, and that message may be null.
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }
                })
    }

    fun postCollection(detail: FindSourceProductBean) {
        // The whole bean is wrapped as data, and offerId is also copied to the top level of the
        // request body.
        val bean = ProductInfo().also { it.data = detail }
        bean.offerId = detail.offerId
        commonService.post1688Collection(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSuccess(result: Any?) {
                        handleResult(result as String)
                    }

                    protected fun handleResult(bean: String) {
                        resultLiveData.setValue(bean)
                        // true tells subscribers that this offerId is now collected.
                        RxEventBus.postEvent(CollectEvent(detail.offerId, true))
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        errorLiveData.postValue(e.message)
                    }
                })
    }



}
