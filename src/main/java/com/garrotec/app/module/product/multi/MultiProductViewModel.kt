/*
 * Loads the data behind a multi-product sales page: a paged product list, maps of items whose
 * sales or refunds rose or fell, and a nine-row summary of totals with growth figures.
 * getSaleRiseAndFail fetches sale and refund rise/fall data in parallel and publishes it on
 * saleRiseFailLiveData. It then hands that data to fetchProfitAndSponsored, which picks item keys
 * with the same filter type and fires six parallel profit and ad requests over three date ranges.
 * loadProductList applies the same filter to a caller-supplied map to narrow the product query.
 * Both entry points resolve a timezone and call setTimeBeanWithZone first, and the inherited date
 * fields read after that call are shared by every request built later, including those in
 * fetchProfitAndSponsored. Failures are reported through errorLiveData.
 */
package com.garrotec.app.module.product.multi

import androidx.lifecycle.MutableLiveData

import com.garrotec.app.R
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.AppState as AccountFlags
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function6
import io.reactivex.schedulers.Schedulers

import app.marketplace.MarketplaceUtils as TimezoneUtils

/**
 * Relies on SalesPageViewModel for salesService, errorLiveData, postPageResult,
 * setTimeBeanWithZone and the date fields used to build every query.
 */
class MultiProductViewModel : SalesPageViewModel() {

    /**
     * Holds the latest map from getSaleRiseAndFail, which always has both "sale" and "refund"
     * keys, with an empty bean standing in for a missing response.
     */
    val saleRiseFailLiveData = MutableLiveData<HashMap<String, ProductSaleAndRefundBean>>()
    /**
     * Receives either nine computed rows or the cached nine zero rows; both lists use the same row
     * order, labels and flags, so a view may match rows by position.
     */
    val summaryLiveData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()

    /**
     * Built lazily by createEmptySummaryItems and then reused, so the same list instance is posted
     * for every empty result.
     */
    private var summaryItems: ArrayList<ProductSummaryItemBean>? = null

    /**
     * Requests one page of products filtered to the item keys that type selects from map, using
     * the same rise/fall rules as fetchProfitAndSponsored. queryMap is changed in place and must
     * already hold an Int under "currentPage", since that value is cast back to Int when the page
     * is posted.
     */
    fun loadProductList(
        queryMap: HashMap<String, Any>,
        timeBean: IntentTimeBean,
        map: HashMap<String, ProductSaleAndRefundBean>,
        type: String
    ) {
        // When AccountFlags.isFirstRun is set, the zone comes from the account's user info,
        // falling back to America/Los_Angeles; otherwise it comes from the marketplace of the shop
        // found by localShopId, with -1 used when there is no current account.
        val timeZone = if (AccountFlags.isFirstRun) {
            val userInfo = UserAccountManager.getCurrentAccount()?.userInfo
            userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            val urAccountBean = UserAccountManager.getCurrentAccount()
            val shopId = urAccountBean?.localShopId ?: -1
            TimezoneUtils.getTimeZoneId(UserAccountManager.findShopById(shopId).marketplaceId)
        }
        // Must run before startDate and endDate are read, because those inherited values are
        // copied straight into the query.
        setTimeBeanWithZone(timeBean, timeZone!!)
        queryMap["startDate"] = startDate
        queryMap["endDate"] = endDate
        val items = ArrayList<String>()
        // Example: details {k1: rise, k2: fall} gives items [k1] for "sale_rise_type" and [k2] for
        // "sale_fail_type"; any other type, or a missing entry or details, leaves items empty.
        when (type) {
            "sale_rise_type" -> {
                map["sale"]?.details?.forEach {
                    if (it.value.isRise) {
                        items.add(it.key)
                    }
                }
            }
            "sale_fail_type" -> {
                map["sale"]?.details?.forEach {
                    if (!it.value.isRise) {
                        items.add(it.key)
                    }
                }
            }
            "refund_rise_type" -> {
                map["refund"]?.details?.forEach {
                    if (it.value.isRise) {
                        items.add(it.key)
                    }
                }
            }
        }
        // queryMap comes from the caller and may still hold items from an earlier call, so
        // removing the key keeps them out of an unfiltered request.
        if (items.isNotEmpty()) {
            queryMap["items"] = items
        } else {
            queryMap.remove("items")
        }
        // topSort follows the same flag that chose the timezone source.
        queryMap["topSort"] = AccountFlags.isFirstRun
        // The request runs on the io scheduler and results arrive on the main thread, which the
        // setValue call in onError needs.
        salesService.pullProductList(queryMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<ProductBean>>() {
                override fun onSuccess(pageResult: PageResult<ProductBean>) {
                    postPageResult(pageResult, queryMap["currentPage"] as Int)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.setValue(e.message)
                }
            })
    }

    /**
     * Fetches sale and refund rise/fall data for tabType over the current and comparison ranges,
     * then starts the summary for the same filter type.
     */
    fun getSaleRiseAndFail(
        timeBean: IntentTimeBean,
        tabType: String,
        type: String
    ) {
        val timeZone = if (AccountFlags.isFirstRun) {
            val userInfo = UserAccountManager.getCurrentAccount()?.userInfo
            userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            val urAccountBean = UserAccountManager.getCurrentAccount()
            val shopId = urAccountBean?.localShopId ?: -1
            TimezoneUtils.getTimeZoneId(UserAccountManager.findShopById(shopId).marketplaceId)
        }
        // One map serves both requests, so sale and refund data share the same dates and tab.
        val map = HashMap<String, Any>()
        setTimeBeanWithZone(timeBean, timeZone!!)
        map["type"] = tabType
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["lastStartDate"] = startDate2
        map["lastEndDate"] = endDate2
        val saleScheduler = salesService.getSaleRiseAndFail(map).subscribeOn(Schedulers.io())
        val refundScheduler = salesService.getRefundRiseAndFail(map).subscribeOn(Schedulers.io())
        // zip pairs the two responses and emits once both arrive; if either fails, the error
        // callback runs and neither saleRiseFailLiveData nor the summary is updated.
        Observable.zip(saleScheduler, refundScheduler,
            BiFunction<BaseEntity<ProductSaleAndRefundBean>, BaseEntity<ProductSaleAndRefundBean>, HashMap<String, ProductSaleAndRefundBean>> { t1, t2 ->
                return@BiFunction buildSaleRefundMap(t1.content, t2.content)
            }).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    saleRiseFailLiveData.postValue(it)
                    // Runs after the map is published and reads startDate, startDate2 and
                    // startTime without setting them again, so it depends on the
                    // setTimeBeanWithZone call made above.
                    fetchProfitAndSponsored(tabType, it, type)
                },
                {
                    // 异常处理
                    errorLiveData.setValue(it.message)
                })
    }

    /**
     * A null content on either side becomes an empty bean, so readers need only null checks on
     * nested fields such as details.
     */
    private fun buildSaleRefundMap(
        saleBean: ProductSaleAndRefundBean?,
        refundBean: ProductSaleAndRefundBean?
    ): HashMap<String, ProductSaleAndRefundBean> {
       val map = HashMap<String, ProductSaleAndRefundBean>()
        map["sale"] = saleBean ?: ProductSaleAndRefundBean()
        map["refund"] = refundBean ?: ProductSaleAndRefundBean()
        return map
    }

    /***
     *  属性统计
     *  sale_rise_type 销售额上升商品
     *  sale_fail_type 销售额下降商品
     */
    private fun fetchProfitAndSponsored(
        tabType: String,
        map: HashMap<String, ProductSaleAndRefundBean>,
        filterKey: String
    ) {
        // Six query maps cover profit and sponsored data for the current, last and yoy ranges;
        // profit queries take item keys as a list, while sponsored queries take the matching asin
        // values joined by commas.
        val profitMap = HashMap<String, Any>()
        val profitLastMap = HashMap<String, Any>()
        val profitYoyMap = HashMap<String, Any>()
        val sponsoredMap = HashMap<String, Any>()
        val sponsoredLastMap = HashMap<String, Any>()
        val sponsoredLastYoyMap = HashMap<String, Any>()
        // count comes from the server's riseCount or fallCount, not from items.size; an unknown
        // filterKey sets it to 1, so the summary is fetched with no item filter.
        var count = 0
        val items = ArrayList<String>()
        val skuArray = StringBuilder()
        when (filterKey) {
            "sale_rise_type" -> {
                count = map["sale"]?.riseCount ?: 0
                map["sale"]?.details?.forEach {
                    if (it.value.isRise) {
                        items.add(it.key)
                        skuArray.append(it.value.asin).append(",")
                    }
                }
            }
            "sale_fail_type" -> {
                count = map["sale"]?.fallCount ?: 0
                map["sale"]?.details?.forEach {
                    if (!it.value.isRise) {
                        items.add(it.key)
                        skuArray.append(it.value.asin).append(",")
                    }
                }
            }
            "refund_rise_type" -> {
                count = map["refund"]?.riseCount ?: 0
                map["refund"]?.details?.forEach {
                    if (it.value.isRise) {
                        items.add(it.key)
                        skuArray.append(it.value.asin).append(",")
                    }
                }
            }
            else -> {
                count = 1
            }
        }
        // A zero count posts the cached zero rows and skips all six requests.
        if (count == 0) {
            summaryLiveData.postValue(createEmptySummaryItems())
            return
        } else {
            if (items.isNotEmpty()) {
                profitMap["items"] = items
                profitLastMap["items"] = items
                profitYoyMap["items"] = items
                // Both collections gain one entry per selected item, so skuArray is not empty
                // here; for asins X1 and X2 it reads "X1,X2," and the substring drops the trailing
                // comma to give "X1,X2".
                sponsoredMap["items"] = skuArray.toString().substring(0, skuArray.length - 1)
                sponsoredLastMap["items"] = skuArray.toString().substring(0, skuArray.length - 1)
                sponsoredLastYoyMap["items"] = skuArray.toString().substring(0, skuArray.length - 1)
            } else {
                profitMap.remove("items")
                profitLastMap.remove("items")
                profitYoyMap.remove("items")
                sponsoredMap.remove("items")
                sponsoredLastMap.remove("items")
                sponsoredLastYoyMap.remove("items")
            }
        }
        // The current range uses startDate/endDate, last uses startDate2/endDate2 and yoy uses
        // startTime/endTime, which feed the two growth comparisons below.
        profitMap["type"] = tabType
        profitMap["startDate"] = startDate
        profitMap["endDate"] = endDate
        sponsoredMap["type"] = tabType
        sponsoredMap["startDate"] = startDate
        sponsoredMap["endDate"] = endDate

        profitLastMap["type"] = tabType
        profitLastMap["startDate"] = startDate2
        profitLastMap["endDate"] = endDate2
        sponsoredLastMap["type"] = tabType
        sponsoredLastMap["startDate"] = startDate2
        sponsoredLastMap["endDate"] = endDate2

        profitYoyMap["type"] = tabType
        profitYoyMap["startDate"] = startTime
        profitYoyMap["endDate"] = endTime
        sponsoredLastYoyMap["type"] = tabType
        sponsoredLastYoyMap["startDate"] = startTime
        sponsoredLastYoyMap["endDate"] = endTime

        // Each request is set to run on the io scheduler, and the zip subscribes to all six
        // together, so they proceed in parallel.
        val profitNow =
            salesService.getMultiProfitInfo(profitMap).subscribeOn(Schedulers.io())
        val profitLast = salesService.getMultiProfitInfo(profitLastMap)
            .subscribeOn(Schedulers.io())
        val profitYoy = salesService.getMultiProfitInfo(profitYoyMap)
            .subscribeOn(Schedulers.io())
        val sponsoredNow =
            salesService.getMultiSponsored(sponsoredMap).subscribeOn(Schedulers.io())
        val sponsoredLast = salesService.getMultiSponsored(sponsoredLastMap)
            .subscribeOn(Schedulers.io())
        val sponsoredLastYoy = salesService.getMultiSponsored(sponsoredLastYoyMap)
            .subscribeOn(Schedulers.io())
        // Argument order fixes the lambda names: t1..t3 are profit for now/last/yoy, and ta1..ta3
        // are sponsored for now/last/yoy. If any of the six fails, no summary is published.
        Observable.zip(profitNow, profitLast, profitYoy, sponsoredNow, sponsoredLast, sponsoredLastYoy,
            Function6<BaseEntity<ProductSummaryBean>, BaseEntity<ProductSummaryBean>, BaseEntity<ProductSummaryBean>, BaseEntity<ProductSummaryBean>, BaseEntity<ProductSummaryBean>, BaseEntity<ProductSummaryBean>, ArrayList<ProductSummaryItemBean>> { t1, t2, t3, ta1, ta2, ta3 ->
                val summaryList = ArrayList<ProductSummaryItemBean>()
                // 销售额
                val saleNow = t1.content!!.baseTotalPrincipal
                // A null content in any response throws inside the zip function, which goes to the
                // error callback, so no partial summary is posted.
                val salePre = t2.content!!.baseTotalPrincipal
                val saleYoy = t3.content!!.baseTotalPrincipal
                // growthRate takes the earlier value first and the current value second; the
                // result is scaled by 100, so a returned 0.25 becomes 25.0.
                val saleLfl = Ama4sellerUtils.growthRate(salePre, saleNow) * 100
                val saleYoY = Ama4sellerUtils.growthRate(saleYoy, saleNow) * 100
                // The fourth argument is true only for the ad sale rate row, and the last is false
                // only for the quantity, ad sale rate and refund quantity rows;
                // createEmptySummaryItems repeats these flags in the same order.
                val saleItem = ProductSummaryItemBean(saleNow, saleLfl, saleYoY, false, ResourceHelper.getString(R.string._COMMON_TH_SALES_MOUNT), true)
                summaryList.add(saleItem)
                // 净销售额
                val equitySaleNow = t1.content!!.basePrincipal
                val equitySalePre = t2.content!!.basePrincipal
                val equitySaleYoy = t3.content!!.basePrincipal
                val equitySaleLfl = Ama4sellerUtils.growthRate(equitySalePre, equitySaleNow) * 100
                val equitySaleYoY = Ama4sellerUtils.growthRate(equitySaleYoy, equitySaleNow) * 100
                val equitySaleItem = ProductSummaryItemBean(equitySaleNow, equitySaleLfl, equitySaleYoY, false, ResourceHelper.getString(R.string._COMMON_TH_NET_SALES), true)
                summaryList.add(equitySaleItem)
                // 销量
                val amountNow = t1.content!!.totalQuantity
                val amountPre = t2.content!!.totalQuantity
                val amountYoy = t3.content!!.totalQuantity
                val amountLfl = Ama4sellerUtils.growthRate(amountPre, amountNow) * 100
                val amountYoY = Ama4sellerUtils.growthRate(amountYoy, amountNow) * 100
                val amountItem = ProductSummaryItemBean(amountNow, amountLfl, amountYoY, false, ResourceHelper.getString(R.string._COMMON_TH_TOTAL_SALES_COUNT), false)
                summaryList.add(amountItem)
                // 毛利润
                val grossProfitNow = t1.content!!.baseProfit
                val grossProfitPre = t2.content!!.baseProfit
                val grossProfitYoy = t3.content!!.baseProfit
                val grossProfitLfl = Ama4sellerUtils.growthRate(grossProfitPre, grossProfitNow) * 100
                val grossProfitYoY = Ama4sellerUtils.growthRate(grossProfitYoy, grossProfitNow) * 100
                val grossProfitItem = ProductSummaryItemBean(grossProfitNow, grossProfitLfl, grossProfitYoY, false, ResourceHelper.getString(R.string._COMMON_TH_GROSS_REVENUE), true)
                summaryList.add(grossProfitItem)
                // 退款额
                val refundNow = t1.content!!.baseRefund
                val refundPre = t2.content!!.baseRefund
                val refundYoy = t3.content!!.baseRefund
                val refundLfl = Ama4sellerUtils.growthRate(refundPre, refundNow) * 100
                val refundYoY = Ama4sellerUtils.growthRate(refundYoy, refundNow) * 100
                val refundItem = ProductSummaryItemBean(refundNow, refundLfl, refundYoY, false, ResourceHelper.getString(R.string._COMMON_TH_REFUND_MOUNT), true)
                summaryList.add(refundItem)
                // 广告销售额
                val adSaleNow = ta1.content!!.sales
                // Ad rows read the sponsored responses ta1..ta3 instead of the profit responses.
                val adSalePre = ta2.content!!.sales
                val adSaleYoy = ta3.content!!.sales
                val adSaleLfl = Ama4sellerUtils.growthRate(adSalePre, adSaleNow) * 100
                val adSaleYoY = Ama4sellerUtils.growthRate(adSaleYoy, adSaleNow) * 100
                val adSaleItem = ProductSummaryItemBean(adSaleNow, adSaleLfl, adSaleYoY, false, ResourceHelper.getString(R.string._COMMON_TH_AD_SALES), true)
                summaryList.add(adSaleItem)
                // 广告成本
                val adCostNow = ta1.content!!.spend
                val adCostPre = ta2.content!!.spend
                val adCostYoy = ta3.content!!.spend
                val adCostLfl = Ama4sellerUtils.growthRate(adCostPre, adCostNow) * 100
                val adCostYoY = Ama4sellerUtils.growthRate(adCostYoy, adCostNow) * 100
                val adCostItem = ProductSummaryItemBean(adCostNow, adCostLfl, adCostYoY, false, ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS), true)
                summaryList.add(adCostItem)
                // 广告销售额占比
                val adSaleRateNow = Ama4sellerUtils.safeDivide(ta1.content!!.sales, t1.content!!.baseTotalPrincipal) * 100
                val adSaleRatePri = Ama4sellerUtils.growthRate(
                    Ama4sellerUtils.safeDivide(ta2.content!!.sales, t2.content!!.baseTotalPrincipal),
                    Ama4sellerUtils.safeDivide(ta1.content!!.sales, t1.content!!.baseTotalPrincipal)
                ) * 100
                val adSaleRateYoy = Ama4sellerUtils.growthRate(
                    Ama4sellerUtils.safeDivide(ta3.content!!.sales, t3.content!!.baseTotalPrincipal),
                    Ama4sellerUtils.safeDivide(ta1.content!!.sales, t1.content!!.baseTotalPrincipal)
                ) * 100
                val adSaleRateItem = ProductSummaryItemBean(adSaleRateNow, adSaleRatePri, adSaleRateYoy, true, ResourceHelper.getString(R.string._COMMON_TH_AD_SALE_RATE), false)
                summaryList.add(adSaleRateItem)
                // 退款量
                val refundAmountNow = t1.content!!.quantityRefund
                // refundAmountLfl holds the last-range quantityRefund and is the earlier value
                // passed to growthRate.
                val refundAmountLfl = t2.content!!.quantityRefund
                val refundAmountYoy = t3.content!!.quantityRefund
                val adRefundLfl = Ama4sellerUtils.growthRate(refundAmountLfl, refundAmountNow) * 100
                val adRefundYoy = Ama4sellerUtils.growthRate(refundAmountYoy, refundAmountNow) * 100
                val adRefundItem = ProductSummaryItemBean(refundAmountNow, adRefundLfl, adRefundYoy, false, ResourceHelper.getString(R.string._COMMON_TH_REFUND_QUANTITY), false)
                summaryList.add(adRefundItem)
                // Nine rows, in the order matched by createEmptySummaryItems.
                return@Function6 summaryList

            }).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Errors from any of the six requests or from the zip function go to
                    // errorLiveData instead.
                    summaryLiveData.postValue(it)
                },
                {
                    errorLiveData.setValue(it.message)
                })
    }

    /**
     * Builds the zero-valued nine-row list once and returns the cached instance on every later
     * call.
     */
    private fun createEmptySummaryItems(): ArrayList<ProductSummaryItemBean> {
        if (summaryItems != null) {
            return summaryItems!!
        }
        summaryItems = ArrayList()
        // 销售额
        val saleItem = ProductSummaryItemBean(0.0, 0.0, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_SALES_MOUNT), true)
        summaryItems!!.add(saleItem)
        val saleEquityItem = ProductSummaryItemBean(0.0, 0.0, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_NET_SALES), true)
        summaryItems!!.add(saleEquityItem)
        // 销量
        val amountItem = ProductSummaryItemBean(0.0, 0.0, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_TOTAL_SALES_COUNT), false)
        summaryItems!!.add(amountItem)
        // 毛利润
        val grossProfitItem = ProductSummaryItemBean(0.0, 0.0, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_GROSS_REVENUE), true)
        summaryItems!!.add(grossProfitItem)
        // 退款
        val refundAmountItem = ProductSummaryItemBean(0.0, 0.0, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_REFUND_MOUNT), true)
        summaryItems!!.add(refundAmountItem)
        // 广告销售额
        val refundName = ProductSummaryItemBean(0.0, 0.0, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_AD_SALES), true)
        summaryItems!!.add(refundName)
        // 广告花费
        val refundRateName = ProductSummaryItemBean(0.0, 0.0, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS), true)
        summaryItems!!.add(refundRateName)
        // 广告销售额占比
        val adCostItem = ProductSummaryItemBean(0.0, 0.0, 0.0, true, ResourceHelper.getString(R.string._COMMON_TH_AD_SALE_RATE), false)
        summaryItems!!.add(adCostItem)
        // 退款量
        val adRefundItem = ProductSummaryItemBean(0.0, 0.0, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_REFUND_QUANTITY), false)
        summaryItems!!.add(adRefundItem)
        return summaryItems!!
    }

}
