/*
 * Loads one page of refund orders for a time range, optionally filtered by a search key, and
 * publishes it through the inherited postPageResult under the page number that was asked for.
 */
package app.refund

import android.text.TextUtils
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.refund.retport.bean.RefundOrderBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RefundListRepository: SalesPageViewModel() {


    fun loadRefunds(startTime: String, endTime: String, currentPage: Int, searchKey: String, type: String) {
        val map = HashMap<String, Any>()
        // type names the query key that carries searchKey. An empty type with searchKey "abc"
        // sends only the time range and paging keys.
        if (!TextUtils.isEmpty(type)){
            map[type] = searchKey
        }
        map["startTimestamp"] = startTime
        map["endTimestamp"] = endTime
        map["currentPage"] = currentPage
        // Each request asks for a fixed page size of 10.
        map["pageSize"] = 10
        salesService.getRefundList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<RefundOrderBean>>() {
                    override fun onSuccess(data: PageResult<RefundOrderBean>?) {
                        handleResult(data)
                    }

                    private fun handleResult(result: PageResult<RefundOrderBean>?) {
                        // currentPage is captured from the enclosing call, so the result is posted
                        // under the page that was requested. A null result is passed on as null.
                        postPageResult(result, currentPage)
                    }
                })
    }
}
