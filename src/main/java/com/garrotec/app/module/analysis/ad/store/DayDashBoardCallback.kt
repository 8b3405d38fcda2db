/*
 * Stores the hourly dashboard array under "hour" in the shared map. It then continues with
 * runAdPerformance, or publishes the map at once on the "sku" tab.
 */
package com.garrotec.app.module.analysis.ad.store

import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.network.BaseObserver

import java.util.HashMap

class DayDashBoardCallback(private val dataMap: HashMap<String, Any?>, private val tabType: String, private val model: AdStorePerformanceViewModel, private val paramMap: HashMap<String, Any>) : BaseObserver<Any>() {
    override fun onSuccess(data: Any) {
        // Arrays keep their element type at runtime, so a payload of another type fails here.
        handleHourlyData(data as Array<AdDayDashBoard>)
    }

    protected fun handleHourlyData(data: Array<AdDayDashBoard>) {
        dataMap["hour"] = data
        // Every tab except "sku" passes the same map on, so later results add to it.
        if (tabType != "sku")
            model.runAdPerformance(paramMap, dataMap)
        else
            model.adStoreLiveData.value = dataMap
    }
}
