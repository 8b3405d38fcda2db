/*
 * Builds a product's refund report. loadRefundData fetches refund totals for the current, previous
 * and year-over-year ranges, plus a per-day series, all in parallel. It zips them into nine
 * summary rows with growth percentages and publishes the dates and rows through LiveData. Only
 * after that zip succeeds does it start the reason and suggestion requests, and, for the "sku"
 * tab, a purchase-date daily request. skuList is filled by the zip on the sku tab and dayList by
 * the purchase-date request, and updateChart picks between them using filterEnabled. Errors from
 * any request are written to the inherited errorLiveData.
 */
package app.multiproduct.refund

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.DateRangeParams
import app.marketplace.MarketplaceUtils
import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.refund.retport.bean.StoreRefundBean
import com.garrotec.app.module.refund.retport.bean.StoreRefundDayBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.AppState
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

/**
 * Inherits the date-range fields and errorLiveData from DateRangeParams. Repeated loads on one
 * instance overwrite values left by earlier loads.
 */
class RefundReportViewModel : DateRangeParams() {

    /**
     * Created once per view model and reused for every request below.
     */
    private val salesService = AuthApiClient.getInstance().createService(SalesService::class.java)

    /**
     * Receives nine rows in fixed order: refund quantity, refund amount, refund rate, purchase
     * quantity, sales amount, a zero placeholder, then recoverable, non-recoverable and pending
     * quantity.
     */
    val summaryData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    /**
     * One date per entry of the current-range daily series, in the same order as the series values
     * inside the summary rows.
     */
    val dateLabelsData = MutableLiveData<List<String>>()
    val reasonData = MutableLiveData<ArrayList<Any>>()
    val suggestionData = MutableLiveData<ArrayList<Any>>()

    /**
     * Written inside the zip function on an io thread, then read in the subscribe callback on the
     * main thread once the zip has emitted.
     */
    private var dates: List<String> = emptyList()
    /**
     * Current-range daily rows, replaced only when tabType is "sku". On other tabs it keeps
     * whatever an earlier sku load left, or stays empty.
     */
    private var skuList: ArrayList<StoreRefundDayBean> = arrayListOf()
    /**
     * Daily rows fetched with isPurchaseDate set; only loadRefundDayDetail fills it.
     */
    private var dayList: ArrayList<StoreRefundDayBean> = arrayListOf()

    var tabIndex = 0
    var filterEnabled = false
    val chartData = MutableLiveData<ArrayList<StoreRefundDayBean>>()

    /**
     * Publishes one of the two daily lists to chartData, so call it after changing filterEnabled.
     * It also runs when dayList arrives, and with filterEnabled false that call republishes
     * skuList.
     */
    fun updateChart() {
        chartData.value = if (filterEnabled) dayList else skuList
    }

    /**
     * Sends four requests at once, each subscribed on the io scheduler: refund detail for three
     * ranges and daily detail for the current range. tabType serves both as the map key for the
     * identifier and as the switch for sku-only work; for example, "sku" stores the identifier
     * under key "sku" and enables the purchase-date request.
     */
    fun loadRefundData(product: ProductBean, params: IntentTimeBean, tabType: String, context: Context) {
        val queryParams = HashMap<String, Any>()
        val prevParams = HashMap<String, Any>()
        val yoyParams = HashMap<String, Any>()

        // On first run the account's timezone is used, falling back to America/Los_Angeles when
        // there is no account or timezone; otherwise the zone comes from the product's
        // marketplace.
        val timeZone = if (AppState.isFirstRun) {
            UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            MarketplaceUtils.getTimeZoneId(product.marketplaceId)
        }
        val identifier = product.getAsinOrSku(tabType)

        // Must run before the maps are filled, because they read the inherited range fields right
        // after it.
        setTimeBeanWithZone(params, timeZone!!)

        // Current period params
        queryParams[tabType] = identifier
        // All three maps carry the same keys and differ only in range values, so the three
        // getRefundDetail responses differ only by period.
        queryParams["startTimestamp"] = startTimestamp
        queryParams["endTimestamp"] = endTimestamp
        queryParams["dasCurrentShop"] = product.shopId
        queryParams["startDate"] = startDate
        queryParams["endDate"] = endDate

        // Previous period params
        prevParams[tabType] = identifier
        // The previous period takes its range from startLabel, endLabel, startDate2 and endDate2.
        prevParams["startTimestamp"] = startLabel
        prevParams["endTimestamp"] = endLabel
        prevParams["dasCurrentShop"] = product.shopId
        prevParams["startDate"] = startDate2
        prevParams["endDate"] = endDate2

        // Year-over-year params
        yoyParams[tabType] = identifier
        // The year-over-year range comes from startTimeLabel, endTimeLabel, startTime and endTime.
        yoyParams["startTimestamp"] = startTimeLabel
        yoyParams["endTimestamp"] = endTimeLabel
        yoyParams["dasCurrentShop"] = product.shopId
        yoyParams["startDate"] = startTime
        yoyParams["endDate"] = endTime

        val currentObs = salesService.getRefundDetail(queryParams).subscribeOn(Schedulers.io())
        val prevObs = salesService.getRefundDetail(prevParams).subscribeOn(Schedulers.io())
        val yoyObs = salesService.getRefundDetail(yoyParams).subscribeOn(Schedulers.io())
        // Reuses queryParams, so the daily series always covers the current range; the same map
        // later goes to the follow-up requests.
        val chartObs = salesService.getRefundDetailDay(queryParams).subscribeOn(Schedulers.io())

        // Emits only after all four requests succeed, once each. A failure in any of them, or a
        // throw inside the zipper, goes to the error callback, and then only errorLiveData here
        // changes.
        Observable.zip(currentObs, prevObs, yoyObs, chartObs,
            Function4 { curr: BaseEntity<StoreRefundBean>,
                       prev: BaseEntity<StoreRefundBean>,
                       yoy: BaseEntity<StoreRefundBean>,
                       days: BaseEntity<ArrayList<StoreRefundDayBean>> ->

                dates = days.content!!.map { it.date }

                // Only the sku tab replaces skuList; other tabs leave it untouched.
                if (tabType == "sku") {
                    skuList = days.content!!
                }

                val result = arrayListOf<ProductSummaryItemBean>()

                // Refund quantity metric
                val currentQty = curr.content!!.quantityRefund
                // Growth is computed against the previous and the year-ago totals, and both
                // results are scaled by 100. The integer counts are multiplied by 1.0 to fit
                // growthRate's double arguments.
                result.add(
                    ProductSummaryItemBean(
                        currentQty.toDouble(),
                        Ama4sellerUtils.growthRate(
                            prev.content!!.quantityRefund * 1.0,
                            curr.content!!.quantityRefund * 1.0
                        ) * 100,
                        Ama4sellerUtils.growthRate(
                            yoy.content!!.quantityRefund * 1.0,
                            curr.content!!.quantityRefund * 1.0
                        ) * 100,
                        false,
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY),
                        false,
                        days.content!!.map { it.quantityRefund.toFloat() }
                    )
                )

                // Refund amount metric
                val currentAmount = curr.content!!.refund
                // The refund amount goes straight to growthRateFloat, and its daily series uses
                // each day's refund value unconverted.
                result.add(
                    ProductSummaryItemBean(
                        currentAmount.toDouble(),
                        Ama4sellerUtils.growthRateFloat(prev.content!!.refund, curr.content!!.refund) * 100.0,
                        Ama4sellerUtils.growthRateFloat(yoy.content!!.refund, curr.content!!.refund) * 100.0,
                        false,
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_MOUNT),
                        true,
                        days.content!!.map { it.refund }
                    )
                )

                // Refund rate metric
                val refundRate = curr.content!!.rateValue
                // Each day's refundRate is divided by 100 for the series, so a day at 12.5 plots
                // as 0.125. The total rateValue is passed unscaled, and only this row has true in
                // the fourth argument.
                result.add(
                    ProductSummaryItemBean(
                        refundRate.toDouble(),
                        Ama4sellerUtils.growthRateFloat(prev.content!!.rateValue, curr.content!!.rateValue) * 100.0,
                        Ama4sellerUtils.growthRateFloat(yoy.content!!.rateValue, curr.content!!.rateValue) * 100.0,
                        true,
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_MONEY_RATE),
                        false,
                        days.content!!.map { it.refundRate.div(100) }
                    )
                )

                // Purchase quantity metric
                val purchaseQty = curr.content!!.quantity
                // Uses the Float growth variant, so the integer quantities are multiplied by 1.0f.
                result.add(
                    ProductSummaryItemBean(
                        purchaseQty.toDouble(),
                        Ama4sellerUtils.growthRateFloat(
                            prev.content!!.quantity * 1.0f,
                            curr.content!!.quantity * 1.0f
                        ) * 100.0,
                        Ama4sellerUtils.growthRateFloat(
                            yoy.content!!.quantity * 1.0f,
                            curr.content!!.quantity * 1.0f
                        ) * 100.0,
                        false,
                        FilterRadioLabels.getLocalizedString(R.string._REFUND_REPORT_PURCHASE_NUM),
                        false,
                        days.content!!.map { it.quantity.toFloat() }
                    )
                )

                // Sales amount metric
                val salesAmount = curr.content!!.principal
                // Sales amount uses principal for the total, both growth figures and the daily
                // series.
                result.add(
                    ProductSummaryItemBean(
                        salesAmount.toDouble(),
                        Ama4sellerUtils.growthRateFloat(prev.content!!.principal, curr.content!!.principal) * 100.0,
                        Ama4sellerUtils.growthRateFloat(yoy.content!!.principal, curr.content!!.principal) * 100.0,
                        false,
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT),
                        true,
                        days.content!!.map { it.principal }
                    )
                )

                // A row with zero values, the placeholder label and an empty series fills index 5,
                // between sales amount and recoverable quantity.
                result.add(
                    ProductSummaryItemBean(
                        0.0,
                        0.0,
                        0.0,
                        false,
                        context.getString(R.string.empty_value_placeholder),
                        false,
                        arrayListOf()
                    )
                )

                // Recoverable quantity metric
                val recoverableQty = curr.content!!.recycle
                // This row and the two after it pass an empty series and an extra trailing false,
                // so no daily values go with them.
                result.add(
                    ProductSummaryItemBean(
                        recoverableQty.toDouble(),
                        Ama4sellerUtils.growthRate(prev.content!!.recycle * 1.0, curr.content!!.recycle * 1.0) * 100,
                        Ama4sellerUtils.growthRate(yoy.content!!.recycle * 1.0, curr.content!!.recycle * 1.0) * 100,
                        false,
                        FilterRadioLabels.getLocalizedString(R.string._REFUND_REPORT_CAN_SALE),
                        false,
                        arrayListOf(),
                        false
                    )
                )

                // Non-recoverable quantity metric
                val nonRecoverableQty = curr.content!!.nonRecycle
                result.add(
                    ProductSummaryItemBean(
                        nonRecoverableQty.toDouble(),
                        Ama4sellerUtils.growthRate(prev.content!!.nonRecycle * 1.0, curr.content!!.nonRecycle * 1.0) * 100,
                        Ama4sellerUtils.growthRate(yoy.content!!.nonRecycle * 1.0, curr.content!!.nonRecycle * 1.0) * 100,
                        false,
                        FilterRadioLabels.getLocalizedString(R.string._REFUND_REPORT_CAN_NOT_SALE),
                        false,
                        arrayListOf(),
                        false
                    )
                )

                // Pending quantity metric
                val pendingQty = curr.content!!.pending
                result.add(
                    ProductSummaryItemBean(
                        pendingQty.toDouble(),
                        Ama4sellerUtils.growthRate(prev.content!!.pending * 1.0, curr.content!!.pending * 1.0) * 100,
                        Ama4sellerUtils.growthRate(yoy.content!!.pending * 1.0, curr.content!!.pending * 1.0) * 100,
                        false,
                        FilterRadioLabels.getLocalizedString(R.string._REFUND_REPORT_MAYBE_SALE),
                        false,
                        arrayListOf(),
                        false
                    )
                )

                // The finished list is the zip's single emission.
                result
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ summaryItems: ArrayList<ProductSummaryItemBean> ->
                dateLabelsData.value = dates
                // Dates are published just before the rows, so observers of summaryData can
                // already read dateLabelsData.value.
                summaryData.value = summaryItems
                // The follow-up requests start only after the summary succeeds and run
                // independently, so a failure in one does not stop the others.
                loadRefundReasons(queryParams)
                loadRefundSuggestions(queryParams)
                if (tabType == "sku") {
                    // Passes the same queryParams map, which this call modifies.
                    loadRefundDayDetail(queryParams)
                }
            }, { errorLiveData.value = it.message })
    }

    private fun loadRefundReasons(params: HashMap<String, Any>) {
        // Results are published unchanged as a list of Any.
        salesService.getRefundReason(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<Any>>() {
                override fun onSuccess(result: ArrayList<Any>) {
                    reasonData.value = result
                }

                override fun onError(e: Throwable) {
                    // Lets BaseObserver run its own error handling before the message is
                    // published.
                    super.onError(e)
                    // Errors from the follow-up requests surface through errorData, as the
                    // zipped request's do.
                    errorLiveData.value = e.message
                }
            })
    }

    private fun loadRefundSuggestions(params: HashMap<String, Any>) {
        salesService.getRefundSuggestions(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<Any>>() {
                override fun onSuccess(result: ArrayList<Any>) {
                    suggestionData.value = result
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.value = e.message
                }
            })
    }

    private fun loadRefundDayDetail(params: HashMap<String, Any>) {
        // Adds the flag to the caller's map, the same queryParams instance just given to
        // loadRefundReasons and loadRefundSuggestions, so that map now carries isPurchaseDate too.
        params["isPurchaseDate"] = true
        salesService.getRefundDetailDay(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<StoreRefundDayBean>>() {
                // Stores the purchase-date series and refreshes the chart, which shows it only
                // while filterEnabled is true.
                override fun onSuccess(result: ArrayList<StoreRefundDayBean>) {
                    dayList = result
                    updateChart()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.value = e.message
                }
            })
    }
}
