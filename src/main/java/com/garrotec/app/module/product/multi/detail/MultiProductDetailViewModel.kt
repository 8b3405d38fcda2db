/*
 * Fetches data for a variant product detail screen and publishes it through LiveData.
 * loadSaleRiseAndFail runs the sale and refund comparison requests in parallel and zips them into
 * one map for salesTrendLiveData. loadInventorySummary picks one of two paths for
 * inventoryLiveData: a direct SKU search, or a summary request followed by loadInventoryDetail. On
 * that second path, InventoryTotalCallback attaches the list total to the summary bean before
 * publishing it.
 */
package com.garrotec.app.module.product.multi.detail

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.notification.inventory.bean.InventoryBean
import com.garrotec.app.module.product.multi.ProductSaleAndRefundBean
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * 变体商品详情的数据接口请求
 */
class MultiProductDetailViewModel : BaseViewModel() {

  private val commonService: CommonService = ApiClient.getInstance().createApi(CommonService::class.java)
  private var salesService: SalesService = ApiClient.getInstance().createApi(SalesService::class.java)
  val inventoryLiveData = MutableLiveData<InventoryBean>()

  val salesTrendLiveData = MutableLiveData<HashMap<String, ProductSaleAndRefundBean>>()

  private val listLiveData = MutableLiveData<Any>()


  /**
   * The keys are always "sale" and "refund", and a null content becomes an empty bean, so
   * observers can read both keys without null checks.
   */
  private fun buildSaleAndRefundMap(
    sale: ProductSaleAndRefundBean?,
    refund: ProductSaleAndRefundBean?
  ): HashMap<String, ProductSaleAndRefundBean> {
    val map = hashMapOf<String, ProductSaleAndRefundBean>()
    map["sale"] = sale ?: ProductSaleAndRefundBean()
    map["refund"] = refund ?: ProductSaleAndRefundBean()
    return map
  }

  /**
   * 查询环比销售增长和退货增长
   */
  fun loadSaleRiseAndFail(timeBean: IntentTimeBean, tabType: String, timeZone: String) {
    val param = HashMap<String, Any>()
    // Runs before startDate, endDate, startDate2 and endDate2 are read below; the first pair goes
    // out as the current period and the second pair as the last period.
    setTimeBeanWithZone(timeBean, timeZone)
    param["type"] = tabType
    param["startDate"] = startDate
    param["endDate"] = endDate
    param["lastStartDate"] = startDate2
    param["lastEndDate"] = endDate2
    // Both requests share the same param map, and each subscribes on the io scheduler, so they run
    // at the same time.
    val saleObservable = salesService.getSaleRiseAndFail(param)
      .subscribeOn(Schedulers.io())
    val refundObservable = salesService.getRefundRiseAndFail(param)
      .subscribeOn(Schedulers.io())

    // zip emits only after both requests succeed. If either fails, the error message is posted to
    // errorLiveData and the previous trend value stays.
    val observable = Observable.zip(
      saleObservable,
      refundObservable,
      BiFunction<BaseEntity<ProductSaleAndRefundBean>,
          // t1返回对象
          BaseEntity<ProductSaleAndRefundBean>,
          // 最后的返回类型
          HashMap<String, ProductSaleAndRefundBean>> { t1, t2 ->
        buildSaleAndRefundMap(t1.content, t2.content)
      })
      .observeOn(AndroidSchedulers.mainThread())
    observable
      .subscribe({
        salesTrendLiveData.postValue(it)
      }, {
        errorLiveData.setValue(it.message)
      })
  }

  /**
   * 根据SKU直接搜索
   */
  private fun loadInventoryBySku(shopId: Int, searchKey: String){
    val param = HashMap<String, Any>()
    param["sortColumn"] = "sum30"
    param["sortType"] = "desc"
    param["pageSize"] = 10
    param["currentPage"] = 1
    param["searchKey"] = searchKey
    commonService.pullAllInventory(shopId, param)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : BaseObserver<Any>() {
        override fun onSuccess(data: Any) {
          handleResult(data as PageResult<InventoryBean>)
        }

        private fun handleResult(list: PageResult<InventoryBean>) {
          // An empty page leaves inventoryLiveData unchanged. Otherwise the row whose sku equals
          // searchKey wins; with no exact match, the first row, the top one by sum30 descending,
          // is used.
          if (list.result.isNotEmpty()) {
            inventoryLiveData.setValue(list.result.firstOrNull { it.sku == searchKey } ?: list.result.first())
          }
        }

      })
  }

  /**
   * 请求库存信息
   */
  fun loadInventoryDetail(shopId: Int, searchKey: String, inventory: InventoryBean) {
    val param = HashMap<String, Any>()
    param["sortColumn"] = "sum30"
    param["sortType"] = "desc"
    // One row is enough because only the page total is used; InventoryTotalCallback ignores the
    // row itself.
    param["pageSize"] = 1
    param["currentPage"] = 1
    param["searchKey"] = searchKey
    commonService.pullAllInventory(shopId, param)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(InventoryTotalCallback(inventory, this))
  }

  /**
   * When detailed is true, the SKU search publishes a row directly. Otherwise nothing is published
   * until both the summary request and the follow-up total request succeed.
   */
  fun loadInventorySummary(shopId: Int, searchKey: String, detailed: Boolean) {
    if (detailed) {
      loadInventoryBySku(shopId, searchKey)
      return
    }
    val param = HashMap<String, Any>()
    param["searchKey"] = searchKey
    param["dasCurrentShop"] = shopId

    commonService.pullAllInventorySummary(param)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : BaseObserver<Any>() {
        override fun onSuccess(data: Any) {
          handleResult(data as InventoryBean)
        }

        private fun handleResult(inventory: InventoryBean) {
          loadInventoryDetail(shopId, searchKey, inventory)
        }
      })
  }


  /**
   * Mutates the bean passed in by setting its total to the page total, then publishes that same
   * bean from the main-thread observer.
   */
  class InventoryTotalCallback(
    private val bean: InventoryBean,
    private val model: MultiProductDetailViewModel
  ) : BaseObserver<Any>() {
    override fun onSuccess(data: Any) {
      handleResult(data as PageResult<InventoryBean>)
    }

    private fun handleResult(list: PageResult<InventoryBean>) {
      bean.total = list.total
      model.inventoryLiveData.setValue(bean)
    }
  }
}
