/*
 * Fetches shipment SKU lists from the sales service on the IO scheduler and handles the results on
 * the main thread. loadFirstSku publishes only the first SKU of the response to
 * shipmentSkuLiveData. loadSkuPage adds paging keys to the caller's map and passes the response
 * with its page number to postPageResult.
 */
package app.shipment

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.product.management.shipment.ShipmentProductBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShipmentSkuViewModel : SalesPageViewModel() {
    val shipmentSkuLiveData: MutableLiveData<ShipmentProductBean> = MutableLiveData()

    fun loadFirstSku(params: HashMap<String, Any>) {
        salesService.pullShipmentSkuList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<ShipmentProductBean>?>() {
                override fun onSuccess(data: PageResult<ShipmentProductBean>?) {
                    // A null response and an empty result both post null, so observers of
                    // shipmentSkuLiveData must accept null as "no SKU".
                    if (data == null) {
                        shipmentSkuLiveData.value = null
                        return
                    }
                    if (data.result.isEmpty()) {
                        shipmentSkuLiveData.value = null
                        return
                    }
                    shipmentSkuLiveData.value = data.result[0]
                }
            })
    }

    fun loadSkuPage(currentPage: Int, params: java.util.HashMap<String, Any>) {
        // These keys are written into the caller's own map, so they stay there after the call;
        // each new call overwrites both, and the page size is always 10.
        params["currentPage"] = currentPage
        params["pageSize"] = 10
        salesService.pullShipmentSkuList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<ShipmentProductBean>?>() {
                override fun onSuccess(data: PageResult<ShipmentProductBean>?) {
                    // The response is passed on even when it is null, together with the page it
                    // was requested for.
                    postPageResult(data, currentPage)
                }
            })
    }
}
