/*
 * Loads the sales-profit list for one tab (parent ASIN, SKU or ASIN) a page at a time, and on the
 * first page a twelve-figure summary. fetchData copies the time range into the caller's query map
 * and sends the request that matches tabType. Each returned page goes to postPageResult from the
 * base class. fetchProfit turns the summary response into ProductSummaryItemBean items and posts
 * them to summaryLiveData. Both requests run on the io scheduler and deliver on the main thread.
 */
package app.salesprofit.analysis

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.PageResult
import app.base.SalesPageViewModel
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SaleProfitBaseBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfileBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SalesProfitAsinViewModel : SalesPageViewModel() {
    /**
     * Built once per view model; the !! throws at construction if AuthApiClient.getInstance()
     * returns null.
     */
    private val salesService15 = AuthApiClient.getInstance()!!.createApi(SalesService::class.java)
    /**
     * Holds the latest summary strip; each first-page load replaces the whole list rather than
     * merging into it.
     */
    val summaryLiveData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()

    // 汇总数据
    private fun fetchProfit(marketId: String, startTime: String, endTime: String, tags: String) {
        val params = HashMap<String, Any>()
        params["startDate"] = startTime
        params["endDate"] = endTime
        // An empty tags string leaves the key out of the request instead of sending an empty
        // filter.
        if (tags.isNotEmpty()) {
            params["tags"] = tags
        }
        salesService15.getProfit(marketId, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<SaleProfitBaseBean>() {
            override fun onSuccess(result: SaleProfitBaseBean) {
                val list = ArrayList<ProductSummaryItemBean>()
                // The first five items are money amounts and are flagged showCurrency; the two 0.0
                // arguments are the same for all twelve items.
                list.add(ProductSummaryItemBean(result.totalPrincipal, 0.0, 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT), showCurrency = true))
                list.add(ProductSummaryItemBean(result.refund, 0.0, 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_MOUNT), showCurrency = true))
                list.add(ProductSummaryItemBean(result.principal, 0.0, 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES), showCurrency = true))
                list.add(ProductSummaryItemBean(result.cost, 0.0, 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_COST), showCurrency = true))
                list.add(ProductSummaryItemBean(result.profit, 0.0, 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_REVENUE), showCurrency = true))
                // Rates such as profitRate and refundRate are passed through as they arrive and
                // only flagged percentage; they are not multiplied here.
                list.add(ProductSummaryItemBean(result.profitRate, 0.0, 0.0, percentage = true, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_MARGIN), showCurrency = false))
                list.add(ProductSummaryItemBean(result.orders.toDouble(), 0.0, 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_ORDERS), showCurrency = false))
                list.add(ProductSummaryItemBean(result.totalQuantity.toDouble(), 0.0, 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_TOTAL_SALES_COUNT), showCurrency = false))
                list.add(ProductSummaryItemBean(result.quantityRefund.toDouble(), 0.0, 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY), showCurrency = false))
                list.add(ProductSummaryItemBean(result.quantity.toDouble(), 0.0, 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES_COUNT), showCurrency = false))
                list.add(ProductSummaryItemBean(result.refundRate, 0.0, 0.0, percentage = true, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_MONEY_RATE), showCurrency = false))
                // ROI is derived on the client as safeDivide(profit, cost) times 100, so if
                // safeDivide returns 0.25 for profit 30 and cost 120, the item shows 25 with the
                // percentage flag.
                list.add(ProductSummaryItemBean(Ama4sellerUtils.safeDivide(result.profit, result.cost) * 100, 0.0, 0.0, percentage = true, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROI), showCurrency = false))
                // postValue hands the list to the main thread; if several posts arrive before it
                // runs, observers see only the last list.
                summaryLiveData.postValue(list)
            }
        })
    }

    fun fetchData(timeBean: IntentTimeBean, queryMap: HashMap<String, Any>, tabType: String, timezone: String) {
        // Called before startTimestamp, endTimestamp, startDate and endDate are copied into
        // queryMap, so those reads see whatever it sets for this time bean and timezone.
        applyIntentTimeZone(timeBean, timezone)
        // Captured once before the request so each callback posts the page number it asked for,
        // even if the caller later changes the map; a missing key also makes this cast throw.
        val page = queryMap["currentPage"] as Int
        when (tabType) {
            "parentAsin" -> {
                // Parent-ASIN requests take timestamps, while the sku and asin branches send
                // startDate and endDate; the keys are written into the caller's map and stay there
                // afterwards.
                queryMap["startTimestamp"] = startTimestamp
                queryMap["endTimestamp"] = endTimestamp
                salesService15.pullSalesParentProfits("", queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<PageResult<SalesProfileBean>>() {
                    override fun onSuccess(result: PageResult<SalesProfileBean>) {
                        // currentPage is read from the map when the request is sent; the cast
                        // throws if it is not an Int.
                        postPageResult(result, page)
                    }
                })
            }
            "sku" -> {
                queryMap["startDate"] = startDate
                queryMap["endDate"] = endDate
                salesService15.pullSalesSkuProfits("", queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<PageResult<SalesProfileBean>>() {
                    override fun onSuccess(result: PageResult<SalesProfileBean>) {
                        postPageResult(result, page)
                    }
                })
            }
            "asin" -> {
                queryMap["startDate"] = startDate
                queryMap["endDate"] = endDate
                salesService15.pullSalesAsinProfits("", queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<PageResult<SalesProfileBean>>() {
                    override fun onSuccess(result: PageResult<SalesProfileBean>) {
                        postPageResult(result, page)
                    }
                })
            }
        }
        // Only page 1 refreshes the summary, so loading further pages keeps the strip as it is;
        // this check runs even when tabType matched no branch above.
        if (queryMap["currentPage"] as Int == 1) {
            // tabType goes in as fetchProfit's marketId argument; a missing or non-String tags
            // entry becomes "", which fetchProfit leaves out of the request.
            fetchProfit(tabType, startDate, endDate, queryMap["tags"] as? String ?: "")
        }
    }

}
