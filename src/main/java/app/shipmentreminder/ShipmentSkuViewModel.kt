/*
 * Loads one shipment SKU and pages of multi-shipment reminders through the salesService inherited
 * from SalesPageViewModel. Both requests subscribe on the IO scheduler and deliver on the main
 * thread. SKU responses are reduced to their first result and exposed through shipmentSkuData.
 * Reminder pages go to the base class's postPageResult with the page number taken from the query
 * map.
 */
package app.shipmentreminder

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
    private val shipmentSkuLiveData = MutableLiveData<ShipmentProductBean?>()
    /**
     * The getter returns the same MutableLiveData as the backing field, so holders of this
     * property can also set its value.
     */
    val shipmentSkuData: MutableLiveData<ShipmentProductBean?>
        get() = shipmentSkuLiveData

    fun loadShipmentSkuList(map: HashMap<String, Any>) {
        salesService.pullShipmentSkuList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any) = handleShipmentSku(t as PageResult<ShipmentProductBean>?)

                    private fun handleShipmentSku(pageResult: PageResult<ShipmentProductBean>?) {
                        // A page with three results posts result[0], while an empty page or a null
                        // page posts null, letting observers clear the view. The let block yields
                        // Unit, so the elvis branch runs only for a null page.
                        pageResult?.let {
                            if (it.result.isEmpty()) {
                                shipmentSkuLiveData.postValue(null)
                            } else {
                                shipmentSkuLiveData.postValue(it.result[0])
                            }
                        } ?: shipmentSkuLiveData.postValue(null)
                    }
                })
    }

    fun loadMultiShipmentRemainder(queryMap: HashMap<String, Any>) {
        salesService.pullMultiShipmentRemainder(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any) = handleRemainder(t as PageResult<Any>?)

                    private fun handleRemainder(pageResult: PageResult<Any>?) {
                        // queryMap must hold "currentPage" as an Int, or this cast throws when the
                        // response arrives. The map is read at that moment, so changing it after
                        // the call changes the page number passed on.
                        postPageResult(pageResult, queryMap["currentPage"] as Int)
                    }
                })
    }
}
