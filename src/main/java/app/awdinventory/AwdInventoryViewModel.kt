/*
 * Wraps two CommonService requests: an authorization check whose Boolean result is published on
 * authLiveData, and a paged AWD list whose result goes to postPageResult. Both requests run on the
 * io scheduler and deliver on the main thread.
 */
package app.awdinventory

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.base.PageResult
import app.base.SalesPageViewModel
import com.garrotec.app.module.inventory.AwdInventoryBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * AwdInventory viewModel
 */
class AwdInventoryViewModel() : SalesPageViewModel() {

    /**
     * Created once per view model and shared by both requests.
     */
    private val commonService = AuthApiClient.getInstance().createApi(CommonService::class.java)

    val authLiveData = MutableLiveData<Boolean>()


    fun fetchAwdAuth(){
        commonService.getStockAwdAuth().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<Any?>() {
                // The untyped response is cast to Boolean. setValue is used because delivery
                // already happens on the main thread.
                override fun onSuccess(t: Any?) {
                    t as Boolean
                    onAuthResult(t)
                }

                // On failure only the message goes to errorLiveData; authLiveData gets no value,
                // so its observer does not fire.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }
            })
    }

    fun fetchAwdList(queryMap: HashMap<String, Any>){
        commonService.getStockAwdList(queryMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    t as PageResult<AwdInventoryBean>
                    onPageResult(t, queryMap)
                }
            })
    }

    private fun onAuthResult(result: Boolean) {
        authLiveData.setValue(result)
    }

    private fun onPageResult(result: PageResult<AwdInventoryBean>, queryMap: HashMap<String, Any>) {
        // The page number comes from queryMap["currentPage"], which the caller must have set as an
        // Int beforehand.
        postPageResult(result, queryMap["currentPage"] as Int)
    }
}
