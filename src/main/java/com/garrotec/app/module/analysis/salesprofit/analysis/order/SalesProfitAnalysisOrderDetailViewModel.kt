/*
 * Loads an order's transaction records and saves remarks and tags for an order. pullOrderInfo runs
 * a suspend request on the IO dispatcher and posts the first page to orderList, which the detail
 * activity observes. markOrder sends one order's tags and comment through an RxJava call and posts
 * the server message to errorMessage. Failures in the coroutine go to the inherited
 * exceptionHandler.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.DateRangeParams
import com.garrotec.app.module.analysis.salesprofit.order.info.OrderMarkBody
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.module.analysis.salesprofit.orderoverview.OrderOverviewBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SalesProfitAnalysisOrderDetailViewModel : DateRangeParams() {

    val salesService = AuthApiClient.getInstance().createService(SalesService::class.java)
    val orderList = MutableLiveData<List<OrderOverviewBean>>()

    fun pullOrderInfo(orderId: String) {
        val queryMap = HashMap<String, Any>()
        queryMap["orderId"] = orderId
        // Asks for the first page of up to 100 records; this is the only page requested, so
        // records past 100 are not loaded.
        queryMap["pageSize"] = 100
        queryMap["currentPage"] = 1
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = salesService.pullOrderOverview(queryMap)
            if (result.content != null) {
                // postValue is needed because this runs off the main thread; a null content leaves
                // orderList unchanged.
                orderList.postValue(result.content!!.result)
            }
        }
    }

    fun markOrder(orderId: String, markTags: ArrayList<Orders.TagBean>, comment: String) {
        val orderIds = ArrayList<String>()
        orderIds.add(orderId)
        val params = OrderMarkBody()
        params.orderIds = orderIds
        params.remarks = comment
        // Each tag is sent as its own map holding only its id, e.g. tags 2 and 3 become [{id=2},
        // {id=3}].
        val markTagsQuery = ArrayList<HashMap<String, Int>>()
        for (item in markTags) {
            val map = HashMap<String, Int>()
            map["id"] = item.id
            markTagsQuery.add(map)
        }
        params.orderTags = markTagsQuery

        salesService.saveOrderMark(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(msg: String) {
                        // The server's success message is posted to the inherited errorMessage
                        // LiveData.
                        errorMessage.postValue(msg)
                    }
                })
    }
}
