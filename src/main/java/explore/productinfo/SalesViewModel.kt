/*
 * Fetches sales data for a single product from remote services and publishes each result through
 * its own LiveData. Each load method builds a parameter map, runs the request on the io scheduler
 * and delivers it on the main thread. A BaseObserver then casts the untyped payload to the
 * expected bean before posting it. Date-ranged loads call setTimeBeanWithZone first, which sets
 * the inherited startDate and endDate, so that call must come before the map is filled. Most
 * failures set loadStateHolder to an empty string; a product list failure instead posts an empty
 * list.
 */
package explore.productinfo

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeParams
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.competitor.add.search.SearchTrackBean
import com.garrotec.app.module.explore.detail.ExtInfo
import com.garrotec.app.module.free.tool.fbacal.FbaCalSource
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.PublicApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SalesViewModel : DateRangeParams() {

    /**
     * Sales requests use the authenticated client, while the FBA calculation uses the public
     * client.
     */
    private val salesService = AuthApiClient.getInstance()
        .createService(SalesService::class.java)
    private val userService = PublicApiClient.getInstance()
        .createService(UserService::class.java)

    private val productList = MutableLiveData<ArrayList<Any>>()
    private val profitSummary = MutableLiveData<SalesProfitSummary>()

    private val calcResult = MutableLiveData<FbaCalSource>()

    private val forecast = MutableLiveData<SearchTrackBean>()
    private val extInfo = MutableLiveData<ExtInfo>()

    /**
     * An amount of 0.0 yields a first calculation; any other value marks the result as a
     * recalculation, so amount 12.5 sets isRecalculator to true.
     */
    fun calculateFba(marketplaceId: String, asin: String, amount: Double) {
        val map = HashMap<String, Any>()
        map["asin"] = asin
        map["marketplaceId"] = marketplaceId
        map["amount"] = amount
        userService.calculatorFba(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    handleResult(data as FbaCalSource?)
                }

                fun handleResult(source: FbaCalSource?) {
                    // A null payload is reported through loadStateHolder instead of being posted,
                    // so calcResult observers only ever receive non-null sources.
                    if (source == null) {
                        loadStateHolder.value = ""
                    } else {
                        // a non-zero amount means the result is a recalculation
                        source.isRecalculator = amount != 0.0
                        calcResult.value = source
                    }
                }

                override fun onError(e: Throwable) {
                    // BaseObserver's own error handling runs before the load state is set.
                    super.onError(e)
                    loadStateHolder.value = ""
                }
            })
    }

    fun loadApListing(marketplaceId: String, asin: String) {
        val map = HashMap<String, Any>()
        map["asin"] = asin
        map["marketplaceId"] = marketplaceId
        salesService.getApListing(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    handleResult(data as ExtInfo)
                }

                fun handleResult(bean: ExtInfo) {
                    extInfo.value = bean
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.value = ""
                }
            })
    }


    /**
     * key is sent as the asin, and the date range comes from timeBean adjusted to timeZone.
     */
    fun loadProfitSummary(timeBean: IntentTimeBean, key: String, timeZone: String) {
        val map = HashMap<String, Any>()
        setTimeBeanWithZone(timeBean, timeZone)
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["asin"] = key
        salesService.pullDueProfitsWithShop(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    handleResult(data as SalesProfitSummary)
                }

                fun handleResult(bean: SalesProfitSummary) {
                    profitSummary.value = bean;
                }
            })
    }

    /**
     * The getters hand out the mutable LiveData itself, not a read-only view.
     */
    fun getProductList(): MutableLiveData<ArrayList<Any>> {
        return productList
    }

    fun getProfitSummary(): MutableLiveData<SalesProfitSummary> {
        return profitSummary
    }

    fun getCalcResult(): MutableLiveData<FbaCalSource> {
        return calcResult
    }

    fun getExtInfo(): MutableLiveData<ExtInfo> {
        return extInfo
    }

    fun getForecast(): MutableLiveData<SearchTrackBean> {
        return forecast
    }

    fun loadMonthForecast(marketplaceId: String, asin: String) {
        val map = HashMap<String, Any>()
        map["asin"] = asin
        map["marketplaceId"] = marketplaceId
        salesService.getMonthSalesForecast(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    handleResult(data as SearchTrackBean)
                }

                fun handleResult(bean: SearchTrackBean) {
                    forecast.value = bean;
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.value = ""
                }
            })
    }

    /**
     * Requests only the first page of ten rows of type asin, sorted descending and filtered by
     * key.
     */
    fun loadProductList(timeBean: IntentTimeBean, key: String, timeZone: String) {
        val map = HashMap<String, Any>()
        setTimeBeanWithZone(timeBean, timeZone)
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["sortType"] = "desc"
        map["searchKey"] = key
        map["currentPage"] = 1
        map["pageSize"] = 10
        map["type"] = "asin"
        salesService.pullProductList(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    handleResult(data as PageResult<Any>?)
                }

                fun handleResult(result: PageResult<Any>?) {
                    // A null page or a null result list both post an empty list, so observers
                    // always receive a list.
                    productList.value = result?.result ?: arrayListOf()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Failure also posts an empty list, so observers of productList see an error
                    // the same way as a search with no matching products.
                    productList.value = arrayListOf()
                }
            })
    }
}
