/*
 * Gives a DateRangeViewModel screen the same favorite actions as CollectViewModel. Adding and
 * removing run on the io scheduler and deliver their results on the main thread. On success the
 * reply goes into resultLiveData and a CollectEvent carrying the offerId and the new state is
 * posted on RxEventBus. Errors go to the inherited errorLiveData.
 */
package findsource

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import app.base.RxEventBus
import app.event.CollectEvent
import com.garrotec.app.module.source.FindSourceProductBean
import com.garrotec.app.module.source.ProductInfo
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class SourceCollectViewModel : DateRangeViewModel() {

    /**
     * Created once for each view model instance, and shared by both requests.
     */
    val commonService: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)


    /**
     * Holds the latest success reply from either request, and it does not record which action
     * produced it.
     */
    val resultLiveData = MutableLiveData<String>()

    fun deleteCollection(detail: FindSourceProductBean) {
        val map = HashMap<String, Any?>()
        // offerId is the only field in the delete body.
        map["offerId"] = detail.offerId
        commonService.delete1688Collection(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(result: Any?) {
                    // The reply is read as a String.
                    handleResult(result as String)
                }

                protected fun handleResult(bean: String) {
                    resultLiveData.setValue(bean)
                    // Posted after the LiveData update, with false meaning the product is no
                    // longer collected.
                    RxEventBus.postEvent(CollectEvent(detail.offerId, false))
                }

                override fun onError(e: Throwable) {
                    // Base handling runs first, and then the possibly null message is forwarded.
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }
            })
    }

    fun postCollection(detail: FindSourceProductBean) {
        // The full bean is sent as data, with offerId repeated at the top level.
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
                    // true marks this offerId as collected for event subscribers.
                    RxEventBus.postEvent(CollectEvent(detail.offerId, true))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }
            })
    }



}
