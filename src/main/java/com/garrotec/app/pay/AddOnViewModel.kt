/*
 * Requests the add-on price calculation off the main thread and publishes the resulting service
 * period as a two-entry map for the add-on screen to observe.
 */
package com.garrotec.app.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrotec.app.module.newpackage.PriceCalculateBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Price query of the add-on screen: the service period of the add-on, as start/end timestamps in
 * seconds ("startTimeStamp", "endTimeStamp").
 */
class AddOnViewModel : ViewModel() {
    private val service = AuthApiClient.getInstance().createService(SalesService::class.java)
    private val result = MutableLiveData<HashMap<String, Long>>()

    /**
     * Observers get a read-only view; only queryPrice writes the value.
     */
    fun queryResult(): LiveData<HashMap<String, Long>> = result

    fun queryPrice(params: HashMap<String, Any>) {
        // Each call starts an independent request; the network work runs on the IO scheduler and
        // the callback on the main thread, which is what allows assigning result.value directly.
        service.getPriceCalculate(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PriceCalculateBean>() {
                override fun onSuccess(content: PriceCalculateBean) {
                    result.value = hashMapOf("startTimeStamp" to content.startTimestamp, "endTimeStamp" to content.endTimestamp)
                }
            })
    }
}
