/*
 * Supplies the list of shipping services, fetched from the authenticated service and kept in
 * memory for the life of this view model. The first successful load puts a placeholder entry,
 * named from resources, at the front of the list, then caches and publishes it. That placeholder
 * is the entry ShipServiceSpinnerAdapter greys out at position 0. Later calls republish the cached
 * list without making a request.
 */
package app.shipment2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.R
import com.garrotec.app.module.product.management.shipment.detail.ShipService
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShipServiceViewModel: DateRangeViewModel() {

    private val commonService = AuthApiClient.getInstance().createService(CommonService::class.java)

    private var servicesLiveData = MutableLiveData<ArrayList<ShipService>>()

    fun getServicesLiveData(): MutableLiveData<ArrayList<ShipService>> = servicesLiveData

    /**
     * Null until the first successful load. It is set only in handleServices, after the
     * placeholder has been inserted, so a cached list already contains it.
     */
    private var services: ArrayList<ShipService>?=null

    /**
     * Two calls made before the first response arrives both find the cache empty and each start
     * their own request.
     */
    fun loadShipServices(context: Context) {
        services?.let {
            servicesLiveData.postValue(it)
            return
        }
        commonService.getShipServices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(data: Any) {
                        handleServices(data as ArrayList<ShipService>)
                    }

                    private fun handleServices(data: ArrayList<ShipService>) {
                        // Inserted at index 0, so real services start at position 1; a server list
                        // of three services becomes four entries.
                        ShipService().let {
                            // The context passed to loadShipServices is held by this observer
                            // until the response arrives.
                            it.name = context.getString(R.string.logisticianplaceholder)
                            data.add(0, it)
                        }
                        services = data
                        getServicesLiveData().postValue(data)
                    }
                })
    }
}
