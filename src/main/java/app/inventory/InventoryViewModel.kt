/*
 * Fetches inventory data and sale-versus-refund comparison data from two services created by
 * AuthApiClient, and publishes the results through LiveData. Requests run on the io scheduler and
 * their results are handled on the Android main thread. An inventory lookup takes one of two
 * paths. A quick SKU search picks one row from a page of up to ten. Otherwise a summary request is
 * followed by a one-row detail request, and the detail's total is copied onto the summary before
 * it is published in selectedInventory. The comparison load zips a sale request and a refund
 * request built from the same date map and posts a map with the keys "sale" and "refund".
 */
package app.inventory

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeParams
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.notification.inventory.bean.InventoryBean
import com.garrotec.app.module.product.multi.ProductSaleAndRefundBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class InventoryViewModel : DateRangeParams() {

    private val listLiveData: MutableLiveData<PageResult<InventoryBean>> = MutableLiveData()

    /**
     * Set on the main thread by the inventory loads; when a SKU search page comes back empty,
     * nothing is published and the previous value stays.
     */
    val selectedInventory: MutableLiveData<InventoryBean> = MutableLiveData()

    private val commonService: CommonService
    private var salesService: SalesService

    /**
     * Holds a map with the keys "sale" and "refund", each non-null; it keeps its old value when
     * either comparison request fails.
     */
    val riseAndFailLiveData: MutableLiveData<HashMap<String, Any?>>

    init {
        commonService = AuthApiClient.getInstance().createApi(CommonService::class.java)
        salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
        riseAndFailLiveData = MutableLiveData()
    }

    /**
     * The date fields are read only after setTimeBeanWithZone runs, so the map carries the values
     * that call leaves in the base class for both the current and the previous range; both
     * requests share this one map.
     */
    fun loadRiseAndFail(timeBean: IntentTimeBean, tabType: String, timeZone: String) {
        val map = HashMap<String, Any?>()
        setTimeBeanWithZone(timeBean, timeZone)
        map["type"] = tabType
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["lastStartDate"] = startDate2
        map["lastEndDate"] = endDate2

        val saleObservable = salesService.getSaleRiseAndFail(map).subscribeOn(Schedulers.io())
        val refundObservable =
            salesService.getRefundRiseAndFail(map).subscribeOn(Schedulers.io())

        // zip pairs the two responses one to one and emits only after both have arrived; if either
        // request fails, the error callback runs and nothing is posted.
        val requestObservable =
            Observable.zip(
                saleObservable,
                refundObservable,
                BiFunction<BaseEntity<*>, BaseEntity<*>, HashMap<String, Any?>> { sale, refund ->
                    combineSaleAndRefund(
                        sale,
                        refund
                    )
                }).observeOn(
                AndroidSchedulers.mainThread()
            )

        requestObservable.subscribe({
            postRiseAndFail(it)
        }, {
            ignoreError(it)
        })
    }


    /**
     * The casts expect each response's content to be a ProductSaleAndRefundBean or null; any other
     * content type throws inside zip and ends in the error callback.
     */
    private fun combineSaleAndRefund(sale: BaseEntity<*>, refund: BaseEntity<*>): HashMap<String, Any?> {
        return buildSaleAndRefundMap(
            sale.content as ProductSaleAndRefundBean?,
            refund.content as ProductSaleAndRefundBean?
        )

    }


    private fun postRiseAndFail(it: HashMap<String, Any?>) {
        riseAndFailLiveData.postValue(it)

    }

    // Request errors are deliberately ignored.
    private fun ignoreError(it: Throwable) {
    }

    private fun buildSaleAndRefundMap(
        saleBean: ProductSaleAndRefundBean?,
        refundBean: ProductSaleAndRefundBean?
    ): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        // Null content is replaced by an empty bean so observers can read both keys without null
        // checks.
        map["sale"] = saleBean ?: ProductSaleAndRefundBean()
        map["refund"] = refundBean ?: ProductSaleAndRefundBean()
        return map
    }

    /**
     * Requests a single row sorted by sum30 descending only to learn the list total for searchKey;
     * the summary bean passed in is mutated with that total and then published.
     */
    fun loadInventoryDetail(shopId: Int, searchKey: String, inventory: InventoryBean) {
        val map = HashMap<String, Any>()
        map["sortColumn"] = "sum30"
        map["sortType"] = "desc"
        map["pageSize"] = 1
        map["currentPage"] = 1
        map["searchKey"] = searchKey
        commonService.pullAllInventory(shopId, map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    val pageResult = data as PageResult<InventoryBean>
                    onPageLoaded(pageResult)
                }

                protected fun onPageLoaded(list: PageResult<InventoryBean>) {
                    inventory.total = list.total
                    selectedInventory.setValue(inventory)
                }
            })
    }


    /**
     * Order matters on the summary path: the summary bean arrives first and is published only
     * after loadInventoryDetail has filled in its total.
     */
    fun loadInventory(shopId: Int, searchKey: String, quickSearchBySku: Boolean) {
        if (quickSearchBySku) {
            selectInventoryBySku(shopId, searchKey)
            return
        }

        val map = HashMap<String, Any>()
        map["searchKey"] = searchKey
        map["dasCurrentShop"] = shopId
        commonService.pullAllInventorySummary(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    val inventoryBean = data as InventoryBean
                    onInventoryLoaded(inventoryBean)
                }

                protected fun onInventoryLoaded(inventoryBean: InventoryBean) {
                    loadInventoryDetail(shopId, searchKey, inventoryBean)
                }
            })
    }

    /**
     * Fetches the first ten rows by sum30 descending and prefers a row whose sku equals searchKey
     * exactly; for example, searching "A1" over rows with skus "A10" then "A1" selects the second
     * row, and with no exact match the first row is chosen.
     */
    private fun selectInventoryBySku(shopId: Int, searchKey: String) {
        val map = HashMap<String, Any>()
        map["sortColumn"] = "sum30"
        map["sortType"] = "desc"
        map["pageSize"] = 10
        map["currentPage"] = 1
        map["searchKey"] = searchKey
        commonService.pullAllInventory(shopId, map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    val pageResult = data as PageResult<InventoryBean>
                    onPageLoaded(pageResult)
                }

                protected fun onPageLoaded(list: PageResult<InventoryBean>) {
                    if (!list.result.isEmpty()) {
                        val inventoryBean =
                            list.result.firstOrNull { item ->
                                (item as InventoryBean).sku == searchKey
                            } as InventoryBean?
                        selectedInventory.setValue(inventoryBean ?: list.result.first() as InventoryBean)
                    }
                }
            })
    }

}
