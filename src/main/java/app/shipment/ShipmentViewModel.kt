/*
 * Requests pages of shipments from the sales service, either with a time range or without one.
 * Each response is passed with its page number to postPageResult. Both methods first write
 * currentPage and a page size of 10 into the caller's map.
 */
package app.shipment

import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShipmentViewModel : SalesPageViewModel() {

    fun loadShipmentPage(
        currentPage: Int,
        timeBean: IntentTimeBean,
        params: HashMap<String, Any>,
        timeZone: String
    ) {
        // startTimestamp and endTimestamp are read only after applyIntentTimeZone has been given
        // the time bean and zone, so the request carries whatever values it leaves.
        applyIntentTimeZone(timeBean, timeZone)
        params["currentPage"] = currentPage
        params["pageSize"] = 10
        params["startTimestamp"] = startTimestamp
        params["endTimestamp"] = endTimestamp
        salesService.pullShipmentList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<PageResult<Any?>?>() {
                override fun onSuccess(data: PageResult<Any?>?) {
                    postPageResult(data, currentPage)
                }
            })
    }

    /**
     * No timestamp keys are written here, but if the caller passes a map that loadShipmentPage
     * filled before, its timestamps are still in it and are sent.
     */
    fun loadPlainShipmentPage(
        currentPage: Int,
        params: HashMap<String, Any>
    ) {
        params["currentPage"] = currentPage
        params["pageSize"] = 10
        salesService.pullShipmentList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<PageResult<Any?>?>() {
                override fun onSuccess(data: PageResult<Any?>?) {
                    postPageResult(data, currentPage)
                }
            })
    }
}
