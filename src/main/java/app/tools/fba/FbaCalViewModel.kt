/*
 * Requests an FBA fee calculation for an ASIN in a marketplace and publishes the result to
 * fbaCalResult, marking whether a non-zero amount was supplied. A network error, a null result and
 * an exception thrown while setting up the request all end the same way, with an empty string
 * posted to loadStateHolder.
 */
package app.tools.fba

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.module.free.tool.fbacal.FbaCalSource
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.PublicApiClient
import com.garrotec.app.network.api.UserService
import app.base.DateRangeViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FbaCalViewModel : DateRangeViewModel() {
    private val userService = PublicApiClient.getInstance().createService(UserService::class.java)
    val fbaCalResult = MutableLiveData<FbaCalSource>()
    fun calculateFba(marketplaceId: String, asin: String, amount: Double) {
        val map = HashMap<String, Any>()
        map["asin"] = asin
        map["marketplaceId"] = marketplaceId
        map["amount"] = amount
        // This catch covers only exceptions raised while building and subscribing the chain;
        // request failures arrive later through onError.
        try {
            userService.calculatorFba(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(bean: Any) {
                    handleSource(bean as FbaCalSource)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue("")
                }

                //处理数据
                fun handleSource(source: FbaCalSource?) {
                    if (source == null) {
                        loadStateHolder.postValue("")
                        return
                    }
                    // An amount of 0.0 gives isRecalculator false, and any other value, such as
                    // 12.5, gives true.
                    source.isRecalculator = amount != 0.0
                    fbaCalResult.postValue(source)
                }
            })
        } catch (e: Exception) {
            loadStateHolder.postValue("")
        }
    }

}
