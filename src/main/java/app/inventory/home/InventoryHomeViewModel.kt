/*
 * Fetches the first page of warning inventory items and publishes that list for the home fragment.
 * The request runs on IO and the result comes back on the main thread. On success the page's
 * result list is posted; on failure "error" is posted to the inherited load state.
 */
package app.inventory.home

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.notification.inventory.bean.InventoryBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InventoryHomeViewModel : DateRangeViewModel() {
    private val api = AuthApiClient.getInstance().createService(CommonService::class.java)
    val inventoryLiveData = MutableLiveData<ArrayList<InventoryBean>?>()

    fun loadInventory(){
        // Query parameters: isWarning 1, page 1, two items per page.
        val param = HashMap<String, Any>()
        param["isWarning"] = 1
        param["currentPage"] = 1
        param["pageSize"] = 2
        api.pullAllInventory(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any) {
                    onPageLoaded(t as PageResult<InventoryBean>)
                }

                fun onPageLoaded(pageResult: PageResult<InventoryBean>){
                    // postValue schedules the update onto the main thread, even though this
                    // callback already runs there.
                    inventoryLiveData.postValue(pageResult.result)
                }

                override fun onError(e: Throwable) {
                    // BaseObserver's own error handling runs before the load state is set.
                    super.onError(e)
                    loadStateHolder.postValue("error")
                }
            })
    }
}
