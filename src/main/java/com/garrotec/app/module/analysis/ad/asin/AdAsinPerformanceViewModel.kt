/*
 * Loads advertising performance for either the parent-ASIN tab or the SKU tab: a paged list of
 * AdSkuBean rows plus totals for a current and a comparison period. getProfit first calls
 * setTimeBeanWithZone so the inherited timestamp and date fields are set before being read. It
 * then starts the list request, whose result goes to postPageResult. In parallel it zips two
 * totals requests. handleProfitMap turns the pair into summary items, which are posted to
 * summaryData and read through getSummaryData.
 */
package com.garrotec.app.module.analysis.ad.asin

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.PageResult
import app.base.SalesPageViewModel
import com.garrotec.app.module.analysis.ad.bean.AdSkuBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class AdAsinPerformanceViewModel : SalesPageViewModel() {

    /**
     * The !! throws a NullPointerException during construction if ApiClient.getInstance() returns
     * null.
     */
    override val salesService: SalesService = ApiClient.getInstance()!!.createApi(SalesService::class.java)

    /**
     * Written only by handleProfitMap and exposed through getSummaryData; it holds no value until
     * the first totals pair arrives.
     */
    private var summaryData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()

    /**
     * asin goods列表
     */
    fun getProfit(
        timeBean: IntentTimeBean,
        queryMap: HashMap<String, Any>,
        timezone: String,
        tabType: String
    ) {
        // 根据传进来的时区调整所有有关时间参数
        setTimeBeanWithZone(timeBean, timezone)
        // 添加起始的时间戳
        queryMap["startTimestamp"] = startTimestamp
        // These fields are read only after setTimeBeanWithZone, so they reflect the given
        // timezone. The caller's queryMap itself is modified, so it keeps these keys afterwards.
        queryMap["endTimestamp"] = endTimestamp

        // now
        val nowParams = HashMap<String, Any>()
        // Every hyphen is removed from the current-period dates before they are sent to the totals
        // endpoints.
        nowParams["startDate"] = (startDate).replace("-", "")
        nowParams["endDate"] = (endDate).replace("-", "")
        // 对比
        val popParams = HashMap<String, Any>()
        // The comparison period comes from startDate2/endDate2, formatted the same way as the
        // current period.
        popParams["startDate"] = (startDate2).replace("-", "")
        popParams["endDate"] = (endDate2).replace("-", "")

        // The two checks are independent. Any tabType other than "parentAsin" or "sku" sends no
        // request and leaves the list and summary unchanged.
        if(tabType == "parentAsin"){
            // 获取 列表数据
            salesService.pullAdFAsinSortPage(queryMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<AdSkuBean>>() {
                    override fun onSuccess(pageResult: PageResult<AdSkuBean>) {
                        // queryMap must hold an Int under "currentPage". If the key is missing or
                        // holds another type, the cast throws inside onSuccess.
                        postPageResult(pageResult, queryMap["currentPage"] as Int)
                    }
                })
            // 获取 合计数值
            val nowObservable = salesService.getAdParentSponsored(nowParams).subscribeOn(Schedulers.io())
            // Despite its name, topObservable carries the comparison-period totals.
            val topObservable = salesService.getAdParentSponsored(popParams).subscribeOn(Schedulers.io())
            // zip emits once, after both requests succeed. If either request fails, or either
            // content is null and the !! throws, the error goes to the empty consumer and
            // summaryData is not updated.
            Observable.zip(
                nowObservable, topObservable
            ) { now: BaseEntity<AdSkuBean>, pop: BaseEntity<AdSkuBean> ->
                val map = HashMap<String, Any>()
                // The keys "now" and "pop" must match the lookups in handleProfitMap, which casts
                // both values back to AdSkuBean.
                map["now"] = now.content!!
                map["pop"] = pop.content!!
                map
            }.observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(Consumer { map: HashMap<String, Any> ->
                handleProfitMap(map)
            },
                Consumer { throwable: Throwable? -> })
        }

        if(tabType == "sku"){
            // Same flow as the parent-ASIN branch, but it calls the SKU list and SKU totals
            // endpoints.
            salesService.pullAdSkuSortPage(queryMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<AdSkuBean>>() {
                    override fun onSuccess(pageResult: PageResult<AdSkuBean>) {
                        postPageResult(pageResult, queryMap["currentPage"] as Int)
                    }
                })
            // 获取 合计数值
            val nowObservable = salesService.getAdSkuSponsored(nowParams).subscribeOn(Schedulers.io())
            val topObservable = salesService.getAdSkuSponsored(popParams).subscribeOn(Schedulers.io())
            // Pairs the current and comparison SKU totals in the same way as the parent-ASIN
            // branch.
            Observable.zip(
                nowObservable, topObservable
            ) { now: BaseEntity<AdSkuBean>, pop: BaseEntity<AdSkuBean> ->
                val map = HashMap<String, Any>()
                map["now"] = now.content!!
                map["pop"] = pop.content!!
                map
            }.observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(Consumer { map: HashMap<String, Any> ->
                handleProfitMap(map)
            },
                Consumer { throwable: Throwable? -> })
        }

    }

    /**
     * Builds thirteen summary items in a fixed display order. Each item's value comes from the
     * current-period bean, and its change is growthRate(pop, now) multiplied by 100. The third
     * argument is always 0.0.
     */
    private fun handleProfitMap(map: HashMap<String, Any>) {
        val now = map["now"] as AdSkuBean
        val pop = map["pop"] as AdSkuBean
        val items = ArrayList<ProductSummaryItemBean>()
        // Spend is one of four items (with sales, allOrderAmount and cpa) that pass true as the
        // last argument; every other item passes false.
        items.add(
            ProductSummaryItemBean(now.spend.toDouble(),
            Ama4sellerUtils.growthRate(pop.spend, now.spend)* 100,
                0.0,
                false, ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS),
                true
            )
        )
        items.add(
            ProductSummaryItemBean(now.sales.toDouble(),
                Ama4sellerUtils.growthRate(pop.sales, now.sales)* 100,
                0.0,
                false, ResourceHelper.getString(R.string._COMMON_TH_AD_SALES),
                true
            )
        )
        // Ratio fields such as acos, tacos, ctr, adOrderRate and cr are multiplied by 100 and pass
        // true as the fourth argument. For example, an acos of 0.25 is shown as 25.0.
        items.add(
            ProductSummaryItemBean((now.acos * 100).toDouble(),
                Ama4sellerUtils.growthRate(pop.acos, now.acos)* 100,
                0.0,
                true, ResourceHelper.getString(R.string._COMMON_TH_AD_ACOS),
                false
            )
        )
        items.add(
            ProductSummaryItemBean(now.allOrderAmount.toDouble(),
                Ama4sellerUtils.growthRate(pop.allOrderAmount, now.allOrderAmount)* 100,
                0.0,
                false, ResourceHelper.getString(R.string._COMMON_TH_SALE_MOUNT),
                true
            )
        )
        items.add(
            ProductSummaryItemBean((now.tacos * 100).toDouble(),
                Ama4sellerUtils.growthRate(pop.tacos, now.tacos)* 100,
                0.0,
                true, ResourceHelper.getString(R.string._COMMON_TH_AD_TACOS),
                false
            )
        )
        items.add(
            ProductSummaryItemBean(now.impressions.toDouble(),
                Ama4sellerUtils.growthRate(pop.impressions, now.impressions)* 100,
                0.0,
                false, ResourceHelper.getString(R.string.global_ad_impression),
                false
            )
        )
        items.add(
            ProductSummaryItemBean(now.clicks.toDouble(),
                Ama4sellerUtils.growthRate(pop.clicks, now.clicks)* 100,
                0.0,
                false, ResourceHelper.getString(R.string._COMMON_TH_AD_CLICK),
                false
            )
        )
        items.add(
            ProductSummaryItemBean((now.ctr * 100).toDouble(),
                Ama4sellerUtils.growthRate(pop.ctr, now.ctr)* 100,
                0.0,
                true, ResourceHelper.getString(R.string._COMMON_TH_CTR),
                false
            )
        )
        // allOrderQuantityr is used under that exact name for both the value and its growth rate.
        items.add(
            ProductSummaryItemBean(now.allOrderQuantityr.toDouble(),
                Ama4sellerUtils.growthRate(pop.allOrderQuantityr, now.allOrderQuantityr)* 100,
                0.0,
                false, ResourceHelper.getString(R.string._AD_PERFORM_TH_PRODUCT_ORDERS),
                false
            )
        )
        items.add(
            ProductSummaryItemBean(now.quantity.toDouble(),
                Ama4sellerUtils.growthRate(pop.quantity, now.quantity)* 100,
                0.0,
                false, ResourceHelper.getString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER),
                false
            )
        )
        items.add(
            ProductSummaryItemBean((now.adOrderRate * 100).toDouble(),
                Ama4sellerUtils.growthRate(pop.adOrderRate, now.adOrderRate)* 100,
                0.0,
                true, ResourceHelper.getString(R.string._AD_PERFORM_AD_ORDER_RATE),
                false
            )
        )
        items.add(
            ProductSummaryItemBean((now.cr * 100).toDouble(),
                Ama4sellerUtils.growthRate(pop.cr, now.cr)* 100,
                0.0,
                true, ResourceHelper.getString(R.string._COMMON_TH_CONVERSION),
                false
            )
        )
        // cpa is not scaled by 100, unlike the ratio items.
        items.add(
            ProductSummaryItemBean(now.cpa.toDouble(),
                Ama4sellerUtils.growthRate(pop.cpa, now.cpa)* 100,
                0.0,
                false, ResourceHelper.getString(R.string.global_ad_CPA),
                true
            )
        )
        // postValue hands the list to the main thread. If several lists are posted before
        // delivery, observers receive only the last one.
        summaryData.postValue(items)
    }

    /**
     * Returns the mutable instance itself, so a caller could also set values on it.
     */
    fun getSummaryData(): MutableLiveData<ArrayList<ProductSummaryItemBean>> {
        return summaryData
    }

}
