/*
 * Fetches one page of orders from the sales service on the IO dispatcher and passes each non-null
 * result to postPageResult with the caller's page number. Both entry points fix the page size at
 * 10 and the version at "2.0"; the time-zone variant also sets the time range and adds its start
 * and end timestamps.
 */
package com.garrotec.app.module.orders

import androidx.lifecycle.viewModelScope
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.base.SalesPageViewModel

/**
 * 订单列表
 */
class OrderViewModel : SalesPageViewModel(){

    /**
     * 公共接口 返回后依据请求页码来使用
     */
    fun loadOrdersByTimeZone(timeZone:String ,timeBean:IntentTimeBean,map:HashMap<String, Any> ){
        // Must run first, because it sets the startTimestamp and endTimestamp read just below.
        setTimeBeanWithZone(timeBean,timeZone)
        map["pageSize"] = 10
        map["startTimestamp"] = startTimestamp
        map["endTimestamp"] = endTimestamp
        map["version"] = "2.0"
        viewModelScope.launch(Dispatchers.IO + exceptionHandler){
            val result = salesService.pullNewOrder(map)
            result.content?.apply {
                // The caller must put an Int under currentPage for this cast.
                postPageResult(this,map["currentPage"] as Int)
            }
        }
    }

    fun loadOrders(map:HashMap<String, Any> ){
        map["pageSize"] = 10
        map["version"] = "2.0"
        viewModelScope.launch(Dispatchers.IO + exceptionHandler){
            val result = salesService.pullNewOrder(map)
            result.content?.apply {
                postPageResult(this,map["currentPage"] as Int)
            }
        }
    }

}
