/*
 * Loads the figures for a sales summary by firing five requests in parallel and publishing their
 * combined contents as one map. loadSalesData resolves dates through the inherited
 * setTimeBeanWithZone. It sends the current range to the sales sum, ad info and daily trend calls,
 * sends a second range to another sales sum call, and adds a tax rate lookup. combineResults joins
 * the five response contents, and the result is posted to salesData.
 */
package app.sales.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SalesViewModel : BaseViewModel()  {

   private var salesService: SalesService

   private var analyticsService:AnalyticsService

    var salesData = MutableLiveData<HashMap<String, Any?>>()

    init {
        salesService = AuthApiClient.getInstance().createService(SalesService::class.java)
        analyticsService = AuthApiClient.getInstance().createService(AnalyticsService::class.java)
    }

    /**
     * Copies each response's content under a fixed key (now, ad, last, chart, tax); observers of
     * salesData read the results by these keys, and a null content is stored as null.
     */
    private fun combineResults(nowResult: BaseEntity<*>, ad_result: BaseEntity<*>,
                               lastResult: BaseEntity<*>, chartResult: BaseEntity<*>,
                               taxResult: BaseEntity<*>): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        result["now"] = nowResult.content
        result["ad"] = ad_result.content
        result["last"] = lastResult.content
        result["chart"] = chartResult.content
        result["tax"]=taxResult.content
        return result
    }

    fun loadSalesData(timeBean: IntentTimeBean, isCompare: Boolean) {
        // Falls back to America/Los_Angeles when there is no current account, no user info or no
        // timezone.
        var timezone = UserAccountManager.getCurrentAccount()?.userInfo?.timezone?: "America/Los_Angeles"
        // Called before any date field is read, so the ranges sent below follow timeBean and this
        // zone.
        setTimeBeanWithZone(timeBean, timezone)
        val now_sku_body = HashMap<String, Any>()
        val map = HashMap<String, Any>()
        now_sku_body["startDate"] = startDate
        now_sku_body["endDate"] = endDate
        // The second range is startDate2/endDate2 when comparing and startTime/endTime otherwise;
        // it feeds only the "last" entry of the result.
        if (isCompare) {
            map["startDate"] = startDate2
            map["endDate"] = endDate2
        } else {
            map["startDate"] = startTime
            map["endDate"] = endTime
        }
        val observable_first = salesService.getMultiShopsSalesSum(now_sku_body).subscribeOn(Schedulers.io())//当前时间段
        val observable_ad = salesService.getMultiAdInfo(now_sku_body).subscribeOn(Schedulers.io())//广告
        val observable_second = salesService.getMultiShopsSalesSum(map).subscribeOn(Schedulers.io())//对比时间段
        val observable_sales_chart = salesService.getMultiShopsSalesDay(now_sku_body).subscribeOn(Schedulers.io())//销售趋势
        val observable_tax = analyticsService.getTaxRate().subscribeOn(Schedulers.io())//税率
        // zip emits only after all five sources emit, and the lambda's parameters follow the
        // sources' order. If any source fails, the zip fails, the error handler posts its message
        // to loadState, and salesData is not updated.
        Observable.zip(observable_first, observable_ad, observable_second,observable_sales_chart,observable_tax,
                { nowResult, now_ad,lastResult, sales_chart,taxResult -> combineResults(nowResult, now_ad,lastResult, sales_chart,taxResult) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ jsonResult ->
                    salesData.postValue(jsonResult)
                }, { loadState.postValue(it.message) }).let { disposables.add(it) }
    }

}
