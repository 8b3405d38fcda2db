/*
 * Takes the ad performance list from a network response, stores it under "adPerformanceList" in
 * the shared dataMap, and then either starts the runAdPerformanceBySp request or publishes the map
 * to adStoreLiveData.
 */
package com.garrotec.app.module.analysis.ad.store

import com.garrotec.app.module.overview.rank.MultiAdOverViewRankBean
import com.garrotec.app.network.BaseObserver

import java.util.ArrayList
import java.util.HashMap

class AdPerformanceListCallback(private val dataMap: HashMap<String, Any?>, private val model: AdStorePerformanceViewModel, private val paramMap: HashMap<String, Any>) : BaseObserver<Any>() {
    override fun onSuccess(data: Any) {
        // The cast checks only that the payload is an ArrayList, so elements of the wrong type
        // fail later, when campaignType is read.
        handleAdPerformanceList(data as ArrayList<MultiAdOverViewRankBean>)
    }

    protected fun handleAdPerformanceList(data: ArrayList<MultiAdOverViewRankBean>) {
        dataMap["adPerformanceList"] = data
        // Only the first entry whose campaignType is "sponsoredProducts" is needed, so validData
        // just records whether any such entry exists.
        var validData: MultiAdOverViewRankBean? = null
        for (item in data) {
            if (item.campaignType == "sponsoredProducts") {
                validData = item
                break
            }
        }
        // An empty list, or one with no match, publishes the map here. Otherwise
        // runAdPerformanceBySp receives the same map.
        if (validData != null) {
            model.runAdPerformanceBySp(paramMap, dataMap)
        } else {
            model.adStoreLiveData.value = dataMap
        }
    }
}
