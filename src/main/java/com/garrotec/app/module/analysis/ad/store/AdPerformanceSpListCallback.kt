/*
 * Stores a list response under "adPerformanceSpList" in the shared map, then publishes the whole
 * map through adStoreLiveData.
 */
package com.garrotec.app.module.analysis.ad.store

import com.garrotec.app.network.BaseObserver

import java.util.ArrayList
import java.util.HashMap

class AdPerformanceSpListCallback(private val dataMap: HashMap<String, Any?>, private val model: AdStorePerformanceViewModel) : BaseObserver<Any>() {
    override fun onSuccess(data: Any) {
        // The cast checks only for ArrayList. Any other payload type throws ClassCastException.
        handleAdPerformanceSpList(data as ArrayList<*>)
    }
    protected fun handleAdPerformanceSpList(data: ArrayList<*>) {
        dataMap["adPerformanceSpList"] = data
        model.adStoreLiveData.value = dataMap
    }
}
