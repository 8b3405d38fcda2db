/*
 * Loads FBA fee-change pages and single-order overviews over the network, running each request on
 * the io scheduler and delivering results on the main thread. Each fetch first sets the view
 * model's time range from a time bean and a zone, then copies that range into its request map.
 * Fee-change pages go through postPageResult with the requested page number, while an order
 * overview is stored in resultLiveData.
 */
package app.fba.notify

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.module.analysis.salesprofit.orderoverview.OrderOverviewBean
import com.garrotec.app.base.PageResult
import app.base.SalesPageViewModel
import app.marketplace.MarketplaceUtils
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FbaFeeViewModel : SalesPageViewModel() {
    private val commonService = AuthApiClient.getInstance().createService(CommonService::class.java)
    private val salesService32 = AuthApiClient.getInstance().createService(SalesService::class.java)

    val resultLiveData = MutableLiveData<ArrayList<OrderOverviewBean>>()

    /**
     * Writes startDate and endDate into the caller's own map. queryMap["currentPage"] must hold an
     * Int, because a missing or non-Int value makes the cast in onSuccess throw.
     */
    fun fetchFeeChanges(queryMap: HashMap<String, Any>, timeBean: IntentTimeBean, timeZone: String) {
        setTimeBeanWithZone(timeBean, timeZone)
        queryMap["startDate"] = startDate
        queryMap["endDate"] = endDate
        commonService.getFbaFeeChange(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<Any>>() {
                    override fun onSuccess(pageResult: PageResult<Any>) {
                        postPageResult(pageResult, (queryMap["currentPage"] as Int))
                    }
                })
    }

    fun fetchOrderOverview(orderId: String, timeBean: IntentTimeBean, marketplaceId: String, dasCurrentShop: Int) {
        val map = HashMap<String, Any>()
        val timeZoneId = MarketplaceUtils.getTimeZoneId(marketplaceId)
        // Range is computed in the order's marketplace zone. The timestamp form of the range is
        // sent, not the date form that fetchFeeChanges uses.
        setTimeBeanWithZone(timeBean, timeZoneId)
        map["startDate"] = startTimestamp
        map["endDate"] = endTimestamp
        map["searchKey"] = orderId
        // Only one result on page one is requested, because the search key is a single order id.
        map["pageSize"] = 1
        map["currentPage"] = 1
        map["dasCurrentShop"] = dasCurrentShop
        salesService32.getOrderOverview(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<OrderOverviewBean>>() {
                    override fun onSuccess(pageResult: PageResult<OrderOverviewBean>) {
                        // Assigning value directly is allowed here, because observeOn delivers
                        // onSuccess on the main thread.
                        resultLiveData.value=pageResult.result
                    }
                })
    }
}
