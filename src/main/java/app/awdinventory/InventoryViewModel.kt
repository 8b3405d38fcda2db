/*
 * Loads one page of inventory from CommonService with the fragment's query map, running the call
 * on the io scheduler and delivering the result on the main thread to postPageResult along with
 * the page number.
 */
package app.awdinventory

import com.garrotec.app.base.PageResult
import com.garrotec.app.module.notification.inventory.bean.InventoryBean
import app.base.SalesPageViewModel
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InventoryViewModel : SalesPageViewModel() {
    private val service: CommonService = AuthApiClient.getInstance().createService(CommonService::class.java)

    fun loadInventory(queryMap: HashMap<String, Any>) {
        service.pullAllInventory(queryMap)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<InventoryBean>>() {
                override fun onSuccess(result: PageResult<InventoryBean>) {
                    // The page is read from the same map when the response arrives, not when the
                    // request was sent; a missing currentPage makes this cast throw.
                    val pageNum = queryMap["currentPage"] as Int
                    postPageResult(result, pageNum)
                }
            })
    }
}
