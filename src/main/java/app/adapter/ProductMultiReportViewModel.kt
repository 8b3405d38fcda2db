/*
 * Loads a multi-product sales report and publishes it through LiveData. loadRiseAndFailTab fetches
 * sale and refund rise/fall results in parallel and posts the combined map to riseData. It then
 * hands that map to fetchRiseDetails, which keeps the items matching the selected type and
 * requests profit and sponsored figures for three date ranges. Those figures are turned into nine
 * summary rows in summaryData. loadProductPage applies the same rise/fall selection, taken from a
 * map of that shape, to filter the paged product list. Both loaders call setTimeBeanWithZone
 * before reading the date fields, and any request error posts its message to loadStateHolder.
 */
package app.adapter

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.R
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.ProductSaleAndRefundBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.AppState
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.marketplace.MarketplaceUtils

class ProductMultiReportViewModel : SalesPageViewModel() {

    // 上升和失败页面
    private val riseData = MutableLiveData<HashMap<String, ProductSaleAndRefundBean>>()

    // 详情的汇总数据
    private val summaryData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    /**
     * Caches the all-zero rows built by getEmptySummaryItems. After the first build, the same list
     * instance is posted every time the selected type has no changed items.
     */
    private var emptyList: ArrayList<ProductSummaryItemBean>? = null

    /**
     * 获取产品列表
     */
    fun loadProductPage(
        queryMap: HashMap<String, Any>,
        timeBean: IntentTimeBean,
        map: HashMap<String, ProductSaleAndRefundBean>, type: String
    ) {
        // With AppState.isFirstRun, the zone is the current account's user timezone, or
        // "America/Los_Angeles" when the account or its timezone is null. Otherwise it is the
        // marketplace zone of the current shop, and -1 is passed as the shop id when the account
        // or its local shop id is missing.
        val tz = if (AppState.isFirstRun) {
            UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            UserAccountManager.let { mgr ->
                MarketplaceUtils.getTimeZoneId(mgr.getMarketplaceIdByShopId(mgr.getCurrentAccount()?.localShopId ?: -1))
            }
        }
        // This must run first, because startDate and endDate are read right after it and come from
        // this call.
        setTimeBeanWithZone(timeBean, tz)
        queryMap["startDate"] = startDate
        queryMap["endDate"] = endDate
        // The type picks which detail keys become the items filter. For example, sale details {A:
        // rise, B: fall} give [B] for "sale_fail_type" and [A] for "sale_rise_type".
        // "refund_rise_type" reads the refund details instead. Any other type, or a missing bean
        // or details, leaves the list empty.
        val itemList = arrayListOf<String>()
        when (type) {
            "sale_fail_type" -> map["sale"]?.details?.forEach { (key, value) ->
                if (!value.isRise) {
                    itemList.add(key)
                }
            }
            "sale_rise_type" -> map["sale"]?.details?.forEach { (key, value) ->
                if (value.isRise) {
                    itemList.add(key)
                }
            }
            "refund_rise_type" -> map["refund"]?.details?.forEach { (key, value) ->
                if (value.isRise) {
                    itemList.add(key)
                }
            }
        }
        // queryMap is supplied by the caller and may still hold items from an earlier call.
        // Removing the key when nothing matched keeps a stale filter from being sent.
        if (itemList.isNotEmpty()) {
            queryMap["items"] = itemList
        } else {
            queryMap.remove("items")
        }
        // The topSort flag sent to the server follows the same first-run state that chose the
        // timezone.
        queryMap["topSort"] = AppState.isFirstRun
        salesService.pullProductList(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<ProductBean>>() {
                override fun onSuccess(t: PageResult<ProductBean>) {
                    // The caller must put an Int under "currentPage"; a missing or non-Int value
                    // fails this cast inside onSuccess.
                    postPageResult(t, queryMap["currentPage"] as Int)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // This runs after the base observer's own error handling, so the page also
                    // receives the error message.
                    loadStateHolder.value = e.message
                }
            })
    }

    /**
     * Returns the live holder itself, not a copy, so observers receive every value set in
     * loadRiseAndFailTab.
     */
    fun getRiseData() = riseData

    /**
     * 获取销售的上升和失败
     */
    fun loadRiseAndFailTab(timeBean: IntentTimeBean, tabType: String, type: String, tags: String) {
        val tz = if (AppState.isFirstRun) {
            UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            UserAccountManager.let { mgr ->
                MarketplaceUtils.getTimeZoneId(mgr.getMarketplaceIdByShopId(mgr.getCurrentAccount()?.localShopId ?: -1))
            }
        }
        // One map is shared by both requests. It carries the current range and, under the last*
        // keys, the comparison range startDate2/endDate2.
        val map = hashMapOf<String, Any>()
        setTimeBeanWithZone(timeBean, tz)
        map["type"] = tabType
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["lastStartDate"] = startDate2
        map["lastEndDate"] = endDate2
        // Both requests subscribe on the io scheduler, so they run concurrently before zip pairs
        // them.
        val sale = salesService.getSaleRiseAndFail(map).subscribeOn(Schedulers.io())
        val refund = salesService.getRefundRiseAndFail(map = map).subscribeOn(Schedulers.io())
        // Sale and refund results are paired only when both succeed. On any error the message is
        // posted for the page's load state, and neither riseData nor the summary is updated.
        Observable.zip(sale, refund) { t1: BaseEntity<ProductSaleAndRefundBean>, t2: BaseEntity<ProductSaleAndRefundBean> ->
            buildSaleRefundMap(t1.content, t2.content)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // riseData is posted before the detail requests start. Those requests can only be
                // built once the rise/fall details are known, because their item filters come from
                // that map.
                riseData.value = it
                fetchRiseDetails(tabType, it, type, tags)
            }, {
                loadStateHolder.value = it.message
            })
    }

    /**
     * 获取汇总数据
     */
    fun getSummaryData(): MutableLiveData<ArrayList<ProductSummaryItemBean>> {
        return summaryData
    }

    /**
     * type is the tab type, sent as "type" on every request. selectType chooses the rise/fall
     * subset. returnCategory, when non-empty, is sent as "tags" on all six requests.
     */
    private fun fetchRiseDetails(
        type: String,
        it: HashMap<String, ProductSaleAndRefundBean>,
        selectType: String,
        returnCategory: String
    ) {
        // The three sale maps go to getMultiProfitInfo and the three refund maps go to
        // getMultiSponsored. Within each group, one map is for the current range, one (suffix 2)
        // for startDate2/endDate2, and one (Time) for startTime/endTime.
        val saleMap = hashMapOf<String, Any>()
        val saleMap2 = hashMapOf<String, Any>()
        val saleMapTime = hashMapOf<String, Any>()
        val refundMap = hashMapOf<String, Any>()
        val refundMap2 = hashMapOf<String, Any>()
        val refundMapTime = hashMapOf<String, Any>()
        if (returnCategory.isNotEmpty()) {
            listOf(saleMap, saleMap2, saleMapTime, refundMap, refundMap2, refundMapTime)
                .forEach { map ->
                    map["tags"] = returnCategory
                }
        }
        // hasChange starts as true, so a selectType outside the three cases still makes all six
        // requests, just without an items filter.
        var hasChange = true
        val itemList = arrayListOf<String>()
        val asins = StringBuilder()
        when (selectType) {
            "sale_fail_type" -> {
                // This parses as (fallCount ?: 0) != 0. A zero count, or a null bean or count,
                // makes hasChange false, and the method then posts the empty rows without any
                // network request.
                hasChange = (it["sale"]?.fallCount ?: 0 != 0)
                it["sale"]?.details?.forEach { (s, pd) ->
                    if (!pd.isRise) {
                        itemList.add(s)
                        // Profit requests are filtered by detail key, while sponsored requests are
                        // filtered by the detail's asin, joined with commas.
                        asins.append(pd.asin).append(",")
                    }
                }
            }
            "sale_rise_type" -> {
                hasChange = (it["sale"]?.riseCount ?: 0 != 0)
                it["sale"]?.details?.forEach { (s, pd) ->
                    if (pd.isRise) {
                        itemList.add(s)
                        asins.append(pd.asin).append(",")
                    }
                }
            }
            "refund_rise_type" -> {
                hasChange = (it["refund"]?.riseCount ?: 0 != 0)
                it["refund"]?.details?.forEach { (s, pd) ->
                    if (pd.isRise) {
                        itemList.add(s)
                        asins.append(pd.asin).append(",")
                    }
                }
            }
        }
        if (!hasChange) {
            summaryData.value = getEmptySummaryItems()
            return
        }
        if (itemList.isNotEmpty()) {
            saleMap["items"] = itemList
            saleMap2["items"] = itemList
            saleMapTime["items"] = itemList
            // A non-empty itemList means at least one "," was appended, so cutting the last
            // character only drops the trailing comma. For example, "X1,X2," becomes "X1,X2".
            refundMap["items"] = asins.substring(0, asins.length - 1)
            refundMap2["items"] = asins.substring(0, asins.length - 1)
            refundMapTime["items"] = asins.substring(0, asins.length - 1)
        } else {
            saleMap.remove("items")
            saleMap2.remove("items")
            saleMapTime.remove("items")
            refundMap.remove("items")
            refundMap2.remove("items")
            refundMapTime.remove("items")
        }
        saleMap["type"] = type
        saleMap["startDate"] = startDate
        saleMap["endDate"] = endDate
        refundMap["type"] = type
        refundMap["startDate"] = startDate
        refundMap["endDate"] = endDate

        saleMap2["type"] = type
        saleMap2["startDate"] = startDate2
        saleMap2["endDate"] = endDate2
        refundMap2["type"] = type
        refundMap2["startDate"] = startDate2
        refundMap2["endDate"] = endDate2

        // The third range uses startTime/endTime instead of the date pairs; its results feed the
        // last growth figure of each row.
        saleMapTime["type"] = type
        saleMapTime["startDate"] = startTime
        saleMapTime["endDate"] = endTime
        refundMapTime["type"] = type
        refundMapTime["startDate"] = startTime
        refundMapTime["endDate"] = endTime
        val profitObservable = salesService.getMultiProfitInfo(params = saleMap).subscribeOn(Schedulers.io())
        val profitPopObservable = salesService.getMultiProfitInfo(params = saleMap2).subscribeOn(Schedulers.io())
        val profitTimeObservable = salesService.getMultiProfitInfo(params = saleMapTime).subscribeOn(Schedulers.io())
        val sponsoredObservable = salesService.getMultiSponsored(refundMap).subscribeOn(Schedulers.io())
        val sponsoredPopObservable = salesService.getMultiSponsored(refundMap2).subscribeOn(Schedulers.io())
        val sponsoredTimeObservable = salesService.getMultiSponsored(refundMapTime).subscribeOn(Schedulers.io())

        // zip emits only once all six requests succeed. If any one fails, or a null content hits a
        // "!!" inside buildSummaryItems, the message is posted for the page's load state and
        // summaryData keeps its previous value.
        Observable.zip(
            profitObservable, profitPopObservable, profitTimeObservable,
            sponsoredObservable, sponsoredPopObservable, sponsoredTimeObservable
        ) { profit: BaseEntity<ProductSummaryBean>, popProfit: BaseEntity<ProductSummaryBean>, timeProfit: BaseEntity<ProductSummaryBean>,
            sponsored: BaseEntity<ProductSummaryBean>, popSponsored: BaseEntity<ProductSummaryBean>, timeSponsored: BaseEntity<ProductSummaryBean> ->
            buildSummaryItems(
                profit, popProfit, timeProfit, sponsored, popSponsored, timeSponsored
            )
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                summaryData.value = it
            }, {
                loadStateHolder.value = it.message
            })
    }

    /**
     * 创建 上升失败 的实体类
     */
    private fun buildSaleRefundMap(
        saleData: ProductSaleAndRefundBean?,
        refundData: ProductSaleAndRefundBean?
    ): HashMap<String, ProductSaleAndRefundBean> {
        // Null content is replaced by a default bean. The map therefore always holds both "sale"
        // and "refund" with non-null values, so later lookups only meet null inside the bean.
        val map = hashMapOf<String, ProductSaleAndRefundBean>()
        map["sale"] = saleData ?: ProductSaleAndRefundBean()
        map["refund"] = refundData ?: ProductSaleAndRefundBean()
        return map
    }

    /**
     * 构建汇总列表数据
     */
    private fun getEmptySummaryItems(): ArrayList<ProductSummaryItemBean> {
        // The first call builds the list and stores it before filling it. Later calls return that
        // stored instance unchanged.
        emptyList?.let {
            return it
        }
        val lang = FilterRadioLabels
        val tempList = arrayListOf<ProductSummaryItemBean>()
        emptyList = tempList
        // The rows follow the same order, labels and flags as buildSummaryItems, so the empty
        // state keeps the same layout. Only the three numbers in each row are zero.
        tempList.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, lang.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT), true))
        tempList.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, lang.getLocalizedString(R.string._COMMON_TH_NET_SALES), true))
        tempList.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, lang.getLocalizedString(R.string._COMMON_TH_TOTAL_SALES_COUNT), false))
        tempList.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, lang.getLocalizedString(R.string._COMMON_TH_GROSS_REVENUE), true))
        tempList.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, lang.getLocalizedString(R.string._COMMON_TH_REFUND_MOUNT), true))
        tempList.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, lang.getLocalizedString(R.string._COMMON_TH_AD_SALES), true))
        tempList.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, lang.getLocalizedString(R.string._COMMON_TH_AD_COSTS), true))
        tempList.add(ProductSummaryItemBean(0.0, 0.0, 0.0, true, lang.getLocalizedString(R.string._COMMON_TH_AD_SALE_RATE), false))
        tempList.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, lang.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY), false))
        return tempList
    }

    private companion object {

        /**
         * 构建汇总列表数据
         */
        private fun buildSummaryItems(
            profit: BaseEntity<ProductSummaryBean>,
            popProfit: BaseEntity<ProductSummaryBean>,
            timeProfit: BaseEntity<ProductSummaryBean>,
            saleInfo: BaseEntity<ProductSummaryBean>,
            salePop: BaseEntity<ProductSummaryBean>,
            saleTime: BaseEntity<ProductSummaryBean>
        ): ArrayList<ProductSummaryItemBean> {
            val lang = FilterRadioLabels
            val tempList = arrayListOf<ProductSummaryItemBean>()
            // Each row holds the current value, then growthRate against the comparison range times
            // 100, then growthRate against the time range times 100. The other range's value is
            // passed first and the current value second.
            tempList.add(ProductSummaryItemBean(profit.content!!.baseTotalPrincipal,
                Ama4sellerUtils.growthRate(popProfit.content!!.baseTotalPrincipal, profit.content!!.baseTotalPrincipal) * 100,
                Ama4sellerUtils.growthRate(timeProfit.content!!.baseTotalPrincipal, profit.content!!.baseTotalPrincipal) * 100,
                false, lang.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT), true
            ))
            tempList.add(
                ProductSummaryItemBean(profit.content!!.basePrincipal,
                    Ama4sellerUtils.growthRate(popProfit.content!!.basePrincipal, profit.content!!.basePrincipal) * 100,
                    Ama4sellerUtils.growthRate(timeProfit.content!!.basePrincipal, profit.content!!.basePrincipal) * 100,
                    false, lang.getLocalizedString(R.string._COMMON_TH_NET_SALES), true
                )
            )
            tempList.add(
                ProductSummaryItemBean(profit.content!!.totalQuantity,
                    Ama4sellerUtils.growthRate(
                        popProfit.content!!.totalQuantity,
                        profit.content!!.totalQuantity
                    ) * 100,
                    Ama4sellerUtils.growthRate(
                        timeProfit.content!!.totalQuantity,
                        profit.content!!.totalQuantity
                    ) * 100,
                    false, lang.getLocalizedString(R.string._COMMON_TH_TOTAL_SALES_COUNT), false
                )
            )
            tempList.add(
                ProductSummaryItemBean(profit.content!!.baseProfit,
                    Ama4sellerUtils.growthRate(popProfit.content!!.baseProfit, profit.content!!.baseProfit) * 100,
                    Ama4sellerUtils.growthRate(timeProfit.content!!.baseProfit, profit.content!!.baseProfit) * 100,
                    false, lang.getLocalizedString(R.string._COMMON_TH_GROSS_REVENUE), true
                )
            )
            // The first five rows (sales amount through refund amount) read only the three profit
            // responses.
            tempList.add(ProductSummaryItemBean(profit.content!!.baseRefund,
                Ama4sellerUtils.growthRate(popProfit.content!!.baseRefund, profit.content!!.baseRefund) * 100,
                Ama4sellerUtils.growthRate(timeProfit.content!!.baseRefund, profit.content!!.baseRefund) * 100,
                false, lang.getLocalizedString(R.string._COMMON_TH_REFUND_MOUNT), true
            ))
            // The ad sales and ad cost rows read only the three sponsored responses.
            tempList.add(
                ProductSummaryItemBean(
                    saleInfo.content!!.sales,
                    Ama4sellerUtils.growthRate(salePop.content!!.sales, saleInfo.content!!.sales) * 100,
                    Ama4sellerUtils.growthRate(saleTime.content!!.sales, saleInfo.content!!.sales) * 100,
                    false, lang.getLocalizedString(R.string._COMMON_TH_AD_SALES), true
                )
            )
            tempList.add(
                ProductSummaryItemBean(
                    saleInfo.content!!.spend,
                    Ama4sellerUtils.growthRate(salePop.content!!.spend, saleInfo.content!!.spend) * 100,
                    Ama4sellerUtils.growthRate(saleTime.content!!.spend, saleInfo.content!!.spend) * 100,
                    false, lang.getLocalizedString(R.string._COMMON_TH_AD_COSTS), true
                )
            )
            // This row mixes both sources. Its value is ad sales divided by total principal, times
            // 100; for example, sales 200 and baseTotalPrincipal 1000 give 20.0. The two growth
            // figures compare the unscaled ratios of each range and are multiplied by 100 only
            // afterwards. Any division goes through safeDivide.
            tempList.add(
                ProductSummaryItemBean(
                    Ama4sellerUtils.safeDivide(saleInfo.content!!.sales, profit.content!!.baseTotalPrincipal) * 100,
                    Ama4sellerUtils.growthRate(
                        Ama4sellerUtils.safeDivide(salePop.content!!.sales, popProfit.content!!.baseTotalPrincipal),
                        Ama4sellerUtils.safeDivide(saleInfo.content!!.sales, profit.content!!.baseTotalPrincipal)
                    ) * 100,
                    Ama4sellerUtils.growthRate(
                        Ama4sellerUtils.safeDivide(saleTime.content!!.sales, timeProfit.content!!.baseTotalPrincipal),
                        Ama4sellerUtils.safeDivide(saleInfo.content!!.sales, profit.content!!.baseTotalPrincipal)
                    ) * 100,
                    true, lang.getLocalizedString(R.string._COMMON_TH_AD_SALE_RATE), false
                )
            )
            // Refund quantity comes from the profit responses, like the first five rows.
            tempList.add(
                ProductSummaryItemBean(
                    profit.content!!.quantityRefund,
                    Ama4sellerUtils.growthRate(popProfit.content!!.quantityRefund, profit.content!!.quantityRefund) * 100,
                    Ama4sellerUtils.growthRate(timeProfit.content!!.quantityRefund, profit.content!!.quantityRefund) * 100,
                    false, lang.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY), false
                )
            )
            // Nine rows are returned, matching the count and order that getEmptySummaryItems
            // produces.
            return tempList
        }
    }
}
