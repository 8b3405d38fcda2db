/*
 * Loads refund figures for one product and publishes them through LiveData for a product detail
 * screen. getRefundDetailWithShop is the entry point: it builds request maps for the current range
 * and two comparison ranges, zips four SalesService calls into summary rows plus a date axis, then
 * chains the reason and suggestion requests, and a purchase-date daily request when the tab type
 * is "sku". Daily rows land in two private lists, and updateList publishes one of them according
 * to useFilteredList. Each failure is reported as its message on errorLiveData.
 */
package com.garrotec.app.module.product.multi.detail.refund

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.refund.retport.bean.StoreRefundBean
import com.garrotec.app.module.refund.retport.bean.StoreRefundDayBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.util.AppState as AccountFlags
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import app.marketplace.MarketplaceUtils as TimezoneUtils

/**
 * 商品详情中的各种调用
 * */
class MultiRefundReportViewModel : BaseViewModel() {

    /**
     * Filled with nine rows by the zip in getRefundDetailWithShop; the row at index 5 is a zero
     * placeholder.
     */
    private val summaryLiveData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    private val datesLiveData = MutableLiveData<List<String>>()
    private val reasonLiveData = MutableLiveData<ArrayList<Any>>()
    private val suggestionsLiveData = MutableLiveData<ArrayList<Any>>()
    /**
     * Written inside the zip function on an io thread, and pushed to datesLiveData only once the
     * result reaches the main thread.
     */
    private var dates: List<String> = emptyList()

    fun getSummaryLiveData(): MutableLiveData<ArrayList<ProductSummaryItemBean>> = summaryLiveData

    fun getDatesLiveData(): MutableLiveData<List<String>> = datesLiveData

    fun getReasonLiveData(): MutableLiveData<ArrayList<Any>> = reasonLiveData

    fun getSuggestionsLiveData(): MutableLiveData<ArrayList<Any>> = suggestionsLiveData

    /**
     * 加载退货详情的接口
     * */
    private fun loadRefundDetailDay(map: HashMap<String, Any?>) {
        // Adds the flag to the caller's map object itself; getRefundDetailWithShop calls this
        // last, after the reason and suggestion requests were already issued with that same map.
        map["isPurchaseDate"] = true
        salesService.getRefundDetailDay(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ArrayList<StoreRefundDayBean>>() {
            override fun onSuccess(list: ArrayList<StoreRefundDayBean>) {
                // Replaces the purchase-date list and republishes, but it reaches listLiveData
                // only while useFilteredList is true; otherwise updateList re-sends list.
                this@MultiRefundReportViewModel.filteredList = list
                updateList()
            }

            // BaseObserver's handling runs first, then the message goes to errorLiveData;
            // filteredList keeps its previous content.
            override fun onError(e: Throwable) {
                super.onError(e)
                errorLiveData.value = e.message
            }
        })
    }

    /**
     * 加载退货原因列表
     * */
    private fun loadRefundReason(map: HashMap<String, Any?>) {
        salesService.getRefundReason(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ArrayList<Any>>() {
            override fun onSuccess(list: ArrayList<Any>) {
                // Items are untyped and handed to observers as received.
                reasonLiveData.value = list
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                errorLiveData.value = e.message
            }
        })
    }

    /**
     * 加载退货建议的内容
     * */
    private fun loadRefundSuggestions(map: HashMap<String, Any?>) {
        salesService.getRefundSuggestions(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ArrayList<Any>>() {
            override fun onSuccess(list: ArrayList<Any>) {
                suggestionsLiveData.value = list
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                errorLiveData.value = e.message
            }
        })
    }


    /**
     * 加载产品的商品详情数据
     * */
    fun getRefundDetailWithShop(bean: ProductBean, timeBean: IntentTimeBean, tabType: String, context: Context) {
        val map = HashMap<String, Any?>()
        val mapPop = HashMap<String, Any?>()
        val mapYOY = HashMap<String, Any?>()

        // With AccountFlags.isFirstRun set, the current account's time zone is used, falling back
        // to America/Los_Angeles when the account or its zone is null; otherwise the zone comes
        // from the product's marketplaceId. The inner bean shadows the parameter only inside this
        // branch.
        val timezone = if (AccountFlags.isFirstRun) {
            val bean = UserAccountManager.getCurrentAccount()
            bean?.userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            TimezoneUtils.getTimeZoneId(bean.marketplaceId)
        }

        val value = bean.getAsinOrSku(tabType)
        // Must run before the maps are filled, because the range fields read below are not
        // assigned in this class. timezone!! throws if getTimeZoneId returned null.
        setTimeBeanWithZone(timeBean, timezone!!)
        // tabType is the key itself, so on the "sku" tab the map holds "sku" mapped to the value
        // from getAsinOrSku.
        map[tabType] = value
        map["startTimestamp"] = startTimestamp
        map["endTimestamp"] = endTimestamp
        map["dasCurrentShop"] = bean.shopId
        map["startDate"] = startDate
        map["endDate"] = endDate

        // Same keys as map, but the first comparison range, from startLabel/endLabel and
        // startDate2/endDate2.
        mapPop[tabType] = value
        mapPop["startTimestamp"] = startLabel
        mapPop["endTimestamp"] = endLabel
        mapPop["dasCurrentShop"] = bean.shopId
        mapPop["startDate"] = startDate2
        mapPop["endDate"] = endDate2


        // Second comparison range, from startTimeLabel/endTimeLabel and startTime/endTime.
        mapYOY[tabType] = value
        mapYOY["startTimestamp"] = startTimeLabel
        mapYOY["endTimestamp"] = endTimeLabel
        mapYOY["dasCurrentShop"] = bean.shopId
        mapYOY["startDate"] = startTime
        mapYOY["endDate"] = endTime

        //请求数据
        val now = salesService.getRefundDetail(map).subscribeOn(Schedulers.io())
        val pop = salesService.getRefundDetail(mapPop).subscribeOn(Schedulers.io())
        val yoy = salesService.getRefundDetail(mapYOY).subscribeOn(Schedulers.io())
        // Uses the current-range map before loadRefundDetailDay adds isPurchaseDate to it.
        val dayList = salesService.getRefundDetailDay(map).subscribeOn(Schedulers.io())
        // zip emits once, only after all four calls succeed; an error from any of them skips this
        // function and goes to the error callback below. The function runs on the io thread of the
        // last response, before observeOn.
        val observable = Observable.zip(now, pop, yoy, dayList, Function4 { storeRefundBean: BaseEntity<StoreRefundBean>, storeRefundBean1: BaseEntity<StoreRefundBean>, storeRefundBean2: BaseEntity<StoreRefundBean>, storeRefundDayBean: BaseEntity<ArrayList<StoreRefundDayBean>> ->
            this.dates = storeRefundDayBean.content!!.map { it.date }
            // Only the sku tab stores the daily rows as list; on other tabs list keeps whatever it
            // held before.
            if (tabType == "sku") {
                this.list = storeRefundDayBean.content!!
            }
            val list = ArrayList<ProductSummaryItemBean>()

            // Each row takes the current total, then growthRate against the first and then the
            // second comparison range, each times 100, with the comparison value passed first and
            // the current one second; next a flag true only for the rate row, the label, a flag
            // true only for the two money rows, and one chart point per day.
            list.add(ProductSummaryItemBean(storeRefundBean.content!!.quantityRefund.toDouble(), 100.0 * Ama4sellerUtils.growthRate(storeRefundBean1.content!!.quantityRefund.toDouble(), storeRefundBean.content!!.quantityRefund.toDouble()), 100.0 * Ama4sellerUtils.growthRate(storeRefundBean2.content!!.quantityRefund.toDouble(), storeRefundBean.content!!.quantityRefund.toDouble()), false, ResourceHelper.getString(R.string._COMMON_TH_REFUND_QUANTITY), false, chartDate = storeRefundDayBean.content!!.map { it.quantityRefund.toFloat() } as ArrayList<Float>))
            list.add(ProductSummaryItemBean(storeRefundBean.content!!.refund.toDouble(), 100.0 * Ama4sellerUtils.growthRateFloat(storeRefundBean1.content!!.refund, storeRefundBean.content!!.refund), 100.0 * Ama4sellerUtils.growthRateFloat(storeRefundBean2.content!!.refund, storeRefundBean.content!!.refund), false, ResourceHelper.getString(R.string._COMMON_TH_REFUND_MOUNT), true, chartDate = storeRefundDayBean.content!!.map { it.refund } as ArrayList<Float>))

            // Daily refundRate is divided by 100 for the chart, so 250 becomes 2.5, while the
            // headline value uses rateValue as is.
            list.add(ProductSummaryItemBean(storeRefundBean.content!!.rateValue.toDouble(), 100.0 * Ama4sellerUtils.growthRateFloat(storeRefundBean1.content!!.rateValue, storeRefundBean.content!!.rateValue), 100.0 * Ama4sellerUtils.growthRateFloat(storeRefundBean2.content!!.rateValue, storeRefundBean.content!!.rateValue), true, ResourceHelper.getString(R.string._COMMON_TH_REFUND_MONEY_RATE), false, chartDate = storeRefundDayBean.content!!.map { it.refundRate / 100 } as ArrayList<Float>))

            list.add(ProductSummaryItemBean(storeRefundBean.content!!.quantity.toDouble(), 100.0 * Ama4sellerUtils.growthRateFloat(storeRefundBean1.content!!.quantity.toFloat(), storeRefundBean.content!!.quantity.toFloat()), 100.0 * Ama4sellerUtils.growthRateFloat(storeRefundBean2.content!!.quantity.toFloat(), storeRefundBean.content!!.quantity.toFloat()), false, ResourceHelper.getString(R.string._REFUND_REPORT_PURCHASE_NUM), false, chartDate = storeRefundDayBean.content!!.map { it.quantity.toFloat() } as ArrayList<Float>))
            list.add(ProductSummaryItemBean(storeRefundBean.content!!.principal.toDouble(), 100.0 * Ama4sellerUtils.growthRateFloat(storeRefundBean1.content!!.principal, storeRefundBean.content!!.principal), 100.0 * Ama4sellerUtils.growthRateFloat(storeRefundBean2.content!!.principal, storeRefundBean.content!!.principal), false, ResourceHelper.getString(R.string._COMMON_TH_SALES_MOUNT), true, chartDate = storeRefundDayBean.content!!.map { it.principal } as ArrayList<Float>))


            // Zero placeholder at index 5, with no chart points.
            list.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, context.getString(R.string.empty_value_placeholder), false, chartDate = arrayListOf()))
            // These last three rows pass empty charts plus an extra false argument.
            list.add(ProductSummaryItemBean(storeRefundBean.content!!.recycle.toDouble(), 100.0 * Ama4sellerUtils.growthRate(storeRefundBean1.content!!.recycle.toDouble(), storeRefundBean.content!!.recycle.toDouble()), 100.0 * Ama4sellerUtils.growthRate(storeRefundBean2.content!!.recycle.toDouble(), storeRefundBean.content!!.recycle.toDouble()), false, ResourceHelper.getString(R.string._REFUND_REPORT_CAN_SALE), false, arrayListOf(), false))
            list.add(ProductSummaryItemBean(storeRefundBean.content!!.nonRecycle.toDouble(), 100.0 * Ama4sellerUtils.growthRate(storeRefundBean1.content!!.nonRecycle.toDouble(), storeRefundBean.content!!.nonRecycle.toDouble()), 100.0 * Ama4sellerUtils.growthRate(storeRefundBean2.content!!.nonRecycle.toDouble(), storeRefundBean.content!!.nonRecycle.toDouble()), false, ResourceHelper.getString(R.string._REFUND_REPORT_CAN_NOT_SALE), false, arrayListOf(), false))

            list.add(ProductSummaryItemBean(storeRefundBean.content!!.pending.toDouble(), 100.0 * Ama4sellerUtils.growthRate(storeRefundBean1.content!!.pending.toDouble(), storeRefundBean.content!!.pending.toDouble()), 100.0 * Ama4sellerUtils.growthRate(storeRefundBean2.content!!.pending.toDouble(), storeRefundBean.content!!.pending.toDouble()), false, ResourceHelper.getString(R.string._REFUND_REPORT_MAYBE_SALE), false, arrayListOf(), false))

            list

        }).observeOn(AndroidSchedulers.mainThread())
        // Dates are published before the summary, then the follow-up requests start. Only this
        // subscription is added to disposables.
        disposables.add(observable.subscribe({
            datesLiveData.value = this.dates
            summaryLiveData.value = it
            loadRefundReason(map)
            loadRefundSuggestions(map)
            //sku数据
            if (tabType == "sku") {
                // Fills filteredList asynchronously; list was already set in the zip for this tab.
                loadRefundDetailDay(map)
            }
        }, {
            // A failure in any of the four calls or in the zip function ends here, and nothing is
            // published besides the message.
            errorLiveData.value = it.message
        }))
    }


    /**
     * 列表的部分
     * */
    private var index: Int = 0

    /**
     * Chooses which list updateList publishes; setting it does not publish, so callers need
     * updateList after setUseFilteredList.
     */
    private var useFilteredList = false

    /**
     * index is only stored here: it starts at 0 and returns whatever setIndex last set.
     */
    fun getIndex(): Int {
        return index
    }

    fun setIndex(index: Int) {
        this.index = index
    }

    fun setUseFilteredList(use: Boolean) {
        useFilteredList = use
    }

    // 原始列表
    private var list = ArrayList<StoreRefundDayBean>()
        set(value) {
            field = value
        }

    // 按购买日期统计的列表
    private var filteredList = ArrayList<StoreRefundDayBean>()
        set(value) {
            field = value
        }

    /**
     * Created at construction; every request in this class goes through it.
     */
    private val salesService = ApiClient.getInstance().createApi(SalesService::class.java)
    private val listLiveData = MutableLiveData<ArrayList<StoreRefundDayBean>>()
    fun getListLiveData(): MutableLiveData<ArrayList<StoreRefundDayBean>> = listLiveData

    /**
     * Sends the selected list as is; neither list setter nor the flag setter publishes, so this
     * must be called after they change.
     */
    fun updateList() {
        listLiveData.value = if (useFilteredList) filteredList else list
    }
}
